/*
 * Implements a one-line text field on a Canvas that turns keypad presses into text by multi-tap.
 * keyPressed sends each key to deletion, insertKey or caret movement, then rebuilds displayText as
 * the part of the text that fits the box. paint draws the box, that text and a blinking caret, and
 * calls updateCaret, which also ends a multi-tap run once commitDelay passes without input. buffer
 * holds the edited text, text is its String copy, and caretPos indexes into both.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextInputCanvas extends Canvas
        implements CommandListener
{

    public TextInputCanvas()
    {
        boxWidth = 160;
        buffer = new StringBuffer();
        text = new String();
        lastKey = Integer.MIN_VALUE;
        repeatCount = 0;
        font = null;
        screenWidth = 0;
        lineHeight = 0;
        scrollX = 0;
        lastInputTime = 0L;
        commitDelay = 500L;
        caretPos = 0;
        caretX = 5;
        caretVisible = true;
        blinkInterval = 500L;
        lastBlinkTime = 0L;
        newCharPending = true;
        caretEnabled = false;
        maxLength = 255;
        displayText = "";
        originalFont = null;
        // The small system font measures caret positions and draws the text. originalFont, taken
        // at the first paint, is used only to measure width when trimming displayText.
        this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        screenWidth = getWidth();
        lineHeight = this.font.getHeight();
        setCommandListener(this);
        inputMode = 2;
    }

    public final void setOrigin(int x, int y)
    {
        // The horizontal origin is always 80 whatever x is passed; only y comes from the caller.
        originX = 80;
        originY = y;
    }

    public void commandAction(Command c, Displayable s)
    {
    }

    /**
     * Maps key codes 48..57, the character codes of '0' to '9', to their multi-tap sets, each of
     * which begins with the digit itself. Any other code gives null.
     */
    public static char[] getCharsForKey(int key)
    {
        switch (key)
        {
            case 48: // '0'
                return keysZero;

            case 49: // '1'
                return keysOne;

            case 50: // '2'
                return keysTwo;

            case 51: // '3'
                return keysThree;

            case 52: // '4'
                return keysFour;

            case 53: // '5'
                return keysFive;

            case 54: // '6'
                return keysSix;

            case 55: // '7'
                return keysSeven;

            case 56: // '8'
                return keysEight;

            case 57: // '9'
                return keysNine;
        }
        return null;
    }

    public final String keyNameOf(int key)
    {
        try
        {
            // Re-reads the bytes of the device's key name as UTF-8, and returns null if that
            // encoding is unsupported.
            return new String(getKeyName(key).getBytes(), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    protected void deleteLastChar()
    {
        // Works like backspace on the character before the caret; nothing happens when the caret
        // is at position 0.
        if (buffer.length() > 0 && caretPos > 0)
        {
            caretPos--;
            buffer.deleteCharAt(caretPos);
            text = buffer.toString();
        }
    }

    protected void updateScroll()
    {
        // caretX is the pixel width of the text before the caret plus a 4-pixel margin. scrollX is
        // then adjusted so that caretX + scrollX stays within 0..screenWidth: with screenWidth 240
        // and caretX 260, scrollX becomes -20.
        caretX = font.substringWidth(text, 0, caretPos) + 4;
        if (caretX + scrollX < 0)
            scrollX = -caretX;
        else
        if (caretX + scrollX > screenWidth)
            scrollX = screenWidth - caretX;
    }

    public void keyPressed(int key)
    {
        int gameKey = getGameAction(key);
        // Codes -7, -16 and 8 all delete. Setting newCharPending ends any multi-tap run, so the
        // next press inserts a new character.
        boolean deleteKey = key == -7 || key == -16 || key == 8;
        if (deleteKey)
        {
            deleteLastChar();
            updateScroll();
            newCharPending = true;
        } else
        if (key > 0)
        {
            // Any positive code that is not a delete is a character key, inserted only while the
            // text is shorter than maxLength. Negative codes go on to the LEFT and RIGHT game
            // actions.
            if (text.length() < maxLength)
                insertKey(key);
        } else
        if (gameKey == LEFT)
        {
            // Moving the caret also ends any multi-tap run.
            if (caretPos > 0)
            {
                caretPos--;
                updateScroll();
                newCharPending = true;
            }
        } else
        if (gameKey == RIGHT && caretPos < buffer.length())
        {
            // A RIGHT press while a multi-tap character is pending leaves the caret in place,
            // because that character already sits before it; the press only commits it.
            if (newCharPending)
                caretPos++;
            updateScroll();
            newCharPending = true;
        }
        displayText = text;
        if (originalFont != null)
        {
            int w = originalFont.substringWidth(displayText, 0, displayText.length());
            int i = displayText.length() - 1;
            // Text too wide for the box: show only the tail that fills it
            if (w > boxWidth - 20)
            {
                // Starting with the last two characters, the loop widens the tail one character at
                // a time. It stops once the tail is at least boxWidth wide or reaches index 0.
                // With boxWidth 160, trimming begins when the whole text is wider than 140 pixels.
                do
                {
                    i--;
                    displayText = text.substring(i, text.length());
                } while (originalFont.substringWidth(displayText, 0, displayText.length()) < boxWidth && i > 0);
            }
        }
    }

    // Multi-tap input: repeated presses of the same key cycle through its characters
    public void insertKey(int key)
    {
        // A press starts a new character when the last one was committed or a different key is
        // pressed. Pressing the same key again before commit moves repeatCount to the next
        // character in its set.
        if (newCharPending || key != lastKey)
        {
            newCharPending = true;
            lastKey = key;
            repeatCount = 0;
        } else
        {
            repeatCount++;
        }
        char chars[] = null;
        switch (inputMode)
        {
            case 0: // '\0'
                chars = getCharsForKey(key);
                break;

            case 1: // '\001'
                // Mode 1 uses the characters of the key's name and cycles through them on repeated
                // presses.
                chars = keyNameOf(key).toCharArray();
                break;

            case 2: // '\002'
                String keyName = keyNameOf(key);
                chars = keyName.toCharArray();
                // In mode 2, keys named '0'-'9', '*' or '#' switch to getCharsForKey, which has
                // sets only for codes 48..57. Other keys insert the characters of their name.
                if (keyName.equals("1") || keyName.equals("2") || keyName.equals("3") || keyName.equals("4") || keyName.equals("5") || keyName.equals("6") || keyName.equals("7") || keyName.equals("8") || keyName.equals("9") || keyName.equals("0") || keyName.equals("*") || keyName.equals("#"))
                    chars = getCharsForKey(key);
                break;
        }
        if (chars != null)
        {
            // repeatCount wraps past the end of the set. On key '2' (7 characters) the eighth
            // press gives 7, which is cut back to 0, so '2' shows again.
            if (repeatCount >= chars.length)
                repeatCount -= chars.length;
            // A new character is inserted at the caret; a repeated press replaces the character
            // just before it, unless the key has one character only, as on a full keyboard.
            if (newCharPending || chars.length == 1)
            {
                buffer.insert(caretPos, chars[repeatCount]);
                caretPos++;
            } else
            {
                buffer.setCharAt(caretPos - 1, chars[repeatCount]);
            }
            text = buffer.toString();
            updateScroll();
            // This time starts the commit timer that updateCaret checks.
            lastInputTime = System.currentTimeMillis();
            newCharPending = false;
        }
    }

    public void updateCaret()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // The caret flips at most once per blinkInterval (500 ms), and only when paint runs.
        if (lastBlinkTime + blinkInterval < currentTimeMillis)
        {
            caretVisible = !caretVisible;
            lastBlinkTime = currentTimeMillis;
        }
        // After commitDelay (500 ms) with no press, the pending character is committed. The next
        // press of the same key then inserts a new character instead of replacing that one.
        if (!newCharPending)
            if (lastInputTime + commitDelay < currentTimeMillis)
                newCharPending = true;
    }

    public void paint(Graphics graphics)
    {
        if (originalFont == null)
            originalFont = graphics.getFont();
        updateCaret();
        graphics.setColor(0x107db8);
        graphics.fillRoundRect(originX + 1, originY + 1, boxWidth - 1, 19, 5, 5);
        graphics.setColor(0xffffff);
        graphics.setFont(font);
        // The text is drawn 3 pixels below originY, or 1 pixel above it on a 360x640 screen.
        // Anchor 20 is TOP|LEFT.
        graphics.drawString(displayText, originX + 4, GameState.screenWidth != 360 || GameState.screenHeight != 640 ? originY + 3 : originY - 1, 20);
        // The caret shows only when it is enabled, in its visible blink phase, and with no
        // multi-tap character pending.
        if (caretEnabled && caretVisible && newCharPending)
        {
            graphics.setColor(0xffffff);
            graphics.fillRect(originX + caretX, originY + 2, 1, 17);
        }
    }

    protected void pointerReleased(int x, int y)
    {
    }

    public final void setCaretEnabled(boolean enabled)
    {
        caretEnabled = enabled;
    }

    public final String getText()
    {
        return text;
    }

    protected int boxWidth;
    protected StringBuffer buffer;
    protected String text;
    protected int lastKey;
    protected int repeatCount;
    protected Font font;
    protected int screenWidth;
    protected int lineHeight;
    protected int scrollX;
    protected long lastInputTime;
    protected long commitDelay;
    protected int caretPos;
    protected int caretX;
    protected boolean caretVisible;
    protected long blinkInterval;
    protected long lastBlinkTime;
    /**
     * True when the next press starts a new character. False while the last inserted character can
     * still be replaced by pressing the same key again.
     */
    protected boolean newCharPending;
    protected boolean caretEnabled;
    protected int originX;
    protected int originY;
    protected int inputMode;
    /**
     * Multi-tap sets for getCharsForKey; repeatCount indexes into the chosen set.
     */
    private static char keysOne[] = {
        '1', '.', '?', '!'
    };
    private static char keysTwo[] = {
        '2', 'a', 'b', 'c', 'A', 'B', 'C'
    };
    private static char keysThree[] = {
        '3', 'd', 'e', 'f', 'D', 'E', 'F'
    };
    private static char keysFour[] = {
        '4', 'g', 'h', 'i', 'G', 'H', 'I'
    };
    private static char keysFive[] = {
        '5', 'j', 'k', 'l', 'J', 'K', 'L'
    };
    private static char keysSix[] = {
        '6', 'm', 'n', 'o', 'M', 'N', 'O'
    };
    private static char keysSeven[] = {
        '7', 'p', 'q', 'r', 's', 'P', 'Q', 'R', 'S'
    };
    private static char keysEight[] = {
        '8', 't', 'u', 'v', 'T', 'U', 'V'
    };
    private static char keysNine[] = {
        '9', 'w', 'x', 'y', 'z', 'W', 'X', 'Y', 'Z'
    };
    private static char keysZero[] = {
        '0', ' '
    };
    /**
     * keyPressed checks the text length against this before each insertion.
     */
    private int maxLength;
    /**
     * What paint draws: the whole text, or its trimmed tail, refreshed only by keyPressed.
     */
    protected String displayText;
    private Font originalFont;
}
