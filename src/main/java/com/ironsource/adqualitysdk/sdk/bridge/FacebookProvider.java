/*
 * Supplies the SdkProvider answers for a second ad SDK: a name, an alias, a config pair, a
 * priority-based settings descriptor and the Class object of AdSettings. Every string comes from
 * decodeString, whose second argument is the length of the result; it is computed from a constant
 * plus a framework call and then interned. decodeString runs a fixed 16-round pair cipher keyed by
 * the four static masks, holding a shared lock while it works. The static counter and slot fields
 * are shared by all callers and rewritten on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.facebook.ads.AdSettings;

public final class FacebookProvider implements SdkProvider
{
  private static int counter = 1;

  private static int slot = 0;

  /**
   * These four masks are the fixed key of the rounds in decodeString; changing any one changes
   * every string this class returns.
   */
  private static char keyMaskA = '\uc1c9';
  private static char keyMaskB = '\ufc04';
  private static char keyMaskC = '\u4dab';
  private static char keyMaskD = '\uc9d3';

  public FacebookProvider() {}

  @Override
  public final String getName()
  {
    int counterValue = slot + 49;
    counter = counterValue % 128;
    boolean isOdd = !(counterValue % 2 == 0);

    int indexUsed;

    if (!isOdd)
    {
      indexUsed = 72 >>> TextUtils.indexOf("", '\020', 1);
    }
    else
    {
      indexUsed = 26 - TextUtils.indexOf("", '0', 0);
    }


    String localString = decodeString("", indexUsed).intern();
    int stringLength = slot + 51;
    counter = stringLength % 128;
    boolean stringBool = stringLength % 2 != 0;


    return localString;
  }

  @Override
  public final Class getSdkClass()
  {
    int workValue = counter + 5;

    slot = workValue % 128;
    boolean evenValue = !(workValue % 2 == 0);
    Class var3 =  AdSettings.class;

    int number = slot + 81;
    counter = number % 128;
    boolean divisionValue = number % 0x2 != 0x00;

    return var3;
  }

  @Override
  public final AdRequestSpec.Pair2 getConfig()
  {
    // Drawable.resolveOpacity returns its first argument when both are equal, so the first string
    // is 19 chars long; the second is 3 plus a delay shifted right by 16.
    AdRequestSpec.Pair2 myObject = new AdRequestSpec.Pair2(decodeString("", 19 + Drawable.resolveOpacity(0, 0)).
            intern(), decodeString("", 3 + (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern() );

    int containerNumber = counter + 63;
    slot = containerNumber % 128;
    boolean booleanValue = containerNumber % 0x002 != 0x000000002;

    return myObject;
  }

  @Override
  public final AdData getSettings()
  {
    // Addition binds before the shift, and Process.getThreadPriority returns -20 to 19, so (p +
    // 20) >> 6 is 0 and the length is 8; for example priority 10 gives 30 >> 6 = 0.
    PriorityDescriptor priorityDescriptor = new PriorityDescriptor(decodeString("", 8 + (android.os
            .  Process.getThreadPriority(0) + 20 >> 6)).intern()
    );

    int containerNumber = slot + 31;
    counter = containerNumber % 128;
    boolean booleanValue = containerNumber % 2 != 0;

    return priorityDescriptor;
  }

  @Override
  public final String getAlias()
  {
    int containerNumber = counter + 119;
    slot = containerNumber % 128;
    boolean booleanValue = containerNumber % 2 == 0 ? true : false;
    String alias = decodeString("", 8 + (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();

    containerNumber = counter+49;
    slot = containerNumber % 128;
    booleanValue = containerNumber % 0x002 == 0x000000000;

    return alias;
  }

  // Decodes an obfuscated string constant with a 16-round block cipher over character pairs.
  private static String decodeString(String paramString, int paramInt)
  {
    char[] arrayOfChar1 = (char[]) null;

    if (paramString != null) {
        arrayOfChar1 = paramString.toCharArray();
    }

    char[] arrayOfChar2 = arrayOfChar1;
    // BlockCipherState.index is a shared static field, so it may only be advanced while this lock
    // is held.
    synchronized (com.ironsource.adqualitysdk.sdk.bridge.BlockCipherState.lock) {
        arrayOfChar1 = new char[arrayOfChar2.length];
        com.ironsource.adqualitysdk.sdk.bridge.BlockCipherState.index = 0;

        char[] block = new char[2];
        // Input is consumed two chars at a time, so its length must be even; an odd length makes
        // index + 1 read past the end and throw ArrayIndexOutOfBoundsException.
        while (com.ironsource.adqualitysdk.sdk.bridge.BlockCipherState.index < arrayOfChar2.length) {
          block[0] = arrayOfChar2[com.ironsource.adqualitysdk.sdk.bridge.BlockCipherState.index];
          block[1] = arrayOfChar2[com.ironsource.adqualitysdk.sdk.bridge.BlockCipherState.index + 1];

          // roundSum starts at 58224 and falls by 40503 each round in int arithmetic: 58224, then
          // 17721, then -22782, so it is negative from the third round on.
          int roundSum = 58224;
          int i = 0;

          while (i < 16) {
            char first = block[0];
            // Each round rewrites the second char from the first, then the first from the new
            // second, so this order must be kept; addition binds before XOR, and the char casts
            // keep only the low 16 bits.
            char second = (char) (block[1]
                    - ((first + roundSum)
                    ^ (first << 4) + keyMaskA
                    ^ (first >>> 5) + keyMaskB));
            block[1] = second;

            int mixed = (second + roundSum) ^ (second << 4) + keyMaskD;
            block[0] = (char) (first
                    - ((second >>> 5) + keyMaskC ^ mixed));

            roundSum -= 40503;
            ++i;
          }

          arrayOfChar1[com.ironsource.adqualitysdk.sdk.bridge.BlockCipherState.index]     = block[0];
          arrayOfChar1[com.ironsource.adqualitysdk.sdk.bridge.BlockCipherState.index + 1] = block[1];
          com.ironsource.adqualitysdk.sdk.bridge.BlockCipherState.index += 2;
        }

        // paramInt is the length of the returned string, counted from the start of the output; it
        // must not exceed the input length, which lets an even-length input yield a shorter or
        // odd-length string.
        return new String(arrayOfChar1, 0, paramInt);
    }
  }
}
