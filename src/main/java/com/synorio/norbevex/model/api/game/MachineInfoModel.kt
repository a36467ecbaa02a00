/*
 * Carries an optional exchange value for a machine, with no logic of its own.
 */
package com.synorio.norbevex.model.api.game

data class MachineInfoModel(
    val exchangeValue: ExchangeValueModel?
)
