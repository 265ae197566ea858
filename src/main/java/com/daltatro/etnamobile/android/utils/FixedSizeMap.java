package com.daltatro.etnamobile.android.utils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * Map with at most maxSize entries, evicting in insertion order. The oldest key is evicted before
 * a put of a new key when the map is full. Eviction does not call the listener.
 */
public class FixedSizeMap<K, V>
{
    private OnRemoveListener<V> onRemoveListener;

    private final int maxSize;
    private final Map<K, V> map;
    private final Queue<K> keys;

    public interface OnRemoveListener<V>
    {
        public void execute(V object);
    }

    public void setOnRemoveListener(OnRemoveListener<V> onRemoveListener)
    {
        this.onRemoveListener = onRemoveListener;
    }

    public FixedSizeMap(int maxSize)
    {
        this.maxSize = maxSize;
        this.map = new HashMap<K, V>();
        this.keys = new LinkedList<K>();
    }

    public synchronized V put(K key, V val)
    {
        if (map.size() == maxSize && !map.containsKey(key))
        {
            poll();
        }

        // Replacing a key moves it to the newest position and passes the old value to the
        // listener.
        if (map.containsKey(key))
        {
            V oldValue = map.get(key);
            keys.remove(key);
            if (onRemoveListener != null)
            {
                onRemoveListener.execute(oldValue);
            }
        }
        map.put(key, val);
        keys.add(key);
        return val;
    }

    public synchronized V get(K key)
    {
        return map.get(key);
    }

    public synchronized boolean containsKey(K key)
    {
        return map.containsKey(key);
    }

    private synchronized K poll()
    {
        K key = null;
        if (keys.size() != 0)
        {
            key = keys.poll();
            map.remove(key);
        }
        return key;
    }
}
