/*
 * Binds the more_app_dialog_fragment layout: a button, a close image, a recycler, a progress bar,
 * and a field for the block that surrounds them. Callers either inflate the layout or pass an
 * existing view to bind. bind looks up four children by id in order and takes the block straight
 * from the root, then builds the object through the private constructor. The shared root is
 * reachable both through getRoot and through moreAppsBlock.
 */
package jalvivo.tafsirassadi.english_unity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jalvivo.tafsirassadi.english_unity.R;

public final class MoreAppDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button allAppsBtn;

  @NonNull
  public final ImageView closeMoreApps;

  /**
   * Refers to the same object as rootView, so changing its visibility or padding affects the whole
   * layout.
   */
  @NonNull
  public final RelativeLayout moreAppsBlock;

  @NonNull
  public final RecyclerView moreAppsRecycler;

  @NonNull
  public final ProgressBar progress;

  private MoreAppDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button allAppsBtn, @NonNull ImageView closeMoreApps,
      @NonNull RelativeLayout moreAppsBlock, @NonNull RecyclerView moreAppsRecycler,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.allAppsBtn = allAppsBtn;
    this.closeMoreApps = closeMoreApps;
    this.moreAppsBlock = moreAppsBlock;
    this.moreAppsRecycler = moreAppsRecycler;
    this.progress = progress;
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
  public static MoreAppDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view from a layout resource and optionally
   * attaches the root view to the given parent ViewGroup.
   */
  @NonNull
  public static MoreAppDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind casts to
    // RelativeLayout. The manual addView afterwards means attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.more_app_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppDialogFragmentBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a failed check reports that child's resource name.
    int id;
    missingId: {
      id = R.id.all_apps_btn;
      Button allAppsBtn = ViewBindings.findChildViewById(rootView, id);
      if (allAppsBtn == null) {
        break missingId;
      }

      // close_more_apps is bound as an ImageView. If the layout declares a different view class
      // under this id, the assignment fails with ClassCastException rather than a missing-view
      // error.
      id = R.id.close_more_apps;
      ImageView closeMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (closeMoreApps == null) {
        break missingId;
      }

      // The block view is the layout's root itself.
      RelativeLayout moreAppsBlock = (RelativeLayout) rootView;

      // The block step before this line needed no id and no null check, so id still holds
      // close_more_apps until it is reassigned here.
      id = R.id.more_apps_recycler;
      RecyclerView moreAppsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsRecycler == null) {
        break missingId;
      }

      // The id progress is also used by more_apps_fragment. Each lookup searches only within its
      // own rootView, so the two layouts do not collide.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Two of the arguments are rootView, once as the root and once as moreAppsBlock. If the root
      // is not a RelativeLayout, the earlier cast has already thrown.
      return new MoreAppDialogFragmentBinding((RelativeLayout) rootView, allAppsBtn, closeMoreApps,
          moreAppsBlock, moreAppsRecycler, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
