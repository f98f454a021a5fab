package bus.registry;

import app.promo.XorStrings;
import com.hwangjr.rxbus.annotation.Produce;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.entity.EventType;
import com.hwangjr.rxbus.entity.ProducerEvent;
import com.hwangjr.rxbus.entity.SubscriberEvent;
import com.hwangjr.rxbus.finder.Finder;
import com.hwangjr.rxbus.thread.EventThread;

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
public final class SubscriberRegistry implements Finder {

    public static final ConcurrentMap<Class<?>, Map<EventType, Set<SubscriberMethod>>> subscriberMethods = new ConcurrentHashMap<>();
    public static final ConcurrentMap<Class<?>, Map<EventType, SubscriberMethod>> producerMethods = new ConcurrentHashMap<>();
    public static void scanClass(Class<?> clazz, Map<EventType, SubscriberMethod> produces, Map<EventType, Set<SubscriberMethod>> subscribes) {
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
                            EventThread thread = subscribeAnnotation.thread();
                            Tag[] tags = subscribeAnnotation.tags();
                            // 未指定tag时，以默认tag注册一次
                            int i = (tags == null) ? 0 : tags.length;
                            do {
                                final EventType key = new EventType(i > 0 ? tags[i - 1].value() : XorStrings.decrypt(""), eventType);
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
                            EventThread thread = produceAnnotation.thread();
                            Tag[] tags = produceAnnotation.tags();
                            // 未指定tag时，以默认tag注册一次
                            int i = (tags == null) ? 0 : tags.length;
                            do {
                                final EventType key = new EventType(i > 0 ? tags[i - 1].value() : XorStrings.decrypt(""), eventType);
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
        producerMethods.put(clazz, produces);
        subscriberMethods.put(clazz, subscribes);
    }

    public static Map<EventType, Set<SubscriberEvent>> getSubscribers(Object listener) {
        Class<?> listenerClass = listener.getClass();
        Map<EventType, Set<SubscriberEvent>> subscriptions = new HashMap<>();
        Map<EventType, Set<SubscriberMethod>> methodMap = subscriberMethods.get(listenerClass);
        if (methodMap == null) {
            methodMap = new HashMap<>();
            scanClass(listenerClass, new HashMap<>(), methodMap);
        }
        if (!methodMap.isEmpty()) {
            for (Map.Entry<EventType, Set<SubscriberMethod>> e : methodMap.entrySet()) {
                Set<SubscriberEvent> subscriptionMethods = new HashSet<>();
                for (SubscriberMethod m : e.getValue()) {
                    subscriptionMethods.add(new SubscriberEvent(listener, m.method, m.thread));
                }
                subscriptions.put(e.getKey(), subscriptionMethods);
            }
        }
        return subscriptions;
    }

    public static Map<EventType, ProducerEvent> getProducers(Object listener) {
        Class<?> listenerClass = listener.getClass();
        Map<EventType, ProducerEvent> producers = new HashMap<>();
        Map<EventType, SubscriberMethod> methodMap = producerMethods.get(listenerClass);
        if (methodMap == null) {
            methodMap = new HashMap<>();
            scanClass(listenerClass, methodMap, new HashMap<>());
        }
        if (!methodMap.isEmpty()) {
            for (Map.Entry<EventType, SubscriberMethod> e : methodMap.entrySet()) {
                ProducerEvent producerMethod = new ProducerEvent(listener,
                        e.getValue().method, e.getValue().thread);
                producers.put(e.getKey(), producerMethod);
            }
        }
        return producers;
    }

    @Override
    public Map<EventType, ProducerEvent> findAllProducers(Object listener) {
        return getProducers(listener);
    }

    @Override
    public Map<EventType, Set<SubscriberEvent>> findAllSubscribers(Object listener) {
        return getSubscribers(listener);
    }

    private static class SubscriberMethod {
        public EventThread thread;
        // 处理事件的方法
        public Method method;

        public SubscriberMethod(EventThread thread, Method method) {
            this.thread = thread;
            this.method = method;
        }
    }
}
