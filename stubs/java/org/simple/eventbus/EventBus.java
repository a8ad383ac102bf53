package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Small working replacement for AndroidEventBus's EventBus (org.simple:androideventbus), which no
 * registry serves. A post reaches each registered object's methods that are named after the
 * post's tag and take one parameter the event fits; they run on the main thread, whatever thread
 * posts. An object with no such method is registered all the same and hears nothing.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new CopyOnWriteArrayList<Object>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    /** Tolerates an object that was never registered. */
    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event, String tag) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        for (Object subscriber : subscribers) {
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Class<?>[] types = method.getParameterTypes();
                    if (method.getName().equals(tag) && types.length == 1 && types[0].isInstance(event)) {
                        mainHandler.post(() -> deliver(subscriber, method, event));
                    }
                }
            }
        }
    }

    /** Skips a subscriber that unregistered between the post and the delivery. */
    private void deliver(Object subscriber, Method method, Object event) {
        if (!subscribers.contains(subscriber)) {
            return;
        }
        try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
