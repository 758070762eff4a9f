package androidx.databinding;

/**
 * The component the data binding compiler makes for an app, with one getter per class whose
 * instance binding adapters the layouts use. This app's binding adapters are all static, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
