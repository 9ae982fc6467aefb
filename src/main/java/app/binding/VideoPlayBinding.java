/*
 * Binds the activity_video_play layout: a VideoView inside a LinearLayout root, which is also
 * exposed as viewRoot. bind casts the root first and then looks up the VideoView by id. If that
 * child is absent, it throws a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evroren.framework.Resources2;

public final class VideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same instance as root, assigned from the cast view in bind.
   */
  @NonNull
  public final LinearLayout viewRoot;

  @NonNull
  public final VideoView vvVideo;

  private VideoPlayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewRoot,
      @NonNull VideoView vvVideo) {
    this.root = rootView;
    this.viewRoot = viewRoot;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.LayoutRes.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup. A root that is not a LinearLayout fails with
    // ClassCastException even when vv_video is missing too.
    LinearLayout viewRoot = (LinearLayout) rootView;

    // A missing required child breaks out with its id.
    int id;
    missingId: {
      id = Resources2.IdRes.vv_video;
      VideoView vvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvVideo == null) {
        break missingId;
      }

      return new VideoPlayBinding((LinearLayout) rootView, viewRoot, vvVideo);
    }
    // vv_video is the only id ever assigned, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
