/*
 * Gathers the attributes of one hotel booking that rule evaluation reads, and serves them through
 * the many provider interfaces it implements. The caller builds it around a rule proxy and then
 * calls init with a HotelProduct. init copies or derives most values once, from the product, its
 * rooms, travellers, reservation and booking file, and from a HotelPropertySetContext built
 * beforehand. A few getters instead read the product on each call, so init must run before them.
 * The created-by-client flag and the booking agent's employers are resolved through suppliers that
 * init installs.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalService;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.rules.standard.ClientCreditCardVendorProvider;
import com.evtavan.xtrip.common.model.rules.standard.EmployeeCategoriesProvider;
import com.evtavan.xtrip.common.model.rules.standard.HotelPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.PayersPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.ProductPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.ProductStatusPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.ReservationPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.SalesContextPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.SubagentPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.TicketTypePropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.TravelSubjectPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.TravellersPropertyProvider;
import com.evtavan.xtrip.common.model.rules.standard.UDIDsPropertyProvider;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.LazyValueHolder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.handlers.rules.hotel.HotelRulesHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public class HotelPropertySet
        implements HotelPropertiesProvider, SalesContextPropertiesProvider, PayersPropertiesProvider, ProductPropertiesProvider, UDIDsPropertyProvider,
        TravellersPropertyProvider, TicketTypePropertiesProvider, ProductStatusPropertiesProvider, EmployeeCategoriesProvider, ClientCreditCardVendorProvider,
        ReservationPropertiesProvider, SubagentPropertiesProvider, TravelSubjectPropertiesProvider {
    /**
     * Supplies the tracer that init uses to record its entry, the filled object and its exit.
     */
    private final RuleProxy<? extends HotelPropertySet, ?> proxy;
    private final List<GeneralProductCommission> commissions = new ArrayList<>();
    /**
     * Copied from the context during init rather than computed here; the same holds for payers,
     * subagency codes and profile groups.
     */
    private final Set<String> locationCodes = new HashSet<>();
    private final Set<String> roomNames = new HashSet<>();
    private final Set<String> roomTypes = new HashSet<>();
    private final Set<String> passengerTypes = new HashSet<>();
    private final Set<String> passengerTypeCategories = new HashSet<>();
    private final Set<String> additionalServiceTypes = new HashSet<>();
    private final Set<String> bookingContent = new HashSet<>();
    private final Set<String> subagencyCodes = new HashSet<>();
    private final Set<String> profileGroups = new HashSet<>();
    private final Collection<EntityReference<Organization>> payers = new HashSet<>();
    private Integer stars;
    private BigDecimal equivalentFare;
    private String providerName;
    private String subProviderCode;
    private String hotelName;
    private String hotelPropertyId;
    private String seller;
    /**
     * Size of the room list, so null entries count even though the room loop skips them.
     */
    private int roomsCount;
    private Date checkInDate;
    private Date bookingDate;
    /**
     * Nights for the last room that has both dates; stays 0 when no room does.
     */
    private int stayDuration;
    private String hotelChainCode;
    private String clientTariffCode;
    private String salesPointUid;
    private String countryCode;
    private String cityCode;
    private int personsCount;
    protected HotelProduct product;
    private EntityReference<Person> agent;
    private EntityReference<Person> bookingAgent;
    private EntityReference<Organization> client;
    private EntityReference<Organization> subagency;
    private String supplierUid;
    private Boolean vat;
    /**
     * First non-null equivalent VAT rate among the rooms, or -1.0 when no room has one; null only
     * before init.
     */
    private Double vatRate;
    private final List<EntityReference<Person>> travellers = new ArrayList<>();
    private final List<EmployeeCategory> employeeCategories = new ArrayList<>();
    /**
     * The default suppliers give FALSE and an empty list; init replaces them with suppliers that
     * read the product's reservation.
     */
    private final LazyValueHolder<Boolean> createdByClient;
    private final LazyValueHolder<List<EntityReference<Organization>>> employers;
    private String clientCreditCardVendor;
    private String agencyCode;
    private String reservationType;
    /**
     * Set either by init with an account or by setGdsAccount at the end of init(product);
     * whichever runs last wins.
     */
    private EntityReference<? extends BaseGdsAccount> gdsAccount;
    private Money travelSubjectTotalPrice;
    private TravelSubject travelSubject;

    /**
     * Only the proxy is stored here; every booking value stays empty, null or zero until an init
     * call.
     */
    public HotelPropertySet(RuleProxy<? extends HotelPropertySet, ?> aProxy) {
        this.createdByClient = new LazyValueHolder<>(() -> Boolean.FALSE);
        this.employers = new LazyValueHolder<>(ArrayList::new);
        this.proxy = aProxy;
    }

    /**
     * Calling this after init(product) replaces the account taken from the reservation. Calling it
     * before has no lasting effect, because init(product) reassigns the field at its end.
     */
    public void init(EntityReference<? extends BaseGdsAccount> gdsAccount) {
        this.gdsAccount = gdsAccount;
    }

    /**
     * Builds the context from the product through the hotel rules handler, then delegates to the
     * two-argument init.
     */
    public void init(HotelProduct product) {
        init(product, HotelRulesHelper.getHotelRulesHandler().createPropertySetContext(product));
    }

    /**
     * The try/finally makes the tracer log this object and the exit even when a step throws, which
     * leaves the set partly filled.
     */
    public void init(HotelProduct product, HotelPropertySetContext context) {
        proxy.getTracer().traceEnteringMethod(getClass(), "init");
        try {
            this.product = product;
            agencyCode = context.getAgencyCode();
            agent = product.getCashier();
            // The booking agent, and later the booking date, come from the reservation and stay
            // null when the product has none.
            bookingAgent = Optional.ofNullable(product.getReservation()).map(Reservation::getBookingAgent).orElse(null);
            // The client is assigned only when both a reservation and a booking file exist;
            // otherwise it keeps its earlier value, which is null on a fresh set.
            if ((product.getReservation() != null) && (product.getReservation().getBookingFile() != null)) {
                client = product.getReservation().getBookingFile().getCustomerProfile();
            }
            subagency = context.getSubagency();
            subagencyCodes.addAll(context.getSubagencyCodes());
            profileGroups.addAll(context.getProfileGroups());
            stars = product.getHotelStars();
            equivalentFare = HotelProductHelper.getEquivalentFare(product);
            // Clearing first makes the list hold only the commissions read for this product.
            commissions.clear();
            commissions.addAll(HotelProductHelper.getUnmodifiableCommissions(product, null));
            providerName = (product.getProvider() == null) ? null : product.getProvider().name();
            subProviderCode = (product.getSubProvider() == null) ? null : product.getSubProvider().getCode();
            if (product.getHotelCountry() != null) {
                countryCode = product.getHotelCountry().getCode();
            }
            if (product.getHotelLocation() != null) {
                cityCode = product.getHotelLocation().getCode();
            }
            locationCodes.addAll(context.getLocationCodes());
            hotelName = product.getHotelName();
            hotelPropertyId = product.getHotelPropertyId();
            seller = product.getSeller();
            // Counts every list entry, including the null rooms that the loop below skips: two
            // rooms plus one null entry give 3.
            roomsCount = product.getRooms().size();
            for (Room room : product.getRooms()) {
                if (room == null) {
                    continue;
                }
                // Names are stored lower-cased, so "Deluxe" and "DELUXE" collapse to one entry.
                if (TextUtil.nonBlank(room.getRoomName())) {
                    roomNames.add(room.getRoomName().toLowerCase());
                }
                // Keeps the first non-null check-in date in room order; a room without one leaves
                // the field null, so the next room can fill it.
                if (checkInDate == null) {
                    checkInDate = room.getCheckInDate();
                }
                // Each room with both dates overwrites the value, so the last such room decides:
                // rooms of 2 and then 4 nights give 4.
                if ((room.getCheckOutDate() != null) && (room.getCheckInDate() != null)) {
                    stayDuration = HotelProductHelper.calculateNights(room.getCheckInDate(), room.getCheckOutDate());
                }
                // Adds every code the dictionary returns for the room's size value, not only the
                // raw value itself.
                if (!TextUtil.isBlank(room.getRoomSize())) {
                    roomTypes.addAll(DictHelper.findAllRoomSizeCodesByAnyCode(room.getRoomSize()));
                }
            }
            hotelChainCode = product.getHotelChainCode();
            clientTariffCode = product.getClientTariffCode();
            for (AdditionalService additionalService : product.getAdditionalServices()) {
                if (additionalService.getType() != null) {
                    additionalServiceTypes.add(additionalService.getType().name());
                }
            }
            // Cleared before the loop so the categories come from this product's passenger types
            // only; null references and null types are skipped.
            passengerTypeCategories.clear();
            for (PassengerTypeReference ptr : product.getTravellersPassengerTypes()) {
                if ((ptr == null) || (ptr.getPassengerType() == null)) {
                    continue;
                }
                passengerTypes.add(ptr.getPassengerType().getCode());
                passengerTypeCategories.addAll(RulesHelper.getPassengerTypeCategoryCodes(ptr.getPassengerType()));
            }
            // The travel subject is found through the product's own handler. The total price goes
            // through the setter, so callers can replace it later.
            travelSubject = ProductHandler.of(product).findTravelSubject(product);
            setTravelSubjectTotalPrice(BookingHelper.getTravelSubjectTotalPrice(product));
            // Records the product type name of every product in every reservation of the booking
            // file, this product included, so rules can test what else the booking holds. A
            // product whose handler returns no type adds nothing.
            if ((product.getReservation() != null) && (product.getReservation().getBookingFile() != null)) {
                for (Reservation reservation : product.getReservation().getBookingFile().getReservations()) {
                    for (BaseProduct bp : reservation.getProducts()) {
                        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(bp.getClass());
                        ProductType pt = handler.getProductType(bp);
                        if (pt != null) {
                            bookingContent.add(pt.name());
                        }
                    }
                }
            }
            salesPointUid = product.getSalesPoint() != null ? product.getSalesPoint().getUid() : null;
            EntityReference<Organization> supplier = HotelProductHelper.getSupplier(product);
            supplierUid = supplier != null ? supplier.getUid() : null;
            // Counts all travellers, while the list below keeps only those with a passenger: three
            // travellers, one of them without a passenger, give a count of 3 and a list of 2.
            personsCount = product.getTravellers().size();
            bookingDate = Optional.ofNullable(product.getReservation()).map(Reservation::getResDate).orElse(null);
            payers.addAll(context.getPayers());

            product.getTravellers().stream()
                    .map(Traveller::getPassenger)
                    .filter(Objects::nonNull)
                    .forEach(travellers::add);
            employeeCategories.addAll(context.getEmployeeCategories());
            // These suppliers run on demand through the holders, not during init.
            createdByClient.setSupplier(() -> BookingHelper.isCreatedByClient(product.getReservation()));
            employers.setSupplier(() -> BookingHelper.getEmployersOfBookingAgent(product.getReservation()));
            // Only the first non-null room decides. Its explicit VAT flag wins if set; otherwise
            // the result is true when its equivalent VAT price is present and non-zero. A price of
            // 0.00 gives false, 12.50 gives true, and a missing price gives false. With no
            // non-null rooms the result is null.
            vat = product.getRooms().stream()
                    .filter(Objects::nonNull)
                    .map(r -> r.getVat() != null ? r.getVat() : (r.getEquivalentVatPrice() != null && BigDecimal.ZERO.compareTo(r.getEquivalentVatPrice()) != 0))
                    .findFirst().orElse(null);
            // Unlike the VAT flag, this scans past rooms without a rate to the first one that has
            // it; -1.0 marks that none did.
            vatRate = product.getRooms().stream()
                    .filter(Objects::nonNull)
                    .map(Room::getEquivVatRate)
                    .filter(Objects::nonNull)
                    .findFirst().orElse(-1.0);
            clientCreditCardVendor = context.getClientCreditCardVendor();
            reservationType = RulesHelper.getEnumName(product.getReservation() != null ? product.getReservation().getType() : null);
            // Runs last and overwrites any account given earlier, setting null when the product
            // has no reservation.
            setGdsAccount();
        } finally {
            // Runs in finally, so the traced snapshot shows whatever was filled before any
            // failure.
            proxy.getTracer().traceObject(MiscUtil.getSimpleClassName(getClass()), this);
            proxy.getTracer().traceExitingMethod(getClass(), "init()");
        }
    }

    /**
     * Reads the online account from the reservation's GDS name info, and leaves null when there is
     * no reservation.
     */
    private void setGdsAccount() {
        gdsAccount = Optional.ofNullable(product.getReservation())
                .map(reservation -> reservation.getGdsNameInfo().getOnlineGdsAccount())
                .orElse(null);
    }

    @Override
    public Integer getHotelStars() {
        return stars;
    }

    @Override
    public HotelType getHotelType() {
        // Reads the product on each call instead of a stored copy, so it needs init(product) to
        // have run and reflects later changes to the product; ticket type and status work the same
        // way.
        return product.getHotelType();
    }

    @Override
    public List<GeneralProductCommission> getCommissions() {
        return commissions;
    }

    @Override
    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    @Override
    public String getProviderName() {
        return providerName;
    }

    @Override
    public String getSubProviderCode() {
        return subProviderCode;
    }

    /**
     * Primitive form of the equivalent fare; returns 0.0 when the fare is null.
     */
    @Override
    public double getFare() {
        return (equivalentFare == null) ? 0.0 : equivalentFare.doubleValue();
    }

    /**
     * The returned collections here and in the other getters are the live fields, so a caller that
     * changes them changes this set.
     */
    @Override
    public Set<String> getLocationCodes() {
        return locationCodes;
    }

    @Override
    public String getHotelName() {
        return hotelName;
    }

    @Override
    public String getHotelPropertyId() {
        return hotelPropertyId;
    }

    @Override
    public int getRoomsCount() {
        return roomsCount;
    }

    @Override
    public Set<String> getRoomNames() {
        return roomNames;
    }

    @Override
    public Date getCheckInDate() {
        return checkInDate;
    }

    @Override
    public Date getBookingDate() {
        return bookingDate;
    }

    @Override
    public int getStayDuration() {
        return stayDuration;
    }

    @Override
    public String getHotelChainCode() {
        return hotelChainCode;
    }

    @Override
    public String getClientTariffCode() {
        return clientTariffCode;
    }

    @Override
    public Set<String> getAdditionalServiceTypes() {
        return additionalServiceTypes;
    }

    @Override
    public Set<String> getBookingContent() {
        return bookingContent;
    }

    @Override
    public String getSalesPointUid() {
        return salesPointUid;
    }

    public String getSupplierUid() {
        return supplierUid;
    }

    /**
     * Replaces the supplier UID that init derived from HotelProductHelper.
     */
    public void setSupplierUid(String supplierUid) {
        this.supplierUid = supplierUid;
    }

    @Override
    public int getPersonsCount() {
        return personsCount;
    }

    public Set<String> getPassengerTypes() {
        return passengerTypes;
    }

    public Set<String> getPassengerTypeCategories() {
        return passengerTypeCategories;
    }

    public Set<String> getRoomTypes() {
        return roomTypes;
    }

    public HotelProduct getProduct() {
        return product;
    }

    public Set<String> getSubagencyCodes() {
        return subagencyCodes;
    }

    public Set<String> getProfileGroups() {
        return profileGroups;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    @Override
    public EntityReference<Person> getBookingAgent() {
        return bookingAgent;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public Boolean getVat() {
        return vat;
    }

    public Double getVatRate() {
        return vatRate;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * Computed from the product on each call through ProductPropertiesHelper.
     */
    public boolean isForcedRefund() {
        return ProductPropertiesHelper.isForcedRefund(product);
    }

    @Override
    public Collection<EntityReference<Organization>> getPayers() {
        return payers;
    }

    /**
     * Collects the cost codes from the product's statistical data again on every call.
     */
    @Override
    public List<CostCode> getCostCodes() {
        return StatisticsHelper.getAllCostCodes(product.getStatisticalData());
    }

    @Override
    public Collection<EntityReference<Person>> getTravellers() {
        return travellers;
    }

    @Override
    public TicketType getTicketType() {
        return product.getTicketType();
    }

    @Override
    public ProductStatus getProductStatus() {
        return product.getStatus();
    }

    @Override
    public List<EmployeeCategory> getEmployeeCategories() {
        return employeeCategories;
    }

    @Override
    public String getClientCreditCardVendor() {
        return clientCreditCardVendor;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    /**
     * Evaluates through the lazy holder; before init it yields FALSE.
     */
    @Override
    public boolean isCreatedByClient() {
        return createdByClient.get();
    }

    /**
     * Evaluates through the lazy holder; before init it yields an empty list.
     */
    @Override
    public List<EntityReference<Organization>> getEmployersOfBookingAgent() {
        return employers.get();
    }

    @Override
    public String getReservationType() {
        return reservationType;
    }

    public EntityReference<? extends BaseGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public String getSeller() {
        return seller;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    @Override
    public void setSubagency(EntityReference<Organization> subagency) {
        this.subagency = subagency;
    }

    @Override
    public Money getTravelSubjectTotalPrice() {
        return travelSubjectTotalPrice;
    }

    /**
     * Also called by init with the BookingHelper total; a later call replaces that value.
     */
    @Override
    public void setTravelSubjectTotalPrice(Money msTotalPrice) {
        this.travelSubjectTotalPrice = msTotalPrice;
    }

    @Override
    public TravelSubject getTravelSubject() {
        return travelSubject;
    }
}
