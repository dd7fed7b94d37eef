// Stand-in for ImageSlider's SlideModel (com.github.denzcoskun:ImageSlideshow, served by no package
// registry): one slide, here a drawable resource.
package com.denzcoskun.imageslider.models;

public class SlideModel {
    private final int imagePath;

    /**
     * Only a drawable resource here; the library also accepts image URLs and titles.
     */
    public SlideModel(int imagePath) {
        this.imagePath = imagePath;
    }

    public int getImagePath() {
        return imagePath;
    }
}
