/*
 * Binds the radio_notification layout, a root LinearLayout with a play button, channel name, a
 * clickable inner layout, an image, a progress bar, and track author and title texts. Callers get
 * the view tree from either inflate overload or pass an existing one to bind. bind checks the
 * seven children one after another and throws on the first missing id. Because of that, every one
 * of the seven public fields holds a live view whenever an instance exists, and callers need no
 * null checks.
 */
package pl.evdedex.rockradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.evdedex.rockradio.R;

public final class RadioNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton notificationButton;

  @NonNull
  public final TextView notificationChannelName;

  /**
   * A LinearLayout found by id under the root; it is a separate view object from rootView.
   */
  @NonNull
  public final LinearLayout notificationClick;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final ProgressBar notificationProgress;

  @NonNull
  public final TextView trackAuthor;

  @NonNull
  public final TextView trackTitle;

  private RadioNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton notificationButton, @NonNull TextView notificationChannelName,
      @NonNull LinearLayout notificationClick, @NonNull ImageView notificationImage,
      @NonNull ProgressBar notificationProgress, @NonNull TextView trackAuthor,
      @NonNull TextView trackTitle) {
    this.rootView = rootView;
    this.notificationButton = notificationButton;
    this.notificationChannelName = notificationChannelName;
    this.notificationClick = notificationClick;
    this.notificationImage = notificationImage;
    this.notificationProgress = notificationProgress;
    this.trackAuthor = trackAuthor;
    this.trackTitle = trackTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is responsible for placing getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself. The manual addView below does that only when
    // asked, and a null parent with true would fail there.
    View root = inflater.inflate(R.layout.radio_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioNotificationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // The lookups run in declaration order, from notification_button to track_title. The first
    // null result leaves that id in "id" and jumps past the return to the error path.
    missingId: {
      id = R.id.notification_button;
      ImageButton notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.notification_channel_name;
      TextView notificationChannelName = ViewBindings.findChildViewById(rootView, id);
      if (notificationChannelName == null) {
        break missingId;
      }

      id = R.id.notification_click;
      LinearLayout notificationClick = ViewBindings.findChildViewById(rootView, id);
      if (notificationClick == null) {
        break missingId;
      }

      id = R.id.notification_image;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_progress;
      ProgressBar notificationProgress = ViewBindings.findChildViewById(rootView, id);
      if (notificationProgress == null) {
        break missingId;
      }

      id = R.id.track_author;
      TextView trackAuthor = ViewBindings.findChildViewById(rootView, id);
      if (trackAuthor == null) {
        break missingId;
      }

      id = R.id.track_title;
      TextView trackTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new RadioNotificationBinding((LinearLayout) rootView, notificationButton,
          notificationChannelName, notificationClick, notificationImage, notificationProgress,
          trackAuthor, trackTitle);
    }
    // getResourceName turns the id into a name. If notification_progress is absent, the exception
    // names that id, even when views checked later are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
