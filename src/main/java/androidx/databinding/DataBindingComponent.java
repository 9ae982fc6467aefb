package androidx.databinding;

/**
 * The data-binding compiler's component interface. The project's binding adapters are all static,
 * so it has no getters.
 */
public interface DataBindingComponent {
}
