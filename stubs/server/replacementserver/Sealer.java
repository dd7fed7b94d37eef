/*
 * Replacement server (stand-in for the app's remote AI services, not the real service): the reply
 * encoding. seal() does exactly what DecryptInterceptor + AESDecryptor undo: [one arbitrary
 * character] + 16-character ASCII IV + Base64 of AES/CBC/NoPadding(key bytes, IV bytes) of the
 * JSON padded with spaces to a multiple of 16 (AESDecryptor trims them). The faceswap reply
 * (ask_api) has no leading character, since the career/character code decrypts it directly.
 */
package replacementserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Sealer {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String PRINTABLE =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private Sealer() {
    }

    /** Random letters and digits: keys, IVs and the leading character. */
    static String randomText(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(PRINTABLE.charAt(RANDOM.nextInt(PRINTABLE.length())));
        }
        return sb.toString();
    }

    /** A fresh id for a stored result (12 lowercase hex digits). */
    static String newId() {
        return String.format("%012x", RANDOM.nextLong() & 0xffffffffffffL);
    }

    static String seal(String json, String key, boolean leadingChar) {
        byte[] plain = json.getBytes(StandardCharsets.US_ASCII);
        byte[] padded = Arrays.copyOf(plain, Math.max(16, (plain.length + 15) / 16 * 16));
        Arrays.fill(padded, plain.length, padded.length, (byte) ' ');
        String iv = randomText(16);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.US_ASCII)));
            String sealed = iv + Base64.getEncoder().encodeToString(cipher.doFinal(padded));
            return leadingChar ? randomText(1) + sealed : sealed;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Minimal JSON writer (maps, strings, numbers, booleans, null), ASCII-only output. */
    static String json(Object value) {
        StringBuilder sb = new StringBuilder();
        write(sb, value);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object value) {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof Number || value instanceof Boolean) {
            sb.append(value);
        } else if (value instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                sb.append(first ? "" : ",");
                first = false;
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else {
            sb.append('"');
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20 || c > 0x7e) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        }
    }
}
