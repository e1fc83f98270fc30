/*
 * Shows one notification passed in through intent extras. updateData reads the title, body, image
 * URL and link that the list screen supplies, fills the views, and hides the image or link view
 * when its extra is missing. The title also becomes the toolbar title. The copy and share buttons
 * build the same text from the displayed title and body plus an app line with the package name;
 * copy puts it on the clipboard and share offers it through a share chooser. Back and any toolbar
 * item just finish the activity.
 */
package com.galvorio.tafsirabbasi.activities.Notification;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.galvorio.tafsirabbasi.global.ConnectionClass;
import com.galvorio.tafsirabbasi.global.GlobalVariable;

import jalvivo.tafsirassadi.english_unity.R;

public class NotificationDetailsActivity extends AppCompatActivity {
    ImageView featureImage;
    TextView title,body,externalLink;
    private CardView cardView;
    private ScrollView scrollView;
    private Context context;
    ImageView copy,share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Views must be bound before updateData and actionListeners use them.
        uiBinds();
        updateData();
        // The click handlers read context only when tapped, so assigning it after updateData still
        // comes before any use; updateData does not read it.
        context = this;
        SharedPreferences prefs = getSharedPreferences("", MODE_PRIVATE);
        // If the flag was never stored, getBoolean returns false and the regular back arrow is
        // used.
        boolean amoledTheame = prefs.getBoolean("", false);
        if (amoledTheame) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else{
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }

        if(ConnectionClass.premium){
        }
        actionListeners();



        // Registered with this activity as its lifecycle owner, so it is active only while the
        // activity is started; back just closes this screen and returns to the previous one.
        OnBackPressedCallback callback = new OnBackPressedCallback(true ) {
            public void handleOnBackPressed() {
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
    private void uiBinds() {
        featureImage = findViewById(R.id.feature_image);
        title = findViewById(R.id.title);
        body = findViewById(R.id.body);
        externalLink = findViewById(R.id.external_link);
        copy = findViewById(R.id.copy);
        share = findViewById(R.id.share);
    }
    private void actionListeners() {
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clipboard text is the title, a blank line, the body, a blank line, then a
                // bracketed line with the app name, a colon, a space, the base id string and the
                // package name. It reads the views' current text, so it matches what updateData
                // displayed.
                String data = title.getText().toString() + "\n\n" +
                        body.getText().toString() + "\n\n" +
                        context.getString(R.string.thirdBracketStart)+context.getString(R.string.app_name) + context.getString(R.string.colon) + context.getString(R.string.space) + context.getString(R.string.app_base_id) + context.getPackageName() + context.getString(R.string.space) +
                        context.getString(R.string.thirdBracketEnd);
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(getString(R.string.app_name), data);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, context.getString(R.string.copied),
                        Toast.LENGTH_SHORT).show();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                // Same layout as the copied text, except there is no space before the closing
                // bracket; the title is also passed separately as the subject.
                String shareBody = title.getText().toString() + "\n\n" +
                        body.getText().toString() + "\n\n" +
                        context.getString(R.string.thirdBracketStart)+context.getString(R.string.app_name) + context.getString(R.string.colon) + context.getString(R.string.space)+ context.getString(R.string.app_base_id)+ context.getPackageName() +
                        context.getString(R.string.thirdBracketEnd);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, title.getText().toString());
                share.putExtra(Intent.EXTRA_TEXT, shareBody);

                // The chooser makes the user pick a target app each time instead of using a
                // default.
                context.startActivity(Intent.createChooser(share, context.getString(R.string.share_using)));
            }
        });
    }


    private void updateData() {
        Intent intent = getIntent();
        String titleString = intent.getStringExtra(GlobalVariable.title);
        String bodyString = intent.getStringExtra(GlobalVariable.body);
        String feature_immageString = intent.getStringExtra(GlobalVariable.feature_image);
        String external_LinkString = intent.getStringExtra(GlobalVariable.external_linK);
        // A missing image hides the view, and the null is replaced by a string so the Glide call
        // below still gets a value on both paths.
        if (feature_immageString == null){
            featureImage.setVisibility(View.GONE);
            feature_immageString = "";
        }
            // Crops the image to fill the view and shows the launcher icon until the image
            // arrives.
            Glide.with(this)

                .load(feature_immageString)
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .into(featureImage);
        // A missing title or body extra leaves the layout's own text untouched.
        if (titleString != null) {
                title.setText(titleString);
            getSupportActionBar().setTitle(titleString);
        }
        if (bodyString != null) {
            body.setText(bodyString);
        }
        // Unlike title and body, a missing link hides its view entirely.
        if (external_LinkString != null) {
            externalLink.setText(external_LinkString);
        } else {
            externalLink.setVisibility(View.GONE);
        }




    }

    /**
     * Any menu item, including the home-up arrow, closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }
}
