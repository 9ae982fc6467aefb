// Stand-in for androidx.room:room-rxjava3, which the registry does not serve.
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class RxRoom {
  private RxRoom() {
  }

  /** Runs the query on each subscription; its EmptyResultSetException reaches onError. */
  public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
    return Single.fromCallable(callable);
  }
}
