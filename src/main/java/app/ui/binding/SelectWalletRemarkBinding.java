/*
 * Wraps a layout that exposes no child views and holds only its LinearLayout root. Both inflate
 * overloads lead to bind, which only checks the root for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hlinsurance.R;

import androidx.viewbinding.ViewBinding;

public final class SelectWalletRemarkBinding implements ViewBinding {
  private final LinearLayout rootView;

  private SelectWalletRemarkBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with a null parent and no attachment.
   */
  public static SelectWalletRemarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectWalletRemarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_select_wallet_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no children to look up, so the only failure cases are a null root, reported as
   * NullPointerException, and a non-LinearLayout root, reported as ClassCastException by the cast
   * below.
   */
  public static SelectWalletRemarkBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SelectWalletRemarkBinding((LinearLayout) rootView);
  }
}
