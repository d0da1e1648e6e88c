/*
 * Draws the soft-key labels and an optional popup holding the two menu entries. On each paint it
 * records their touch rectangles in hitAreas: slot 25 for the right soft key, 26 for the left, and
 * 51 onward for the entries. activate turns selectedItem into a MainCanvas.screenState change and
 * always closes the popup.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MainMenu {

  String[] menuItems = { "Đăng Nhập", "Thông Tin" };

  boolean menuOpen = false;

  int selectedItem = 0;

  Region[] hitAreas = new Region[100];

  Region tmpArea;

  public final void activate() {
    if (selectedItem == 0) {
      MainCanvas.screenState = 8;
    }else {
      if(selectedItem == 1)
      {
          MainCanvas.screenState = 14;
      }
        else
      {
          // Indices other than 0 and 1 copy the current screen state into GameState.returnScreen.
          GameState.returnScreen = MainCanvas.screenState;
      }
    }
    menuOpen = false;
  }

  public final void closeMenu() {
    if (menuOpen) {
      menuOpen = false;
    }
  }

  public final void paint(Graphics g) {
    try {
      String s = "Trở Lại";
      if (menuOpen) {
        s = "Bỏ qua";
      }
      FontRenderer.drawText(s,
          GameState.screenWidth - 45, GameState.screenHeight - 20, g);
      tmpArea = new Region();
      tmpArea.left = GameState.screenWidth - 50;
      tmpArea.right = GameState.screenWidth;

      tmpArea.top = GameState.screenHeight - 30;
      tmpArea.bottom = GameState.screenHeight;
      hitAreas[25] = tmpArea;

      FontRenderer.drawText("Menu", 5, GameState.screenHeight - 20, g);
      tmpArea = new Region();
      tmpArea.left = 0;
      tmpArea.right = 100;
      tmpArea.top = GameState.screenHeight - 30;
      tmpArea.bottom = GameState.screenHeight;
      hitAreas[26] = tmpArea;

      if (menuOpen) {
        g.setColor(0x0a6eac);
        // The popup is anchored to the bottom of the screen. With two entries it starts at
        // screenHeight - 65 and is 49 pixels tall, so it ends 16 pixels above the bottom, over the
        // soft-key row.
        g.fillRect(0, GameState.screenHeight - (26 * menuItems.length) - 13, 120,
            menuItems.length * 26 - 3);

        g.setColor(0x000000);
        g.drawRect(0, GameState.screenHeight - (26 * menuItems.length) - 13, 120,
            menuItems.length * 26 - 3);

        // Entries start 3 pixels inside the popup and are 23 pixels apart. Each highlight is 22
        // pixels tall from y - 2, and each hit rectangle is 20 pixels tall and as wide as the
        // screen.
        int y = GameState.screenHeight - (26 * menuItems.length) - 13 + 3;
        for (int i = 0; i < menuItems.length; i++) {
          if (selectedItem == i) {
            g.setColor(0x89c969);
            g.fillRect(1, y - 2, 119, 22);
          }

          FontBold10Alt.drawText(menuItems[i], 10, y, g);
          tmpArea = new Region();

          tmpArea.left = 0;
          tmpArea.right = GameState.screenWidth;

          tmpArea.top = y;

          tmpArea.bottom = y + 20;

          // Entry i goes in slot 51 + i, so slots 51 and 52 are refreshed only while the popup is
          // open; once it closes they keep their last rectangles.
          hitAreas[i + 51] = tmpArea;

          y += 23;
        }

      }

    } catch (Exception e) {
      System.out.println("MenuMain paint: " + e.getMessage());
    }
  }

}
