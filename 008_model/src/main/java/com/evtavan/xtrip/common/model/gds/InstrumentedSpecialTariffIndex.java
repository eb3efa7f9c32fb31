/*
 * Wraps each SpecialTariffIndex getter so a read first reports the property name to the
 * IndexUsageHandler, then returns the inherited value. Only reads are reported; the setters stay
 * as inherited.
 */
package com.evtavan.xtrip.common.model.gds;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;
import java.util.List;

/**
 * SpecialTariffIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedSpecialTariffIndex extends SpecialTariffIndex {

    private static final long serialVersionUID = 8073408908374545006L;

    public InstrumentedSpecialTariffIndex(String uid) {
        super(uid);
    }

    @Override
    public String getName() {
        // The handler is fetched with IndexUsageHandler.get() on every call, and statistics go
        // under SpecialTariffIndex's class name, not this subclass's.
        IndexUsageHandler.get().statRetrieving(SpecialTariffIndex.class.getName(), "name");
        return super.getName();
    }

    @Override
    public Date getStartDate() {
        // Dates are returned as the superclass hands them over, with no copy made here.
        IndexUsageHandler.get().statRetrieving(SpecialTariffIndex.class.getName(), "startDate");
        return super.getStartDate();
    }

    @Override
    public Date getEndDate() {
        IndexUsageHandler.get().statRetrieving(SpecialTariffIndex.class.getName(), "endDate");
        return super.getEndDate();
    }

    @Override
    public String getRoute() {
        IndexUsageHandler.get().statRetrieving(SpecialTariffIndex.class.getName(), "route");
        return super.getRoute();
    }

    @Override
    public DictionaryReference<Airline> getAirline() {
        IndexUsageHandler.get().statRetrieving(SpecialTariffIndex.class.getName(), "airline");
        return super.getAirline();
    }

    @Override
    public String getDescription() {
        IndexUsageHandler.get().statRetrieving(SpecialTariffIndex.class.getName(), "description");
        return super.getDescription();
    }

    @Override
    public List<String> getGdsAccountUids() {
        // A list getter counts one read per call, whatever the list holds and whether or not the
        // caller then walks it.
        IndexUsageHandler.get().statRetrieving(SpecialTariffIndex.class.getName(), "gdsAccountUids");
        return super.getGdsAccountUids();
    }

    @Override
    public List<String> getGdsAccountNames() {
        IndexUsageHandler.get().statRetrieving(SpecialTariffIndex.class.getName(), "gdsAccountNames");
        return super.getGdsAccountNames();
    }

    @Override
    public List<DictionaryReference<PassengerType>> getPassengerTypes() {
        // The name passed must equal the property name; a getter added to SpecialTariffIndex is
        // only counted once it gets an override here.
        IndexUsageHandler.get().statRetrieving(SpecialTariffIndex.class.getName(), "passengerTypes");
        return super.getPassengerTypes();
    }
}
