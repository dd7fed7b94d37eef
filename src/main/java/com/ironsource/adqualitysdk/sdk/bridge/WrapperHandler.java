/*
 * Wraps a single expression as a function body. resolve, equals and hashCode all work from that
 * one inner expression, and a missing inner expression gives a null ScriptValue and hash 0.
 * toString joins the inner text with strings from decodeChars. decodeChars builds a string from a
 * slice of a static char table, with optional delta, rotation, reversal and shift steps, all done
 * while holding a shared lock. The static counter and slot fields are shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class WrapperHandler
        extends FunctionBody
{
    private static int counter = 1;
    private static int slot = 0;

    /**
     * May be null; resolve and hashCode both handle that case.
     */
    private BaseExpression inner;


    public WrapperHandler( BaseExpression inner)
    {
        this.inner = inner;
    }

    /**
     * Package-private access to the wrapped expression.
     */
    final BaseExpression getInner()
    {
        boolean booleanValue = ( 2 % 2 ) != 0 ;

        int temp = counter;
        int sum = temp + 49;
        slot = (sum) % 128;
        BaseExpression inner = this.inner;

        slot = (temp + 23) % 128;

        return inner;
    }

    @Override
    public ScriptValue resolve( Callback scope,  EvalContext context)
    {
        boolean booleanValue = ( 2 % 2 ) != 0 ;

        if ( inner != null )
        {
            int lo = counter + 89;
            slot = lo % 128;
            // Passes the caller's scope and context straight to the inner expression, so this node
            // adds no scope of its own.
            ScriptValue value = inner.resolve(scope, context );
            lo = counter + 111;
            slot = (lo) % 128;
            if ((lo % 2 != 0)) {
                throw null;
            }

            return value;
        }
        else
        {
            return new ScriptValue( null );
        }
    }

    @Override
    public String toString()
    {
        boolean b = 2 % 2 != 0;

        int x = slot + 33;
        counter = (x) % 128;
        boolean missing;
        if ((x % 2 == 0))
        {
            BaseExpression inner = this.inner;
            int y = 64 / 0;
            missing = inner == null;
        }
        else
        {
            missing = this.inner == null;
        }
        if ( !missing )
        {
            // With an inner expression, its text is followed by a decoded suffix; without one, a
            // separate decoded text is returned on its own.
            return ( new StringBuilder().append(inner ) ).append(decodeChars("", new int[] {}, false).intern()).toString();
        }
        String text = decodeChars("", new int[] {}, false).intern();
        x = counter + 103;
        slot = x % 128;
        return text;
    }

    @Override
    public boolean equals( Object obj)
    {
        boolean booleanValue = ( 2 % 2 ) != 0 ;

        int temp = slot + 121;
        int mod = temp % 128;
        counter = mod;
        if ( this == obj ) {
            return true;
        }
        if ( obj != null )
        {
            mod += 81;
            slot = mod % 128;
            // An exact class match is required, so a subclass instance never equals a plain
            // WrapperHandler.
            if ( getClass() == obj.getClass() )
            {
                WrapperHandler withInner = ( WrapperHandler ) obj;

                if ( inner != null )
                {
                    return inner.equals( withInner.inner);
                }
                else if ( withInner.inner == null)
                {
                    temp = slot + 81;
                    counter = temp % 128;
                    temp = counter + 57;
                    slot = temp % 128;
                    if ((temp % 2 != 0))
                    {
                        ((WrapperHandler) null).superHashCode();
                        throw null;
                    }
                    return true;
                }
                else
                {
                    temp = counter + 13;
                    slot = (temp) % 128;
                    if ((temp % 2 != 0))
                    {
                        throw null;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        boolean booleanValue = ( 2 % 2 ) != 0 ;

        int x = 3 + slot;
        counter = (x) % 128;
        if ((x % 2 == 0))
        {
            BaseExpression inner = this.inner;
            int y = 71 / 0;
            if ( inner == null ) {
                return 0;
            }
        }
        else
        {
            if ( inner == null)
            {
                return 0;
            }
        }
        // The hash is just the inner expression's hash, which fits equals, since equals compares
        // only inner.
        int intHash = inner.hashCode();
        x = counter + 113;
        slot = x % 128;
        if ((x % 2 != 0))
        {
            throw null;
        }
        return intHash;
    }

    // Decodes an obfuscated string constant from the character table.
    private static String decodeChars(String paramString, int[] paramArrayOfInt, boolean paramBoolean)
    {
        try
        {
            // ISO-8859-1 encodes each char as one byte, so the array holds one flag byte per input
            // char, and it needs at least length entries.
            byte[] arrayOfByte = paramString != null ? paramString.getBytes("ISO-8859-1") : null;
            String result;
            // TableCipherState.index is a shared static field, so every loop that uses it runs
            // under this lock.
            synchronized (TableCipherState.lock)
            {
                // The array holds start, length, shift and rotation in that order; start + length
                // must fit inside charTable or arraycopy throws.
                int start = paramArrayOfInt[0];
                int length = paramArrayOfInt[1];
                int shift = paramArrayOfInt[2];
                int rotation = paramArrayOfInt[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (arrayOfByte != null)
                {
                    char[] decoded = new char[length];
                    TableCipherState.index = 0;
                    char previous = '\0';
                    while (TableCipherState.index < length)
                    {
                        if (arrayOfByte[TableCipherState.index] == 1)
                        {
                            // Each char is doubled, plus 1 when its flag is 1, minus the
                            // previously decoded char: table chars 3 and 5 with flags 1 and 0 give
                            // 3*2+1-0 = 7, then 5*2-7 = 3.
                            decoded[TableCipherState.index] = (char) ((chars[TableCipherState.index] << 1) + 1 - previous);
                        }
                        else
                        {
                            decoded[TableCipherState.index] = (char) ((chars[TableCipherState.index] << 1) - previous);
                        }
                        previous = decoded[TableCipherState.index];
                        TableCipherState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0)
                {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // This rotates left by rotation, which must not exceed length: with length 5
                    // and rotation 2, abcde becomes cdeab.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (paramBoolean)
                {
                    char[] reversed = new char[length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < length)
                    {
                        // Reverses the order after any rotation, so the order of these two steps
                        // matters.
                        reversed[TableCipherState.index] = chars[length - TableCipherState.index - 1];
                        TableCipherState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0)
                {
                    TableCipherState.index = 0;
                    while (TableCipherState.index < length)
                    {
                        // Subtracts paramArrayOfInt[2], which is the same value as shift, from
                        // every char.
                        chars[TableCipherState.index] = (char) (chars[TableCipherState.index] - paramArrayOfInt[2]);
                        TableCipherState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        }
        catch (Throwable thrown)
        {
            // Any failure, such as UnsupportedEncodingException or an index error, leaves as the
            // original throwable instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Generic type erasure makes the cast a no-op at runtime, so the throwable itself is
        // rethrown; the RuntimeException return type lets callers write throw rethrow(...) without
        // declaring checked exceptions.
        throw (T) thrown;
    }

    /**
     * Calls FunctionBody's hashCode instead of the inner-based override in this class.
     */
    private int superHashCode()
    {
        return super.hashCode();
    }

    /**
     * The source table for decodeChars; every start and length it receives must stay within this
     * array.
     */
    private static char[] charTable = {77};
}
