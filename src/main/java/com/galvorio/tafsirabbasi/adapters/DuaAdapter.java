/*
 * Shows a list of dua entries as RecyclerView rows, setting six text fields from each item.
 * Binding follows the same steps as the topic and book adapters above. The Context kept from
 * onCreateViewHolder loads an animation chosen by comparing the position with lastPosition. The
 * fields are then set, and bind attaches the whole-row tap that forwards the item and position to
 * the caller's listener.
 */
package com.galvorio.tafsirabbasi.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvorio.tafsirabbasi.models.firebase.FirebaseDuaModel;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;

public class DuaAdapter extends RecyclerView.Adapter<DuaAdapter.BooksViewHolder> {

    Context context;
    /**
     * Holds the last position bound. It starts at -1 so the first bind, position 0, counts as
     * moving forward.
     */
    int lastPosition = -1;
    private ArrayList<FirebaseDuaModel> duaModels;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(FirebaseDuaModel item, int pos);
    }

    public DuaAdapter(ArrayList<FirebaseDuaModel> items, OnItemClickListener listener) {
        duaModels = items;
        this.listener = listener;
    }

    @Override
    public BooksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for loading row animations in onBindViewHolder, so it must be set before any bind
        // runs.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dua_adapter, parent, false);
        return new BooksViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(BooksViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(final BooksViewHolder booksViewHolder, @SuppressLint("RecyclerView") final int position) {
        // A position above lastPosition uses up_from_bottom; any other uses down_from_top. For
        // example, binding 5 after 4 slides up, and binding 1 after 4 slides down.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        booksViewHolder.itemView.startAnimation(animation);
        // Updated after the animation is chosen, so the next bind compares against this row.
        lastPosition = position;

        // setText(null) shows no text, so a null field clears its TextView and a recycled row does
        // not show text left over from an earlier dua.
        booksViewHolder.name.setText(duaModels.get(position).name);

        booksViewHolder.arabicText.setText(duaModels.get(position).arabicText);

        booksViewHolder.banglaText.setText(duaModels.get(position).banglaText);

        booksViewHolder.banglaTranslation.setText(duaModels.get(position).banglaTranslation);

        booksViewHolder.englishTranslation.setText(duaModels.get(position).englishTranslation);

        booksViewHolder.importance.setText(duaModels.get(position).importance);

        // Attaches the tap handler last, capturing this item and its position at bind time.
        booksViewHolder.bind(duaModels.get(position), listener,position);
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the caller's list, so an empty list shows no rows.
        return duaModels.size();
    }

    public class BooksViewHolder extends RecyclerView.ViewHolder {

        TextView name, arabicText, banglaText, banglaTranslation, englishTranslation, importance;

        /**
         * Looks up all six text views once per row, so each bind reuses these references.
         */
        public BooksViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            arabicText = itemView.findViewById(R.id.arabic_text);
            banglaText = itemView.findViewById(R.id.bangla_text);
            banglaTranslation = itemView.findViewById(R.id.bangla_translation);
            englishTranslation = itemView.findViewById(R.id.english_translation);
            importance = itemView.findViewById(R.id.importance);
        }

        /**
         * Replaces the row's click listener with one that forwards this item and position.
         */
        public void bind(final FirebaseDuaModel item, final OnItemClickListener listener, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item,position);
                }
            });
        }
    }
}
