/*
 * Property snapshot of an additional service product, read by rule conditions. init copies
 * references from the product, its reservation and its booking file, and fills the subagency
 * codes. It installs suppliers for employee categories, the created-by-client flag and the booking
 * agent's employers, so that work runs through the lazy holders only when a rule asks. init must
 * run before the getters: until then most fields are null, and getCategory and getProductStatus
 * read the product directly.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceCategory;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.helpers.AdditionalServiceProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.AdditionalServiceProductPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.ProductTicketInfoPropertiesProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.LazyValueHolder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.helpers.CommonProductHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdditionalServiceProductPropertySet implements AdditionalServiceProductPropertiesProvider, ProductTicketInfoPropertiesProvider {
    private final RuleProxy<?, ?> proxy;
    /**
     * init adds codes to this set and never clears it.
     */
    private final Set<String> subagencyCodes = new HashSet<>();
    private EntityReference<Person> agent;
    private EntityReference<Person> bookingAgent;
    private EntityReference<Organization> client;
    private EntityReference<Organization> supplier;
    private AdditionalServiceProduct product;
    /**
     * Before init this holder supplies a new empty list; init swaps in a supplier that reads the
     * product's employee categories.
     */
    private final LazyValueHolder<List<EmployeeCategory>> employeeCategories = new LazyValueHolder<>(ArrayList::new);
    /**
     * Before init this yields FALSE; after init it asks BookingHelper about the product's
     * reservation.
     */
    private final LazyValueHolder<Boolean> createdByClient = new LazyValueHolder<>(() -> Boolean.FALSE);
    private String agencyCode;
    private EntityReference<SalesPoint> salesPoint;
    private TicketType ticketType;
    private final LazyValueHolder<List<EntityReference<Organization>>> employers =
            new LazyValueHolder<>(ArrayList::new);


    public AdditionalServiceProductPropertySet(RuleProxy<?, ?> proxy) {
        this.proxy = proxy;
    }

    public void init(AdditionalServiceProduct product) {
        // The try/finally makes the exit trace and the object dump happen even if a lookup below
        // throws.
        proxy.getTracer().traceEnteringMethod(getClass(), "init");
        try {
            this.product = product;
            this.agent = product.getAgent();
            // The product must have a reservation, and the reservation must have a booking file;
            // the client comes from that file's customer profile.
            this.bookingAgent = product.getReservation().getBookingAgent();
            this.client = product.getReservation().getBookingFile().getCustomerProfile();
            this.supplier = AdditionalServiceProductHelper.getSupplier(product);
            this.agencyCode = CommonProductHelper.getAgencyCode(product);
            this.salesPoint = product.getSalesPoint();
            this.ticketType = product.getTicketType();
            // The codes come from the product's subagency, as resolved by the helper.
            CommonProductHelper.addSubagencyCodes(subagencyCodes, AdditionalServiceProductHelper.getSubagency(product));
            this.employeeCategories.setSupplier(() -> GeneralProductHelper.getEmployeeCategories(this.product));
            this.createdByClient.setSupplier(() -> BookingHelper.isCreatedByClient(product.getReservation()));
            // Like the two lines above, this only stores a supplier, so the reservation is read
            // when the getter is first used.
            this.employers.setSupplier(() -> BookingHelper.getEmployersOfBookingAgent(product.getReservation()));
        } finally {
            proxy.getTracer().traceObject(MiscUtil.getSimpleClassName(this.getClass()), this);
            proxy.getTracer().traceExitingMethod(getClass(), "init()");
        }
    }

    @Override
    public AdditionalServiceCategory getCategory() {
        return product.getCategory();
    }

    @Override
    public Set<String> getSubagencyCodes() {
        return subagencyCodes;
    }

    @Override
    public Set<String> getProfileGroups() {
        // No profile groups are provided for this product type.
        return null;
    }

    @Override
    public EntityReference<Person> getAgent() {
        return agent;
    }


    @Override
    public EntityReference<Person> getBookingAgent() {
        return bookingAgent;
    }

    @Override
    public EntityReference<Organization> getClient() {
        return client;
    }

    @Override
    public List<EmployeeCategory> getEmployeeCategories() {
        return employeeCategories.get();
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
    public String getAgencyCode() {
        return agencyCode;
    }

    @Override
    public ProductStatus getProductStatus() {
        return product.getStatus();
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        // Additional service products report no blank owner.
        return null;
    }

    @Override
    public EntityReference<Person> getTicketingAgent() {
        // The ticketing agent is reported as the same agent that getAgent returns.
        return agent;
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    @Override
    public TicketType getTicketType() {
        return ticketType;
    }

}
