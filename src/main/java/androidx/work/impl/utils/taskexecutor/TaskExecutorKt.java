package androidx.work.impl.utils.taskexecutor;

import androidx.annotation.NonNull;

/** Helper for posting {@link Runnable}s to a {@link TaskExecutor}'s {@link SerialExecutor}. */
public final class TaskExecutorKt {

    /**
     * Executes the supplied runnable on the {@link SerialExecutor} of the given executor.
     *
     * @param runnable The {@link Runnable} to execute.
     */
    public static void executeOnSerialExecutor(
            TaskExecutor receiver, @NonNull Runnable runnable) {
        // Every call goes through the receiver's serial executor, so it follows that executor's
        // ordering and queueing.
        receiver.getSerialTaskExecutor().execute(runnable);
    }
}
