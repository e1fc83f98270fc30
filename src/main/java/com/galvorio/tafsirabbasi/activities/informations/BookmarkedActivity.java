/*
 * Lists bookmarked books by reading every row from the local database's users table, turning each
 * into a BookModel and handing the list to a BooksAdapter. Tapping a row opens PdfReaderActivity
 * with the book's name, id, tag and url as intent extras. The reader opens directly for premium
 * users or when no interstitial is loaded, and goes through the ad helper otherwise. With no rows,
 * an empty-state layout is shown whose back button goes to HomeActivity. The close button and
 * system back both finish the activity.
 */
package com.galvorio.tafsirabbasi.activities.informations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvorio.tafsirabbasi.activities.HomeActivity;
import com.galvorio.tafsirabbasi.activities.PdfReaderActivity;
import com.galvorio.tafsirabbasi.adapters.BooksAdapter;
import com.galvorio.tafsirabbasi.database.entity.User;
import com.galvorio.tafsirabbasi.global.ConnectionClass;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.global.Utils;
import com.galvorio.tafsirabbasi.models.BookModel;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;
import java.util.List;

public class BookmarkedActivity extends AppCompatActivity {

    private BooksAdapter mAdapter;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    RelativeLayout notFound;
    Button back;
    /**
     * Set to this in onCreate; the click handler casts it to Activity for the ad helper.
     */
    Context context;
    BooksAdapter.OnItemClickListener itemClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_of_books);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("", false)) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24_white); // dark theme
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_close_24);   // light theme
        }

        // Assigned before uiBinds builds the click handler that reads it.
        context = this;

        // Set title
        getSupportActionBar().setTitle(getString(R.string.bookmark));

        uiBinds();
    }

    private void uiBinds() {


        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(this);    // Linear Layout
        recyclerView.setLayoutManager(layoutManager);

        notFound = findViewById(R.id.not_found_layout);
        back = findViewById(R.id.back);
        // Hidden by default and only made visible below when the query returns no rows.
        notFound.setVisibility(View.GONE);

        ArrayList<BookModel> books = new ArrayList<>();

        // The query runs synchronously inside onCreate, and each User row becomes one bookmark
        // entry.
        List<User> users = GlobalVariable.getDatabase(this).daoClass().getUsers();

        if (users.size()>0){
            for (int i = 0; i < users.size(); i++) {
                User user = users.get(i);
                String name = user.name;
                String tag = user.tag;
                // The entity keeps bookID as an int while BookModel holds ids as strings, so 42
                // becomes "42".
                String id = Integer.toString(user.bookID);
                String url = user.url;
                books.add(new BookModel(id, name, tag, url));
            }
            notFound.setVisibility(View.GONE);
        } else {
            notFound.setVisibility(View.VISIBLE);
            // The back listener is attached only in the empty case, the only case in which
            // notFound is visible.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.pageTransition(BookmarkedActivity.this, HomeActivity.class);
                }
            });
        }

        mAdapter = new BooksAdapter(books, itemClickListener);
        recyclerView.setAdapter(mAdapter);

        // This adapter takes the place of the one set just above and carries the real click
        // handler, which copies the tapped model's fields before choosing how to open it.
        recyclerView.setAdapter(new BooksAdapter(books, (model, position) -> {
                    String toolbar_name = model.book_name;
                    String b_tag = model.tag;
                    String b_id = model.book_id;
                    String b_name = model.book_name;
                    String b_url = model.url;
                    // Premium users skip ads and go straight to the reader.
                    if (ConnectionClass.premium){
                        showPDFNoAds(toolbar_name, b_id, b_tag, b_name, b_url);

                    } else {
                        //  User is not using premium app
                        if (GlobalVariable.unity.isLoadedInterstitialAd()){
                            // The ad helper receives the same five book values that showPDFNoAds
                            // would use.
                            GlobalVariable.unity.LoadAndShowInterstitialAdBookIndexPageFragment(((Activity) context), toolbar_name, b_id, b_tag, b_name, b_url);
                            // Loaded Ads and showing
                        } else {
                            // No ad is ready, so the book opens now and an interstitial starts
                            // loading for a later tap.
                            showPDFNoAds(toolbar_name, b_id, b_tag, b_name, b_url);
                            if (!ConnectionClass.premium){
                                GlobalVariable.unity.LoadInterstitialAd();
                                // Not Loaded Ads or Not using ads
                            }
                        }
                    }
                }

        ));

    }

    /**
     * Builds and starts the reader intent. The click handler passes book_name as both name and
     * b_name, so BOOK_NAME_ and TOOLBAR_TITLE_ carry the same text.
     */
    public void showPDFNoAds(String name, String b_id, String b_tag, String b_name, String b_url) {
        Intent intent = new Intent(this, PdfReaderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(GlobalVariable.BOOK_NAME_, name);
        intent.putExtra(GlobalVariable.BOOK_ID_, b_id);
        intent.putExtra(GlobalVariable.BOOK_TAG_, b_tag);
        intent.putExtra(GlobalVariable.BOOK_URL_, b_url);
        intent.putExtra(GlobalVariable.TOOLBAR_TITLE_, b_name);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home close button, just finishes the screen.
        this.finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

}
