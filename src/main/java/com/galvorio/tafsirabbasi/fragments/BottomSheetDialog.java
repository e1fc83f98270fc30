/*
 * Shows a bottom sheet listing apps linked from a single web post. onCreateView inflates the
 * layout, finds the widgets, sets up a three-column grid and starts an asynchronous Retrofit
 * request for the post whose ID is GlobalVariable.postID. When the response arrives, the rendered
 * HTML is scanned for web URLs. Each Google Play link becomes an AppsModel, with its icon and
 * label read from the PackageManager, and the list is shown in the grid. Tapping an item opens its
 * URL. The pending request is kept in a field so onDestroyView can cancel it.
 */
package com.galvorio.tafsirabbasi.fragments;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galvorio.tafsirabbasi.activities.promotion.AllAppsActivity;
import com.galvorio.tafsirabbasi.adapters.MoreAppsAdapter;
import com.galvorio.tafsirabbasi.api.RetrofitClient;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.global.ReusableMethods;
import com.galvorio.tafsirabbasi.models.AppsModel;
import com.galvorio.tafsirabbasi.models.wp_post.WpPostDataResponseModelDTO;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomSheetDialog extends BottomSheetDialogFragment {
    Button allAppsButton;
    ImageView closeMoreApps;
    ProgressBar progressBar;

    private RecyclerView moreAppsRecycler;
    private MoreAppsAdapter mAdapterMoreApps;
    MoreAppsAdapter.OnItemClickListener itemClickListenerMoreApps;
    private RecyclerView.LayoutManager layoutManagerMoreApps;
    /**
     * Assigned in getPopularApps, which onCreateView always calls, so it is set before
     * onDestroyView runs.
     */
    private Call<WpPostDataResponseModelDTO> call;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: getPopularApps shows progressBar at once and its callback fills
        // moreAppsRecycler, so setupUI and setupMoreAppsRecyclerView must run first.
        View v = inflater.inflate(R.layout.more_app_dialog_fragment, container, false);

        //UI initialisation
        setupUI(v);
        //setup more apps recyclerview
        setupMoreAppsRecyclerView(v);
        //get popular apps
        getPopularApps();


        //click events on buttons
        clickEvents();

        return v;
    }

    private void setupUI(View v) {
        progressBar =  v.findViewById(R.id.progress);
        allAppsButton = v.findViewById(R.id.all_apps_btn);
        closeMoreApps = v.findViewById(R.id.close_more_apps);
    }

    private void setupMoreAppsRecyclerView(View v) {
        moreAppsRecycler = v.findViewById(R.id.more_apps_recycler);
        moreAppsRecycler.setHasFixedSize(false);
        // Items are laid out three per row, so seven apps fill three rows of 3, 3 and 1.
        layoutManagerMoreApps = new GridLayoutManager(getActivity(), 3);
        moreAppsRecycler.setLayoutManager(layoutManagerMoreApps);
    }

    private void clickEvents() {
        // The close icon only dismisses the sheet, and dismissing it reaches onDestroyView, which
        // cancels the request.
        closeMoreApps.setOnClickListener(v -> dismiss());

        // Opens the full apps screen on top of the sheet without dismissing it.
        allAppsButton.setOnClickListener(v -> startActivity(new Intent(getActivity(), AllAppsActivity.class)));
    }

    private void getPopularApps() {
        progressBar.setVisibility(View.VISIBLE);
        // Asynchronous request; the progress bar stays visible until one of the two callbacks
        // hides it. Closing the sheet cancels it, which ends in onFailure.
        call = RetrofitClient.getApiService().getPost(GlobalVariable.postID);
        call.enqueue(new Callback<WpPostDataResponseModelDTO>() {
            @Override
            public void onResponse(Call<WpPostDataResponseModelDTO> call, final Response<WpPostDataResponseModelDTO> response) {
                Log.d("data_data", String.valueOf(response.body()));
                // Both branches hide the progress bar; only a successful HTTP status builds the
                // list.
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);

                    final ArrayList<Integer> bookIDArrayList = new ArrayList<>();
                    getIDNameData(bookIDArrayList);

                    final ArrayList<AppsModel> appsListArrayList = new ArrayList<>();

                    // Every URL in the rendered post body is collected in the order it appears, so
                    // a post with no links gives an empty grid.
                    if (extractLinks(response.body().getContent().getRendered()).size() > 0) {
                        for (int i = 0; i < extractLinks(response.body().getContent().getRendered()).size(); i++) {
                            Log.d("actualLink", extractLinks(response.body().getContent().getRendered()).get(i));

                            if (extractLinks(response.body().getContent().getRendered()).get(i).contains("https://play.google.com/")) {
                                String link = extractLinks(response.body().getContent().getRendered()).get(i).replace("https://play.google.com/store/apps/details?id=", "");
                                Log.d("packageID",link);
                                //get icon
                                Drawable icon = new Drawable() {
                                    @Override
                                    public void draw(Canvas canvas) {}
                                    @Override
                                    public void setAlpha(int alpha) {}
                                    @Override
                                    public void setColorFilter(ColorFilter colorFilter) {}
                                    @Override
                                    public int getOpacity() {
                                        return PixelFormat.OPAQUE;
                                    }
                                };
                                try {
                                    // The lookup succeeds only when that package is installed on
                                    // this device. Otherwise NameNotFoundException is caught and
                                    // the blank placeholder stays.
                                    icon = getActivity().getPackageManager().getApplicationIcon(link);
                                    ReusableMethods.getURLForResource(icon);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }

                                //get application name
                                String appName = "";
                                // appName stays an empty string when the package is not installed,
                                // for the same reason as the icon.
                                final PackageManager pm = getActivity().getApplicationContext().getPackageManager();
                                try {
                                    appName = (String) pm.getApplicationLabel(pm.getApplicationInfo(link, PackageManager.GET_META_DATA));
                                } catch (final PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // The ID comes from the link's position among all URLs in the
                                // post, not among the Play links alone. For links [blog, play,
                                // play], the two entries get IDs "2" and "3".
                                appsListArrayList.add(new AppsModel(Integer.toString(i + 1), appName, extractLinks(response.body().getContent().getRendered()).get(i),icon));
                            }
                        }
                    }

                    Log.d("app_arraylist",appsListArrayList.toString());

                    mAdapterMoreApps = new MoreAppsAdapter(appsListArrayList, itemClickListenerMoreApps);
                    moreAppsRecycler.setAdapter(mAdapterMoreApps);

                    // This adapter's click handler opens the item's stored URL with ACTION_VIEW,
                    // which normally goes to the Play Store app or a browser.
                    moreAppsRecycler.setAdapter(
                            new MoreAppsAdapter(appsListArrayList, ((AppsModel model, int position) -> {
                                String appUrl = model.appUrl;
                                Log.d("app_url",appUrl);
                                try {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
                                    startActivity(browserIntent);
                                } catch (ActivityNotFoundException anfe) {
                                    Log.d("install_now_url", "url not found");
                                }
                            })));
                } else {
                    Log.d("post_message", "not success");
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<WpPostDataResponseModelDTO> call, Throwable t) {
                Log.d("post_message", t.getMessage());
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is cancelled whether or not it has finished. A still-pending request then
        // ends in onFailure, which hides the progress bar.
        call.cancel();
    }

    /**
     * Uses Android's built-in Patterns.WEB_URL matcher and returns the matches in order of
     * appearance, including duplicates. It returns an empty list when nothing matches, and a null
     * text throws from matcher().
     */
    public static List<String> extractLinks(String text) {
        List<String> links = new ArrayList<>();
        Pattern p = Patterns.WEB_URL;
        Matcher m = p.matcher(text);
        while(m.find()) {
            String url = m.group();
            Log.d("post_message", "URL extracted: " + url);
            links.add(url);
        }
        return links;
    }
    /**
     * Appends the integers 1 through 4999 in ascending order, so the list grows by 4999 entries.
     */
    private void getIDNameData(ArrayList<Integer> bookIDArrayList) {
        for (int i = 1; i < 5000; i++) {
            bookIDArrayList.add(i);
        }
    }

    /**
     * Appends "Volume-1" through "Volume-4999", one entry per integer in that range.
     */
    private void getBookNameData(ArrayList<String> bookNameArrayList) {
        for (int i = 1; i < 5000; i++) {
            bookNameArrayList.add("Volume-" + i);
        }
    }
}
