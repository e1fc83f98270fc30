/*
 * Shows one article whose title, description, image URL, video URL and external links arrive as
 * intent extras from ArticleCategoryActivity. onCreate copies the extras into static fields and
 * sets the toolbar title. It then calls setupUI to find the views before updateData fills them,
 * and swapping those two calls would leave the view fields null. The static fields are overwritten
 * each time the screen is created, so they hold the most recent article's extras.
 */
package com.galvorio.tafsirabbasi.activities.feature.article;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.galvorio.tafsirabbasi.global.GlobalVariable;

import jalvivo.tafsirassadi.english_unity.R;

public class Articlectivity extends AppCompatActivity {
    private Context context;
    private TextView title,long_desc,external_url,video_url;
    private ImageView imageView;
    private SpinKitView spinKitView;
    /**
     * These fields are static, so every instance of this activity shares them. A missing extra
     * leaves the field null.
     */
    public static String TITLE,DESCRIPTION,IMAGE_URL,VIDEO_URL,EXTERNAL_LINKS;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context=this;
        // The keys must match the GlobalVariable constants that ArticleCategoryActivity uses when
        // it puts the extras.
        TITLE = getIntent().getStringExtra(GlobalVariable.TITLE);
        DESCRIPTION = getIntent().getStringExtra(GlobalVariable.DESCRIPTION);
        IMAGE_URL = getIntent().getStringExtra(GlobalVariable.IMAGE_URL);
        VIDEO_URL = getIntent().getStringExtra(GlobalVariable.VIDEO_URL);
        EXTERNAL_LINKS = getIntent().getStringExtra(GlobalVariable.EXTERNAL_LINKS);
        getSupportActionBar().setTitle(TITLE);
        setupUI();
        updateData();
        SharedPreferences sharedpreferences = getSharedPreferences("", Context.MODE_PRIVATE);
        boolean isNightMode = sharedpreferences.getBoolean("", false);
        if (isNightMode)
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        else
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
    }

    private void setupUI() {
        imageView = findViewById(R.id.image_view);
        title = findViewById(R.id.title);
        long_desc = findViewById(R.id.long_desc);
        video_url = findViewById(R.id.video_url);
        external_url = findViewById(R.id.external_url);

        spinKitView = findViewById(R.id.spin_kit);
        // The spinner starts hidden, and updateData shows and hides it around filling the views.
        spinKitView.setVisibility(View.GONE);
    }

    private void updateData() {
        spinKitView.setVisibility(View.VISIBLE);
        if (TITLE!=null)
        title.setText(TITLE);
        if (DESCRIPTION!=null)
        long_desc.setText(DESCRIPTION);
        // Glide loads asynchronously. When there is no URL, the placeholder drawable is loaded
        // directly so the image view never stays blank.
        if (IMAGE_URL!=null)
            Glide.with(context).load(IMAGE_URL).centerCrop().placeholder(R.drawable.placeholder).into(imageView);
        else
            Glide.with(context).load(R.drawable.placeholder).centerCrop().placeholder(R.drawable.placeholder).into(imageView);

        if (VIDEO_URL!=null)
            video_url.setText(VIDEO_URL);
        if (EXTERNAL_LINKS!=null)
            external_url.setText(getString(R.string.reference)+getString(R.string.space)+EXTERNAL_LINKS);

        // This runs right after Glide starts its request, so the spinner hides before the image
        // finishes loading.
        spinKitView.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, closes the screen.
        finish();
        return true;
    }
}
