package faqmodel

/** The FAQ screen's name for the rows of the FAQ list. */
typealias FaqListItem = faq.items.FaqListItem
