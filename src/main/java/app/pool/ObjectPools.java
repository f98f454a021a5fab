package app.pool;

import app.promo.XorStrings;
import android.support.annotation.NonNull;
import android.support.v4.util.Pools.Pool;
import android.support.v4.util.Pools.SynchronizedPool;
import android.util.Log;

import java.util.List;

/** Pooling utilities to pool arbitrary objects. */
public final class ObjectPools {
  private static final String TAG = XorStrings.decrypt("");
  public static final Resetter<Object> NO_OP_RESETTER = new NoOpResetter();

  /**
   * Creates a pool for {@link Poolable} objects. Each object is marked as pooled when it is
   * released and as not pooled when it is acquired; no other reset is done.
   */
  @NonNull
  public static <T extends Poolable> Pool<T> createPool(int size,
                                                        @NonNull Factory<T> factory) {
    return wrapPool(
            new SynchronizedPool<T>(size),
            factory,
            ObjectPools.<T>getNoOpResetInstance()
    );
  }

  @NonNull
  public static <T> Pool<List<T>> createListPool() {
    return wrapPool(new SynchronizedPool<List<T>>(20), new ListFactory<T>(), new ListResetter<T>());
  }

  @NonNull
  public static <T> Pool<T> wrapPool(@NonNull Pool<T> pool, @NonNull Factory<T> factory,
                                     @NonNull Resetter<T> resetter) {
    return new ResettingPool<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> Resetter<T> getNoOpResetInstance() {
    return (Resetter<T>) NO_OP_RESETTER;
  }

  private static final class ResettingPool<T> implements Pool<T> {
    public final Pool<T> delegate;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public ResettingPool(@NonNull Pool<T> delegate, @NonNull Factory<T> factory,
                         @NonNull Resetter<T> resetter) {
      this.delegate = delegate;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = delegate.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          StringBuilder builder = new StringBuilder();
          builder.append(XorStrings.decrypt(""));
          builder.append(result.getClass());
          Log.v(TAG, builder.toString());
        }
      }

      if (result instanceof Poolable) {
        ((StateTracker.PooledState) ((Poolable) result).getState()).inPool = false;
      }

      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      if (instance instanceof Poolable) {
        ((StateTracker.PooledState) ((Poolable) instance).getState()).inPool = true;
      }

      resetter.reset(instance);
      return delegate.release(instance);
    }
  }

  /**
   * An {@link android.support.v4.util.Pools.Pool} factory.
   *
   * @param <T> The type of the object to create.
   */
  public interface Factory<T> {
    T create();
  }

  /**
   * An {@link android.support.v4.util.Pools.Pool} resetter.
   *
   * @param <T> The type of the object to reset.
   */
  public interface Resetter<T> {
    /**
     * Called on an object before it is released back to the pool.
     *
     * @param object The object to reset.
     */
    void reset(@NonNull T object);
  }

  /** A poolable object. */
  public interface Poolable {
    /** Return the StateTracker used to check the pooled state of this object. */
    @NonNull
    StateTracker getState();
  }
}
