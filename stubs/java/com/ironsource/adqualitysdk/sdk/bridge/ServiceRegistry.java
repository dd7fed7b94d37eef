// Stand-in for the ad-quality SDK's internal ServiceRegistry, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private final ObjectParser objectParser = new ObjectParser();

    // The parser JsonCommands.parseObject uses.
    public static class ObjectParser {
        public List<String> parse(Object object, List paths, int depth) { return new ArrayList<>(); }
    }

    public static ServiceRegistry getInstance() { return INSTANCE; }
    public ObjectParser getObjectParser() { return objectParser; }
}
