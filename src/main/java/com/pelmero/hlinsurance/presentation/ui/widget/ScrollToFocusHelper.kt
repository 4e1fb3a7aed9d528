/*
 * Keeps the candidate view that sits nearest the top of the view tree, then scrolls a ScrollView
 * or NestedScrollView to it and focuses it. Callers pass each candidate to rememberTopmostView and
 * then call one scroll method, which consumes the remembered view.
 */
package com.pelmero.hlinsurance.presentation.ui.widget

import android.view.View
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

class ScrollToFocusHelper {

    private var focusedView: View? = null

    /**
     * Adds the top offsets of the view and of each ancestor below the root, excluding the root.
     * For example, tops of 10, 40 and 100 give 150.
     */
    private fun View.distanceFromRoot(): Int {
        var distance = top
        var parent = parent as View
        while (parent != rootView) {
            distance += parent.top
            parent = parent.parent as View
        }
        return distance
    }

    private fun clearFocusedView() {
        focusedView = null
    }

    fun rememberTopmostView(view: View) {
        val currentFocusedView = focusedView
        // A later view replaces the kept one only if it lies strictly higher, so ties keep the
        // earlier view.
        if (currentFocusedView == null || currentFocusedView.distanceFromRoot() > view.distanceFromRoot()) {
            focusedView = view
        }
    }

    fun scrollToFocusedView(scrollView: ScrollView?) {
        if (scrollView != null && focusedView != null) {
            // With a null scroll view nothing happens, and the view stays remembered for a later
            // call.
            scrollView.requestChildFocus(focusedView, focusedView)
            focusedView?.requestFocus()
            clearFocusedView()
        }
    }

    fun scrollNestedToFocusedView(scrollView: NestedScrollView?) {
        if (scrollView != null && focusedView != null) {
            scrollView.requestChildFocus(focusedView, focusedView)
            focusedView?.requestFocus()
            clearFocusedView()
        }
    }
}
