/*
 * Gives typed access to the notification_adapter layout: its image, body and title views are
 * resolved once and kept in final fields. Both inflate overloads create the view tree and pass its
 * root to bind, which can also wrap a tree inflated elsewhere. bind throws if any of the three
 * children is absent, so a returned binding never holds a null field.
 */
package jalvivo.tafsirassadi.english_unity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import jalvivo.tafsirassadi.english_unity.R;

/** Generated ViewBinding for {@code R.layout.notification_adapter}. */
public final class NotificationAdapterBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView notificationBody;

  @NonNull
  public final TextView notificationTitle;

  private NotificationAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView image, @NonNull TextView notificationBody,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.image = image;
    this.notificationBody = notificationBody;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the tree is attached only by the addView below. parent still
    // supplies the root's layout params, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.notification_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If notification_body is absent, id already holds R.id.notification_body when the break runs,
    // so the message names that id in getResourceName's package:id/notification_body form.
    missingId: {
      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.notification_body;
      TextView notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's top element is not a RelativeLayout.
      return new NotificationAdapterBinding((RelativeLayout) rootView, image, notificationBody,
          notificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
