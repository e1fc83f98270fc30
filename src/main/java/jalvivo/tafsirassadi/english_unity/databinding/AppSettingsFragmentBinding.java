/*
 * Binds the app_settings_fragment layout, a RelativeLayout root holding one Button, one CardView
 * and two SwitchMaterial views, all reached through typed fields. inflate creates the layout and
 * calls bind, which looks the four children up by id in a fixed order and builds the instance only
 * when all are found. When one is missing, bind throws a NullPointerException naming the first
 * absent id, so no instance ever has a null field.
 */
package jalvivo.tafsirassadi.english_unity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import jalvivo.tafsirassadi.english_unity.R;

public final class AppSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final CardView clearCardView;

  @NonNull
  public final SwitchMaterial hadithSwitch;

  @NonNull
  public final SwitchMaterial themeSwitch;

  /**
   * Private, so every instance comes from bind with all four views already checked for null.
   */
  private AppSettingsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button clearButton, @NonNull CardView clearCardView,
      @NonNull SwitchMaterial hadithSwitch, @NonNull SwitchMaterial themeSwitch) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.clearCardView = clearCardView;
    this.hadithSwitch = hadithSwitch;
    this.themeSwitch = themeSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root; when
    // attachToParent is true the root is added afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.app_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingsFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // With clear_button present but hadith_switch missing, id is R.id.hadith_switch at the break,
    // so that is the name in the message, and theme_switch is never looked up.
    missingId: {
      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.clear_card_view;
      CardView clearCardView = ViewBindings.findChildViewById(rootView, id);
      if (clearCardView == null) {
        break missingId;
      }

      id = R.id.hadith_switch;
      SwitchMaterial hadithSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hadithSwitch == null) {
        break missingId;
      }

      id = R.id.theme_switch;
      SwitchMaterial themeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (themeSwitch == null) {
        break missingId;
      }

      return new AppSettingsFragmentBinding((RelativeLayout) rootView, clearButton, clearCardView,
          hadithSwitch, themeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
