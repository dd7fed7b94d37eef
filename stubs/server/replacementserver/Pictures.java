/*
 * Replacement server (stand-in for the app's remote AI services, not the real service): the image
 * work, done with plain java.awt (headless) on the photos it is sent. Align = centre square crop
 * scaled to a fixed size; baby = per-pixel blend by the father's influence; age = fade, sepia,
 * greying hair, lines and grain growing with age; gender = cool/stubble vs warm/smooth/blush
 * re-tint; celebrity = nearest of five drawn placeholder faces by thumbnail distance; art = shapes
 * and colours seeded by the prompt's words; faceswap = the source's centre oval pasted into the
 * template's face area.
 */
package replacementserver;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.QuadCurve2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import javax.imageio.ImageIO;

final class Pictures {
    private Pictures() {
    }

    /** One placeholder reference face for the look-alike search (drawn, not a real person). */
    static final class Celeb {
        final String name;
        final String file;
        final BufferedImage face;
        final double[] features;

        Celeb(String name, String file, BufferedImage face) {
            this.name = name;
            this.file = file;
            this.face = face;
            this.features = Pictures.features(face);
        }
    }

    // ---- decoding, encoding, helpers ----

    static BufferedImage decode(byte[] data) throws ReplacementServer.Refusal {
        if (data == null || data.length == 0) {
            throw new ReplacementServer.Refusal("no image");
        }
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException | RuntimeException e) {
            img = null;
        }
        if (img == null || img.getWidth() < 8 || img.getHeight() < 8) {
            throw new ReplacementServer.Refusal("image could not be decoded");
        }
        return scaled(img, img.getWidth(), img.getHeight(), 0, 0, img.getWidth(), img.getHeight());
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Draws the region (sx, sy, sw, sh) of src into a new w x h RGB image. */
    private static BufferedImage scaled(BufferedImage src, int w, int h, int sx, int sy, int sw, int sh) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setColor(Color.WHITE); // transparent areas become white
        g.fillRect(0, 0, w, h);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.drawImage(src, 0, 0, w, h, sx, sy, sx + sw, sy + sh, null);
        g.dispose();
        return out;
    }

    private static Graphics2D smooth(BufferedImage img) {
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        return g;
    }

    private static int clamp(double v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) Math.round(v);
    }

    private static int rgb(double r, double g, double b) {
        return (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    // ---- baby ----

    static BufferedImage align(BufferedImage img, int size) {
        int side = Math.min(img.getWidth(), img.getHeight());
        return scaled(img, size, size, (img.getWidth() - side) / 2, (img.getHeight() - side) / 2, side, side);
    }

    static BufferedImage blend(BufferedImage father, BufferedImage mother, float fatherInfluence) {
        int w = Math.min(father.getWidth(), mother.getWidth());
        int h = Math.min(father.getHeight(), mother.getHeight());
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        double f = fatherInfluence;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = father.getRGB(x, y);
                int b = mother.getRGB(x, y);
                out.setRGB(x, y, rgb(f * (a >> 16 & 255) + (1 - f) * (b >> 16 & 255),
                    f * (a >> 8 & 255) + (1 - f) * (b >> 8 & 255), f * (a & 255) + (1 - f) * (b & 255)));
            }
        }
        return out;
    }

    // ---- old effect ----

    static BufferedImage age(BufferedImage src, int age) {
        double t = Math.max(0.05, Math.min(1.0, age / 100.0));
        int w = src.getWidth();
        int h = src.getHeight();
        Random grain = new Random(31L * age + w * 7919L + h);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            double hair = y < 0.22 * h ? 0.6 * t * (1 - y / (0.22 * h)) : 0;
            for (int x = 0; x < w; x++) {
                int p = src.getRGB(x, y);
                double r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
                double grey = 0.299 * r + 0.587 * g + 0.114 * b;
                double sr = (0.393 * r + 0.769 * g + 0.189 * b + grey) / 2;
                double sg = (0.349 * r + 0.686 * g + 0.168 * b + grey) / 2;
                double sb = (0.272 * r + 0.534 * g + 0.131 * b + grey) / 2;
                double k = 0.85 * t;
                double n = grain.nextGaussian() * 22 * t;
                r = (r + k * (sr - r)) * (1 - 0.15 * t) + 20 * t + n;
                g = (g + k * (sg - g)) * (1 - 0.15 * t) + 20 * t + n;
                b = (b + k * (sb - b)) * (1 - 0.15 * t) + 20 * t + n;
                out.setRGB(x, y, rgb(r + hair * (205 - r), g + hair * (205 - g), b + hair * (205 - b)));
            }
        }
        Graphics2D g = smooth(out);
        g.setColor(new Color(70, 45, 30, (int) (40 + 110 * t)));
        g.setStroke(new BasicStroke(Math.max(1f, w / 220f)));
        int lines = 2 + age / 12;
        for (int i = 0; i < lines; i++) { // forehead lines
            double y = h * (0.24 + 0.13 * i / lines);
            g.draw(new QuadCurve2D.Double(w * 0.32, y, w * 0.5, y - h * 0.02, w * 0.68, y));
        }
        for (int i = 0; i < lines / 2; i++) { // crow's feet and smile lines
            double dy = h * 0.015 * i;
            g.drawLine((int) (w * 0.22), (int) (h * 0.44 + dy), (int) (w * 0.28), (int) (h * 0.45 + dy / 2));
            g.drawLine((int) (w * 0.78), (int) (h * 0.44 + dy), (int) (w * 0.72), (int) (h * 0.45 + dy / 2));
        }
        g.draw(new QuadCurve2D.Double(w * 0.38, h * 0.56, w * 0.34, h * 0.64, w * 0.39, h * 0.72));
        g.draw(new QuadCurve2D.Double(w * 0.62, h * 0.56, w * 0.66, h * 0.64, w * 0.61, h * 0.72));
        g.dispose();
        return out;
    }

    // ---- gender ----

    static BufferedImage gender(BufferedImage src, boolean toMale) {
        int w = src.getWidth();
        int h = src.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Random stubble = new Random(w * 131L + h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double r, g, b;
                if (toMale) { // cooler, harder contrast, stubble on the lower face
                    int p = src.getRGB(x, y);
                    r = 128 + 1.18 * ((p >> 16 & 255) * 0.90 - 128);
                    g = 128 + 1.18 * ((p >> 8 & 255) * 0.97 - 128);
                    b = 128 + 1.18 * ((p & 255) * 1.10 + 6 - 128);
                    double jx = (x - w / 2.0) / (0.22 * w), jy = (y - 0.76 * h) / (0.13 * h);
                    boolean jaw = y > 0.66 * h && jx * jx + jy * jy < 1;
                    if (jaw && stubble.nextDouble() < 0.4) {
                        double dark = 0.55 + 0.2 * stubble.nextDouble();
                        r *= dark;
                        g *= dark;
                        b *= dark;
                    }
                } else { // softened (3x3 mean), warmer and brighter
                    double[] m = mean3(src, x, y);
                    r = m[0] * 1.08 + 14;
                    g = m[1] * 1.00 + 8;
                    b = m[2] * 1.04 + 12;
                }
                out.setRGB(x, y, rgb(r, g, b));
            }
        }
        if (!toMale) { // blush and lip tint
            Graphics2D g = smooth(out);
            g.setColor(new Color(235, 90, 120, 70));
            g.fill(new Ellipse2D.Double(w * 0.25, h * 0.54, w * 0.16, h * 0.09));
            g.fill(new Ellipse2D.Double(w * 0.59, h * 0.54, w * 0.16, h * 0.09));
            g.setColor(new Color(200, 30, 70, 80));
            g.fill(new Ellipse2D.Double(w * 0.43, h * 0.7, w * 0.14, h * 0.05));
            g.dispose();
        }
        return out;
    }

    private static double[] mean3(BufferedImage img, int x, int y) {
        double[] m = new double[3];
        int n = 0;
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                int xx = x + dx, yy = y + dy;
                if (xx >= 0 && yy >= 0 && xx < img.getWidth() && yy < img.getHeight()) {
                    int p = img.getRGB(xx, yy);
                    m[0] += p >> 16 & 255;
                    m[1] += p >> 8 & 255;
                    m[2] += p & 255;
                    n++;
                }
            }
        }
        m[0] /= n;
        m[1] /= n;
        m[2] /= n;
        return m;
    }

    // ---- celebrity look-alike ----

    /** Five drawn placeholder faces with made-up names: background, skin, hair, long hair. */
    static List<Celeb> celebs() {
        int[][] looks = {
            {0x466EB4, 0xF1C2A0, 0x3C281E, 0}, {0xC8505A, 0xC68660, 0x141414, 1},
            {0x5AA05A, 0xFFDCBE, 0xE6C85A, 1}, {0xF0C850, 0x8C5A3C, 0x281E1E, 0},
            {0x785AAA, 0xE0AC82, 0xB45028, 1},
        };
        List<Celeb> list = new ArrayList<>();
        for (int i = 0; i < looks.length; i++) {
            char letter = (char) ('A' + i);
            list.add(new Celeb("Celebrity " + letter, "celeb-" + Character.toLowerCase(letter) + ".png",
                drawFace(256, new Color(looks[i][0]), new Color(looks[i][1]), new Color(looks[i][2]),
                    looks[i][3] == 1)));
        }
        return list;
    }

    private static BufferedImage drawFace(int s, Color bg, Color skin, Color hair, boolean longHair) {
        BufferedImage img = new BufferedImage(s, s, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = smooth(img);
        g.setColor(bg);
        g.fillRect(0, 0, s, s);
        g.setColor(hair);
        g.fillOval(s * 22 / 100, s * 10 / 100, s * 56 / 100, s * 50 / 100);
        if (longHair) {
            g.fillRect(s * 22 / 100, s * 35 / 100, s * 56 / 100, s * 55 / 100);
        }
        g.setColor(skin);
        g.fillOval(s * 27 / 100, s * 20 / 100, s * 46 / 100, s * 62 / 100);
        g.fillRect(s * 42 / 100, s * 78 / 100, s * 16 / 100, s * 22 / 100);
        g.setColor(Color.WHITE);
        g.fillOval(s * 36 / 100, s * 42 / 100, s * 10 / 100, s * 6 / 100);
        g.fillOval(s * 54 / 100, s * 42 / 100, s * 10 / 100, s * 6 / 100);
        g.setColor(hair.darker());
        g.fillOval(s * 39 / 100, s * 43 / 100, s * 4 / 100, s * 4 / 100);
        g.fillOval(s * 57 / 100, s * 43 / 100, s * 4 / 100, s * 4 / 100);
        g.setColor(skin.darker());
        g.setStroke(new BasicStroke(s / 100f));
        g.drawLine(s / 2, s * 50 / 100, s * 48 / 100, s * 60 / 100);
        g.setColor(new Color(160, 60, 60));
        g.drawArc(s * 42 / 100, s * 62 / 100, s * 16 / 100, s * 8 / 100, 200, 140);
        g.dispose();
        return img;
    }

    /** A 16x16 RGB thumbnail of the centre square, values 0..1. */
    static double[] features(BufferedImage img) {
        BufferedImage t = align(img, 16);
        double[] f = new double[16 * 16 * 3];
        for (int i = 0; i < 256; i++) {
            int p = t.getRGB(i % 16, i / 16);
            f[3 * i] = (p >> 16 & 255) / 255.0;
            f[3 * i + 1] = (p >> 8 & 255) / 255.0;
            f[3 * i + 2] = (p & 255) / 255.0;
        }
        return f;
    }

    /** Root-mean-square difference of two feature vectors, 0 (same) .. 1. */
    static double distance(double[] a, double[] b) {
        double sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += (a[i] - b[i]) * (a[i] - b[i]);
        }
        return Math.sqrt(sum / a.length);
    }

    // ---- AI art ----

    /** Draws the prompt: colours and shapes seeded by its words; variant n gives the n-th take. */
    static BufferedImage art(String prompt, int variant) {
        List<String> words = new ArrayList<>();
        for (String w : prompt.split("[^\\p{L}\\p{N}]+")) {
            if (!w.isEmpty() && words.size() < 60) {
                words.add(w);
            }
        }
        if (words.isEmpty()) {
            words.add(prompt);
        }
        long seed = variant * 0x9E3779B97F4A7C15L;
        for (String w : words) {
            seed = seed * 31 + w.hashCode();
        }
        Random r = new Random(seed);
        int s = 512;
        BufferedImage img = new BufferedImage(s, s, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = smooth(img);
        g.setPaint(new GradientPaint(0, 0, wordColor(words.get(0), variant, 0.35f),
            s, s, wordColor(words.get(words.size() - 1), variant + 1, 0.8f)));
        g.fillRect(0, 0, s, s);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
        for (String w : words) {
            g.setColor(wordColor(w, variant, 0.9f));
            int size = 30 + r.nextInt(150);
            int x = r.nextInt(s) - size / 2;
            int y = r.nextInt(s) - size / 2;
            switch (Math.floorMod(w.hashCode(), 4)) {
                case 0: g.fillOval(x, y, size, size); break;
                case 1: g.fillRect(x, y, size, size * 2 / 3); break;
                case 2: g.fillPolygon(new int[] {x, x + size, x + size / 2}, new int[] {y + size, y + size, y}, 3); break;
                default: g.fillPolygon(star(x + size / 2, y + size / 2, size / 2, 5 + w.length() % 4)); break;
            }
        }
        g.dispose();
        return img;
    }

    private static Color wordColor(String word, int variant, float brightness) {
        int h = word.hashCode();
        float hue = (Math.floorMod(h, 360) + 37 * variant) / 360f;
        return Color.getHSBColor(hue, 0.45f + Math.floorMod(h >> 9, 50) / 100f, brightness);
    }

    private static Polygon star(int cx, int cy, int radius, int points) {
        Polygon p = new Polygon();
        for (int i = 0; i < points * 2; i++) {
            double a = Math.PI * i / points;
            double rad = i % 2 == 0 ? radius : radius * 0.45;
            p.addPoint(cx + (int) (rad * Math.sin(a)), cy - (int) (rad * Math.cos(a)));
        }
        return p;
    }

    // ---- career / character faceswap ----

    /** Pastes the source photo's centre oval into the template's face area (feathered, colour-matched). */
    static BufferedImage swap(BufferedImage target, BufferedImage source) {
        double shrink = Math.min(1.0, 1024.0 / Math.max(target.getWidth(), target.getHeight()));
        int w = (int) (target.getWidth() * shrink);
        int h = (int) (target.getHeight() * shrink);
        BufferedImage out = scaled(target, w, h, 0, 0, target.getWidth(), target.getHeight());
        int ow = (int) (Math.min(w, h) * 0.36);
        int oh = (int) (ow * 1.3);
        int left = w / 2 - ow / 2;
        int top = (int) (h * 0.36) - oh / 2;
        top = Math.max(0, Math.min(top, h - oh));
        // Source: the centre region with the same aspect as the oval.
        int sh = (int) Math.min(source.getHeight() * 0.66, source.getWidth() * 0.5 * 1.3);
        int sw = (int) (sh / 1.3);
        BufferedImage face = scaled(source, ow, oh, (source.getWidth() - sw) / 2,
            (int) (source.getHeight() * 0.48) - sh / 2, sw, sh);
        double[] shift = new double[3];
        double[] fm = mean(face, 0, 0, ow, oh);
        double[] tm = mean(out, left, top, ow, oh);
        for (int c = 0; c < 3; c++) {
            shift[c] = 0.5 * (tm[c] - fm[c]);
        }
        for (int y = 0; y < oh; y++) {
            for (int x = 0; x < ow; x++) {
                double dx = (x - ow / 2.0) / (ow / 2.0);
                double dy = (y - oh / 2.0) / (oh / 2.0);
                double d = dx * dx + dy * dy;
                double a = d < 0.7 ? 1 : d > 1 ? 0 : (1 - d) / 0.3;
                if (a <= 0) {
                    continue;
                }
                int p = face.getRGB(x, y);
                int q = out.getRGB(left + x, top + y);
                double r = (p >> 16 & 255) + shift[0], g = (p >> 8 & 255) + shift[1], b = (p & 255) + shift[2];
                out.setRGB(left + x, top + y, rgb(a * r + (1 - a) * (q >> 16 & 255),
                    a * g + (1 - a) * (q >> 8 & 255), a * b + (1 - a) * (q & 255)));
            }
        }
        return out;
    }

    private static double[] mean(BufferedImage img, int x0, int y0, int w, int h) {
        double[] m = new double[3];
        for (int y = y0; y < y0 + h; y++) {
            for (int x = x0; x < x0 + w; x++) {
                int p = img.getRGB(x, y);
                m[0] += p >> 16 & 255;
                m[1] += p >> 8 & 255;
                m[2] += p & 255;
            }
        }
        for (int c = 0; c < 3; c++) {
            m[c] /= (double) w * h;
        }
        return m;
    }
}
