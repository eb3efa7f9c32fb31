/*
 * Splits an eligible multi-segment air or PTA MCO ticket into one virtual single-segment product
 * per segment tariff, so contract rules can price each segment. Virtual products carry a nominal
 * fare of 100 and a cash form of payment of 100 RUB. Their uid ends with the original product's
 * uid after a '|' separator. updateProxy then gives each virtual product the original's interline,
 * airline and segment-count properties. After the rules run, deVirtualize removes the virtual
 * products, folds their vendor commissions back onto the original using its real fare and keeps
 * the lowest, or recomputes rate commissions for refunds. The calls are expected in the order
 * virtualize, updateProxy, deVirtualize.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.commission.BaseCategorizedCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.dict.CommissionCategory;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.model.handlers.ProductCommissionActionSet;
import com.evtavan.xtrip.server.model.handlers.ProductPropertySet;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class S720130401VirtualizationHelper {

	/**
	 * Marks virtual product uids; updateProxy and deVirtualize recognise virtual products only by
	 * this prefix.
	 */
	static final String S7_2013_04_01_VIRTUAL_TICKET_PREFFIX = "S7_VIRTUAL_2013_04_01:";

	public static final Date startDate;
	static {
		try {
			// Parsed in the JVM's default time zone, so the exact cutoff instant depends on that
			// setting; a ParseException fails class initialisation.
			startDate = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").parse("2013-04-01-00-00-00");
		} catch (ParseException e) {
			throw new RuntimeException("parsing problem ", e);
		}
	}
	/**
	 * True only for carrier number "421" with a non-null issue date on or after startDate; the
	 * constant-first equals makes a null carrier number return false.
	 */
	static boolean isApplicable(Product ticket) {
		if (!"421".equals(ticket.getCarrierNumber())) {
			return false;
		}
		if (ticket.getIssueDate()==null||ticket.getIssueDate().before(startDate)){
			return false;
		}
		return true;
	}

	/**
	 * Always adds the ticket itself first, then adds virtual copies only if every filter passes:
	 * applicable, AIR or MCO of PTA category, more than one segment tariff, status neither REFUND
	 * nor EXCHANGE, and a non-null, non-zero equivalent fare. For example, a SELL ticket with 3
	 * segment tariffs ends up as 4 entries: the original and 3 virtual products.
	 */
	static void virtualize(Product ticket, List<Product> result)  throws Exception{
		result.add(ticket);
		if (!isApplicable(ticket)){
			return;
		}
		if (ticket.getProductCategory()!=ProductCategory.AIR){
			if (ticket.getProductCategory()!=ProductCategory.MCO
					||(ticket.getMcoCategory()!=MCOCategory.PTA)){
				return;
			}
		}
		if (ticket.getSegmentTariffs().size()<=1){
			return;
		}
		if (ticket.getStatus()==ProductStatus.REFUND
				||ticket.getStatus()==ProductStatus.EXCHANGE){
			return;
		}
		BigDecimal fare=AirProductHelper.getEquivalentFare(ticket);
		if (fare==null||BigDecimal.ZERO.compareTo(fare)==0){
			return;
		}
		// one virtual product per segment tariff; uid is "<prefix><virtual uid>|<original uid>"
		for (SegmentTariff st:ticket.getSegmentTariffs()){
			Product vProduct=new Product();
			// The copy's own uid is read on the next line and becomes the middle part of the
			// virtual uid.
			AirProductHelper.copy(ticket, vProduct, false);
			vProduct.setUid(String.format("%s%s|%s",S7_2013_04_01_VIRTUAL_TICKET_PREFFIX,vProduct.getUid(),ticket.getUid()));
			vProduct.getSegmentTariffs().clear();
			vProduct.getSegmentTariffs().add(st);
			// Fares and taxes are cleared so the virtual product carries only the fixed equivalent
			// fare set below.
			vProduct.getFares().clear();
			vProduct.getTaxes().clear();
			AirProductHelper.setEquivalentFare(vProduct, BigDecimal.valueOf(100));
			ProductFop fop = new ProductFop();
			fop.setType(PaymentType.CASH);
			fop.setAmount(SystemHelper.getMoney(100.00, "RUB"));
			AirProductHelper.addFopToAllContractRelations(vProduct, fop);
			result.add(vProduct);
		}
	}

	/**
	 * Rules see a single-segment virtual product, so this overwrites its interline flag, airline
	 * set and segment counts with values computed from the original. Products without the prefix
	 * are left untouched.
	 */
	static void updateProxy(
			RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy)  throws Exception{
		ProductPropertySet propertySet=proxy.getPropertySet();
		Product product=propertySet.getProduct();
		String uid=product.getUid();
		if (!uid.startsWith(S7_2013_04_01_VIRTUAL_TICKET_PREFFIX)){
			return;
		}
		// Takes the text after the last '|' as the original uid.
		uid=uid.substring(uid.lastIndexOf("|")+1);
		Product originalProduct=(Product)BookingHelper.findProductByUid(uid, product.getReservation().getBookingFile());
		if (originalProduct==null){
			AirRulesHelper.log.warn("can't find original product for virtual one "+AirRulesHelper.getProductTitle(product));
			return;
		}
		RuleProxy<ProductPropertySet, ProductCommissionActionSet> hProxy=new RuleProxy<>();
		// The helper proxy exists only to initialise a property set from the original, so its
		// tracing is switched off.
		hProxy.getTracer().setDisabled(true);
		ProductPropertySet hPropertySet=new ProductPropertySet(hProxy);
		hPropertySet.init(originalProduct);
		propertySet.setInterline(hPropertySet.isInterline());
		propertySet.getAirlines().clear();
		propertySet.getAirlines().addAll(hPropertySet.getAirlines());
		propertySet.setNumOfSegments(hPropertySet.getNumOfSegments());
		propertySet.setNumOfInterlineSegments(hPropertySet.getNumOfInterlineSegments());
	}

	/**
	 * Groups virtual products under their originals in first-seen order and resolves each group.
	 * REFUND originals go to processRefund. Other originals lose their existing vendor commissions
	 * and applied rules, and EXCHANGE originals stop there. The rest get back at most one vendor
	 * commission: the cheapest of those the virtual products earned, recomputed on the original's
	 * fare.
	 */
	static void deVirtualize(List<Product> products) throws Exception{
		Map<Product, List<Product>> productMap = new LinkedHashMap<>();
		for (Product vTicket:products){
			if (!vTicket.getUid().startsWith(S7_2013_04_01_VIRTUAL_TICKET_PREFFIX)){
				continue;
			}
			// The original is looked up among the same products list by the text after the first
			// '|'.
			Product ticket=CollectionUtil.find(products, vTicket.getUid().substring(vTicket.getUid().indexOf('|')+1));
			if (ticket==null){
				AirRulesHelper.log.warn("can't find original product for virtual one");
				continue;
			}
			List<Product> lst=productMap.get(ticket);
			if (lst==null){
				lst=new ArrayList<>();
				productMap.put(ticket, lst);
			}
			lst.add(vTicket);
		}
		for (Map.Entry<Product,List<Product>> entry:productMap.entrySet()){
			Product ticket=entry.getKey();
			if (ticket.getStatus()==ProductStatus.REFUND){
				processRefund(ticket);
				continue;
			}
			removeVendorCommission(ticket, false);
			removeAppliedRules(ticket);
			if (ticket.getStatus()==ProductStatus.EXCHANGE){
				continue;
			}
			BigDecimal fare;
			// Covers a sale that follows an exchange of an earlier sale: only the fare increase is
			// commissioned. For example, fares of 12000 now and 10000 before give 2000, while 9000
			// before gives -1000, which is floored to 0.
			if (ticket.getStatus()==ProductStatus.SELL
					&&ticket.getPreviousProduct()!=null
					&&ticket.getPreviousProduct().getStatus()==ProductStatus.EXCHANGE
					&&ticket.getPreviousProduct().getPreviousProduct()!=null
					&&ticket.getPreviousProduct().getPreviousProduct().getStatus()==ProductStatus.SELL){
				fare=MiscUtil.guarded(AirProductHelper.getEquivalentFare(ticket)).subtract(
						MiscUtil.guarded(AirProductHelper.getEquivalentFare(ticket.getPreviousProduct().getPreviousProduct())));
				if (fare.compareTo(BigDecimal.ZERO)==-1){
					fare=BigDecimal.ZERO;
				}
			}else{
				fare=MiscUtil.guarded(AirProductHelper.getEquivalentFare(ticket));
			}
			Commission comm=null;
			for (Product product:entry.getValue()){
				for (ValidationMessage message:product.getValidationMessages()){
					if (message.getCategory()==ValidationMessageCategory.RULES){
						ticket.getValidationMessages().add(message);
					}
				}
				// Each virtual product is removed from both the list and the reservation whether
				// or not it earned a commission; its RULES messages are first moved to the
				// original.
				products.remove(product);
				ticket.getReservation().getProducts().remove(product);
				ticket.setContractRulesApplied(true);
				Commission commission=findVendorCommission(product, false);
				if (commission==null){
					continue;
				}
				Commission hComm=calculateCommission(fare, commission);
				// Keeps the lowest equivalent amount. For example, 5% and 3% on a fare of 2000
				// give 100 and 60, so 60 is kept.
				if (comm==null||(hComm!=null&&hComm.getEquivalentAmount().compareTo(comm.getEquivalentAmount())<0)){
					comm=hComm;
				}
			}
			if (comm==null){
				// With no commission to add, the rules applied to the virtual products are
				// discarded too.
				removeAppliedRules(entry.getValue());
				continue;
			}else{
				List<Commission> existingCommissions=findVendorContractRelation(ticket).getCommissions();
				if (!isCommissionCategoryExists(comm, existingCommissions)) {
					existingCommissions.add(comm);
				}else{
					// An equal commission already exists, so the new one is not added and the
					// virtual products' applied rules are dropped.
					removeAppliedRules(entry.getValue());
				}
			}
		}
	}
	private static void removeAppliedRules(List<Product> value) {
		for (Product prod:value){
			removeAppliedRules(prod);
		}
		
	}
	
	/**
	 * True when the vendor relation has a fixed-amount commission, meaning one with a null rate
	 * whose properties are null or of a CommissionProperties type.
	 */
	private static boolean hasFixedVendorCommission(Product ticket) {
		for (Commission comm:AirProductHelper.getVendorContractRelation(ticket).getCommissions()){
			if (comm.getCommissionProperties()!=null
					&& !CommissionProperties.class.isAssignableFrom(comm.getCommissionProperties().getType())){
				continue;
			}
			if (comm.getRate()==null){
				return true;
			}
		}
		return false;
	}

	/**
	 * Counts as a duplicate only when contract type, category and rate all match, with rates
	 * differing by less than 0.001. A commission with a null rate on either side never matches.
	 */
	private static  boolean isCommissionCategoryExists(Commission commission, List<Commission> existingCommissions) {
		for (Commission comm : existingCommissions) {
			if (commission.getContractType() == comm.getContractType()
					&& MiscUtil.equals(getCategory(commission.getCommissionProperties()),
							getCategory(comm.getCommissionProperties()))) {
				// сравнение процентов
				if (comm.getRate() != null
						&& commission.getRate() != null
						&& Math.abs(commission.getRate()
								.doubleValue() - comm.getRate().doubleValue()) < 0.001) {
					return true;
				}

			}
		}
		return false;
	}

	/**
	 * Null when the reference cannot be resolved or the properties carry no category.
	 */
	private static DictionaryReference<CommissionCategory> getCategory(EntityReference<? extends BaseCommissionProperties> commissionProperties){
		EntityContainer<? extends BaseCommissionProperties> ctr = EntityStorage.get().resolve(commissionProperties);
		if (ctr==null){
			return null;
		}
		if (ctr.getEntity() instanceof BaseCategorizedCommissionProperties){
			return ((BaseCategorizedCommissionProperties) ctr.getEntity()).getCategory();
		}
		return null;
	}
	
	/**
	 * Drops the booking file's applied rules that are bound to this product's uid.
	 */
	private static void removeAppliedRules(Product ticket){
		for (Iterator<AppliedRule> it=ticket.getReservation().getBookingFile().getAppliedRules().iterator();it.hasNext();){
			if (ticket.getUid().equals(it.next().getProductUid())){
				it.remove();
			}
		}
	}
	/**
	 * For a refund, rate-based vendor commissions are rebuilt from the previous sale's rate
	 * applied to the refund's own fare, while fixed amounts stay. Without a previous product, a
	 * validation message is added and nothing else changes.
	 */
	private static void processRefund(Product product) throws Exception {
		Product sell = product.getPreviousProduct();
		if (sell == null) {
			product.getValidationMessages()
					.add(ValidationMessageHelper
							.createValidationMessage(StandartValidationMessageType.S7VH_PREVIOUS_PRODUCT_NOT_DEFINED));
			return;
		}
		removeVendorCommission(product, true);
		
		// Applied rules survive only if a fixed vendor commission survives to justify them.
		if (!hasFixedVendorCommission(product)) {
			removeAppliedRules(product);
		}
		// Needs a vendor commission with a rate larger than 0.001 in absolute value on the sale;
		// otherwise nothing is added.
		Commission vendorCommission = findVendorCommission(sell, true);
		if (vendorCommission == null) {
			return;
		}
		BigDecimal fare = AirProductHelper.getEquivalentFare(product);
		if (fare == null || BigDecimal.ZERO.compareTo(fare) == 0) {
			return;
		}
		Commission commission = calculateCommission(fare, vendorCommission);
		List<Commission> existingCommissions=findVendorContractRelation(product).getCommissions();
		if (commission != null && !isCommissionCategoryExists(commission, existingCommissions)) {
			existingCommissions.add(commission);
		}
	}

	/**
	 * Rounding defaults to V_0_1 and MATH unless the resolved properties set their own values. A
	 * rate gives fare × rate / 100 at scale 4 with HALF_UP, then RulesHelper rounding; for
	 * example, 3% of 12345 is 370.35 before that rounding. Without a rate, the segment's
	 * equivalent amount is used as is. A zero result yields null, so callers add nothing.
	 */
	private static Commission calculateCommission(BigDecimal fare, Commission segmentCommission) throws Exception {
		RoundingValue rv = RoundingValue.V_0_1;
		RoundingMode rm = RoundingMode.MATH;
		EntityContainer<? extends BaseCommissionProperties> ctr = EntityStorage.get().resolve(segmentCommission.getCommissionProperties());
		if (ctr != null) {
			// The cast relies on callers passing only commissions whose properties are null or of
			// a CommissionProperties type.
			CommissionProperties commissionProperties = (CommissionProperties) ctr.getEntity();
			if (commissionProperties.getRoundingMode() != null) {
				rm = commissionProperties.getRoundingMode();
			}
			if (commissionProperties.getRoundingValue() != null) {
				rv = commissionProperties.getRoundingValue();
			}
		}
		BigDecimal commissionValue = segmentCommission.getRate() != null ? RulesHelper.roundDouble(fare
				.multiply(BigDecimal.valueOf(segmentCommission.getRate().doubleValue())).
				divide(BigDecimal.valueOf(100),4,java.math.RoundingMode.HALF_UP), rm, rv)
				: segmentCommission.getEquivalentAmount();
		if (commissionValue.compareTo(BigDecimal.ZERO) == 0) {
			return null;
		}
		Commission commission = new Commission();
		commission.setCommissionProperties(segmentCommission.getCommissionProperties());
		commission.setContractType(ContractType.VENDOR);
		commission.setEquivalentAmount(commissionValue);
		if (segmentCommission.getRate() != null) {
			commission.setRate(segmentCommission.getRate());
		} else {
			commission.setAmount(XCloneHelper.clone(segmentCommission.getAmount(), true));
		}
		commission.setRoundingMode(rm);
		commission.setRoundingValue(rv);
		return commission;
	}

	private static void removeFixedVendorComission(Product ticket) {
		AirProductContractRelationData relation = findVendorContractRelation(ticket);
		if (relation == null) {
			return;
		}
		for (Iterator<Commission> it = relation.getCommissions().iterator(); it.hasNext();) {
			Commission comm = it.next();
			if (comm.getRate() == null) {
				it.remove();
			}
		}
	}

	/**
	 * Removes vendor commissions whose properties are null or of a CommissionProperties type; with
	 * onlyRate set, fixed-amount ones with a null rate are also kept.
	 */
	private static void removeVendorCommission(Product ticket, boolean onlyRate) {
		AirProductContractRelationData relation = findVendorContractRelation(ticket);
		if (relation == null) {
			return;
		}
		for (Iterator<Commission> it = relation.getCommissions().iterator(); it.hasNext();) {
			Commission comm = it.next();
			if (onlyRate && comm.getRate()==null){
				continue;
			}
			if (comm.getCommissionProperties()!=null
					&& !CommissionProperties.class.isAssignableFrom(comm.getCommissionProperties().getType())){
				continue;
			}
			it.remove();
		}
	}

	/**
	 * Returns the first vendor commission whose properties are null or of a CommissionProperties
	 * type; with onlyRate set, it must have a rate whose absolute value exceeds 0.001.
	 */
	private static Commission findVendorCommission(Product sell, boolean onlyRate) {
		AirProductContractRelationData relation = findVendorContractRelation(sell);
		if (relation == null) {
			return null;
		}
		for (Commission comm : relation.getCommissions()) {
			if (comm.getCommissionProperties() != null
					&& !CommissionProperties.class.isAssignableFrom(comm.getCommissionProperties().getType())) {
				continue;
			}
			if (onlyRate) {
				if (comm.getRate() == null || !(Math.abs(comm.getRate().doubleValue()) >0.001)) {
					continue;
				}
			}
			return comm;
		}
		return null;
	}

	/**
	 * The first relation whose description maps to VENDOR, or null if there is none.
	 */
	private static AirProductContractRelationData findVendorContractRelation(Product prod) {
		for (AirProductContractRelationData relation : AirProductHelper.getContractRelations(prod)) {
			if (GeneralProductHelper.getContractType(relation.getDescription()) == ContractType.VENDOR) {
				return relation;
			}
		}
		return null;
	}

	private S720130401VirtualizationHelper() {
		super();
	}
}
