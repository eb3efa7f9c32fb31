package com.evtavan.xtrip.common.model.dict;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Resolver of dictionary elements held by a remote side.
 */
public abstract class RemoteDictionaryResolver {

    /**
     * getClass() names the logger after the concrete subclass, not this abstract class.
     */
    protected final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Hotels matching the filters, at most limit of them; an empty string means no filter.
     */
    public abstract List<Hotel> getHotel(String hotelId, String countryCode, String cityCode, String chainCode, String partOfName, int limit);
}
