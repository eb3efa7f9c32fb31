/*
 * Flattens one RailwayProduct into the plain values that rule conditions read, such as codes,
 * dates, locations, payers and travellers. A rule proxy builds the set and must call init once
 * before anything reads it; getters that go through the product fail with a NullPointerException
 * until then. init reads the product, its reservation, segments and forms of payment, then fills
 * the fields and calls the afterInit hook last. Three values (employee categories,
 * created-by-client flag, employers) are held in LazyValueHolder suppliers that init binds to the
 * product. Subclasses can change which segment dates are used by overriding the protected date
 * accessors.
 */
package com.evtavan.xtrip.server.railway.model.rules.standart.proxy;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoCategory;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.rules.standard.ClientCreditCardVendorProvider;
import com.evtavan.xtrip.common.model.rules.standard.EmployeeCategoriesProvider;
import com.evtavan.xtrip.common.model.rules.standard.PayersPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.ProductStatusPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.ReservationPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.TicketTypePropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.TranslateSupplierFeesPropertyProvider;
import com.evtavan.xtrip.common.model.rules.standard.TravelSubjectPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.TravellersPropertyProvider;
import com.evtavan.xtrip.common.model.rules.standard.UDIDsPropertyProvider;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.railway.model.rules.standart.RailwayProductPropertiesProvider;
import com.evtavan.xtrip.common.railway.model.rules.standart.RailwayProxyHelper;
import com.evtavan.xtrip.common.rules.elements.RuleLogTracer;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.LazyValueHolder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.handlers.PayersCollector;
import com.evtavan.xtrip.server.model.handlers.ProductPropertiesHelper;
import com.evtavan.xtrip.server.model.helpers.CommonProductHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public class RailwayProductPropertySet implements
        Serializable,
        RailwayProductPropertiesProvider,
        PayersPropertiesProvider,
        TranslateSupplierFeesPropertyProvider,
        TravellersPropertyProvider,
        UDIDsPropertyProvider,
        TicketTypePropertiesProvider,
        ProductStatusPropertiesProvider,
        EmployeeCategoriesProvider,
        ReservationPropertiesProvider,
        ClientCreditCardVendorProvider,
        TravelSubjectPropertiesProvider {

    private static final long serialVersionUID = -5745569096852733921L;

    /**
     * Only its tracer is used here, to log entry, errors, the built state and exit of init.
     */
    private final RuleProxy<? extends RailwayProductPropertiesProvider, ?> ruleProxy;
    /**
     * init fills this from the blank owner organization's code and name values, clearing it first.
     */
    private final Set<String> blankOwners = new HashSet<>();
    private final Set<String> passengerTypeCategories = new HashSet<>();
    private final Set<String> departureLocations = new HashSet<>();
    private final Set<String> arriveLocations = new HashSet<>();
    /**
     * One array per station end, departure then arrival for each segment in order; each array
     * holds the station code plus the codes RailwayProxyHelper adds for it.
     */
    private final List<String[]> visitedCities = new ArrayList<>();
    /**
     * This list and the next two get one entry per segment in segment order, null included, so
     * index i refers to segment i.
     */
    private final List<String> trainNumbers = new ArrayList<>();
    private final List<String> carriageTypes = new ArrayList<>();
    private final List<String> serviceClasses = new ArrayList<>();
    private final Set<String> fopTypes = new HashSet<>();
    /**
     * Carrier codes without repeats, in the order they are first seen across segments.
     */
    private final List<String> carriers = new ArrayList<>();
    private final Set<String> subagencyCodes = new HashSet<>();
    private final Set<String> profileGroups = new HashSet<>();

    protected String gdsName;
    protected RailwayProduct product;
    /**
     * Replaced as a new set by init rather than cleared, so it stays null until init runs.
     */
    private Set<String> m_passengerTypes;
    private Date issueDate;
    private String validatorCode;
    private String salesPoint;
    private String pnr;
    private int segmentsAmount;
    /**
     * Earliest segment departure and latest segment arrival across the product, with local-time
     * counterparts below; null if no segment has that date.
     */
    private Date departureDate;
    private Date arrivalDate;
    private Date departureDateLocal;
    private Date arrivalDateLocal;
    private String passengerStatus;

    private boolean eticket;
    private BigDecimal totalEquivalentFare;
    private BigDecimal previousSellTotalEquivalentFare;
    private TransportationType transportationType;
    private EntityReference<Person> agent;
    private EntityReference<Person> bookingAgent;
    private EntityReference<Organization> client;
    /**
     * Sum of segment durations in minutes, with a missing duration counted as 0.
     */
    private int travelDuration;
    private boolean translateSupplierFees;
    private final Collection<EntityReference<Person>> travellers = new ArrayList<>();
    /**
     * A HashSet, so a payer returned more than once by PayersCollector is kept once.
     */
    private final Collection<EntityReference<Organization>> payers = new HashSet<>();
    /**
     * Until init sets a supplier bound to the product, the holder's supplier gives an empty list;
     * the holders below default to FALSE and an empty list the same way.
     */
    private final LazyValueHolder<List<EmployeeCategory>> employeeCategories = new LazyValueHolder<>(ArrayList::new);
    private final LazyValueHolder<Boolean> createdByClient = new LazyValueHolder<>(() -> Boolean.FALSE);
    private final LazyValueHolder<List<EntityReference<Organization>>> employers = new LazyValueHolder<>(ArrayList::new);
    private String clientCreditCardVendor;
    private String agencyCode;
    private String branchUid;
    private String reservationType;
    private EntityReference<Organization> supplier;
    private final List<CostCode> costCodes = new ArrayList<>();
    private Money travelSubjectTotalPrice;
    private TravelSubject travelSubject;

    /**
     * Only stores the proxy; init(product) must follow before the set is used.
     */
    public RailwayProductPropertySet(RuleProxy<? extends RailwayProductPropertiesProvider, ?> ruleProxy) {
        this.ruleProxy = ruleProxy;
    }


    public RailwayProduct getProduct() {
        return product;
    }

    public Set<String> getBlankOwners() {
        return blankOwners;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public String getValidatorCode() {
        return validatorCode;
    }

    public void setValidatorCode(String validatorCode) {
        this.validatorCode = validatorCode;
    }

    public String getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(String salesPoint) {
        this.salesPoint = salesPoint;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public int getSegmentsAmount() {
        return segmentsAmount;
    }

    public void setSegmentsAmount(int segmentsAmount) {
        this.segmentsAmount = segmentsAmount;
    }

    public Set<String> getDepartureLocations() {
        return departureLocations;
    }

    public Set<String> getArrivalLocations() {
        return arriveLocations;
    }

    public List<String[]> getVisitedCities() {
        return visitedCities;
    }

    public List<String> getTrainNumbers() {
        return trainNumbers;
    }

    public List<String> getCarriageTypes() {
        return carriageTypes;
    }

    public List<String> getServiceClasses() {
        return serviceClasses;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    public Date getArrivalDateLocal() {
        return arrivalDateLocal;
    }

    public Date getDepartureDateLocal() {
        return departureDateLocal;
    }

    @Override
    public Set<String> getFopTypes() {
        return fopTypes;
    }

    public String getPassengerStatus() {
        return passengerStatus;
    }

    public void setPassengerStatus(String passengerStatus) {
        this.passengerStatus = passengerStatus;
    }

    public Set<String> getPassengerTypes() {
        return m_passengerTypes;
    }

    public Set<String> getPassengerTypeCategories() {
        return passengerTypeCategories;
    }

    public String getGdsName() {
        return gdsName;
    }

    public void setGdsName(String gdsName) {
        this.gdsName = gdsName;
    }

    public boolean isEticket() {
        return eticket;
    }

    public void setEticket(boolean eticket) {
        this.eticket = eticket;
    }

    public BigDecimal getTotalEquivalentFare() {
        return totalEquivalentFare;
    }

    public void setTotalEquivalentFare(BigDecimal totalEquivalentFare) {
        this.totalEquivalentFare = totalEquivalentFare;
    }

    public BigDecimal getPreviousSellTotalEquivalentFare() {
        return previousSellTotalEquivalentFare;
    }

    public void setPreviousSellTotalEquivalentFare(BigDecimal previousSellTotalEquivalentFare) {
        this.previousSellTotalEquivalentFare = previousSellTotalEquivalentFare;
    }

    public List<String> getCarriers() {
        return carriers;
    }

    public TransportationType getTransportationType() {
        return transportationType;
    }

    public int getTravelDuration() {
        return travelDuration;
    }

    /**
     * Reads everything from the product in one pass. Any exception is traced and rethrown, and the
     * finally block traces this object's state and the method exit either way, so a partly filled
     * set still shows up in the rule log.
     */
    public void init(RailwayProduct product) {
        RuleLogTracer tracer = ruleProxy.getTracer();
        tracer.traceEnteringMethod(RailwayProductPropertySet.class, "init()");
        try {

            this.agencyCode = CommonProductHelper.getAgencyCode(product);
            this.supplier = RailwayProductHelper.getSupplier(product);
            this.product = product;

            // Set only when both the reservation and its type exist; otherwise it keeps its
            // previous value, null on a fresh set.
            if (product.getReservation() != null && product.getReservation().getType() != null) {
                this.reservationType = product.getReservation().getType().name();
            }


            this.agent = product.getCashier();
            this.bookingAgent = product.getReservation() != null ? product.getReservation().getBookingAgent() : null;

            // Client and the second set of profile groups come from the booking file's customer
            // profile, so both need a reservation with a booking file.
            if (product.getReservation() != null && product.getReservation().getBookingFile() != null) {
                client = product.getReservation().getBookingFile().getCustomerProfile();
            }

            // Subagency codes and profile groups are added to, not cleared; profile groups collect
            // from the cashier here and from the customer profile below.
            CommonProductHelper.addSubagencyCodes(this.subagencyCodes, RailwayProductHelper.getSubagency(product));
            this.agencyCode = CommonProductHelper.getAgencyCode(product);
            CommonProductHelper.addProfileGroups(this.profileGroups, this.agent);

            setTravelSubject(ProductHandler.of(product).findTravelSubject(product));
            setTravelSubjectTotalPrice(BookingHelper.getTravelSubjectTotalPrice(product));

            if (product.getReservation() != null && product.getReservation().getBookingFile() != null) {
                CommonProductHelper.addProfileGroups(this.profileGroups, product.getReservation().getBookingFile().getCustomerProfile());
            }

            // Cleared before filling, so calling init again with another product replaces the
            // owners rather than mixing them.
            blankOwners.clear();
            blankOwners.addAll(RailwayRulesHelper.getBlankOwnerValues(product.getBlankOwnerRef()));

            // Null passenger-type references are dropped before getCode is called on them.
            this.m_passengerTypes = RailwayProductHelper.getPassengerTypes(product).stream()
                    .filter(Objects::nonNull)
                    .map(DictionaryReference::getCode)
                    .collect(Collectors.toSet());

            this.passengerTypeCategories.clear();
            // Each passenger type can add several category codes; nulls are filtered after
            // flattening, and the set removes repeats.
            this.passengerTypeCategories.addAll(RailwayProductHelper.getPassengerTypes(product).stream()
                    .flatMap(it -> RulesHelper.getPassengerTypeCategoryCodes(it).stream())
                    .filter(Objects::nonNull)
                    .collect(Collectors.toSet())
            );

            issueDate = product.getIssueDate();
            // getString trims and turns blank text into null, e.g. "  ABC " becomes "ABC" and "
            // " becomes null.
            validatorCode = getString(product.getValidatorCode());
            EntityReference<SalesPoint> salesPointReference = product.getSalesPoint();
            if (salesPointReference != null) {
                salesPoint = product.getSalesPoint().getUid();
            }
            // The record locator is read only when a reservation exists; otherwise pnr is null.
            pnr = getString(product.getReservation() != null ?
                    CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(product.getReservation()) : null);
            // Counts every segment, including ones with no stations, so it can differ from the
            // number of entries in the location sets.
            segmentsAmount = product.getSegments().size();
            // These per-segment accumulators are reset before the loop so each init starts from
            // empty lists and zero duration.
            departureLocations.clear();
            arriveLocations.clear();
            visitedCities.clear();
            trainNumbers.clear();
            carriageTypes.clear();
            serviceClasses.clear();
            carriers.clear();
            travelDuration = 0;
            for (RailwaySegment segment : product.getSegments()) {
                // One set is reused for both ends of the segment and cleared before each, so
                // departure and arrival codes never mix; toArray makes a new array, so the later
                // clear does not alter what was stored.
                Set<String> geoCodes = new HashSet<>();
                DictionaryReference<RailwayStation> departureStation = segment.getDepartureStation();
                if (departureStation != null) {
                    geoCodes.clear();
                    geoCodes.add(departureStation.getCode());
                    // The helper receives a set holding only the station code, and what it returns
                    // is added to that code.
                    geoCodes.addAll(RailwayProxyHelper.collectRailwayStationCodes(geoCodes));
                    departureLocations.addAll(geoCodes);
                    visitedCities.add(geoCodes.toArray(new String[0]));
                }
                DictionaryReference<RailwayStation> arriveStation = segment.getArriveStation();
                if (arriveStation != null) {
                    geoCodes.clear();
                    geoCodes.add(arriveStation.getCode());
                    geoCodes.addAll(RailwayProxyHelper.collectRailwayStationCodes(geoCodes));
                    arriveLocations.addAll(geoCodes);
                    visitedCities.add(geoCodes.toArray(new String[0]));

                }
                // Added even when null, so the three per-segment lists stay aligned with the
                // segments.
                trainNumbers.add(getString(segment.getTrainNumber()));
                carriageTypes.add(getEnumName(segment.getCarriageType()));
                serviceClasses.add(getEnumName(segment.getServiceClass()));
                if (segment.getCarrier() != null) {
                    String carrierCode = segment.getCarrier().getCode();
                    // The contains check keeps carriers free of repeats while keeping the order
                    // they first appear in.
                    if (!carriers.contains(carrierCode)) {
                        carriers.add(carrierCode);
                    }
                }
                // Keeps the minimum departure, e.g. segments departing 10:00 and 08:00 leave
                // 08:00; the arrival check below keeps the maximum in the same way.
                Date dd = getSegmentDepartureDate(segment);
                if (dd != null && (departureDate == null || departureDate.after(dd))) {
                    departureDate = dd;
                }
                Date ad = getSegmentArrivalDate(segment);
                if (ad != null && (arrivalDate == null || arrivalDate.before(ad))) {
                    arrivalDate = ad;
                }

                // Same min/max selection applied to the local-time dates, each chosen on its own,
                // so the local pair can come from different segments than the other pair.
                Date ddl = getSegmentDepartureDateLocal(segment);
                if (ddl != null && (departureDateLocal == null || departureDateLocal.after(ddl))) {
                    departureDateLocal = ddl;
                }
                Date adl = getSegmentArrivalDateLocal(segment);
                if (adl != null && (arrivalDateLocal == null || arrivalDateLocal.before(adl))) {
                    arrivalDateLocal = adl;
                }
                Integer durationInMinutes = segment.getDurationInMinutes();
                this.travelDuration += durationInMinutes != null ? durationInMinutes : 0;
            }
            // Client forms of payment give the payment type names; those with no type are skipped.
            fopTypes.clear();
            for (RailwayProductFop fop : RailwayProductHelper.getClientFops(product)) {
                PaymentType paymentType = fop.getType();
                if (paymentType != null) {
                    fopTypes.add(getEnumName(paymentType));
                }
            }
            // The first vendor form of payment typed CREDIT, INTERLINE or MTD sets the passenger
            // status, and break ignores any later ones; if none matches the status is left as it
            // was.
            for (RailwayProductFop fop : RailwayProductHelper.getVendorFops(product)) {
                if (fop.getType() == PaymentType.CREDIT || fop.getType() == PaymentType.INTERLINE || fop.getType() == PaymentType.MTD) {
                    this.passengerStatus = getEnumName(fop.getPassengerStatus());
                    break;
                }
            }
            this.gdsName = getEnumName(product.getReservation() != null ?
                    CommonReservationGdsNameInfoHelper.getRulesGdsName(product.getReservation()) : null);
            this.eticket = product.isEticket();
            this.totalEquivalentFare = product.getTotalEquivalentFare();
            this.transportationType = RailwayProductHelper.getTransportationType(product);
            // Only a REFUND product that has a previous product records that product's fare, so
            // the refund can be compared with the original sale.
            if (product.getStatus() == ProductStatus.REFUND) {
                RailwayProduct previousProduct = product.getPreviousProduct();
                if (previousProduct != null) {
                    this.previousSellTotalEquivalentFare = previousProduct.getTotalEquivalentFare();
                }
            }

            this.payers.addAll(PayersCollector.collect(product));
            // Travellers come from the passengers' person references in passenger order, with
            // missing persons skipped.
            product.getPassengers().stream()
                    .map(Traveller::getPassenger)
                    .filter(Objects::nonNull)
                    .forEach(travellers::add);

            // These lambdas capture the product; the helper calls run through the holders only
            // when the matching getter asks for the value.
            this.employeeCategories.setSupplier(() -> GeneralProductHelper.getEmployeeCategories(product));

            this.createdByClient.setSupplier(() -> BookingHelper.isCreatedByClient(product.getReservation()));

            this.clientCreditCardVendor = ProductPropertiesHelper.getClientCreditCardVendor(product);

            // Null-safe: a product with no branch leaves branchUid null.
            this.branchUid = Optional.ofNullable(product.getBranch()).map(EntityReference::getUid).orElse(null);

            this.employers.setSupplier(() -> BookingHelper.getEmployersOfBookingAgent(product.getReservation()));

            this.costCodes.addAll(StatisticsHelper.getProductCostCodes(product, null));

            // Runs after every field is filled, so an override sees the full state and can adjust
            // it before the set is traced.
            this.afterInit(product);

        } catch (Exception e) {
            tracer.traceError("unable to initialize railway property set", e);
            throw e;
        } finally {
            tracer.traceObject(MiscUtil.getSimpleClassName(getClass()), this);
            tracer.traceExitingMethod(RailwayProductPropertySet.class, "init()");
        }
    }

    /**
     * Hook used by init for each segment's arrival; a subclass can override it to take the date
     * from elsewhere, and the three methods below do the same for the other dates.
     */
    protected Date getSegmentArrivalDate(RailwaySegment segment) {
        return segment.getArriveDate();
    }

    protected Date getSegmentDepartureDate(RailwaySegment segment) {
        return segment.getDepartureDate();
    }

    protected Date getSegmentArrivalDateLocal(RailwaySegment segment) {
        return segment.getLocalArriveDate();
    }

    protected Date getSegmentDepartureDateLocal(RailwaySegment segment) {
        return segment.getLocalDepartureDate();
    }

    /**
     * Empty by default; subclasses put extra setup here, called as the last step of init.
     */
    protected void afterInit(RailwayProduct product) {
    }

    public Collection<EntityReference<Person>> getTravellers() {
        return this.travellers;
    }

    public Set<String> getSubagencyCodes() {
        return subagencyCodes;
    }

    public Set<String> getProfileGroups() {
        return profileGroups;
    }

    public EntityReference<Person> getAgent() {
        return this.agent;
    }

    public EntityReference<Person> getBookingAgent() {
        return this.bookingAgent;
    }

    public EntityReference<Organization> getClient() {
        return this.client;
    }

    public Collection<EntityReference<Organization>> getPayers() {
        return this.payers;
    }

    public boolean isTranslateSupplierFees() {
        return translateSupplierFees;
    }

    public void setTranslateSupplierFees(boolean value) {
        this.translateSupplierFees = value;
    }

    public List<CostCode> getCostCodes() {
        return costCodes;
    }

    /**
     * Reads the product directly, so it needs init to have run.
     */
    public TicketType getTicketType() {
        return product.getTicketType();
    }

    /**
     * Returns the constant's name, or null for a null value, so missing enums become null entries.
     */
    private static <E extends Enum<?>> String getEnumName(E value) {
        if (value == null) {
            return null;
        }
        return value.name();
    }

    /**
     * Blank or null input gives null; other input is returned trimmed.
     */
    private static String getString(String value) {
        return TextUtil.isBlank(value) ? null : value.trim();
    }

    public ProductStatus getProductStatus() {
        return product.getStatus();
    }

    public List<EmployeeCategory> getEmployeeCategories() {
        return this.employeeCategories.get();
    }

    public boolean isCreatedByClient() {
        return this.createdByClient.get();
    }

    public List<EntityReference<Organization>> getEmployersOfBookingAgent() {
        return this.employers.get();
    }

    public String getClientCreditCardVendor() {
        return clientCreditCardVendor;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public String getBranchUid() {
        return branchUid;
    }

    public String getReservationType() {
        return reservationType;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    /**
     * Always null here; the railway MCO category is not derived from the product.
     */
    public RailwayMcoCategory getRailwayMcoCategory() {
        return null;
    }

    public Money getTravelSubjectTotalPrice() {
        return travelSubjectTotalPrice;
    }

    public void setTravelSubjectTotalPrice(Money totalPrice) {
        travelSubjectTotalPrice = totalPrice;
    }

    public TravelSubject getTravelSubject() {
        return travelSubject;
    }

    public void setTravelSubject(TravelSubject travelSubject) {
        this.travelSubject = travelSubject;
    }
}
