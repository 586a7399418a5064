// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

/** Holds the binding adapters of a binding; this app has none that need an instance. */
public interface DataBindingComponent {
}
