/*
 * Property set that captures a delivery's rule properties for a rule proxy, filled by init. It
 * records the total item cost, urgency, region, booking agent, and payment data taken from the
 * client fops. init also strips service fops from the delivery's fop list. DeliveryActionSet later
 * reads isFopSet and the payment fields to rewrite the fops that remain. Employee categories,
 * client creation and employers are resolved through suppliers that init installs.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.delivery.DeliveryItem;
import com.evtavan.xtrip.common.model.delivery.DeliveryRegion;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.EmployeeCategory;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.rules.standard.DeliveryPropertiesProvider;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.LazyValueHolder;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class DeliveryPropertySet implements DeliveryPropertiesProvider{
	
	private BigDecimal totalCost;
	private boolean urgent;
	private DictionaryReference<DeliveryRegion> deliveryRegion;
	private final RuleProxy<DeliveryPropertySet,?> proxy;
	/**
	 * Becomes true once init sees at least one non-service fop. The three fop fields below hold
	 * the values of the last fop iterated.
	 */
	private boolean fopSet=false;
	private Date fopOperationDate=null;
	private EntityReference<Person> fopAgent=null;
	private EntityReference<Person> bookingAgent;
	private PaymentType paymentType=null;
	private final LazyValueHolder<List<EmployeeCategory>> employeeCategories = new LazyValueHolder<>(ArrayList::new);
	private final LazyValueHolder<Boolean> createdByClient = new LazyValueHolder<>(()->Boolean.FALSE);
	private final LazyValueHolder<List<EntityReference<Organization>>> employers = 
			new LazyValueHolder<>(ArrayList::new);

	public DeliveryPropertySet(RuleProxy<DeliveryPropertySet,?> aProxy) {
		proxy=aProxy;
	}
	
	/**
	 * Precondition: ticket, its item and fop collections, and its reservation are non-null.
	 */
	public void init(Delivery ticket) {
		proxy.getTracer().traceEnteringMethod(this.getClass(), "init");
		try{
			// Null item costs are skipped, and no items gives ZERO. For example, costs of 10, null
			// and 5 sum to 15.
			totalCost=BigDecimal.ZERO;
			for(DeliveryItem item:ticket.getDeliveryItems())
				if(item.getCost()!=null)
					totalCost=totalCost.add(item.getCost());
			urgent=ticket.isUrgent();
			deliveryRegion=ticket.getDeliveryRegion();
			// The explicit iterator lets service fops be removed with it.remove() during the loop
			// without a ConcurrentModificationException.
			for(Iterator <GeneralProductFop> it=ticket.getClientFops().iterator();it.hasNext();) {
				GeneralProductFop fop=it.next();
				if(!GeneralProductHelper.isServiceFop(fop)) {
					fopSet=true;
				}else {
					it.remove();
				}
				// These are assigned for every fop, service ones included, so after the loop they
				// hold the values of the last fop in iteration order. With no fops they stay null
				// on a fresh instance.
				paymentType=fop.getType();
				fopOperationDate=fop.getOperationDate();
				fopAgent=fop.getAgent();
			}
			this.bookingAgent=ticket.getReservation().getBookingAgent();
			// Only suppliers are installed here. Before init the holders yield an empty list or
			// FALSE.
			employeeCategories.setSupplier(()->GeneralProductHelper.getEmployeeCategories(ticket));
			createdByClient.setSupplier(()->BookingHelper.isCreatedByClient(ticket.getReservation()));
			employers.setSupplier(()->BookingHelper.getEmployersOfBookingAgent(ticket.getReservation()));
		}finally {
			proxy.getTracer().traceObject(MiscUtil.getSimpleClassName(this.getClass()), this);
			proxy.getTracer().traceExitingMethod(this.getClass(), "init()");
		}
	}
	
	@Override
	public RuleProxy<DeliveryPropertySet, ?> getProxy() {
		return proxy;
	}
	
	@Override
	public BigDecimal getTotalCost() {
		return totalCost;
	}

	@Override
	public boolean isUrgent() {
		return urgent;
	}

	@Override
	public DictionaryReference<DeliveryRegion> getDeliveryRegion() {
		return deliveryRegion;
	}

	@Override
	public PaymentType getPaymentType() {
		return paymentType;
	}

	@Override
	public boolean isFopSet() {
		return fopSet;
	}

	@Override
	public EntityReference<Person> getFopAgent() {
		return fopAgent;
	}

	@Override
	public EntityReference<Person> getBookingAgent() {
		return bookingAgent;
	}

	@Override
	public Date getFopOperationDate() {
		return fopOperationDate;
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

}
