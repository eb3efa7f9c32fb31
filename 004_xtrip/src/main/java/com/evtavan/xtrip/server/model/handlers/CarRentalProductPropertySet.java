/*
 * Gathers the rule-facing properties of one car rental product into a property set for a rule
 * proxy. The constructor only stores the proxy, and the getters read either fields that init fills
 * or the product that init stores, so init should run first. init copies the agents, client,
 * agency code, geo codes, supplier, price, travel subject and card vendor eagerly. For employee
 * categories, client creation and employers it installs suppliers that the matching getters
 * resolve through their holders. Other getters read the stored product live on each call.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductHelper;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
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
import com.evtavan.xtrip.common.model.rules.standard.CarRentalProductPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.ClientCreditCardVendorProvider;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.UDIDsPropertyProvider;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.LazyValueHolder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.helpers.CommonProductHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public class CarRentalProductPropertySet implements CarRentalProductPropertiesProvider, ClientCreditCardVendorProvider, UDIDsPropertyProvider {

	/**
	 * Supplies the tracer that init uses to record entry, the traced object and exit.
	 */
	private final RuleProxy<CarRentalProductPropertySet,?> proxy;
	private EntityReference<Person> agent;
	private EntityReference<Person> bookingAgent;
	private EntityReference<Organization> client;
	protected CarRentalProduct product;
	private final Set<String> subagencyCodes = new HashSet<>();
	private final Set<String> departureLocations = new HashSet<>();
	private final Set<String> arriveLocations = new HashSet<>();
	/**
	 * After init this holds exactly two arrays: the start-location codes first and the
	 * end-location codes second. An array is empty when its location is null.
	 */
	private final List<String[]> visitedCities = new ArrayList<>();
	private EntityReference<Organization> supplier;
	private Double totalPrice;
	private String agencyCode;
	/**
	 * Before init these holders yield an empty list or FALSE. init replaces each supplier with one
	 * that reads the product or its reservation.
	 */
	private final LazyValueHolder<List<EmployeeCategory>> employeeCategories = new LazyValueHolder<>(ArrayList::new);
	private final LazyValueHolder<Boolean> createdByClient = new LazyValueHolder<>(()->Boolean.FALSE);
	private final LazyValueHolder<List<EntityReference<Organization>>> employers = 
			new LazyValueHolder<>(ArrayList::new);
	private String clientCreditCardVendor;
	private Money travelSubjectTotalPrice;
	private TravelSubject travelSubject;

	public CarRentalProductPropertySet(RuleProxy<CarRentalProductPropertySet, ?> aProxy) {
		proxy = aProxy;
	}

	/**
	 * Precondition: ticket, its reservation and the reservation's booking file are non-null,
	 * because all three are dereferenced directly.
	 */
	public void init(CarRentalProduct ticket) {

		proxy.getTracer().traceEnteringMethod(this.getClass(), "init");
		// The finally block traces this object and the method exit even when a helper throws, so
		// the trace records the fields filled up to that point.
		try {
			
			product = ticket;

			agent = ticket.getAgent();
			bookingAgent = ticket.getReservation().getBookingAgent();
			client = ticket.getReservation().getBookingFile().getCustomerProfile();

			CommonProductHelper.addSubagencyCodes(subagencyCodes, CarRentalProductHelper.getSubagency(ticket));
			

			agencyCode = CommonProductHelper.getAgencyCode(ticket);

			// These are cleared before refilling, so a repeated init on the same instance replaces
			// the location data rather than adding to it.
			departureLocations.clear();
			arriveLocations.clear();
			visitedCities.clear();
			// The same code set feeds departureLocations and becomes the first entry of
			// visitedCities. The end location below does the same for arriveLocations and the
			// second entry.
			Set<String> geoCodes = collectGeoCodes(product.getStartLocation());
			departureLocations.addAll(geoCodes);
			visitedCities.add(geoCodes.toArray(new String[0]));
			geoCodes = collectGeoCodes(product.getEndLocation());
			arriveLocations.addAll(geoCodes);
			visitedCities.add(geoCodes.toArray(new String[0]));

			supplier = CarRentalProductHelper.getSupplier(product);

			BigDecimal bgTotalPrice = CarRentalProductHelper.getTotalPrice(product);
			// A missing total price becomes 0.0 rather than null, so getTotalPrice returns
			// non-null once init has run. For example, a BigDecimal of 120.50 becomes the Double
			// 120.5.
			totalPrice = (bgTotalPrice != null) ? bgTotalPrice.doubleValue() : 0;
			setTravelSubject(ProductHandler.of(product).findTravelSubject(product));
			setTravelSubjectTotalPrice(BookingHelper.getTravelSubjectTotalPrice(product));
			// Only suppliers are installed here. The helper calls run when the matching getters
			// ask for the value, not during init.
			employeeCategories.setSupplier(()->GeneralProductHelper.getEmployeeCategories(product));
			createdByClient.setSupplier(()->BookingHelper.isCreatedByClient(ticket.getReservation()));
			employers.setSupplier(()->BookingHelper.getEmployersOfBookingAgent(ticket.getReservation()));
			clientCreditCardVendor = ProductPropertiesHelper.getClientCreditCardVendor(product);
		} finally {
			proxy.getTracer().traceObject(MiscUtil.getSimpleClassName(this.getClass()), this);
			proxy.getTracer().traceExitingMethod(this.getClass(), "init()");
		}
	}

	public Set<String> getSubagencyCodes() {
		return null;
	}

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

	public CarRentalProduct getProduct() {
		return product;
	}

	@Override
	public Money getEquivalentFare() {
		return product.getEquivalentFare();
	}

	@Override
	public Date getDepartureDate() {
		// Rules see the rental start date as the departure date.
		return product.getStartDate();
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
		// Returns null when the product has no reservation or the helper yields null. Otherwise it
		// returns the name of the enum constant.
		return Optional.ofNullable(product.getReservation()).
				map(CommonReservationGdsNameInfoHelper::getRulesGdsName).
				map(Enum::name).
				orElse(null);

	}

	/**
	 * A null reference gives an immutable empty set. Otherwise the single code is expanded by
	 * RulesHelper and copied into a new HashSet, which init then adds to a location set and turns
	 * into an array.
	 */
	private Set<String> collectGeoCodes(DictionaryReference<GeoLocation> geoLocRef){
		if(geoLocRef==null) {
			return Collections.emptySet();
		}
		return new HashSet<>(RulesHelper.collectGeoCodes(Collections.singleton(geoLocRef.getCode()), true));
	}

	@Override
	public TicketType getTicketType() {
		return product.getTicketType();
	}

	@Override
	public EntityReference<Organization> getBlankOwner() {
		return product.getBlankOwner();
	}
	public EntityReference<Organization> getSupplier() {
		return supplier;
	}

	/**
	 * This is read from the product on each call, whereas getAgent returns the value captured at
	 * init.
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
	public DictionaryReference<CarClass> getCarClass() {
		return product.getCarClass();
	}

	@Override
	public boolean withDriver() {
		return product.isWithDriver();
	}

	@Override
	public Double getTotalPrice() {
		return totalPrice;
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

	@Override
	public List<CostCode> getCostCodes() {
		// Computed from the product's statistical data on every call rather than captured at init.
		return StatisticsHelper.getAllCostCodes(product.getStatisticalData());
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

	/**
	 * Overwrites the value that init derived from BookingHelper. A later init call replaces it
	 * again.
	 */
	public void setTravelSubjectTotalPrice(Money totalPrice) {
		this.travelSubjectTotalPrice = totalPrice;
	}

	@Override
	public TravelSubject getTravelSubject() {
		return travelSubject;
	}
	
	public void setTravelSubject(TravelSubject travelSubject) {
		this.travelSubject = travelSubject;
	}
	
	@Override
	public Set<String> getPassengerTypeCategories() {
		// Always an empty immutable set.
		return Collections.emptySet();
	}
}
