/*
 * Extends BusinessTripIndex so that each read of an indexed property is first reported through
 * IndexUsageHandler.get().statRetrieving and then answered from the parent. The report names the
 * BusinessTripIndex class and the field, and these names match the Property constants. Setters are
 * not overridden, so writes are not reported. Only the uid constructor is provided.
 */
package com.evtavan.xtrip.common.model.trip;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.util.Date;
import java.util.List;

public class InstrumentedBusinessTripIndex extends BusinessTripIndex {

    private static final long serialVersionUID = -1246337198887223357L;

    public InstrumentedBusinessTripIndex(String uid) {
        super(uid);
    }

    @Override
    public String getNumber() {
        // The class name is a literal string, so it has to be updated by hand if BusinessTripIndex
        // is renamed or moved.
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.trip.BusinessTripIndex", "number");
        return super.getNumber();
    }

    @Override
    public Date getCreated() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.trip.BusinessTripIndex", "created");
        return super.getCreated();
    }

    @Override
    public BusinessTripStatus getStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.trip.BusinessTripIndex", "status");
        return super.getStatus();
    }

    @Override
    public EntityReference getClient() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.trip.BusinessTripIndex", "client");
        return super.getClient();
    }

    @Override
    public List<EntityReference<BookingFile>> getBookingFiles() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.trip.BusinessTripIndex", "bookingFiles");
        return super.getBookingFiles();
    }
}
