package com.evtavan.xtrip.common.rest;

import java.util.List;
import java.util.Map;

/**
 * Converts the values of the types it is aware of between their JSON form and the objects of a
 * REST service.
 */
public interface TypeHandler {

    /**
     * The other methods apply to types for which this returns true.
     */
    boolean isAwareOf(Class<?> type);

    /**
     * Object of the type from its JSON form; originalType is the declared type of the member (e.g.
     * the dictionary class of a dictionary reference).
     */
    Object unmarshal(Object object, Class<?> type, Class<?> originalType) throws Exception;

    /**
     * JSON form of the value; parents are the objects being written around it.
     */
    Object marshal(Object result, Object value, Map<String, Object> data, boolean isValid, List<Object> parents) throws Exception;

    /**
     * Checks the value read for the type.
     */
    void validate(Object object, Class<?> cls);
}
