/*
 * Shows a list of verse entries as RecyclerView rows. Each row has an optional title, Arabic text,
 * English text and a verse number in brackets. onCreateViewHolder stores the parent's Context in a
 * shared field, and the click handlers later use it for string resources, the clipboard and
 * starting activities. onBindViewHolder fills the row's views and attaches copy and share
 * handlers. Both handlers build the entry text and append a trailer made of app-name and
 * package-name resources. Last, onBindViewHolder hands the item and its position to
 * ViewHolder.bind, so a tap on the whole row reaches the caller's listener.
 */
package com.galvorio.tafsirabbasi.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galvorio.tafsirabbasi.models.firebase.BishoyVittikQuranModel;

import jalvivo.tafsirassadi.english_unity.R;

import java.util.ArrayList;

public class BishoyVittikQuranAdapter extends RecyclerView.Adapter<BishoyVittikQuranAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder from the parent view, so it is null until the first row is
     * created. The copy and share handlers read it when they run, not when they are attached.
     */
    Context context;
    int lastPosition = -1;
    /**
     * Holds the caller's list itself, not a copy. getItemCount and every bind and click read from
     * it, so the caller's changes show up in later reads.
     */
    private ArrayList<BishoyVittikQuranModel> bishoyVittikQuranModelArrayList;
    private final OnItemClickListener listener;

    /**
     * Called when a whole row is tapped, with the bound item and the position captured when that
     * row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(BishoyVittikQuranModel item, int pos);
    }

    public BishoyVittikQuranAdapter(ArrayList<BishoyVittikQuranModel> items, OnItemClickListener listener) {
        bishoyVittikQuranModelArrayList = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored so that click handlers created later in onBindViewHolder can reach resources and
        // system services.
        context = parent.getContext();
        // The parent is passed only for layout parameters. attachToRoot is false because
        // RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bishoyvitik_quran_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears any animation still running on a row as it leaves the window, so a recycled row
        // does not carry it over.
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // A null title hides the view with GONE so it takes no space. A recycled row that hid its
        // title shows it again as VISIBLE once its new item has one.
        if(bishoyVittikQuranModelArrayList.get(position).title!= null) {
            viewHolder.title.setVisibility(View.VISIBLE);
            viewHolder.title.setText(bishoyVittikQuranModelArrayList.get(position).title);
        } else {
            viewHolder.title.setVisibility(View.GONE);
        }

        // setText(null) shows no text, so when arabicText or englishText is null a recycled row does
        // not keep the text of whichever item it showed before.
        viewHolder.arabicText.setText(bishoyVittikQuranModelArrayList.get(position).arabicText);

        viewHolder.englishText.setText(bishoyVittikQuranModelArrayList.get(position).englishText);

        // Wraps the number in square brackets, so an ayatNo of 5 shows as [5]. A null ayatNo hides
        // the view instead.
        if(bishoyVittikQuranModelArrayList.get(position).ayatNo!= null) {
            viewHolder.ayatNumber.setText("["+bishoyVittikQuranModelArrayList.get(position).ayatNo+"]");
            viewHolder.ayatNumber.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ayatNumber.setVisibility(View.GONE);
        }


        // A new listener is set on each bind, replacing the one left from the row's previous item.
        // Each listener reads the list again at the captured position when tapped.
        viewHolder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Title and blank line come first only when a title exists; null arabicText,
                // englishText or ayatNo are written out as empty text.
                String titlePart = bishoyVittikQuranModelArrayList.get(position).title != null ? bishoyVittikQuranModelArrayList.get(position).title + "\n\n" : "";
                // Sections are separated by blank lines. The trailer joins string resources around
                // the package name and has a space before the closing bracket resource.
                String data_to_store = titlePart+(bishoyVittikQuranModelArrayList.get(position).arabicText != null ? bishoyVittikQuranModelArrayList.get(position).arabicText : "") + "\n\n" + (bishoyVittikQuranModelArrayList.get(position).englishText != null ? bishoyVittikQuranModelArrayList.get(position).englishText : "") + "\n\n" + (bishoyVittikQuranModelArrayList.get(position).ayatNo != null ? bishoyVittikQuranModelArrayList.get(position).ayatNo : "") + "\n\n" + context.getString(R.string.thirdBracketStart)+context.getString(R.string.app_name) + context.getString(R.string.colon) + context.getString(R.string.space) + context.getString(R.string.app_base_id) + context.getPackageName() + context.getString(R.string.space)+context.getString(R.string.thirdBracketEnd);
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // "data" is only the clip's label; the copied content is the plain text built
                // above.
                ClipData clip = ClipData.newPlainText("data", data_to_store);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show();
            }
        });

        viewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                // With a title, the body starts with the title and a blank line; without one, it
                // starts at arabicText. Only ayatNo is checked for null here. The titled branch's
                // trailer has no space before the closing bracket resource, while the untitled
                // branch has one.
                String shareBody = bishoyVittikQuranModelArrayList.get(position).title != null ? bishoyVittikQuranModelArrayList.get(position).title+"\n\n"+bishoyVittikQuranModelArrayList.get(position).arabicText+"\n\n"+bishoyVittikQuranModelArrayList.get(position).englishText+"\n\n"+(bishoyVittikQuranModelArrayList.get(position).ayatNo != null ? bishoyVittikQuranModelArrayList.get(position).ayatNo : "")+"\n\n"+context.getString(R.string.thirdBracketStart)+context.getString(R.string.app_name) + context.getString(R.string.colon)+ context.getString(R.string.space) + context.getString(R.string.app_base_id) + context.getPackageName() + context.getString(R.string.thirdBracketEnd) : bishoyVittikQuranModelArrayList.get(position).arabicText+"\n\n"+bishoyVittikQuranModelArrayList.get(position).englishText+"\n\n"+(bishoyVittikQuranModelArrayList.get(position).ayatNo != null ? bishoyVittikQuranModelArrayList.get(position).ayatNo : "")+"\n\n"+context.getString(R.string.thirdBracketStart)+context.getString(R.string.app_name) + context.getString(R.string.colon)+ context.getString(R.string.space) + context.getString(R.string.app_base_id) + context.getPackageName()+ context.getString(R.string.space) + context.getString(R.string.thirdBracketEnd);
                shareIntent.setType("text/plain");
                // The subject is the raw title, which is null for an entry without one.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, bishoyVittikQuranModelArrayList.get(position).title);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser asks the user to pick a target app each time, under the
                // share_using title.
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_using)));
            }
        });

        // Runs after the copy and share handlers are set and attaches the whole-row tap for the
        // same item and position.
        viewHolder.bind(bishoyVittikQuranModelArrayList.get(position), listener,position);
    }

    @Override
    public int getItemCount() {
        // The row count is taken straight from the list, so an empty list shows no rows.
        return bishoyVittikQuranModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title, arabicText, englishText, banglaText, ayatNumber;
        ImageView share,copy;

        /**
         * Looks up the child views once per row, so later binds reuse these references instead of
         * searching the view tree again.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title_text);
            arabicText = itemView.findViewById(R.id.arabic_text);
            englishText = itemView.findViewById(R.id.english_text);
            ayatNumber = itemView.findViewById(R.id.ayat);
            share = itemView.findViewById(R.id.share);
            copy = itemView.findViewById(R.id.copy);
        }

        /**
         * Replaces the row's click listener with one that passes this item and position to the
         * adapter's listener.
         */
        public void bind(final BishoyVittikQuranModel item, final OnItemClickListener listener, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item,position);
                }
            });
        }
    }
}
