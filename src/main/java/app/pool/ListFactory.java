package app.pool;

import java.util.ArrayList;
import java.util.List;

/** Makes the empty lists of a list pool. */
public final class ListFactory<T> implements ObjectPools.Factory<List<T>> {
  @Override
  public List<T> create() {
    return new ArrayList<>();
  }
}
