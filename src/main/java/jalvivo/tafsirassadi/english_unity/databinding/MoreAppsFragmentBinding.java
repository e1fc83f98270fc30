/*
 * Binds the more_apps_fragment layout: three text views, a cancel button and a progress bar under
 * a RelativeLayout root, each kept as a final field. Both inflate variants build the view tree and
 * hand its root to bind. bind resolves the five ids in a fixed order and throws on the first
 * missing one. Every returned object therefore has all five references set.
 */
package jalvivo.tafsirassadi.english_unity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jalvivo.tafsirassadi.english_unity.R;

public final class MoreAppsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final Button cancelAction;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  private MoreAppsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookName,
      @NonNull Button cancelAction, @NonNull TextView message, @NonNull ProgressBar progress,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.cancelAction = cancelAction;
    this.message = message;
    this.progress = progress;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view from a layout resource.
   */
  @NonNull
  public static MoreAppsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view from a layout resource and optionally
   * attaches the root view to the given parent ViewGroup.
   */
  @NonNull
  public static MoreAppsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent, and bind needs that root.
    // The explicit addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.more_apps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsFragmentBinding bind(@NonNull View rootView) {
    // After a break, id holds the id whose lookup returned null. With message missing, for
    // example, the thrown text ends in id/message even if later views are also absent.
    int id;
    missingId: {
      id = R.id.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      Button cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The same id is looked up in more_app_dialog_fragment. The search here covers only this
      // rootView, so the ProgressBar found belongs to this layout.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // bookName, message and progressText are all TextViews, so swapping them in this argument
      // list would compile but bind the wrong view to each field. The order must match the
      // constructor. The cast throws if the root is not a RelativeLayout.
      return new MoreAppsFragmentBinding((RelativeLayout) rootView, bookName, cancelAction, message,
          progress, progressText);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
