package viewmodel;

/** Marks what carries the components a view model is built from. */
public interface ViewModelComponentProvider {
}
