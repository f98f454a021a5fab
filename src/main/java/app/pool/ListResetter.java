package app.pool;

import android.support.annotation.NonNull;

import java.util.List;

/** Empties a list before it goes back to its pool. */
public final class ListResetter<T> implements ObjectPools.Resetter<List<T>> {
  @Override
  public void reset(@NonNull List<T> object) {
    object.clear();
  }
}
