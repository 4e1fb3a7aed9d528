/*
 * Binds the fragment_change_language layout, a LinearLayout root holding two Checkbox views, so a
 * caller gets both as fields from one bind call. inflate creates the view tree and delegates to
 * bind. bind looks up chinese_checkbox and then english_checkbox, and throws a
 * NullPointerException naming the first one it cannot find.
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
import com.pelmero.hlinsurance.presentation.ui.widget.Checkbox;

/**
 * <p>This class contains references to the views in fragment_change_language.xml.
 */
public final class FragmentChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Checkbox chineseCheckbox;

  @NonNull
  public final Checkbox englishCheckbox;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private FragmentChangeLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull Checkbox chineseCheckbox, @NonNull Checkbox englishCheckbox) {
    this.rootView = rootView;
    this.chineseCheckbox = chineseCheckbox;
    this.englishCheckbox = englishCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent is not forwarded to the inflater. The view is added to parent afterwards only
   * when requested, so in that case parent must be non-null or addView throws.
   */
  @NonNull
  public static FragmentChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The resource ids are snake_case while the fields are camelCase, so an error message shows
      // chinese_checkbox, not chineseCheckbox.
      id = R.id.chinese_checkbox;
      Checkbox chineseCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (chineseCheckbox == null) {
        break missingId;
      }

      id = R.id.english_checkbox;
      Checkbox englishCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (englishCheckbox == null) {
        break missingId;
      }

      return new FragmentChangeLanguageBinding((LinearLayout) rootView, chineseCheckbox,
          englishCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
