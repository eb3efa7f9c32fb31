/*
 * Gathers the facts about one transfer product that rules evaluate, and exposes them through the
 * TransferPropertiesProvider getters. init copies agents, client, supplier, locations, payers,
 * travellers, payment types, cost codes and reservation type from the Transfer and its reservation
 * into fields. init must therefore run before the getters are used, and getters that read product
 * directly throw NullPointerException before it does. Employee categories, the created-by-client
 * flag and employers are deferred: init only installs suppliers for them, which run when the
 * getters ask. Getters hand out the fields' own collections, not copies.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.transfer.TransferHelper;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.OnCreateFopListener;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.TransferPropertiesProvider;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.LazyValueHolder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.helpers.CommonProductHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class TransferPropertySet implements TransferPropertiesProvider {

    /**
     * Supplies only the tracer used to record entry to and exit from init.
     */
    private final RuleProxy<? extends TransferPropertySet, ?> proxy;
    private final Set<String> subagencyCodes = new HashSet<>();
    private final Set<String> departureLocations = new HashSet<>();
    private final Set<String> arriveLocations = new HashSet<>();
    /**
     * After init, holds exactly two arrays: the departure city's geo codes at index 0 and the
     * arrival city's at index 1.
     */
    private final List<String[]> visitedCities = new ArrayList<>();
    private EntityReference<Person> agent;
    private EntityReference<Person> bookingAgent;
    private EntityReference<Organization> client;
    protected Transfer product;
    private String gdsName;
    private BigDecimal equivalentSum;
    private EntityReference<Organization> supplier;
    /**
     * A HashSet drops duplicate payers, while travellers below is an ArrayList whose duplicates
     * are filtered by hand in init.
     */
    private final Collection<EntityReference<Organization>> payers = new HashSet<>();
    private final Collection<EntityReference<Person>> travellers = new ArrayList<>();
    private final Set<String> clientPaymentTypes = new HashSet<>();
    /**
     * The suppliers given here produce an empty list and FALSE; init replaces them with suppliers
     * that read the transfer and its reservation.
     */
    private final LazyValueHolder<List<EmployeeCategory>> employeeCategories = new LazyValueHolder<>(ArrayList::new);
    private final LazyValueHolder<Boolean> createdByClient = new LazyValueHolder<>(() -> Boolean.FALSE);
    private final LazyValueHolder<List<EntityReference<Organization>>> employers = new LazyValueHolder<>(ArrayList::new);
    private String agencyCode;
    /**
     * Package-private, unlike the other fields, so code in this package can reach it directly.
     */
    final List<CostCode> costCodes = new ArrayList<>();
    private String clientCreditCardVendor;
    private Money travelSubjectTotalPrice;
    private TravelSubject travelSubject;
    private String reservationType;

    public TransferPropertySet(RuleProxy<? extends TransferPropertySet, ?> aProxy) {
        this.proxy = aProxy;
    }

    /**
     * Fills every field from the given transfer; ticket.getReservation() and its booking file are
     * dereferenced without null checks, so both must be present.
     */
    public void init(Transfer ticket) {
        this.proxy.getTracer().traceEnteringMethod(this.getClass(), "init", new String[0]);
        try {
            this.product = ticket;
            this.agent = ticket.getAgent();
            this.bookingAgent = ticket.getReservation().getBookingAgent();
            this.client = ticket.getReservation().getBookingFile().getCustomerProfile();
            this.agencyCode = CommonProductHelper.getAgencyCode(ticket);
            this.supplier = TransferHelper.getSupplier(ticket);
            // Yields null when the transfer has no reservation; getGdsName computes the same value
            // again rather than reading this field.
            this.gdsName = Optional.ofNullable(product.getReservation())
                    .map(CommonReservationGdsNameInfoHelper::getRulesGdsName)
                    .map(Enum::name).orElse(null);
            CommonProductHelper.addSubagencyCodes(this.subagencyCodes, GeneralProductHelper.getSubagency(ticket));
            // Without an equivalent fare, equivalentSum stays null rather than zero.
            if (this.product.getEquivalentFare() != null) {
                this.equivalentSum = this.product.getEquivalentFare().getValue();
            }
            this.payers.addAll(PayersCollector.collect(this.product));
            // Only the three location collections are cleared; payers, travellers, subagency
            // codes, cost codes and payment types keep what they already hold.
            this.departureLocations.clear();
            this.arriveLocations.clear();
            this.visitedCities.clear();
            // A null start city gives an empty set, so index 0 of visitedCities is an empty array
            // and the arrival codes still land at index 1.
            Set<String> departureGeoCodes = collectGeoCodes(product.getStartCity());
            departureLocations.addAll(departureGeoCodes);
            this.visitedCities.add(departureGeoCodes.toArray(new String[0]));
            Set<String> arriveGeoCodes = collectGeoCodes(product.getEndCity());
            arriveLocations.addAll(arriveGeoCodes);
            this.visitedCities.add(arriveGeoCodes.toArray(new String[0]));
            // Travellers are appended here; the second pass below through ProductHandler.of
            // skips passengers already in the collection, so a passenger is not added twice.
            HandlersRegistry.get().findProductHandler(Transfer.class)
                    .getTravellers(product).stream().map(Traveller::getPassenger)
                    .filter(Objects::nonNull).forEach(travellers::add);
            this.employeeCategories.setSupplier(() -> GeneralProductHelper.getEmployeeCategories(this.product));
            this.createdByClient.setSupplier(() -> BookingHelper.isCreatedByClient(ticket.getReservation()));
            this.employers.setSupplier(() -> BookingHelper.getEmployersOfBookingAgent(ticket.getReservation()));
            // Types whose enum name is blank are skipped, so a transfer whose client FOPs all map
            // to blank names ends with an empty set here.
            GeneralProductHelper.getClientFops(ticket).forEach(fop -> {
                String fopTypeName = RulesHelper.getEnumName(fop.getType());
                if (StringUtils.isNotBlank(fopTypeName)) {
                    this.clientPaymentTypes.add(fopTypeName);
                }
            });
            // The fallback applies only when no client FOP type was collected and the handler
            // reports fare FOPs as not relevant. For example, with no client FOPs and no default
            // client payment type, the set ends up holding the RulesHelper enum name of CASH.
            if (this.clientPaymentTypes.isEmpty() && !GeneralProductHelper.getHandler(this.product).isFareFopsRelevant(this.product)) {
                PaymentType paymentType = OnCreateFopListener.getDefaultPaymentType(product, ContractType.CLIENT);
                if (null == paymentType) {
                    paymentType = PaymentType.CASH;
                }
                String enumName = RulesHelper.getEnumName(paymentType);
                if (TextUtil.nonBlank(enumName)) {
                    this.clientPaymentTypes.add(enumName);
                }
            }
            // Travel subject and its total price go through the overridable setters rather than
            // straight into the fields.
            ProductHandler<Transfer> productHandler = ProductHandler.of(this.product);
            this.setTravelSubject(productHandler.findTravelSubject(this.product));
            this.setTravelSubjectTotalPrice(BookingHelper.getTravelSubjectTotalPrice(product));
            productHandler.getTravellers(this.product).stream()
                    .map(Traveller::getPassenger)
                    .filter(Objects::nonNull)
                    .filter(passenger -> !this.travellers.contains(passenger))
                    .forEach(this.travellers::add);
            // Cost codes are appended to whatever the list already holds.
            this.costCodes.addAll(StatisticsHelper.getAllCostCodes(this.product.getStatisticalData()));
            this.clientCreditCardVendor = ProductPropertiesHelper.getClientCreditCardVendor(this.product);
            // A reservation without a type passes null to getEnumName.
            this.reservationType = RulesHelper.getEnumName(Optional.ofNullable(ticket.getReservation())
                    .map(Reservation::getType).orElse(null));
        } finally {
            // Runs in finally, so the object is traced and the exit recorded even when init throws
            // partway, in which case the traced state is partly filled.
            this.proxy.getTracer().traceObject(MiscUtil.getSimpleClassName(this.getClass()), this);
            this.proxy.getTracer().traceExitingMethod(this.getClass(), "init()", new String[0]);
        }

    }

    @Override
    public DictionaryReference<CarClass> getCarClass() {
        return product.getCarClass();
    }

    @Override
    public BigDecimal getEquivalentSum() {
        return equivalentSum;
    }

    @Override
    public Transfer getProduct() {
        return product;
    }

    @Override
    public Date getDepartureDate() {
        return product.getStartDate();
    }

    @Override
    public Date getIssueDate() {
        return product.getIssueDate();
    }

    @Override
    public Set<String> getArrivalLocations() {
        return arriveLocations;
    }

    @Override
    public Set<String> getDepartureLocations() {
        return departureLocations;
    }

    @Override
    public List<String[]> getVisitedCities() {
        return visitedCities;
    }

    @Override
    public String getGdsName() {
        // Read from the reservation on each call, so a later change to the reservation shows up
        // here.
        return Optional.ofNullable(product.getReservation())
                .map(CommonReservationGdsNameInfoHelper::getRulesGdsName)
                .map(Enum::name).orElse(null);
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
    public Money getEquivalentFare() {
        return product.getEquivalentFare();
    }

    @Override
    public EntityReference<Organization> getBlankOwner() {
        return product.getBlankOwner();
    }

    @Override
    public EntityReference<Organization> getSupplier() {
        return this.supplier;
    }

    /**
     * Returns a new mutable HashSet of the codes RulesHelper collects for the single location
     * code, or an immutable empty set when the reference is null; callers only read from it.
     */
    private Set<String> collectGeoCodes(DictionaryReference<GeoLocation> geoLocRef) {
        if (geoLocRef == null) {
            return Collections.emptySet();
        }
        return new HashSet<>(RulesHelper.collectGeoCodes(Collections.singleton(geoLocRef.getCode()), true));
    }

    @Override
    public EntityReference<Person> getTicketingAgent() {
        // Returns the same reference as getAgent.
        return agent;
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        return product.getSalesPoint();
    }

    @Override
    public Set<String> getSubagencyCodes() {
        return subagencyCodes;
    }

    @Override
    public Set<String> getProfileGroups() {
        // Returns null rather than an empty set, so callers must check for null before iterating.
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
    public TicketType getTicketType() {
        return product.getTicketType();
    }

    @Override
    public Collection<EntityReference<Person>> getTravellers() {
        return travellers;
    }

    @Override
    public Collection<EntityReference<Organization>> getPayers() {
        return payers;
    }

    @Override
    public List<CostCode> getCostCodes() {
        return costCodes;
    }

    @Override
    public String getClientCreditCardVendor() {
        return this.clientCreditCardVendor;
    }

    @Override
    public Set<String> getClientPaymentTypes() {
        return clientPaymentTypes;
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
    public Money getTravelSubjectTotalPrice() {
        return travelSubjectTotalPrice;
    }

    @Override
    public void setTravelSubjectTotalPrice(Money totalPrice) {
        travelSubjectTotalPrice = totalPrice;
    }

    @Override
    public TravelSubject getTravelSubject() {
        return travelSubject;
    }

    @Override
    public void setTravelSubject(TravelSubject travelSubject) {
        this.travelSubject = travelSubject;
    }

    @Override
    public Set<String> getPassengerTypeCategories() {
        return Collections.emptySet();
    }

    @Override
    public String getReservationType() {
        return reservationType;
    }

}
