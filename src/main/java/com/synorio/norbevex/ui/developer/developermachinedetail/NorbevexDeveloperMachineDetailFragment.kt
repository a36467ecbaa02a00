/*
 * Shows one machine's developer settings and lets them be edited. onCreateView inflates the
 * layout, resolves every required child, throwing if one is absent, and keeps them in a
 * FormScreenBinding that unbindViews clears. onViewCreated reads the machine model from the
 * navigation arguments and copies its fields into the shared content state and into the widgets,
 * and only then attaches listeners that each get this fragment plus an integer code. It then
 * launches ConfirmDialogAction in a coroutine and observes content for queued popups and for the
 * flag that shows or hides the progress overlay.
 */
package com.synorio.norbevex.ui.developer.developermachinedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.navArgs
import app.norbevex.StringResources
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.controlpanel.ClickHandler
import app.developer.DeveloperMachineToggleListener
import app.developer.DeveloperMenuToggleListener
import app.garteria.ImageLoader
import app.machine.state.MachineState
import app.ui.binding2.FormScreenBinding
import com.synorio.norbevex.R
import com.synorio.norbevex.apputils.views.FullScreenProgress
import developer.ConfirmDialogAction
import developer.DeveloperDetailFragmentBase
import developer.NotesTextWatcher
import developer.PrizeHeaderAnimator
import developer.RefillTextWatcher
import app.developer.log.LogListFragmentArgs
import common.util.ConsumableValue
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import scopes.CoroutineScopes
import ui.profile.listeners.ProfileCheckedChangeListener
import kotlinx.coroutines.launch

