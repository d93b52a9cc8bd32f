/*
 * Answers the two Face++ calls and makes thumbnails and size icons with plain java.awt pixel code
 * instead of the service's trained models: beautify is a box blur plus a lift toward white, and
 * segment clears background that touches the border, so results on real photos differ from what
 * Face++ returns.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/** Stand-in for the Face++ beautify and body-segment calls, and the server's image work, on java.awt. */
final class FacePlus {
    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    /** Fills out with the Face++ reply and returns its HTTP status. */
    static int answer(Map<String, String> fields, byte[] file, boolean segment, JSONObject out) throws Exception {
        long t0 = System.currentTimeMillis();
        if (!StubServer.FACE_KEY.equals(fields.get("api_key")) || !StubServer.FACE_SECRET.equals(fields.get("api_secret"))) {
            out.put("error_message", "AUTHENTICATION_ERROR");
            return 401;
        }
        // Face++ also accepts the picture as image_url or image_base64, but this stub reads only
        // the uploaded image_file, so such requests get MISSING_ARGUMENTS.
        BufferedImage img = file == null ? null : ImageIO.read(new ByteArrayInputStream(file));
        if (img == null) {
            out.put("error_message", file == null ? "MISSING_ARGUMENTS: image_file" : "IMAGE_ERROR_UNSUPPORTED_FORMAT: image_file");
            return 400;
        }
        out.put("request_id", t0 + "," + UUID.randomUUID());
        if (segment) {
            BufferedImage[] cut = segment(img);
            out.put("image_id", Integer.toHexString(java.util.Arrays.hashCode(file)));
            out.put("result", base64(cut[1], "png"));
            out.put("body_image", base64(cut[0], "png"));
        } else {
            out.put("result", base64(beautify(img, num(fields.get("whitening")), num(fields.get("smoothing"))), "jpg"));
        }
        out.put("time_used", System.currentTimeMillis() - t0);
        return 200;
    }

    /** Box blur of radius smoothing/50, then every channel lifted whitening/250 of the way to white. */
    static BufferedImage beautify(BufferedImage src, int whitening, int smoothing) {
        int w = src.getWidth(), h = src.getHeight(), r = Math.round(smoothing / 50f);
        int[] in = src.getRGB(0, 0, w, h, null, 0, w), px = new int[w * h];
        float lift = whitening / 250f;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int[] sum = new int[3];
                int n = 0;
                for (int yy = Math.max(0, y - r); yy <= Math.min(h - 1, y + r); yy++) {
                    for (int xx = Math.max(0, x - r); xx <= Math.min(w - 1, x + r); xx++, n++) {
                        int c = in[yy * w + xx];
                        sum[0] += c >> 16 & 255;
                        sum[1] += c >> 8 & 255;
                        sum[2] += c & 255;
                    }
                }
                int rgb = 0;
                for (int k = 0; k < 3; k++) {
                    int v = sum[k] / n;
                    rgb = rgb << 8 | Math.min(255, Math.round(v + (255 - v) * lift));
                }
                px[y * w + x] = rgb;
            }
        }
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        out.setRGB(0, 0, w, h, px, 0, w);
        return out;
    }

    /**
     * The background is the most frequent border colour; pixels close to it and joined to the border
     * become transparent. Returns {RGBA body image, grayscale mask}.
     */
    static BufferedImage[] segment(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = src.getRGB(0, 0, w, h, null, 0, w);
        Map<Integer, Integer> counts = new HashMap<>();
        int bg = 0, best = 0;
        for (int i = 0; i < w * h; i++) {
            int x = i % w, y = i / w;
            if (x != 0 && y != 0 && x != w - 1 && y != h - 1) continue;
            int key = px[i] & 0xF0F0F0, n = counts.merge(key, 1, Integer::sum);
            if (n > best) {
                best = n;
                bg = px[i];
            }
        }
        boolean[] clear = new boolean[w * h];
        int[] stack = new int[w * h];
        int top = 0;
        for (int i = 0; i < w * h; i++) {
            int x = i % w, y = i / w;
            if ((x == 0 || y == 0 || x == w - 1 || y == h - 1) && near(px[i], bg) && !clear[i]) {
                clear[i] = true;
                stack[top++] = i;
            }
        }
        while (top > 0) {
            int i = stack[--top], x = i % w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, i - w, i + w};
            for (int j : next) {
                if (j >= 0 && j < w * h && !clear[j] && near(px[j], bg)) {
                    clear[j] = true;
                    stack[top++] = j;
                }
            }
        }
        BufferedImage body = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        BufferedImage mask = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
        for (int i = 0; i < w * h; i++) {
            body.setRGB(i % w, i / w, clear[i] ? 0 : 0xFF000000 | px[i]);
            mask.setRGB(i % w, i / w, clear[i] ? 0xFF000000 : 0xFFFFFFFF);
        }
        return new BufferedImage[]{body, mask};
    }

    private static boolean near(int a, int b) {
        int d = 0;
        for (int s = 0; s <= 16; s += 8) d += Math.abs((a >> s & 255) - (b >> s & 255));
        return d < 60;
    }

    /** A JPEG at most 240 px wide, or null when the bytes are no image. */
    static byte[] thumbnail(byte[] image) {
        try {
            BufferedImage src = ImageIO.read(new ByteArrayInputStream(image));
            if (src == null) return null;
            int w = Math.min(240, src.getWidth()), h = Math.max(1, src.getHeight() * w / src.getWidth());
            BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(src, 0, 0, w, h, null);
            g.dispose();
            return bytes(out, "jpg");
        } catch (Exception e) {
            return null;
        }
    }

    /** A blue frame with the proportions of a photo size. */
    static byte[] sizeIcon(int width, int height) {
        BufferedImage img = new BufferedImage(width / 5, height / 5, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x3D7EDB));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0xA8D8FF));
        g.fillRect(4, 4, img.getWidth() - 8, img.getHeight() - 8);
        g.dispose();
        return bytes(img, "png");
    }

    private static String base64(BufferedImage img, String format) {
        return Base64.getEncoder().encodeToString(bytes(img, format));
    }

    private static byte[] bytes(BufferedImage img, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, format, out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int num(String s) {
        try {
            return Math.max(0, Math.min(100, Integer.parseInt(s.trim())));
        } catch (Exception e) {
            return 0;
        }
    }
}
