/*
 * Start screen that loads a logo and holds a MainMenu, routing keys and taps either to the open
 * menu or to the screen's own actions. While the menu is open, keys move its selection within
 * bounds, activate it or close it. Taps on hit area 25 close the menu, taps on hit area 51 + i
 * select row i, and a release over a row activates. With the menu closed, region 0 or key -6 opens
 * the menu and region 1 or key -7 ends the MIDlet.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class SplashScreen
{
    private int offset;
    Region[] regions;
    Region region;
    int active;
    /**
     * Decremented by key -1 only while above 0, each step adding 60 to offset; nothing here
     * increases it.
     */
    private int scrollIndex;
    MainMenu menu;
    Image logo;
    private int spare;
    private int spareCounter;
    
    public SplashScreen() {
        this.offset = 58;
        this.regions = new Region[20];
        this.active = 1;
        this.scrollIndex = 0;
        this.menu = new MainMenu();
        this.spare = 0;
        this.spareCounter = 0;
        try {
            // A failed load prints the trace and leaves logo null.
            this.logo = Image.createImage("/Images/logo.png");
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    public final void handleKey(final int keyCode) {
        if (this.active == 1) {
            // With the menu open every key goes to it, and the screen's own key handling below is
            // skipped.
            if (this.menu.menuOpen) {
                if (keyCode == -2) {
                    if (this.menu.selectedItem < this.menu.menuItems.length - 1) {
                        ++this.menu.selectedItem;
                    }
                }
                else if (keyCode == -1) {
                    if (this.menu.selectedItem > 0) {
                        --this.menu.selectedItem;
                    }
                }
                else if (keyCode == -5) {
                    // Both -5 and -6 activate the menu.
                    this.menu.activate();
                }
                else if (keyCode == -6) {
                    this.menu.activate();
                }
                else if (keyCode == -7) {
                    this.menu.closeMenu();
                }
                return;
            }
            if (keyCode == -1) {
                if (this.scrollIndex > 0) {
                    --this.scrollIndex;
                    this.offset += 60;
                }
            }
            else if (keyCode == -7) {
                // Key -7 ends the application through the MIDlet.
                GameState.midlet.notifyDestroyed();
            }
            else if (keyCode == -6) {
                this.menu.menuOpen = true;
            }
        }
    }
    
    /**
     * Unlike handlePointer this does not check active; a release over any row calls activate,
     * after a press on that row has already moved the selection to it.
     */
    protected final void handlePointerRelease(final int x, final int y) {
        if (this.menu.menuOpen) {
            if (this.menu.menuOpen) {
                for (int i = 0; i < this.menu.menuItems.length; ++i) {
                    if (x >= this.menu.hitAreas[i + 51].left & x <= this.menu.hitAreas[i + 51].right && y >= this.menu.hitAreas[i + 51].top && y <= this.menu.hitAreas[i + 51].bottom) {
                        this.menu.activate();
                    }
                }
            }
        }
    }
    
    protected final void handlePointer(final int x, final int y) {
        try {
            if (this.active != 1) {
                return;
            }
            if (this.menu.menuOpen) {
                if (x >= this.menu.hitAreas[25].left & x <= this.menu.hitAreas[25].right && y >= this.menu.hitAreas[25].top && y <= this.menu.hitAreas[25].bottom) {
                    this.menu.closeMenu();
                }
                else if (this.menu.menuOpen) {
                    for (int i = 0; i < this.menu.menuItems.length; ++i) {
                        // A tap only moves the selection; activation happens on release or key.
                        if (x >= this.menu.hitAreas[i + 51].left & x <= this.menu.hitAreas[i + 51].right && y >= this.menu.hitAreas[i + 51].top && y <= this.menu.hitAreas[i + 51].bottom && i != this.menu.selectedItem) {
                            this.menu.selectedItem = i;
                        }
                    }
                }
            }
            else if (x >= this.regions[0].left & x <= this.regions[0].right && y >= this.regions[0].top && y <= this.regions[0].bottom) {
                this.menu.menuOpen = true;
            }
            else if (x >= this.regions[1].left & x <= this.regions[1].right && y >= this.regions[1].top && y <= this.regions[1].bottom) {
                GameState.midlet.notifyDestroyed();
            }
        }
        catch (Exception ex) {
            // A tap before the regions or hit areas are filled throws; the error is printed and
            // the tap ignored.
            System.out.println("ListDoctor:" + ex.toString());
        }
    }
}
