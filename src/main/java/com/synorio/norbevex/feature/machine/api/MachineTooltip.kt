/*
 * Ties each machine tooltip to a fixed key string, held in its key field.
 */
package com.synorio.norbevex.feature.machine.api

/**
 * Key suffixes run 1 to 5 in declaration order.
 */
enum class MachineTooltip(val key: String) {
  TWO_MOVES("machine_tooltip_text_1"),
  PRESS_AND_HOLD("machine_tooltip_text_2"),
  DO_NOT_TAP("machine_tooltip_text_3"),
  WELL_DONE("machine_tooltip_text_4"),
  SWITCH_CAMERAS("machine_tooltip_text_5");
}
