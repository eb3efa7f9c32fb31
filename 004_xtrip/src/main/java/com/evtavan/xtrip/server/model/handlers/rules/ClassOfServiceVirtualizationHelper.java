/*
 * Splits one eligible ticket into virtual copies, one per distinct set of class-of-service codes
 * found across its segment tariffs, and later moves the commissions and rules messages worked out
 * on those copies back to the source ticket. virtualize always puts the source first in the result
 * list and adds copies only when there are at least two groups and the fares reconcile. Each
 * copy's uid is the prefix, the copy's own uid, '|' and the source uid. deVirtualize parses that
 * format to find the source in the booking file, so it must run after virtualize and after rules
 * have filled the copies.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Helper provides functionality for working with class of service and special
 * rules: splits a ticket into virtual tickets grouped by class of service and
 * merges their results back into the original ticket.
 *
 */
final class ClassOfServiceVirtualizationHelper {
	
	/**
	 * Marker that deVirtualize tests with startsWith; the source uid follows the first '|' after
	 * it.
	 */
	final static String CLASS_OF_SERVICE_VIRTUAL_TICKET_PREFFIX = "CLASS_OF_SERVICE_VIRTUAL:";

	static void virtualize(Product ticket, List<Product> result) throws Exception{
		// The source is added before any check, so every early return still leaves it as the only
		// entry in result.
		result.add(ticket);
		// Only tickets with carrier number "870" are split; any other carrier returns with just
		// the source in result.
		if (!"870".equals(ticket.getCarrierNumber())){
			return;
		}
		// Eligible categories are AIR, or MCO with MCO category PTA; everything else returns
		// unsplit.
		if (ticket.getProductCategory() != ProductCategory.AIR && (ticket.getProductCategory() != ProductCategory.MCO || ticket.getMcoCategory() != MCOCategory.PTA)){
			return;
		}
		// Keys are code sets per segment tariff; insertion order decides the order in which copies
		// are created.
		Map<Set<String>, List<SegmentTariff>> classOfServices = new LinkedHashMap<Set<String>, List<SegmentTariff>>();
		for (SegmentTariff st : ticket.getSegmentTariffs()){
			Set<String> segmentClassOfServices = new LinkedHashSet<String>();
			for (Segment segment : st.getSegments()){
				String classOfServiceCode = segment.getClassOfSvcCode();
				if (TextUtil.isBlank(classOfServiceCode)){
					if (!TextUtil.isBlank(segment.getFareBasis())){
						// With no class code, the first character of the trimmed fare basis is
						// used, upper-cased; for example " yOW" gives "Y".
						classOfServiceCode = segment.getFareBasis().trim().substring(0,1).toUpperCase();
					}
				}
				if (TextUtil.isBlank(classOfServiceCode)){
					// Segments with neither a class code nor a fare basis are grouped under the
					// empty code.
					classOfServiceCode = "";
				}
				segmentClassOfServices.add(classOfServiceCode);
			}
			List<SegmentTariff> tariffs = null;
			for (Entry<Set<String>, List<SegmentTariff>> entry : classOfServices.entrySet()) {
				Set<String> key = entry.getKey();
				List<SegmentTariff> value = entry.getValue();
				// Groups match on equal content regardless of order, so tariffs with {Y,B} and
				// {B,Y} share one list.
				if (key.containsAll(segmentClassOfServices) && segmentClassOfServices.containsAll(key)){
					tariffs = value;
					break;
				}
			}
			if (tariffs == null){
				tariffs = new ArrayList<SegmentTariff>();
				classOfServices.put(segmentClassOfServices, tariffs);
			}
			tariffs.add(st);
		}
		// A single group, or no segment tariffs at all, means nothing to split.
		if (classOfServices.size()<2){
			return;
		}
		List<ProductFare> totalFares = new ArrayList<ProductFare>();
		Map<SegmentTariff, List<ProductFare>> segmentFares = new HashMap<SegmentTariff, List<ProductFare>>();
		BigDecimal totalFare = BigDecimal.ZERO;
		BigDecimal segmentFare = BigDecimal.ZERO;
		// Fares without an equivalent fare are ignored; fares with no segment tariff count toward
		// the ticket total, and the rest are bucketed per tariff.
		for (ProductFare fare : ticket.getFares()){
			if (fare.getEquivalentFare()==null){
				continue;
			}
			if (fare.getSegmentTariff()==null){
				totalFares.add(fare);
				totalFare = totalFare.add(fare.getEquivalentFare());
			}
			else{
				List<ProductFare> lst = segmentFares.get(fare.getSegmentTariff());
				if (lst==null){
					lst = new ArrayList<ProductFare>();
					segmentFares.put(fare.getSegmentTariff(), lst);
				}
				lst.add(fare);
				segmentFare = segmentFare.add(fare.getEquivalentFare());
			}
		}
		// The check runs only when a positive ticket-level total exists; for example a total of
		// 100.00 against segment sums of 99.98 differs by 0.02 > 0.01, so a message is added and
		// no copies are made.
		if (totalFare.doubleValue()>0){
			if (Math.abs(totalFare.subtract(segmentFare).doubleValue())>0.01){
				ticket.getValidationMessages().add(ValidationMessageHelper.createValidationMessage(
						StandartValidationMessageType.COSVH_FARE_NOT_EQUAL_SUM,
						totalFare.doubleValue(), segmentFare.doubleValue()));
				return;
			}
		}
		for (List<SegmentTariff> segmentTariffs : classOfServices.values()){
			Product vTicket = new Product();
			AirProductHelper.copy(ticket, vTicket, false);
			// Builds the uid from the copy's own uid and the source uid, in the format
			// deVirtualize splits on '|'.
			vTicket.setUid(CLASS_OF_SERVICE_VIRTUAL_TICKET_PREFFIX+vTicket.getUid()+'|'+ticket.getUid());
			result.add(vTicket);
			// Each copy starts with no messages and keeps only its group's tariffs and their
			// per-tariff fares; ticket-level fares go to no copy.
			vTicket.getValidationMessages().clear();
			vTicket.getFares().clear();
			vTicket.getSegmentTariffs().clear();
			vTicket.getSegmentTariffs().addAll(segmentTariffs);
			for (SegmentTariff st : segmentTariffs){
				List<ProductFare> fares = segmentFares.get(st);
				if (fares!=null){
					vTicket.getFares().addAll(fares);
				}
			}
		}
	}
	
