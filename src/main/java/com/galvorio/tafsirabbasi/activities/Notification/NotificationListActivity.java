/*
 * Lists notifications stored at one Firebase Realtime Database location and opens a tapped one in
 * NotificationDetailsActivity. updateData attaches a value listener in onCreate. Each change
 * clears the shared list, refills it from the snapshot's children and passes it to updateEvents,
 * which reverses it and installs a fresh adapter. A tap is routed by premium status and
 * interstitial readiness, either to the ad helper in GlobalVariable.unity or straight to the
 * details screen, with the four fields passed as extras. Leaving by back or the toolbar starts
 * HomeActivity, and onDestroy detaches the listener.
 */
package com.galvorio.tafsirabbasi.activities.Notification;

import android.content.Context;
import android.content.Intent;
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
import com.galvorio.tafsirabbasi.activities.HomeActivity;
import com.galvorio.tafsirabbasi.adapters.NotificationAdapter;
import com.galvorio.tafsirabbasi.global.ConnectionClass;
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.models.firebase.FirebaseNotificationModel;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;
import java.util.Collections;

public class NotificationListActivity extends AppCompatActivity {
    private Context context;
    private DatabaseReference mDatabase;
    private DatabaseReference postReference;
    private ValueEventListener valueEventListener;
    /**
     * Reused for every snapshot: onDataChange clears and refills it, updateEvents reverses it in
     * place, and the adapter receives this same list object.
     */
    ArrayList<FirebaseNotificationModel> firebaseNotificationModelList = new ArrayList<>();
    NotificationAdapter.OnItemClickListener itemClickListener;
    private RecyclerView.LayoutManager layoutManager;
    private NotificationAdapter mAdapter;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.notification_list));
        setupRecyclerView();
        // Passes this directly. The context field is set just after, and it is read only later,
        // when a tap opens the details screen.
        updateData(this);
        context = this;
        SharedPreferences prefs = getSharedPreferences("", MODE_PRIVATE);
        boolean amoledTheame = prefs.getBoolean("", false);
        if (amoledTheame) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_white_24);
        } else{
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        }

        if(ConnectionClass.premium){
        }

    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void updateData(final Context context) {
        mDatabase = FirebaseDatabase.getInstance().getReference();
        postReference = mDatabase.child("notifications").child("english");
        // keepSynced keeps the local copy of this location synchronised even while no listener is
        // attached.
        postReference.keepSynced(true);
        // addValueEventListener returns the listener it was given, which is stored so onDestroy
        // can remove it. onDataChange runs once with the current data and again after each change.
        valueEventListener = postReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first stops the list from growing across updates; without it, each
                // change would append another copy of every notification.
                firebaseNotificationModelList.clear();
                for (DataSnapshot n : dataSnapshot.getChildren()) {
                    // Each child is mapped onto FirebaseNotificationModel by matching property
                    // names.
                    FirebaseNotificationModel m = n.getValue(FirebaseNotificationModel.class);
                    firebaseNotificationModelList.add(m);
                }

                updateEvents(context, firebaseNotificationModelList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed or denied read is only printed, and the list keeps whatever it last
                // showed.
                System.out.println("The read failed: " + databaseError.getMessage());
            }
        });


    }

    private void updateEvents(final Context context, ArrayList<FirebaseNotificationModel> firebaseNotificationModelList) {
        // Reverses the snapshot's child order in place, so keys a, b, c display as c, b, a.
        // Because the list is refilled before every call, each update reverses it exactly once.
        Collections.reverse(firebaseNotificationModelList);
        mAdapter = new NotificationAdapter(firebaseNotificationModelList, itemClickListener);
         recyclerView.setAdapter(mAdapter);
        recyclerView.invalidate();
        // This adapter replaces the one just set and is the one that handles taps; the tapped
        // model's fields become the details screen's extras.
        recyclerView.setAdapter(new NotificationAdapter(firebaseNotificationModelList, (model, i) -> {
            if(ConnectionClass.premium){
                showNotificationsNoAds(model.title,model.body,model.feature_image,model.external_link);
            }else{
                // With an interstitial loaded, showNotifications opens the details screen after
                // the ad. Otherwise the details screen opens with no ad and a load is started for
                // next time.
                if(GlobalVariable.unity.isLoadedInterstitialAd()){
                    showNotifications(model.title,model.body,model.feature_image,model.external_link);
                }else {
                    showNotificationsNoAds(model.title,model.body,model.feature_image,model.external_link);
                    GlobalVariable.unity.LoadInterstitialAd();
                }


            }
        }));
    }

    private void showInterstitial() {
    }

    public void loadAd() {
    }
    /**
     * Builds the same extras as showNotificationsNoAds but does not add the no-animation flag.
     */
    private void showNotificationsBellow30(String title, String body, String feature_image, String external_link){
        showInterstitial();
        Intent i = new Intent(context, NotificationDetailsActivity.class);
        i.putExtra(GlobalVariable.title, title);
        i.putExtra(GlobalVariable.body, body);
        i.putExtra(GlobalVariable.feature_image, feature_image);
        i.putExtra(GlobalVariable.external_linK, external_link);

        startActivity(i);
    }
    /**
     * The extra keys are the GlobalVariable constants that NotificationDetailsActivity reads back,
     * so both sides must use the same keys. The details screen opens without a transition
     * animation.
     */
    private void showNotificationsNoAds(String title, String body, String feature_image, String external_link){
        Intent i = new Intent(context, NotificationDetailsActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        i.putExtra(GlobalVariable.title, title);
        i.putExtra(GlobalVariable.body, body);
        i.putExtra(GlobalVariable.feature_image, feature_image);
        i.putExtra(GlobalVariable.external_linK, external_link);

        startActivity(i);
    }
    /**
     * Called only when an interstitial is reported as loaded. The helper gets this activity and
     * the fields so that it can open the details screen itself.
     */
    private void showNotifications(String title, String body, String feature_image, String external_link){
        GlobalVariable.unity.LoadAndShowInterstitialAdNotificationFragment(this, title, body, feature_image, external_link);
    }

    /**
     * super finishes this activity first, and HomeActivity is then started as a new screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, HomeActivity.class));

    }

    /**
     * Any toolbar item, including home-up, opens HomeActivity and closes this list.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the database listener so snapshots stop arriving for a destroyed activity. This
        // relies on updateData having set both fields in onCreate.
        postReference.removeEventListener(valueEventListener);
    }
}
