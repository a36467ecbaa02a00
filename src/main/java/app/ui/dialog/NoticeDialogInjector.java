package app.ui.dialog;

/**
 * Fragment-component interface: injectNoticeDialog() injects the fragment that casts its component to it.
 */
public interface NoticeDialogInjector {
    void injectNoticeDialog();
}
