package androidx.work.impl.utils.taskexecutor;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.concurrent.Executor;

/**
 * Restricted to the library group. Exposes a main-thread executor and a serial background executor
 * for internal work.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface TaskExecutor {

    /** Returns an {@link Executor} that can be used to assign work to the main thread. */
    @NonNull
    Executor getMainThreadExecutor();

    /**
     * Executes work on the background {@link Executor}.
     */
    void executeOnBackground(@NonNull Runnable runnable);

    /**
     * @return The background {@link Executor}.
     */
    @NonNull
    SerialExecutor getSerialTaskExecutor();
}
