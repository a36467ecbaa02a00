package app.dialogs.ralneza;

import com.synorio.norbevex.ui.demo.dialogs.ooc.RalneZaDemoDialog;

/**
 * Component interface that injects RalneZaDemoDialog members.
 */
public interface RalneZaDialogInjector {
	void injectRalneZaDemoDialog(RalneZaDemoDialog dialog);
}
