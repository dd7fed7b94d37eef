/*
 * Turns a scripted command's argument list into a task and schedules it through ThreadUtils, with
 * each execute method choosing a different scheduling call (main thread, worker thread, off the
 * main thread, or delayed). createHandler either reuses a RunnableTask passed first or wraps a
 * CustomFunction and its trailing arguments in a FunctionTask bound to the evaluation context and
 * callback. getLongArg supplies the numeric second argument for the worker-thread posts. The
 * execute methods return null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class CommandHandlers extends BaseCommand {

    // Key used by decryptString.
    private static long cipherKey = 2861468976792730L;
    // Branch counters that pick between the alternative paths below.
    private static int flowIndex;
    private static int flowState = 1;

    /**
     * The number passed to postToWorkerThread comes from getLongArg, so [fn, 500] passes 500 and
     * [fn] passes 0.
     */
    public final Object executeDebug(EvalContext evalContext, List<Object> list, Callback callback) {
        int branch = flowIndex + 115;
        flowState = branch % 128;
        ThreadUtils.postToWorkerThread(createHandler(evalContext, list, callback), getLongArg(list));
        int nextBranch = flowIndex + 105;
        flowState = nextBranch % 128;
        return null;
    }

    public final Object executeError(EvalContext evalContext, List<Object> list, Callback callback) {
        int branch = flowIndex + 57;
        flowState = branch % 128;
        ThreadUtils.runOnMainThread(createHandler(evalContext, list, callback));
        int nextBranch = flowIndex + 85;
        flowState = nextBranch % 128;
        if (nextBranch % 2 == 0) {
            int fault = 75 / 0;
        }
        return null;
    }

    public final Object executeInfo(EvalContext evalContext, List<Object> list, Callback callback) {
        int branch = flowIndex + 11;
        flowState = branch % 128;
        ThreadUtils.postToMainThread(createHandler(evalContext, list, callback));
        int nextBranch = flowIndex + 7;
        flowState = nextBranch % 128;
        if (nextBranch % 2 == 0) {
            int fault = 96 / 0;
        }
        return null;
    }

    public final Object executeLog(EvalContext evalContext, List<Object> list, Callback callback) {
        int branch = flowIndex + 27;
        flowState = branch % 128;
        if (branch % 2 == 0) {
            ThreadUtils.runOffMainThread(createHandler(evalContext, list, callback));
            ((CommandHandlers) null).superHashCode();
            throw null;
        }
        ThreadUtils.runOffMainThread(createHandler(evalContext, list, callback));
        return null;
    }

    /**
     * As in executeDebug, getLongArg supplies the second argument, here to
     * postToWorkerThreadDelayed; a list without an Integer there gives 0.
     */
    public final Object executeTrace(EvalContext evalContext, List<Object> list, Callback callback) {
        int branch = flowIndex + 101;
        flowState = branch % 128;
        if (branch % 2 == 0) {
            ThreadUtils.postToWorkerThreadDelayed(createHandler(evalContext, list, callback), getLongArg(list));
            ((CommandHandlers) null).superHashCode();
            throw null;
        }
        ThreadUtils.postToWorkerThreadDelayed(createHandler(evalContext, list, callback), getLongArg(list));
        return null;
    }

    public final Object executeWarn(EvalContext evalContext, List<Object> list, Callback callback) {
        int branch = flowIndex + 5;
        flowState = branch % 128;
        if (branch % 2 == 0) {
            ThreadUtils.runOnWorkerThread(createHandler(evalContext, list, callback));
            throw null;
        }
        ThreadUtils.runOnWorkerThread(createHandler(evalContext, list, callback));
        return null;
    }

    /**
     * Index 0 holds either a ready RunnableTask, returned as is, or a CustomFunction. With at most
     * two entries the function's arguments are taken from index 1. With more entries, on the
     * odd-branch path they start at index 2, leaving index 1 for the number getLongArg reads. For
     * example, [fn, x] starts at x, while [fn, 100, x] starts at x too.
     */
    public final RunnableTask createHandler(EvalContext evalContext, List<Object> list, Callback callback) {
        List<Object> argsFrom;
        try {
            if (matchesType(list, 0, RunnableTask.class)) {
                int branch = flowIndex + 51;
                flowState = branch % 128;
                return getTypedArg(list, 0, RunnableTask.class);
            }
            CustomFunction customFunction = getTypedArg(list, 0, CustomFunction.class);
            if (list.size() <= 2) {
                argsFrom = getArgsFrom(list, 1);
            } else {
                int branch = flowIndex + 111;
                flowState = branch % 128;
                if (branch % 2 == 0) {
                    argsFrom = getArgsFrom(list, 5);
                } else {
                    argsFrom = getArgsFrom(list, 2);
                }
            }
            return new FunctionTask(argsFrom, customFunction, callback, evalContext);
        } catch (Exception e) {
            Logger.error(evalContext.getTag(),
                    decryptString("",
                    -1 - android.os.Process.getGidForName("")).intern(), e);
            return null;
        }
    }

    // Decodes an obfuscated string with the shared cipher state.
    private static String decryptString(String str, int seed) {

        char[] chars = (char[]) (str != null ? str.toCharArray() : str);


        // The lock guards StringCipher's static counter and index, which the loop uses as its
        // shared position.
        synchronized (StringCipher.lock) {
            char[] decodedArray =
                    StringCipher.decode(cipherKey, chars, seed);

            StringCipher.counter = 4;
            while (StringCipher.counter < decodedArray.length) {
                StringCipher.index = (StringCipher.counter - 4);
                decodedArray[StringCipher.counter] =
                        (char) (decodedArray[StringCipher.counter]
                                ^ decodedArray[StringCipher.counter % 4]
                ^ StringCipher.index * cipherKey);
                StringCipher.counter++;
            }

            String str2 = new String(decodedArray, 4, decodedArray.length - 4
            );

            return str2;
        }
    }

    /**
     * Returns the Integer at index 1, widened to long, when one is there. Failing that, a list of
     * three or more entries reads an Integer further along, and anything else gives 0. Examples:
     * [fn, 250] gives 250, [fn] and [fn, "x"] give 0, and [fn, "x", 250] on the odd-branch path
     * gives 250.
     */
    private static long getLongArg(List<Object> list) {
        long value;
        // The size test comes first, so matchesType is never called for index 1 on a list too
        // short to have it.
        if (list.size() > 1 && matchesType(list, 1, Integer.class)) {

            value = getTypedArg(list, 1, Integer.class).intValue();
        } else if (list.size() > 2) {

            int branch = flowIndex + 9;
            flowState = branch % 128;
            Integer num = branch % 2 == 0 ? getTypedArg(list, 3, Integer.class) : getTypedArg(list, 2, Integer.class);
            value = num.intValue();
            int nextBranch = flowState + 67;
            flowIndex = nextBranch % 128;
        } else {
            value = 0L;
        }
        return value;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
