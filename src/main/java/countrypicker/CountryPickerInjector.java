package countrypicker;

/**
 * Fragment-component interface: injectCountryPicker() injects the fragment that casts its component to it.
 */
public interface CountryPickerInjector {
    void injectCountryPicker();
}
