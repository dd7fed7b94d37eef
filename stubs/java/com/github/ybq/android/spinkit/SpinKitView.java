// Stand-in for SpinKit's SpinKitView (com.github.ybq:Android-SpinKit, served by no package registry):
// an indeterminate progress spinner, the platform's own.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        // Platform spinner; SpinKit draws the animation named by SpinKit_Style.
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
