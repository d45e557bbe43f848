// Stand-in for AndroidX data binding's DataBindingComponent; the bindings here use no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
