/*
 * Component contract whose inject() the dialog base calls after casting its generated component.
 */
package app.dialogs.lose;

public interface DynamicPlayOnDialogInjector {
	void inject();
}
