package com.synorio.norbevex.saga.webview

/** The web page screen (terms, privacy), under the name the saga screens use. */
typealias WebViewActivity = com.synorio.norbevex.ui.webview.WebViewActivity
