/*
 * Gives typed handles to the icon ImageView and the topic_name TextView of the
 * bishoyvitik_quran_topics_adapter layout, whose root is a RelativeLayout. inflate creates the
 * layout and delegates to bind. bind finds the icon first and then the name, and throws a
 * NullPointerException naming the first missing id.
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

public final class BishoyvitikQuranTopicsAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView topicName;

  private BishoyvitikQuranTopicsAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull TextView topicName) {
    this.rootView = rootView;
    this.icon = icon;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and has no parent-specific layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static BishoyvitikQuranTopicsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BishoyvitikQuranTopicsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bishoyvitik_quran_topics_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BishoyvitikQuranTopicsAdapterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.topic_name;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast still fails with ClassCastException if the layout's
      // root is not a RelativeLayout.
      return new BishoyvitikQuranTopicsAdapterBinding((RelativeLayout) rootView, icon, topicName);
    }
    // Reached only through a break, with id holding R.id.icon or R.id.topic_name, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
