/*
 * Shows a fixed list of ten books and, on a row tap, opens a store page, opens a downloaded PDF in
 * PdfReaderActivity, or starts DownloadService to fetch the missing file. onCreateView wires the
 * screen in a set order: find views, build the list, then attach the clickable adapter. Download
 * state lives in static GlobalVariable fields (isIntentServiceRunning, BOOK_NAME, BOOK_TAG,
 * BOOK_URL, downloadFileID), which this fragment both reads and writes. Progress arrives as local
 * broadcasts, handled by broadcastReceiver only between onResume and onPause. A separate button
 * reopens the last-read book from values saved in SharedPreferences.
 */
package com.galvorio.tafsirabbasi.fragments.home;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galvorio.tafsirabbasi.activities.PdfReaderActivity;
import com.galvorio.tafsirabbasi.adapters.BooksAdapter;
import com.galvorio.tafsirabbasi.application.RootApp;
import com.galvorio.tafsirabbasi.global.ConnectionClass;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.global.Helper;
import com.galvorio.tafsirabbasi.models.BookModel;
import com.galvorio.tafsirabbasi.models.models.Download;
import com.galvorio.tafsirabbasi.services.DownloadService;

import jalvivo.tafsirassadi.english_unity.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The view fields are filled in setupUI and setupRecyclerView. The listeners, the receiver and the
 * lifecycle methods below all assume onCreateView has already run.
 */
public class BookIndexPageFragment extends Fragment {
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private BooksAdapter mAdapter;
    /**
     * Filled by updateData and shared by both adapters built in updateEvents, so a row added here
     * appears in whichever adapter is attached.
     */
    ArrayList<BookModel> bookModelArrayList = new ArrayList<>();
    LinearLayout lastReadFab, downloadLayout;
    private TextView fabText;
    /**
     * Taken from the inflated view in onCreateView. It is used for toasts, file paths and intents,
     * and showPDF casts it to Activity, so it must be the hosting activity.
     */
    Context context;
    BooksAdapter.OnItemClickListener itemClickListener;
    ProgressBar mProgressBar;
    TextView mProgressText;
    TextView appTitle, appName;
    /**
     * The only request code onRequestPermissionsResult reacts to; results with other codes match
     * no case and are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Built in registerReceiver and used by onResume and onPause to attach and detach
     * broadcastReceiver.
     */
    IntentFilter intentFilter;
    LocalBroadcastManager bManager;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fires only for the MESSAGE_PROGRESS action, which is the sole action added to
            // intentFilter in registerReceiver; the receiver is registered in onResume and removed
            // in onPause, so progress is shown only while the fragment is resumed.
            if (intent.getAction().equals(GlobalVariable.MESSAGE_PROGRESS)) {
                // The broadcast carries a Download parcelable under the "download" key, and
                // progress and file sizes are read from it.
                Download download = intent.getParcelableExtra("download");
                // The bar shows the percentage the download service reports.
                mProgressBar.setProgress(download.getProgress());
                // Completion is judged from getProgress() too.
                // Clearing downloadFileID to "-1" and refreshing the adapter on screen lets rows
                // redraw with the finished file now on disk.
                if (download.getProgress() == 100) {
                    downloadLayout.setVisibility(View.GONE);
                    GlobalVariable.downloadFileID = "-1";
                    mProgressText.setText("100%");
                    recyclerView.invalidate();
                    recyclerView.getAdapter().notifyDataSetChanged();
                    Toast.makeText(context, context.getString(R.string.download_completed), Toast.LENGTH_SHORT).show();
                } else {
                    // The text reads, for example, "(10/40) MB" for 10 of 40 MB.
                    mProgressText.setText(String.format("(%d/%d) MB", download.getCurrentFileSize(), download.getTotalFileSize()));
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.book_index_fragment, container, false);
        context = view.getContext();
        // The order matters. Views must be found before handleClickEvents attaches listeners to
        // them, and updateData must fill the list before updateEvents builds adapters over it.
        setupUI(view);
        setupRecyclerView(view);
        handleClickEvents();
        updateData();
        updateEvents(view);
        // Only builds the manager and the filter; actual registration waits for onResume.
        registerReceiver(view);
        // For non-premium users an interstitial is preloaded when none is loaded yet, so the first
        // book tap can already take the ad path.
        if (!ConnectionClass.premium && !GlobalVariable.unity.isLoadedInterstitialAd()) {
            GlobalVariable.unity.LoadInterstitialAd();
        }
        return view;
    }

