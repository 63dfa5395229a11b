/*
 * Inflates or wraps the dialog_activity layout and exposes its root LinearLayout, two buttons, a
 * title text and a divider view as typed final fields. Both inflate overloads end in bind, and
 * bind can also be called directly on a view tree that already exists. bind looks up each child by
 * id and builds the object only when all four are found, so every public field is non-null once an
 * instance exists.
 */
package pl.evdedex.rockradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.evdedex.rockradio.R;

public final class DialogActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewDivider;

  private DialogActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnSettings, @NonNull TextView txtTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSettings = btnSettings;
    this.txtTitle = txtTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root has no parent and no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params. Attachment happens
    // separately below, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast, so bind expects the layout's top view to be a LinearLayout; any other
      // type throws ClassCastException.
      return new DialogActivityBinding((LinearLayout) rootView, btnOk, btnSettings, txtTitle,
          viewDivider);
    }
    // The id left over from the failed lookup is turned into its resource name. For example, a
    // missing title view yields a message naming the txtTitle id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
