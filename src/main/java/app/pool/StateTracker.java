package app.pool;

import app.promo.XorStrings;

/**
 * Tracks whether or not the enclosing object is currently pooled.
 * {@link app.pool.StateTracker#checkNotPooled()} throws an {@link java.lang.IllegalStateException}
 * while the object is in its pool.
 */
public abstract class StateTracker {

  public abstract void checkNotPooled();

  static class PooledState extends StateTracker {
    public volatile boolean inPool;

    public PooledState() {
    }

    @Override
    public void checkNotPooled() {
      if (inPool) {
        throw new IllegalStateException(XorStrings.decrypt(""));
      }
    }
  }
}
