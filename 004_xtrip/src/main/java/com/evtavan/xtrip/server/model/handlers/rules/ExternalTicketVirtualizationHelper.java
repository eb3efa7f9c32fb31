/*
 * Adds a temporary sold copy of a refunded not-own ticket under a vendor contract, and later moves
 * that copy's sell commissions to the original. virturalize returns the original first and, when
 * the conditions hold, the copy, which it also adds to the original's reservation. devirtualize
 * picks the copy from the given set by uid prefix, appends its qualifying vendor commissions to
 * the original's vendor relation, and removes the copy from its reservation.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.air.Commission;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class ExternalTicketVirtualizationHelper {

	/**
	 * The copy's uid is this prefix, the clone's uid, '|' and the original uid; devirtualize
	 * checks only the prefix.
	 */
	private static final String EXTERNAL_VIRTUAL_TICKET_PREFIX = "EXTERNAL_TICKET_VIRTUAL:";

	/**
	 * For a refunded foreign ticket under a vendor contract adds a virtual sold copy of it.
	 */
	static List<Product> virturalize(Product originalProduct, ContractType contractType) throws Exception{
		List<Product> result = new ArrayList<Product>(1);
		result.add(originalProduct);
		// All three must hold: a VENDOR contract, REFUND status and NOT_OWN ticket type; otherwise
		// the list holds only the original.
		if (contractType == ContractType.VENDOR && originalProduct.getStatus() == ProductStatus.REFUND && originalProduct.getTicketType() == TicketType.NOT_OWN){
			Product virtualProduct = AirProductHelper.clone(originalProduct, false);
			virtualProduct.setUid(EXTERNAL_VIRTUAL_TICKET_PREFIX+virtualProduct.getUid()+'|'+originalProduct.getUid());
			// The copy is unlinked from any next product and re-marked as SELL before being added
			// to the reservation.
			virtualProduct.setNextProduct(null);
			virtualProduct.setStatus(ProductStatus.SELL);
			originalProduct.getReservation().getProducts().add(virtualProduct);
			result.add(virtualProduct);
		}
		return result;
	}

	/**
	 * Moves the sell commissions of the virtual copy to the original product and drops the copy.
	 */
	static void devirtualize(Product originalProduct, Set<Product> vProducts) {
		// The first product in iteration order with the prefix is taken; none means nothing to
		// move.
		Product vProduct = null;
		for (Product prod : vProducts){
			if (prod.getUid().startsWith(EXTERNAL_VIRTUAL_TICKET_PREFIX)){
				vProduct = prod;
				break;
			}
		}
		if (vProduct==null){
			return;
		}
		// Works on a copy of the list so filtering does not change the virtual product's own
		// relation.
		ArrayList<Commission> refundedCommissions = new ArrayList<Commission>(AirProductHelper.getVendorContractRelation(vProduct).getCommissions());
		for (Iterator<Commission> it = refundedCommissions.iterator(); it.hasNext();){
			Commission comm = it.next();
			EntityContainer<? extends BaseCommissionProperties> propCtr = EntityStorage.get().resolve(comm.getCommissionProperties());
			// Keeps commissions whose resolved properties are exactly CommissionProperties
			// (subtypes fail equals) with a null or SELL operation.
			if (propCtr == null || !propCtr.getEntityType().equals(CommissionProperties.class)){
				it.remove();
			}
			else{
				CommissionProperties prop = (CommissionProperties)propCtr.getEntity();
				if (prop.getOperation() == null || prop.getOperation() == Operation.SELL){
				}
				else{
					it.remove();
				}
			}
		}
		// Appended to the original's existing vendor commissions, leaving those in place.
		AirProductHelper.getVendorContractRelation(originalProduct).getCommissions().addAll(refundedCommissions);
		vProduct.getReservation().getProducts().remove(vProduct);
	}

	private ExternalTicketVirtualizationHelper() {
	}

}
