/*
 * Gathers the facts about one accident-insurance product that rule conditions read. The
 * constructor only stores the rule proxy, and init must run before any getter is used. Init copies
 * scalar values from the product, collects vendor and client payment-type names into sets, and
 * installs suppliers so that employee categories, the client-created flag and the booking agent's
 * employers are worked out only when first asked for. Tracing wraps init in a finally block, so
 * entry, object state and exit are logged even when init throws.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.rules.standard.EmployeeCategoriesProvider;
import com.evtavan.xtrip.common.model.rules.standard.InsuranceAccidentPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.ProductStatusPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.ReservationPropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.TicketTypePropertiesProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.LazyValueHolder;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public class InsuranceAccidentPropertySet implements Serializable,
		InsuranceAccidentPropertiesProvider, TicketTypePropertiesProvider, EmployeeCategoriesProvider,
		ReservationPropertiesProvider, ProductStatusPropertiesProvider {

	private static final long serialVersionUID = 5866821851068635355L;
	private String passengerType;
	private String salesPointUid;
	private Date issueDate;
	private String pnr;
	private String pcc;
	private boolean eticket;
	/**
	 * Stays 0.0 when the product has no equivalent sum.
	 */
	private double paymentSum;
	/**
	 * Sets, so the same payment type from several forms of payment is stored once.
	 */
	private final Set<String> vendorPaymentTypes = new HashSet<>();
	private final Set<String> clientPaymentTypes = new HashSet<>();
	private final RuleProxy<InsuranceAccidentPropertySet, ?> proxy;
	private String gdsName;
	private TicketType ticketType;
	/**
	 * The product is kept, so getProductStatus reads its status at call time rather than a copy
	 * taken in init.
	 */
	protected InsuranceAccident product;
	private EntityReference<Person> bookingAgent;
	private EntityReference<Organization> supplier;

	public InsuranceAccidentPropertySet(RuleProxy<InsuranceAccidentPropertySet, ?> aProxy) {
		proxy = aProxy;
	}

	/**
	 * Built with suppliers that give an empty list or false, and init replaces them with ones that
	 * read the product.
	 */
	private final LazyValueHolder<List<EmployeeCategory>> employeeCategories = new LazyValueHolder(ArrayList::new);
	private final LazyValueHolder<Boolean> createdByClient = new LazyValueHolder(()->{
		return Boolean.FALSE;
	});
	private final LazyValueHolder<List<EntityReference<Organization>>> employers = new LazyValueHolder(ArrayList::new);

	public void init(InsuranceAccident ticket) {
		proxy.getTracer().traceEnteringMethod(getClass(), "init", new String[0]);
		try {
			// A product without a sales point gives a null uid instead of failing.
			this.salesPointUid = ticket.getSalesPoint() != null ? ticket.getSalesPoint().getUid() : null;
			// A missing reservation gives a null GDS name here, and a null booking agent below.
			this.gdsName = Optional.ofNullable(ticket.getReservation())
					   .map(CommonReservationGdsNameInfoHelper::getRulesGdsName)
					   .map(Enum::name)
					   .orElse(null);
			this.product = ticket;
			// Needs the same null check as the GDS name, because a product without a reservation
			// is accepted.
			this.bookingAgent = ticket.getReservation() != null ? ticket.getReservation().getBookingAgent() : null;
			this.supplier = InsuranceAccidentHelper.getSupplier(ticket);
			this.passengerType = RulesHelper.getDictCode(ticket.getPassengerType());
			this.issueDate = ticket.getIssueDate();
			this.pnr = CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(ticket.getReservation());
			this.pcc = ticket.getPcc();
			this.eticket = ticket.isEticket();
			// BigDecimal to double, for example 1234.50 becomes 1234.5, and a null sum leaves the
			// previous value.
			if(ticket.getEquivalentSum()!=null) {
				paymentSum = ticket.getEquivalentSum().doubleValue();
			}
			// Each vendor form of payment is mapped to its enum name, and blank names are skipped.
			// Two card payments yield one entry.
			for(GeneralProductFop fop:InsuranceAccidentHelper.getVendorFops(ticket)) {
				String enumName = RulesHelper.getEnumName(fop.getType());
				if(!TextUtil.isBlank(enumName)) {
					vendorPaymentTypes.add(enumName);
				}
			}
			// These names become getClientPaymentTypes, which the accident action set's proxy
			// returns as the product's payment types.
			for(GeneralProductFop fop:InsuranceAccidentHelper.getClientFops(ticket)) {
				String enumName = RulesHelper.getEnumName(fop.getType());
				if(!TextUtil.isBlank(enumName)) {
					clientPaymentTypes.add(enumName);
				}
			}
			this.ticketType = ticket.getTicketType();
			// The lambdas capture the product, so the helper calls run only when the matching
			// getter is first called.
			this.employeeCategories.setSupplier(() -> GeneralProductHelper.getEmployeeCategories(ticket));
			this.createdByClient.setSupplier(()-> BookingHelper.isCreatedByClient(ticket.getReservation()));
			this.employers.setSupplier(()-> BookingHelper.getEmployersOfBookingAgent(ticket.getReservation()));
		} finally {
			// Runs after a failed init too, so the traced state may be only partly filled.
			proxy.getTracer().traceObject(MiscUtil.getSimpleClassName(getClass()), this);
			proxy.getTracer().traceExitingMethod(getClass(), "init()", new String[0]);
		}
	}
	public String getPassengerType() {
		return passengerType;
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
	public String getPcc() {
		return pcc;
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
	public RuleProxy<InsuranceAccidentPropertySet, ?> getProxy() {
		return proxy;
	}
	public String getGdsName() {
		return gdsName;
	}
	public double getPaymentSum() {
		return paymentSum;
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
	public ProductStatus getProductStatus() {
		// Needs init to have run, since product is only set there.
		return product.getStatus();
	}

	public EntityReference<Organization> getSupplier() {
		return supplier;
	}

	public EntityReference<Person> getBookingAgent() {
		return bookingAgent;
	}
}
