/*
 * Lists the topic keys found under bishoyvittikHadith/english, and opens
 * BishoyVittikHadithActivity for the tapped one. onCreate sets up the toolbar, then calls
 * setupRecyclerView and then updateData, so the listener finds the recycler view and spinner
 * already looked up. On each snapshot only the child keys are kept, each wrapped in a
 * BishoyVittikQuranTopicModel. updateEvents then shows them with a click listener that sends the
 * tapped key as an intent extra. onDestroy removes the value listener that updateData attached.
 */
package com.galvorio.tafsirabbasi.activities.feature.bishoyvittikHadith;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.galvorio.tafsirabbasi.adapters.BishoyVittikQuranTopicsAdapter;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.models.firebase.BishoyVittikQuranTopicModel;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;

public class BishoyVittikHadithCategoryActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private SpinKitView spinKitView;
    private RecyclerView.LayoutManager layoutManager;
    private BishoyVittikQuranTopicsAdapter mAdapter;
    BishoyVittikQuranTopicsAdapter.OnItemClickListener itemClickListener;
    private Context context;
    private DatabaseReference mDatabase;
    private DatabaseReference myRef;
    private ValueEventListener valueEventListener;
    /**
     * The list is cleared and rebuilt on every snapshot, so it always matches the current set of
     * keys.
     */
    ArrayList<BishoyVittikQuranTopicModel> bishoyVittikQuranTopicModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bishoy_vittik_hadith_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.bishoy_vittik_hadith));
        context=this;
        setupRecyclerView();
        updateData(this);
        SharedPreferences sharedpreferences = getSharedPreferences("", Context.MODE_PRIVATE);
        // The night-mode flag defaults to false when absent, which selects the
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
        spinKitView.setVisibility(View.GONE);
    }


    private void updateData(Context context) {
        // The spinner stays visible until the first snapshot arrives or the read is cancelled.
        spinKitView.setVisibility(View.VISIBLE);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // The whole node is read, but only its child keys are used here.
        // BishoyVittikHadithActivity later reads the values under each key.
        myRef = mDatabase.child("bishoyvittikHadith").child("english");
        myRef.keepSynced(true);
        valueEventListener = myRef.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.

                bishoyVittikQuranTopicModelList.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()){
                    // Only the key is kept. For example, children "Faith" and "Prayer" give two
                    // topic models with those names, in key order.
                    BishoyVittikQuranTopicModel topicModel = new BishoyVittikQuranTopicModel(snapshot.getKey());
                    bishoyVittikQuranTopicModelList.add(topicModel);
                }
                updateEvents(bishoyVittikQuranTopicModelList);

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                System.out.println("The read failed: " + error.getMessage());
                // A cancelled read hides the spinner and leaves any earlier list in place.
                spinKitView.setVisibility(View.GONE);
            }
        });
    }

    private void updateEvents(ArrayList<BishoyVittikQuranTopicModel> bishoyVittikQuranTopicModels) {
        mAdapter = new BishoyVittikQuranTopicsAdapter(bishoyVittikQuranTopicModels, itemClickListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();
        spinKitView.setVisibility(View.GONE);

        // This replaces the adapter set just above. Its listener opens the tapped topic.
        BishoyVittikQuranTopicsAdapter topicsAdapter = new BishoyVittikQuranTopicsAdapter(bishoyVittikQuranTopicModels, new BishoyVittikQuranTopicsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BishoyVittikQuranTopicModel bishoyVittikQuranTopicModel, int pos) {
                // GlobalVariable.topicName is passed as the extra's name and the tapped key as its
                // value. This matches the extra that BishoyVittikHadithActivity reads in onCreate.
                showHadithWithoutInternet(GlobalVariable.topicName, bishoyVittikQuranTopicModel.topicName);
            }
        });
        recyclerView.setAdapter(topicsAdapter);
    }



    private void showHadithWithoutInternet(String topicName,String itemTopicName) {
        Intent intent = new Intent(context, BishoyVittikHadithActivity.class);
        // The first argument is the extra's name and the second is the topic key to open.
        intent.putExtra(topicName,itemTopicName);
        startActivity(intent);
    }


    private void showHadith(String topicName, String itemTopicName) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow, closes the screen. Returning true consumes the
        // event.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // updateData set myRef and valueEventListener in onCreate. Detaching the listener stops
        // snapshot callbacks once the activity is destroyed.
        myRef.removeEventListener(valueEventListener);
    }
}
