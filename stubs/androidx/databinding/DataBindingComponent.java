/*
 * Stand-in for androidx.databinding's DataBindingComponent (the data-binding runtime is not served):
 * the component type that generated bindings pass around; this app has no binding adapters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
