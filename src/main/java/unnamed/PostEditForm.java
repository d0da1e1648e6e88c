/*
 * Form for a post's date and content, each shown in a TextInputCanvas and edited through a
 * platform Form that showInput opens. commandAction takes the entered string back, returns to the
 * main canvas and rebuilds the edited field. Focus cycles over three items: the two fields and a
 * third that, on key -5, opens a new ItemListScreen at screen state 11. Saving switches to screen
 * state 2 only when both fields hold text, and back switches to screen state 9.
 */
package unnamed;

import Main.MyMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class PostEditForm implements CommandListener
{
    private int lineHeight;
    /**
     * Tap targets: 0 date box, 1 content box, 2 the third item, 3 save and 4 back.
     */
    Region[] regions;
    Region region;
    /**
     * Starts at 1; nothing in this class changes it.
     */
    int active;
    /**
     * Focused item: 0 date, 1 content, 2 the list item; key navigation wraps over 0 to 2.
     */
    int mode;
    TextInputCanvas dateEditor;
    TextInputCanvas contentEditor;
    private TextField input;
    private Command okCommand;
    private int offset;
    
    public PostEditForm() {
        this.lineHeight = 58;
        // Only slots 0 and 1 are filled here; MainCanvas.paint fills slots 2 to 4, which
        // handlePointer also reads, when it first draws the form.
        this.regions = new Region[20];
        this.active = 1;
        this.mode = 0;
        this.dateEditor = new TextInputCanvas();
        this.contentEditor = new TextInputCanvas();
        this.offset = 0;
        // The editors are created again here with position, width and caret settings, replacing
        // the plain ones made above.
        this.dateEditor = new TextInputCanvas();
        this.dateEditor.setOrigin(80, 30);
        // Only the date editor starts with its caret enabled; the editor rebuilt in commandAction
        // does not set it.
        this.dateEditor.caretEnabled = true;
        this.dateEditor.boxWidth = GameState.screenWidth - 90;
        (this.region = new Region()).left = 80;
        this.region.right = 80 + (GameState.screenWidth - 90);
        this.region.top = 30;
        this.region.bottom = 60;
        this.regions[0] = this.region;
        this.contentEditor = new TextInputCanvas();
        // The content box sits below the date box, from y 60 to 90, matching its tap region.
        this.contentEditor.setOrigin(80, 60);
        this.contentEditor.boxWidth = GameState.screenWidth - 90;
        (this.region = new Region()).left = 80;
        this.region.right = 80 + (GameState.screenWidth - 90);
        this.region.top = 60;
        this.region.bottom = 90;
        this.regions[1] = this.region;
    }
    
    /**
     * Shows a one-field Form for the focused editor, pre-filled with its current text; the OK
     * command returns through commandAction.
     */
    private void showInput() {
        try {
            this.okCommand = new Command("Xong", Command.OK, 2);
            // Modes other than 0 and 1 create no new TextField, so input keeps its previous value.
            switch (this.mode) {
                case 0: {
                    // Caps the date at 50 characters and the content at 100; either takes any text.
                    this.input = new TextField("Ngày đăng:", this.dateEditor.getText(), 50, TextField.ANY);
                    break;
                }
                case 1: {
                    this.input = new TextField("Nội dung:", this.contentEditor.getText(), 100, TextField.ANY);
                    break;
                }
            }
            final Form current = new Form("");
            current.append(this.input);
            current.addCommand(this.okCommand);
            current.setCommandListener(this);
            Display.getDisplay(GameState.midlet).setCurrent(current);
        }
        catch (Exception ex) {
            System.out.println("sdfksdjf" + ex.toString());
        }
    }
    
    public final void commandAction(final Command command, final Displayable displayable) {
        // Returns to the main canvas before rebuilding, whichever command fired.
        Display.getDisplay(GameState.midlet).setCurrent(MyMidlet.canvas);
        // The entered text is fed into a fresh editor one character at a time
        switch (this.mode) {
            case 0: {
                // A fresh editor is used, so the entered string replaces the old date instead of
                // extending it.
                this.dateEditor = new TextInputCanvas();
                this.dateEditor.setOrigin(80, 30);
                this.dateEditor.boxWidth = GameState.screenWidth - 90;
                this.dateEditor.displayText = this.input.getString();
                for (int i = 0; i < this.input.getString().length(); ++i) {
                    // Characters are inserted only while the editor reports one pending; text,
                    // scroll and input time are refreshed after each step.
                    if (this.dateEditor.newCharPending) {
                        this.dateEditor.buffer.insert(this.dateEditor.caretPos, this.input.getString().substring(i, i + 1));
                        ++this.dateEditor.caretPos;
                    }
                    this.dateEditor.text = this.dateEditor.buffer.toString();
                    this.dateEditor.updateScroll();
                    this.dateEditor.lastInputTime = System.currentTimeMillis();
                }
                break;
            }
            case 1: {
                // The same rebuild for the content field at (80, 60).
                this.contentEditor = new TextInputCanvas();
                this.contentEditor.setOrigin(80, 60);
                this.contentEditor.boxWidth = GameState.screenWidth - 90;
                this.contentEditor.displayText = this.input.getString();
                for (int j = 0; j < this.input.getString().length(); ++j) {
                    if (this.contentEditor.newCharPending) {
                        this.contentEditor.buffer.insert(this.contentEditor.caretPos, this.input.getString().substring(j, j + 1));
                        ++this.contentEditor.caretPos;
                    }
                    this.contentEditor.text = this.contentEditor.buffer.toString();
                    this.contentEditor.updateScroll();
                    this.contentEditor.lastInputTime = System.currentTimeMillis();
                }
                break;
            }
        }
    }
    
    /**
     * Both fields must be non-empty. Otherwise the current screen is saved in
     * GameState.returnScreen and screen 17 shows the message.
     */
    private void saveEntries() {
        if (this.dateEditor.getText().equals("") || this.contentEditor.getText().equals("")) {
            GameState.returnScreen = MainCanvas.screenState;
            MainCanvas.messageScreen.message = "Bạn chưa nhập thông tin đầy đủ !";
            MainCanvas.screenState = 17;
        }
        else {
            // Both fields filled: screen state 2 is shown.
            MainCanvas.screenState = 2;
        }
    }
    
    /**
     * Keys -2 and -1 move the focus, -6 saves and -7 switches to screen state 9. Key -5 on item 2
     * opens the list. Any other key, including -5 on a field, opens the input form for the focused
     * mode.
     */
    public final void handleKey(final int keyCode) {
        if (this.active == 1) {
            if (keyCode == -2) {
                // Stepping past 2 wraps to 0, and stepping below 0 wraps to 2.
                if (this.mode < 4) {
                    ++this.mode;
                    if (this.mode == 3) {
                        this.mode = 0;
                    }
                }
            }
            else if (keyCode == -1) {
                --this.mode;
                if (this.mode < 0) {
                    this.mode = 2;
                }
            }
            else if (keyCode == -6) {
                this.saveEntries();
            }
            else if (keyCode == -7) {
                MainCanvas.screenState = 9;
            }
            else if (this.mode == 2 && keyCode == -5) {
                MainCanvas.screenState = 11;
                // A new list screen is built on each entry, so it starts unscrolled with the first
                // item selected; its items must be set before it is drawn in state 1.
                MainCanvas.notificationListScreen = new ItemListScreen();
            }
            else {
                this.showInput();
            }
        }
    }
    
    /**
     * Taps on the date or content box focus it and open its input; the third region only moves the
     * focus, without opening the list.
     */
    protected final void handlePointer(final int x, final int y) {
        try {
            if (this.active != 1) {
                return;
            }
            if (x >= this.regions[0].left & x <= this.regions[0].right && y >= this.regions[0].top && y <= this.regions[0].bottom) {
                this.mode = 0;
                this.showInput();
            }
            else if (x >= this.regions[1].left & x <= this.regions[1].right && y >= this.regions[1].top && y <= this.regions[1].bottom) {
                this.mode = 1;
                this.showInput();
            }
            else if (x >= this.regions[2].left & x <= this.regions[2].right && y >= this.regions[2].top && y <= this.regions[2].bottom) {
                this.mode = 2;
            }
            else if (x >= this.regions[3].left & x <= this.regions[3].right && y >= this.regions[3].top && y <= this.regions[3].bottom) {
                this.saveEntries();
            }
            else if (x >= this.regions[4].left & x <= this.regions[4].right && y >= this.regions[4].top && y <= this.regions[4].bottom) {
                MainCanvas.screenState = 9;
            }
        }
        catch (Exception ex) {
            // Exceptions, such as reading a region slot that has not been filled, are printed and
            // the tap is dropped.
            System.out.println("ListDoctor:" + ex.toString());
        }
    }
}
