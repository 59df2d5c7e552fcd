package game.Nothing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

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
        assertEquals(font.measureText("a") + font.measureText("b"), font.measureText("ab"));
        assertEquals(font.measureText("?") / 2, font.measureText(" "));
        assertEquals(font.measureText("?"), font.measureText("\u4e00"));
    }

    @Test
    public void longLineBreaksAtSpace() {
        assertArrayEquals(new String[] {"aaa", "bbb"}, font.wrapLines("aaa bbb", font.measureText("aaa")));
    }

    @Test
    public void longWordBreaksInside() {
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
        assertEquals("ba", font.replaceAll("aaa", "aa", "b"));
    }

    @Test
    public void splitKeepsEmptyPieces() {
        assertArrayEquals(new String[] {"a", "", "b"}, font.split("a,,b", ","));
        assertArrayEquals(new String[] {"abc"}, font.split("abc", ","));
    }
}
