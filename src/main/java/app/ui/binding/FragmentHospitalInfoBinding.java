/*
 * Binds the fragment_hospital_info layout, whose root is a ScrollView, to its LinearLayout
 * container and its HospitalInfoListView. inflate creates the tree and hands the root to bind.
 * bind finds llContainer, then lvHospital, and stops at the first absent id with a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.claim.HospitalInfoListView;

/**
 * <p>This class contains references to the views in fragment_hospital_info.xml.
 */
public final class FragmentHospitalInfoBinding implements ViewBinding {
  /**
   * Typed as ScrollView, unlike the LinearLayout roots of the other bindings here, so getRoot
   * returns a ScrollView and bind's cast requires one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final HospitalInfoListView lvHospital;

  private FragmentHospitalInfoBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llContainer, @NonNull HospitalInfoListView lvHospital) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.lvHospital = lvHospital;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Attaching is done by hand after inflation and only on request; a null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentHospitalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hospital_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHospitalInfoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // findChildViewById searches all descendants, so both children are found whether lvHospital
      // sits inside llContainer or beside it.
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.lvHospital;
      HospitalInfoListView lvHospital = ViewBindings.findChildViewById(rootView, id);
      if (lvHospital == null) {
        break missingId;
      }

      // Both children were found, so only the root cast remains and can still throw
      // ClassCastException.
      return new FragmentHospitalInfoBinding((ScrollView) rootView, llContainer, lvHospital);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
