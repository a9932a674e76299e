// Stand-in for the app's backend, which can't be had here: the slider captcha (zw/captcha/get and
// zw/captcha/check, blockPuzzle). get answers a picture with a hole and the piece that fits it
// (PNG, base64), a token and an AES key; check decrypts pointJson {x, y} (AES/ECB, PKCS#5/7
// padding, base64) with that key and passes when x is within 5 px of the hole. A pass is kept in
// table captchaPasses {userId, failType}, which operations that asked for the captcha (code
// 1004001014) look for.
package stub.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static stub.backend.StubState.str;

/**
 * Registers two handlers that share the StubState tables. get stores a "captchas" row with the
 * hole's x, the caller's userId and a key cut or padded to 16 characters. check removes that row
 * before it decrypts, so a later answer with the same token is refused as expired. A passing check
 * adds one "captchaPasses" row, and takePass deletes it, so each pass clears a single operation
 * for a single user.
 */
final class CaptchaPuzzle implements BackendStub.Area {
    /** The code an operation answers when it wants the slider captcha first. */
    static final int NEEDS_CAPTCHA = 1004001014;
    static final int W = 310, H = 155, PIECE = 47, TOLERANCE = 5;
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(BackendStub stub) {
        StubState st = stub.state;
        stub.post("app-api/zw/captcha/get", false, req -> {
            int hole = PIECE + random.nextInt(W - 2 * PIECE);
            String key = st.newId("k") + Long.toHexString(random.nextLong());
            key = (key + "0000000000000000").substring(0, 16);
            JsonObject c = new JsonObject();
            c.addProperty("token", st.newId("cap-"));
            c.addProperty("secretKey", key);
            c.addProperty("x", hole);
            StubState.Session who = st.session(req.token()); // blank before log-in
            c.addProperty("userId", who == null ? "" : who.userId());
            st.table("captchas").add(c);
            JsonObject b = new JsonObject();
            b.addProperty("token", str(c, "token"));
            b.addProperty("secretKey", key);
            b.addProperty("originalImageBase64", png(picture(hole)));
            b.addProperty("jigsawImageBase64", png(piece()));
            return b;
        });
        stub.post("app-api/zw/captcha/check", false, req -> {
            JsonObject c = st.find("captchas", "token", req.need("token"));
            if (c == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "the puzzle has expired");
            st.table("captchas").remove(c); // one try per puzzle
            double x;
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(str(c, "secretKey").getBytes(StandardCharsets.UTF_8), "AES"));
                String point = new String(cipher.doFinal(Base64.getMimeDecoder().decode(req.need("pointJson"))), StandardCharsets.UTF_8);
                x = JsonParser.parseString(point).getAsJsonObject().get("x").getAsDouble();
            } catch (Exception e) {
                throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "unreadable point");
            }
            if (Math.abs(x - c.get("x").getAsDouble()) > TOLERANCE) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "the piece is not in place");
            JsonObject pass = new JsonObject();
            pass.addProperty("userId", str(c, "userId"));
            pass.addProperty("failType", req.str("failType"));
            st.table("captchaPasses").add(pass);
            JsonObject b = new JsonObject();
            b.addProperty("token", str(c, "token"));
            b.addProperty("result", true);
            return b;
        });
    }

    /** Uses up a pass of this user for this operation; true if there was one. */
    static boolean takePass(StubState st, String userId, String failType) {
        for (JsonObject p : st.table("captchaPasses")) {
            if (userId.equals(str(p, "userId")) && failType.equals(str(p, "failType"))) {
                st.table("captchaPasses").remove(p);
                return true;
            }
        }
        return false;
    }

    private static BufferedImage picture(int hole) {
        BufferedImage img = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                boolean inHole = x >= hole && x < hole + PIECE && y >= 54 && y < 54 + PIECE;
                img.setRGB(x, y, inHole ? Color.DARK_GRAY.getRGB() : new Color(80 + x * 150 / W, 140, 200 - y / 2).getRGB());
            }
        }
        return img;
    }

    private static BufferedImage piece() {
        BufferedImage img = new BufferedImage(PIECE, H, BufferedImage.TYPE_INT_ARGB);
        for (int y = 54; y < 54 + PIECE; y++) for (int x = 0; x < PIECE; x++) img.setRGB(x, y, Color.ORANGE.getRGB());
        return img;
    }

    private static String png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
