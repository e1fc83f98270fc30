/*
 * Binds AllAppsModel entries to cards that show a name, a short description and an icon loaded by
 * Glide from a URL, and animates each card as it is bound. Each card has two tap targets. The
 * install button opens the model's URL when it is valid, or a fixed publisher page otherwise. A
 * tap anywhere else on the card is passed to the OnItemClickListener. The adapter keeps a
 * reference to the caller's list, so changes to that list show only after the adapter is notified
 * or replaced.
 */
package com.galvorio.tafsirabbasi.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvorio.tafsirabbasi.models.firebase.AllAppsModel;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;

public class AllAppsAdapter extends RecyclerView.Adapter<AllAppsAdapter.BooksViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder. onBindViewHolder relies on it, which works
     * because RecyclerView creates a holder before it binds one.
     */
    Context context;
    /**
     * Position of the most recent bind. It starts at -1, so the first bind counts as moving down.
     */
    int lastPosition = -1;

    private ArrayList<AllAppsModel> allAppsModels;
    private final OnItemClickListener listener;

    public AllAppsAdapter(ArrayList<AllAppsModel> allAppsModel, OnItemClickListener listener) {
        this.allAppsModels = allAppsModel;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BooksViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();

        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.all_apps_adapter, viewGroup, false);
        return new AllAppsAdapter.BooksViewHolder(v);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull AllAppsAdapter.BooksViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a running entry animation when the card leaves the screen, so a reused view starts
        // its next animation fresh.
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(@NonNull AllAppsAdapter.BooksViewHolder booksViewHolder, final int position) {

        // A position above the last bound one means the list is scrolling down. Binding 5 after 4
        // plays up_from_bottom, and binding 3 after 4 plays down_from_top.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        booksViewHolder.itemView.startAnimation(animation);
        lastPosition = position;

        // setText(null) shows no text, so a recycled view does not keep its previous item's text.
        booksViewHolder.appName.setText(allAppsModels.get(position).appName);

        booksViewHolder.shortDesc.setText(allAppsModels.get(position).shortDesc);

        // A null icon URL is swapped for an empty string, so Glide is never given null; the
        // placeholder drawable covers the image while loading.
        String appIcon;
        if (allAppsModels.get(position).appIcon != null) {
            appIcon = allAppsModels.get(position).appIcon;
        } else {
            appIcon = "";
        }

        Glide.with(context)
                .load(appIcon)
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .into(booksViewHolder.icon);

        // The listener is replaced on each bind and reads the list at the bound position when the
        // tap happens.
        booksViewHolder.installNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String app_url;
                if (allAppsModels.get(position).appUrl != null) {
                    app_url = allAppsModels.get(position).appUrl;
                } else {
                    app_url = "";
                }

                if (URLUtil.isValidUrl(app_url)) {

                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(allAppsModels.get(position)
                                        .appUrl)));
                    } catch (ActivityNotFoundException ActNotFoundEx) {
                        Log.d("install_now_url", "url not found");
                    }
                } else {
                    // Any other URL opens the fixed publisher page. If no app can handle it, the
                    // tap is only logged.
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Publisher")));
                    } catch (ActivityNotFoundException ActNotFoundEx) {
                        Log.d("install_now_url", "url not found");
                    }
                }

            }
        });


        // Adds the whole-card click that forwards to the listener, in addition to the install
        // button's own handler.
        booksViewHolder.bind(allAppsModels.get(position), listener, position);
    }


    @Override
    public int getItemCount() {
        return allAppsModels.size();
    }

    public interface OnItemClickListener {
        void onItemClick(AllAppsModel item, int position);
    }

    public class BooksViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView appName;
        TextView shortDesc;
        Button installNow;

        public BooksViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
            appName = itemView.findViewById(R.id.app_name);
            shortDesc = itemView.findViewById(R.id.short_desc);
            installNow = itemView.findViewById(R.id.install_now);
        }

        /**
         * Replaces the card's click listener on each bind, so a reused view reports its current
         * item and position.
         */
        public void bind(final AllAppsModel item, final OnItemClickListener listener, int position) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, position);
                }
            });
        }
    }
}
