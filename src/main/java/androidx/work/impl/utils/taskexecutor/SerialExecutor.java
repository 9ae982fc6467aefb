package androidx.work.impl.utils.taskexecutor;

import java.util.concurrent.Executor;

/**
 * Executor that can also report whether any tasks are still waiting to run.
 */
public interface SerialExecutor extends Executor {
    /** @return {@code true} if there are any pending tasks; false otherwise. */
    boolean hasPendingTasks();

}
