/*
 * Turns skin gallery events into view model actions that buy, select, preview and reload skins
 * through the skin manager. Each asynchronous request is registered through a1_2.addDisposable in
 * the view model's disposables. Its success or error goes to small handler classes bound to the
 * view model and skin id. A back press only sets galleryDismissed.
 */
package app.machine.regular

import app.rx.util.subscribeCompletableWithError
import app.rx.util.subscribeCompletableWithErrorDefault
import app.rx.util.subscribeObservable
import com.synorio.norbevex.skins_makeover_carousel.SkinsGallery.SkinGalleryEvent
import com.synorio.norbevex.ui.machine.MachineEffect
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import com.google.android.play.core.assetpacks.a1_2

internal class SkinGalleryEventHandler(
	private val receiver: RegularMachineViewModel
) : (SkinGalleryEvent) -> Unit {

	override fun invoke(event: SkinGalleryEvent) {
		when (event) {
			is SkinGalleryEvent.BackPressed -> {
				receiver.galleryDismissed = true
			}
			is SkinGalleryEvent.BuySkinClicked -> {
				val skin = event.skin
				// Buying an already bought skin does nothing. A preview-mode skin is committed
				// through observeSkinState with purchase required, instead of going down the coin
				// or store paths.
				if (!skin.isBought) {
					if (skin.previewMode) {
						val skinId = skin.id
						a1_2.addDisposable(
							receiver.skinManager.observeSkinState(skinId, needsPurchase = true)
								.subscribeCompletableWithErrorDefault(NotEnoughMoneyHandler2(
									receiver, skinId
								)),
							receiver.disposables
						)
					} else when {
						// Coin cost is checked before storeItemId, so a skin with both is bought
						// with coins; with neither set, nothing happens.
						skin.costInCoins != null -> {
							val skinId = skin.id
							val coinCost = skin.costInCoins!!
                            // Cost is compared with the value from getFriendList. For example, a
                            // cost of 500 with 300 available stores the skin as pending and shows
                            // the not-enough-coins prompt. With 500 or more available, it
                            // subscribes to observeSkinById, sending success to SkinZenriRenAction
                            // and failure to NotEnoughMoneyHandler.
                            if (coinCost > receiver.userStore.getFriendList().value) {
                                receiver.pendingSkinId = skinId
                                receiver.showNotEnoughCoins(true)
                            } else {
                                a1_2.addDisposable(
                                    receiver.skinManager.observeSkinById(skinId)
                                        .subscribeCompletableWithError(
                                            SkinZenriRenAction(receiver, skinId),
                                            NotEnoughMoneyHandler(receiver, skinId)
                                        ),
                                    receiver.disposables
                                )
                            }
                        }
						skin.storeItemId != null -> {
							val storeItemId = skin.storeItemId!!
							val skinId = skin.id
							val storeItem = receiver.storeRepository.findStoreItem(storeItemId)
							// An id with no matching store item is ignored silently; otherwise a
							// purchase effect carrying the item and skin id is emitted.
							if (storeItem != null) {
								receiver.emitEffect(MachineEffect.PurchaseSkinEffect(storeItem, skinId))
							}
						}
					}
				}
			}
			is SkinGalleryEvent.SelectSkinClicked -> {
				val skin = event.skin
				val skinId = skin.id
				// Selecting requires purchase only for preview-mode skins, matching the preview
				// branch of BuySkinClicked.
				a1_2.addDisposable(
					receiver.skinManager.observeSkinState(skinId, needsPurchase = skin.previewMode)
						.subscribeCompletableWithErrorDefault(NotEnoughMoneyHandler2(
							receiver, skinId
						)),
					receiver.disposables
				)
			}
			is SkinGalleryEvent.SkinPreview -> {
				val skin = event.skin
				// Only newly added skins are selected on preview, while removeSkin runs for every
				// previewed skin.
				if (skin.isNewlyAdded) {
					receiver.skinManager.selectSkin(skin.id)
				}
				receiver.skinManager.removeSkin(skin.id)
			}
			is SkinGalleryEvent.InfoRequested -> {
				receiver.skinManager.removeSkin(null)
			}
			is SkinGalleryEvent.Dismissed -> {
				// On dismiss, skins are reloaded behind the no-connection state, which is hidden
				// again when the load ends; the gallery opens once they are loaded.
				a1_2.addDisposable(
					receiver.skinManager.observeSkins()
						.doOnSubscribe { ReloadHandler(receiver)(null) }
						.doOnEvent(ListErrorHandler(receiver))
						.subscribeObservable(OpenSkinGalleryHandler(receiver)),
					receiver.disposables
				)
			}
		}
	}
}
