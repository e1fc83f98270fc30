/*
 * Binds ArticleModel titles to rows, each showing the title underlined and a round badge with the
 * row's 1-based number. Each bound row animates in, choosing its direction from the previous bound
 * position in the same way as AllAppsAdapter. A tap on a row passes its model and position to the
 * OnItemClickListener given to the constructor. The list is kept by reference, not copied.
 */
package com.galvorio.tafsirabbasi.adapters;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.galvorio.tafsirabbasi.models.firebase.ArticleModel;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder> {

    Context context;
    /**
     * Position of the most recent bind. It starts at -1, so the first row counts as scrolling
     * down.
     */
    int lastPosition = -1;

    private ArrayList<ArticleModel> articleModels;
    private final OnItemClickListener listener;

    public ArticleAdapter(ArrayList<ArticleModel> articleModels, OnItemClickListener listener) {
        this.articleModels = articleModels;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Cached from the parent so onBindViewHolder can load animations, since a holder is always
        // created before it is bound.
        context = viewGroup.getContext();

        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.bishoyvitik_quran_topics_adapter, viewGroup, false);
        return new ArticleViewHolder(v);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ArticleViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops an unfinished entry animation when the row leaves the screen.
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder articleViewHolder, final int position) {

        // Binding 7 after 6 plays up_from_bottom, and binding 5 after 6 plays down_from_top.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        articleViewHolder.itemView.startAnimation(animation);
        lastPosition = position;

        // Without a title, the text and the badge are cleared, so a recycled view does not show
        // the previous item's content.
        if (articleModels.get(position).title != null) {
            SpannableString content = new SpannableString(articleModels.get(position).title);
            // Underlines the whole title, from index 0 to its length.
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            articleViewHolder.topicName.setText(content);

            // A new random Material color is picked on every bind, so a row can change color when
            // it scrolls back into view.
            int color = ColorGenerator.MATERIAL.getRandomColor();

            // The badge text is the 1-based position, so position 0 shows "1". The text is bold,
            // white and size 50 on a round shape in the chosen color.
            TextDrawable textDrawable = TextDrawable.builder().beginConfig()
                    .textColor(Color.WHITE)
                    .fontSize(50)
                    .bold()
                    .toUpperCase()
                    .endConfig()
                    .round()
                    .build(Integer.toString(position + 1), color);
            articleViewHolder.icon.setImageDrawable(textDrawable);
        } else {
            articleViewHolder.topicName.setText("");
            articleViewHolder.icon.setImageDrawable(null);
        }

        articleViewHolder.bind(articleModels.get(position), listener, position);
    }


    @Override
    public int getItemCount() {
        return articleModels.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ArticleModel item, int position);
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {

        TextView topicName;
        ImageView icon;

        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);

            topicName = itemView.findViewById(R.id.topic_name);
            icon = itemView.findViewById(R.id.icon);

        }

        /**
         * Sets a fresh click listener on each bind, so a recycled row reports its current item and
         * position.
         */
        public void bind(final ArticleModel item, final OnItemClickListener listener, int position) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, position);
                }
            });
        }
    }
}
