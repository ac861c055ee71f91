/*
 * Keeps one process-wide registry of the home page's modules by key. It is created when the class
 * loads and starts with only the "clean" entry.
 */
package app.module;

import java.util.HashMap;
import java.util.Map;

import app.ui.fragment.ModuleEntry;

/** The home page's modules by key, with their state. */
public final class ModuleStateManager {
    private static final ModuleStateManager INSTANCE = new ModuleStateManager();
    /**
     * A plain HashMap that any caller can change, with no locking, so callers must order changes
     * made from several threads.
     */
    public final Map<String, ModuleEntry> modules = new HashMap<>();

    private ModuleStateManager() {
        modules.put("clean", new ModuleEntry("module_garbage_clean"));
    }

    public static ModuleStateManager getInstance() {
        return INSTANCE;
    }
}
