/*
 * Holds the popular_apps_adapter layout's root and its single ImageView, thumb. Inflating goes
 * through bind, which looks the image up once so callers avoid further id searches. A layout
 * without thumb makes bind throw instead of returning a binding with a null field.
 */
package jalvivo.tafsirassadi.english_unity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jalvivo.tafsirassadi.english_unity.R;

/** Generated ViewBinding for {@code R.layout.popular_apps_adapter}. */
public final class PopularAppsAdapterBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull
  public final ImageView thumb;

  private PopularAppsAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularAppsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularAppsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true it is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.popular_apps_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularAppsAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With one required view, the labeled block can only exit with id equal to R.id.thumb, so
      // the message always names thumb.
      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      return new PopularAppsAdapterBinding((RelativeLayout) rootView, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
