// Stand-in for the ad-quality SDK's internal BaseCommand, missing from the first commit: only the members this package calls.
// The package calls the argument helper by two names, getTypedArg and getArgument; both are
// here. getArgument's class parameter is Class<? super V> so that
// ReflectedValue can pass Object.class and still get its own type parameter back.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public class BaseCommand {
    @SuppressWarnings("unchecked")
    public static <V> V getTypedArg(List<Object> args, int index, Class<V> type) { return (V) args.get(index); }

    @SuppressWarnings("unchecked")
    public static <V> V getArgument(List<Object> args, int index, Class<? super V> type) { return (V) args.get(index); }

    public static boolean matchesType(List<Object> args, int index, Class<?> type) {
        return index < args.size() && type.isInstance(args.get(index));
    }

    public static List<Object> getArgsFrom(List<Object> args, int start) {
        return start < args.size() ? new ArrayList<>(args.subList(start, args.size())) : new ArrayList<>();
    }
}
