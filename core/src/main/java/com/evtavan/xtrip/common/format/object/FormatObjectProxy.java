package com.evtavan.xtrip.common.format.object;

/**
 * An object being formatted, linked to the proxy of the object it was reached from.
 */
public interface FormatObjectProxy {

    String getId();

    String getObjectId();

    <T> T getObject();

    /**
     * The proxy passed as parent to buildProxy.
     */
    FormatObjectProxy getParent();
}
