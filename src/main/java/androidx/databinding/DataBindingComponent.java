package androidx.databinding;

/**
 * The app's data binding component. The data binding compiler generates this interface for each app, with a getter
 * for every class that holds instance binding adapters; the app's bindings use only static adapters, so it has none.
 */
public interface DataBindingComponent {
}
