// Stand-in for the ad-quality SDK's internal AdRequestSpec, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class AdRequestSpec {
    public static class Pair2 {
        public final String first;
        public final String second;

        public Pair2(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
