/*
 * Holds stateless helpers for status text and views: null-to-empty and space removal for strings,
 * VISIBLE/GONE switches for frame and linear layouts, an animated progress change, and putting a
 * date in front of text. Each works only on its arguments.
 */
package app.filepicker;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StatusTextFormatter {
  public static final String orEmpty(String text) {
    return text == null ? "" : text;
  }

  public static final String stripSpaces(String text) {
    Intrinsics.checkNotNullParameter(text, "<this>");
    // Only the plain space character is removed; tabs and other whitespace stay.
    return StringsKt.replace(text, " ", "", false);
  }

  public static final void setFrameVisible(FrameLayout frameLayout, boolean visible) {
    Intrinsics.checkNotNullParameter(frameLayout, "<this>");
    // Hidden means GONE, so a hidden frame also gives up its layout space.
    frameLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public static final void setLinearVisible(LinearLayout linearLayout, boolean visible) {
    Intrinsics.checkNotNullParameter(linearLayout, "<this>");
    linearLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public static final void animateProgress(ProgressBar progressBar, int targetProgress) {
    Intrinsics.checkNotNullParameter(progressBar, "<this>");
    ObjectAnimator objectAnimatorOfInt =
        ObjectAnimator.ofInt(progressBar, "progress", targetProgress);
    objectAnimatorOfInt.setDuration(400L);
    objectAnimatorOfInt.setInterpolator(new DecelerateInterpolator());
    objectAnimatorOfInt.start();
  }

  // Replaces everything before the first space with the given date.
  public static final String prependDate(String text, String date) {
    Intrinsics.checkNotNullParameter(text, "<this>");
    Intrinsics.checkNotNullParameter(date, "date");
    // A limit of 0 means no limit, so every space splits the text.
    List list = StringsKt.split(text, new String[] {" "}, false, 0);
    // Only text with exactly one space keeps its tail. With date "D", "old tail" gives "D tail",
    // while "x" gives "Dx" and "a b c" gives "Da b c", with no separator added.
    if (list.size() != 2) {
      return date + text;
    }
    return date + " " + list.get(1);
  }
}
