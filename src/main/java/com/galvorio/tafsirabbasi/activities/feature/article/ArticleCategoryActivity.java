/*
 * Lists articles read from the Realtime Database node lecture/english, and opens a tapped one in
 * Articlectivity. onCreate sets up the toolbar, then calls setupRecyclerView and then updateData.
 * That order matters because updateData and its listener use the recycler view and spinner that
 * setupRecyclerView looks up. The value listener refills firebaseArticleModelList from the
 * snapshot's children and passes it to updateEvents, which reverses it and installs the adapter.
 * onDestroy detaches the listener using the reference and listener object that updateData kept.
 */
package com.galvorio.tafsirabbasi.activities.feature.article;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.galvorio.tafsirabbasi.adapters.ArticleAdapter;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.models.firebase.ArticleModel;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;
import java.util.Collections;

public class ArticleCategoryActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private SpinKitView spinKitView;
    private RecyclerView.LayoutManager layoutManager;
    private ArticleAdapter mAdapter;
    ArticleAdapter.OnItemClickListener itemClickListener;
    private Context context;
    private DatabaseReference mDatabase;
    private DatabaseReference myRef;
    private ValueEventListener valueEventListener;
    /**
     * One list is reused for every snapshot. onDataChange clears and refills it, then updateEvents
     * reverses it in place, so between snapshots it holds the newest-first order.
     */
    ArrayList<ArticleModel> firebaseArticleModelList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bishoy_vittik_hadith_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just above
        // with the layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.article));
        context=this;
        setupRecyclerView();
        updateData(this);
        SharedPreferences sharedpreferences = getSharedPreferences("", Context.MODE_PRIVATE);
        // The night-mode flag defaults to false when it was never stored, which selects the
        // ic_baseline_arrow_back_24 indicator.
        boolean isNightMode = sharedpreferences.getBoolean("", false);
        if (isNightMode)
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        else
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        spinKitView = findViewById(R.id.spin_kit);
        // The spinner starts hidden and updateData shows it straight away.
        spinKitView.setVisibility(View.GONE);
    }

    private void updateData(Context context) {
        // The spinner is hidden in updateEvents after data arrives, or on a cancelled read.
        spinKitView.setVisibility(View.VISIBLE);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        myRef = mDatabase.child("lecture").child("english");
        // keepSynced keeps the client's local copy of this node current even while no listener is
        // attached.
        myRef.keepSynced(true);
        // The listener is removed in onDestroy. It fires once with the current value and again on
        // every change, each time rebuilding the adapter.
        valueEventListener = myRef.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.

                firebaseArticleModelList.clear();
                // Each child is mapped to one ArticleModel by field name, in the snapshot's order,
                // which is key order since no query is applied. An empty node gives an empty list
                // and an empty RecyclerView.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()){
                    ArticleModel articleModel = snapshot.getValue(ArticleModel.class);
                    firebaseArticleModelList.add(articleModel);
                }
                updateEvents(firebaseArticleModelList);

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                System.out.println("The read failed: " + error.getMessage());
                spinKitView.setVisibility(View.GONE);
            }
        });
    }

    private void updateEvents(ArrayList<ArticleModel> articleModelArrayList) {
        Log.d("article",articleModelArrayList.toString());

        // The list is reversed in place, so children k1, k2, k3 show as k3, k2, k1. onDataChange
        // clears and refills the list before each call, so the reversal does not stack across
        // updates.
        Collections.reverse(articleModelArrayList);
        mAdapter = new ArticleAdapter(articleModelArrayList, itemClickListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();
        spinKitView.setVisibility(View.GONE);

        // This second adapter replaces the one set just above; a tap opens the article.
        ArticleAdapter articleAdapter = new ArticleAdapter(articleModelArrayList, new ArticleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ArticleModel articleModel, int pos) {
                // A field is null when the child lacks it, and Articlectivity checks each value
                // for null before showing it.
                showArticleWithoutInternet(articleModel.title, articleModel.description, articleModel.image_url, articleModel.video_url, articleModel.external_links);
            }
        });
        recyclerView.setAdapter(articleAdapter);
    }



    private void showArticleWithoutInternet(String title, String description, String image, String videoUrl, String externalLinks) {
        // The extras are keyed by GlobalVariable constants, and Articlectivity reads them back
        // with the same keys.
        Intent intent = new Intent(context, Articlectivity.class);
        intent.putExtra(GlobalVariable.TITLE, title);
        intent.putExtra(GlobalVariable.DESCRIPTION, description);
        intent.putExtra(GlobalVariable.VIDEO_URL, videoUrl);
        intent.putExtra(GlobalVariable.IMAGE_URL, image);
        intent.putExtra(GlobalVariable.EXTERNAL_LINKS, externalLinks);
        startActivity(intent);
    }


    private void showHadith(String file, String filePath, String fullPath, String isBookmark, String shortName) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow enabled in onCreate, closes the screen. Returning
        // true marks the event handled.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // updateData set myRef and valueEventListener during onCreate. Removing the listener stops
        // snapshot callbacks from reaching this activity's views after it is gone.
        myRef.removeEventListener(valueEventListener);
    }
}