class NorbevexDeveloperMachineDetailFragment :
    DeveloperDetailFragmentBase<FormScreenBinding, DeveloperMachineDetailViewModel>() {

    /**
     * The machine to show is read from the machineModel field of these arguments.
     */
    private val args: LogListFragmentArgs by navArgs()

    /**
     * Nullable so unbindViews can drop it; code that may run after that reaches views only through
     * binding?.
     */
    private var binding: FormScreenBinding? = null

    private val presenter = MachineState.Store(false)

    override val viewModel: DeveloperMachineDetailViewModel by viewModels()

    /**
     * Returns the same MachineState.Store instance on every call, created once with the fragment.
     */
    override fun getPresenter(): MachineState = presenter

    override fun unbindViews() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the returned root is what the fragment uses as its view.
        val root: View = inflater.inflate(R.layout.fragment_developer_machine_detail, container, false)

        // Views fetched and discarded are only checked for presence, so a layout lacking one fails
        // here instead of later.
        root.findView<AppCompatTextView>(R.id.active)
        val activeSwitch: SwitchCompat = root.findView(R.id.active_switch)
        val buttonCancel: AppCompatButton = root.findView(R.id.button_cancel)
        val buttonOk: AppCompatButton = root.findView(R.id.button_ok)
        root.findView<AppCompatTextView>(R.id.coming_soon)
        val comingSoonSwitch: SwitchCompat = root.findView(R.id.coming_soon_switch)
        root.findView<AppCompatTextView>(R.id.cost)
        val costEdit: AppCompatEditText = root.findView(R.id.cost_edit)
        val devMachineDetailMachineId: AppCompatTextView = root.findView(R.id.dev_machine_detail_machine_id)
        root.findView<LinearLayout>(R.id.linearLayout2)
        val logButton: AppCompatButton = root.findView(R.id.log_button)
        val machineImg: ImageView = root.findView(R.id.machine_img)
        val machinePos: AppCompatTextView = root.findView(R.id.machine_pos)
        val notesEditText: AppCompatEditText = root.findView(R.id.notes_edit_text)
        val progressDeveloperMachineDetail: FullScreenProgress = root.findView(R.id.progressDeveloperMachineDetail)
        root.findView<AppCompatTextView>(R.id.refill)
        val refillEdit: AppCompatEditText = root.findView(R.id.refill_edit)
        root.findView<AppCompatTextView>(R.id.show_hide)
        val showHideSwitch: SwitchCompat = root.findView(R.id.show_hide_switch)
        val splitLine: View = root.findView(R.id.split_line)
        val splitLine1: View = root.findView(R.id.split_line1)
        val splitLine2: View = root.findView(R.id.split_line2)
        val splitLine3: View = root.findView(R.id.split_line3)
        val splitLine4: View = root.findView(R.id.split_line4)
        val splitLine5: View = root.findView(R.id.split_line5)
        val splitLine6: View = root.findView(R.id.split_line6)

        // The binding is kept only through also, and the root is returned unchanged; the root must
        // be a FrameLayout or the cast throws ClassCastException.
        FormScreenBinding(
            root as FrameLayout,
            activeSwitch,
            buttonCancel,
            buttonOk,
            comingSoonSwitch,
            costEdit,
            devMachineDetailMachineId,
            logButton,
            machineImg,
            machinePos,
            notesEditText,
            progressDeveloperMachineDetail,
            refillEdit,
            showHideSwitch,
            splitLine,
            splitLine1,
            splitLine2,
            splitLine3,
            splitLine4,
            splitLine5,
            splitLine6
        ).also { this.binding = it }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding is null, all widget setup is skipped, but the coroutine launch and the
        // observers below still run.
        binding?.let { binding ->
            val navArgs = args
            val content = content

            val machine = navArgs.machineModel
            with(content) {
                machineModel = machine

                // Each observable takes the model field shown, for example isHidden goes into
                // enabled and isComingSoon into visible.
                titleText.set(machine.machineId)
                prizeCount.set(machine.pos)
                descriptionText.set(machine.image)
                ticketCount.set(machine.cost)
                loading.set(machine.isActive)
                sortIndex.set(machine.maxWinsToRefillPrizes)
                enabled.set(machine.flags.isHidden)
                visible.set(machine.flags.isComingSoon)
            }

            with(binding) {
                // A null image is passed as an empty string, with logo_icon given as the drawable.
                ImageLoader.loadImage(
                    4,
                    image,
                    R.drawable.logo_icon,
                    machine.image ?: ""
                )

                textFirst.text = machine.machineId
                // The position goes through a string template rather than being shown as a bare
                // number.
                textSecond.text = StringResources.getString(R.string.developer_menu_position_template, machine.pos)

                // Each switch is checked before its listener is attached, so setting the initial
                // state does not reach the listener.
                switchThird.also { sw ->
                    sw.isChecked = machine.flags.isHidden
                    sw.setOnCheckedChangeListener(ProfileCheckedChangeListener(this@NorbevexDeveloperMachineDetailFragment, 1))
                }

                switchSecond.also { sw ->
                    sw.isChecked = machine.flags.isComingSoon
                    sw.setOnCheckedChangeListener(DeveloperMenuToggleListener(this@NorbevexDeveloperMachineDetailFragment, 5))
                }

                switchFirst.also { sw ->
                    sw.isChecked = machine.isActive
                    sw.setOnCheckedChangeListener(DeveloperMachineToggleListener(this@NorbevexDeveloperMachineDetailFragment, 4))
                }

                editFirst.also { e ->
                    e.setText(if (machine.cost != 0) machine.cost.toString() else "")
                    // The watcher is added after setText, so loading the initial value does not
                    // trigger it.
                    e.addTextChangedListener(PrizeHeaderAnimator(this@NorbevexDeveloperMachineDetailFragment))
                }

                editThird.also { e ->
                    e.setText(if (machine.maxWinsToRefillPrizes != 0) machine.maxWinsToRefillPrizes.toString() else "")
                    e.addTextChangedListener(RefillTextWatcher(this@NorbevexDeveloperMachineDetailFragment))
                }

                // The notes text comes from content's machineName, not from the machine model, and
                // none of the assignments above set it.
                val noteString = content.machineName.get()
                editSecond.also { e ->
                    e.setText(noteString)
                    e.addTextChangedListener(NotesTextWatcher(this@NorbevexDeveloperMachineDetailFragment))
                }

                // The three buttons get different handler classes with codes 10, 14 and 12; which
                // action each code means is decided inside those classes.
                buttonFirst.setOnClickListener(ClickDispatcher(this@NorbevexDeveloperMachineDetailFragment, 10))
                buttonSecond.setOnClickListener(ClickDispatcher2(this@NorbevexDeveloperMachineDetailFragment, 14))
                buttonThird.setOnClickListener(ClickHandler(this@NorbevexDeveloperMachineDetailFragment, 12))
            }
        }

        // ConfirmDialogAction is the coroutine body, given this fragment and null.
        CoroutineScopes.lifecycleScope(this).launch(block = ConfirmDialogAction(this, null))

        // Read again here because the earlier local exists only inside the let block.
        val content = content

        // Both observers use the view's lifecycle owner rather than the fragment's, so they are
        // tied to this view instance and not to the longer-lived fragment.
        content.popupQueue.observe(viewLifecycleOwner) { value: ConsumableValue<Pair<PopupModel, (Int) -> Unit>> ->
            // A value already taken shows nothing, so a popup is shown once.
            value.take(false)?.let { (popup, onClick) -> showPopupInternal(popup, false, onClick) }
        }
        // The progress overlay shows while a request runs.
        content.noConnectionState.observe(viewLifecycleOwner) { shown: Boolean ->
            binding?.progress?.visibility = if (shown) View.VISIBLE else View.GONE
        }
    }
}

// Finds a required child view and fails the way generated view binding code does when it is absent.
@Suppress("UNCHECKED_CAST")
private fun <T : View> View.findView(id: Int): T =
    ViewBindings.findChildViewById<View>(this, id) as T?
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
