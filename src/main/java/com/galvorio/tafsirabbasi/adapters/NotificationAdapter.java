/*
 * RecyclerView adapter for FirebaseNotificationModel rows. Each bind fills the title and body
 * text, starts a Glide image load for feature_image and sets a click listener that hands the item
 * and its position to the caller. The list is kept by reference, so any change to it must be
 * followed by a notify call.
 */
package com.galvorio.tafsirabbasi.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvorio.tafsirabbasi.models.firebase.FirebaseNotificationModel;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;

/**
 * Lists notifications with their title, body and feature image. A tap is passed to the listener.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private ArrayList<FirebaseNotificationModel> notifications;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(FirebaseNotificationModel item, int position);
    }

    public NotificationAdapter(ArrayList<FirebaseNotificationModel> notifications, OnItemClickListener listener) {
        this.notifications = notifications;
        this.listener = listener;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_adapter, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        FirebaseNotificationModel notification = notifications.get(position);
        holder.title.setText(notification.title);
        holder.body.setText(notification.body);
        // into() cancels any load still pending on this recycled ImageView, so an image meant for
        // a row bound earlier does not land here. The launcher icon shows until the new image
        // arrives.
        Glide.with(holder.itemView.getContext())
                .load(notification.feature_image)
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.image);
        holder.bind(notification, listener, position);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        TextView title, body;
        ImageView image;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.notification_title);
            body = itemView.findViewById(R.id.notification_body);
            image = itemView.findViewById(R.id.image);
        }

        /**
         * This runs on every bind, so the recycled view's listener always refers to the current
         * item. The position is the value at bind time.
         */
        public void bind(final FirebaseNotificationModel item, final OnItemClickListener listener, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, position);
                }
            });
        }
    }
}
