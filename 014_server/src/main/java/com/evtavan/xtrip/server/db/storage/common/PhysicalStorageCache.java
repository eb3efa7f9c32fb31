/*
 * Holds objects under string keys in an unbounded, unsynchronized HashMap until clear is called;
 * get returns null for absent keys, and nullObject is a single shared static instance.
 */
package com.evtavan.xtrip.server.db.storage.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Кэш уровня хранилища.
 *
 */
public class PhysicalStorageCache {

    private final Map<String, Object> objectCache = new HashMap<>();

    public static Object nullObject = new Object();

    public Object get(String key){
        return objectCache.get(key);
    }

    public void put(String key, Object value){
        objectCache.put(key, value);
    }

    public void clear(){
        objectCache.clear();
    }

}
