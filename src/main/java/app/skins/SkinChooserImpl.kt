/*
 * Picks which machine skin to show and publishes it as a flow. The three input calls store a
 * machine skin, another user's skin with its id, or a default skin, and then each recomputes the
 * state. refreshState chooses by priority: feature hidden, machine skin, preview default, another
 * user's skin, and then default. Readers get the result through getItems, which never emits null.
 */
package app.skins

import app.prefs.UserStore
import app.skins.model.DefaultSkins
import app.skins.model.SkinMachineModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import skins.ModelSource
import skins.StateFlags

class SkinChooserImpl(
    private val userModelPrefs : UserStore,
    private val skinsFeature : StateFlags,
) : ModelSource
{
    private var machineSkin : SkinMachineModel? = null
    private var userSkin : SkinMachineModel? = null
    private var userId : String? = null

    // Starts as null, so a collector sees DEFAULT_SKIN until the first refresh pushes a real
    // value.
    private val skinsState : MutableStateFlow<SkinMachineModel?> = MutableStateFlow<SkinMachineModel?>(null)

    // Used whenever the chosen state is UnselectedSkinState, so addItem changes what "no
    // selection" shows.
    private var defaultSkin = DefaultSkins.DEFAULT_SKIN

    override fun getItems() : MappedSkinFlow = MappedSkinFlow(skinsState.asStateFlow())

    override fun addItem(skin : SkinMachineModel?)
    {
        // A null argument restores DefaultSkins.DEFAULT_SKIN.
        defaultSkin = skin ?: DefaultSkins.DEFAULT_SKIN

        refreshState()
    }

    override fun removeItem(skin : SkinMachineModel?)
    {
        // A non-null machine skin takes priority over the preview check and the other user's skin
        // whenever the feature is visible.
        synchronized(this) { machineSkin = skin }

        refreshState()
    }

    override fun updateItem(userId : String,skin : SkinMachineModel?)
    {
        synchronized(this) {
            this.userId = userId

            userSkin = skin
        }

        refreshState()
    }

    // Maps each state to a concrete skin; UnselectedSkinState resolves to the current defaultSkin
    // field, not the constant.
    private fun setSkinState(state : SkinState) : Unit =
        skinsState.update { when(state) {
            SkinState.UnselectedSkinState -> defaultSkin
            is SkinState.OtherSkin -> state.skin
            is SkinState.GallerySkin -> state.skin
        } }

    // Holds the lock while reading the stored fields, so fields written by removeItem and
    // updateItem under the same lock are read together. For example, with the feature visible, no
    // machine skin, a non-preview default, and userId "u2" differing from sessionToken, a set
    // userSkin yields OtherSkin; a null one yields the default.
    private fun refreshState() : Unit = synchronized(this) {
        when {
            !skinsFeature.isVisible -> setSkinState(SkinState.UnselectedSkinState)
            // The !! is safe here because the null check was just done under the lock.
            machineSkin != null -> setSkinState(SkinState.GallerySkin(machineSkin!!))
            defaultSkin.previewMode -> setSkinState(SkinState.UnselectedSkinState)
            // another user's skin is shown only for a non-blank id that differs from the current one
            !userId.isNullOrBlank() &&
                    userId != userModelPrefs.sessionToken -> when {
                userSkin != null -> setSkinState(SkinState.OtherSkin(
                    userId = userId!!,
                    skin = userSkin!!
                ))

                else -> setSkinState(SkinState.UnselectedSkinState)
            }

            else -> setSkinState(SkinState.UnselectedSkinState)
        }
    }

    internal sealed interface SkinState
    {
        data class GallerySkin(
            val skin : SkinMachineModel
        ) : SkinState

        object UnselectedSkinState : SkinState

        data class OtherSkin(
            val userId : String,
            val skin : SkinMachineModel
        ) : SkinState
    }

    // Emits the default skin in place of a missing one.
    class MappedSkinCollector<T>(private val collector : FlowCollector<SkinMachineModel>) : FlowCollector<T?>
    {
        override suspend fun emit(value : T?) : Unit =
            collector.emit(value = value as SkinMachineModel? ?: DefaultSkins.DEFAULT_SKIN)
    }

    // Wraps each collector in MappedSkinCollector, so every null from upstream reaches it as
    // DEFAULT_SKIN.
    class MappedSkinFlow(private val upstream : Flow<SkinMachineModel?>) : Flow<SkinMachineModel>
    {
        override suspend fun collect(collector : FlowCollector<SkinMachineModel>) : Unit =
            upstream.collect(collector = MappedSkinCollector(collector = collector))
    }
}
