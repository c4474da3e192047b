// Stand-in for the androidx.databinding runtime (not served by any registry here): only the members the app calls.
package androidx.databinding;

/** Holds the binding adapters of a layout; the app defines none, so it is a type only. */
public interface DataBindingComponent {
}
