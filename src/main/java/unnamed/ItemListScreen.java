/*
 * Shows a vertically scrolling list of ItemInfo rows. Each row has a label at the left and a
 * smaller text that scrolls sideways as a marquee while the row is selected. paint lays the rows
 * out from listTop, records the selected row's y in selectedTop and rebuilds the tap regions.
 * handleKey and handlePointer then use these to move the selection or switch to screen state 10.
 * items must be set and active set to 1 before the list is drawn or driven; with active 0 only a
 * splash is painted and input is ignored.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class ItemListScreen
{
    /**
     * Running y cursor that paint resets to listTop and advances by one row height per item; after
     * the loop it holds the bottom edge of the last row.
     */
    private int scrollY;
    /**
     * Tap targets: 0 is the header, 1 the middle of the footer, 2 its right end, and 3 + i the row
     * of item i, all rebuilt on every paint in state 1.
     */
    private Region[] regions;
    private Region region;
    /**
     * 1 shows and drives the list; 0 paints the splash and makes handleKey and handlePointer do
     * nothing.
     */
    int active;
    private int selectedIndex;
    ItemInfo[] items;
    private Image rowImage;
    /**
     * Y of the first row; 40 means unscrolled, directly under the 40-pixel header, and it only
     * changes in whole row heights.
     */
    private int listTop;
    private int rowSpacing;
    /**
     * Y at which the selected row was last painted, used by the select methods to decide whether
     * the list must scroll.
     */
    private int selectedTop;
    /**
     * Marquee timing: the selected text moves 2 pixels each time more than scrollInterval
     * milliseconds have passed since lastScroll.
     */
    private long scrollInterval;
    private long lastScroll;
    /**
     * X of the selected row's marquee text; reset to screenWidth - 25 whenever the selection
     * changes, so the new text starts at the right.
     */
    private int textX;
    
    public ItemListScreen() {
        this.scrollY = 40;
        this.regions = new Region[100];
        this.active = 0;
        this.selectedIndex = 0;
        this.listTop = 40;
        this.rowSpacing = 0;
        this.selectedTop = 0;
        this.scrollInterval = 50L;
        this.lastScroll = 0L;
        this.textX = GameState.screenWidth - 25;
        try {
            // If loading fails the stack trace is printed and rowImage stays null.
            this.rowImage = Image.createImage("/Images/item.png");
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Moves the selection down one row, stopping at the last item. The scroll test uses the last
     * painted selectedTop: with rows 50 high and screenHeight 320, a selectedTop of 260 gives 310
     * > 295, so listTop drops by 50 and the next paint shifts every row up one step.
     */
    private void selectNext() {
        if (this.selectedIndex < this.items.length - 1) {
            ++this.selectedIndex;
            if (this.selectedTop + this.rowImage.getHeight() > GameState.screenHeight - 25) {
                this.listTop -= this.rowImage.getHeight();
            }
            this.textX = GameState.screenWidth - 25;
        }
    }
    
    /**
     * Mirror of selectNext: stops at item 0 and scrolls the list down one row when the row above
     * would start inside the 40-pixel header.
     */
    private void selectPrevious() {
        if (this.selectedIndex > 0) {
            this.textX = GameState.screenWidth - 25;
            --this.selectedIndex;
            if (this.selectedTop - this.rowImage.getHeight() < 40) {
                this.listTop += this.rowImage.getHeight();
            }
        }
    }
    
    /**
     * Key -2 moves down, -1 moves up and -7 switches to screen state 10; other codes are ignored.
     */
    public final void handleKey(final int keyCode) {
        if (this.active == 1) {
            if (keyCode == -2) {
                this.selectNext();
            }
            else if (keyCode == -1) {
                this.selectPrevious();
            }
            else if (keyCode == -7) {
                MainCanvas.screenState = 10;
            }
        }
    }
    
    protected final void handlePointer(final int x, final int y) {
        try {
            if (this.active != 1) {
                return;
            }
            // The header is tested before the rows, so a tap on a row scrolled under the header
            // selects the previous item instead of that row.
            if (x >= this.regions[0].left & x <= this.regions[0].right && y >= this.regions[0].top && y <= this.regions[0].bottom) {
                this.selectPrevious();
            }
            else if (x >= this.regions[1].left & x <= this.regions[1].right && y >= this.regions[1].top && y <= this.regions[1].bottom) {
                this.selectNext();
            }
            else if (x >= this.regions[2].left & x <= this.regions[2].right && y >= this.regions[2].top && y <= this.regions[2].bottom) {
                MainCanvas.screenState = 10;
            }
            else {
                // Only rows recorded by the last paint can match; the tapped row becomes selected
                // and its marquee restarts.
                for (int i = 0; i < this.items.length; ++i) {
                    if (x >= this.regions[i + 3].left & x <= this.regions[i + 3].right && y >= this.regions[i + 3].top && y <= this.regions[i + 3].bottom) {
                        this.textX = GameState.screenWidth - 25;
                        this.selectedIndex = i;
                    }
                }
            }
        }
        catch (Exception ex) {
            // Any exception, including one from a tap before the first paint has filled the
            // regions, is printed and the tap is ignored.
            System.out.println("ListDoctor:" + ex.toString());
        }
    }
    
    public final void paint(final Graphics graphics) {
        try {
            switch (this.active) {
                case 0: {
                    PreferenceStore.drawSplash(graphics);
                    break;
                }
                case 1: {
                    // Rows are laid out from listTop; the header and footer are painted after them
                    // so they cover rows scrolled past either edge.
                    this.scrollY = this.listTop;
                    graphics.setColor(16777215);
                    graphics.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
                    for (int i = 0; i < this.items.length; ++i) {
                        graphics.drawImage(this.rowImage, GameState.screenWidth - this.rowImage.getWidth(), this.scrollY, 0);
                        if (this.selectedIndex == i) {
                            this.selectedTop = this.scrollY;
                            // The text is drawn first and then partly covered by the row image, so
                            // the marquee shows only between the left 85 pixels and the right 25
                            // pixels.
                            SmallTextRenderer.drawText(this.items[i].extra, this.textX, this.scrollY + 20, graphics);
                            // Marquee: shift the selected row's text left at a fixed interval
                            final long currentTimeMillis = System.currentTimeMillis();
                            if (this.lastScroll + this.scrollInterval < currentTimeMillis) {
                                this.textX -= 2;
                                // Once the text has moved fully off the left edge it wraps back to
                                // start at screenWidth - 50.
                                if (this.textX < -SmallTextRenderer.textWidth) {
                                    this.textX = GameState.screenWidth - 50;
                                }
                                this.lastScroll = currentTimeMillis;
                            }
                            // Redraws the row image's left 85 pixels over the marquee so the label
                            // area stays clear of the moving text.
                            graphics.drawRegion(this.rowImage, 0, 0, 85, this.rowImage.getHeight(), Sprite.TRANS_NONE, 0, this.scrollY, 0);
                        }
                        else {
                            // Unselected rows show their text still, at x 85.
                            SmallTextRenderer.drawText(this.items[i].extra, 85, this.scrollY + 20, graphics);
                        }
                        BitmapFont.drawText(this.items[i].label, 5, this.scrollY + 20, graphics);
                        // The right 25 pixels of the row image are drawn at the screen's right
                        // edge for every row, covering any text that runs past it.
                        graphics.drawRegion(this.rowImage, this.rowImage.getWidth() - 25, 0, 25, this.rowImage.getHeight(), Sprite.TRANS_NONE, GameState.screenWidth - 25, this.scrollY, 0);
                        (this.region = new Region()).left = 0;
                        this.region.right = GameState.screenWidth;
                        this.region.top = this.scrollY;
                        this.region.bottom = this.scrollY + this.rowImage.getHeight();
                        // Row i's tap region spans the full width at the row's painted height, so
                        // taps match what is on screen after scrolling.
                        this.regions[i + 3] = this.region;
                        this.scrollY += this.rowImage.getHeight();
                    }
                    graphics.setColor(1080760);
                    graphics.fillRect(0, 0, GameState.screenWidth, 40);
                    graphics.drawRegion(MainCanvas.backgroundImage, 0, 440, 175, 22, Sprite.TRANS_NONE, GameState.screenWidth / 2, 3, 17);
                    // An up indicator appears whenever the list is scrolled away from its start.
                    if (this.listTop != 40) {
                        graphics.drawRegion(MainCanvas.updownImage, 0, 0, MainCanvas.updownImage.getWidth(), MainCanvas.updownImage.getHeight(), Sprite.TRANS_MIRROR_ROT180, GameState.screenWidth / 2, 25, 17);
                    }
                    (this.region = new Region()).left = 0;
                    this.region.right = GameState.screenWidth;
                    this.region.top = 0;
                    this.region.bottom = 40;
                    this.regions[0] = this.region;
                    graphics.setColor(0);
                    graphics.drawRect(0, GameState.screenHeight - 22, GameState.screenWidth, 22);
                    graphics.setColor(683692);
                    graphics.fillRect(0, GameState.screenHeight - 21, GameState.screenWidth, 21);
                    FontBold10Alt.drawText("Trở Lại", GameState.screenWidth - 45, GameState.screenHeight - 18, graphics);
                    // scrollY now marks the bottom of the last row; a down indicator shows when
                    // that lies below screenHeight - 10.
                    if (this.scrollY > GameState.screenHeight - 10) {
                        graphics.drawImage(MainCanvas.updownImage, GameState.screenWidth / 2, GameState.screenHeight - 15, 17);
                    }
                    (this.region = new Region()).left = 50;
                    this.region.right = GameState.screenWidth - 70;
                    this.region.top = GameState.screenHeight - 22;
                    this.region.bottom = GameState.screenHeight;
                    // The footer's middle acts as the down control, and its right 70 pixels, set
                    // next, as back.
                    this.regions[1] = this.region;
                    (this.region = new Region()).left = GameState.screenWidth - 70;
                    this.region.right = GameState.screenWidth;
                    this.region.top = GameState.screenHeight - 22;
                    this.region.bottom = GameState.screenHeight;
                    this.regions[2] = this.region;
                    break;
                }
            }
        }
        catch (Exception ex) {
            System.out.println("DisPlayContent:paint :" + ex.toString() + "/" + 0);
        }
    }
}
