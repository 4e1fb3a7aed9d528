/*
 * Binds the adapter_travel_document_detail layout, whose root must be a ConstraintLayout, to five
 * required children: a TextView button, two ImageViews, a nested ConstraintLayout and a title
 * TextView. inflate builds the tree and calls bind, which checks every id in a fixed order. bind
 * returns a binding only when all five children are found; otherwise it throws, naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hlinsurance.R;

public final class TravelDocumentDetailBinding
  implements androidx.viewbinding.ViewBinding
{
  public final TextView btnOption;
  
  public final ImageView image;
  
  public final ImageView imgPDF;
  
  public final ConstraintLayout pdfGroup;
  
  private final ConstraintLayout rootView;
  
  public final TextView title;
  
  private TravelDocumentDetailBinding(ConstraintLayout rootView, TextView btnOption, ImageView image, ImageView imgPDF, ConstraintLayout pdfGroup, TextView title)
  {
    this.rootView = rootView;
    this.btnOption = btnOption;
    this.image = image;
    this.imgPDF = imgPDF;
    this.pdfGroup = pdfGroup;
    this.title = title;
  }
  
  public static TravelDocumentDetailBinding bind(View view)
  {
    // i tracks the id being looked up so a missing view can be reported by name
    int i = R.id.btnOption;
    TextView btnOption = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
    if (btnOption != null)
    {
      i = R.id.image;
      ImageView image = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
      if (image != null)
      {
        i = R.id.imgPDF;
        ImageView imgPDF = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (imgPDF != null)
        {
          i = R.id.pdfGroup;
          // pdfGroup is itself a ConstraintLayout but is found by id like the others; imgPDF is
          // located from the root, not from inside pdfGroup, so it resolves wherever it sits below
          // the root.
          ConstraintLayout pdfGroup = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
          if (pdfGroup != null)
          {
            i = R.id.title;
            TextView title = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (title != null) {
              // Reached only after all five lookups succeed; the root cast throws
              // ClassCastException if the layout's root is not a ConstraintLayout.
              return new TravelDocumentDetailBinding((ConstraintLayout)view, btnOption, image, imgPDF, pdfGroup, title);
            }
          }
        }
      }
    }
    // Falls through from the first failed test; e.g. missing imgPDF and title reports imgPDF,
    // because lookups stop at the first null.
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static TravelDocumentDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.adapter_travel_document_detail, parent, false);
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
