/*
 * Binds the fcm_notification layout, a root LinearLayout that holds an app logo image plus
 * description and title texts. inflate builds the view tree and hands it to bind. bind resolves
 * the three children in the order logo, description, title, and stops at the first one that is
 * absent, so a returned object always holds all three.
 */
package pl.evdedex.rockradio.databinding;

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

import pl.evdedex.rockradio.R;

public final class FcmNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fcmAppLogo;

  @NonNull
  public final TextView fcmDesc;

  @NonNull
  public final TextView fcmTitle;

  private FcmNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView fcmAppLogo,
      @NonNull TextView fcmDesc, @NonNull TextView fcmTitle) {
    this.rootView = rootView;
    this.fcmAppLogo = fcmAppLogo;
    this.fcmDesc = fcmDesc;
    this.fcmTitle = fcmTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcmNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcmNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. It is joined below only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fcm_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcmNotificationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.fcm_app_logo;
      ImageView fcmAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (fcmAppLogo == null) {
        break missingId;
      }

      id = R.id.fcm_desc;
      TextView fcmDesc = ViewBindings.findChildViewById(rootView, id);
      if (fcmDesc == null) {
        break missingId;
      }

      id = R.id.fcm_title;
      TextView fcmTitle = ViewBindings.findChildViewById(rootView, id);
      if (fcmTitle == null) {
        break missingId;
      }

      // Succeeds only if the top view really is a LinearLayout; otherwise the cast throws.
      return new FcmNotificationBinding((LinearLayout) rootView, fcmAppLogo, fcmDesc, fcmTitle);
    }
    // The message names the first view missing in check order. If both the logo and the title are
    // absent, only the logo's id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
