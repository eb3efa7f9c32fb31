/*
 * One test deciding whether an object is accepted.
 */
package com.evtavan.xtrip.common.util;

public interface ObjectFilter<T> {

    boolean accept(T obj);
}
