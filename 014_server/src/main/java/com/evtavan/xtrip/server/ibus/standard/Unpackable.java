package com.evtavan.xtrip.server.ibus.standard;

/**
 * Implemented by context values that UnpackingProcessor turns into another object.
 */
public interface Unpackable<T> {

    /**
     * unpack message.
     */
    T unpack();
}
