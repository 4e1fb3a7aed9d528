/*
 * Builds one expandable row per product from a ProductDisplay. createView inflates the row, fills
 * in the name, the HTML body, the claim action and the optional download action, and returns the
 * root view. Tapping the name or the arrow runs toggleDetails, which shows or hides the HTML body
 * with an animated layout change on the row's parent. The claim action calls the caller's
 * callback, and the download action opens the product link in a viewer.
 */
package app.claim

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding.ItemClaimProductBinding
import androidx.transition.TransitionManager

class PolicyInfoViewBuilder(
    private val context: Context
) {
    private val inflater = LayoutInflater.from(context)

    /**
     * The view argument is unused; toggling only depends on the row's binding.
     */
    private fun onHeaderClick(
        binding: ItemClaimProductBinding,
        view: View
    ) {
        toggleDetails(binding)
    }

    private fun onRootClick(
        binding: ItemClaimProductBinding,
        view: View
    ) {
        toggleDetails(binding)
    }

    private fun onDirectionClick(directionToClaimHome: () -> Unit, view: View) {
        directionToClaimHome()
    }

    /**
     * Only wired up when data.link is non-null, so Uri.parse gets a real string.
     */
    private fun onLinkClick(data: ProductDisplay, view: View) {
        context.startActivity(Intent().apply {
            action = Intent.ACTION_VIEW
            this.data = Uri.parse(data.link)
        })
    }


    /**
     * The row must already sit in a parent, because the cast of a null parent fails.
     */
    private fun toggleDetails(binding: ItemClaimProductBinding) {
        val rootView = binding.root.parent as ViewGroup
        // Animated transition of the parent layout
        TransitionManager.beginDelayedTransition(rootView)

        // Visibility is read before it is flipped: a visible body sets the arrow to -90 and is
        // then hidden, while a hidden body sets it back to 0 and is then shown.
        binding.arrowIcon.animate().rotation(if (binding.htmlText.isVisible) -90f else 0f)
        binding.htmlText.isVisible = !binding.htmlText.isVisible
    }

    fun createView(
        data: ProductDisplay,
        directionToClaimHome: () -> Unit
    ): View {
        val binding = ItemClaimProductBinding.inflate(inflater)
        binding.nameText.text = data.name
        binding.nameText.setOnClickListener {
            onHeaderClick(binding, it)
        }
        binding.arrowIcon.setOnClickListener {
            onRootClick(binding, it)
        }
        // Compact mode with a line break for each div keeps the product HTML tight inside the row.
        binding.htmlText.text = Html.fromHtml(
            data.html,
            Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
        )
        binding.claimText.isVisible = data.isClaimable
        binding.claimText.setOnClickListener {
            onDirectionClick(directionToClaimHome, it)
        }
        // With no link the download action is removed from the layout entirely, so it never takes
        // space.
        if (data.link == null) {
            binding.downloadText.visibility = View.GONE
        } else {
            binding.downloadText.visibility = View.VISIBLE
            binding.downloadText.setOnClickListener {
                onLinkClick(data, it)
            }
        }
        return binding.root
    }
}
