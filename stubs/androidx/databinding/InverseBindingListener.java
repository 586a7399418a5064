// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

/** Told when a two-way bound view's value changed. */
public interface InverseBindingListener {
    void onChange();
}
