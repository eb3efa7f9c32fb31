/*
 * Holds the values that rules test on an air ticket or flight: route and location codes, carriers,
 * per-segment lists, booking and pricing data, and the related people and organizations.
 * Collection fields are final and have no setters, so the code that fills them adds to the live
 * objects returned by the getters; single values have ordinary setters. Two derived values, hours
 * between sale and departure and hours before departure, are computed on each read through
 * replaceable suppliers. By default those suppliers call the calculate methods, which read the
 * first segment's departure Date as server time and place that wall-clock time in the departure
 * point's zone. Protected helpers resolve references to organizations, profiles and airlines to
 * add subagency codes, profile groups and a per-airline domestic flag.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.ProfileGroupReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Metadata;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.LazyValueHolder;
import com.evtavan.xtrip.common.util.TextUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Общие свойства авиа-объектов правил (билетов и перелётов). Время вылета хранится как время
 * сервера; часы до вылета считаются по часовому поясу пункта вылета
 */
public class BaseAirPropertySet implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Set<String> airlines = new LinkedHashSet<>();

	private final Set<String> carriers = new LinkedHashSet<>();

	/**
	 * Each element is a whole array of codes, so the list keeps grouping and order that a flat set
	 * would lose.
	 */
	private final List<String[]> interlineCarriers = new ArrayList<>();

	private final List<String[]> allValidatingCarriersCodes = new ArrayList<>();

	/**
	 * Free-form extra values, read by name through getCustomParameter; insertion order is kept.
	 */
	private final Map<String, Object> customParameters = new LinkedHashMap<>();

	private boolean interline;

	private int numOfSegments;

	private int numOfInterlineSegments;

	private String targetType;

	private boolean hasLuggage;

	private boolean oneWayTicket;

	private String productCategory;

	private String mcoCategory;

	private Date issueDate;

	/**
	 * This is the value the hour calculations read, not departureDate. It is taken as server
	 * wall-clock time; null makes both calculations return -1.
	 */
	private Date firstSegmentDepartureDate;

	/**
	 * If set and the resolved location has a time zone id, departure time is placed in that zone;
	 * otherwise the server zone is used.
	 */
	private DictionaryReference<GeoLocation> firstSegmentDepartureLocation;

	/**
	 * Коды пункта вылета маршрута (аэропорт, город, регионы, страна)
	 */
	private final Set<String> departureLocations = new LinkedHashSet<>();

	/**
	 * Коды пункта разворота маршрута
	 */
	private final Set<String> arrivalLocations = new LinkedHashSet<>();

	/**
	 * Коды всех пунктов маршрута
	 */
	private final Set<String> allLocations = new LinkedHashSet<>();

	/**
	 * Коды страны перевозчика-валидатора
	 */
	private final Set<String> primaryCarrierCountry = new LinkedHashSet<>();

	/**
	 * Коды авиакомпании владельца бланка
	 */
	private final Set<String> blankOwners = new LinkedHashSet<>();

	private final Set<String> openJawStart = new LinkedHashSet<>();

	private final Set<String> openJawEnd = new LinkedHashSet<>();

	/**
	 * Коды пунктов наземных участков (открытой челюсти)
	 */
	private final Set<String> openJawLoc = new LinkedHashSet<>();

	private final Set<String> operatingAirlines = new LinkedHashSet<>();

	private final Set<String> codeShareAirlines = new LinkedHashSet<>();

	private final Set<String> firstSegmentAirline = new LinkedHashSet<>();

	private final Set<String> aircraftsCodes = new LinkedHashSet<>();

	private final Set<String> lastRoutePointCodes = new LinkedHashSet<>();

	private final Set<String> salesPointCountryCodes = new LinkedHashSet<>();

	private final Set<String> agencyCountryCodes = new LinkedHashSet<>();

	private final Set<String> passengerTypeCategories = new LinkedHashSet<>();

	private final Set<String> paymentTypes = new LinkedHashSet<>();

	private final Set<String> clientPaymentTypes = new LinkedHashSet<>();

	private final Set<String> tCHPaymentTypes = new LinkedHashSet<>();

	private final Set<String> subagencyCodes = new LinkedHashSet<>();

	private final Set<String> profileGroups = new LinkedHashSet<>();

	/**
	 * Списки по сегментам (fareBasises ... connectedFlights) идут в порядке сегментов, наземный участок даёт в каждом пустой элемент
	 */
	private final List<String> fareBasises = new ArrayList<>();

	private final List<String> flightNumbers = new ArrayList<>();

	private final List<String> serviceClasses = new ArrayList<>();

	private final List<String> bookingClasses = new ArrayList<>();

	private final List<Date> departureDates = new ArrayList<>();

	private final List<Boolean> surfaceSegments = new ArrayList<>();

	private final List<Boolean> domesticFlightsAC = new ArrayList<>();

	private final List<Boolean> connectedFlights = new ArrayList<>();

	/**
	 * Each element is an array of codes for one segment, in segment order like the lists above.
	 */
	private final List<String[]> segmentAirlines = new ArrayList<>();

	private final List<String[]> segmentOperatingAirlines = new ArrayList<>();

	private final List<String[]> visitedCities = new ArrayList<>();

	/**
	 * Коды каждого пункта маршрута по порядку
	 */
	private final List<String[]> visitedGeolocations = new ArrayList<>();

	/**
	 * Коды пунктов вылета и прилёта каждого сегмента
	 */
	private final List<List<String[]>> flightSegments = new ArrayList<>();

	private String carrierNumber;

	private String transportationType;

	private String tariffType;

	private String gdsName;

	private String pcc;

	private String passengerType;

	private String reservationType;

	private String salesPointUid;

	private String agencyCode;

	private String contractCode;

	private String accountCode;

	private String tourCode;

	private String priceCurrency;

	private String gdsCurrency;

	/**
	 * Not read by the hour calculations, which use firstSegmentDepartureDate only.
	 */
	private Date departureDate;

	private Date arrivalDate;

	/**
	 * Not read by getCurrentDateTime, which always asks the clock in the server zone.
	 */
	private Date currentDate;

	private boolean hasTransferTariffs;

	private boolean transatlanticFlight;

	private boolean hasCodeSharing;

	private boolean hasOpenJaw;

	private boolean eticket;

	private boolean latinRegistration;

	private int travelDuration;

	/**
	 * Boxed, so null can stand apart from zero.
	 */
	private Integer numOfSegmentTariffs;

	private double fare;

	private BigDecimal price;

	private Money baseFare;

	private L10nString brandName;

	private EntityReference<Person> agent;

	private EntityReference<Person> bookingAgent;

	private EntityReference<Organization> client;

	private EntityReference<Organization> supplier;

	private Double vendorCommissionRate;

	private Double vendorCommissionValue;

	private BigDecimal bspCommissionEquivalentValue;

	/**
	 * Its default computation yields false. Being transient, it is not written when the object is
	 * serialized.
	 */
	private final transient LazyValueHolder<Boolean> createdByClientHolder = new LazyValueHolder<>(() -> false);

	/**
	 * Default source for getHoursBetweenSellAndDeparture. It is transient and non-final, so it can
	 * be replaced through its setter and is not serialized.
	 */
	private transient Supplier<Integer> hoursBeforeSellAndDepartureSupplier = this::calculateHourseBeforeSellAndDepature;

	/**
	 * Default source for getHoursBeforeDeparture, replaceable through its setter; transient like
	 * the field above.
	 */
	private transient Supplier<Integer> hoursBeforeDepartureSupplier = this::calculateHoursBeforeDeparture;

	/**
	 * Returns the live set, not a copy. Since the collection fields have no setters, callers fill
	 * them in place, and this holds for every collection getter here.
	 */
	public Set<String> getAirlines() {
		return airlines;
	}

	public Set<String> getCarriers() {
		return carriers;
	}

	public List<String[]> getInterlineCarriers() {
		return interlineCarriers;
	}

	public List<String[]> getAllValidatingCarriersCodes() {
		return allValidatingCarriersCodes;
	}

	public Map<String, Object> getCustomParameters() {
		return customParameters;
	}

	public boolean isInterline() {
		return interline;
	}

	public void setInterline(boolean interline) {
		this.interline = interline;
	}

	public int getNumOfSegments() {
		return numOfSegments;
	}

	public void setNumOfSegments(int numOfSegments) {
		this.numOfSegments = numOfSegments;
	}

	public int getNumOfInterlineSegments() {
		return numOfInterlineSegments;
	}

	public void setNumOfInterlineSegments(int numOfInterlineSegments) {
		this.numOfInterlineSegments = numOfInterlineSegments;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public boolean isHasLuggage() {
		return hasLuggage;
	}

	public void setHasLuggage(boolean hasLuggage) {
		this.hasLuggage = hasLuggage;
	}

	public boolean isOneWayTicket() {
		return oneWayTicket;
	}

	public void setOneWayTicket(boolean oneWayTicket) {
		this.oneWayTicket = oneWayTicket;
	}

	public String getProductCategory() {
		return productCategory;
	}

	public void setProductCategory(String productCategory) {
		this.productCategory = productCategory;
	}

	public String getMcoCategory() {
		return mcoCategory;
	}

	public void setMcoCategory(String mcoCategory) {
		this.mcoCategory = mcoCategory;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	public Date getFirstSegmentDepartureDate() {
		return firstSegmentDepartureDate;
	}

	public void setFirstSegmentDepartureDate(Date firstSegmentDepartureDate) {
		this.firstSegmentDepartureDate = firstSegmentDepartureDate;
	}

	public DictionaryReference<GeoLocation> getFirstSegmentDepartureLocation() {
		return firstSegmentDepartureLocation;
	}

	public void setFirstSegmentDepartureLocation(DictionaryReference<GeoLocation> firstSegmentDepartureLocation) {
		this.firstSegmentDepartureLocation = firstSegmentDepartureLocation;
	}

	public Set<String> getDepartureLocations() {
		return departureLocations;
	}

	public Set<String> getArrivalLocations() {
		return arrivalLocations;
	}

	public Set<String> getAllLocations() {
		return allLocations;
	}

	public Set<String> getPrimaryCarrierCountry() {
		return primaryCarrierCountry;
	}

	public Set<String> getBlankOwners() {
		return blankOwners;
	}

	public Set<String> getOpenJawStart() {
		return openJawStart;
	}

	public Set<String> getOpenJawEnd() {
		return openJawEnd;
	}

	public Set<String> getOpenJawLoc() {
		return openJawLoc;
	}

	public Set<String> getOperatingAirlines() {
		return operatingAirlines;
	}

	public Set<String> getCodeShareAirlines() {
		return codeShareAirlines;
	}

	public Set<String> getFirstSegmentAirline() {
		return firstSegmentAirline;
	}

	public Set<String> getAircraftsCodes() {
		return aircraftsCodes;
	}

	public Set<String> getLastRoutePointCodes() {
		return lastRoutePointCodes;
	}

	public Set<String> getSalesPointCountryCodes() {
		return salesPointCountryCodes;
	}

	public Set<String> getAgencyCountryCodes() {
		return agencyCountryCodes;
	}

	public Set<String> getPassengerTypeCategories() {
		return passengerTypeCategories;
	}

	public Set<String> getPaymentTypes() {
		return paymentTypes;
	}

	public Set<String> getClientPaymentTypes() {
		return clientPaymentTypes;
	}

	public Set<String> getTCHPaymentTypes() {
		return tCHPaymentTypes;
	}

	public Set<String> getSubagencyCodes() {
		return subagencyCodes;
	}

	public Set<String> getProfileGroups() {
		return profileGroups;
	}

	public List<String> getFareBasises() {
		return fareBasises;
	}

	public List<String> getFlightNumbers() {
		return flightNumbers;
	}

	public List<String> getServiceClasses() {
		return serviceClasses;
	}

	public List<String> getBookingClasses() {
		return bookingClasses;
	}

	public List<Date> getDepartureDates() {
		return departureDates;
	}

	public List<Boolean> getSurfaceSegments() {
		return surfaceSegments;
	}

	public List<Boolean> getDomesticFlightsAC() {
		return domesticFlightsAC;
	}

	public List<Boolean> getConnectedFlights() {
		return connectedFlights;
	}

	public List<String[]> getSegmentAirlines() {
		return segmentAirlines;
	}

	public List<String[]> getSegmentOperatingAirlines() {
		return segmentOperatingAirlines;
	}

	public List<String[]> getVisitedCities() {
		return visitedCities;
	}

	public List<String[]> getVisitedGeolocations() {
		return visitedGeolocations;
	}

	public List<List<String[]>> getFlightSegments() {
		return flightSegments;
	}

	public String getCarrierNumber() {
		return carrierNumber;
	}

	public void setCarrierNumber(String value) {
		carrierNumber = value;
	}

	public String getTransportationType() {
		return transportationType;
	}

	public void setTransportationType(String value) {
		transportationType = value;
	}

	public String getTariffType() {
		return tariffType;
	}

	public void setTariffType(String value) {
		tariffType = value;
	}

	public String getGdsName() {
		return gdsName;
	}

	public void setGdsName(String value) {
		gdsName = value;
	}

	public String getPcc() {
		return pcc;
	}

	public void setPcc(String value) {
		pcc = value;
	}

	public String getPassengerType() {
		return passengerType;
	}

	public void setPassengerType(String value) {
		passengerType = value;
	}

	public String getReservationType() {
		return reservationType;
	}

	public void setReservationType(String value) {
		reservationType = value;
	}

	public String getSalesPointUid() {
		return salesPointUid;
	}

	public void setSalesPointUid(String value) {
		salesPointUid = value;
	}

	public String getAgencyCode() {
		return agencyCode;
	}

	public void setAgencyCode(String value) {
		agencyCode = value;
	}

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String value) {
		contractCode = value;
	}

	public String getAccountCode() {
		return accountCode;
	}

	public void setAccountCode(String value) {
		accountCode = value;
	}

	public String getTourCode() {
		return tourCode;
	}

	public void setTourCode(String value) {
		tourCode = value;
	}

	public String getPriceCurrency() {
		return priceCurrency;
	}

	public void setPriceCurrency(String value) {
		priceCurrency = value;
	}

	public String getGdsCurrency() {
		return gdsCurrency;
	}

	public void setGdsCurrency(String value) {
		gdsCurrency = value;
	}

	public Date getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(Date value) {
		departureDate = value;
	}

	public Date getArrivalDate() {
		return arrivalDate;
	}

	public void setArrivalDate(Date value) {
		arrivalDate = value;
	}

	public Date getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(Date value) {
		currentDate = value;
	}

	public boolean isHasTransferTariffs() {
		return hasTransferTariffs;
	}

	public void setHasTransferTariffs(boolean value) {
		hasTransferTariffs = value;
	}

	public boolean isTransatlanticFlight() {
		return transatlanticFlight;
	}

	public void setTransatlanticFlight(boolean value) {
		transatlanticFlight = value;
	}

	public boolean isHasCodeSharing() {
		return hasCodeSharing;
	}

	public void setHasCodeSharing(boolean value) {
		hasCodeSharing = value;
	}

	public boolean isHasOpenJaw() {
		return hasOpenJaw;
	}

	public void setHasOpenJaw(boolean value) {
		hasOpenJaw = value;
	}

	public boolean isEticket() {
		return eticket;
	}

	public void setEticket(boolean value) {
		eticket = value;
	}

	public boolean isLatinRegistration() {
		return latinRegistration;
	}

	public void setLatinRegistration(boolean value) {
		latinRegistration = value;
	}

	public int getTravelDuration() {
		return travelDuration;
	}

	public void setTravelDuration(int value) {
		travelDuration = value;
	}

	public Integer getNumOfSegmentTariffs() {
		return numOfSegmentTariffs;
	}

	public void setNumOfSegmentTariffs(Integer value) {
		numOfSegmentTariffs = value;
	}

	public double getFare() {
		return fare;
	}

	public void setFare(double value) {
		fare = value;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal value) {
		price = value;
	}

	public Money getBaseFare() {
		return baseFare;
	}

	public void setBaseFare(Money value) {
		baseFare = value;
	}

	public L10nString getBrandName() {
		return brandName;
	}

	public void setBrandName(L10nString value) {
		brandName = value;
	}

	public EntityReference<Person> getAgent() {
		return agent;
	}

	public void setAgent(EntityReference<Person> value) {
		agent = value;
	}

	public EntityReference<Person> getBookingAgent() {
		return bookingAgent;
	}

	public void setBookingAgent(EntityReference<Person> value) {
		bookingAgent = value;
	}

	public EntityReference<Organization> getClient() {
		return client;
	}

	public void setClient(EntityReference<Organization> value) {
		client = value;
	}

	public EntityReference<Organization> getSupplier() {
		return supplier;
	}

	public void setSupplier(EntityReference<Organization> value) {
		supplier = value;
	}

	public Double getVendorCommissionRate() {
		return vendorCommissionRate;
	}

	public void setVendorCommissionRate(Double value) {
		vendorCommissionRate = value;
	}

	public Double getVendorCommissionValue() {
		return vendorCommissionValue;
	}

	public void setVendorCommissionValue(Double value) {
		vendorCommissionValue = value;
	}

	public BigDecimal getBspCommissionEquivalentValue() {
		return bspCommissionEquivalentValue;
	}

	public void setBspCommissionEquivalentValue(BigDecimal value) {
		bspCommissionEquivalentValue = value;
	}

	/**
	 * Создан ли заказ клиентом (вычисляется при первом чтении)
	 */
	public LazyValueHolder<Boolean> getCreatedByClientHolder() {
		return createdByClientHolder;
	}

	/**
	 * Returns null both for an unknown name and for a name stored with a null value.
	 */
	public Object getCustomParameter(String name) {
		return customParameters.get(name);
	}

	/**
	 * Добавляет код субагентства
	 */
	protected void addSubagencyCodes(EntityReference<Organization> subagency) {
		// Only organizations that resolve and carry a code add anything, so the set never gets a
		// null code. Repeated codes collapse in the set.
		Organization organization = ProfileHelper.resolveReference(subagency);
		if (organization != null && organization.getCode() != null)
			subagencyCodes.add(organization.getCode());
	}

	/**
	 * Добавляет коды групп профиля (метаданные профиля со значением - группой профилей)
	 */
	protected void addProfileGroups(EntityReference<? extends BaseProfile> profile) {
		// An unresolved profile adds nothing.
		BaseProfile entity = ProfileHelper.resolveReference(profile);
		if (entity == null)
			return;
		// Only metadata values that are ProfileGroupReference count. Other values are skipped, and
		// the same group code seen twice is stored once.
		for (Metadata metadata : entity.getMetadata())
			if (metadata.getValue() instanceof ProfileGroupReference)
				profileGroups.add(((ProfileGroupReference) metadata.getValue()).getCode());
	}

	/**
	 * Внутренний для авиакомпании перелёт: оба пункта в стране авиакомпании; null, если страна неизвестна
	 */
	protected Boolean isDomesticFlightAC(DictionaryReference<Airline> airline, DictionaryReference<GeoLocation> from, DictionaryReference<GeoLocation> to) {
		// A null airline reference returns null without touching the dictionary cache. Null means
		// unknown, not "international".
		Airline entity = airline == null ? null : DictionaryCache.get().resolveReference(airline);
		if (entity == null || entity.getCountry() == null)
			return null;
		// True only if both ends match the airline's country. Example: airline country RU, from
		// RU, to RU gives true; to DE gives false. If a country for an end cannot be found, equals
		// gets null and the result is false.
		return entity.getCountry().equals(DictHelper.getCountry(from)) && entity.getCountry().equals(DictHelper.getCountry(to));
	}

	/**
	 * Replaces the computation behind getHoursBetweenSellAndDeparture, for example with a fixed
	 * value. Passing null makes that getter return null.
	 */
	public void setHoursBeforeSellAndDepartureSupplier(Supplier<Integer> supplier) {
		this.hoursBeforeSellAndDepartureSupplier = supplier;
	}

	/**
	 * Replaces the computation behind getHoursBeforeDeparture; null makes that getter return null.
	 */
	public void setHoursBeforeDepartureSupplier(Supplier<Integer> supplier) {
		this.hoursBeforeDepartureSupplier = supplier;
	}

	/**
	 * Часы между продажей и вылетом первого сегмента
	 */
	public Integer getHoursBetweenSellAndDeparture() {
		// A null supplier, whether set through the setter or left after Java deserialization of
		// the transient field, gives null rather than a number.
		return hoursBeforeSellAndDepartureSupplier == null ? null : hoursBeforeSellAndDepartureSupplier.get();
	}

	/**
	 * Часы от текущего момента до вылета первого сегмента
	 */
	public Integer getHoursBeforeDeparture() {
		// Null when the supplier is null; with the default supplier, -1 when the departure date is
		// unknown.
		return hoursBeforeDepartureSupplier == null ? null : hoursBeforeDepartureSupplier.get();
	}

	/**
	 * -1, если дата вылета неизвестна
	 */
	protected Integer calculateHourseBeforeSellAndDepature() {
		ZonedDateTime departure = getDepartureDateTime();
		if (departure == null)
			return -1;
		// The sale moment is the issue date in the server zone, or now if there is no issue date
		// yet.
		ZonedDateTime sell = issueDate == null ? getCurrentDateTime() : ZonedDateTime.ofInstant(issueDate.toInstant(), getServerZoneId());
		// Duration works on instants, so the zone shift of the departure counts. Example: server
		// zone +03:00, stored departure shows 12:00, departure zone +05:00, so departure is 07:00
		// UTC. An issue at 08:00 server time is 05:00 UTC, giving 2. toHours truncates toward
		// zero, so 2h59m gives 2; a departure already past gives a negative count.
		return (int) Duration.between(sell, departure).toHours();
	}

	/**
	 * -1, если дата вылета неизвестна
	 */
	protected Integer calculateHoursBeforeDeparture() {
		ZonedDateTime departure = getDepartureDateTime();
		if (departure == null)
			return -1;
		// Same as above, but measured from the current moment. Example: departure 12:00 at +05:00
		// and now 10:30 at +03:00 (07:30 UTC) gives -0h30m, truncated to 0.
		return (int) Duration.between(getCurrentDateTime(), departure).toHours();
	}

	/**
	 * Время вылета (время сервера) как местное время пункта вылета
	 */
	private ZonedDateTime getDepartureDateTime() {
		if (firstSegmentDepartureDate == null)
			return null;
		// withZoneSameLocal keeps the wall-clock time and changes only the zone. So 12:00 server
		// time becomes 12:00 at the departure point, not the same instant.
		return ZonedDateTime.ofInstant(firstSegmentDepartureDate.toInstant(), getServerZoneId()).withZoneSameLocal(getDepartureZoneId());
	}

	protected ZoneId getServerZoneId() {
		// Every server-time conversion and the current time go through this method, so overriding
		// it shifts all of them together.
		return ZoneId.systemDefault();
	}

	protected GeoLocation getDepartureLocation() {
		// Resolved through the dictionary cache on each call; null when no location reference is
		// set.
		return firstSegmentDepartureLocation == null ? null : DictionaryCache.get().resolveReference(firstSegmentDepartureLocation);
	}

	/**
	 * Часовой пояс пункта вылета, без него - пояс сервера
	 */
	protected ZoneId getDepartureZoneId() {
		// Falls back to the server zone when the location reference is missing, when it does not
		// resolve, or when its zone id is blank. A non-blank id that ZoneId.of cannot parse throws
		// DateTimeException.
		GeoLocation location = firstSegmentDepartureLocation == null ? null : getDepartureLocation();
		if (location == null || TextUtil.isBlank(location.getTimeZoneId()))
			return getServerZoneId();
		return ZoneId.of(location.getTimeZoneId());
	}

	protected ZonedDateTime getCurrentDateTime() {
		// Reads the real clock; the currentDate field plays no part here.
		return ZonedDateTime.now(getServerZoneId());
	}
}