	/**
	 * Groups virtual copies in products by their source ticket, then replaces the source's
	 * matching commissions with those computed on the copies and removes the copies.
	 */
	static void deVirtualize(List<Product> products){
		Map<Product, List<Product>> productMap = new LinkedHashMap<Product, List<Product>>();
		for (Product vTicket : products){
			if (!vTicket.getUid().startsWith(CLASS_OF_SERVICE_VIRTUAL_TICKET_PREFFIX)){
				continue;
			}
			// Takes the text after the first '|' as the source uid and looks it up in the copy's
			// booking file.
			Product ticket = (Product)BookingHelper.findProduct(vTicket.getReservation().getBookingFile(), vTicket.getUid().substring(vTicket.getUid().indexOf('|')+1));
			if (ticket == null){
				AirRulesHelper.log.warn("can't find original product for virtual one");
				continue;
			}
			List<Product> lst = productMap.get(ticket);
			if (lst==null){
				lst = new ArrayList<Product>();
				productMap.put(ticket, lst);
			}
			lst.add(vTicket);
		}
		for (Entry<Product, List<Product>> entry : productMap.entrySet()) {
			Product ticket = entry.getKey();
			// First clears from the source every commission with no properties or with properties
			// of a CommissionProperties type, so only the copies' ones of that kind remain
			// afterwards.
			for (AirProductContractRelationData contractRelation : AirProductHelper.getContractRelations(ticket)){
				for (Iterator<Commission> it = contractRelation.getCommissions().iterator(); it.hasNext();){
					Commission comm = it.next();
					if (comm.getCommissionProperties()==null || CommissionProperties.class.isAssignableFrom(comm.getCommissionProperties().getType())){
						it.remove();
					}
				}
			}
			List<Product> lst = entry.getValue();
			for (Product product : lst){
				for (AirProductContractRelationData contractRelation : AirProductHelper.getContractRelations(product)){
					AirProductContractRelationData ticketCR = AirProductHelper.findContractRelation(AirProductHelper.getContractRelations(ticket), contractRelation.getDescription());
					for (Commission comm : contractRelation.getCommissions()){
						// Same test as above: only commissions of that kind are carried over, and
						// the rest are skipped.
						if (comm.getCommissionProperties()==null || CommissionProperties.class.isAssignableFrom(comm.getCommissionProperties().getType())){
						}
						else{
							continue;
						}
						if (!product.getSegmentTariffs().isEmpty()){
							// Tags the commission with the copy's first segment tariff, which ties
							// it to its class-of-service group.
							comm.setSegmentTariff(product.getSegmentTariffs().get(0));
						}
						ticketCR.getCommissions().add(comm);
					}
				}
				// Only RULES messages are copied; other messages on the copy are dropped with it.
				for (ValidationMessage message : product.getValidationMessages()){
					if (message.getCategory() == ValidationMessageCategory.RULES){
						ticket.getValidationMessages().add(message);
					}
				}
				// Removes the copy from both the caller's list and the reservation, then marks the
				// source as having contract rules applied.
				products.remove(product);
				ticket.getReservation().getProducts().remove(product);
				ticket.setContractRulesApplied(true);
			}
		}
	}

	private ClassOfServiceVirtualizationHelper() {
	}

}
