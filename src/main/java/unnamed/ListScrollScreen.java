/*
 * Handles scrolling and leaving for a screen with no image of its own. scrollOffset starts at 50
 * and moves by 30 on the up and down keys or on taps in hitAreas slots 0 and 1. Key -7 or slot 2
 * returns to screen state 1.
 */
package unnamed;

public final class ListScrollScreen {

  int state = 1;

  Region[] hitAreas = new Region[100];

  Region lastArea;

  int scrollOffset;

  int textX = 10;

  public ListScrollScreen() {
    scrollOffset = 50;
  }

  private void scrollUp() {
    // Same bound as the other scroll screens: content moves up 30 only while lastLineY + 30
    // exceeds height minus 30.
    if (GameState.lastLineY + 30 > GameState.screenHeight - 30) {
      scrollOffset -= 30;
    }
  }

  private void scrollDown() {
    // For example, after two up steps the offset is -10; two down steps bring it back to 50, and
    // further presses do nothing.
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
      MainCanvas.screenState = 1;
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
      MainCanvas.screenState = 1;
      return;
    }
  }

}
