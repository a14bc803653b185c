package app.memory.clean;

import common.boost.memory.clean.manager.MemoryManager;

/**
 * The memory boost's clean: MemoryManager, which stops the listed apps in the background.
 */
public class MemoryCleanManager extends MemoryManager {
    public static class Holder {
        public static MemoryCleanManager instance = new MemoryCleanManager();
    }
}
