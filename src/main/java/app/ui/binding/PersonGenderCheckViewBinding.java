/*
 * Wraps the item_person_gender_check_view layout: a LinearLayout root with a check view, a gender
 * drop-down, a scroll view, an occupation input and title and subtitle text views. inflate creates
 * the view tree from the layout and passes it to bind. bind finds the six children by ID in a
 * fixed order, and the private constructor runs only when all were found, so callers may use every
 * public field without null checks. A missing child ends bind with a NullPointerException naming
 * its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedTextView;
import com.pelmero.hlinsurance.presentation.ui.widget.choice.HlCheckView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineDropDownView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;

/**
 * The binding for the item_person_gender_check_view layout.
 */
public final class PersonGenderCheckViewBinding implements ViewBinding {
  /**
   * The bound root, which getRoot returns typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HlCheckView checkView;

  @NonNull
  public final HlSingleLineDropDownView genderView;

  @NonNull
  public final HlScrollView hlScrollView;

  @NonNull
  public final HlSingleLineInputView occupationView;

  @NonNull
  public final LocalizedTextView subtitleTextView;

  @NonNull
  public final LocalizedTextView titleTextView;

  /**
   * Private; instances come only from bind, after all six lookups succeeded.
   */
  private PersonGenderCheckViewBinding(@NonNull LinearLayout rootView,
      @NonNull HlCheckView checkView, @NonNull HlSingleLineDropDownView genderView,
      @NonNull HlScrollView hlScrollView, @NonNull HlSingleLineInputView occupationView,
      @NonNull LocalizedTextView subtitleTextView, @NonNull LocalizedTextView titleTextView) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.genderView = genderView;
    this.hlScrollView = hlScrollView;
    this.occupationView = occupationView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonGenderCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view passed to bind is the inflated layout itself rather
    // than the parent. Attaching happens below with addView, and a true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_person_gender_check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonGenderCheckViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The IDs mix naming styles, such as checkView next to gender_view. Each must match the ID in
    // the layout exactly, or its lookup returns null and bind throws.
    missingId: {
      id = R.id.checkView;
      HlCheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.gender_view;
      HlSingleLineDropDownView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      // The ID name hl_scroll_view is also used by the accident clinical expense binding. Each
      // binding searches only under the root it is given, so the shared name does not cause one
      // layout's view to be found from another.
      id = R.id.hl_scroll_view;
      HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.occupation_view;
      HlSingleLineInputView occupationView = ViewBindings.findChildViewById(rootView, id);
      if (occupationView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      LocalizedTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      LocalizedTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown.
      return new PersonGenderCheckViewBinding((LinearLayout) rootView, checkView, genderView,
          hlScrollView, occupationView, subtitleTextView, titleTextView);
    }
    // id still holds the ID whose lookup returned null; for example, it is R.id.subtitleTextView
    // if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
