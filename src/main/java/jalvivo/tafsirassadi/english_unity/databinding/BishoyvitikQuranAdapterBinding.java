/*
 * Holds the views of one bishoyvitik_quran_adapter row: four TextViews and two ImageViews under a
 * RelativeLayout root. inflate builds the layout, optionally adds it to a parent, and passes the
 * root to bind. bind looks up the six children by id, stopping at the first one it cannot find.
 * The instance is created only after every lookup succeeds, and its fields never change after
 * that.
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

public final class BishoyvitikQuranAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arabicText;

  @NonNull
  public final TextView ayat;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final TextView englishText;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this constructor, after checking each view for null.
   */
  private BishoyvitikQuranAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView arabicText, @NonNull TextView ayat, @NonNull ImageView copy,
      @NonNull TextView englishText, @NonNull ImageView share, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arabicText = arabicText;
    this.ayat = ayat;
    this.copy = copy;
    this.englishText = englishText;
    this.share = share;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BishoyvitikQuranAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BishoyvitikQuranAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent with attachToRoot false, so its layout params fit the
    // parent while the returned view stays the row root that bind needs. When attachToParent is
    // true the row is added by hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.bishoyvitik_quran_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BishoyvitikQuranAdapterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Lookups run in field order, arabic_text first and title_text last, so when several views are
    // missing the message names the earliest one in that order.
    missingId: {
      id = R.id.arabic_text;
      TextView arabicText = ViewBindings.findChildViewById(rootView, id);
      if (arabicText == null) {
        break missingId;
      }

      id = R.id.ayat;
      TextView ayat = ViewBindings.findChildViewById(rootView, id);
      if (ayat == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.english_text;
      TextView englishText = ViewBindings.findChildViewById(rootView, id);
      if (englishText == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BishoyvitikQuranAdapterBinding((RelativeLayout) rootView, arabicText, ayat, copy,
          englishText, share, titleText);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message, and
    // throws Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
