/*
 * Gathers the rule-facing properties of a railway MCO product into plain fields and collections,
 * so rule conditions can read them through the provider interfaces this class implements. init is
 * the entry point. It copies references from the product, its reservation and its booking file. It
 * then walks the segments to build station-code sets, visited-city arrays, per-segment train,
 * carriage and class lists, distinct carriers, the earliest departure and latest arrival dates and
 * the summed duration. Last it collects payment types, payers, travellers and cost codes. Employee
 * categories, created-by-client and employers of the booking agent are computed lazily, only when
 * first read. Getters hand out the field collections themselves, and getTicketType and
 * getProductStatus read the product, so init must run before any of them.
 */
package com.evtavan.xtrip.server.railway.model.rules.standart.proxy;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoCategory;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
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
import com.evtavan.xtrip.common.model.rules.standard.TicketTypePropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.TranslateSupplierFeesPropertyProvider;
import com.evtavan.xtrip.common.model.rules.standard.TravellersPropertyProvider;
import com.evtavan.xtrip.common.model.rules.standard.UDIDsPropertyProvider;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayMcoProductHelper;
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
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

/**
 * A property set of MCO product.
 */
public class RailwayMcoProductPropertySet implements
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
        ClientCreditCardVendorProvider {

    private static final long serialVersionUID = -5745569096852733921L;
    /**
     * Used by init only, to get the tracer that records entry, errors, the final object state and
     * exit.
     */
    private final RuleProxy<? extends RailwayProductPropertiesProvider, ?> ruleProxy;
    private final Set<String> blankOwners = new HashSet<>();
    private final Set<String> passengerTypeCategories = new HashSet<>();
    private final Set<String> departureLocations = new HashSet<>();
    private final Set<String> arriveLocations = new HashSet<>();
    /**
     * One array per station met in segment order, departure before arrival; each array holds the
     * station code plus the codes collected for it.
     */
    private final List<String[]> visitedCities = new ArrayList<>();
    /**
     * trainNumbers, carriageTypes and serviceClasses get exactly one entry per segment, possibly
     * null, so the same index refers to the same segment in all three lists.
     */
    private final List<String> trainNumbers = new ArrayList<>();
    private final List<String> carriageTypes = new ArrayList<>();
    private final List<String> serviceClasses = new ArrayList<>();
    private final Set<String> fopTypes = new HashSet<>();
    private final List<String> carriers = new ArrayList<>();
    private final Set<String> subagencyCodes = new HashSet<>();
    private final Set<String> profileGroups = new HashSet<>();
    /**
     * Protected so subclasses can read or adjust them, for example in afterInit.
     */
    protected String gdsName;
    protected RailwayMcoProduct product;
    private Date issueDate;
    private String validatorCode;
    private String salesPoint;
    private String pnr;
    /**
     * Counts every segment, including segments with no departure or arrival station.
     */
    private int segmentsAmount;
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
     * Sum of segment durations in minutes; a segment without a duration adds nothing.
     */
    private int travelDuration;
    private boolean translateSupplierFees;
    /**
     * Travellers are a list that keeps passenger order, while payers are a HashSet, so a payer
     * returned twice by the collector is stored once.
     */
    private final Collection<EntityReference<Person>> travellers = new ArrayList<>();
    private final Collection<EntityReference<Organization>> payers = new HashSet<>();
    /**
     * Until init installs a supplier, these holders fall back to an empty list, false and an empty
     * list respectively.
     */
    private final LazyValueHolder<List<EmployeeCategory>> employeeCategories = new LazyValueHolder<>(ArrayList::new);
    private final LazyValueHolder<Boolean> createdByClient = new LazyValueHolder<>(() -> false);
    private final LazyValueHolder<List<EntityReference<Organization>>> employers = new LazyValueHolder<>(ArrayList::new);
    private String clientCreditCardVendor;
    private String agencyCode;
    private String branchUid;
    private String reservationType;
    private EntityReference<Organization> supplier;
    private final List<CostCode> costCodes = new ArrayList<>();
    private RailwayMcoCategory railwayMcoCategory;


    /**
     * The proxy is stored only; nothing is read from the product until init is called.
     */
    public RailwayMcoProductPropertySet(RuleProxy<? extends RailwayProductPropertiesProvider, ?> ruleProxy) {
        this.ruleProxy = ruleProxy;
    }

    @Override
    public RailwayMcoProduct getProduct() {
        return product;
    }

    @Override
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

    @Override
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

    @Override
    public Set<String> getDepartureLocations() {
        return departureLocations;
    }

    @Override
    public Set<String> getArrivalLocations() {
        return arriveLocations;
    }

    @Override
    public List<String[]> getVisitedCities() {
        return visitedCities;
    }


    @Override
    public List<String> getTrainNumbers() {
        return trainNumbers;
    }

    @Override
    public List<String> getCarriageTypes() {
        return carriageTypes;
    }

    @Override
    public List<String> getServiceClasses() {
        return serviceClasses;
    }

    public Date getDepartureDate() {
        return departureDate;
    }

    public Date getArrivalDate() {
        return arrivalDate;
    }

    @Override
    public Date getDepartureDateLocal() {
        return departureDateLocal;
    }

    @Override
    public Date getArrivalDateLocal() {
        return arrivalDateLocal;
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

    @Override
    public Set<String> getPassengerTypes() {
        // MCO products supply no passenger types; an empty immutable set is returned whatever the
        // product holds.
        return Collections.emptySet();
    }

    @Override
    public Set<String> getPassengerTypeCategories() {
        return passengerTypeCategories;
    }

    @Override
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

    @Override
    public BigDecimal getPreviousSellTotalEquivalentFare() {
        return previousSellTotalEquivalentFare;
    }

    public void setPreviousSellTotalEquivalentFare(BigDecimal previousSellTotalEquivalentFare) {
        this.previousSellTotalEquivalentFare = previousSellTotalEquivalentFare;
    }

    @Override
    public List<String> getCarriers() {
        return carriers;
    }

    @Override
    public TransportationType getTransportationType() {
        return transportationType;
    }

    @Override
    public int getTravelDuration() {
        return travelDuration;
    }

    /**
     * Fills every property from the given product in one pass; the product is stored so
     * getTicketType and getProductStatus can read it later.
     */
    public void init(RailwayMcoProduct product) {
        RuleLogTracer tracer = ruleProxy.getTracer();
        tracer.traceEnteringMethod(RailwayProductPropertySet.class, "init()");
        try {
            agencyCode = CommonProductHelper.getAgencyCode(product);
            supplier = RailwayProductHelper.getSupplier(product);
            this.product = product;
            this.railwayMcoCategory = product.getMcoCategory();
            // A missing reservation or reservation type leaves reservationType null rather than
            // failing.
            if (product.getReservation() != null && product.getReservation().getType() != null) {
                this.reservationType = product.getReservation().getType().name();
            }
            agent = product.getCashier();
            // bookingAgent and client stay null when the reservation, or for the client the
            // booking file, is absent.
            bookingAgent = product.getReservation() != null ? product.getReservation().getBookingAgent() : null;
            if (product.getReservation() != null && product.getReservation().getBookingFile() != null) {
                client = product.getReservation().getBookingFile().getCustomerProfile();
            }
            CommonProductHelper.addSubagencyCodes(subagencyCodes, RailwayMcoProductHelper.getSubagency(product));
            this.agencyCode = CommonProductHelper.getAgencyCode(product);
            // Profile groups come from both the cashier and the customer profile, so the set can
            // mix agent and client groups.
            CommonProductHelper.addProfileGroups(profileGroups, agent);
            if (product.getReservation() != null && product.getReservation().getBookingFile() != null) {
                CommonProductHelper.addProfileGroups(profileGroups, product.getReservation().getBookingFile().getCustomerProfile());
            }
            // Cleared first so the set holds only the current product's owner code and names.
            blankOwners.clear();
            blankOwners.addAll(RailwayMcoRulesHelper.getBlankOwnerValues(product.getBlankOwnerRef()));
            issueDate = product.getIssueDate();
            // getString trims and maps blank to null, e.g. " 7A " gives "7A" and "   " gives null.
            validatorCode = getString(product.getValidatorCode());
            EntityReference<SalesPoint> salesPointReference = product.getSalesPoint();
            if (salesPointReference != null) {
                salesPoint = product.getSalesPoint().getUid();
            }
            // The displayed record locator is used, normalised the same way, and is null when
            // there is no reservation.
            pnr = getString(product.getReservation() != null ? CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(product.getReservation()) : null);
            segmentsAmount = product.getSegments().size();
            // Segment-derived collections and the duration are reset before the loop, because the
            // loop only adds to them.
            departureLocations.clear();
            arriveLocations.clear();
            visitedCities.clear();
            trainNumbers.clear();
            carriageTypes.clear();
            serviceClasses.clear();
            carriers.clear();
            travelDuration = 0;

            for (RailwaySegment segment : product.getSegments()) {
                // One set is reused for both stations of a segment and cleared before each;
                // toArray copies its content, so later clears do not alter arrays already stored
                // in visitedCities.
                Set<String> geoCodes = new HashSet<>();

                DictionaryReference<RailwayStation> departureStation = segment.getDepartureStation();
                if (departureStation != null) {
                    geoCodes.clear();
                    geoCodes.add(departureStation.getCode());
                    // Related codes are looked up starting from the station code. Because the
                    // target is a set, a related code equal to the station code is not stored
                    // twice.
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

                // Blank train numbers and null enums are stored as null rather than skipped, which
                // keeps the three lists aligned with the segments.
                trainNumbers.add(getString(segment.getTrainNumber()));
                carriageTypes.add(getEnumName(segment.getCarriageType()));
                serviceClasses.add(getEnumName(segment.getServiceClass()));

                if (segment.getCarrier() != null) {
                    String carrierCode = segment.getCarrier().getCode();
                    // contains keeps carriers distinct in first-seen order, e.g. segments by A, B,
                    // A give [A, B].
                    if (!carriers.contains(carrierCode)) {
                        carriers.add(carrierCode);
                    }
                }

                // Keeps the earliest departure over all segments: departures at 10:00 then 08:00
                // leave 08:00. Segments with no date are ignored.
                Date dd = getSegmentDepartureDate(segment);
                if (dd != null && (departureDate == null || departureDate.after(dd))) {
                    departureDate = dd;
                }

                // Keeps the latest arrival: arrivals at 14:00 then 18:30 leave 18:30.
                Date ad = getSegmentArrivalDate(segment);
                if (ad != null && (arrivalDate == null || arrivalDate.before(ad))) {
                    arrivalDate = ad;
                }

                // The same earliest and latest rules are applied to the local-time dates, through
                // the overridable segment accessors.
                Date ddl = getSegmentDepartureDateLocal(segment);
                if (ddl != null && (departureDateLocal == null || departureDateLocal.after(ddl))) {
                    departureDateLocal = ddl;
                }

                Date adl = getSegmentArrivalDateLocal(segment);
                if (adl != null && (arrivalDateLocal == null || arrivalDateLocal.before(adl))) {
                    arrivalDateLocal = adl;
                }

                Integer durationInMinutes = segment.getDurationInMinutes();
                // Null durations count as zero, e.g. 120, null and 45 minutes give 165.
                travelDuration += durationInMinutes != null ? durationInMinutes : 0;
            }
            fopTypes.clear();
            // Only client forms of payment feed fopTypes; entries without a type are skipped, and
            // the set stores each payment type name once.
            for (GeneralProductFop fop : RailwayMcoProductHelper.getClientFops(product)) {
                PaymentType paymentType = fop.getType();
                if (paymentType != null)
                    fopTypes.add(getEnumName(paymentType));
            }

            for (GeneralProductFop fop : RailwayMcoProductHelper.getVendorFops(product)) {
                // The status comes from the first vendor form of payment of type CREDIT, INTERLINE
                // or MTD. Later matches are ignored, and if none matches, passengerStatus is left
                // as it was.
                if (fop.getType() == PaymentType.CREDIT || fop.getType() == PaymentType.INTERLINE || fop.getType() == PaymentType.MTD) {
                    passengerStatus = getEnumName(fop.getPassengerStatus());
                    break;
                }
            }

            // The rules GDS name is stored as the enum name, or null when there is no reservation
            // or no name.
            gdsName = getEnumName(product.getReservation() != null
                    ? CommonReservationGdsNameInfoHelper.getRulesGdsName(product.getReservation()) : null);
            eticket = product.isEticket();
            totalEquivalentFare = product.getEquivalentFare();
            transportationType = RailwayMcoProductHelper.getTransportationType(product);
            // The previous sell fare is filled only for refunds that have a previous product;
            // otherwise it keeps its current value.
            if (product.getStatus() == ProductStatus.REFUND) {
                RailwayMcoProduct previousProduct = product.getPreviousProduct();
                if (previousProduct != null) {
                    previousSellTotalEquivalentFare = previousProduct.getEquivalentFare();
                }
            }
            payers.addAll(PayersCollector.collect(product));
            product.getPassengers().stream().map(Traveller::getPassenger).filter(Objects::nonNull).forEach(travellers::add);
            // These suppliers capture the product and run on the first get of each holder, so the
            // lookups cost nothing unless a rule asks for them.
            employeeCategories.setSupplier(() -> GeneralProductHelper.getEmployeeCategories(product));
            createdByClient.setSupplier(() -> BookingHelper.isCreatedByClient(product.getReservation()));
            clientCreditCardVendor = ProductPropertiesHelper.getClientCreditCardVendor(product);
            // A missing branch yields a null branchUid instead of an exception.
            branchUid = Optional.ofNullable(product.getBranch()).map(EntityReference::getUid).orElse(null);
            employers.setSupplier(() -> BookingHelper.getEmployersOfBookingAgent(product.getReservation()));
            costCodes.addAll(StatisticsHelper.getProductCostCodes(product, null));
            // Called last, inside the try, so subclass work sees every field filled and its
            // exceptions are traced like the others.
            afterInit(product);
        } catch (Exception e) {
            tracer.traceError("unable to initialize railway property set", e);
            // The exception is rethrown after tracing, so the caller still sees the failure.
            throw e;
        } finally {
            // The finally block traces the object even after a failure, so the log shows whatever
            // was filled before the exception.
            tracer.traceObject(MiscUtil.getSimpleClassName(getClass()), this);
            tracer.traceExitingMethod(RailwayProductPropertySet.class, "init()");
        }
    }

    /**
     * Overridable so subclasses can take segment dates from another source; init calls these four
     * accessors once per segment.
     */
    protected Date getSegmentArrivalDate(RailwaySegment segment) {
        return segment.getArriveDate();
    }

    protected Date getSegmentDepartureDate(RailwaySegment segment) {
        return segment.getDepartureDate();
    }

    protected Date getSegmentDepartureDateLocal(RailwaySegment segment) {
        return segment.getLocalDepartureDate();
    }

    protected Date getSegmentArrivalDateLocal(RailwaySegment segment) {
        return segment.getLocalArriveDate();
    }

    /**
     * Empty hook, run at the end of a successful init with the same product.
     */
    protected void afterInit(RailwayMcoProduct product) {
    }

    public Collection<EntityReference<Person>> getTravellers() {
        return travellers;
    }

    @Override
    public Set<String> getSubagencyCodes() {
        return subagencyCodes;
    }

    /**
     * @return profile groups of reservation (agent and client)
     */
    @Override
    public Set<String> getProfileGroups() {
        return profileGroups;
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

    @Override
    public Collection<EntityReference<Organization>> getPayers() {
        return payers;
    }

    @Override
    public boolean isTranslateSupplierFees() {
        return translateSupplierFees;
    }

    public void setTranslateSupplierFees(boolean value) {
        this.translateSupplierFees = value;
    }

    /**
     * @return List of product cost codes
     */
    @Override
    public List<CostCode> getCostCodes() {
        return costCodes;
    }

    @Override
    public TicketType getTicketType() {
        // Reads the stored product directly, so it throws a NullPointerException if called before
        // init.
        return product.getTicketType();
    }

    /**
     * Null-safe enum name: null gives null, otherwise the constant's declared name.
     */
    private static <E extends Enum<?>> String getEnumName(E value) {
        if (value == null) {
            return null;
        }
        return value.name();
    }

    private static String getString(String value) {
        // Blank values, as judged by TextUtil, become null, so rules see null rather than empty or
        // whitespace strings.
        return TextUtil.isBlank(value) ? null : value.trim();
    }

    @Override
    public ProductStatus getProductStatus() {
        return product.getStatus();
    }

    @Override
    public List<EmployeeCategory> getEmployeeCategories() {
        // The first call runs the supplier set in init, or the empty-list default if init has not
        // run.
        return employeeCategories.get();
    }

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

    public RailwayMcoCategory getRailwayMcoCategory() {
        return railwayMcoCategory;
    }
}
