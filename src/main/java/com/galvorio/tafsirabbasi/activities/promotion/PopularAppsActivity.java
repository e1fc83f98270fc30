/*
 * Shows the apps stored under the Realtime Database node allApps/english in a two-column grid, in
 * reverse of the order the snapshot returns its children. A ValueEventListener added in updateData
 * rebuilds the shared list on every change and hands it to updateEvents, which reverses it and
 * installs a fresh adapter. Tapping a card opens AllAppsDetailsActivity with every field of the
 * model passed as an intent extra. onDestroy removes the same listener, so updateData must have
 * run before the activity is destroyed.
 */
package com.galvorio.tafsirabbasi.activities.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.galvorio.tafsirabbasi.activities.feature.allApps.AllAppsDetailsActivity;
import com.galvorio.tafsirabbasi.adapters.AllAppsAdapter;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.models.firebase.AllAppsModel;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;
import java.util.Collections;

public class PopularAppsActivity extends AppCompatActivity {

    private Context context;

    AllAppsAdapter.OnItemClickListener itemClickListenerMoreApps;
    private RecyclerView.LayoutManager layoutManagerMoreApps;
    private AllAppsAdapter mAdapterMoreApps;

    private DatabaseReference mDatabase;
    private DatabaseReference databaseReference;
    private ValueEventListener valueEventListener;

    RecyclerView moreAppsRecycler;
    /**
     * Shared by the database listener and the adapters. It is cleared and refilled before each
     * reversal, so the in-place reverse never builds on the previous run's order.
     */
    ArrayList<AllAppsModel> allAppsModelArrayList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_all_apps);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(this.getString(R.string.all_apps));

        context = this;

        // Reads a boolean flag from private preferences, false when it is missing. True selects
        // the white back arrow, false the default one.
        Boolean isDarkModeOn = this.getSharedPreferences("", Context.MODE_PRIVATE)
                .getBoolean("", false);

        if (isDarkModeOn) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }

        setupRecyclerView();
        updateData();

        // Enabled from the start, so back presses go to this callback. Registering it with this
        // activity as lifecycle owner removes it when the activity is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);

    }

    private void setupRecyclerView() {
        moreAppsRecycler = findViewById(R.id.recycler_view);
        moreAppsRecycler.setHasFixedSize(false);

        // Two cards per row.
        layoutManagerMoreApps = new GridLayoutManager(this, 2);
        moreAppsRecycler.setLayoutManager(layoutManagerMoreApps);
    }

    private void updateData() {
        mDatabase = FirebaseDatabase.getInstance().getReference();
        databaseReference = mDatabase.child("allApps").child("english");
        // keepSynced(true) makes the Firebase client keep this location's local cache up to date
        // even while no listener is attached.
        databaseReference.keepSynced(true);

        // This listener stays registered until onDestroy and runs again on every change to the
        // node. Each run rebuilds the list from scratch.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                allAppsModelArrayList.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    AllAppsModel allAppsModel = snapshot.getValue(AllAppsModel.class);
                    allAppsModelArrayList.add(allAppsModel);
                }
                updateEvents(allAppsModelArrayList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed read is only printed, and the grid keeps whatever it showed before.
                System.out.println("The read failed: " + databaseError.getMessage());
            }
        });
    }


    private void updateEvents(ArrayList<AllAppsModel> allAppsList) {

        // Reverses the list in place, so children A, B, C appear as C, B, A. The adapter holds
        // this same list object.
        Collections.reverse(allAppsList);

        // This adapter uses the itemClickListenerMoreApps field. The setAdapter call below
        // replaces it, so the adapter with the lambda is the one that takes taps.
        mAdapterMoreApps = new AllAppsAdapter(allAppsList, itemClickListenerMoreApps);
        moreAppsRecycler.setAdapter(mAdapterMoreApps);

        moreAppsRecycler.invalidate();

        moreAppsRecycler.setAdapter(new AllAppsAdapter(allAppsList, (model, position) -> {

            Intent intent = new Intent(PopularAppsActivity.this, AllAppsDetailsActivity.class);

            // Starts the details screen without a transition animation.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            // Every extra uses a key constant from GlobalVariable, so the details screen must read
            // the same constants to get these values back.
            intent.putExtra(GlobalVariable.appName, model.appName);
            intent.putExtra(GlobalVariable.appIcon, model.appIcon);
            intent.putExtra(GlobalVariable.appUrl, model.appUrl);
            intent.putExtra(GlobalVariable.shortDesc, model.shortDesc);
            intent.putExtra(GlobalVariable.detailedDesc, model.detailedDesc);
            intent.putExtra(GlobalVariable.img1, model.img1);
            intent.putExtra(GlobalVariable.img2, model.img2);
            intent.putExtra(GlobalVariable.img3, model.img3);
            intent.putExtra(GlobalVariable.img4, model.img4);
            intent.putExtra(GlobalVariable.img5, model.img5);
            intent.putExtra(GlobalVariable.img6, model.img6);
            intent.putExtra(GlobalVariable.img7, model.img7);
            intent.putExtra(GlobalVariable.img8, model.img8);

            startActivity(intent);

        }));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener here stops later database changes from calling updateEvents and
        // resetting the adapter of a destroyed activity's view.
        databaseReference.removeEventListener(valueEventListener);
    }
}
