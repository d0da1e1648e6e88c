/*
 * Login screen with a name editor and a masked password editor, each edited through a platform
 * Form. Keys or taps pick a mode: 0 and 1 open a TextField for the name or password, and 2 and 3
 * lead to screen states 15 and 16. When the Form's command fires, commandAction returns to the
 * main canvas and rebuilds the edited field from the entered text. Submitting checks both fields.
 * If either is empty it shows message screen 17; otherwise it clears active, and keys and taps are
 * then ignored here.
 */
package unnamed;

import Main.MyMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Login form with a plain name editor and a masked password editor, pre-filled from
 * GameState.username and GameState.password.
 */
public final class LoginForm implements CommandListener
{
    TextInputCanvas nameEditor;
    TextInputField passwordEditor;
    private int spare;
    /**
     * Tap targets: 0 and 1 cover the name and password boxes and are set in the constructor;
     * handlePointer also reads slots 2 to 5, which this class does not fill.
     */
    Region[] regions;
    Region region;
    /**
     * 1 while the form takes input; submitLogin sets it to 0 once both fields are filled.
     */
    int active;
    /**
     * Focused item: 0 name, 1 password, 2 and 3 the two links to screens 15 and 16; key navigation
     * wraps over 0 to 3.
     */
    int mode;
    private Command okCommand;
    /**
     * TextField shown by showInput and read back in commandAction; the mode at that time decides
     * which editor it refills.
     */
    private TextField input;
    private int spareCounter;
    
    public LoginForm() {
        this.spare = 58;
        this.regions = new Region[20];
        this.active = 1;
        this.mode = 0;
        this.spareCounter = 0;
        this.nameEditor = new TextInputCanvas();
        // Box at (80, 35), 30 pixels high to match the name tap region below.
        this.nameEditor.setOrigin(80, 35);
        this.nameEditor.caretEnabled = true;
        this.nameEditor.boxWidth = GameState.screenWidth - 90;
        (this.region = new Region()).left = 80;
        this.region.right = 80 + (GameState.screenWidth - 90);
        this.region.top = 35;
        this.region.bottom = 65;
        this.regions[0] = this.region;
        this.nameEditor.displayText = GameState.username;
        // Copies the stored name one character at a time, inserting only while the editor reports
        // a pending character, and refreshes text, scroll and last-input time after each step.
        for (int i = 0; i < GameState.username.length(); ++i) {
            if (this.nameEditor.newCharPending) {
                this.nameEditor.buffer.insert(this.nameEditor.caretPos, GameState.username.substring(i, i + 1));
                ++this.nameEditor.caretPos;
            }
            this.nameEditor.text = this.nameEditor.buffer.toString();
            this.nameEditor.updateScroll();
            this.nameEditor.lastInputTime = System.currentTimeMillis();
        }
        this.passwordEditor = new TextInputField();
        // The password box sits directly under the name box, from y 65 to 95.
        this.passwordEditor.setOrigin(80, 65);
        this.passwordEditor.boxWidth = GameState.screenWidth - 90;
        (this.region = new Region()).left = 80;
        this.region.right = 80 + (GameState.screenWidth - 90);
        this.region.top = 65;
        this.region.bottom = 95;
        this.regions[1] = this.region;
        // Each stored password character is shown as '*'
        for (int j = 0; j < GameState.password.length(); ++j) {
            if (this.passwordEditor.newCharPending) {
                this.passwordEditor.buffer.insert(this.passwordEditor.caretPos, GameState.password.substring(j, j + 1));
                this.passwordEditor.maskedText = this.passwordEditor.maskedText + "*";
                ++this.passwordEditor.caretPos;
            }
            this.passwordEditor.text = this.passwordEditor.buffer.toString();
            this.passwordEditor.updateScroll();
            this.passwordEditor.lastInputTime = System.currentTimeMillis();
        }
    }
    
