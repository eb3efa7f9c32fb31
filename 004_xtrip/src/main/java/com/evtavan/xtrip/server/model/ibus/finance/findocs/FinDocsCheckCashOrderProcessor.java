/*
 * Decides whether a billing item goes on a cash order and writes the answer to the accepted flag.
 * Only refund documents can accept anything; among them, non-fee items pass. A fee item with a
 * known non-negative total is rejected. Any other fee item is judged by the commission properties
 * of the first commission reachable through its forms of payment.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

public class FinDocsCheckCashOrderProcessor extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		boolean isRefund = (Boolean)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_REFUND_DOCUMENTS_FLAG);
		ServiceType serviceType = (ServiceType)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_SERVICE_TYPE);
		EntityStorageContext sc = (EntityStorageContext)ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		BillingItem billingItem = (BillingItem)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM);
		// Starting from isRefund means non-refund documents reject every item, while refund
		// documents accept non-fee items without further checks.
		boolean accept = isRefund;
		if (accept) {
			if (serviceType == ServiceType.FEE) {
				// A missing amount gives null, which sends the item to the commission lookup
				// rather than rejecting it.
				BigDecimal amount = billingItem.getAmount() != null ? billingItem.getAmount().getTotal() : null;
				// Example: a total of 0 or 15.00 is rejected; -15.00 goes on to the commission
				// lookup.
				if (amount != null && amount.compareTo(BigDecimal.ZERO) >= 0) {
					accept = false;
				}
				else {
					EntityContainer<? extends BaseCommissionProperties> commissionPropertiesContainer = null;
					// the first commission found across all fops and contract relations decides
					fopsLoop:
					for (NestedEntityReference<BookingFile, Fop> fopRef : billingItem.getFops()) {
						BaseProduct baseProduct = BookingHelper.getProductByFop(fopRef, sc);
						// Forms of payment whose product cannot be found are skipped and the
						// search moves to the next one.
						if (baseProduct == null) {
							continue;
						}
						ProductHandler<BaseProduct> productHandler = HandlersRegistry.get().findProductHandler(baseProduct.getClass());
						for (GeneralProductContractRelationData data : productHandler.getUnmodifiableContractRelations(baseProduct)) {
							for (GeneralProductCommission commission : data.getCommissions()) {
								commissionPropertiesContainer = EntityStorageHelper.resolve((EntityReference)commission.getCommissionProperties(), sc);
								// The labelled break leaves all three loops at the first
								// commission, so later relations and forms of payment are never
								// examined.
								break fopsLoop;
							}
						}
					}
					// The default is to reject. It stays when no commission was found or its
					// properties are neither fee type below.
					accept = false;
					if (commissionPropertiesContainer != null) {
						BaseCommissionProperties commissionProperties = commissionPropertiesContainer.getEntity();
						if (commissionProperties instanceof FeeProperties) {
							FeeProperties fee = (FeeProperties)commissionProperties;
							// FeeProperties accept unless the operation is REFUND;
							// PaymentFeeProperties always accept.
							accept = fee.getOperation() != Operation.REFUND;
						}
						else if (commissionProperties instanceof PaymentFeeProperties) {
							accept = true;
						}
					}
				}
			}
		}
		ctx.putObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM_ACCEPTED_FLAG, accept);
	}

}
