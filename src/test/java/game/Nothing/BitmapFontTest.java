/*
 * Checks BitmapFont's measuring, wrapping and string helpers, and draws accented letters into an
 * image to see that their marks are drawn whole above the base letter.
 */
package game.Nothing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class BitmapFontTest {
    private static BitmapFont font;

    @BeforeClass
    public static void setUp() throws Exception {
        PackedImageBundleTest.initDevice();
        font = new BitmapFont(0);
    }

    @Test
    public void measureAddsWidthsSpaceIsHalfGlyphZeroAndMissingIsGlyphZero() {
        // Widths add up letter by letter; a space is half of "?", and a character with no glyph
        // measures like "?".
        assertEquals(font.measureText("a") + font.measureText("b"), font.measureText("ab"));
        assertEquals(font.measureText("?") / 2, font.measureText(" "));
        assertEquals(font.measureText("?"), font.measureText("\u4e00"));
    }

    /** The first row of a white glyph drawn on black with a pixel over half bright, and their count above row limit. */
    private static int[] marks(String letter, int limit) {
        javax.microedition.lcdui.Image image = javax.microedition.lcdui.Image.createImage(20, 30);
        javax.microedition.lcdui.Graphics g = image.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, 20, 30);
        font.drawText(g, letter, 2, 2, 0);
        int[] pixels = new int[20 * 30];
        image.getRGB(pixels, 0, 20, 0, 0, 20, 30);
        // 30 is the image height, so a result of 30 means no bright pixel was found.
        int first = 30;
        int count = 0;
        for (int i = 0; i < pixels.length; i++) {
            // Only the red channel is tested; white text on black makes it stand for brightness.
            if ((pixels[i] >> 16 & 0xFF) > 0x80) {
                // i / 20 is the pixel's row in the 20-wide image.
                first = Math.min(first, i / 20);
                count += i / 20 < limit ? 1 : 0;
            }
        }
        return new int[] {first, count};
    }

    @Test
    public void marksStandWholeAndSolidAboveTheLetters() {
        // The first bright row of a plain A is the limit; anything counted above it belongs to an
        // accent.
        int top = marks("A", 0)[0];
        assertTrue(marks("Â", top)[1] >= 3);
        assertTrue(marks("Ấ", top)[0] < marks("Â", top)[0]); // the acute stands above the circumflex, not cut off
        // The same check for the horn and grave over u, measured against plain u's top row.
        assertTrue(marks("ừ", marks("u", 0)[0])[1] >= 3);
    }

    @Test
    public void longLineBreaksAtSpace() {
        // With a width of exactly "aaa", the line breaks at the space and the space is dropped.
        assertArrayEquals(new String[] {"aaa", "bbb"}, font.wrapLines("aaa bbb", font.measureText("aaa")));
        assertArrayEquals(new String[] {"aaa", "b"}, font.wrapLines("aaa b", font.measureText("aaa")));
    }

    @Test
    public void longWordBreaksInside() {
        // A single word wider than the limit is cut inside; eight letters come back as two lines
        // of four.
        assertArrayEquals(new String[] {"aaaa", "aaaa"}, font.wrapLines("aaaaaaaa", font.measureText("aaa")));
    }

    @Test
    public void newlineBreaksLine() {
        String[] lines = font.wrapLines("ab\ncd", 1000);
        assertEquals(2, lines.length);
        assertEquals("ab", lines[0]);
        assertEquals("cd", lines[1].trim());
        assertEquals(font.measureText("cd"), font.measureText(lines[1])); // the newline is an empty glyph, not glyph 0
    }

    @Test
    public void replaceAllDoesNotOverlap() {
        assertEquals("a+b+c", font.replaceAll("a-b-c", "-", "+"));
        // Matching resumes after each replacement, so "aaa" yields one replacement plus the
        // leftover "a".
        assertEquals("ba", font.replaceAll("aaa", "aa", "b"));
    }

    @Test
    public void splitKeepsEmptyPieces() {
        // Two adjacent separators give an empty piece; no separator gives the whole string back.
        assertArrayEquals(new String[] {"a", "", "b"}, font.split("a,,b", ","));
        assertArrayEquals(new String[] {"abc"}, font.split("abc", ","));
    }
}
