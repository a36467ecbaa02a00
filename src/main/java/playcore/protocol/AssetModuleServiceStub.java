/*
 * Binder-side base for the asset module service; subclasses supply the seven operations.
 */
package playcore.protocol;

public abstract class AssetModuleServiceStub extends InterfaceStub implements AssetModuleServiceInterface {
    protected AssetModuleServiceStub() {
        super((String) null);
    }

    public static final int NO_FLAGS = 0;
}
