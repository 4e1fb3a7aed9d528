/*
 * Binds a ScrollView root to the single claim detail item it contains, so callers reach that item
 * through a typed field instead of a lookup. inflate creates the view tree and then delegates to
 * bind, which either returns a filled instance or throws when the item is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.claim.expense.ClaimDetailItemView;

public final class BaggageDamageStep3ViewPagerFragmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ClaimDetailItemView baggageDamageExpense;

  private BaggageDamageStep3ViewPagerFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ClaimDetailItemView baggageDamageExpense) {
    this.rootView = rootView;
    this.baggageDamageExpense = baggageDamageExpense;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaggageDamageStep3ViewPagerFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    // With one lookup, the error path can only report the vBaggageDamageExpense id.
    missingId: {
      id = R.id.vBaggageDamageExpense;
      ClaimDetailItemView baggageDamageExpense = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (baggageDamageExpense == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after the child was found.
      return new BaggageDamageStep3ViewPagerFragmentBinding((ScrollView) rootView,
          baggageDamageExpense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BaggageDamageStep3ViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout parameters come from that
    // parent. A true attachToParent needs a non-null parent, since the next step calls addView on
    // it.
    View root = inflater.inflate(R.layout.fragment_baggage_damage_step_3_view_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
