/*
 * Builds the format proxy of an object under a given parent proxy.
 */
package com.evtavan.xtrip.common.format.object;

public interface FormatObjectProxyBuilder {

    String getId();

    FormatObjectProxy buildProxy(Object object, FormatObjectProxy parent) throws Exception;
}
