/*
 * Caps the text of a SecureTextField at the length its getMaxLength returns, trimming each
 * insertion so the result fits. Returning null accepts the edit as typed, and returning an empty
 * string rejects it.
 */
package com.pelmero.hlinsurance.presentation.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class MaxLengthInputFilter implements InputFilter {

    final SecureTextField textField;

    MaxLengthInputFilter(SecureTextField textField) {
        this.textField = textField;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dest, "dest");

        // No length limit when null.
        Number maxLength = SecureTextField.getMaxLength(this.textField);
        if (maxLength != null) {
            // Room left once the replaced span is removed: with a limit of 10, 8 characters in the
            // field and 2 of them being replaced, keep is 4, so a 6-character paste is cut to its
            // first 4.
            int keep = maxLength.intValue() - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                int newEnd = keep + start;
                // A trailing high surrogate is dropped so that a surrogate pair is never split,
                // and if that leaves nothing the insertion is rejected.
                if (Character.isHighSurrogate(source.charAt(newEnd - 1))) {
                    --newEnd;
                    if (newEnd == start) {
                        return "";
                    }
                }
                return source.subSequence(start, newEnd);
            }
        } else {
            return null;
        }
    }
}
