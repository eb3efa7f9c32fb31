/*
 * Wraps each GdsAccountIndex getter so that every read first records the class and property name
 * with the IndexUsageHandler, then returns the inherited value unchanged. Setters are not
 * overridden, so writes go unrecorded.
 */
package com.evtavan.xtrip.common.model.gds;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * GdsAccountIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedGdsAccountIndex extends GdsAccountIndex {

    private static final long serialVersionUID = -5582364579278740170L;

    public InstrumentedGdsAccountIndex(String uid) {
        super(uid);
    }

    @Override
    public HotelProvider getHotelProvider() {
        // Reads are counted under GdsAccountIndex's class name, not this subclass's, so the
        // statistics are kept under the base index class.
        IndexUsageHandler.get().statRetrieving(GdsAccountIndex.class.getName(), "hotelProvider");
        return super.getHotelProvider();
    }

    /**
     * The property strings match the GdsAccountIndex.Property names; a new field needs an override
     * with its own name.
     */
    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(GdsAccountIndex.class.getName(), "name");
        return super.getName();
    }

    @Override
    public GdsName getGds() {
        IndexUsageHandler.get().statRetrieving(GdsAccountIndex.class.getName(), "gds");
        return super.getGds();
    }

    @Override
    public GdsName getGdsInOldStyle() {
        IndexUsageHandler.get().statRetrieving(GdsAccountIndex.class.getName(), "gdsInOldStyle");
        return super.getGdsInOldStyle();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        IndexUsageHandler.get().statRetrieving(GdsAccountIndex.class.getName(), "agency");
        return super.getAgency();
    }

    @Override
    public boolean isDisabled() {
        IndexUsageHandler.get().statRetrieving(GdsAccountIndex.class.getName(), "disabled");
        // The read is recorded even when the value is false, and for the other getters even when
        // the value is null.
        return super.isDisabled();
    }
}
