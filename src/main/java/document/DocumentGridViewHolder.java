/*
 * Holds the four views that one document grid cell needs, looked up once from the binding so that
 * each bind in the adapter reuses them. The adapter shows the image view or the PDF group
 * according to file type. It also writes the PDF title and shows the selection group for selected
 * items.
 */
package document;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.DocumentGridItemBinding;

public final class DocumentGridViewHolder extends RecyclerView.ViewHolder {
   private final ImageView image;
   private final ConstraintLayout pdfGroup;
   private final TextView title;
   private final ConstraintLayout selectGroup;

   public DocumentGridViewHolder(DocumentGridItemBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      // Each view is checked for null on creation, so a binding that lacks one fails here rather
      // than at bind time.
      ImageView image = binding.image;
      Intrinsics.checkNotNullExpressionValue(image, "binding.image");
      this.image = image;
      ConstraintLayout pdfGroup = binding.pdfLayout;
      Intrinsics.checkNotNullExpressionValue(pdfGroup, "binding.pdfGroup");
      this.pdfGroup = pdfGroup;
      TextView title = binding.title;
      Intrinsics.checkNotNullExpressionValue(title, "binding.title");
      this.title = title;
      ConstraintLayout selectGroup = binding.selectLayout;
      Intrinsics.checkNotNullExpressionValue(selectGroup, "binding.clSelect");
      this.selectGroup = selectGroup;
   }

   public final ConstraintLayout getSelectGroup() {
      return this.selectGroup;
   }

   public final ImageView getImage() {
      return this.image;
   }

   public final ConstraintLayout getPdfGroup() {
      return this.pdfGroup;
   }

   public final TextView getTitle() {
      return this.title;
   }
}
