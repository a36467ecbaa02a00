/*
 * Dialog offering lifetime and one-time free-shipping purchase items, each drawn over a background
 * image loaded with Glide. Each state published by the view model's populated LiveData goes to
 * updateState, which binds whichever items the state holds and counts one pending image load per
 * item. Glide's listener reports each loaded or failed image through onAssetLoaded. When that
 * count reaches zero, the content container is shown and the full-screen progress view is hidden.
 * Pressing a buy button looks up the cached store item, asks the main view model to purchase it,
 * and then calls the navigation controller.
 */
package com.synorio.norbevex.util.dialogs.newvip

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BaseDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.synorio.norbevex.apputils.views.ButtonPressableView
import com.synorio.norbevex.ui.shipping.ShippingType
import databinding.DialogNewVipBinding
import extensions.glideOptions
import formatting.formatCoins
import formatting.formatPriceWithCurrency
import holders.BindingHolder
import viewbinding.FreeShippingPurchaseItemBinding
import viewmodels.NewVipViewModel
import java.util.concurrent.atomic.AtomicInteger

class NewVipDialog : BaseDialog(),
    BindingHolder<DialogNewVipBinding> {

    companion object {
        const val DEFAULT_ID = 0

        // Shows the content once every pending background image has finished loading
        fun NewVipDialog.onAssetLoaded() {
            // With both items present the counter goes from 0 to 1 to 2, and the two callbacks
            // take it to 1 and then 0, so only the second callback reveals the content.
            if (pendingLoads.decrementAndGet() == 0) {
                binding?.apply {
                    dialogNewVipContentContainer.visibility = View.VISIBLE
                    dialogNewVipFullScreenProgress.visibility = View.GONE
                }
            }
        }
    }

// Service

    val viewModel: NewVipViewModel by viewModels()
    /**
     * Shared counter, incremented by updateState for each load it starts and decremented by
     * onAssetLoaded for each load that ends.
     */
    private val pendingLoads = AtomicInteger()

    override var binding: DialogNewVipBinding? = null

// Inflate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogNewVipBinding.inflate(inflater, container, false)
        return binding!!.root
    }

// Life Flow

    override fun onResume() {
        super.onResume()

        // While the main view model reports that a currency restore is in progress, the dialog
        // closes itself every time it resumes.
        if (mainViewModel().isRestoringCurrency) {
            closeDialog()
        }
    }

// Fill

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // updateState runs for each state the view model publishes while the view lifecycle is
        // active.
        viewModel.populated.observe(viewLifecycleOwner, { updateState(it) })
        viewModel.initData(ShippingStoreItemSource.VIP_DIALOG)
    }

    /**
     * An item that is null in the state is neither bound nor counted, so the content can still be
     * revealed when only one item is present.
     */
    private fun updateState(state: NewVipViewModel.State) {
        binding!!.apply {
            state.lifetimeShippingItem?.also { item ->
                pendingLoads.incrementAndGet()
                bindPurchaseItem(dialogNewVipLifeTimeItem, item)
            }
            state.oneTimeShippingItem?.also { item ->
                pendingLoads.incrementAndGet()
                bindPurchaseItem(dialogNewVipOneTimeItem, item)
            }
        }
    }

    fun bindPurchaseItem(purchaseItem: FreeShippingPurchaseItemBinding, item: ShippingStoreItem): ButtonPressableView {
        purchaseItem.apply {
            val options = glideOptions(DecodeFormat.PREFER_ARGB_8888, null)
            Glide.with(freeShippingPurchaseItemBg.context)
                .asDrawable()
                .load(item.background)
                .listener(object : RequestListener<Drawable> {
                    // A failed load also counts as finished, so a broken image does not keep the
                    // progress view showing.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        onAssetLoaded()
                        // Returning false lets Glide go on to deliver the result or error to the
                        // target view as usual.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        onAssetLoaded()
                        return false
                    }

                })
                .apply(options)
                .into(freeShippingPurchaseItemBg)
            coinText.text = formatCoins(item.coins)
            itemTitle.text = item.name
            btnBuy.apply {
                buttonPressableText = formatPriceWithCurrency(item.currency, item.getFormattedPrice())
                onButtonPressedListener = {
                    if (item.type != ShippingType.NONE) {
                        viewModel.getCachedStoreItem(item.storeItemId)?.also { mainViewModel().purchaseStoreItem(it, item) }
                        findNavController().l()
                    }
                }
            }
        }
        // Returns the buy button to the caller; updateState does not use the returned value.
        return purchaseItem.btnBuy
    }
}
