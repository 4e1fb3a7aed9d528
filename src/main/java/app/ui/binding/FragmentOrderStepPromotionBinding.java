/*
 * Binds the fragment_order_step_promotion layout, which has a LinearLayout root, a LocalizedButton
 * and a RecyclerView. inflate builds the layout and defers to bind. bind finds next_step_button
 * and then order_step_promotion_container, throwing a NullPointerException that names the first
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

/**
 * <p>This class contains references to the views in fragment_order_step_promotion.xml.
 */
public final class FragmentOrderStepPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedButton nextStepButton;

  @NonNull
  public final RecyclerView orderStepPromotionContainer;

  /**
   * Private; instances come only from bind, after both children were found.
   */
  private FragmentOrderStepPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedButton nextStepButton,
      @NonNull RecyclerView orderStepPromotionContainer) {
    this.rootView = rootView;
    this.nextStepButton = nextStepButton;
    this.orderStepPromotionContainer = orderStepPromotionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches. addView runs afterwards only when attachToParent is true, so
   * parent must be non-null then.
   */
  @NonNull
  public static FragmentOrderStepPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_step_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderStepPromotionBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.next_step_button;
      LocalizedButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      // Not reached when next_step_button is absent, so the error then names next_step_button even
      // if the RecyclerView is missing too. A view with this id that is not a RecyclerView throws
      // ClassCastException.
      id = R.id.order_step_promotion_container;
      RecyclerView orderStepPromotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderStepPromotionContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentOrderStepPromotionBinding((LinearLayout) rootView, nextStepButton,
          orderStepPromotionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
