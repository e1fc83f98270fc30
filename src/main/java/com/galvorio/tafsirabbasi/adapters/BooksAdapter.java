/*
 * Lists books as RecyclerView rows. Each row shows an underlined name, a round badge with the book
 * id, and icons for downloaded, bookmarked and locked state. That state comes from two sources: a
 * PDF file check in the app's external files directory, and the database returned by
 * GlobalVariable.getDatabase, read through fileClass and daoClass. onBindViewHolder animates the
 * row by scroll direction, runs those checks on every bind, and passes the item and position to
 * bind for the caller's listener. Context is captured in onCreateViewHolder and must be set before
 * any bind or file check runs.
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
import com.galvorio.tafsirabbasi.global.GlobalVariable;
import com.galvorio.tafsirabbasi.models.BookModel;

import jalvivo.tafsirassadi.english_unity.R;

import java.io.File;
import java.util.ArrayList;

public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.BooksViewHolder> {

    Context context;
    /**
     * Holds the last position bound. It starts at -1 so the first bind counts as moving forward.
     */
    int lastPosition = -1;
    private ArrayList<BookModel> bookModel;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(BookModel item, int pos);
    }

    public BooksAdapter(ArrayList<BookModel> items, OnItemClickListener listener) {
        bookModel = items;
        this.listener = listener;
    }

    @Override
    public BooksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_adapter_new, parent, false);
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
        // example, 4 after 3 slides up, and 2 after 3 slides down.
        final Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
        booksViewHolder.itemView.startAnimation(animation);
        lastPosition = position;

        // getTag supplies the base file name that isFilePresent looks up. INVISIBLE keeps the
        // icon's space, so the row layout does not shift between books.
        if (isFilePresent(bookModel.get(position).getTag())) {
            booksViewHolder.bookexist.setVisibility(View.VISIBLE);
        } else {
            booksViewHolder.bookexist.setVisibility(View.INVISIBLE);
        }

        // Each bind queries the database, and the book_id string must parse as an int.
        if (findBookMarkByBookId(bookModel.get(position).book_id)) {
            booksViewHolder.bookmarked.setVisibility(View.VISIBLE);
        } else {
            booksViewHolder.bookmarked.setVisibility(View.INVISIBLE);
        }

        // The lock check runs only when the file table has entries; if it is empty, no book is
        // locked and the lock icon is hidden.
        if (GlobalVariable.getDatabase(context).fileClass().getFiles().size() > 0) {

            // The lock shows only when the database entry for this id reports isLocked and no PDF
            // named app_name, a space and the book name exists. A book named Y is found as that
            // app name, a space, then Y.pdf, which differs from the tag-based name checked above.
            if (GlobalVariable.getDatabase(context).fileClass().getFileById(Integer.parseInt(bookModel.get(position).getBook_id())).isLocked() && !isFilePresent((context.getString(R.string.app_name) + context.getString(R.string.space) + bookModel.get(position).getBook_name()))) {
                booksViewHolder.lock.setVisibility(View.VISIBLE);
            } else {
                booksViewHolder.lock.setVisibility(View.GONE);
            }
        } else {
            booksViewHolder.lock.setVisibility(View.GONE);
        }

        SpannableString content = new SpannableString(bookModel.get(position).book_name);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        booksViewHolder.bookName.setText(content);

        // The badge shows book_id, and its colour comes from ColorGenerator.DEFAULT.getColor keyed
        // on that id. The same book therefore keeps the same colour across binds, unlike a random
        // pick.
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .textColor(Color.WHITE)
                .fontSize(50)
                .toUpperCase()
                .endConfig()
                .round()
                .build(bookModel.get(position).book_id, ColorGenerator.DEFAULT.getColor(bookModel.get(position).book_id));
        booksViewHolder.surahNumber.setImageDrawable(drawable);

        booksViewHolder.bind(bookModel.get(position), listener, position);
    }

    /**
     * Parses the id to int and returns the dao lookup's boolean as the bookmark state. A
     * non-numeric id throws NumberFormatException.
     */
    private boolean findBookMarkByBookId(String bookID) {
        return GlobalVariable.getDatabase(context).daoClass().getUserById(Integer.parseInt(bookID));
    }

    /**
     * Looks for "<fileName>.pdf" in the app's external files directory, so fileName is a base name
     * without an extension.
     */
    public boolean isFilePresent(String fileName) {
        File dir = context.getExternalFilesDir(null);
        // For fileName "abc", the path is the external files directory followed by /abc.pdf.
        String path = dir.getPath() + "/" + fileName + ".pdf";
        File file = new File(path);
        return file.exists();
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list, so an empty list shows no rows.
        return bookModel.size();
    }

    public class BooksViewHolder extends RecyclerView.ViewHolder {

        TextView bookName, bookNameArabic, bookInfo, bookNameMeaning;
        ImageView surahNumber, bookexist, bookmarked, lock;

        /**
         * Looks up the child views once per row, so later binds reuse these references.
         */
        public BooksViewHolder(View itemView) {
            super(itemView);

            bookName = itemView.findViewById(R.id.book_name);
            bookNameArabic = itemView.findViewById(R.id.book_name_arabic);
            bookInfo = itemView.findViewById(R.id.book_info);
            bookNameMeaning = itemView.findViewById(R.id.bangla_meaning);
            surahNumber = itemView.findViewById(R.id.surah_number);
            bookexist = itemView.findViewById(R.id.exist);
            bookmarked = itemView.findViewById(R.id.bookmark);
            lock = itemView.findViewById(R.id.lock);
        }

        /**
         * Replaces the row's click listener with one that passes this item and position to the
         * adapter's listener.
         */
        public void bind(final BookModel item, final OnItemClickListener listener, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, position);
                }
            });
        }
    }
}
