package androidx.databinding;

/** The interface that the data-binding compiler would generate; no binding adapters are used. */
public interface DataBindingComponent {
}
