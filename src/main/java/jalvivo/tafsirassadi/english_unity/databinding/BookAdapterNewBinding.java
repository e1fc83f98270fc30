/*
 * Wraps one book_adapter_new row, giving typed access to its four TextViews and four ImageViews
 * under a RelativeLayout root. inflate creates the row and passes its root to bind, which looks up
 * the eight children by id in a fixed order. bind calls the private constructor only when all
 * eight are found, so every public field is non-null. The first missing id instead ends bind with
 * a NullPointerException that names it.
 */
package jalvivo.tafsirassadi.english_unity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jalvivo.tafsirassadi.english_unity.R;

public final class BookAdapterNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView banglaMeaning;

  @NonNull
  public final TextView bookInfo;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookNameArabic;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final ImageView exist;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView surahNumber;

  /**
   * Stores the nine references as passed; the null checks happen earlier, in bind.
   */
  private BookAdapterNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView banglaMeaning, @NonNull TextView bookInfo, @NonNull TextView bookName,
      @NonNull TextView bookNameArabic, @NonNull ImageView bookmark, @NonNull ImageView exist,
      @NonNull ImageView lock, @NonNull ImageView surahNumber) {
    this.rootView = rootView;
    this.banglaMeaning = banglaMeaning;
    this.bookInfo = bookInfo;
    this.bookName = bookName;
    this.bookNameArabic = bookNameArabic;
    this.bookmark = bookmark;
    this.exist = exist;
    this.lock = lock;
    this.surahNumber = surahNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookAdapterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookAdapterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root rather than the parent; with
    // attachToParent true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.book_adapter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAdapterNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // If, say, bangla_meaning through bookmark are found but exist is missing, id equals
    // R.id.exist at the break, lock and surah_number are never searched for, and the message names
    // exist.
    missingId: {
      id = R.id.bangla_meaning;
      TextView banglaMeaning = ViewBindings.findChildViewById(rootView, id);
      if (banglaMeaning == null) {
        break missingId;
      }

      id = R.id.book_info;
      TextView bookInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookInfo == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_name_arabic;
      TextView bookNameArabic = ViewBindings.findChildViewById(rootView, id);
      if (bookNameArabic == null) {
        break missingId;
      }

      id = R.id.bookmark;
      ImageView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.exist;
      ImageView exist = ViewBindings.findChildViewById(rootView, id);
      if (exist == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.surah_number;
      ImageView surahNumber = ViewBindings.findChildViewById(rootView, id);
      if (surahNumber == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type fails with ClassCastException
      // only after all eight lookups pass.
      return new BookAdapterNewBinding((RelativeLayout) rootView, banglaMeaning, bookInfo, bookName,
          bookNameArabic, bookmark, exist, lock, surahNumber);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know, in
    // place of the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
