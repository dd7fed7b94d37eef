package androidx.databinding;

/**
 * The app's binding component. It is empty: the app declares no instance binding adapters, so the
 * bindings need nothing from a component and the default one stays null.
 */
public interface DataBindingComponent {
}
