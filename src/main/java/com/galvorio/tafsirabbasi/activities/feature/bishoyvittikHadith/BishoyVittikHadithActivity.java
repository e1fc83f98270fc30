/*
 * Shows the entries stored under one topic key at bishoyvittikHadith/english/<topic>. The topic
 * arrives as the intent extra named GlobalVariable.topicName, which
 * BishoyVittikHadithCategoryActivity sets from the tapped topic. onCreate reads that extra before
 * updateData, because updateData builds the database path from it. A value listener maps each
 * child to a BishoyVittikQuranModel, refills the shared list and hands it to updateEvents, which
 * puts it in the RecyclerView. onDestroy removes the listener.
 */
package com.galvorio.tafsirabbasi.activities.feature.bishoyvittikHadith;

import android.content.Context;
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
import com.galvorio.tafsirabbasi.adapters.BishoyVittikQuranAdapter;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.models.firebase.BishoyVittikQuranModel;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;

public class BishoyVittikHadithActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private SpinKitView spinKitView;
    private RecyclerView.LayoutManager layoutManager;
    private BishoyVittikQuranAdapter mAdapter;
    BishoyVittikQuranAdapter.OnItemClickListener itemClickListener;
    private Context context;
    private DatabaseReference mDatabase;
    private DatabaseReference myRef;
    private ValueEventListener valueEventListener;
    /**
     * One list is reused for every snapshot. It is cleared before each refill so that entries are
     * not duplicated across updates.
     */
    ArrayList<BishoyVittikQuranModel> bishoyVittikQuranModelList = new ArrayList<>();

    /**
     * This starts empty and is replaced in onCreate by the extra's value.
     */
    private String TOPIC_NAME="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bishoy_vittik_hadith2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context=this;
        TOPIC_NAME = getIntent().getStringExtra(GlobalVariable.topicName);
        // The topic key doubles as the toolbar title.
        getSupportActionBar().setTitle(TOPIC_NAME);
        setupRecyclerView();
        updateData();
        SharedPreferences sharedpreferences = getSharedPreferences("", Context.MODE_PRIVATE);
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
        // The spinner starts hidden, and updateData shows it until the first snapshot or a
        // cancelled read.
        spinKitView.setVisibility(View.GONE);
    }

    private void updateData() {
        spinKitView.setVisibility(View.VISIBLE);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // The topic key is the last path segment, so each topic's entries sit directly under its
        // own node.
        myRef = mDatabase.child("bishoyvittikHadith").child("english").child(TOPIC_NAME);
        // keepSynced keeps this topic's local copy current.
        myRef.keepSynced(true);
        // The listener stays attached until onDestroy and calls updateEvents whenever the data
        // changes.
        valueEventListener = myRef.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                Log.d("snapShot",dataSnapshot.toString());

                bishoyVittikQuranModelList.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()){
                    // Each child is mapped by field name into a BishoyVittikQuranModel. Order
                    // follows the snapshot's key order, and an empty topic gives an empty list.
                    BishoyVittikQuranModel bishoyVittikQuranModel = snapshot.getValue(BishoyVittikQuranModel.class);
                    bishoyVittikQuranModelList.add(bishoyVittikQuranModel);
                }
                updateEvents(bishoyVittikQuranModelList);

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                System.out.println("The read failed: " + error.getMessage());
                // Hiding the spinner here means a cancelled read ends with an empty list instead
                // of an endless spinner.
                spinKitView.setVisibility(View.GONE);
            }
        });

    }

    private void updateEvents(ArrayList<BishoyVittikQuranModel> bishoyVittikQuranModels) {
        // This adapter gets the itemClickListener field and is set before the one built below.
        mAdapter = new BishoyVittikQuranAdapter(bishoyVittikQuranModels, itemClickListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();
        spinKitView.setVisibility(View.GONE);

        // This adapter is the one left on screen. Its click handler is empty, so a tap opens
        // nothing from this screen.
        BishoyVittikQuranAdapter bishoyVittikQuranAdapter = new BishoyVittikQuranAdapter(bishoyVittikQuranModels, new BishoyVittikQuranAdapter.OnItemClickListener() {
                @Override
            public void onItemClick(BishoyVittikQuranModel bishoyVittikQuranModel, int pos) {
            }
        });
        recyclerView.setAdapter(bishoyVittikQuranAdapter);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow, closes the screen.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops further snapshots from updating this activity's views after
        // it is destroyed.
        myRef.removeEventListener(valueEventListener);
    }
}
