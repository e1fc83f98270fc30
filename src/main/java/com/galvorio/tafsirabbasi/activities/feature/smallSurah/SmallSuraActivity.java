/*
 * Shows the entries of one small-surah category as a vertical list that follows the database live.
 * onCreate takes the category from the intent and prepares the list and spinner. updateData then
 * attaches a value listener to feature/small_surah under that category. Each callback maps the
 * children to BishoyVittikQuranModel items in the shared list field and passes it to updateEvents,
 * which installs the adapter and hides the spinner. onDestroy removes the listener.
 */
package com.galvorio.tafsirabbasi.activities.feature.smallSurah;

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

public class SmallSuraActivity extends AppCompatActivity {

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
     * Replaced in onCreate by the intent extra before updateData runs, because it is both the
     * toolbar title and the last segment of the database path.
     */
    private String TOPIC_NAME = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_sura);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        // SmallSurahCategoryActivity launches this screen with the category stored under the
        // GlobalVariable.topicName key.
        TOPIC_NAME = getIntent().getStringExtra(GlobalVariable.topicName);
        getSupportActionBar().setTitle(TOPIC_NAME);

        // setupRecyclerView must come first, since updateData shows the spinner at once and its
        // callback sets an adapter on the list.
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


    /**
     * The spinner is hidden until a load starts.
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

        // For a category named Short the listener watches feature/small_surah/Short.
        myRef = mDatabase.child("feature").child("small_surah").child(TOPIC_NAME);

        // Asks the database client to keep this location fresh in its local cache even while no
        // listener is attached.
        myRef.keepSynced(true);

        // The returned listener is kept so onDestroy can detach the same instance; it fires with
        // the current data and again on each change.
        valueEventListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes every callback rebuild the list from scratch, so repeated
                // updates do not duplicate rows.
                bishoyVittikQuranModelList.clear();
                for (DataSnapshot d : dataSnapshot.getChildren()) {
                    // Entries are read into the same model the topic entries screen uses, and they
                    // stay in snapshot order because this screen does not reverse them.
                    BishoyVittikQuranModel bishoyVittikQuranModel = d.getValue(BishoyVittikQuranModel.class);

                    bishoyVittikQuranModelList.add(bishoyVittikQuranModel);

                }

                updateEvents(context, bishoyVittikQuranModelList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On failure the spinner is hidden and the list keeps its previous contents.
                System.out.println("The read failed: " + databaseError.getMessage());
                spinKitView.setVisibility(View.GONE);
            }
        });
    }


    private void updateEvents(Context context, ArrayList<BishoyVittikQuranModel> bishoyVittikQuranModels) {

        mAdapter = new BishoyVittikQuranAdapter(bishoyVittikQuranModels, itemClickListener);

        recyclerView.setAdapter (mAdapter);
        recyclerView.invalidate ();

        spinKitView.setVisibility (View.GONE);

        // This adapter replaces the one set above and stays on the list; its click handler is
        // empty, so tapping an entry does nothing.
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
