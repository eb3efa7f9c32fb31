/*
 * Exposes an agency memo product's type, its booking agent and two reservation facts to rules.
 * init must run before the getters. It stores the type and booking agent directly, and installs
 * suppliers for the creator flag and for the booking agent's employers, so those helpers are
 * reached only through the holders.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductType;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.rules.standard.AgencyMemoPropertiesProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.LazyValueHolder;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.ArrayList;
import java.util.List;

public class AgencyMemoPropertySet implements AgencyMemoPropertiesProvider {
    private final RuleProxy<AgencyMemoPropertySet, ?> proxy;
    private AgencyMemoProductType agencyMemoType;
    private EntityReference<Person> bookingAgent;
    /**
     * Unless init installs the helper-based supplier, this holder answers FALSE and the employers
     * holder an empty list.
     */
    private final LazyValueHolder<Boolean> createdByClient = new LazyValueHolder<>(() -> Boolean.FALSE);
    private final LazyValueHolder<List<EntityReference<Organization>>> employers = new LazyValueHolder<>(ArrayList::new);

    public AgencyMemoPropertySet(RuleProxy<AgencyMemoPropertySet, ?> proxy) {
        this.proxy = proxy;
    }

    public void init(AgencyMemoProduct product) {
        proxy.getTracer().traceEnteringMethod(this.getClass(), "init");
        try {
            agencyMemoType = product.getType();
            // The reservation is dereferenced without a check, so a memo with no reservation
            // throws here. The finally block still records the trace exit.
            bookingAgent = product.getReservation().getBookingAgent();

            createdByClient.setSupplier(() -> BookingHelper.isCreatedByClient(product.getReservation()));

            employers.setSupplier(() -> BookingHelper.getEmployersOfBookingAgent(product.getReservation()));

        } finally {
            proxy.getTracer().traceObject(MiscUtil.getSimpleClassName(this.getClass()), this);
            proxy.getTracer().traceExitingMethod(this.getClass(), "init()");
        }
    }

    public AgencyMemoProductType getAgencyMemoType() {
        return agencyMemoType;
    }

    @Override
    public boolean isCreatedByClient() {
        return createdByClient.get();
    }

    @Override
    public List<EntityReference<Organization>> getEmployersOfBookingAgent() {
        return employers.get();
    }

    @Override
    public EntityReference<Person> getBookingAgent() {
        return bookingAgent;
    }
}
