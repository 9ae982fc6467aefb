// Stand-in for androidx.room:room-rxjava3, which the registry does not serve.
package androidx.room.rxjava3;

/** Thrown when a query for a Single finds no row. */
public final class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}
