/*
 * Renders and measures text with a bitmap font and offers plain string helpers. The constructor
 * picks a font name by index from the static name table, reads that font's character list,
 * per-character advance widths and line height, then takes the glyph image from the packed bundle.
 * drawText and measureText use the same advance rules, so alignment and line wrapping agree with
 * what is drawn. wrapToVector breaks text at word boundaries by measuring as it goes, and
 * wrapLines turns that result into an array. replaceAll and split use no font state.
 */
package game.Nothing;

import game.Static;

import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont {
    private Image fontImage;
    private String chars;
    private byte[] charWidths;
    private int lineHeight;
    /**
     * Eight names; the constructor's index must fall within 0 to 7.
     */
    private static String[] fontNames;
    /**
     * Scratch field for the character being drawn, kept on the instance rather than as a local.
     */
    private char currentChar;
    /**
     * Scratch field for the character being measured, separate from the one used while drawing.
     */
    private char measureChar;

    static {
        Static.regClass(54);
        initFontNames();
    }

    public static void initFontNames() {
        fontNames = new String[]{
                "normal", "border", "arial", "black",
                "number", "smallRed", "smallYellow", "big"
        };
    }

    /**
     * The font file holds a UTF string of glyph characters, one width byte per glyph in the same
     * order, then one line-height byte. If reading fails, the stack trace is printed and the
     * fields not yet read keep their defaults.
     */
    public BitmapFont(int index) {
        try {
            DataInputStream stream = new DataInputStream(MathUtil.openStream(
                    new StringBuffer().append(Strings.getBasePath()).append("/font/").append(fontNames[index]).toString()));

            this.chars = stream.readUTF();
            this.charWidths = new byte[this.chars.length()];

            for (int i = 0; i < this.charWidths.length; i++) {
                this.charWidths[i] = stream.readByte();
            }
            this.lineHeight = stream.readByte();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The image is named by the decimal index, for example index 3 gives "3", and is fetched
        // between load and release.
        PackedImageBundle.load(Strings.fontBundle);
        this.fontImage = PackedImageBundle.getImage(new StringBuffer().append(index).toString());
        PackedImageBundle.release();
    }

    /**
     * An align of 0 starts at x, 1 ends at x, and any other value centres on x; for a width of 40
     * and x of 100, drawing starts at 100, 60 or 80.
     */
    public final void drawText(Graphics graphics, String text, int x, int y, int align) {
        int length = text.length();
        int startX;

        if (align == 0) {
            startX = x;
        } else if (align == 1) {
            startX = x - measureText(text);
        } else {
            startX = x - (measureText(text) >> 1);
        }

        for (int i = 0; i < length; i++) {
            this.currentChar = text.charAt(i);

            if (this.currentChar == ' ') {
                // A space advances by half the width of the first glyph, for example 4 pixels when
                // that width is 8.
                startX += (this.charWidths[0] >> 1);
            } else {
                int index = this.chars.indexOf(this.currentChar);
                // Characters missing from the font are drawn and advanced as glyph 0.
                if (index == -1) index = 0;

                if (index > -1) {
                    // Glyphs are stacked vertically in one strip, each lineHeight tall, so glyph i
                    // starts at row i * lineHeight; 20 anchors the region at its top-left corner.
                    graphics.drawRegion(this.fontImage,
                            0, index * this.lineHeight,
                            this.fontImage.getWidth(), this.lineHeight,
                            0, startX, y, 20);
                }
                startX += this.charWidths[index];
            }
        }
    }

    /**
     * Sums the same advances drawText uses, so an empty string measures 0.
     */
    public final int measureText(String text) {
        int width = 0;

        for (int i = 0; i < text.length(); i++) {
            this.measureChar = text.charAt(i);
            if (this.measureChar == ' ') {
                width += (this.charWidths[0] >> 1);
            } else {
                int index = this.chars.indexOf(this.measureChar);
                if (index == -1) index = 0;
                width += this.charWidths[index];
            }
        }
        return width;
    }

    public final String[] wrapLines(String text, int maxWidth) {
        Vector lines = wrapToVector(text, maxWidth);
        int count = lines.size();
        String[] result = new String[count];

        for (int i = 0; i < count; i++) {
            result[i] = (String) lines.elementAt(i);
        }
        return result;
    }

    /**
     * Before each character is added, the width of the line built so far is compared with
     * maxWidth. A text of at most one character comes back as a single line, unchanged.
     */
    public final Vector wrapToVector(String text, int maxWidth) {
        Vector lines = new Vector();
        int length = text.length();

        if (length <= 1) {
            Vector single = new Vector();
            single.addElement(text);
            return single;
        }

        String line = "";
        int start = 0;
        int end = 0;

        while (true) {
            if (measureText(line) < maxWidth) {
                line = new StringBuffer().append(line).append(text.charAt(end)).toString();
                end++;
                if (text.charAt(end) != '\n') {
                    if (end < length - 1) {
                        continue;
                    }
                    end = length - 1;
                }
            }

            // back up to the last word boundary so words are not split
            if (end != length - 1 && text.charAt(end + 1) != ' ') {
                // Steps end back until the next character is a newline, or a space that follows a
                // non-space. For "hello world" with the cut at index 8, end stops at 4, so the
                // line is "hello". If end reaches start, the word is longer than a line and the
                // original cut is kept.
                int savedEnd = end;
                while (text.charAt(end + 1) != '\n'
                        && (text.charAt(end + 1) != ' ' || text.charAt(end) == ' ')
                        && end != start) {
                    end--;
                }

                if (end == start) {
                    end = savedEnd;
                }
            }

            lines.addElement(text.substring(start, end + 1));
            if (end == length - 1) {
                return lines;
            }

            // Skips the spaces that begin the next line without moving past the last character.
            start = end + 1;
            while (start != length - 1 && text.charAt(start) == ' ') {
                start++;
            }

            // A last single character stands on a line of its own (a last space is dropped).
            if (start == length - 1) {
                if (text.charAt(start) != ' ') {
                    lines.addElement(text.substring(start));
                }
                break;
            }

            // Starts measuring a fresh line at the new start.
            end = start;
            line = "";
        }
        return lines;
    }

    /**
     * Replaces matches from left to right without overlap, so "aaa" with "aa" replaced by "b"
     * gives "ba".
     */
    public final String replaceAll(String text, String search, String replace) {
        StringBuffer result = new StringBuffer();
        int index = text.indexOf(search);
        int lastIndex = 0;
        int searchLen = search.length();

        while (index != -1) {
            result.append(text.substring(lastIndex, index)).append(replace);
            lastIndex = index + searchLen;
            index = text.indexOf(search, lastIndex);
        }

        result.append(text.substring(lastIndex, text.length()));
        return result.toString();
    }

    /**
     * The first pass counts separators to size the array; the second fills count + 1 pieces.
     * Adjacent separators produce empty strings, so "a,,b" split on "," gives "a", "" and "b".
     */
    public final String[] split(String text, String separator) {
        int count = 0;
        int lastIndex = 0;
        int sepLen = separator.length();
        int index = text.indexOf(separator, 0);

        while (index != -1) {
            index = text.indexOf(separator, index + sepLen);
            count++;
        }

        String[] result = new String[count + 1];
        index = text.indexOf(separator);
        lastIndex = 0;
        int i = 0;

        while (index != -1) {
            result[i] = text.substring(lastIndex, index);
            lastIndex = index + sepLen;
            index = text.indexOf(separator, lastIndex);
            i++;
        }

        result[i] = text.substring(lastIndex, text.length());
        return result;
    }

    public final int getLineHeight() {
        return this.lineHeight;
    }

    /**
     * Once the name table is dropped, construction reads no font data until initFontNames runs
     * again.
     */
    public static void clears() {
        fontNames = null;
    }
}
