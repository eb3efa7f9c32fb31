/*
 * Wraps the main hotel product guest index so that each overridden getter first reports the base
 * class's name and the property's name to the index usage handler, then returns what the base
 * getter returns. The counting keeps no state and changes no value; only reads through these
 * overridden getters are reported.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ReservationStatus;
import com.evtavan.xtrip.common.model.booking.WorkflowStatus;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import java.util.Date;

/**
 * Reports under MainHotelProductGuestIndex's name rather than its own, so counts from this
 * subclass land on the indexed class's properties.
 */
public class InstrumentedMainHotelProductGuestIndex extends MainHotelProductGuestIndex {

    private static final long serialVersionUID = -1268798296193294211L;

    /**
     * The uid goes unchanged to the base constructor; with no no-argument constructor declared,
     * callers must supply one.
     */
    public InstrumentedMainHotelProductGuestIndex(String uid) {
        super(uid);
    }

    @Override
    public String getBookingNumber() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductGuestIndex", "bookingNumber");
        return super.getBookingNumber();
    }

    @Override
    public String getFirstName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductGuestIndex", "firstName");
        return super.getFirstName();
    }

    @Override
    public String getLastName() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductGuestIndex", "lastName");
        return super.getLastName();
    }

    @Override
    public EntityReference getPassenger() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductGuestIndex", "passenger");
        return super.getPassenger();
    }

    /**
     * Returns a raw EntityReference, unlike the main index's typed client; both report "client",
     * but under different class names, so the counts stay apart.
     */
    @Override
    public EntityReference getClient() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductGuestIndex", "client");
        return super.getClient();
    }

    @Override
    public WorkflowStatus getBookingWorkflowStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductGuestIndex", "bookingWorkflowStatus");
        return super.getBookingWorkflowStatus();
    }

    @Override
    public ReservationStatus getReservationStatus() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductGuestIndex", "reservationStatus");
        return super.getReservationStatus();
    }

    /**
     * checkInDate and checkOutDate are separate entries, so reading both dates of a stay counts
     * two retrievals.
     */
    @Override
    public Date getCheckInDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductGuestIndex", "checkInDate");
        return super.getCheckInDate();
    }

    @Override
    public Date getCheckOutDate() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductGuestIndex", "checkOutDate");
        return super.getCheckOutDate();
    }

    /**
     * hotelLocation is the last counted property; a getter added to the base needs its own
     * override here before its reads are reported.
     */
    @Override
    public GeoLocationReference getHotelLocation() {
        IndexUsageHandler.get().statRetrieving("com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductGuestIndex", "hotelLocation");
        return super.getHotelLocation();
    }
}
