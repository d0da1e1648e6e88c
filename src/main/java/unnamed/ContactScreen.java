package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Contact details for doctors who want the service, opened from the login screen; scrolls like
 * ForgotPasswordScreen and returns to screen 8.
 */
public final class ContactScreen {

  int state = 1;

  /**
   * handlePointer reads slots 0 to 2, so a paint must have filled them first.
   */
  Region[] hitAreas = new Region[100];

  Region lastArea;

  Image image;

  int textX = 10;

  /**
   * Moves only in 30-pixel steps from 50, so the != 50 test in scrollDown stops exactly at the
   * top.
   */
  int textY = 50;

  public ContactScreen() {
    try {
      image = Image.createImage("/Images/lienhe.png");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * The down key calls this: the text moves up 30 only while the last drawn line still lies below
   * the footer band.
   */
  private void scrollUp() {
    // Same bound as the other scroll screens.
    if (GameState.lastLineY + 30 > GameState.screenHeight - 30) {
      textY -= 30;
    }
  }

  private void scrollDown() {
    if (textY != 50) {
      textY += 30;
    }
  }

  /**
   * -2 is down, -1 up and -7 the right soft key, as Harness names them.
   */
  public final void handleKey(int key) {
    if (key == -2) {
      scrollUp();
    } else if (key == -1) {
      scrollDown();
    } else if (key == -7) {
      MainCanvas.screenState = 8;
    }
  }

  protected final void handlePointer(int x, int y) {
    // MainCanvas.paint fills hitAreas slots 0 to 2: the header, the footer's middle and back.
    if (x >= hitAreas[0].left & x <= hitAreas[0].right
        & y >= hitAreas[0].top & y <= hitAreas[0].bottom) {
      scrollDown();
    } else if (x >= hitAreas[1].left & x <= hitAreas[1].right
        & y >= hitAreas[1].top & y <= hitAreas[1].bottom) {
      scrollUp();
    } else if (x >= hitAreas[2].left & x <= hitAreas[2].right
        & y >= hitAreas[2].top & y <= hitAreas[2].bottom) {
      MainCanvas.screenState = 8;
    }
  }

}
