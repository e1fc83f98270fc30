// Stand-in for ImageSlider: shows one slide at a time, its image loaded through Glide (with the
// placeholder) and its title under it; a tap shows the next slide.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.Collections;
import java.util.List;

/**
 * Unlike the library's slider, this stub has no page indicator dots, no swiping between slides and
 * no automatic cycling.
 */
public class ImageSlider extends LinearLayout {
    private final ImageView image;
    private final TextView title;
    private List<SlideModel> slides = Collections.emptyList();
    private int current;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        image = new ImageView(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (!slides.isEmpty()) {
                showSlide((current + 1) % slides.size());
            }
        });
    }

    public void setImageList(List<SlideModel> slides) {
        this.slides = slides;
        if (!slides.isEmpty()) {
            showSlide(0);
        }
    }

    private void showSlide(int index) {
        current = index;
        SlideModel slide = slides.get(index);
        image.setScaleType(slide.scaleType.scaleType);
        Glide.with(getContext()).load(slide.imageUrl).placeholder(R.drawable.placeholder).into(image);
        title.setText(slide.title);
    }
}
