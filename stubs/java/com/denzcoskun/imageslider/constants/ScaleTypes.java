// Stand-in for ImageSlider's ScaleTypes (com.github.denzcoskun:ImageSlideshow, served by no package
// registry): how a slide's image is scaled into the slider.
package com.denzcoskun.imageslider.constants;

import android.widget.ImageView;

public enum ScaleTypes {
    /**
     * The library also has CENTER_CROP and CENTER_INSIDE.
     */
    FIT(ImageView.ScaleType.FIT_XY);

    final ImageView.ScaleType scaleType;

    ScaleTypes(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public ImageView.ScaleType toImageScaleType() {
        return scaleType;
    }
}
