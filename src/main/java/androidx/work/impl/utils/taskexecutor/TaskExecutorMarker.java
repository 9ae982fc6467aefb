/*
 * Declares an empty, package-private marker interface that is visible only inside the library
 * group.
 */
package androidx.work.impl.utils.taskexecutor;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface TaskExecutorMarker {
}
