/*
 * Runs a lobby prize search screen made of a text field, a cancel button, a footer and a
 * single-column result list. onCreateView inflates the layout and stores the binding.
 * onViewCreated then wires the listeners and the adapter, and observes the view model's LiveData,
 * flows and a saved-state purchase result, sending each one to a small handler object that is
 * given this fragment. Typing reports the trimmed text to the view model. A keyboard action or a
 * footer tap starts a search. onDestroyView undoes the layout listener and the adapter before the
 * view goes away.
 */
package com.synorio.norbevex.ui.lobby.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.SearchSource
import app.norbevex.KeyboardVisibilityListener
import app.norbevex.StringResources
import app.norbevex.viewmodel.FunctionObserver5
import lobbyflow.PrizeClickType
import app.lobby.list.LobbyListAdapter
import app.lobby.list.LobbyPrizeItem
import app.lobby.list.MachineClick
import app.lobby.list.MachineInfoClick
import app.lobby.list.PrizeFavoriteClick
import app.lobby.list.SharedScrollListener
import app.machine.state.MachineState
import app.machinebutton.MainButtonTouchHandler
import app.ui.binding2.PrizeListBinding
import app.view.PageListenerRecyclerView
import com.synorio.norbevex.R
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.dialog.BasePopupFragment
import lobby.search.callbacks.BlockingProgressAdapter
import lobby.search.callbacks.DelegatingCallback
import lobby.search.callbacks.DirectPurchaseResultHandler
import lobby.search.callbacks.ExclusiveFlowActionHandler
import lobby.search.callbacks.ForwardingCallback
import lobby.search.callbacks.ForwardingCallbackThree
import lobby.search.callbacks.ForwardingCallbackTwo
import lobby.search.callbacks.IgnoreIntAction
import lobby.search.callbacks.KeyboardVisibilityHandler
import lobby.search.callbacks.ObserveLiveDataJob
import lobby.search.callbacks.PopupDialogHandler
import lobby.search.callbacks.SearchedResultsHandler
import lobby.search.callbacks.TagChipsBuilder

class LobbySearchFragment : BasePopupFragment<PrizeListBinding, LobbySearchViewModel>() {

    /**
     * Created in onViewCreated and set back to null in onDestroyView, so it lives only as long as
     * the view.
     */
    var prizeAdapter: LobbyListAdapter? = null

    /**
     * Turns each kind of list item click into a view model call: machine and info clicks carry a
     * click type, and favourite clicks update the wishlist. Any other item type is ignored.
     */
    private val clickExtraHandler: (LobbyPrizeItem) -> Unit = { clickExtra ->
        when (clickExtra) {
            is MachineClick -> viewModel.onPrizeClicked(clickExtra.id, PrizeClickType.MACHINE_VIEW)
            is MachineInfoClick -> viewModel.onPrizeClicked(clickExtra.id, PrizeClickType.MACHINE_INFO)
            is PrizeFavoriteClick -> viewModel.wishlistController.update(clickExtra.id, clickExtra.isFavorite)
            is SharedScrollListener -> viewModel.retrySearch()
            else -> Unit
        }
    }

    /**
     * Kept so the same instance can later be removed from the decor view's ViewTreeObserver.
     */
    private var globalLayoutListener: KeyboardVisibilityListener? = null

