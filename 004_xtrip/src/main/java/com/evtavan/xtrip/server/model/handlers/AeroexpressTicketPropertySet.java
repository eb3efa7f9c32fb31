/*
 * Flattens one Aeroexpress ticket into plain fields that rule conditions read through the provider
 * interfaces this class implements. The constructor only stores the rule proxy. init must run once
 * before any getter: it copies ticket data into fields, fills the code sets, and attaches
 * suppliers for values that need extra lookups. Sales point resolution sits in its own guarded
 * block, so a failure there is logged and the rest of the ticket is still read. The proxy's tracer
 * records entry, a dump of the finished object and exit around init.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.AeroexpressTicketPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.ClientCreditCardVendorProvider;
import com.evtavan.xtrip.common.model.rules.standard.EmployeeCategoriesProvider;
import com.evtavan.xtrip.common.model.rules.standard.PayersPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.ProductStatusPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.ReservationPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.TicketTypePropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.TravelSubjectPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.UDIDsPropertyProvider;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.LazyValueHolder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.helpers.CommonProductHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AeroexpressTicketPropertySet implements Serializable, AeroexpressTicketPropertiesProvider,
        PayersPropertiesProvider, UDIDsPropertyProvider, TicketTypePropertiesProvider, EmployeeCategoriesProvider, ClientCreditCardVendorProvider,
        ReservationPropertiesProvider, ProductStatusPropertiesProvider, TravelSubjectPropertiesProvider {
    private static final Logger log = LoggerFactory.getLogger(AeroexpressTicketPropertySet.class);

    private static final long serialVersionUID = -6375760116854375880L;

    /**
     * Country code variants of the sales point's country. It is never left empty after init,
     * because a fixed pair of codes is added when nothing resolves.
     */
    private final Set<String> salesPointCountryCodes = new HashSet<>();
    private boolean forcedRefund;
    private String passengerType;
    /**
     * No passenger type categories are collected for this product, so this always returns an empty
     * set.
     */
    @Override
    public Set<String> getPassengerTypeCategories() {
        return Collections.emptySet();
    }

    private final Set<String> subagencyCodes = new HashSet<>();

    private String classOfService;
    private String salesPointUid;
    /**
     * Union of the departure and arrival codes, built in init only after both of those sets are
     * complete.
     */
    private final Set<String> routeLocationsCodes = new HashSet<>();
    private final Set<String> departureLocationCodes = new HashSet<>();
    private final Set<String> arrivalLocationCodes = new HashSet<>();

    private Date departureDate;

    private Date issueDate;
    private String pnr;
    private String pcc;

    private boolean eticket;
    private double fare;
    private final Set<String> vendorPaymentTypes = new HashSet<>();
    private final Set<String> clientPaymentTypes = new HashSet<>();
    private final RuleProxy<? extends AeroexpressTicketPropertySet, ?> proxy;
    private String gdsName;
    private final List<CostCode> costCodes = new ArrayList<>();

    private TicketType ticketType;
    /**
     * Employee categories, the creator flag and employers are kept in holders. init installs
     * suppliers that call the booking helpers, and the suppliers given here, an empty list or
     * FALSE, stay in place if init never replaces them.
     */
    private final LazyValueHolder<List<EmployeeCategory>> employeeCategories = new LazyValueHolder<>(ArrayList::new);
    private final LazyValueHolder<Boolean> createdByClient = new LazyValueHolder<>(() -> Boolean.FALSE);
    private final LazyValueHolder<List<EntityReference<Organization>>> employers = new LazyValueHolder<>(ArrayList::new);
    private String clientCreditCardVendor;
    private final Set<String> profileGroups = new HashSet<>();
    private EntityReference<Person> agent;
    private EntityReference<Person> bookingAgent;
    private EntityReference<Organization> client;
    private String agencyCode;
    /**
     * The ticket passed to init. It is kept because getProductStatus reads the status from it live
     * rather than from a copy.
     */
    protected AeroexpressTicket product;
    private EntityReference<Organization> supplier;

    public AeroexpressTicketPropertySet(RuleProxy<? extends AeroexpressTicketPropertySet, ?> proxy) {
        this.proxy = proxy;
    }

    /**
     * The ticket itself is dereferenced without a check. A missing departure or arrival location,
     * or missing statistical data, leaves the matching set empty. A missing reservation leaves
     * gdsName, client and bookingAgent null.
     */
    public void init(AeroexpressTicket ticket) {
        proxy.getTracer().traceEnteringMethod(this.getClass(), "init");
        try {
            // Exceptions from the supplier, agency code and sales point lookups are logged, not
            // rethrown. Fields after the failing call keep their defaults, and init carries on.
            try {
                product = ticket;
                supplier = AeroexpressTicketHelper.getSupplier(ticket);
                agencyCode = CommonProductHelper.getAgencyCode(ticket);
                // Only the supplier is stored here, so the employer lookup does not run during
                // init.
                employers.setSupplier(() -> BookingHelper.getEmployersOfBookingAgent(ticket.getReservation()));
                final EntityContainer<SalesPoint> spCtr = EntityStorage.get().resolve(ticket.getSalesPoint());

                // An unresolved sales point leaves salesPointUid null and the country set empty.
                if (spCtr != null) {
                    salesPointUid = spCtr.getUid();
                    // the first address with a resolvable country wins
                    for (final Address addr : spCtr.getEntity().getAddresses()) {
                        final Country country = DictionaryCache.get().resolveReference(addr.getCountry());
                        if (country != null) {
                            salesPointCountryCodes.addAll(country.getCodeVariants().values());
                            break;
                        }
                    }
                }
            } catch (final Exception e) {
                log.error("unable to resolve salesPoint " + ticket.getSalesPoint(), e);
            }
            // Reached when the sales point is missing, has no address with a resolvable country,
            // or its lookup threw. For example, a sales point with one address whose country is
            // not in the dictionary ends up with just these two codes.
            if (salesPointCountryCodes.isEmpty()) {
                salesPointCountryCodes.add("RU");
                salesPointCountryCodes.add("РФ");
            }

            // Null when the ticket has no reservation or the helper yields no GDS name; otherwise
            // it is the enum constant's name.
            gdsName = Optional.ofNullable(ticket.getReservation())
                    .map(CommonReservationGdsNameInfoHelper::getRulesGdsName)
                    .map(Enum::name)
                    .orElse(null);

            forcedRefund = ticket.isForcedRefund();
            passengerType = RulesHelper.getDictCode(ticket.getPassengerType());
            classOfService = RulesHelper.getEnumName(ticket.getClassOfService());
            // The location's own code goes in first, then the same set is handed to
            // RulesHelper.collectGeoCodes. With no location the set stays empty.
            if (ticket.getDepartureLocation() != null) {
                departureLocationCodes.add(ticket.getDepartureLocation().getCode());
                RulesHelper.collectGeoCodes(departureLocationCodes, true);
            }

            if (ticket.getArrivalLocation() != null) {
                arrivalLocationCodes.add(ticket.getArrivalLocation().getCode());
                RulesHelper.collectGeoCodes(arrivalLocationCodes, true);
            }

            // Must follow both location blocks so the route set sees every code they collected.
            // For example, departure {A} and arrival {B} give route {A, B}, and a code present on
            // both sides appears once.
            routeLocationsCodes.addAll(departureLocationCodes);
            routeLocationsCodes.addAll(arrivalLocationCodes);

            departureDate = ticket.getDepartureDate();
            issueDate = ticket.getIssueDate();

            pnr = CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(ticket.getReservation());

            pcc = ticket.getPcc();

            eticket = ticket.isEticket();
            // Uses the equivalent fare converted to a double, not a Money value.
            fare = RulesHelper.getDoubleValue(ticket.getEquivalentFare());

            // Payment types are stored as enum names. A form of payment whose name is blank is
            // skipped, and the set keeps each name once however many forms of payment share it.
            for (final GeneralProductFop fop : AeroexpressTicketHelper.getVendorFops(ticket)) {
                final String enumName = RulesHelper.getEnumName(fop.getType());
                if (!TextUtil.isBlank(enumName)) {
                    vendorPaymentTypes.add(enumName);
                }
            }

            for (final GeneralProductFop fop : AeroexpressTicketHelper.getClientFops(ticket)) {
                final String enumName = RulesHelper.getEnumName(fop.getType());
                if (!TextUtil.isBlank(enumName)) {
                    clientPaymentTypes.add(enumName);
                }
            }

            // payers is declared further down, but as a field initializer it already exists once
            // the constructor has run, so it can be filled here.
            payers.addAll(PayersCollector.collect(ticket));

            // Cost codes are gathered only when statistical data exists; otherwise the list stays
            // empty.
            if (ticket.getStatisticalData() != null) {
                costCodes.addAll(StatisticsHelper.getAllCostCodes(ticket.getStatisticalData()));
            }

            ticketType = ticket.getTicketType();

            employeeCategories.setSupplier(() -> GeneralProductHelper.getEmployeeCategories(ticket));

            createdByClient.setSupplier(() -> BookingHelper.isCreatedByClient(ticket.getReservation()));

            clientCreditCardVendor = ProductPropertiesHelper.getClientCreditCardVendor(ticket);

            CommonProductHelper.addSubagencyCodes(subagencyCodes, AeroexpressTicketHelper.getSubagency(ticket));

            // The travel subject comes from the product's handler and the total price from the
            // booking helper; both are stored through the public setters.
            setTravelSubject(ProductHandler.of(product).findTravelSubject(product));

            setTravelSubjectTotalPrice(BookingHelper.getTravelSubjectTotalPrice(product));

            // The client is the booking file's customer profile. It stays null if the reservation
            // or its booking file is missing.
            if (ticket.getReservation() != null && ticket.getReservation().getBookingFile() != null) {
                client = ticket.getReservation().getBookingFile().getCustomerProfile();
            }

            agent = ticket.getAgent();
            bookingAgent = ticket.getReservation() == null ? null : ticket.getReservation().getBookingAgent();
            // Profile groups are taken from the ticket's agent, not from the booking agent.
            CommonProductHelper.addProfileGroups(profileGroups, agent);

        } finally {
            // Runs even when init throws, so the trace shows the object in whatever partly filled
            // state it reached.
            proxy.getTracer().traceObject(MiscUtil.getSimpleClassName(this.getClass()), this);
            proxy.getTracer().traceExitingMethod(this.getClass(), "init()");
        }
    }
    
    /**
     * Like the other collection getters here, this returns the field itself, so a caller that
     * changes it changes what later rule checks read.
     */
    public Set<String> getSalesPointCountryCodes() {
        return salesPointCountryCodes;
    }

    public boolean isForcedRefund() {
        return forcedRefund;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public String getClassOfService() {
        return classOfService;
    }

    public String getSalesPointUid() {
        return salesPointUid;
    }

    public Set<String> getRouteLocationsCodes() {
        return routeLocationsCodes;
    }

    public Set<String> getDepartureLocationCodes() {
        return departureLocationCodes;
    }

    public Set<String> getArrivalLocationCodes() {
        return arrivalLocationCodes;
    }


    public Date getDepartureDate() {
        return departureDate;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public String getPnr() {
        return pnr;
    }

    /**
     * Always null for this product.
     */
    public String getAgentLocation() {
        return null;
    }

    public String getPcc() {
        return pcc;
    }

    public boolean isEticket() {
        return eticket;
    }

    public double getFare() {
        return fare;
    }

    @Override
    public Set<String> getVendorPaymentTypes() {
        return vendorPaymentTypes;
    }

    @Override
    public Set<String> getClientPaymentTypes() {
        return clientPaymentTypes;
    }

    @Override
    public String getGdsName() {
        return gdsName;
    }

    /**
     * Filled from PayersCollector in init. Because it is a HashSet, references that compare equal
     * are kept only once.
     */
    private final Collection<EntityReference<Organization>> payers = new HashSet<>();

    @Override
    public Collection<EntityReference<Organization>> getPayers() {
        return payers;
    }

    @Override
    public List<CostCode> getCostCodes() {
        return costCodes;
    }

    @Override
    public TicketType getTicketType() {
        return ticketType;
    }

    @Override
    public List<EmployeeCategory> getEmployeeCategories() {
        // Calls the holder's get, which uses whichever supplier init or the field initializer
        // installed.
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

    public String getClientCreditCardVendor() {
        return clientCreditCardVendor;
    }

    @Override
    public Set<String> getSubagencyCodes() {
        return subagencyCodes;
    }

    @Override
    public Set<String> getProfileGroups() {
        return profileGroups;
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
    public String getAgencyCode() {
        return agencyCode;
    }

    @Override
    public ProductStatus getProductStatus() {
        // Reads the ticket's current status, so init must have run first or product is null.
        return product.getStatus();
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    private Money travelSubjectTotalPrice;

    @Override
    public Money getTravelSubjectTotalPrice() {
        return travelSubjectTotalPrice;
    }

    /**
     * init calls this once. A later call replaces the value init computed.
     */
    public void setTravelSubjectTotalPrice(Money totalPrice) {
        this.travelSubjectTotalPrice = totalPrice;
    }

    private TravelSubject travelSubject;


    public TravelSubject getTravelSubject() {
        return travelSubject;
    }

    public void setTravelSubject(TravelSubject travelSubject) {
        this.travelSubject = travelSubject;
    }


}
