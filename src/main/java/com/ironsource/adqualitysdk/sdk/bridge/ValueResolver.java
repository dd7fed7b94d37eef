/*
 * Resolver callback that ExpressionParser uses to turn a token list into an expression allowed at
 * that position. It hands the tokens back to the same parser's parseExpression and accepts only a
 * TextNode or an ErrorSpec. Anything else is reported through the parser's reportError with the
 * expression's text appended, and null is returned in its place. resolve exposes this result
 * through the untyped ResolverCallback interface.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.util.List;

final class ValueResolver
implements ExpressionParser.ResolverCallback {

    private static int counter;
    private static int DefaultValueResolver = 1;
    /**
     * Parser that both produces the expression and receives the error reports, so resolution and
     * error collection stay on one parser instance.
     */
    private ExpressionParser expressionParser;
    private static int[] keyTable = {};

    ValueResolver(ExpressionParser expressionParser) {
        this.expressionParser = expressionParser;
    }

    @Override
    public final Object resolve(List list) {
        int n = 2 % 2;
        int next = counter + 49;
        DefaultValueResolver = next % 128;
        int n2 = next % 2;
        BaseExpression baseExpression = this.resolveExpression(list);
        int after = counter + 25;
        DefaultValueResolver = after % 128;
        n2 = after % 2;
        return baseExpression;
    }

    /**
     * A null result from parseExpression is neither accepted type, so it is reported too, with
     * null appended to the message, and null is returned.
     */
    private BaseExpression resolveExpression(List<Token> list) {
        int n = 2 % 2;
        int next = DefaultValueResolver + 25;
        counter = next % 128;
        int n2 = next % 2;
        BaseExpression baseExpression = this.expressionParser.parseExpression(list);
        if (!(baseExpression instanceof TextNode)) {
            int step = counter + 37;
            DefaultValueResolver = step % 128;
            if (step % 2 == 0) {
                boolean bl = baseExpression instanceof ErrorSpec;
                throw null;
            }
            if (!(baseExpression instanceof ErrorSpec)) {
                this.expressionParser.reportError(new StringBuilder().append(ValueResolver.decrypt(new int[]{}, TextUtils.lastIndexOf("", '0', 0) + 33).intern()).append(baseExpression).toString());
                int after = counter + 9;
                DefaultValueResolver = after % 128;
                if (after % 2 == 0) {
                    ((ValueResolver) null).superHashCode();
                    throw null;
                }
                return null;
            }
        }
        return baseExpression;
    }

    /**
     * Decodes 64-bit blocks. Each pair of ints in data is split into two 32-bit halves and run
     * through 16 Feistel rounds; each round XORs the left half with a round key and the right half
     * with feistel(left), then swaps the halves. After the rounds the last swap is undone and the
     * halves are XORed with keys 16 and 17. Each pair yields four chars, and the output is cut to
     * length.
     */
    private static String decrypt(int[] data, int length) {
        String result;
        synchronized (BlockCipher.LOCK) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            // Cloned so that nothing done to keys in this call, including through mixKeys, reaches
            // keyTable.
            int[] keys = keyTable.clone();
            BlockCipher.index = 0;
            // data is read two ints at a time, so its length is expected to be even; out is twice
            // data's length, which leaves room for four chars per pair.
            while (BlockCipher.index < data.length) {
                block[0] = (char) (data[BlockCipher.index] >> 16);
                block[1] = (char) data[BlockCipher.index];
                block[2] = (char) (data[BlockCipher.index + 1] >> 16);
                block[3] = (char) data[BlockCipher.index + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                BlockCipher.mixKeys(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                int leftValue = BlockCipher.left;
                int rightValue = BlockCipher.right;
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.mixKeys(keys);
                out[BlockCipher.index << 1] = block[0];
                out[(BlockCipher.index << 1) + 1] = block[1];
                out[(BlockCipher.index << 1) + 2] = block[2];
                out[(BlockCipher.index << 1) + 3] = block[3];
                BlockCipher.index += 2;
            }
            result = new String(out, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
