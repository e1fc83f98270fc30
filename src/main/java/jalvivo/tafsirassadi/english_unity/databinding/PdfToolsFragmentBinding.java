/*
 * Wraps the pdf_tools_fragment layout, which exposes no child views, so the binding only holds and
 * returns its RelativeLayout root.
 */
package jalvivo.tafsirassadi.english_unity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jalvivo.tafsirassadi.english_unity.R;

/** Generated ViewBinding for {@code R.layout.pdf_tools_fragment}. */
public final class PdfToolsFragmentBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  private PdfToolsFragmentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfToolsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfToolsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_tools_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfToolsFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root: casting null succeeds, so
    // without this check getRoot would later return null despite its @NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any attaching to a parent has already happened in inflate; a root that is not a
    // RelativeLayout throws ClassCastException here.
    return new PdfToolsFragmentBinding((RelativeLayout) rootView);
  }
}
