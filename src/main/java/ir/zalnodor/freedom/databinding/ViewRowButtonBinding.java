/*
 * Binds the view_row_button layout: an icon and a label inside a LinearLayout root, which is also
 * exposed as rowButtonLayout. inflate builds the tree and passes it to bind. bind resolves the two
 * children by id, stops at the first one missing, and throws a NullPointerException that names it.
 */
package ir.zalnodor.freedom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.zalnodor.freedom.R;

/** A view binding implementation for the {@code R.layout.view_row_button} layout. */
public final class ViewRowButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rowButtonIcon;

  /**
   * Refers to the same object as the root returned by getRoot, not to a separate child.
   */
  @NonNull
  public final LinearLayout rowButtonLayout;

  @NonNull
  public final TextView rowButtonText;

  private ViewRowButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView rowButtonIcon,
      @NonNull LinearLayout rowButtonLayout, @NonNull TextView rowButtonText) {
    this.rootView = rootView;
    this.rowButtonIcon = rowButtonIcon;
    this.rowButtonLayout = rowButtonLayout;
    this.rowButtonText = rowButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_row_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRowButtonBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id. With both
    // children missing, only row_button_icon is reported.
    missingId: {
      id = R.id.row_button_icon;
      ImageView rowButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowButtonIcon == null) {
        break missingId;
      }

      // The layout view is the root itself, so it needs no lookup and cannot be missing. The cast
      // fails only if the root is not a LinearLayout.
      LinearLayout rowButtonLayout = (LinearLayout) rootView;

      id = R.id.row_button_text;
      TextView rowButtonText = ViewBindings.findChildViewById(rootView, id);
      if (rowButtonText == null) {
        break missingId;
      }

      return new ViewRowButtonBinding((LinearLayout) rootView, rowButtonIcon, rowButtonLayout,
          rowButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
