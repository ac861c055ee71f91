/*
 * Lets hand-written classes pass as data bindings: the constructor registers the binding on its
 * root view, find looks up and casts views, and the overrides make every variable and observable
 * hook do nothing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Common part of the hand-written binding classes: the layouts bind no variables, so a binding
 * only holds the views that its subclass finds by id.
 */
public abstract class BaseBinding extends ViewDataBinding {
    protected BaseBinding(DataBindingComponent component, View root) {
        // 0 is the count of observed local fields, since none are bound.
        super(component, root, 0);
        // Clears any tag the layout put on the root so setRootTag can store this binding there.
        root.setTag(null);
        setRootTag(root);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T find(int id) {
        // Unchecked: a wrong target type fails with ClassCastException at the assignment, and an
        // id not in the layout gives null.
        return (T) getRoot().findViewById(id);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // false tells callers no variable was set, whatever id is passed.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
