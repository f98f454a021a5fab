/*
 * Function that ignores its input and returns a new instance of the stored class through its
 * no-argument constructor; the ErrorHandler argument is unused.
 */
package app.network.error;

import io.reactivex.functions.Function;

public class InstanceFallback implements Function {

    public final Class targetClass;

    public InstanceFallback(ErrorHandler errorHandler, Class clazz) {
        targetClass = clazz;
    }

    @Override
    public Object apply(Object throwable) throws Exception {
        return targetClass.newInstance();
    }
}