    private void setupUI(View view) {
        lastReadFab = view.findViewById(R.id.fab_full_btn);
        fabText = view.findViewById(R.id.chat_fab_text);
        appName = view.findViewById(R.id.book_name);
        appTitle = view.findViewById(R.id.app_title);
        downloadLayout = view.findViewById(R.id.download_bar);
        mProgressBar = view.findViewById(R.id.progress);
        mProgressText = view.findViewById(R.id.progress_text);
        // A download started earlier may still be running when the view is rebuilt, so the bar and
        // book name are restored from the static state.
        if (GlobalVariable.isIntentServiceRunning) {
            downloadLayout.setVisibility(View.VISIBLE);
            appName.setText(GlobalVariable.BOOK_NAME);
        } else {
            downloadLayout.setVisibility(View.GONE);
        }
    }

    private void setupRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
    }

    private void registerReceiver(View view) {
        bManager = LocalBroadcastManager.getInstance(view.getContext());
        intentFilter = new IntentFilter();
        intentFilter.addAction(GlobalVariable.MESSAGE_PROGRESS);
    }

    /**
     * A book counts as downloaded only when <tag>.pdf exists in the app-specific external files
     * directory. For tag "book_3" the checked path ends in "/book_3.pdf".
     */
    public boolean isFilePresent(String tag) {
        File pathOriginal = context.getExternalFilesDir(null);
        String url = pathOriginal.getPath() + "/" + tag + ".pdf";
        File file = new File(url);
        return file.exists();
    }

    /**
     * Forwards to startDownload. The service intent carries no extras; the click handler sets the
     * GlobalVariable book fields before each call.
     */
    public void downloadFile() {
        startDownload();
    }

    private void startDownload() {
        Intent intent = new Intent(context, DownloadService.class);
        // A plain startService is tried first. If the platform refuses it (from API 26 a
        // background start throws IllegalStateException), the catch retries as a foreground
        // service there, or repeats startService on older versions.
        try {
            getActivity().startService(intent);
        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getActivity().startForegroundService(intent);
            } else {
                getActivity().startService(intent);
            }
        }
    }

    /**
     * Only the write permission decides the result, though requestPermission asks for both write
     * and read.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return (result == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermission() {
        // The answer arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals GRANTED
                // only when both results are 0. For example, 0 + -1 = -1 goes to the denied
                // branch.
                if (grantResults.length > 0 && grantResults[0] + grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // The download uses the book fields that the tapped row stored in
                    // GlobalVariable before permission was requested.
                    downloadFile();
                    // The title reads as the app name, a space string, then the book tag.
                    appName.setText(getString(R.string.app_name) + getString(R.string.space) + GlobalVariable.BOOK_TAG);
                    downloadLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), getActivity().getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Builds the fixed catalogue of ten books. Each entry gets an id, a display name, a tag that
     * doubles as the PDF file name, GlobalVariable.DRIVE_EXT and a preview link whose file id the
     * click handler later cuts out.
     */
    private void updateData() {
        bookModelArrayList.add(new BookModel("1", "Tafsir As Sadi 1", "book_1", GlobalVariable.DRIVE_EXT, "https://drive.google.com/file/d/1r6quBoUh7fLWfgPUD8Fw8YTEVIzjHFWR/preview"));
        bookModelArrayList.add(new BookModel("2", "Tafsir As Sadi 2", "book_2", GlobalVariable.DRIVE_EXT, "https://drive.google.com/file/d/1eSEb4x-4q68B1AOs_smXkteYTwUlTgGe/preview"));
        bookModelArrayList.add(new BookModel("3", "Tafsir As Sadi 3", "book_3", GlobalVariable.DRIVE_EXT, "https://drive.google.com/file/d/1HOORjT4kCinqNwDEh6VyegXQt0-sPvfs/preview"));
        bookModelArrayList.add(new BookModel("4", "Tafsir As Sadi 4", "book_4", GlobalVariable.DRIVE_EXT, "https://drive.google.com/file/d/1hvCo11ltgJlJ7aYaMDeltqEHIRuWk8H6/preview"));
        bookModelArrayList.add(new BookModel("5", "Tafsir As Sadi 5", "book_5", GlobalVariable.DRIVE_EXT, "https://drive.google.com/file/d/108hzk1nyIHkiLh--2N52gHUbnMVoN3BH/preview"));
        bookModelArrayList.add(new BookModel("6", "Tafsir As Sadi 6", "book_6", GlobalVariable.DRIVE_EXT, "https://drive.google.com/file/d/1esVzYiBU-0IZMzdRnd_cn-5L9ibR2Tdd/preview"));
        bookModelArrayList.add(new BookModel("7", "Tafsir As Sadi 7", "book_7", GlobalVariable.DRIVE_EXT, "https://drive.google.com/file/d/1z5U2U3jE08lV5R1HO2TsJAIcsU38fN6b/preview"));
        bookModelArrayList.add(new BookModel("8", "Tafsir As Sadi 8", "book_8", GlobalVariable.DRIVE_EXT, "https://drive.google.com/file/d/1_BhP8VGlNIF1BU7R0cj1MTVYmNXLg0Qn/preview"));
        bookModelArrayList.add(new BookModel("9", "Tafsir As Sadi 9", "book_9", GlobalVariable.DRIVE_EXT, "https://drive.google.com/file/d/1MjGy_vYuo1FUbsBLuLL4gXvLgiHsKcU1/preview"));
        bookModelArrayList.add(new BookModel("10", "Tafsir As Sadi 10", "book_10", GlobalVariable.DRIVE_EXT, "https://drive.google.com/file/d/1ilBMVTOi8gerQPzdzOrKWbb1vWgH_fvy/preview"));
    }

    private void updateEvents(View view) {
        // This first adapter gets itemClickListener, which is never assigned here, so its rows
        // have no click handling; it is replaced by mAdapter1 at the end of this method.
        mAdapter = new BooksAdapter(bookModelArrayList, itemClickListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();
        mAdapter.notifyDataSetChanged();
        // Every row tap flows through this listener. While a download runs, all taps only show a
        // toast. Otherwise store-link rows open a store page, downloaded books open in the reader,
        // and missing books start a download, with separate paths from API 30 and below it.
        final BooksAdapter mAdapter1 = new BooksAdapter(bookModelArrayList, (model, position) -> {
            if (GlobalVariable.isIntentServiceRunning) {
                Toast.makeText(context, getString(R.string.current_file_downloading), Toast.LENGTH_SHORT).show();
            } else {
                String BOOK_NAME = model.book_name;
                String TAG = model.tag;
                String BOOK_ID = model.book_id;
                String TOOLBAR_TITLE = model.book_name;
                String URL = model.url;
                // The fixed prefix and the "/preview" suffix are stripped from the link and
                // DRIVE_EXT is put in front. A link whose middle part is ABC yields DRIVE_EXT +
                // "ABC".
                String BOOK_URL = GlobalVariable.DRIVE_EXT + model.url.replace("https://drive.google.com/file/d/", "").replace("/preview", "");

                // Set before branching, so store-link taps overwrite them too. The download path,
                // the permission callback and the bar title all read these values.
                GlobalVariable.BOOK_TAG = model.tag;
                GlobalVariable.BOOK_URL = BOOK_URL;
                GlobalVariable.BOOK_NAME = model.book_name;
                // Some rows are links to the Play Store rather than books; their names are matched
                // against GlobalVariable constants. A missing handler is only logged.
                if (BOOK_NAME.equals(GlobalVariable.MORE_ISLAMIC_APPS)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Islamic+Books")));
                    } catch (ActivityNotFoundException e) {
                        Log.d("install_now_url", "url not found");
                    }
                } else if (BOOK_NAME.equals(GlobalVariable.MORE_ISLAMIC_APPS2)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Islamic+App+Store")));
                    } catch (ActivityNotFoundException e) {
                        Log.d("install_now_url", "url not found");
                    }
                } else if (BOOK_NAME.equals(GlobalVariable.TAFSIR_IBN_KATHIR_SURA)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=jalvivo.tafsiribnkathir")));
                    } catch (ActivityNotFoundException e) {
                        Log.d("install_now_url", "url not found");
                    }
                } else if (isFilePresent(model.tag)) {
                    if (ConnectionClass.premium) {
                        showPDFNoAds(BOOK_NAME, BOOK_ID, TAG, TOOLBAR_TITLE, URL);
                    } else {
                        // From API 30 showPDF is used and below it showPDFBellow30; both hand the
                        // same five book values to GlobalVariable.unity.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (GlobalVariable.unity.isLoadedInterstitialAd()) {
                                showPDF(BOOK_NAME, BOOK_ID, TAG, TOOLBAR_TITLE, URL);
                            } else {
                                showPDFNoAds(BOOK_NAME, BOOK_ID, TAG, TOOLBAR_TITLE, URL);
                                if (!ConnectionClass.premium) {
                                    GlobalVariable.unity.LoadInterstitialAd();
                                }
                            }
                        } else {
                            if (GlobalVariable.unity.isLoadedInterstitialAd()) {
                                showPDFBellow30(BOOK_NAME, BOOK_ID, TAG, TOOLBAR_TITLE, URL);
                            } else {
                                showPDFNoAds(BOOK_NAME, BOOK_ID, TAG, TOOLBAR_TITLE, URL);
                                if (!ConnectionClass.premium) {
                                    GlobalVariable.unity.LoadInterstitialAd();
                                }
                            }
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (GlobalVariable.isIntentServiceRunning) {
                        Toast.makeText(context, getString(R.string.file_downloading), Toast.LENGTH_SHORT).show();
                    } else {
                        if (Helper.isNetworkAvailable(context)) {
                            // downloadFileID marks which book is downloading until the receiver
                            // resets it to "-1" at 100%.
                            GlobalVariable.downloadFileID = model.book_id;
                            downloadFile();
                            appName.setText(GlobalVariable.BOOK_NAME);
                            downloadLayout.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                            GlobalVariable.unity.LoadInterstitialAd();
                            // Besides the toast, a dialog offers a shortcut to the system
                            // settings.
                            noInternetConnection();
                            if (!ConnectionClass.premium) {
                                GlobalVariable.unity.LoadInterstitialAd();
                            }
                        }
                    }
                } else {
                    if (GlobalVariable.isIntentServiceRunning) {
                        Toast.makeText(context, getString(R.string.file_downloading), Toast.LENGTH_SHORT).show();
                    } else {
                        // Set before the permission check so the id is already in place if
                        // onRequestPermissionsResult starts the download later.
                        GlobalVariable.downloadFileID = model.book_id;
                        if (checkPermission()) {
                            if (Helper.isNetworkAvailable(context)) {
                                downloadFile();
                                appName.setText(GlobalVariable.BOOK_NAME);
                                downloadLayout.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(context, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                GlobalVariable.unity.LoadInterstitialAd();
                                noInternetConnection();
                                if (!ConnectionClass.premium) {
                                    GlobalVariable.unity.LoadInterstitialAd();
                                }
                            }
                        } else {
                            // The tap ends here. The download starts from
                            // onRequestPermissionsResult only if both permissions are granted.
                            requestPermission();
                        }
                    }
                }
            }
        });
        // This adapter replaces mAdapter, so its lambda handles every row click from now on.
        recyclerView.setAdapter(mAdapter1);
    }

    /**
     * Opens the reader with no ad, passing the five book values as extras under the GlobalVariable
     * keys. No page extra is sent, unlike the last-read path.
     */
    private void showPDFNoAds(String BOOK_NAME, String BOOK_ID, String TAG, String TOOLBAR_TITLE, String URL) {
        Intent intent = new Intent(context, PdfReaderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(GlobalVariable.BOOK_ID_, BOOK_ID);
        intent.putExtra(GlobalVariable.BOOK_NAME_, BOOK_NAME);
        intent.putExtra(GlobalVariable.BOOK_TAG_, TAG);
        intent.putExtra(GlobalVariable.BOOK_URL_, URL);
        intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, TOOLBAR_TITLE);
        startActivity(intent);
    }
    /**
     * Hands both the ad and the reader launch to GlobalVariable.unity with the same book values
     * that showPDFNoAds would pass as extras.
     */
    private void showPDF(String BOOK_NAME, String BOOK_ID, String TAG, String TOOLBAR_TITLE, String URL) {
        GlobalVariable.unity.LoadAndShowInterstitialAdBookIndexPageFragment((Activity) context, BOOK_NAME, BOOK_ID, TAG, TOOLBAR_TITLE, URL);
    }

    private void showPDFBellow30(String BOOK_NAME, String BOOK_ID, String TAG, String TOOLBAR_TITLE, String URL) {
        GlobalVariable.unity.LoadAndShowInterstitialAdBookIndexPageFragment((Activity) context, BOOK_NAME, BOOK_ID, TAG, TOOLBAR_TITLE, URL);
    }

    private void handleClickEvents() {
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The button label is hidden while scrollY grows (scrolling down) and shown for
                // every other scroll change.
                if (scrollY > oldScrollY) {
                    fabText.setVisibility(View.GONE);
                } else if (scrollX == scrollY) {
                    fabText.setVisibility(View.VISIBLE);
                } else {
                    fabText.setVisibility(View.VISIBLE);
                }
            }
        });

        lastReadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set on every tap, before the saved id is checked, so it is set even when only
                // the toast appears.
                GlobalVariable.isLastRead = true;
                // Missing keys default to empty strings and page 0. When no BOOK_ID was saved, the
                // user gets the not_last_read toast instead of the reader.
                SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
                String BOOK_ID = sharedPreferences.getString(GlobalVariable.BOOK_ID_Prefs, "");
                String BOOK_NAME = sharedPreferences.getString(GlobalVariable.BOOK_NAME_Prefs, "");
                String TAG = sharedPreferences.getString(GlobalVariable.BOOK_TAG_Prefs, "");
                String URL = sharedPreferences.getString(GlobalVariable.BOOK_URL_Prefs, "");
                String TOOLBAR_TITLE = sharedPreferences.getString(GlobalVariable.Toolbar_Title_Prefs, "");
                int BOOK_PAGE = sharedPreferences.getInt(GlobalVariable.BOOK_PAGE_Prefs, 0);
                if (!BOOK_ID.isEmpty()) {
                    Intent intent = new Intent(context, PdfReaderActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.putExtra(GlobalVariable.BOOK_ID_, BOOK_ID);
                    intent.putExtra(GlobalVariable.BOOK_NAME_, BOOK_NAME);
                    intent.putExtra(GlobalVariable.BOOK_TAG_, TAG);
                    intent.putExtra(GlobalVariable.BOOK_URL_, URL);
                    intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, TOOLBAR_TITLE);
                    // Unlike showPDFNoAds, the saved page is passed as well.
                    intent.putExtra(GlobalVariable.BOOK_PAGE_, BOOK_PAGE);
                    startActivity(intent);
                } else {
                    Toast.makeText(context, getString(R.string.not_last_read), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void noInternetConnection() {
        /**
         * No Internet Dialog Box Start
         */
        final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        // The dialog is cancelable, and its cancel button just dismisses it.
        pDialog.getProgressHelper().setBarColor(R.color.colorPrimaryDark);
        pDialog.setTitleText(getString(R.string.no_internet));
        pDialog.setContentText(getString(R.string.no_internet_desc));
        pDialog.setCancelable(true);
        pDialog.setConfirmText(getString(R.string.settings));
        // Confirm opens the system settings screen in a new task. setFlags replaces the
        // no-animation flag added on the line before it.
        pDialog.setConfirmClickListener(sDialog -> {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        pDialog.setCancelText(getString(R.string.not_now));
        pDialog.setCancelClickListener(sweetAlertDialog -> {
            pDialog.dismiss();
        });
        // When RootApp.isActivityVisible() is false, the dialog is built but never shown.
        if (RootApp.isActivityVisible()) {
            pDialog.show();
        }
        /**
         * No Internet Dialog Box End
         */
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the unregister in onPause, so broadcasts sent while paused are missed. The
        // bar is therefore rebuilt from isIntentServiceRunning on each resume.
        bManager.registerReceiver(broadcastReceiver, intentFilter);
        if(GlobalVariable.isIntentServiceRunning){
            downloadLayout.setVisibility(View.VISIBLE);
            appName.setText(GlobalVariable.BOOK_NAME);
        }else{
            downloadLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        bManager.unregisterReceiver(broadcastReceiver);
        // Hidden on pause; onResume shows it again if a download is still running.
        downloadLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bManager.unregisterReceiver(broadcastReceiver);
        downloadLayout.setVisibility(View.GONE);
    }

}
