/*
 * Instruments the GDS bookability item index. Each of its twelve getters reports the read to
 * IndexUsageHandler under GdsBookabilityItemIndex's class name and a property key, then returns
 * the base value unchanged. Because the key uses the base class name, the statistics do not tell
 * this subclass apart from the plain index. The constructor only forwards the uid, and no state is
 * added.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * GdsBookabilityItemIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedGdsBookabilityItemIndex extends GdsBookabilityItemIndex {

    private static final long serialVersionUID = -1024620070479281011L;

    /**
     * Forwards the uid unchanged; otherwise the instrumented object is built like the base index.
     */
    public InstrumentedGdsBookabilityItemIndex(String uid) {
        super(uid);
    }

    @Override
    public GdsName getGds() {
        // Each key is a literal that follows the getter's property name: getDepartureLocation
        // reports departureLocation. A mismatch would file the read under the wrong key without
        // any error.
        IndexUsageHandler.get().statRetrieving(GdsBookabilityItemIndex.class.getName(), "gds");
        return super.getGds();
    }

    @Override
    public DictionaryReference<GeoLocation> getDepartureLocation() {
        IndexUsageHandler.get().statRetrieving(GdsBookabilityItemIndex.class.getName(), "departureLocation");
        return super.getDepartureLocation();
    }

    @Override
    public DictionaryReference<GeoLocation> getArrivalLocation() {
        IndexUsageHandler.get().statRetrieving(GdsBookabilityItemIndex.class.getName(), "arrivalLocation");
        return super.getArrivalLocation();
    }

    @Override
    public DictionaryReference<Airline> getAirline() {
        IndexUsageHandler.get().statRetrieving(GdsBookabilityItemIndex.class.getName(), "airline");
        return super.getAirline();
    }

    @Override
    public String getDescription() {
        IndexUsageHandler.get().statRetrieving(GdsBookabilityItemIndex.class.getName(), "description");
        return super.getDescription();
    }

    @Override
    public String getNumber() {
        // number and flightNumber are separate keys, so reads of each are counted apart.
        IndexUsageHandler.get().statRetrieving(GdsBookabilityItemIndex.class.getName(), "number");
        return super.getNumber();
    }

    @Override
    public String getFlightNumber() {
        IndexUsageHandler.get().statRetrieving(GdsBookabilityItemIndex.class.getName(), "flightNumber");
        return super.getFlightNumber();
    }

    @Override
    public Date getDateBegin() {
        // dateBegin, dateEnd and date are three distinct keys; a read of one does not count toward
        // the others.
        IndexUsageHandler.get().statRetrieving(GdsBookabilityItemIndex.class.getName(), "dateBegin");
        return super.getDateBegin();
    }

    @Override
    public Date getDateEnd() {
        IndexUsageHandler.get().statRetrieving(GdsBookabilityItemIndex.class.getName(), "dateEnd");
        return super.getDateEnd();
    }

    @Override
    public Date getDate() {
        IndexUsageHandler.get().statRetrieving(GdsBookabilityItemIndex.class.getName(), "date");
        return super.getDate();
    }

    @Override
    public Integer getSeatsCount() {
        IndexUsageHandler.get().statRetrieving(GdsBookabilityItemIndex.class.getName(), "seatsCount");
        return super.getSeatsCount();
    }

    @Override
    public String getBookingClass() {
        IndexUsageHandler.get().statRetrieving(GdsBookabilityItemIndex.class.getName(), "bookingClass");
        return super.getBookingClass();
    }
}
