/*
 * Fetches one post through Retrofit, scans its rendered HTML for web URLs and shows each Play
 * Store link as a tile in a three-column grid. onCreate sets up the toolbar and the RecyclerView
 * before it starts the asynchronous request, so the callback can attach an adapter to a view that
 * already has its layout manager. For each Play link, the package name is cut out of the URL and
 * used to look up that app's icon and label on this device. Apps the device cannot find keep an
 * empty label and a drawable that draws nothing. Tapping a tile opens its link with an ACTION_VIEW
 * intent.
 */
package com.galvorio.tafsirabbasi.activities.promotion;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvorio.tafsirabbasi.adapters.MoreAppsAdapter;
import com.galvorio.tafsirabbasi.api.RetrofitClient;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.models.AppsModel;
import com.galvorio.tafsirabbasi.models.wp_post.WpPostDataResponseModelDTO;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllAppsActivity extends AppCompatActivity {


    MoreAppsAdapter.OnItemClickListener itemClickListenerMoreApps;
    private RecyclerView.LayoutManager layoutManagerMoreApps;
    private MoreAppsAdapter mAdapterMoreApps;
    RecyclerView moreAppsRecycler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_all_apps);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(this.getString(R.string.all_apps));

        uiBinds();
        setupMoreAppsRecyclerView();
        setupUI();
        getPopularApps();

    }

    /**
     * Sends the request and returns at once; the grid is filled only in onResponse, and only when
     * the response is successful.
     */
    private void getPopularApps() {
        Call<WpPostDataResponseModelDTO> call = RetrofitClient.getApiService().getPost(GlobalVariable.postID);
        call.enqueue(new Callback<WpPostDataResponseModelDTO>() {
            @Override
            public void onResponse(@NonNull Call<WpPostDataResponseModelDTO> call, @NonNull Response<WpPostDataResponseModelDTO> response) {
                Log.d("data_data", String.valueOf(response.body()));

                if (response.isSuccessful()) {

                    ArrayList<Integer> bookIDArrayList = new ArrayList<>();
                    getIDNameData(bookIDArrayList);

                    ArrayList<AppsModel> appsModels = new ArrayList<>();

                    // extractLinks is called again here and inside the loop, and each call
                    // re-scans the same HTML. Every call returns the matches in the same order, so
                    // index i names the same link each time.
                    if (extractLinks(response.body().getContent().getRendered()).size() > 0) {

                        for (int i = 0; i < extractLinks(response.body().getContent().getRendered()).size(); i++) {
                            String data = extractLinks(response.body().getContent().getRendered()).get(i);

                            // Only links that contain the full https Play Store prefix become
                            // tiles; all other matches are skipped.
                            if (data.contains("https://play.google.com/")) {
                                String appName = "";

                                String packageName = String.valueOf(extractLinks(response.body().getContent().getRendered()).get(i)).replace("https://play.google.com/store/apps/details?id=", "");

                                // Fallback icon that draws nothing and reports itself as opaque.
                                // It is kept when the icon lookup below fails.
                                Drawable icon = new Drawable() {
                                    @Override
                                    public void draw(@NonNull Canvas canvas) {

                                    }

                                    @Override
                                    public void setAlpha(int i) {

                                    }

                                    @Override
                                    public void setColorFilter(@Nullable ColorFilter colorFilter) {

                                    }

                                    @Override
                                    public int getOpacity() {
                                        return PixelFormat.OPAQUE;
                                    }
                                };

                                // getApplicationIcon throws NameNotFoundException when the package
                                // cannot be found on this device; the fallback drawable is then
                                // kept.
                                try {
                                    icon = getPackageManager().getApplicationIcon(packageName);

                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                PackageManager pm = getApplicationContext().getPackageManager();
                                // If the package cannot be found, appName stays as the empty
                                // string it was given above.
                                try {
                                    appName = (String) pm.getApplicationLabel(pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA));
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                // The first argument is i + 1, the 1-based index among all
                                // extracted links, not among Play links only. For links [blog,
                                // play, play], the tiles are numbered "2" and "3".
                                appsModels.add(new AppsModel(Integer.toString(i + 1), appName, extractLinks(response.body().getContent().getRendered()).get(i), icon));

                            }
                        }
                    }

                    // This adapter uses the itemClickListenerMoreApps field. The setAdapter call
                    // below replaces it, so the grid shows the adapter that has the lambda
                    // listener.
                    mAdapterMoreApps = new MoreAppsAdapter(appsModels, itemClickListenerMoreApps);
                    moreAppsRecycler.setAdapter(mAdapterMoreApps);

                    moreAppsRecycler.setAdapter(new MoreAppsAdapter(appsModels, (model, position) -> {

                        String appUrl = model.appUrl;

                        try {
                            // If no installed app can handle the URL, ActivityNotFoundException is
                            // caught and only logged.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
                        } catch (ActivityNotFoundException ActNotFoundEx) {
                            Log.d("install_now_url", "url not found");
                        }

                    }));
                }
            }

            // A failed request leaves the grid empty and shows nothing to the user.
            @Override
            public void onFailure(@NonNull Call<WpPostDataResponseModelDTO> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Patterns.WEB_URL also matches bare domains without a scheme, so results are not all full
     * URLs. No match gives an empty list, and matches come back in the order they appear in the
     * text.
     */
    public static List<String> extractLinks(String text) {
        List<String> links = new ArrayList<String>();
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            String url = m.group();
            links.add(url);
        }
        return links;
    }

    /**
     * Appends the integers 1 to 4999 (j stops below 5000), 4999 entries in all.
     */
    private void getIDNameData(ArrayList<Integer> bookIDArrayList) {
        for (int j = 1; j < 5000; j++) {
            bookIDArrayList.add(j);
        }
    }


    /**
     * Appends "Volume-1" through "Volume-4999", one name for each value of j.
     */
    private void getBookNameData(ArrayList<String> bookNameArrayList) {
        for (int j = 1; j < 5000; j++) {
            String bookName = "Volume-" + j;
            bookNameArrayList.add(bookName);
        }
    }

    private void setupMoreAppsRecyclerView() {
        moreAppsRecycler = findViewById(R.id.recycler_view);
        moreAppsRecycler.setHasFixedSize(false);

        // Three tiles per row.
        layoutManagerMoreApps = new GridLayoutManager(this, 3);
        moreAppsRecycler.setLayoutManager(layoutManagerMoreApps);
    }

    private void uiBinds() {

    }

    void setupUI() {

    }

    /**
     * Every menu item, including the toolbar's up arrow, closes the activity and is reported as
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
