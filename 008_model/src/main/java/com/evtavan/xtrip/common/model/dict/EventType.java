package com.evtavan.xtrip.common.model.dict;

/**
 * Dictionary of event types.
 */
public class EventType extends BaseDictionary {

    /**
     * Keep this value fixed; changing it breaks deserializing instances stored with Java
     * serialization.
     */
    private static final long serialVersionUID = -2297351805136813442L;
}
