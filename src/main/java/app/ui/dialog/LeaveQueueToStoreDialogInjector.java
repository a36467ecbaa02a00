package app.ui.dialog;

/**
 * Component interface through which LeaveQueueToStoreDialogBase injects its dialog once, on first attach.
 */
public interface LeaveQueueToStoreDialogInjector {
    void injectLeaveQueueToStoreDialog();
}
