// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no registry serves:
// it answers as a region where no consent form is required. Only the members the app calls.
package com.google.android.ump;

public final class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }
}
