/*
 * Draws a horizontal row of steps, one equally wide child per step, and highlights one of them as
 * current. Colors are read from styled attributes when the view is built, and a
 * StepIndicatorAdapter supplies the count, labels and titles. setStepSource rebuilds the children
 * and then selects step 0. selectStep only restyles children that already exist, so it has no
 * effect until a source has been set. In the layout editor a fixed four-step sample source fills
 * the preview.
 */
package com.pelmero.hlinsurance.presentation.ui.widget.step;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hlinsurance.R;
import com.pelmero.hlinsurance.presentation.ui.widget.DensityUtils;
import com.pelmero.hlinsurance.presentation.ui.widget.DrawableTintKt;
import com.pelmero.hlinsurance.presentation.ui.widget.ViewExtensionsKt;

import app.ui.binding.StepItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.ResourceUtils;

import com.pelmero.hlinsurance.presentation.ui.widget.step.StepIndicatorAdapter;

import app.styles.StyleableAttrs;

public final class HlStepLayout extends LinearLayout {
   /**
    * Each color starts at -1, which as an ARGB int is opaque white, and the constructor then
    * overwrites it from attributes.
    */
   private int inactiveColor = -1;
   private int activeTextColor = -1;
   private int activeColor = -1;
   private StepIndicatorAdapter stepSource;
   private LayoutInflater inflater;

   public HlStepLayout(Context context, AttributeSet attrs) {
      // Passes mask 4 to the bridge constructor: bit 2 is clear, so attrs are kept, and bit 4 is
      // set, so defStyle becomes 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public HlStepLayout(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      Intrinsics.checkNotNullParameter(context, "context");
      this.inflater = LayoutInflater.from(context);
      int[] styleableAttrs = StyleableAttrs.HlStepLayout;
      Intrinsics.checkNotNullExpressionValue(styleableAttrs, "HlStepLayout");
      ViewExtensionsKt.withStyledAttributes(this, attrs, styleableAttrs, defStyle, (Function1)(new Function1<TypedArray, Unit>() {
         @Override
         public Unit invoke(TypedArray typedArray) {
            Intrinsics.checkNotNullParameter(typedArray, "$this$obtainAttrs");
            // Indexes 0, 1 and 2 of the styleable array hold the active, inactive and active-text
            // colors. Both circle colors fall back to the theme primary color, so without
            // attributes only the title color sets the current step apart.
            HlStepLayout.this.activeColor = typedArray.getColor(0, ViewExtensionsKt.getPrimaryColor((View)HlStepLayout.this));
            HlStepLayout.this.inactiveColor = typedArray.getColor(1, ViewExtensionsKt.getPrimaryColor((View)HlStepLayout.this));
            HlStepLayout.this.activeTextColor = typedArray.getColor(2, -1);
            return Unit.INSTANCE;
         }
      }));
      // Sets a fixed padding of 30 dp left and right and 9 dp top and bottom, converted to pixels.
      this.setPadding(DensityUtils.dpToPx(30), DensityUtils.dpToPx(9), DensityUtils.dpToPx(30), DensityUtils.dpToPx(9));
      // Sample steps so the layout editor shows a preview
      if (this.isInEditMode()) {
         this.setStepSource((StepIndicatorAdapter)(new HlStepLayout.SampleStepSource()));
         this.selectStep(0);
      }

   }

   // Default-argument bridge: bit 2 of the mask drops attrs, bit 4 resets defStyle to 0
   public HlStepLayout(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
   }

   /**
    * Restyles an existing step child. The label circle gets a freshly loaded circle drawable
    * tinted with the active or inactive color, and the title gets the active-text or inactive
    * color; the label's own text color is left as it is. checkNotNull throws if the drawable
    * cannot be loaded.
    */
   private final void styleItem(View item, boolean isCurrentStep) {
      StepItemBinding binding = StepItemBinding.bind(item);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(item)");
      TextView stepTag = binding.stepTag;
      Context context = this.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      Drawable background = ResourceUtils.getDrawable(context, R.drawable.circle_primary);
      Intrinsics.checkNotNull(background);
      stepTag.setBackground(DrawableTintKt.tintDrawable(background, isCurrentStep ? this.activeColor : this.inactiveColor));
      TextView stepText = binding.stepText;
      int textColor;
      if (isCurrentStep) {
         textColor = this.activeTextColor;
      } else {
         textColor = this.inactiveColor;
      }

      stepText.setTextColor(textColor);
   }

   /**
    * Replaces the children with one child per step. With a null source no step is shown.
    */
   private final void populateSteps() {
      this.removeAllViews();
      StepIndicatorAdapter stepSource = this.stepSource;
      if (stepSource != null) {
         int count = stepSource.getCount();

         for(int step = 0; step < count; ++step) {
            StepItemBinding binding = StepItemBinding.inflate(this.inflater);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
            // Width 0 with weight 1 and height WRAP_CONTENT (-2) split the inner width equally, so
            // four steps each take a quarter. The params are set by hand because the binding is
            // inflated without a parent.
            binding.getRoot().setLayoutParams(new LayoutParams(0, -2, 1.0F));
            binding.stepTag.setText(stepSource.getLabel(step));
            TextView stepTag = binding.stepTag;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Drawable background = ResourceUtils.getDrawable(context, R.drawable.circle_primary);
            // The circle stays untinted here; setStepSource calls selectStep right after
            // populating, and that call applies the tints.
            stepTag.setBackground(background);
            binding.stepText.setText(stepSource.getTitle(step));
            this.addView(binding.getRoot());
         }
      }

   }

   /**
    * Marks the child whose position equals index as current and all others as inactive. A negative
    * index, or one not below the child count, leaves every step inactive.
    */
   public final void selectStep(int index) {
      int childCount = this.getChildCount();

      for(int childIndex = 0; childIndex < childCount; ++childIndex) {
         View child = this.getChildAt(childIndex);
         Intrinsics.checkNotNullExpressionValue(child, "getChildAt(index)");
         this.styleItem(child, childIndex == index);
      }

   }

   /**
    * Returns this so calls can be chained. A null source clears all steps.
    */
   public final HlStepLayout setStepSource(StepIndicatorAdapter source) {
      this.stepSource = source;
      this.populateSteps();
      this.selectStep(0);
      return this;
   }

   public static final class SampleStepSource implements StepIndicatorAdapter {
      private final String[] numbers;
      private final String[] titles;

      public SampleStepSource() {
         this.numbers = new String[]{"1", "2", "3", "4"};
         this.titles = new String[]{"text1", "text2", "text3", "text4"};
      }

      @Override
      public String getLabel(int position) {
         return this.numbers[position];
      }

      @Override
      public String getTitle(int position) {
         return this.titles[position];
      }

      @Override
      public int getCount() {
         // Must match the length of both arrays; a position above 3 makes getLabel or getTitle
         // throw ArrayIndexOutOfBoundsException.
         return 4;
      }
   }

   public final void setCurrentStep(int index) {
      selectStep(index);
   }

   public final HlStepLayout setAdapter(StepIndicatorAdapter source) {
      return setStepSource(source);
   }
}
