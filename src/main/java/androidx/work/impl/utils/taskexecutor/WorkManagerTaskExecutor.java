/*
 * Adapts a caller-supplied Executor into a TaskExecutor. Background work goes to one
 * SerialExecutorImpl that wraps that executor. Main-thread work is posted to a Handler bound to
 * the main Looper.
 */
package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.Executor;

/**
 * A {@link TaskExecutor} backed by an {@link Executor}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class WorkManagerTaskExecutor implements TaskExecutor {

    /**
     * The handler is bound to the main Looper when the object is created, so posted commands run
     * on the UI thread whichever thread posts them.
     */
    final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    private final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            mainThreadHandler.post(command);
        }
    };

    private final SerialExecutorImpl serialExecutor;

    public WorkManagerTaskExecutor(@NonNull Executor executor) {
        // One wrapper is created per instance, and getSerialTaskExecutor returns that same object
        // every time.
        serialExecutor = new SerialExecutorImpl(executor);
    }

    @NonNull
    @Override
    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @Override
    public void executeOnBackground(Runnable runnable) {
        // This goes through the helper, which calls getSerialTaskExecutor().execute, so background
        // runnables reach the same SerialExecutorImpl that direct callers receive.
        TaskExecutorKt.executeOnSerialExecutor(this, runnable);
    }

    @NonNull
    @Override
    public SerialExecutorImpl getSerialTaskExecutor() {
        return serialExecutor;
    }
}
