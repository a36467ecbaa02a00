/*
 * Shows the calendar intro popup. onCreateView inflates the layout and keeps its binding, then
 * onViewCreated fills three text lines from remote strings and makes a tap on the root dismiss the
 * dialog. clearBinding nulls the binding, and after that onViewCreated returns without touching
 * any view.
 */
package com.synorio.norbevex.util.dialogs.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.synorio.norbevex.R
import databinding.DialogCalendarIntroBinding
import app.dialog.DialogActionListener
import app.selnozo.BaseIntroCalendarDialog
import app.norbevex.getFirebaseString

class IntroCalendarDialog :
    BaseIntroCalendarDialog<DialogCalendarIntroBinding>(),
    DialogActionListener {
    var binding: DialogCalendarIntroBinding? = null

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_calendar_intro, null, false)
        val binding = DialogCalendarIntroBinding.bind(root)
        this.binding = binding
        return root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // A null binding means no view was stored, so nothing is filled and no tap handler is set.
        with(binding ?: return) {
            calendarIntroTextFirstLine.text = getFirebaseString("reward_calendar_intro_popup_subtitle_first_line")
            calendarIntroTextSecondLine.text = getFirebaseString("reward_calendar_intro_popup_subtitle_second_line")
            calendarIntroTapText.text = getFirebaseString("reward_calendar_intro_popup_cta")
            // Tapping anywhere on the intro closes it
            root.setOnClickListener { dismiss() }
        }
    }
}
