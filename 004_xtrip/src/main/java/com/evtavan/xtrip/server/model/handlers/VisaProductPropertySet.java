/*
 * Gathers facts about a VisaProduct for rule evaluation, through VisaProductPropertiesProvider and
 * ClientCreditCardVendorProvider. After construction with a RuleProxy, init must be called once:
 * it keeps the product and copies agents, client, agency code, travel subject and its price, entry
 * type name, supplier and client card vendor. Employee categories, employers, client-created flag
 * and regions get suppliers instead, so their work waits for the getter. Several getters read the
 * kept product at call time rather than a copy, and so they need init to have run first.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;
import com.evtavan.xtrip.common.model.booking.visa.VisaProductHelper;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoRegion;
import com.evtavan.xtrip.common.model.dict.visa.VisaType;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.ClientCreditCardVendorProvider;
import com.evtavan.xtrip.common.model.rules.standard.VisaProductPropertiesProvider;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.LazyValueHolder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.helpers.CommonProductHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VisaProductPropertySet implements VisaProductPropertiesProvider,
        ClientCreditCardVendorProvider {

    
    private final RuleProxy<VisaProductPropertySet, ?> proxy;
    private final Set<String> subagencyCodes = new HashSet<>();
    private EntityReference<Person> agent;
    private EntityReference<Person> bookingAgent;
    private EntityReference<Organization> client;
    /**
     * Set only by init; the getters that delegate to it, such as fare, country, type and status,
     * reflect later changes to the product.
     */
    private VisaProduct product;
    private String entryTypeName;
    private EntityReference<Organization> supplier;
    private final LazyValueHolder<List<EmployeeCategory>> employeeCategories =
            new LazyValueHolder<>(ArrayList::new);
    private final LazyValueHolder<List<EntityReference<Organization>>> employers =
            new LazyValueHolder<>(ArrayList::new);
    private final LazyValueHolder<Boolean> createdByClient =
            new LazyValueHolder<>(() -> Boolean.FALSE);
    /**
     * Defaults to an empty list until init gives it a supplier that resolves the product's
     * country.
     */
    private final LazyValueHolder<Collection<DictionaryReference<GeoRegion>>> regions =
            new LazyValueHolder<>(Collections::emptyList);
    private String clientCreditCardVendor;
    private String agencyCode;
    private Money travelSubjectTotalPrice;

    private TravelSubject travelSubject;

    
    public VisaProductPropertySet(RuleProxy<VisaProductPropertySet, ?> aProxy) {
        proxy = aProxy;
    }

    /**
     * The product must have a reservation with a booking file, since both are read with no null
     * check. The finally block traces the object and the exit even when a step throws.
     */
    public void init(VisaProduct ticket) {
        proxy.getTracer().traceEnteringMethod(this.getClass(), "init");
        try {
            product = ticket;
            agent = ticket.getAgent();
            // The booking agent comes from the reservation, while agent and the ticketing agent
            // getter come from the product itself.
            bookingAgent = ticket.getReservation().getBookingAgent();
            client = ticket.getReservation().getBookingFile().getCustomerProfile();
            agencyCode = CommonProductHelper.getAgencyCode(ticket);
            CommonProductHelper.addSubagencyCodes(subagencyCodes, VisaProductHelper.getSubagency(ticket));
            // ProductHandler picks the handler for this product type, which then finds its travel
            // subject; the setters are public, so callers can replace both values after init.
            setTravelSubject(ProductHandler.of(product).findTravelSubject(product));
            setTravelSubjectTotalPrice(BookingHelper.getTravelSubjectTotalPrice(product));
            // Stores the enum constant's name so rules compare plain text; a product without an
            // entry type gives null.
            entryTypeName = product.getEntryType() == null ? null : product.getEntryType().name();
            supplier = VisaProductHelper.getSupplier(product);
            employeeCategories.setSupplier(() -> GeneralProductHelper.getEmployeeCategories(product));
            employers.setSupplier(() -> BookingHelper.getEmployersOfBookingAgent(ticket.getReservation()));
            createdByClient.setSupplier(() -> BookingHelper.isCreatedByClient(ticket.getReservation()));
            // The country is looked up in DictionaryCache when regions are first asked for; an
            // unresolved country gives an empty list rather than null.
            regions.setSupplier(() -> {
                Country country = DictionaryCache.get().resolveReference(product.getCountry());
                return country != null ? country.getRegions() : Collections.emptyList();
            });
            clientCreditCardVendor = ProductPropertiesHelper.getClientCreditCardVendor(ticket);
        } finally {
            proxy.getTracer().traceObject(MiscUtil.getSimpleClassName(this.getClass()), this);
            proxy.getTracer().traceExitingMethod(this.getClass(), "init()");
        }
    }
    
    /**
     * Both this getter and getProfileGroups return null, not an empty set, so callers must check
     * for null.
     */
    @Override
    public Set<String> getSubagencyCodes() {
        return null;
    }

    @Override
    public Set<String> getProfileGroups() {
        return null;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public EntityReference<Person> getBookingAgent() {
        return bookingAgent;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public VisaProduct getProduct() {
        return product;
    }

    @Override
    public Money getEquivalentFare() {
        return product.getEquivalentFare();
    }

    @Override
    public DictionaryReference<Country> getCountry() {
        return product.getCountry();
    }

    @Override
    public Collection<DictionaryReference<GeoRegion>> getRegions() {
        return this.regions.get();
    }

    @Override
    public DictionaryReference<VisaType> getType() {
        return product.getType();
    }

    @Override
    public String getEntryTypeName() {
        return entryTypeName;
    }

    @Override
    public boolean isExpressService() {
        return product.isExpressService();
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        return product.getBlankOwner();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    /**
     * Reads the product's agent each time, while getAgent returns the copy taken in init; the two
     * can differ if the product's agent changes later.
     */
    @Override
    public EntityReference<Person> getTicketingAgent() {
        return product.getAgent();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        return product.getSalesPoint();
    }

    @Override
    public TicketType getTicketType() {
        return product.getTicketType();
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
    public String getClientCreditCardVendor() {
        return clientCreditCardVendor;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    @Override
    public ProductStatus getProductStatus() {
        return product.getStatus();
    }



    public Money getTravelSubjectTotalPrice() {
        return travelSubjectTotalPrice;
    }

    public void setTravelSubjectTotalPrice(Money aTotalPrice) {
        travelSubjectTotalPrice = aTotalPrice;
    }

    public TravelSubject getTravelSubject() {
        return travelSubject;
    }

    public void setTravelSubject(TravelSubject aTravelSubject) {
        travelSubject = aTravelSubject;
    }

    /**
     * Always an empty set, so a rule that checks passenger type categories finds none for a visa
     * product.
     */
    @Override
    public Set<String> getPassengerTypeCategories() {
        return Collections.emptySet();
    }
}
