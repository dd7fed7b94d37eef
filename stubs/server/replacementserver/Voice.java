/*
 * Replacement server (stand-in for the app's remote AI services, not the real service): "speech"
 * from text as a 16 kHz mono 16-bit WAV. Each letter or digit becomes a short tone whose pitch
 * depends on the character; spaces and punctuation become pauses. The speaker name sets the base
 * pitch, the overtone mix (timbre) and the vibrato, so two speakers give different audio.
 */
package replacementserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class Voice {
    private static final int RATE = 16000;

    private Voice() {
    }

    static byte[] speak(String text, String speaker) {
        int h = speaker.toUpperCase(Locale.ROOT).hashCode();
        double base = 110 + Math.floorMod(h, 200);
        double[] overtones = {1, Math.floorMod(h >> 8, 10) / 12.0, Math.floorMod(h >> 14, 10) / 18.0};
        double vibratoRate = 3 + Math.floorMod(h >> 20, 5);
        double level = 0.3 * 32767 / (overtones[0] + overtones[1] + overtones[2]);

        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                double freq = base * Math.pow(2, Math.floorMod(Character.toLowerCase(c), 24) / 12.0);
                tone(pcm, freq, overtones, vibratoRate, level, 0.11);
            } else {
                silence(pcm, ".,!?;:".indexOf(c) >= 0 ? 0.2 : 0.08);
            }
        }
        return wav(pcm.toByteArray());
    }

    private static void tone(ByteArrayOutputStream pcm, double freq, double[] overtones,
                             double vibratoRate, double level, double seconds) {
        int n = (int) (RATE * seconds);
        int attack = RATE / 100;
        int release = RATE / 50;
        double phase = 0;
        for (int i = 0; i < n; i++) {
            double env = Math.min(1, Math.min(i / (double) attack, (n - i) / (double) release));
            double f = freq * (1 + 0.01 * Math.sin(2 * Math.PI * vibratoRate * i / RATE));
            phase += 2 * Math.PI * f / RATE;
            double v = 0;
            for (int k = 0; k < overtones.length; k++) {
                v += overtones[k] * Math.sin((k + 1) * phase);
            }
            sample(pcm, (int) (level * env * v));
        }
    }

    private static void silence(ByteArrayOutputStream pcm, double seconds) {
        for (int i = 0; i < (int) (RATE * seconds); i++) {
            sample(pcm, 0);
        }
    }

    private static void sample(ByteArrayOutputStream pcm, int v) {
        pcm.write(v & 255);
        pcm.write(v >> 8 & 255);
    }

    private static byte[] wav(byte[] pcm) {
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
            .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length).put(pcm);
        return b.array();
    }
}
