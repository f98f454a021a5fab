package app.pool;

import android.support.annotation.NonNull;

/** Leaves a released object as it is. */
public final class NoOpResetter implements ObjectPools.Resetter<Object> {
  @Override
  public void reset(@NonNull Object object) {
  }
}