    /**
     * Asks the view model for more results each time the recycler reports a page.
     */
    private val pageListener = object : PageListenerRecyclerView.PageListener {
        override fun onPageSelected() {
            viewModel.loadMore()
        }
    }

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // The footer's visibility uses the raw text, but the view model gets the trimmed field
        // text. So "   " shows the footer while afterInput receives "".
        override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
            binding?.apply {
                footerText.isVisible = !query.isNullOrEmpty()
                viewModel.afterInput(searchInput.text.toString().trim())
            }
        }

        override fun afterTextChanged(text: Editable?) {
        }
    }

    /**
     * A trimmed query shorter than two characters clears the search, and the keyboard stays open.
     * For example, " a " becomes "a" with length 1, so no search runs.
     */
    fun performSearch(binding: PrizeListBinding, searchSource: SearchSource) {
        val query = binding.searchInput.text.toString().trim()
        if (query.length < 2) {
            viewModel.clearSearch()
            return
        }
        StringResources.hideKeyboard(binding.searchInput)
        viewModel.search(query, searchSource)
    }

    /**
     * Pending requests are cancelled first. setText("") then fires the text watcher, which calls
     * afterInput(""), before the query is observed again.
     */
    fun clearSearch(searchInput: EditText) {
        viewModel.cancelPendingRequests()
        searchInput.setText("")
        viewModel.observeSearchQuery()
    }

    override val viewModel by viewModels<LobbySearchViewModel>()

    /**
     * Set in onCreateView and cleared by unbindViews. It is null outside the view's lifetime, so
     * most uses go through safe calls.
     */
    var binding: PrizeListBinding? = null

    override fun unbindViews() {
        binding = null
    }

    override fun getPresenter(): MachineState? = toolbarConfig

    private val toolbarConfig = MachineState.Store(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once for each view it creates.
        viewModel.initializeRemoteConfig()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached to the container here, because the fragment manager adds it.
        val view = inflater.inflate(R.layout.fragment_lobby_search, container, false)
        val binding = PrizeListBinding.bind(view)

        this.binding = binding
        return view
    }

    override fun onDestroyView() {
        // Removes the same listener instance that onViewCreated registered.
        globalLayoutListener?.let {
            requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        globalLayoutListener = null

        // The adapter's timers are cancelled against the recycler before the adapter is detached,
        // and only then is the reference dropped.
        binding?.run {
            prizeAdapter?.cancelTimers(searchRecycler)
            searchRecycler.adapter = null
        }
        prizeAdapter = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Each resume repeats the search and shows the next queued popup.
        viewModel.retrySearch()
        viewModel.showNextPopup()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clearStateObserver()
        binding?.apply {
            searchInput.setHint(StringResources.get("search_toolbar_search_placeholder"))
            // Every editor action, whatever its action id, runs a keyboard search. Returning true
            // consumes the event.
            searchInput.setOnEditorActionListener { _, _, _ ->
                performSearch(this, SearchSource.KEYBOARD)
                true
            }

            globalLayoutListener = KeyboardVisibilityListener(
                requireActivity(),
                KeyboardVisibilityHandler(this@LobbySearchFragment)
            ).also {
                requireActivity().window.decorView.viewTreeObserver.addOnGlobalLayoutListener(it)
            }

            // The saved query is restored before the watcher is added, so restoring it does not
            // call afterInput.
            searchInput.setText(viewModel.query)
            searchInput.addTextChangedListener(searchTextWatcher)

            searchCancel.text = StringResources.get("search_toolbar_cancel_button")
            searchCancel.setOnClickListener {
                StringResources.hideKeyboard(requireView())
                clearSearch(binding!!.searchInput)
            }
            // The cancel button is shown only when the restored query has non-blank text.
            searchCancel.isVisible = viewModel.query.isNotBlank()

            // A footer tap cancels what is in flight, then searches the current text again with
            // the load-more source.
            footerText.setOnClickListener {
                viewModel.cancelPendingRequests()
                performSearch(this, SearchSource.LOAD_MORE)
            }

            // Item clicks go to clickExtraHandler, and footer retry clicks go to IgnoreIntAction.
            prizeAdapter = LobbyListAdapter(
                context = requireContext(),
                userModelPrefs = viewModel.userModelPrefs,
                onItemClick = clickExtraHandler,
                0,
                footerErrorRetryClickListener = IgnoreIntAction
            )

            // A span count of 1 lays the results out in one column.
            val lm = GridLayoutManager(requireContext(), 1)
            searchRecycler.run {
                layoutManager = lm
                adapter = prizeAdapter
                // With no item animator, list updates are applied without change animations.
                itemAnimator = null
                setOnPageListener(pageListener)
                setOnTouchListener(MainButtonTouchHandler(this@apply, 1))
            }

            emptyText.text = StringResources.get("search_toolbar_no_result_subtitle")
            countText.text = StringResources.get("search_toolbar_no_result_title")

            val machinesTagConsumer = TagChipsBuilder(this@LobbySearchFragment)
            val tagsConsumer = ForwardingCallback(machinesTagConsumer)
            // Each loading-state value is cast to List<String> without a check before it reaches
            // the tag handler chain.
            @Suppress("UNCHECKED_CAST")
            viewModel.loadingState.observe(viewLifecycleOwner, FunctionObserver5 { tags -> tagsConsumer(tags as List<String>) })

            val popupQueueConsumer = PopupDialogHandler(this@LobbySearchFragment)
            viewModel.popupQueue.observe(viewLifecycleOwner, FunctionObserver5(ForwardingCallbackTwo(popupQueueConsumer)))

            val noConnectionConsumer = BlockingProgressAdapter(this@LobbySearchFragment)
            val noConnectionForwarder = ForwardingCallbackThree(noConnectionConsumer)
            viewModel.noConnectionState.observe(viewLifecycleOwner, FunctionObserver5 { noConnection -> noConnectionForwarder(noConnection as Boolean) })

            val prizeStateConsumer = SearchedResultsHandler(this@LobbySearchFragment)
            val prizeStateForwarder = DelegatingCallback(prizeStateConsumer)
            // Each search state value is cast to SearchState and handed through DelegatingCallback
            // to SearchedResultsHandler.
            viewModel.searchState.observe(viewLifecycleOwner, FunctionObserver5 { state -> prizeStateForwarder(state as SearchState) })

            // Launched in the view lifecycle scope, so the job is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch { ObserveLiveDataJob(this@LobbySearchFragment).run() }

            // Navigation events are collected in the view lifecycle scope and handled by
            // ExclusiveFlowActionHandler.
            viewModel.observeNavigationEvent()
                .onEach(ExclusiveFlowActionHandler(this@LobbySearchFragment))
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Listens for a purchase result saved under this key, with Idle as the starting value.
            // DirectPurchaseResultHandler handles it.
            observeSavedStateResult(
                "PURCHASE_RESULT_KEY",
                false,
                GeneralPurchaseResult.Idle,
                DirectPurchaseResultHandler(this@LobbySearchFragment)
            )
        }
    }
}
