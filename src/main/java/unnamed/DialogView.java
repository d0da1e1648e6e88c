/*
 * Holds one dialog's state: up to fifteen button regions, a focus region, a message that starts
 * empty and an image loaded in the constructor, left null if loading fails.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class DialogView {
    Region[] buttons;
    Region focusArea;
    String message;
    Image dialogImage;

    public DialogView() {
        this.buttons = new Region[15];
        this.message = "";
        try {
            this.dialogImage = Image.createImage("/Images/dialog.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
