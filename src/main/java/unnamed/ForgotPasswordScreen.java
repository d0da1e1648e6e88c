/*
 * Handles scrolling and leaving for a screen built around forgotpass.png. The up and down keys, or
 * taps on hitAreas slots 0 and 1, move scrollOffset in 30-pixel steps. Key -7 or slot 2 returns to
 * screen state 8. The offset starts at 50 and scrolling down stops when it gets back there. The
 * hit areas are read here but not filled.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ForgotPasswordScreen {

  int state = 1;

  Region[] hitAreas = new Region[100];

  Region lastArea;

  Image forgotImage;

  int scrollOffset;

  int textX = 10;

  public ForgotPasswordScreen() {
    try {
      forgotImage = Image.createImage("/Images/forgotpass.png");
      scrollOffset = 50;
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private void scrollUp() {
    // Moves the content up 30 pixels only while GameState.lastLineY + 30 exceeds the screen height
    // minus 30.
    if (GameState.lastLineY + 30 > GameState.screenHeight - 30) {
      scrollOffset -= 30;
    }
  }

  private void scrollDown() {
    // Offsets change only in steps of 30 from 50, so this test stops downward scrolling exactly at
    // the starting offset of 50.
    if (scrollOffset != 50) {
      scrollOffset += 30;
    }
  }

  public final void handleKey(int key) {
    if (key == -2) {
      scrollUp();
      return;
    } else if (key == -1) {
      scrollDown();
      return;
    } else if (key == -7) {
      MainCanvas.screenState = 8;
      return;
    }
  }

  protected final void handlePointer(int x, int y) {
    if (x >= hitAreas[0].left & x <= hitAreas[0].right
        & y >= hitAreas[0].top & y <= hitAreas[0].bottom) {
      scrollDown();
      return;
    } else if (x >= hitAreas[1].left & x <= hitAreas[1].right
        & y >= hitAreas[1].top & y <= hitAreas[1].bottom) {
      scrollUp();
      return;
    } else if (x >= hitAreas[2].left & x <= hitAreas[2].right
        & y >= hitAreas[2].top & y <= hitAreas[2].bottom) {
      MainCanvas.screenState = 8;
      return;
    }
  }

}
