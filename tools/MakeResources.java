import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Writes the placeholder resources into src/main/resources/res: the image bundles in
 * PackedImageBundle's format (blank PNG entries), the font glyph-strip bundle and the eight font
 * metric files in BitmapFont's format. Run from the repository root:
 * java -Djava.awt.headless=true tools/MakeResources.java
 */
public class MakeResources {
    static final String SRC = "src/main/java/game/Nothing/";
    static final File OUT = new File("src/main/resources/res");
    static final byte[] KEY = "KEY_PLACEHOLDER".getBytes(StandardCharsets.ISO_8859_1);
    static final String[] FONTS = {"normal", "border", "arial", "black", "number", "smallRed", "smallYellow", "big"};
    static final int[] FONT_SIZE = {10, 10, 10, 10, 9, 9, 9, 12}; // the smallest that keeps the stacked marks readable
    static final int[] FONT_STYLE = {Font.PLAIN, Font.BOLD, Font.PLAIN, Font.PLAIN, Font.BOLD, Font.PLAIN, Font.PLAIN, Font.BOLD};
    static final int[] FONT_COLOR = {0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0x000000, 0xFFFFFF, 0xE02020, 0xFFE020, 0xFFFFFF};

    public static void main(String[] args) throws IOException {
        String strings = read(SRC + "Strings.java");
        new File(OUT, "font").mkdirs();

        Map<String, byte[]> e = new LinkedHashMap<>();
        e.put("cucphao", png(64, 64, 0));
        e.put("ca", png(4 * 14 * 3, 14 * 3, 0xFF3080C0)); // 4 frames of 14*scale, scale up to 3
        bundle(field(strings, "battleBundleName"), e);

        e = new LinkedHashMap<>();
        e.put("lock", png(16, 16, 0xFFB03030)); // flat colours, so the grid's marks show
        e.put("play", png(16, 16, 0xFF30B030));
        e.put("tile1", png(24, 24, 0));
        e.put("wood", png(24, 24, 0));
        e.put("board", png(4 * 80, 80, 0)); // 4 frames of 40*scale, scale up to 2
        bundle(field(strings, "ay"), e);

        e = new LinkedHashMap<>();
        e.put("c", png(32, 8, 0xFFFFFFFF)); // 4 corner frames of 8x8, box fill colours
        e.put("cB", png(32, 8, 0xFFFFF0CC));
        e.put("ar", png(10, 8, 0xFFFFFFFF));
        e.put("ara", png(10, 8, 0xFFFFF0CC));
        bundle(field(strings, "az"), e);

        e = new LinkedHashMap<>();
        e.put("coin", png(16, 16, 0xFFE0B020));
        bundle(field(strings, "coinBundle"), e);

        e = new LinkedHashMap<>();
        e.put("room", png(20, 20, 0));
        e.put("stat", png(3 * 36, 36, 0)); // 3 frames of the largest size class
        bundle(field(strings, "roomImagePack"), e);

        String chars = charset();
        e = new LinkedHashMap<>();
        for (int i = 0; i < FONTS.length; i++) {
            e.put(String.valueOf(i), font(i, chars));
        }
        bundle(field(strings, "fontBundle"), e);
        System.out.println("characters: " + chars.length());
    }

    static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    /** The value of a String field of Strings.java. */
    static String field(String src, String name) {
        Matcher m = Pattern.compile("String " + name + " = \"([^\"]*)\"").matcher(src);
        if (!m.find()) throw new IllegalStateException("no field " + name);
        return m.group(1);
    }

    /** '?' first (glyph 0: missing characters and half-width space), the newline (an empty glyph:
     *  wrapped lines begin with it), then ASCII and the Vietnamese letters in both cases. */
    static String charset() {
        StringBuilder sb = new StringBuilder("?\n");
        for (char ch = 33; ch < 127; ch++) if (ch != '?') sb.append(ch);
        sb.append("ÀÁÂÃÈÉÊÌÍÒÓÔÕÙÚÝàáâãèéêìíòóôõùúýĂăĐđĨĩŨũƠơƯư"); // the Vietnamese letters
        for (char ch = '\u1EA0'; ch <= '\u1EF9'; ch++) sb.append(ch);
        return sb.toString();
    }

    /** Writes /res/font/NAME and returns the glyph strip PNG. Glyphs are filled from their unhinted
     *  outlines (hinting drops the small marks), the cell is as tall as the highest mark and the
     *  lowest descender, and the edge alpha is doubled so that one-pixel marks show. */
    static byte[] font(int index, String chars) throws IOException {
        Font f = new Font(Font.SANS_SERIF, FONT_STYLE[index], FONT_SIZE[index]);
        FontRenderContext frc = new FontRenderContext(null, true, true);
        int top = 0;
        int bottom = 0;
        byte[] widths = new byte[chars.length()];
        GlyphVector[] glyphs = new GlyphVector[chars.length()];
        int stripWidth = 1;
        for (int i = 0; i < chars.length(); i++) {
            glyphs[i] = f.createGlyphVector(frc, String.valueOf(chars.charAt(i)));
            widths[i] = (byte) (chars.charAt(i) == '\n' ? 0 : Math.max(1, Math.round(glyphs[i].getGlyphMetrics(0).getAdvance())));
            stripWidth = Math.max(stripWidth, widths[i] + 1);
            Rectangle r = glyphs[i].getPixelBounds(frc, 0, 0);
            if (r.height > 0) {
                top = Math.max(top, -r.y);
                bottom = Math.max(bottom, r.y + r.height);
            }
        }
        int lineHeight = top + bottom;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(OUT, "font/" + FONTS[index])))) {
            out.writeUTF(chars);
            out.write(widths);
            out.writeByte(lineHeight);
        }
        BufferedImage img = new BufferedImage(stripWidth, lineHeight * chars.length(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(FONT_COLOR[index]));
        for (int i = 0; i < chars.length(); i++) {
            g.fill(glyphs[i].getOutline(0, i * lineHeight + top));
        }
        g.dispose();
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < stripWidth; x++) {
                int p = img.getRGB(x, y);
                img.setRGB(x, y, Math.min(255, (p >>> 24) * 2) << 24 | p & 0xFFFFFF);
            }
        }
        return encode(img);
    }

    /** A PNG of one flat ARGB colour (0: fully transparent). */
    static byte[] png(int w, int h, int argb) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) img.setRGB(x, y, argb);
        }
        return encode(img);
    }

    static byte[] encode(BufferedImage img) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }

    /** PackedImageBundle's format: count, then per entry length, XORed name, data length; then
     *  all data in one XORed block. Entry names get ".png" as the loader appends it. */
    static void bundle(String name, Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(head);
        out.writeByte(entries.size());
        for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
            byte[] entryName = xor((entry.getKey() + ".png").getBytes(StandardCharsets.ISO_8859_1));
            if (entry.getValue().length > 0xFFFF) throw new IllegalStateException(entry.getKey() + " too big");
            out.writeByte(entryName.length);
            out.write(entryName);
            out.writeShort(entry.getValue().length);
            data.write(entry.getValue());
        }
        out.write(xor(data.toByteArray()));
        Files.write(new File(OUT, name).toPath(), head.toByteArray());
        System.out.println(name + ": " + entries.keySet() + ", " + head.size() + " bytes");
    }

    static byte[] xor(byte[] b) {
        for (int i = 0; i < b.length; i++) b[i] ^= KEY[i % KEY.length];
        return b;
    }
}
