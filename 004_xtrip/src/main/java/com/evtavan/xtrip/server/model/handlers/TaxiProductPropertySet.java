/*
 * Collects the properties of a taxi product that rule conditions test; init fills the fields once
 * and the getters then read them. init copies agents, client, agency and subagency codes,
 * supplier, payers, equivalent sum, city geo codes, travellers, client payment types, travel
 * subject and price, cost codes and card vendor. Employee categories, the created-by-client flag
 * and employers get suppliers in LazyValueHolder instead of values, so their queries run when
 * read. Before init, collections are empty and reference fields null, and getters that read the
 * product throw a NullPointerException. init logs its entry, the finished object and its exit
 * through the rule proxy's tracer.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiHelper;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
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
import com.evtavan.xtrip.common.model.rules.standard.TaxiProductPropertiesProvider;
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

public class TaxiProductPropertySet implements TaxiProductPropertiesProvider {

    /**
     * Gives init its tracer; the wildcard lets any action set type be paired with this property
     * set.
     */
    private final RuleProxy<TaxiProductPropertySet, ?> proxy;
    private final Set<String> subagencyCodes = new HashSet<>();
    private final Set<String> departureLocations = new HashSet<>();
    private final Set<String> arriveLocations = new HashSet<>();
    /**
     * Each entry is the array of geo codes for one place; init adds exactly one entry, for the
     * product's city.
     */
    private final List<String[]> visitedCities = new ArrayList<>();
    private EntityReference<Person> agent;
    private EntityReference<Person> bookingAgent;
    private EntityReference<Organization> client;
    protected TaxiProduct product;
    private String gdsName;
    private BigDecimal equivalentSum;
    private EntityReference<Organization> supplier;
    private final Collection<EntityReference<Organization>> payers = new HashSet<>();
    private final Collection<EntityReference<Person>> travellers = new ArrayList<>();
    private final Set<String> clientPaymentTypes = new HashSet<>();
    /**
     * The constructor suppliers yield an empty list, FALSE and an empty list; init swaps in
     * suppliers that query the product or its reservation.
     */
    private final LazyValueHolder<List<EmployeeCategory>> employeeCategories = new LazyValueHolder<>(ArrayList::new);
    private final LazyValueHolder<Boolean> createdByClient = new LazyValueHolder<>(() -> Boolean.FALSE);
    private final LazyValueHolder<List<EntityReference<Organization>>> employers = new LazyValueHolder<>(ArrayList::new);
    private String agencyCode;
    final List<CostCode> costCodes = new ArrayList<>();
    private String clientCreditCardVendor;
    private Money travelSubjectTotalPrice;
    private TravelSubject travelSubject;

    public TaxiProductPropertySet(final RuleProxy<TaxiProductPropertySet,?> aProxy) {
        proxy = aProxy;
    }

    /**
     * Call once before rules read the getters. Only the locations, visited cities and travellers
     * are cleared first; payers, subagency codes, payment types and cost codes are added to. A
     * second call therefore mixes entries from both products, and equivalentSum keeps the old
     * value when the new product has no equivalent fare.
     */
    public void init(final TaxiProduct ticket) {
        proxy.getTracer().traceEnteringMethod(getClass(), "init");
        try {
            product = ticket;
            agent = ticket.getAgent();
            // The reservation and its booking file must be present, or this chain throws; the
            // finally block still writes the trace.
            bookingAgent = ticket.getReservation().getBookingAgent();
            client = ticket.getReservation().getBookingFile().getCustomerProfile();
            agencyCode = CommonProductHelper.getAgencyCode(ticket);
            supplier = TaxiHelper.getSupplier(ticket);
            // Null when the reservation yields no rules GDS name; otherwise the name of the enum
            // constant.
            gdsName = Optional.ofNullable(CommonReservationGdsNameInfoHelper.getRulesGdsName(product.getReservation()))
                    .map(Enum::name)
                    .orElse(null);
            CommonProductHelper.addSubagencyCodes(subagencyCodes, GeneralProductHelper.getSubagency(ticket));
            // Left null when the product has no equivalent fare, so getEquivalentSum may return
            // null.
            if (product.getEquivalentFare() != null) {
                equivalentSum = product.getEquivalentFare().getValue();
            }
            // payers is a HashSet, so a payer collected twice is kept once, by EntityReference
            // equality.
            payers.addAll(PayersCollector.collect(product));

            departureLocations.clear();
            arriveLocations.clear();
            visitedCities.clear();
            // For a null city collectGeoCodes returns an empty set, so departureLocations stays
            // empty and visitedCities gets one zero-length array rather than no entry.
            Set<String> geoCodes = collectGeoCodes(product.getCity());
            departureLocations.addAll(geoCodes);
            visitedCities.add(geoCodes.toArray(new String[]{}));
            // Travellers without a passenger reference are skipped. The list is cleared and filled
            // again further down through ProductHandler.of, so each traveller appears once.
            HandlersRegistry.get().findProductHandler(TaxiProduct.class).getTravellers(product).stream()
                    .map(Traveller::getPassenger).filter(Objects::nonNull).forEach(travellers::add);
            // These lambdas capture the product and ticket; their queries run when the matching
            // getter is read, not here.
            employeeCategories.setSupplier(() -> GeneralProductHelper.getEmployeeCategories(product));
            createdByClient.setSupplier(() -> BookingHelper.isCreatedByClient(ticket.getReservation()));
            employers.setSupplier(() -> BookingHelper.getEmployersOfBookingAgent(ticket.getReservation()));
            // Each client form of payment becomes an enum name; blank names are dropped, and the
            // set keeps one entry for repeated types, so two card payments give one name.
            GeneralProductHelper.getClientFops(ticket).forEach(fop -> {
                final String enumName = RulesHelper.getEnumName(fop.getType());
                if (StringUtils.isNotBlank(enumName)) {
                    clientPaymentTypes.add(enumName);
                }
            });
            // Fallback used only when no client form of payment gave a name and the product
            // handler reports fare forms of payment as not relevant. It takes the default client
            // payment type, or CASH when the listener returns null.
            if (clientPaymentTypes.isEmpty() && !GeneralProductHelper.getHandler(product).isFareFopsRelevant(product)) {
                PaymentType paymentType =
                        OnCreateFopListener.getDefaultPaymentType(product, ContractType.CLIENT);
                if (null == paymentType) {
                    paymentType = PaymentType.CASH;
                }
                final String enumName = RulesHelper.getEnumName(paymentType);
                if (TextUtil.nonBlank(enumName)) {
                    clientPaymentTypes.add(enumName);
                }

            }
            ProductHandler<TaxiProduct> productHandler = ProductHandler.of(product);
            // The travel subject and its total price come from the booking helpers and are stored
            // through the public setters, which callers may also use to override them.
            setTravelSubject(productHandler.findTravelSubject(product));
            setTravelSubjectTotalPrice(BookingHelper.getTravelSubjectTotalPrice(product));
            travellers.clear();
            productHandler.getTravellers(product).stream()
                    .map(Traveller::getPassenger).filter(Objects::nonNull).forEach(travellers::add);
            costCodes.addAll(StatisticsHelper.getAllCostCodes(product.getStatisticalData()));
            clientCreditCardVendor = ProductPropertiesHelper.getClientCreditCardVendor(product);
        } finally {
            // Running in finally, the trace is written even when a step above throws, and then
            // shows the object only partly filled.
            proxy.getTracer().traceObject(MiscUtil.getSimpleClassName(getClass()), this);
            proxy.getTracer().traceExitingMethod(this.getClass(), "init()");
        }
    }

    public DictionaryReference<CarClass> getCarClass() {
        return product.getCarClass();
    }

    public BigDecimal getEquivalentSum() {
        return equivalentSum;
    }

    public TaxiProduct getProduct() {
        return product;
    }

    public Date getDepartureDate() {
        // Rules see the product's finish date under the name departure date.
        return product.getFinishDate();
    }

    public Set<String> getArrivalLocations() {
        return arriveLocations;
    }

    public Set<String> getDepartureLocations() {
        return departureLocations;
    }

    public List<String[]> getVisitedCities() {
        return visitedCities;
    }

    public String getGdsName() {
        // Worked out again from the product's current reservation on each call; null when there is
        // no reservation or no rules GDS name.
        return Optional.ofNullable(product.getReservation())
                .map(CommonReservationGdsNameInfoHelper::getRulesGdsName)
                .map(Enum::name)
                .orElse(null);
    }

    public List<EmployeeCategory> getEmployeeCategories() {
        return employeeCategories.get();
    }

    public boolean isCreatedByClient() {
        // Unboxes the value from the holder, so the supplier must not yield null.
        return createdByClient.get();
    }

    public List<EntityReference<Organization>> getEmployersOfBookingAgent() {
        return employers.get();
    }

    public Money getEquivalentFare() {
        return product.getEquivalentFare();
    }

    public EntityReference<Organization> getBlankOwner() {
        return product.getBlankOwner();
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    /**
     * The city code is passed as a one-element set with the second argument true. The result is
     * copied into a new HashSet; the null case returns an immutable empty set, which init only
     * reads.
     */
    private Set<String> collectGeoCodes(final DictionaryReference<GeoLocation> geoLocRef) {
        if (geoLocRef == null) {
            return Collections.emptySet();
        }
        return new HashSet<>(RulesHelper.collectGeoCodes(Collections.singleton(geoLocRef.getCode()), true));
    }

    public EntityReference<Person> getTicketingAgent() {
        // Same value as getAgent: the product's agent captured in init.
        return agent;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return product.getSalesPoint();
    }

    public Set<String> getSubagencyCodes() {
        // Getters of collections return the live fields, so a caller that changes one changes what
        // later rules see.
        return subagencyCodes;
    }

    public Set<String> getProfileGroups() {
        // Null rather than an empty set, unlike getPassengerTypeCategories, so callers must check
        // before iterating.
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

    public TicketType getTicketType() {
        return product.getTicketType();
    }

    public Collection<EntityReference<Person>> getTravellers() {
        return travellers;
    }

    public Collection<EntityReference<Organization>> getPayers() {
        return payers;
    }

    public List<CostCode> getCostCodes() {
        return costCodes;
    }

    public String getClientCreditCardVendor() {
        return clientCreditCardVendor;
    }

    public Set<String> getClientPaymentTypes() {
        return clientPaymentTypes;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public ProductStatus getProductStatus() {
        return product.getStatus();
    }

    public Money getTravelSubjectTotalPrice() {
        return travelSubjectTotalPrice;
    }

    public void setTravelSubjectTotalPrice(Money totalPrice) {
        this.travelSubjectTotalPrice = totalPrice;
    }

    public TravelSubject getTravelSubject() {
        return travelSubject;
    }

    public void setTravelSubject(TravelSubject travelSubject) {
        this.travelSubject = travelSubject;
    }

    public Set<String> getPassengerTypeCategories() {
        return Collections.emptySet();
    }
}
