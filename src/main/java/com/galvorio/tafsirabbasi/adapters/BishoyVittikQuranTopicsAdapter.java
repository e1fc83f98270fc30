/*
 * Shows a list of topics as RecyclerView rows, each with an underlined topic name and a round
 * badge numbered by position. onCreateViewHolder keeps the parent's Context, which is later used
 * to load animations. onBindViewHolder animates the row according to scroll direction and fills
 * the name and badge. It then passes the item and position to BooksViewHolder.bind, so a row tap
 * reaches the caller's listener. lastPosition is state shared across binds, and it decides which
 * animation each row gets.
 */
package com.galvorio.tafsirabbasi.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.galvorio.tafsirabbasi.models.firebase.BishoyVittikQuranTopicModel;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;

public class BishoyVittikQuranTopicsAdapter extends RecyclerView.Adapter<BishoyVittikQuranTopicsAdapter.BooksViewHolder> {

    Context context;
    /**
     * Holds the last position bound. It starts at -1, so the first bind at position 0 counts as
     * moving forward.
     */
    int lastPosition = -1;
    private ArrayList<BishoyVittikQuranTopicModel> topicModels;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(BishoyVittikQuranTopicModel item, int pos);
    }

    public BishoyVittikQuranTopicsAdapter(ArrayList<BishoyVittikQuranTopicModel> items, OnItemClickListener listener) {
        topicModels = items;
        this.listener = listener;
    }

    @Override
    public BooksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bishoyvitik_quran_topics_adapter, parent, false);
        return new BooksViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(BooksViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(final BooksViewHolder booksViewHolder, @SuppressLint("RecyclerView") final int position) {
        // A position above the last one bound uses up_from_bottom; any other uses down_from_top.
        // For example, binding 7 after 6 slides up, and binding 3 after 6 slides down.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        booksViewHolder.itemView.startAnimation(animation);
        // Updated only after the animation is chosen, so the next bind compares against this row.
        lastPosition = position;

        // With a null topicName, the name and the badge are cleared, so a recycled row does not
        // keep the old ones.
        if(topicModels.get(position).topicName!= null) {
            SpannableString content = new SpannableString(topicModels.get(position).topicName);
            // The underline spans the whole name, from index 0 to its length.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            booksViewHolder.topicName.setText(content);

            // A new random colour is drawn on every bind, so a row can change colour when it
            // scrolls back into view.
            int color = ColorGenerator.MATERIAL.getRandomColor();

            // The badge text is position + 1, so the first row shows 1. toUpperCase has no effect
            // on digits.
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .textColor(Color.WHITE)
                    .fontSize(50)
                    .bold()
                    .toUpperCase()
                    .endConfig()
                    .round()
                    .build(Integer.toString(position + 1), color);
            booksViewHolder.icon.setImageDrawable(drawable);
        } else {
            booksViewHolder.topicName.setText("");
            booksViewHolder.icon.setImageDrawable(null);
        }
        // Attaches the whole-row tap for this item and its position at bind time.
        booksViewHolder.bind(topicModels.get(position), listener,position);
    }

    @Override
    public int getItemCount() {
        return topicModels.size();
    }

    public class BooksViewHolder extends RecyclerView.ViewHolder {

        TextView topicName;
        ImageView icon;

        public BooksViewHolder(View itemView) {
            super(itemView);

            topicName = itemView.findViewById(R.id.topic_name);
            icon = itemView.findViewById(R.id.icon);
        }

        /**
         * Replaces the row's click listener with one that forwards this item and position.
         */
        public void bind(final BishoyVittikQuranTopicModel item, final OnItemClickListener listener, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item,position);
                }
            });
        }
    }
}
