/*
 * Binds the item_occurrence layout, whose root must be a ConstraintLayout, to typed references for
 * its seven required children: a delete layout, an edit action, four single-line views and a
 * title. inflate creates the view, optionally attaches it, and delegates to bind. bind resolves
 * the ids in a fixed order and either returns a complete binding or throws, naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlDeleteLayout;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlEditView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlSingleLineView;
import com.pelmero.hlinsurance.presentation.ui.widget.form.HlTitleView;

public final class ItemOccurrenceBinding
  implements androidx.viewbinding.ViewBinding
{
  /**
   * Non-null for any constructed instance, as are the other public view fields, because only bind
   * calls the constructor and it does so after every lookup succeeds.
   */
  public final HlDeleteLayout deleteLayout;
  
  public final HlEditView editAction;
  
  public final HlSingleLineView itemOccurrenceText1;
  
  public final HlSingleLineView itemOccurrenceText2;
  
  public final HlSingleLineView itemOccurrenceText3;
  
  public final HlSingleLineView itemOccurrenceText4;
  
  public final HlTitleView itemOccurrenceTitle;
  
  private final ConstraintLayout rootView;
  
  private ItemOccurrenceBinding(ConstraintLayout rootView, HlDeleteLayout deleteLayout, HlEditView editAction, HlSingleLineView itemOccurrenceText1, HlSingleLineView itemOccurrenceText2, HlSingleLineView itemOccurrenceText3, HlSingleLineView itemOccurrenceText4, HlTitleView itemOccurrenceTitle)
  {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.editAction = editAction;
    this.itemOccurrenceText1 = itemOccurrenceText1;
    this.itemOccurrenceText2 = itemOccurrenceText2;
    this.itemOccurrenceText3 = itemOccurrenceText3;
    this.itemOccurrenceText4 = itemOccurrenceText4;
    this.itemOccurrenceTitle = itemOccurrenceTitle;
  }
  
  public static ItemOccurrenceBinding bind(View view)
  {
    // i tracks the id being looked up so a missing view can be reported by name
    int i = R.id.delete_layout;
    // Layout ids here mix snake_case, such as delete_layout, with camelCase, such as editAction;
    // searching the layout for a field name instead of its id finds nothing.
    HlDeleteLayout deleteLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
    if (deleteLayout != null)
    {
      i = R.id.editAction;
      HlEditView editAction = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
      if (editAction != null)
      {
        // The four text views are required in numeric order; if text_2 and text_4 are both absent,
        // the error names text_2 and the text_3 and text_4 lookups never run.
        i = R.id.item_occurrence_text_1;
        HlSingleLineView itemOccurrenceText1 = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (itemOccurrenceText1 != null)
        {
          i = R.id.item_occurrence_text_2;
          HlSingleLineView itemOccurrenceText2 = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
          if (itemOccurrenceText2 != null)
          {
            i = R.id.item_occurrence_text_3;
            HlSingleLineView itemOccurrenceText3 = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (itemOccurrenceText3 != null)
            {
              i = R.id.item_occurrence_text_4;
              HlSingleLineView itemOccurrenceText4 = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
              if (itemOccurrenceText4 != null)
              {
                i = R.id.item_occurrence_title;
                HlTitleView itemOccurrenceTitle = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (itemOccurrenceTitle != null) {
                  // The cast of the root to ConstraintLayout comes after all seven lookups, so a
                  // root of another type passes the id checks and then throws ClassCastException.
                  return new ItemOccurrenceBinding((ConstraintLayout)view, deleteLayout, editAction, itemOccurrenceText1, itemOccurrenceText2, itemOccurrenceText3, itemOccurrenceText4, itemOccurrenceTitle);
                }
              }
            }
          }
        }
      }
    }
    // i still holds the id of the lookup that returned null, because each assignment to i precedes
    // its own lookup; getResourceName turns it into a readable name for the message.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * The layout is inflated with false so the returned view is its own root; parent is used only
   * for layout parameters and, when attachToParent is true, must be non-null for addView.
   */
  public static ItemOccurrenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.item_occurrence, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  public ConstraintLayout getRoot()
  {
    return this.rootView;
  }
}
