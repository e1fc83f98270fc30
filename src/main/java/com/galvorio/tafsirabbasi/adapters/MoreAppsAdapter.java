/*
 * RecyclerView adapter that turns a list of AppsModel into icon cells inflated from
 * popular_apps_adapter and forwards taps to a listener the caller supplies. The list is held by
 * reference, so after changing it the caller must call the adapter's notify methods.
 */
package com.galvorio.tafsirabbasi.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvorio.tafsirabbasi.models.AppsModel;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;

/**
 * Shows each linked app by its icon. A tap is passed to the listener.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MoreAppsViewHolder> {

    private ArrayList<AppsModel> appsModels;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(AppsModel item, int position);
    }

    public MoreAppsAdapter(ArrayList<AppsModel> appsModels, OnItemClickListener listener) {
        this.appsModels = appsModels;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MoreAppsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popular_apps_adapter, parent, false);
        return new MoreAppsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreAppsViewHolder holder, int position) {
        // Only the icon drawable is shown. The name and link reach the caller through the click
        // listener.
        holder.thumb.setImageDrawable(appsModels.get(position).icon);
        holder.bind(appsModels.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return appsModels.size();
    }

    public class MoreAppsViewHolder extends RecyclerView.ViewHolder {

        ImageView thumb;

        public MoreAppsViewHolder(@NonNull View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
        }

        /**
         * The listener is set again on every bind, which replaces the old one on this recycled
         * view. It captures the position at bind time rather than reading it at click time.
         */
        public void bind(final AppsModel item, final OnItemClickListener listener, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, position);
                }
            });
        }
    }
}
