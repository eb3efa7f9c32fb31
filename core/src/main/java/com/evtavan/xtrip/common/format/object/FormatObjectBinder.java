package com.evtavan.xtrip.common.format.object;

import java.util.Collection;

/**
 * Leads from an object of one {@link FormatObject} to the related objects of another.
 */
public interface FormatObjectBinder {

    String getId();

    String getObjectId();

    /**
     * getObjectId is the object led from; this is the object of the items getBindObjects returns.
     */
    String getBindObjectId();

    Collection<?> getBindObjects(Object object) throws Exception;
}
