package app.game.result;

import com.synorio.norbevex.util.dialogs.levelup.LevelUpFullFlowDialog;

/**
 * Component interface that injects LevelUpFullFlowDialog.
 */
public interface LevelUpDialogInjector
{
    void injectLevelUpDialog(LevelUpFullFlowDialog INSTANCE);
}
