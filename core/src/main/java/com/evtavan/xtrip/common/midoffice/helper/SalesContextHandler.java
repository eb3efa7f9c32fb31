package com.evtavan.xtrip.common.midoffice.helper;

import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.rules.RuleSet;

/**
 * Reads and applies a sales context: the rules of its sales point, its client, and the sales
 * context of a reservation (its agent, sales point and subagency, the agency and client of its
 * booking file).
 */
public class SalesContextHandler {

    /**
     * One shared instance; the class has no fields of its own, so all callers can use it.
     */
    private static final SalesContextHandler INSTANCE = new SalesContextHandler();

    public static SalesContextHandler get() {
        return INSTANCE;
    }

    /**
     * The rules of the sales point (the site) of the context; an empty rule set where it has none.
     */
    public RuleSet getRules(SalesContext salesContext) {
        // Without a sales point nothing is resolved, and with one that resolves to nothing the
        // rule set is empty too, so callers never get null.
        EntityContainer<SalesPoint> ctr = salesContext.getSalesPoint() == null ? null
                : EntityStorage.get().resolve(salesContext.getSalesPoint());
        // Where there are no rules a fresh RuleSet is built on each call, so changing it changes
        // no stored sales point.
        return ctr == null || ctr.getEntity().getRuleSet() == null ? new RuleSet() : ctr.getEntity().getRuleSet();
    }

    /**
     * The client of the context; the retail profile where it names none.
     */
    public EntityReference<Organization> getClient(SalesContext salesContext) {
        // The retail profile only fills in for a missing client; the context itself keeps its
        // null.
        return salesContext.getClient() != null ? salesContext.getClient() : ProfileHelper.findRetailProfileReference();
    }

    /**
     * The profile that stands for every client; null where none is set.
     */
    public EntityReference<Organization> getAllClients() {
        return ProfileDao.findAllClientsProfile();
    }

    /**
     * Builds a context from a reservation. Agency and client come from its booking file; without
     * one they stay null, and getClient then falls back to the retail profile.
     */
    public SalesContext createSalesContext(Reservation reservation) {
        SalesContext result = new SalesContext();
        result.setAgent(reservation.getBookingAgent());
        result.setSalesPoint(reservation.getSalesPoint());
        result.setSubagency(reservation.getSubagency());
        BookingFile bookingFile = reservation.getBookingFile();
        if (bookingFile != null) {
            result.setAgency(bookingFile.getAgency());
            result.setClient(bookingFile.getCustomerProfile());
        }
        return result;
    }

    /**
     * Makes the reservation one of the context: its booking agent, sales point and subagency.
     */
    public void enforceSalesContext(SalesContext salesContext, Reservation reservation) {
        // Agency and client are left alone, since createSalesContext reads them from the booking
        // file and not from the reservation.
        reservation.setBookingAgent(salesContext.getAgent());
        reservation.setSalesPoint(salesContext.getSalesPoint());
        reservation.setSubagency(salesContext.getSubagency());
    }
}
