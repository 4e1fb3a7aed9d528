/*
 * Shows a paged list of messages from an activity-scoped InboxViewModel in a RecyclerView inside a
 * pull-to-refresh root. The view model's state drives which of the list, empty view, no-network
 * view or shared loading indicator is visible. A language change triggers a refresh. Reaching the
 * last loaded row requests another page. The adapter reads viewModel.messages directly, so the
 * notifyDataSetChanged call in the Display and LoadingMore states is what makes new rows appear.
 * Tapping a message navigates to either an HTML screen or a detail screen.
 */
package com.pelmero.hlinsurance.presentation.ui.inbox

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.inbox.InboxNavDirections
import app.inbox.InboxViewModel
import app.inbox.MessageItemView
import app.ui.binding.InboxFragmentBinding
import androidx.navigation.fragment.findNavController
import com.hlinsurance.R
import com.pelmero.hlinsurance.HlApplication
import com.pelmero.hlinsurance.domain.message.Message
import com.pelmero.hlinsurance.presentation.ui.base.BaseFragment
import app.language.Language

class InboxFragment : BaseFragment<InboxViewModel, InboxFragmentBinding>() {

  /**
   * Reserves a strip of inbox_item_margin_y below every item and paints it in the stroke color, so
   * the strip works as a divider.
   */
  class DividerDecoration(private val paint: Paint) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
    ) {
      outRect.bottom = parent.resources.getDimensionPixelSize(R.dimen.inbox_item_margin_y)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
      val thickness = parent.resources.getDimension(R.dimen.inbox_item_margin_y)
      paint.color = parent.resources.getColor(R.color.strokeGreyOpacity, parent.context.theme)
      parent.children.forEach {
        // For a child whose bottom is at 200 px with a 2 px thickness, the rect spans y 200 to 202
        // across the child's width, filling the offset reserved above.
        c.drawRect(
          it.left.toFloat(),
          it.bottom.toFloat(),
          it.right.toFloat(),
          (it.bottom + thickness),
          paint)
      }
    }
  }

  /**
   * Holds no list of its own. The count and the rows are read from viewModel.messages at call
   * time, so the fragment must call notifyDataSetChanged after that list changes.
   */
  private class MessageAdapter(private val viewModel: InboxViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    internal class MessageViewHolder(itemView: MessageItemView) : RecyclerView.ViewHolder(itemView)

    var onMessageClicked: ((Message) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val context = parent.context
      val item = MessageItemView(context)
      // The click handler is attached once per created view and goes through onMessageClicked, so
      // that callback can be assigned after the adapter is built.
      item.setOnClickedMessage { message -> onMessageClicked?.invoke(message) }
      return MessageViewHolder(item)
    }

    override fun getItemCount(): Int = viewModel.messages.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      val item = holder.itemView as MessageItemView
      val message = viewModel.messages[position]
      item.bind(message, viewModel.language.value!!)
    }
  }

  companion object {
    private val TAG: String = InboxFragment::class.java.simpleName
  }

  private lateinit var refreshView: SwipeRefreshLayout

  override fun createViewModel(): InboxViewModel =
    ViewModelProvider(requireActivity()).get(InboxViewModel::class.java)

  override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): InboxFragmentBinding =
    InboxFragmentBinding.inflate(layoutInflater, parent, false)

  private fun onRefresh() {
    viewModel.refresh()
  }

  private fun onMessagesChanged(language: Language) {
    viewModel.refresh()
  }

  private fun onUiStateChanged(adapter: MessageAdapter, uiState: InboxViewModel.InboxListState?) {
    when (uiState) {
      // A null state is ignored and leaves every view as it was.
      null -> {}
      InboxViewModel.InboxListState.Idle -> {
        refreshView.isRefreshing = false
        return
      }
      InboxViewModel.InboxListState.Refreshing -> {
        binding.noNetworkView.visibility = View.INVISIBLE
        binding.emptyView.visibility = View.INVISIBLE
        // When isRefreshing holds, the list stays visible and the shared loading indicator is hidden.
        // Otherwise the list is hidden behind that indicator.
        if (refreshView.isRefreshing) {
          viewModel.hideLoading()
          binding.inboxList.visibility = View.VISIBLE
        } else {
          viewModel.showLoading()
          binding.inboxList.visibility = View.INVISIBLE
        }
        return
      }
      // LoadingMore is handled the same as Display: the list stays visible and the adapter redraws
      // from viewModel.messages.
      InboxViewModel.InboxListState.Display, InboxViewModel.InboxListState.LoadingMore -> {
        hideContent()

        refreshView.isRefreshing = false
        binding.inboxList.visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
        return
      }
      InboxViewModel.InboxListState.Error -> {
        hideContent()

        refreshView.isRefreshing = false
        binding.noNetworkView.visibility = View.VISIBLE
        return
      }
      InboxViewModel.InboxListState.Empty -> {
        hideContent()

        refreshView.isRefreshing = false
        binding.emptyView.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Hides the list, loading indicator, error view and empty view, so the calling branch can then
   * show exactly one of them.
   */
  private fun hideContent() {
    binding.inboxList.visibility = View.INVISIBLE
    viewModel.hideLoading()
    binding.noNetworkView.visibility = View.INVISIBLE
    binding.emptyView.visibility = View.INVISIBLE
  }

  override fun onStart() {
    super.onStart()
    // Returns early when the fragment has no activity. The event is logged only when the
    // application is HlApplication, under the runtime class name with an empty bundle.
    val app = (activity ?: return).application
    if (app is HlApplication) {
      app.analytics.logEvent(javaClass.name, Bundle())
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val adapter = MessageAdapter(viewModel)
    // Messages with a content URI for the current language open in the HTML screen. Others open
    // the detail screen by id.
    adapter.onMessageClicked = {
      val url = it.contentUri(viewModel.language.value!!)
      if (url != null) {
        findNavController().navigate(InboxNavDirections.goToInboxHtmlFromInbox(url.toString(), it.id))
      } else {
        findNavController().navigate(InboxNavDirections.goToInboxDetailFromInbox(it.id))
      }
    }
    val dividerPaint = Paint()
    // The layout's root must be a SwipeRefreshLayout, or this cast throws.
    refreshView = view as SwipeRefreshLayout
    refreshView.apply {
      setColorSchemeResources(R.color.primary, R.color.secondary)
      setOnRefreshListener(this@InboxFragment::onRefresh)
    }
    binding.inboxList.apply {
      layoutManager = GridLayoutManager(requireContext(), 1)
      this.adapter = adapter
      addItemDecoration(DividerDecoration(dividerPaint))
      addOnScrollListener(
          object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
              super.onScrolled(recyclerView, dx, dy)
              // Request the next page once the last loaded message is reached.
              val layout = binding.inboxList.layoutManager as LinearLayoutManager
              // With 20 messages this fires when position 19 is visible. Every scroll event while
              // it stays visible posts another request.
              if (layout.findLastVisibleItemPosition() == viewModel.messages.size - 1) {
                // post defers the request until after the current scroll callback has returned.
                post { viewModel.loadMore() }
              }
            }
          })
    }
    binding.noNetworkView.setOnRetry { viewModel.refresh() }
    // Both observers are bound to the view lifecycle. If language already holds a value, the
    // observer receives it on becoming active, which starts a refresh.
    viewModel.language.observe(viewLifecycleOwner, this::onMessagesChanged)
    viewModel.state.observe(viewLifecycleOwner) { onUiStateChanged(adapter, it) }

    (requireActivity() as AppCompatActivity).supportActionBar?.apply {
      // The action bar is shown again each time this view is created.
      show()
    }
  }
}
