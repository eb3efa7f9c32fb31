package com.evtavan.xtrip.common.format.object;

/**
 * A property of a {@link FormatObject}, referred to by id or tag.
 */
public interface FormatObjectProperty {

    String getId();

    String getTag();

    /**
     * The id of the owning FormatObject; getObjectProperties matches on it.
     */
    String getObjectId();
}
