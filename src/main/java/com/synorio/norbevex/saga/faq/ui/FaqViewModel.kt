/*
 * Supplies the FAQ screen's data. faqModels uses the liveData builder, which runs once the
 * LiveData gets an active observer. It wraps each model from FirebaseSettings as an Entry, appends
 * one Footer, and emits the list. contactSupportEvents carries the support URL as a UiEvent.
 */
package com.synorio.norbevex.saga.faq.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import base.BaseViewModel
import core.ViewModelContext
import faqitems.FaqItem
import remote.FirebaseSettings
import app.user.api.UserDataSource as UserRepository

class FaqViewModel(context: ViewModelContext, val userRepository: UserRepository) : BaseViewModel(context, userRepository) {

    val faqModels: LiveData<List<FaqItem>> = liveData {
        val list = mutableListOf<FaqItem>()
        // When getFaqModels returns null nothing is emitted at all, but an empty list still emits
        // a list holding only the Footer.
        FirebaseSettings.getFaqModels()?.let { models ->
            list.addAll(models.map(FaqItem::Entry))
            list.add(FaqItem.Footer)
            emit(list)
        }
    }

    val contactSupportEvents: LiveData<UiEvent> = MutableLiveData()

    sealed class UiEvent {
        data class ContactSupport(val url: String) : UiEvent()
    }
}
