/*
 * Wraps every getter of HotelDictHolderIndex so that each read first calls statRetrieving on the
 * handler from IndexUsageHandler.get() and then returns the inherited value. The class name it
 * reports is that of HotelDictHolderIndex, not this subclass, and the property string matches the
 * Property constant of the field read. Setters are inherited unchanged and report nothing.
 */
package com.evtavan.xtrip.common.support.model.dict;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * HotelDictHolderIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedHotelDictHolderIndex extends HotelDictHolderIndex {

    private static final long serialVersionUID = -1751250475515979381L;

    public InstrumentedHotelDictHolderIndex(String uid) {
        super(uid);
    }

    @Override
    public Integer getHotelId() {
        // The report comes before the read, so a read is counted even when the value is null.
        IndexUsageHandler.get().statRetrieving(HotelDictHolderIndex.class.getName(), "hotelId");
        return super.getHotelId();
    }

    @Override
    public String getCountry() {
        IndexUsageHandler.get().statRetrieving(HotelDictHolderIndex.class.getName(), "country");
        return super.getCountry();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(HotelDictHolderIndex.class.getName(), "name");
        return super.getName();
    }

    @Override
    public String getCity() {
        IndexUsageHandler.get().statRetrieving(HotelDictHolderIndex.class.getName(), "city");
        return super.getCity();
    }

    @Override
    public int getStars() {
        IndexUsageHandler.get().statRetrieving(HotelDictHolderIndex.class.getName(), "stars");
        return super.getStars();
    }

    @Override
    public String getBrand() {
        IndexUsageHandler.get().statRetrieving(HotelDictHolderIndex.class.getName(), "brand");
        return super.getBrand();
    }
}
