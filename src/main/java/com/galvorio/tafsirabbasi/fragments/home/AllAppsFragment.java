/*
 * Shows a two-column grid of apps read from the Firebase Realtime Database node allApps/english.
 * The view is inflated, the grid and a hidden spinner are set up, and then a value listener is
 * attached. The listener rebuilds one shared list on every data change and installs a fresh
 * adapter over it. Tapping an item opens a details screen, with every model field passed as an
 * intent extra. The listener is removed in onDestroyView so updates stop once the view is gone.
 */
package com.galvorio.tafsirabbasi.fragments.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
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

public class AllAppsFragment extends Fragment {
    private RecyclerView recyclerView;

    private AllAppsAdapter mAdapter;
    AllAppsAdapter.OnItemClickListener itemClickListener;

    private RecyclerView.LayoutManager layoutManager;

    private SpinKitView spinKitView;
    private DatabaseReference mDatabase;
    private DatabaseReference postRef;
    private ValueEventListener valueEventListener;

    /**
     * This one list is reused by every data callback. It is cleared and refilled each time, and
     * the adapter is handed this same list.
     */
    ArrayList<AllAppsModel> allAppsModelArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_apps_fragment, container, false);

        //Widget initialisation
        setupRecyclerView(view);
        //get database data
        updateData(view);
        return view;
    }

    /**
     * The spinner starts hidden here and is shown only once updateData begins loading.
     */
    private void setupRecyclerView(View v) {
        recyclerView = v.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        // Two items per row, so five apps fill three rows of 2, 2 and 1.
        layoutManager = new GridLayoutManager(v.getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);

        spinKitView = v.findViewById(R.id.spin_kit);
        spinKitView.setVisibility(View.GONE);
    }

    private void updateData(View view) {
        spinKitView.setVisibility(View.VISIBLE);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // keepSynced(true) keeps this node mirrored in the local cache, so the listener can
        // deliver cached data and then fresh data as it arrives.
        postRef = mDatabase.child("allApps").child("english");
        postRef.keepSynced(true);
        // Attach a listener to read the data at our posts reference
        valueEventListener = postRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot dataSnapshot) {

                // Clearing first stops a later update from appending duplicates to the previous
                // contents.
                allAppsModelArrayList.clear();

                // Children arrive in the database's key order, and each is mapped onto
                // AllAppsModel by field name.
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    AllAppsModel model = postSnapshot.getValue(AllAppsModel.class);
                    allAppsModelArrayList.add(model);
                }

                // The view captured from onCreateView supplies the Context for the item click
                // intents.
                updateEvents(view, allAppsModelArrayList);
            }

            @Override
            public void onCancelled( DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.getMessage());
                // On a failed or denied read the spinner is hidden and the grid keeps whatever
                // adapter it had, which is none before the first data arrives.
                spinKitView.setVisibility(View.GONE);
            }
        });
    }

    private void updateEvents(View v, ArrayList<AllAppsModel> firebaseNotificationModelList) {
        mAdapter = new AllAppsAdapter(firebaseNotificationModelList, itemClickListener);

        recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();
        spinKitView.setVisibility(View.GONE);

        // The click handler copies every field of the tapped model into extras keyed by the
        // GlobalVariable names, which AllAppsDetailsActivity can read. FLAG_ACTIVITY_NO_ANIMATION
        // suppresses the transition.
        recyclerView.setAdapter(
                new AllAppsAdapter(firebaseNotificationModelList, ((AllAppsModel model, int position) -> {
                    Intent intent = new Intent(v.getContext(), AllAppsDetailsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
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
                })));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, the listener would keep firing after the view is destroyed and touch
        // recyclerView and spinKitView of a dead view.
        postRef.removeEventListener(valueEventListener);
    }
}
