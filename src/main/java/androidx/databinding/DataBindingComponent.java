package androidx.databinding;

/**
 * The component that the data-binding runtime hands to bindings. An app build generates it; this
 * app has no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
