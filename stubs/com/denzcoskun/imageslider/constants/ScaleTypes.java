// Stand-in for ImageSlider's scale types: how a slide's image is scaled in its view.
package com.denzcoskun.imageslider.constants;

import android.widget.ImageView;

public enum ScaleTypes {
    CENTER_INSIDE(ImageView.ScaleType.CENTER_INSIDE);

    public final ImageView.ScaleType scaleType;

    ScaleTypes(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
