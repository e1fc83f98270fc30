/*
 * Lists dua records read from the Firebase Realtime Database path dua/english in a RecyclerView.
 * onCreate sets up the list view first, then attaches a value listener. Each data change refills
 * one shared list, reverses it and installs a fresh adapter. The listener is kept in a field and
 * removed in onDestroy.
 */
package com.galvorio.tafsirabbasi.activities.feature;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.galvorio.tafsirabbasi.adapters.DuaAdapter;
import com.galvorio.tafsirabbasi.models.firebase.FirebaseDuaModel;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;
import java.util.Collections;

public class ToDoActivity extends AppCompatActivity {
    /**
     * Shared across updates: cleared and refilled on each data change, then reversed in place by
     * updateEvents.
     */
    ArrayList<FirebaseDuaModel> firebaseDuaModelList = new ArrayList<>();

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private DuaAdapter mAdapter;
    private DatabaseReference mDatabase;
    private DatabaseReference duaRef;
    private ValueEventListener valueEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bishoy_vittik_hadith);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.dua));

        setupRecyclerView();
        updateData(this);

        SharedPreferences sharedPreferences = getSharedPreferences("", MODE_PRIVATE);
        boolean isNightMode = sharedPreferences.getBoolean("", false);

        if (isNightMode) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }
    }


    private void setupRecyclerView(){
        recyclerView = findViewById(R.id.recycler_view);

        // False lets the view's size follow its content as the list changes.
        recyclerView.setHasFixedSize(false);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }


    private void updateData(Context context){
        mDatabase = FirebaseDatabase.getInstance().getReference();
        duaRef = mDatabase.child("dua").child("english");

        // Keeps this path's local copy synced even while no listener is attached.
        duaRef.keepSynced(true);

        // The returned listener is stored so onDestroy can detach exactly this one.
        valueEventListener = duaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // This method is called once with the initial value and again
                // whenever data at this location is updated.

                firebaseDuaModelList.clear();
                for (DataSnapshot child: dataSnapshot.getChildren())
                {
                    // Each child is mapped onto FirebaseDuaModel by field name and appended in
                    // snapshot order.
                    FirebaseDuaModel firebaseDuaModel = child.getValue(FirebaseDuaModel.class);
                    firebaseDuaModelList.add(firebaseDuaModel);
                }

                updateEvents(context, firebaseDuaModelList);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                System.out.println("The read failed: " + error.getMessage());
            }
        });
    }

    /**
     * Reverses the list in place, so children A, B, C arrive on screen as C, B, A. The adapter
     * left on the view is the second one, whose click handler ignores taps.
     */
    private void updateEvents(Context context, ArrayList<FirebaseDuaModel> firebaseDuaModelList){

        Collections.reverse(firebaseDuaModelList);
        mAdapter = new DuaAdapter(firebaseDuaModelList, itemClickListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();
        recyclerView.setAdapter(new DuaAdapter(firebaseDuaModelList, (model, position) -> {
        }));
    }

    DuaAdapter.OnItemClickListener itemClickListener;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops callbacks after the screen is gone; it relies on updateData having run in
        // onCreate, which sets both fields.
        duaRef.removeEventListener(valueEventListener);
    }
}
