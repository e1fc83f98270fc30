/*
 * Shows the details of one app passed in through Intent extras keyed by GlobalVariable constants:
 * name, icon URL, store URL, two descriptions and up to eight screenshot URLs. onCreate reads all
 * extras into fields, then feeds the screenshots to an image slider. Next, uisetup finds the views
 * and updateData fills them, loads the icon with Glide and wires the Install button. The Install
 * button opens the passed URL, or a fixed store page when that URL is not valid.
 */
package com.galvorio.tafsirabbasi.activities.feature.allApps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.galvorio.tafsirabbasi.global.GlobalVariable;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;
import java.util.List;

public class AllAppsDetailsActivity extends AppCompatActivity {

    /**
     * These starting strings are always replaced in onCreate by the intent extras, which are null
     * for any extra that was not sent.
     */
    private String appName = "appName";
    private String appIcon = "appIcon";
    private String appUrl = "appUrl";
    private String shortDesc = "shortDesc";
    private String detailedDesc = "detailedDesc";
    private String img1 = "img1";
    private String img2 = "img2";
    private String img3 = "img3";
    private String img4 = "img4";
    private String img5 = "img5";
    private String img6 = "img6";
    private String img7 = "img7";
    private String img8 = "img8";

    /**
     * Found by uisetup and written by updateData, so they are null until uisetup has run.
     */
    ImageView icon;
    TextView appNames, shortDescs, longDesc;
    Button installNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_apps_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getStringExtra returns null when the extra is absent; updateData checks the text fields
        // for that.
        appName = getIntent().getStringExtra(GlobalVariable.appName);
        appIcon = getIntent().getStringExtra(GlobalVariable.appIcon);
        appUrl = getIntent().getStringExtra(GlobalVariable.appUrl);
        shortDesc = getIntent().getStringExtra(GlobalVariable.shortDesc);
        detailedDesc = getIntent().getStringExtra(GlobalVariable.detailedDesc);
        img1 = getIntent().getStringExtra(GlobalVariable.img1);
        img2 = getIntent().getStringExtra(GlobalVariable.img2);
        img3 = getIntent().getStringExtra(GlobalVariable.img3);
        img4 = getIntent().getStringExtra(GlobalVariable.img4);
        img5 = getIntent().getStringExtra(GlobalVariable.img5);
        img6 = getIntent().getStringExtra(GlobalVariable.img6);
        img7 = getIntent().getStringExtra(GlobalVariable.img7);
        img8 = getIntent().getStringExtra(GlobalVariable.img8);
        // Runs before uisetup because it looks up its own slider view instead of using the fields.
        setImageSlide(img1, img2, img3, img4, img5, img6, img7, img8);

        getSupportActionBar().setTitle(appName);

        // Must come before updateData, which writes into the views found here.
        uisetup();
        updateData();

        SharedPreferences sharedPreferences = getSharedPreferences("", MODE_PRIVATE);
        boolean isNightMode = sharedPreferences.getBoolean("", false);

        if (isNightMode) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }
    }

    /**
     * Adds one slide per non-empty image string, in order 1 to 8, each captioned with its matching
     * slide string. For example, only img2 and img5 set gives two slides captioned slide_2 and
     * slide_5. Each argument must be non-null, since isEmpty is called on it directly.
     */
    private void setImageSlide(String img1, String img2, String img3, String img4, String img5,
                               String img6, String img7, String img8){
        ImageSlider imageSlider = findViewById(R.id.image_slider);
        List<SlideModel> slideModels = new ArrayList<>();


        if (!img1.isEmpty()){
            slideModels.add(new SlideModel(img1, getString(R.string.slide_1), ScaleTypes.CENTER_INSIDE));
        }

        if (!img2.isEmpty()){
            slideModels.add(new SlideModel(img2, getString(R.string.slide_2), ScaleTypes.CENTER_INSIDE));

        }

        if (!img3.isEmpty()){
            slideModels.add(new SlideModel(img3, getString(R.string.slide_3), ScaleTypes.CENTER_INSIDE));

        }

        if (!img4.isEmpty()){
            slideModels.add(new SlideModel(img4, getString(R.string.slide_4), ScaleTypes.CENTER_INSIDE));

        }

        if (!img5.isEmpty()){
            slideModels.add(new SlideModel(img5, getString(R.string.slide_5), ScaleTypes.CENTER_INSIDE));

        }

        if (!img6.isEmpty()){
            slideModels.add(new SlideModel(img6, getString(R.string.slide_6), ScaleTypes.CENTER_INSIDE));

        }

        if (!img7.isEmpty()){
            slideModels.add(new SlideModel(img7, getString(R.string.slide_7), ScaleTypes.CENTER_INSIDE));

        }

        if (!img8.isEmpty()){
            slideModels.add(new SlideModel(img8, getString(R.string.slide_8), ScaleTypes.CENTER_INSIDE));

        }
        // When all eight strings are empty, the slider gets an empty list.
        imageSlider.setImageList(slideModels);
    }


    private void uisetup(){
        icon = findViewById(R.id.icon);
        appNames = findViewById(R.id.app_name);
        shortDescs = findViewById(R.id.short_desc);
        longDesc = findViewById(R.id.long_desc);
        installNow = findViewById(R.id.install_now);
    }


    /**
     * Each text view is set only when its extra was sent; otherwise the layout's own text stays. A
     * null icon becomes an empty string before Glide loads it, center-cropped, with the
     * placeholder shown meanwhile.
     */
    private void updateData(){
        if (appName != null){
            appNames.setText(appName);
        }

        if (shortDesc != null){
            shortDescs.setText(shortDesc);

        }

        if (detailedDesc != null){
            longDesc.setText(detailedDesc);

        }

        if (appIcon == null){
            appIcon = "";
        }

        Glide.with(this)
                .load(appIcon)
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .into(icon);


        installNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read when the button is tapped; a missing extra becomes an empty string, which
                // fails the check below and leads to the fallback page.
                String url = appUrl;
                if (url == null){
                    url = "";
                }

                if (URLUtil.isValidUrl(url)){
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }catch (ActivityNotFoundException e){
                        Log.d("install_now_url", "url not found");
                    }
                } else {
                    // An invalid or missing URL opens the developer's store page; a missing
                    // handler is only logged.
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                        startActivity(i);
                    }catch (ActivityNotFoundException e){
                        Log.d("install_now_url", "url not found");
                    }

                }

            }
        });

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Every menu item, including the toolbar's up arrow, closes this screen; returning true marks
     * it handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }


}
