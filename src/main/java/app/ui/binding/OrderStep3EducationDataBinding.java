/*
 * Binds the fragment_order_step3_education_data layout, a LinearLayout holding an education form
 * view, an insured person form view and an included product information section. bind resolves the
 * two form views directly, then finds the section's root by vProductInfo and delegates to
 * OrderStep3ProductInformationBinding.bind, so the result nests a second binding. A view missing
 * at this level throws with its own id, while a child missing inside the section is reported by
 * the nested bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.order.step3.EducationInformationView;
import com.pelmero.hlinsurance.presentation.ui.order.step3.InsuredPersonInfoView;

public final class OrderStep3EducationDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EducationInformationView educationForm;

  @NonNull
  public final InsuredPersonInfoView insuredPersonForm;

  /**
   * A nested binding over the included section rather than a plain view; the section's children
   * are reached through its own fields.
   */
  @NonNull
  public final OrderStep3ProductInformationBinding productInfo;

  private OrderStep3EducationDataBinding(@NonNull LinearLayout rootView,
      @NonNull EducationInformationView educationForm,
      @NonNull InsuredPersonInfoView insuredPersonForm,
      @NonNull OrderStep3ProductInformationBinding productInfo) {
    this.rootView = rootView;
    this.educationForm = educationForm;
    this.insuredPersonForm = insuredPersonForm;
    this.productInfo = productInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStep3EducationDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_step3_education_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStep3EducationDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.education_form;
      EducationInformationView educationForm = ViewBindings.findChildViewById(rootView, id);
      if (educationForm == null) {
        break missingId;
      }

      id = R.id.insured_person_form;
      InsuredPersonInfoView insuredPersonForm = ViewBindings.findChildViewById(rootView, id);
      if (insuredPersonForm == null) {
        break missingId;
      }

      id = R.id.vProductInfo;
      // Looked up as a plain View because this method only checks that it exists; the nested bind
      // does the typed lookups of its children.
      View productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }
      // Runs only after the null check, so an absent section root is reported here with
      // vProductInfo before the nested bind is ever called.
      OrderStep3ProductInformationBinding binding_productInfo = OrderStep3ProductInformationBinding.bind(productInfo);

      return new OrderStep3EducationDataBinding((LinearLayout) rootView, educationForm,
          insuredPersonForm, binding_productInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
