/*
 * Gathers the facts about one touristic-insurance product that rule conditions read. Compared with
 * the accident property set, it adds payers, cost codes and the client credit-card vendor, and it
 * takes the e-ticket flag from the blank type. The constructor stores only the rule proxy, and
 * init fills everything else, with employee categories, the client-created flag and employers
 * computed lazily on first request. Tracing in a finally block logs entry, state and exit even
 * when init throws.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristicHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.rules.standard.ClientCreditCardVendorProvider;
import com.evtavan.xtrip.common.model.rules.standard.EmployeeCategoriesProvider;
import com.evtavan.xtrip.common.model.rules.standard.InsuranceTouristicPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.PayersPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.ProductStatusPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.ReservationPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.TicketTypePropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.UDIDsPropertyProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.LazyValueHolder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InsuranceTouristicPropertySet implements InsuranceTouristicPropertiesProvider, PayersPropertiesProvider,
		UDIDsPropertyProvider, TicketTypePropertiesProvider,
		EmployeeCategoriesProvider, ClientCreditCardVendorProvider, ReservationPropertiesProvider,
		ProductStatusPropertiesProvider {
	private String salesPointUid;
	private Date issueDate;
	private String pnr;
	private boolean eticket;
	private double paymentSum;
	private final Set<String> vendorPaymentTypes = new HashSet<>();
	private final Set<String> clientPaymentTypes = new HashSet<>();
	private final RuleProxy<InsuranceTouristicPropertySet, ?> proxy;
	/**
	 * Filled by init from the product's statistical data. As a list, it keeps duplicates.
	 */
	private final List<CostCode> costCodes = new ArrayList<>();
	private TicketType ticketType;
	protected InsuranceTouristic product;
	/**
	 * Start with suppliers for an empty list or false, and init swaps in suppliers that read the
	 * product.
	 */
	private final LazyValueHolder<List<EmployeeCategory>> employeeCategories = new LazyValueHolder(ArrayList::new);
	private final LazyValueHolder<Boolean> createdByClient = new LazyValueHolder(
			()->Boolean.FALSE);;
	private final LazyValueHolder<List<EntityReference<Organization>>> employers = new LazyValueHolder(
			ArrayList::new);;
	private String clientCreditCardVendor;
	private EntityReference<Person> bookingAgent;
	private EntityReference<Organization> supplier;


	public InsuranceTouristicPropertySet(RuleProxy<InsuranceTouristicPropertySet, ?> aProxy) {
		proxy = aProxy;
	}

	public void init(InsuranceTouristic ticket) {
		proxy.getTracer().traceEnteringMethod(getClass(), "init", new String[0]);
		try {
			this.product = ticket;
			// Unlike the accident set, the reservation is read without a null check, so init
			// expects the product to have one.
			this.bookingAgent = ticket.getReservation().getBookingAgent();
			this.supplier = InsuranceTouristicHelper.getSupplier(ticket);
			this.salesPointUid = ticket.getSalesPoint() != null ? ticket.getSalesPoint().getUid() : null;
			this.issueDate = ticket.getIssueDate();
			this.pnr = CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(ticket.getReservation());
			// Derived from the product's blank type through BookingHelper, not read from a product
			// flag.
			this.eticket = BookingHelper.isEticket(ticket.getBlankType());
			if(ticket.getEquivalentSum()!=null) {
				paymentSum = ticket.getEquivalentSum().doubleValue();
			}
			// Blank enum names are skipped, and the set merges repeats. None of these collections
			// is cleared, so a second init adds to what the first gathered.
			for(GeneralProductFop fop:InsuranceTouristicHelper.getVendorFops(ticket)) {
				String enumName = RulesHelper.getEnumName(fop.getType());
				if(!TextUtil.isBlank(enumName)) {
					vendorPaymentTypes.add(enumName);
				}
			}
			for(GeneralProductFop fop:InsuranceTouristicHelper.getClientFops(ticket)) {
				String enumName = RulesHelper.getEnumName(fop.getType());
				if(!TextUtil.isBlank(enumName)) {
					clientPaymentTypes.add(enumName);
				}
			}
			// The payers field is declared further down, but field initializers run before the
			// constructor body, so the set already exists when init runs.
			payers.addAll(PayersCollector.collect(ticket));
			// Appends every cost code found in the statistical data.
			costCodes.addAll(StatisticsHelper.getAllCostCodes(ticket.getStatisticalData()));
			this.ticketType = ticket.getTicketType();
			this.employeeCategories.setSupplier(() -> GeneralProductHelper.getEmployeeCategories(ticket));
			this.createdByClient.setSupplier(()-> BookingHelper.isCreatedByClient(ticket.getReservation()));
			// Worked out eagerly, unlike the three lazy values around it.
			this.clientCreditCardVendor = ProductPropertiesHelper.getClientCreditCardVendor(ticket);
			this.employers.setSupplier(()-> BookingHelper.getEmployersOfBookingAgent(ticket.getReservation()));
		} finally {
			proxy.getTracer().traceObject(MiscUtil.getSimpleClassName(getClass()), this);
			proxy.getTracer().traceExitingMethod(getClass(), "init()", new String[0]);
		}
	}

	public String getSalesPointUid() {
		return salesPointUid;
	}

	public Date getIssueDate() {
		return issueDate;
	}
	public String getPnr() {
		return pnr;
	}
	public boolean isEticket() {
		return eticket;
	}
	public Set<String> getVendorPaymentTypes() {
		return vendorPaymentTypes;
	}
	@Override
	public Set<String> getClientPaymentTypes() {
		return clientPaymentTypes;
	}
	public RuleProxy<InsuranceTouristicPropertySet, ?> getProxy() {
		return proxy;
	}
	public double getPaymentSum() {
		return paymentSum;
	}
	/**
	 * A HashSet, so a payer returned more than once is kept once, by equals.
	 */
	private final Collection<EntityReference<Organization>> payers = new HashSet<>();
	public Collection<EntityReference<Organization>> getPayers() {
		return payers;
	}
	public List<CostCode> getCostCodes() {
		return costCodes;
	}
	public TicketType getTicketType() {
		return ticketType;
	}

	public List<EmployeeCategory> getEmployeeCategories() {
		return employeeCategories.get();
	}
	public boolean isCreatedByClient() {
		return createdByClient.get();
	}
	public List<EntityReference<Organization>> getEmployersOfBookingAgent() {
		return employers.get();
	}
	public String getClientCreditCardVendor() {
		return clientCreditCardVendor;
	}
	public ProductStatus getProductStatus() {
		// Reads the product's status at call time and needs init to have set the product.
		return product.getStatus();
	}

	public EntityReference<Organization> getSupplier() {
		return supplier;
	}

	public EntityReference<Person> getBookingAgent() {
		return bookingAgent;
	}
}
