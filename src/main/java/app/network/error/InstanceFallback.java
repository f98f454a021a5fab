package app.network.error;

import d.a.d.n;

public class InstanceFallback implements n {

    public final Class targetClass;

    public InstanceFallback(ErrorHandler errorHandler, Class clazz) {
        targetClass = clazz;
    }

    @Override
    public Object apply(Object throwable) throws Exception {
        return targetClass.newInstance();
    }
}
