/*
 * Lists the category names found under feature/small_surah and opens a category's entries when one
 * is tapped. onCreate sets up the list and spinner, then updateData attaches a value listener to
 * that node. Each callback turns the child keys into topic models in the shared list field and
 * passes it to updateEvents, which installs a clickable adapter and hides the spinner. A tap goes
 * through showDataWithoutInternet, which starts SmallSuraActivity with the tapped name as an
 * intent extra. onDestroy detaches the listener.
 */
package com.galvorio.tafsirabbasi.activities.feature.smallSurah;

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

public class SmallSurahCategoryActivity extends AppCompatActivity {

    /**
     * Set in onCreate and used by showDataWithoutInternet to build the intent, so it must be
     * assigned before any row can be tapped.
     */
    private Context context;
    private DatabaseReference mDatabase;
    private DatabaseReference myRef;
    private ValueEventListener valueEventListener;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private BishoyVittikQuranTopicsAdapter mAdapter;
    /**
     * One list instance is reused: each callback clears and refills it and hands the same object
     * to the adapters.
     */
    ArrayList<BishoyVittikQuranTopicModel> bishoyVittikQuranTopicModelList = new ArrayList<>();
    BishoyVittikQuranTopicsAdapter.OnItemClickListener itemClickListener;
    private SpinKitView spinKitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_surah_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The title comes from a string resource, since this screen has no incoming topic.
        getSupportActionBar().setTitle(getString(R.string.surah));

        context = this;

        // setupRecyclerView runs before updateData because updateData makes the spinner visible
        // immediately.
        setupRecyclerView();
        updateData(this);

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

        // The listener covers the whole small_surah node, so a change inside any category also
        // fires it and rebuilds the category list, and each callback carries every category's
        // entries.
        myRef = mDatabase.child("feature").child("small_surah");

        // Asks the database client to keep this node fresh in its local cache even while no
        // listener is attached.
        myRef.keepSynced(true);

        valueEventListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first means each callback rebuilds the category list rather than
                // appending to the previous one.
                bishoyVittikQuranTopicModelList.clear();
                for (DataSnapshot d : dataSnapshot.getChildren()) {
                    // each child key is a category name
                    BishoyVittikQuranTopicModel bishoyVittikQuranTopicModel = new BishoyVittikQuranTopicModel(d.getKey());

                    // Only keys are read and values are ignored; categories keep the snapshot's
                    // order.
                    bishoyVittikQuranTopicModelList.add(bishoyVittikQuranTopicModel);

                }

                updateEvents(context, bishoyVittikQuranTopicModelList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed read is printed and hides the spinner.
                System.out.println("The read failed: " + databaseError.getMessage());
                spinKitView.setVisibility(View.GONE);
            }
        });
    }


    private void updateEvents(Context context, ArrayList<BishoyVittikQuranTopicModel> bishoyVittikQuranTopicModels) {

        mAdapter = new BishoyVittikQuranTopicsAdapter(bishoyVittikQuranTopicModels, itemClickListener);

        recyclerView.setAdapter (mAdapter);
        recyclerView.invalidate ();

        spinKitView.setVisibility (View.GONE);

        // This adapter supersedes the one set just above; a tap opens the category's entries.
        recyclerView.setAdapter (new BishoyVittikQuranTopicsAdapter (bishoyVittikQuranTopicModels, new BishoyVittikQuranTopicsAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BishoyVittikQuranTopicModel item, int position) {
                // Uses GlobalVariable.topicName as the extra key, which is the key
                // SmallSuraActivity reads its category from.
                showDataWithoutInternet(GlobalVariable.topicName, item.topicName);
            }

        }));
    }


    private void showData(String topicName, String topicItemName) {
    }

    /**
     * The first argument is the extra key and the second its value; tapping Short starts
     * SmallSuraActivity with that extra set to Short.
     */
    private void showDataWithoutInternet(String topicName, String topicItemName) {
        Intent intent = new Intent(context, SmallSuraActivity.class);
        intent.putExtra(topicName, topicItemName);
        startActivity (intent);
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
        // Detaching the listener stops further callbacks from touching this destroyed screen's
        // views.
        myRef.removeEventListener(valueEventListener);
    }
}
