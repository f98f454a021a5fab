package bus.registry;

import app.promo.XorStrings;
import bus.annotation.Produce;
import bus.annotation.Subscribe;
import bus.annotation.Tag;
import bus.event.EventKey;
import bus.event.Producer;
import bus.event.Subscription;
import bus.thread.ThreadMode;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 对指定对象中标注了{@link Subscribe}和{@link Produce}的方法进行分析，
 * 缓存，以便获取对象中事件订阅方法和生产事件方法。
 */
public final class SubscriberRegistry {

    public static final ConcurrentMap<Class<?>, Map<EventKey, Set<SubscriberMethod>>> multiSubscriberMethods = new ConcurrentHashMap<>();
    public static final ConcurrentMap<Class<?>, Map<EventKey, SubscriberMethod>> subscriberMethods = new ConcurrentHashMap<>();
    public static void scanClass(Class<?> clazz, Map<EventKey, SubscriberMethod> produces, Map<EventKey, Set<SubscriberMethod>> subscribes) {
        Method[] methods = clazz.getDeclaredMethods();
        for (Method method : methods) {
            if (!method.isBridge()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    Class<?>[] types = method.getParameterTypes();
                    if (types.length != 1) {
                        throw new IllegalArgumentException(XorStrings.decrypt("") + method + XorStrings.decrypt("") + types.length + XorStrings.decrypt(""));
                    } else {
                        Class<?> eventType = types[0];
                        if (eventType.isInterface()) {
                            throw new IllegalArgumentException(XorStrings.decrypt("") + method + XorStrings.decrypt("") + eventType + XorStrings.decrypt(""));
                        } else if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
                            throw new IllegalArgumentException(XorStrings.decrypt("") + method + XorStrings.decrypt("") + eventType + XorStrings.decrypt(""));
                        } else {
                            Subscribe subscribeAnnotation = method.getAnnotation(Subscribe.class);
                            ThreadMode thread = subscribeAnnotation.thread();
                            Tag[] tags = subscribeAnnotation.tags();
                            // 未指定tag时，以默认tag注册一次
                            int i = (tags == null) ? 0 : tags.length;
                            do {
                                final EventKey key = new EventKey(i > 0 ? tags[i - 1].value() : XorStrings.decrypt(""), eventType);
                                Set<SubscriberMethod> methodSet = subscribes.get(key);
                                if (methodSet == null) {
                                    methodSet = new HashSet<>();
                                    subscribes.put(key, methodSet);
                                }
                                methodSet.add(new SubscriberMethod(thread, method));
                            } while (--i > 0);
                        }
                    }
                } else if (method.isAnnotationPresent(Produce.class)) {
                    Class<?>[] types = method.getParameterTypes();
                    if (types.length != 0) {
                        throw new IllegalArgumentException(XorStrings.decrypt("") + method + XorStrings.decrypt("") + types.length + XorStrings.decrypt(""));
                    } else if (method.getReturnType() == Void.class) {
                        throw new IllegalArgumentException("" + method + "");
                    } else {
                        Class<?> eventType = method.getReturnType();
                        if (eventType.isInterface()) {
                            throw new IllegalArgumentException(XorStrings.decrypt("") + method + XorStrings.decrypt("") + eventType + XorStrings.decrypt(""));
                        } else if (eventType.equals(void.class)) {
                            throw new IllegalArgumentException("" + method + "");
                        } else if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
                            throw new IllegalArgumentException(XorStrings.decrypt("") + method + XorStrings.decrypt("") + eventType + XorStrings.decrypt(""));
                        } else {
                            Produce produceAnnotation = method.getAnnotation(Produce.class);
                            ThreadMode thread = produceAnnotation.thread();
                            Tag[] tags = produceAnnotation.tags();
                            // 未指定tag时，以默认tag注册一次
                            int i = (tags == null) ? 0 : tags.length;
                            do {
                                final EventKey key = new EventKey(i > 0 ? tags[i - 1].value() : XorStrings.decrypt(""), eventType);
                                if (produces.containsKey(key)) {
                                    throw new IllegalArgumentException("" + key + "");
                                }
                                produces.put(key, new SubscriberMethod(thread, method));
                            } while (--i > 0);
                        }
                    }
                }
            }
        }
        subscriberMethods.put(clazz, produces);
        multiSubscriberMethods.put(clazz, subscribes);
    }

    public static Map<EventKey, Set<Subscription>> getSubscribers(Object listener) {
        Class<?> listenerClass = listener.getClass();
        Map<EventKey, Set<Subscription>> subscriptions = new HashMap<>();
        Map<EventKey, Set<SubscriberMethod>> methodMap = multiSubscriberMethods.get(listenerClass);
        if (methodMap == null) {
            methodMap = new HashMap<>();
            scanClass(listenerClass, new HashMap<>(), methodMap);
        }
        if (!methodMap.isEmpty()) {
            for (Map.Entry<EventKey, Set<SubscriberMethod>> e : methodMap.entrySet()) {
                Set<Subscription> subscriptionMethods = new HashSet<>();
                for (SubscriberMethod m : e.getValue()) {
                    subscriptionMethods.add(new Subscription(listener, m.method, m.thread));
                }
                subscriptions.put(e.getKey(), subscriptionMethods);
            }
        }
        return subscriptions;
    }

    public static Map<EventKey, Producer> getProducers(Object listener) {
        Class<?> listenerClass = listener.getClass();
        Map<EventKey, Producer> producers = new HashMap<>();
        Map<EventKey, SubscriberMethod> methodMap = subscriberMethods.get(listenerClass);
        if (methodMap == null) {
            methodMap = new HashMap<>();
            scanClass(listenerClass, methodMap, new HashMap<>());
        }
        if (!methodMap.isEmpty()) {
            for (Map.Entry<EventKey, SubscriberMethod> e : methodMap.entrySet()) {
                Producer producerMethod = new Producer(listener,
                        e.getValue().method, e.getValue().thread);
                producers.put(e.getKey(), producerMethod);
            }
        }
        return producers;
    }

    private static class SubscriberMethod {
        public ThreadMode thread;
        // 处理事件的方法
        public Method method;

        public SubscriberMethod(ThreadMode thread, Method method) {
            this.thread = thread;
            this.method = method;
        }
    }
}
