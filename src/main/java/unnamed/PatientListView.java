/*
 * Shows patients as a vertically scrolled column of rows between a 40 pixel header and a 22 pixel
 * footer, or a splash screen while state is 0. In state 1, paint draws the rows from scrollY
 * downward, records in drawY where the last row ended and rebuilds the three touch regions in
 * hitAreas. handleKey and handlePointer then scroll by one row height, checked against that drawY,
 * or set MainCanvas.screenState to 9. The caller must fill patients and set state to 1 before the
 * list is painted. A list paint must come before the first pointer event so that hitAreas is
 * populated.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class PatientListView {
    /**
     * 0 paints the splash and 1 paints and handles the list; any other value draws nothing and
     * ignores input.
     */
    int state;
    private Image itemImage;
    /**
     * Must be non-null in state 1. A null array makes paint throw, and its catch only logs the
     * error.
     */
    ItemInfo[] patients;
    private int startOffset;
    /**
     * Y of the first row. At 40 the list sits just below the header; it moves only in whole row
     * heights and never rises above 40.
     */
    private int scrollY;

    /**
     * Bottom edge of the last row after the latest paint. scrollUp reads it, so the scroll limit
     * is checked against the previous frame.
     */
    private int drawY;

    private Region area;
    /**
     * Only entries 0 to 2 are used (header, footer middle and footer right), and all three are
     * rebuilt on every list paint.
     */
    private Region[] hitAreas;

    public PatientListView() {
        this.state = 0;
        this.hitAreas = new Region[100];
        this.startOffset = 0;
        this.scrollY = 40;
        try {
            this.itemImage = Image.createImage("/Images/item.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Advances the list by one item height, but only while the last painted row still ends below
     * the footer band (screenHeight - 23), so the list stops once its end is visible.
     */
    private void scrollUp() {
        if (this.drawY > GameState.screenHeight - 23) {
            // For example, with screenHeight 320, 60 pixel rows and five patients, drawY is 40 +
            // 300 = 340 > 297, so scrollY becomes -20. The next paint ends at 280, and further
            // presses do nothing.
            this.scrollY -= this.itemImage.getHeight();
        }
    }

    private void scrollDown() {
        // Steps back in the same row height that scrollUp used, so scrollY returns exactly to 40
        // and stops there.
        if (this.scrollY != 40) {
            this.scrollY += this.itemImage.getHeight();
        }
    }

    /**
     * Only state 1 reacts: -2 moves the list up one row, -1 moves it back down and -7 sets
     * MainCanvas.screenState to 9. Other codes are ignored.
     */
    public final void handleKey(final int keyCode) {
        switch (this.state) {
            case 1: {
                if (keyCode == -2) {
                    scrollUp();
                    return;
                }
                if (keyCode == -1) {
                    scrollDown();
                    return;
                }
                if (keyCode == -7) {
                    MainCanvas.screenState = 9;
                }
                break;
            }
        }
    }

    protected final void handlePointer(final int x, final int y) {
        switch (this.state) {
            case 1: {
                // The tests use non-short-circuit & with inclusive bounds. Tapping the header
                // scrolls back toward the first row.
                if (x >= this.hitAreas[0].left & x <= this.hitAreas[0].right & y >= this.hitAreas[0].top & y <= this.hitAreas[0].bottom) {
                    scrollDown();
                    break;
                }
                // Region 1 is tested before region 2, so a tap exactly on their shared edge, x =
                // screenWidth - 70, scrolls instead of leaving the screen.
                if (x >= this.hitAreas[1].left & x <= this.hitAreas[1].right & y >= this.hitAreas[1].top & y <= this.hitAreas[1].bottom) {
                    scrollUp();
                    break;
                }
                if (x >= this.hitAreas[2].left & x <= this.hitAreas[2].right & y >= this.hitAreas[2].top & y <= this.hitAreas[2].bottom) {
                    MainCanvas.screenState = 9;
                    break;
                }
                break;
            }
        }
    }

    public final void paint(final Graphics graphics) {
        try {
            switch (this.state) {
                case 0: {
                    PreferenceStore.drawSplash(graphics);
                    break;
                }
                case 1: {
                    // Rows are painted first and the header and footer over them, so rows scrolled
                    // above y 40 or into the footer band are hidden.
                    this.drawY = this.scrollY;
                    graphics.setColor(16777215);
                    graphics.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
                    if (this.patients.length == 0) {
                        FontRenderer.drawText("Hôm nay không có bênh nhân nào", FontRenderer.centerOffset("Hôm nay không có bênh nhân nào", GameState.screenWidth), 50, graphics);
                    } else {
                        for (int i = 0; i < this.patients.length; ++i) {
                            // The row background is right-aligned, and all row content is placed
                            // relative to drawY.
                            graphics.drawImage(this.itemImage, GameState.screenWidth - this.itemImage.getWidth(), this.drawY, 0);
                            FontNumber.drawText(this.patients[i].label, 5, this.drawY + 15, graphics);
                            graphics.drawRegion(MainCanvas.backgroundImage, 300, 0, 10, 10, Sprite.TRANS_NONE, 52, this.drawY + 8, 0);
                            BitmapFont.drawText("Bệnh nhân:", 65, this.drawY + 3, graphics);
                            FontBoldBlack10.drawText(this.patients[i].extra, 52, this.drawY + 20, graphics);
                            graphics.drawRegion(MainCanvas.backgroundImage, 300, 0, 10, 10, Sprite.TRANS_NONE, 52, this.drawY + 40, 0);
                            BitmapFont.drawText("Giờ khám: " + this.patients[i].code, 65, this.drawY + 35, graphics);
                            this.drawY += this.itemImage.getHeight();
                        }
                    }
                    graphics.setColor(1080760);
                    graphics.fillRect(0, 0, GameState.screenWidth, 40);
                    // Anchor 17 is Graphics.HCENTER | Graphics.TOP, so the title clip is centred
                    // on the screen's midline.
                    graphics.drawRegion(MainCanvas.backgroundImage, 170, 120, 180, 22, Sprite.TRANS_NONE, GameState.screenWidth / 2, 3, 17);
                    // The up arrow, the same image rotated, appears whenever the list is scrolled
                    // away from its top position.
                    if (this.scrollY != 40) {
                        graphics.drawRegion(MainCanvas.updownImage, 0, 0, MainCanvas.updownImage.getWidth(), MainCanvas.updownImage.getHeight(), Sprite.TRANS_MIRROR_ROT180, GameState.screenWidth / 2, 25, 17);
                    }
                    (this.area = new Region()).left = 0;
                    this.area.right = GameState.screenWidth;
                    this.area.top = 0;
                    this.area.bottom = 40;
                    this.hitAreas[0] = this.area;
                    graphics.setColor(0);
                    graphics.drawRect(0, GameState.screenHeight - 22, GameState.screenWidth, 22);
                    graphics.setColor(683692);
                    graphics.fillRect(0, GameState.screenHeight - 21, GameState.screenWidth, 21);
                    FontBold10Alt.drawText("Trở Lại", GameState.screenWidth - 45, GameState.screenHeight - 18, graphics);
                    // The downward arrow appears when the rows extend past screenHeight - 10,
                    // meaning more rows remain below.
                    if (this.drawY > GameState.screenHeight - 10) {
                        graphics.drawImage(MainCanvas.updownImage, GameState.screenWidth / 2, GameState.screenHeight - 15, 17);
                    }
                    (this.area = new Region()).left = 50;
                    this.area.right = GameState.screenWidth - 70;
                    this.area.top = GameState.screenHeight - 22;
                    this.area.bottom = GameState.screenHeight;
                    this.hitAreas[1] = this.area;
                    (this.area = new Region()).left = GameState.screenWidth - 70;
                    this.area.right = GameState.screenWidth;
                    this.area.top = GameState.screenHeight - 22;
                    this.area.bottom = GameState.screenHeight;
                    this.hitAreas[2] = this.area;
                    break;
                }
            }
        } catch (Exception ex) {
            // Any failure during painting is logged and the frame is left partly drawn.
            System.out.println("DisPlayContent:paint :" + ex.toString());
        }
    }
}
