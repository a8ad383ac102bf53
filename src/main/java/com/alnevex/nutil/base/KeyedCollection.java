package com.alnevex.nutil.base;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list whose values are found and removed by a key; subclasses say which values match a key.
 * Not synchronized.
 */
public abstract class KeyedCollection<V, K> extends ArrayList<V> {

    private static final long serialVersionUID = 1L;

    public KeyedCollection() {
        super();
    }

    /** Tells whether a value belongs to the key. */
    protected abstract boolean matches(V value, K key);

    /** The first value that matches the key, or null. */
    public V findByKey(K key) {
        for (V value : this) {
            if (matches(value, key))
                return value;
        }
        return null;
    }

    /** Removes every value that matches the key. */
    public void removeByKey(K key) {
        for (Iterator<V> it = iterator(); it.hasNext();) {
            if (matches(it.next(), key))
                it.remove();
        }
    }
}
