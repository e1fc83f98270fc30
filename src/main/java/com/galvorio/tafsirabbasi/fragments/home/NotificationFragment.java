/*
 * Shows the notifications stored under the Firebase Realtime Database node notifications/english
 * as a list, in reversed child order, and opens one when it is tapped. onCreateView sets up the
 * RecyclerView and spinner, then updateData attaches a live ValueEventListener. Each data change
 * rebuilds the shared list, and updateEvents installs a fresh adapter and hides the spinner. A tap
 * either goes through the GlobalVariable.unity interstitial helper when an ad is loaded, or starts
 * NotificationDetailsActivity directly and requests an ad load. The listener stays attached until
 * onDestroyView removes it.
 */
package com.galvorio.tafsirabbasi.fragments.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.galvorio.tafsirabbasi.activities.Notification.NotificationDetailsActivity;
import com.galvorio.tafsirabbasi.adapters.NotificationAdapter;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.models.firebase.FirebaseNotificationModel;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;
import java.util.Collections;

public class NotificationFragment extends Fragment {


    /**
     * mDatabase is the database root and notificationsRef is the notifications/english child the
     * listener is attached to. valueEventListener keeps that exact instance so onDestroyView can
     * detach it.
     */
    private DatabaseReference mDatabase;
    private DatabaseReference notificationsRef;
    private ValueEventListener valueEventListener;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * The listener refills this one list object on each change, and the adapter is built over it.
     * It is cleared, filled and reversed in place rather than replaced.
     */
    ArrayList<FirebaseNotificationModel> firebaseNotificationModelList = new ArrayList<>();
    NotificationAdapter.OnItemClickListener itemClickListener;
    private NotificationAdapter mAdapter;
    private SpinKitView spinKitView;
    Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_fragment, container, false);
        // This context is later cast to Activity to show the interstitial, so it must be the
        // hosting activity.
        context=view.getContext();

        // Order matters: setupRecyclerView assigns recyclerView and spinKitView, which updateData
        // and its callback both use.
        setupRecyclerView(view);
        updateData(view);

        return view;
    }




    private void setupRecyclerView(View view) {

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        spinKitView = view.findViewById(R.id.spin_kit);
        spinKitView.setVisibility(View.GONE);
    }

    private void updateData(View view) {
        // The spinner stays visible until the first snapshot arrives or the read is cancelled.
        spinKitView.setVisibility(View.VISIBLE);
        mDatabase = FirebaseDatabase.getInstance().getReference();
        notificationsRef = mDatabase.child("notifications").child("english");
        // With keepSynced(false) the node is not held in the local cache in advance, so fresh data
        // comes only through the listener while it is attached.
        notificationsRef.keepSynced(false);

        // addValueEventListener fires once with the current data and again on every change below
        // notifications/english, until it is removed.
        valueEventListener = notificationsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Clearing first makes each snapshot replace the whole list instead of appending
                // to the previous contents. A snapshot with 3 children therefore leaves exactly 3
                // items.
                firebaseNotificationModelList.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    // Each child snapshot is mapped onto FirebaseNotificationModel by matching
                    // property names.
                    FirebaseNotificationModel data = postSnapshot.getValue(FirebaseNotificationModel.class);
                     firebaseNotificationModelList.add(data);
                }
                updateEvents(view,firebaseNotificationModelList);
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On a failed read the spinner set visible in updateData is hidden here.
                System.out.println("The read failed: " + databaseError.getMessage());
                spinKitView.setVisibility(View.GONE);
            }
        });
    }

    private void updateEvents(View view,ArrayList<FirebaseNotificationModel> firebaseNotificationModelList) {

        // The list is reversed in place right after being rebuilt. Children delivered as A, B, C
        // are shown as C, B, A. Because the list is rebuilt from scratch on each change, reversals
        // never stack.
        Collections.reverse(firebaseNotificationModelList);

        mAdapter = new NotificationAdapter(firebaseNotificationModelList, itemClickListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();
        spinKitView.setVisibility(View.GONE);

        {

            // This adapter replaces the one set just above and is the one that stays attached,
            // carrying the click handler.
            recyclerView.setAdapter(new NotificationAdapter(firebaseNotificationModelList, (firebaseNotificationModel, i) -> {

                        // With an ad loaded, the item's fields go to the unity helper together
                        // with the activity. Otherwise the details screen opens at once and an
                        // interstitial load starts, so a later tap may find one ready.
                        if (GlobalVariable.unity.isLoadedInterstitialAd()) {

                            showNotifications(firebaseNotificationModel.title,
                                    firebaseNotificationModel.body,
                                    firebaseNotificationModel.feature_image,
                                    firebaseNotificationModel.external_link
                            );

                        } else {
                            showNotificationsNoAds(firebaseNotificationModel.title,
                                    firebaseNotificationModel.body,
                                    firebaseNotificationModel.feature_image,
                                    firebaseNotificationModel.external_link
                            );

                            GlobalVariable.unity.LoadInterstitialAd();
                        }

                    }

            ));

        }

    }



    private void showNotificationsNoAds(String title,
                                        String body,
                                        String feature_image,
                                        String external_link) {

        // The details screen gets the four fields as extras under GlobalVariable keys and opens
        // without a transition animation.
        Intent notificationIntent = new Intent(getActivity(), NotificationDetailsActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        notificationIntent.putExtra(GlobalVariable.title, title);
        notificationIntent.putExtra(GlobalVariable.body, body);
        notificationIntent.putExtra(GlobalVariable.feature_image, feature_image);
        notificationIntent.putExtra(GlobalVariable.external_linK, external_link);
        startActivity(notificationIntent);

    }

    private void showNotifications(String title,
                                   String body,
                                   String feature_image,
                                   String external_link) {
        // Hands the item's fields and the host activity to the ad helper. The cast requires
        // context to be an Activity.
        GlobalVariable.unity.LoadAndShowInterstitialAdNotificationFragment((Activity) context,title, body, feature_image, external_link);

    }

    private void showNotificationsBellow30(String title,
                                           String body,
                                           String feature_image,
                                           String external_link) {
        GlobalVariable.unity.LoadAndShowInterstitialAdNotificationFragment((Activity) context,title, body, feature_image, external_link);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops callbacks from reaching views of a destroyed hierarchy. Because each
        // onCreateView attaches a new listener, this also keeps listeners from piling up when the
        // view is recreated.
        notificationsRef.removeEventListener(valueEventListener);
    }
}