    public final void commandAction(final Command command, final Displayable displayable) {
        // Returns to the main canvas first, whichever command fired.
        Display.getDisplay(GameState.midlet).setCurrent(MyMidlet.canvas);
        switch (this.mode) {
            case 0: {
                // A fresh editor replaces the old one, so the entered string becomes the whole
                // name rather than being appended.
                this.nameEditor = new TextInputCanvas();
                this.nameEditor.setOrigin(80, 35);
                this.nameEditor.boxWidth = GameState.screenWidth - 90;
                this.nameEditor.displayText = this.input.getString();
                for (int i = 0; i < this.input.getString().length(); ++i) {
                    if (this.nameEditor.newCharPending) {
                        this.nameEditor.buffer.insert(this.nameEditor.caretPos, this.input.getString().substring(i, i + 1));
                        ++this.nameEditor.caretPos;
                    }
                    this.nameEditor.text = this.nameEditor.buffer.toString();
                    this.nameEditor.updateScroll();
                    this.nameEditor.lastInputTime = System.currentTimeMillis();
                }
                break;
            }
            case 1: {
                // Rebuilds the password editor the same way, adding one '*' to maskedText per
                // inserted character.
                this.passwordEditor = new TextInputField();
                this.passwordEditor.setOrigin(80, 65);
                this.passwordEditor.boxWidth = GameState.screenWidth - 90;
                this.passwordEditor.displayText = this.input.getString();
                for (int j = 0; j < this.input.getString().length(); ++j) {
                    if (this.passwordEditor.newCharPending) {
                        this.passwordEditor.buffer.insert(this.passwordEditor.caretPos, this.input.getString().substring(j, j + 1));
                        this.passwordEditor.maskedText = this.passwordEditor.maskedText + "*";
                        ++this.passwordEditor.caretPos;
                    }
                    this.passwordEditor.text = this.passwordEditor.buffer.toString();
                    this.passwordEditor.updateScroll();
                    this.passwordEditor.lastInputTime = System.currentTimeMillis();
                }
                break;
            }
        }
    }
    
    /**
     * Key -7 switches to screen state 1, -1 and -2 move the focus, and -6 submits. Key -5 opens
     * the focused field, or on mode 2 or 3 switches to screen 15 or 16. Any other key opens the
     * input form for the current mode.
     */
    public final void handleKey(final int keyCode) {
        if (this.active == 1) {
            if (keyCode == -7) {
                MainCanvas.screenState = 1;
            }
            else if (keyCode == -2) {
                if (this.mode < 5) {
                    ++this.mode;
                    // Stepping past mode 3 wraps to 0; from 0, key -1 wraps to 3.
                    if (this.mode == 4) {
                        this.mode = 0;
                    }
                }
            }
            else if (keyCode == -1) {
                --this.mode;
                if (this.mode < 0) {
                    this.mode = 3;
                }
            }
            else if (keyCode == -6) {
                this.submitLogin();
            }
            else if (keyCode == -5) {
                if (this.mode == 2) {
                    MainCanvas.screenState = 15;
                    // The mode is reset so the form starts on the name field when shown again.
                    this.mode = 0;
                }
                else if (this.mode == 3) {
                    MainCanvas.screenState = 16;
                    this.mode = 0;
                }
                else {
                    this.showInput();
                }
            }
            else {
                this.showInput();
            }
        }
    }
    
    /**
     * Resets the focus to the name field before checking.
     */
    private void submitLogin() {
        this.mode = 0;
        if (this.nameEditor.getText().equals("") || this.passwordEditor.getText().equals("")) {
            // Saves the current screen state in GameState.returnScreen before switching to message
            // screen 17.
            GameState.returnScreen = MainCanvas.screenState;
            MainCanvas.messageScreen.message = "Bạn chưa nhập thông tin đầy đủ !";
            MainCanvas.screenState = 17;
        }
        else {
            // Both fields filled: the form stops handling input; nothing else is started here.
            this.active = 0;
        }
    }
    
    /**
     * Builds a one-field Form, pre-filled with the editor's current text and limited to 50
     * characters, and shows it; the OK command calls back into commandAction.
     */
    private void showInput() {
        try {
            this.okCommand = new Command("Xong", Command.OK, 2);
            // Only modes 0 and 1 create a TextField; other modes keep whatever input held before.
            switch (this.mode) {
                case 0: {
                    this.input = new TextField("Tên Login:", this.nameEditor.getText(), 50, TextField.ANY);
                    break;
                }
                case 1: {
                    this.input = new TextField("Mật Mã:", this.passwordEditor.getText(), 50, TextField.PASSWORD);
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
            // Errors while building or showing the Form are printed and the canvas stays current.
            System.out.println("sdfksdjf" + ex.toString());
        }
    }
    
    /**
     * Taps on the name or password box focus it and open its input form. Slots 2 and 3 only set
     * the focus, 4 switches to screen state 1 and 5 submits. Only the first matching region acts.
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
                this.mode = 3;
            }
            else if (x >= this.regions[4].left & x <= this.regions[4].right && y >= this.regions[4].top && y <= this.regions[4].bottom) {
                MainCanvas.screenState = 1;
            }
            else if (x >= this.regions[5].left & x <= this.regions[5].right && y >= this.regions[5].top && y <= this.regions[5].bottom) {
                this.submitLogin();
            }
        }
        catch (Exception ex) {
            System.out.println("ListDoctor:" + ex.toString());
        }
    }
}
