/*
 * Binds the fragment_order_step_2 layout, whose LinearLayout root must hold a Button with id
 * order_step_2_next_step_button; that button is the only child exposed. inflate creates the tree
 * and hands it to bind, which throws naming the id when the button is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hlinsurance.R;

/**
 * 投保流程 步骤2
 */
public final class FragmentOrderStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextStepButton;

  private FragmentOrderStep2Binding(@NonNull LinearLayout rootView,
      @NonNull Button nextStepButton) {
    this.rootView = rootView;
    this.nextStepButton = nextStepButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a true attachToParent adds the root through addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_order_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderStep2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.order_step_2_next_step_button;
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      // Reached only after the button lookup succeeded; the cast requires the root to be a
      // LinearLayout.
      return new FragmentOrderStep2Binding((LinearLayout) rootView, nextStepButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
