/*
 * Wraps the tutorial screen, whose root ConstraintLayout holds a done button, a button row, a page
 * indicator, a toolbar and a ViewPager2, all required. inflate builds the layout detached, adds it
 * to the parent only when asked, and calls bind. bind resolves the five children in a fixed order,
 * throws a NullPointerException naming the first id not found, and otherwise casts the root and
 * returns the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.HLIPageIndicator;
import com.pelmero.hlinsurance.presentation.ui.widget.LocalizedButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TutorialBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final LocalizedButton doneButton;

  public final LinearLayout buttonLayout;

  public final HLIPageIndicator pageIndicator;

  public final Toolbar toolbar;

  public final ViewPager2 tutorialPager;

  private TutorialBinding(ConstraintLayout root, LocalizedButton doneButton,
      LinearLayout buttonLayout, HLIPageIndicator pageIndicator,
      Toolbar toolbar, ViewPager2 tutorialPager) {
    this.root = root;
    this.doneButton = doneButton;
    this.buttonLayout = buttonLayout;
    this.pageIndicator = pageIndicator;
    this.toolbar = toolbar;
    this.tutorialPager = tutorialPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TutorialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the tutorial root itself, so bind receives it;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TutorialBinding bind(View rootView) {
    int id;
    // Every lookup records its id first, so a break leaves id holding the first missing child.
    missingId: {
      // Field names differ from ids here: doneButton comes from bnDone, buttonLayout from llButton
      // and tutorialPager from vpTutorial.
      id = R.id.bnDone;
      LocalizedButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      HLIPageIndicator pageIndicator =
          ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpTutorial;
      ViewPager2 tutorialPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; it is reached only
      // when all five lookups succeed.
      return new TutorialBinding((ConstraintLayout) rootView, doneButton, buttonLayout,
          pageIndicator, toolbar, tutorialPager);
    }
    // getResourceName converts the failing numeric id into its package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
