/*
 * Binds the vast_activity layout, whose root LinearLayout is also exposed as the container field,
 * along with a play icon, a progress bar, a RelativeLayout holding the video, and a VideoView.
 * inflate builds the tree and delegates to bind. bind finds the four inner views by id and throws
 * on the first one missing, so a constructed instance always has every field set.
 */
package pl.evdedex.rockradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.evdedex.rockradio.R;

public final class VastActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set to the same object as the root, not to a child found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout videoPlayerContainer;

  @NonNull
  public final VideoView videoView;

  private VastActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView playIcon, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout videoPlayerContainer, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.container = container;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.videoPlayerContainer = videoPlayerContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VastActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VastActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because attachment uses parent.addView
    // below.
    View root = inflater.inflate(R.layout.vast_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VastActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      // The container comes from casting the root rather than from a lookup, so it can never
      // trigger the missing-id error. A root that is not a LinearLayout throws ClassCastException
      // here, before any child is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoPlayerContainer;
      RelativeLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new VastActivityBinding((LinearLayout) rootView, container, playIcon, progressBar,
          videoPlayerContainer, videoView);
    }
    // Names the first absent view in the order playIcon, progressBar, videoPlayerContainer,
    // videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
