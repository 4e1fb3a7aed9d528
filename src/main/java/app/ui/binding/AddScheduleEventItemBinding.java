/*
 * Binds the views of the fragment_add_schedule_event_item layout to typed fields: a time picker, a
 * RecyclerView, title, location and remark inputs, a date title, a done button and a nested upload
 * section. inflate builds the view tree and hands its root to bind, which is the only place the
 * fields are filled. bind can also be called on a tree inflated elsewhere. All nine children are
 * required, so bind either returns a binding with every public field set or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlScrollView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputAreaView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineInputView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTimePickerView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTitleView;

public final class AddScheduleEventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedButton btnDone;

  @NonNull
  public final HlTimePickerView dpTime;

  @NonNull
  public final HlScrollView hlScrollView;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final HlTitleView tvEventDate;

  @NonNull
  public final HlSingleLineInputView tvEventLocation;

  @NonNull
  public final HlSingleLineInputAreaView tvEventRemark;

  @NonNull
  public final HlSingleLineInputView tvEventTitle;

  /**
   * Holds the binding of the included upload layout rather than a bare View, so its children are
   * reached through vUpload's own fields.
   */
  @NonNull
  public final DocumentUploadBinding vUpload;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * was found.
   */
  private AddScheduleEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedButton btnDone, @NonNull HlTimePickerView dpTime,
      @NonNull HlScrollView hlScrollView, @NonNull RecyclerView rvType,
      @NonNull HlTitleView tvEventDate, @NonNull HlSingleLineInputView tvEventLocation,
      @NonNull HlSingleLineInputAreaView tvEventRemark,
      @NonNull HlSingleLineInputView tvEventTitle, @NonNull DocumentUploadBinding vUpload) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.dpTime = dpTime;
    this.hlScrollView = hlScrollView;
    this.rvType = rvType;
    this.tvEventDate = tvEventDate;
    this.tvEventLocation = tvEventLocation;
    this.tvEventRemark = tvEventRemark;
    this.tvEventTitle = tvEventTitle;
    this.vUpload = vUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddScheduleEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout parameters without
    // attaching; attaching is done once below. If attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_schedule_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddScheduleEventItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is assigned
    // before each lookup, so when the block is left it still holds the id of the view that was
    // missing.
    missingId: {
      id = R.id.btnDone;
      LocalizedButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.dpTime;
      HlTimePickerView dpTime = ViewBindings.findChildViewById(rootView, id);
      if (dpTime == null) {
        break missingId;
      }

      id = R.id.hlScrollView;
      HlScrollView hlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hlScrollView == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      HlTitleView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvEventLocation;
      HlSingleLineInputView tvEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLocation == null) {
        break missingId;
      }

      id = R.id.tvEventRemark;
      HlSingleLineInputAreaView tvEventRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvEventRemark == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      HlSingleLineInputView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.vUpload;
      View vUpload = ViewBindings.findChildViewById(rootView, id);
      if (vUpload == null) {
        break missingId;
      }
      // Called only after the null check, with the found include root; the result is what callers
      // see as vUpload.
      DocumentUploadBinding binding_vUpload = DocumentUploadBinding.bind(vUpload);

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AddScheduleEventItemBinding((ConstraintLayout) rootView, btnDone, dpTime,
          hlScrollView, rvType, tvEventDate, tvEventLocation, tvEventRemark, tvEventTitle,
          binding_vUpload);
    }
    // Reached only through a break. Lookups stop at the first missing view, so only that one is
    // reported. For example, if btnDone and dpTime are present but hlScrollView is absent, id
    // still holds R.id.hlScrollView and the message ends with a name of the form
    // package:id/hlScrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
