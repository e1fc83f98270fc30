/*
 * Shows the entries of one topic as a vertical list that follows the database live. onCreate reads
 * the topic from the intent and prepares the list and spinner in setupRecyclerView. updateData
 * then attaches a value listener to the topic's node. Each callback rebuilds the shared list field
 * and hands it to updateEvents, which flips its order, installs the adapter and hides the spinner.
 * The listener stays attached until onDestroy removes it, so the list refreshes whenever the node
 * changes while the screen exists.
 */
package com.galvorio.tafsirabbasi.activities.feature.bishoyvittikQuran;

import android.content.Context;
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
import com.galvorio.tafsirabbasi.adapters.BishoyVittikQuranAdapter;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.models.firebase.BishoyVittikQuranModel;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the entries of one topic under bishoyvittikQuran/english, with the topic name taken from
 * the launching intent.
 */
public class BishoyVittikQuranActivity extends AppCompatActivity {

    private Context context;
    private DatabaseReference mDatabase;
    private DatabaseReference myRef;
    private ValueEventListener valueEventListener;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private BishoyVittikQuranAdapter mAdapter;
    ArrayList<BishoyVittikQuranModel> bishoyVittikQuranModelList = new ArrayList<>();
    BishoyVittikQuranAdapter.OnItemClickListener itemClickListener;
    private SpinKitView spinKitView;
    /**
     * Replaced in onCreate by the intent extra before updateData runs, since it serves both as the
     * toolbar title and as the last segment of the database path.
     */
    private String TOPIC_NAME = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bishoy_vittik_quran);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Keeps the display awake for as long as this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The launcher must put the topic under the GlobalVariable.topicName key;
        // BishoyVittikQuranTopicsActivity does so when a topic is tapped.
        TOPIC_NAME = getIntent().getStringExtra(GlobalVariable.topicName);

        getSupportActionBar().setTitle(TOPIC_NAME);

        // setupRecyclerView has to run before updateData, because updateData shows the spinner at
        // once and its callback sets an adapter on the list.
        setupRecyclerView();
        updateData(this);

        context = this;

        SharedPreferences sharedPreferences = getSharedPreferences("", Context.MODE_PRIVATE);

        // A stored boolean picks the white back arrow when true; when nothing is stored it reads
        // false and the regular arrow is used.
        boolean isDarkMode = sharedPreferences.getBoolean("", false);
        if (isDarkMode) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }
    }


    /**
     * The spinner starts hidden until a load begins.
     */
    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        spinKitView = findViewById(R.id.spin_kit);
        spinKitView.setVisibility(View.GONE);
    }

    private void updateData(final Context context) {
        spinKitView.setVisibility(View.VISIBLE);
        mDatabase = FirebaseDatabase.getInstance().getReference();

        // For a topic named Patience the listener watches bishoyvittikQuran/english/Patience.
        myRef = mDatabase.child("bishoyvittikQuran").child("english").child(TOPIC_NAME);

        // Asks the database client to keep this location fresh in its local cache even while no
        // listener is attached.
        myRef.keepSynced(true);

        // The returned listener is kept so onDestroy can detach the same instance; it fires once
        // with the current data and again on each change.
        valueEventListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes every callback rebuild the list from scratch, so repeated
                // updates do not pile up duplicate rows.
                bishoyVittikQuranModelList.clear();
                for (DataSnapshot d : dataSnapshot.getChildren()) {
                    BishoyVittikQuranModel bishoyVittikQuranModel = d.getValue(BishoyVittikQuranModel.class);

                    bishoyVittikQuranModelList.add(bishoyVittikQuranModel);

                }

                updateEvents(context, bishoyVittikQuranModelList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a failed read, the spinner is hidden and the list is left as it was.
                System.out.println("The read failed: " + databaseError.getMessage());
                spinKitView.setVisibility(View.GONE);
            }
        });
    }


    private void updateEvents(Context context, ArrayList<BishoyVittikQuranModel> bishoyVittikQuranModels) {
        // Reverses the list in place; because it was just cleared and refilled in snapshot order,
        // each display is that order flipped, so children a, b, c appear as c, b, a.
        Collections.reverse(bishoyVittikQuranModels);

        mAdapter = new BishoyVittikQuranAdapter(bishoyVittikQuranModels, itemClickListener);

        recyclerView.setAdapter (mAdapter);
        recyclerView.invalidate ();

        spinKitView.setVisibility (View.GONE);

        // This adapter replaces the one set above and is the one left on the list; its click
        // handler is empty, so tapping an entry does nothing.
        recyclerView.setAdapter (new BishoyVittikQuranAdapter (bishoyVittikQuranModels, new BishoyVittikQuranAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BishoyVittikQuranModel item, int position) {
            }

        }));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed ();
        finish ();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, the Up arrow included, closes the screen; returning true marks the
        // selection as handled.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener stops database callbacks from reaching this destroyed screen's
        // views.
        myRef.removeEventListener(valueEventListener);
    }
}
