/*
 * Shows a machine id with the text "machine" replaced by nothing.
 */
package com.synorio.norbevex.apputils.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.synorio.norbevex.R
import databinding.MachineIdBinding
import common.util.FormatUtils
import text.StringUtils

class MachineIdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding = MachineIdBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_machine_id, null, false)
    ).also { addView(it.root) }

    /**
     * For example, "machine42" shows "42", while a null id, or a null returned by nullIfBlank,
     * shows "??".
     */
    fun setMachineId(machineId: String?) {
        binding.text.text = FormatUtils.nullIfBlank(
            machineId?.let { StringUtils.replace(it, "machine", "") }
        ) ?: "??"
    }
}
