/*
 * Exposes three ImageView children of a LinearLayout root as typed fields. inflate creates the
 * layout, attaches it to a parent on request, and passes the root to bind. bind looks up the three
 * images by id in field order and builds the binding only when all are found. The first one
 * missing causes a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

public final class HomeSocialMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final ImageView youtube;

  /**
   * Private; bind calls it only after all three lookups succeed, so each field is non-null.
   */
  private HomeSocialMediaBinding(@NonNull LinearLayout rootView, @NonNull ImageView facebook,
      @NonNull ImageView instagram, @NonNull ImageView youtube) {
    this.rootView = rootView;
    this.facebook = facebook;
    this.instagram = instagram;
    this.youtube = youtube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its layout params but returns the root itself,
    // which bind needs.
    View root = inflater.inflate(R.layout.view_home_social_media, parent, false);
    // When the flag is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSocialMediaBinding bind(@NonNull View rootView) {
    // Always set before a lookup, so after a break it identifies the image that was not found.
    int id;
    // Breaking out of this block skips construction and goes to the throw; the order of checks
    // decides which missing id is reported.
    missingId: {
      id = R.id.home_social_media_facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.home_social_media_instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.home_social_media_youtube;
      ImageView youtube = ViewBindings.findChildViewById(rootView, id);
      if (youtube == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes a ClassCastException here.
      return new HomeSocialMediaBinding((LinearLayout) rootView, facebook, instagram, youtube);
    }
    // Builds a package:id/entry name so the exception message shows which image id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
