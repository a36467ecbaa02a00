package app.norbevex

import android.content.ContentResolver
import android.net.Uri
import application.AppContext
import com.google.android.play.core.assetpacks.a1_2
import com.synorio.norbevex.core_arch.NavigationEvent.ShareAction
import app.norbevex.viewmodel.ShareDetailsModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Builds the share of this link (the localized share subject, the link as the text, the app's icon
 * as the image) off the main thread and hands it to [onReady] on the main thread. The work is kept
 * in [disposables], so it ends with them.
 */
fun String.buildShareAction(disposables: ms.a_2, onReady: (ShareAction) -> Unit) {
    val link = this
    val share = Single.fromCallable {
        val context = AppContext.get()
        val icon = context.applicationInfo.icon
        val logoUri = if (icon != 0) {
            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$icon")
        } else {
            Uri.EMPTY
        }
        ShareAction(ShareDetailsModel(subject = a1_2.localizedString("share_subject"), shareText = link, logoUri = logoUri))
    }
    a1_2.addDisposable(
        share.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onReady(it) }, { }),
        disposables
    )
}
