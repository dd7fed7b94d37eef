// Stand-in for the ad-quality SDK's internal Job, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

public interface Job {
    void run() throws UnsupportedEncodingException;
}
