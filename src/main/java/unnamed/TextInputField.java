/*
 * Password-style multi-tap text field: buffer holds the real characters, while maskedText holds
 * one '*' per character and is the only text measured and drawn. insertKey turns a key press into
 * characters for the current inputMode. Pressing the same key again before the pending character
 * is committed cycles that character in place. updateCaret, run on each paint, commits the
 * character once commitDelay has passed since the last input, and toggles the caret every
 * blinkInterval. While a character is pending, paint shows it in clear text in place of its final
 * '*'.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextInputField extends TextInputCanvas {
    /**
     * Character most recently entered or cycled; it is shown unmasked until committed.
     */
    private String lastChar;
    String maskedText;

    public TextInputField() {
        this.maskedText = "";
        this.lastChar = "";
    }

    protected final void deleteLastChar() {
        if (this.buffer.length() > 0 && this.caretPos > 0) {
            --this.caretPos;
            this.buffer.deleteCharAt(this.caretPos);
            this.text = this.buffer.toString();
            // Trims the mask from its end rather than at caretPos. Every mask character is '*', so
            // only its length has to match the buffer's.
            this.maskedText = this.maskedText.substring(0, this.maskedText.length() - 1);
        }
    }

    protected final void updateScroll() {
        // The +4 matches the 4 pixel text inset used in paint.
        this.caretX = this.font.substringWidth(this.maskedText, 0, this.caretPos) + 4;
        // Keeps the caret within 0 to screenWidth after the scrollX translation. For example,
        // caretX 250 with screenWidth 240 and scrollX 0 gives scrollX -10.
        if (this.caretX + this.scrollX < 0) {
            this.scrollX = -this.caretX;
            return;
        }
        if (this.caretX + this.scrollX > this.screenWidth) {
            this.scrollX = this.screenWidth - this.caretX;
        }
    }

    public final void insertKey(final int keyCode) {
        // newCharPending false means a character is still open for cycling, so the same key
        // advances repeatCount instead of starting a new character.
        if (!this.newCharPending && keyCode == this.lastKey) {
            ++this.repeatCount;
        } else {
            this.newCharPending = true;
            this.lastKey = keyCode;
            this.repeatCount = 0;
        }
        char[] chars = null;
        switch (this.inputMode) {
            case 0: {
                chars = this.getCharsForKey(keyCode);
                break;
            }
            case 1: {
                chars = this.keyNameOf(keyCode).toCharArray();
                break;
            }
            case 2: {
                final String keyName = this.keyNameOf(keyCode);
                chars = keyName.toCharArray();
                // In mode 2, keypad keys use the multi-tap table and every other key enters its
                // key name.
                if (keyName.equals("1") || keyName.equals("2") || keyName.equals("3") || keyName.equals("4") || keyName.equals("5") || keyName.equals("6") || keyName.equals("7") || keyName.equals("8") || keyName.equals("9") || keyName.equals("0") || keyName.equals("*") || keyName.equals("#")) {
                    chars = this.getCharsForKey(keyCode);
                    break;
                }
                break;
            }
        }
        if (chars != null) {
            // One subtraction is enough because repeatCount grows by one per press; for a
            // three-character key the fourth press goes from 3 back to 0.
            if (this.repeatCount >= chars.length) {
                this.repeatCount -= chars.length;
            }
            // Single-character keys always insert, so repeated presses add copies rather than
            // cycling.
            if (this.newCharPending || chars.length == 1) {
                this.buffer.insert(this.caretPos, chars[this.repeatCount]);
                // The mask grows at its end whatever caretPos is, which keeps its length equal to
                // the buffer's.
                this.maskedText = this.maskedText + "*";
                ++this.caretPos;
            } else {
                // A repeated press of a key with several characters replaces the last inserted
                // character in place instead of inserting a new one.
                this.buffer.setCharAt(this.caretPos - 1, chars[this.repeatCount]);
            }
            this.text = this.buffer.toString();
            this.lastChar = String.valueOf(chars[this.repeatCount]);
            this.updateScroll();
            this.lastInputTime = System.currentTimeMillis();
            // Leaves the character open for cycling until updateCaret commits it or a different
            // key starts a new one.
            this.newCharPending = false;
        }
    }

    public final void updateCaret() {
        final long currentTimeMillis = System.currentTimeMillis();
        if (this.lastBlinkTime + this.blinkInterval < currentTimeMillis) {
            this.caretVisible = !this.caretVisible;
            this.lastBlinkTime = currentTimeMillis;
        }
        // Commits the pending character after commitDelay without input, so the next press of the
        // same key inserts a new character.
        if (!this.newCharPending && this.lastInputTime + this.commitDelay < currentTimeMillis) {
            this.newCharPending = true;
        }
    }

    protected final void pointerReleased(final int x, final int y) {
    }

    public final void paint(final Graphics graphics) {
        this.updateCaret();
        graphics.setColor(1080760);
        graphics.fillRoundRect(this.originX + 1, this.originY + 1, this.boxWidth - 1, 19, 5, 5);
        graphics.setColor(16777215);
        graphics.translate(this.scrollX, 0);
        graphics.setFont(this.font);
        if (!this.newCharPending) {
            // Show the character still being cycled instead of its mask
            graphics.drawString(this.maskedText.substring(0, this.maskedText.length() - 1) + this.lastChar, this.originX + 4, this.originY + 3, 20);
        } else {
            graphics.drawString(this.maskedText, this.originX + 4, this.originY + 3, 20);
        }
        // The caret is hidden while a character is still being cycled.
        if (this.caretEnabled && this.caretVisible && this.newCharPending) {
            graphics.drawLine(this.originX + this.caretX, this.originY + 3, this.originX + this.caretX, this.lineHeight + this.originY);
        }
        // Undoes the translation so later drawing on this Graphics is not shifted.
        graphics.translate(-this.scrollX, 0);
    }
}
