/*
 * Pairs a module name with a mutable flag that records whether the module was cleaned.
 */
package app.ui.fragment;

public class ModuleEntry {
    public final String module;
    public boolean cleaned;

    public ModuleEntry(String module) {
        this.module = module;
    }
}
