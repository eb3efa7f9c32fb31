/*
 * Fills the cash-order total and subject into the finance document's rendering parameters. process
 * reads the storage context, document, locale and parameter map from the message context, resolves
 * each billing item, and finds the product behind each of the item's payment forms. Refunded
 * ticket products contribute their blank owner and system number. The total is the negated sum of
 * item totals, also stored spelled out in full and short form through FinDocsHelper.getMoneyStr.
 * The subject is a fixed phrase followed by the collected blank owners and ticket numbers.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentParametersKey;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class FinDocsInitializeCashOrderTotalsParametersProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityStorageContext sc = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		FinanceDocument financeDocument = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT);
		Locale locale = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_LOCALE);
		Map<String,Object> parameters = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RENDERING_PARAMETERS_MAP);
		// The currency comes from the EQUIVE_CURRENCY preference, with "RUB" as the default, and
		// is used only for the words conversion.
		String moneyCode = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB");
		String currency = moneyCode;
		BigDecimal totalCashOrder = BigDecimal.ZERO;
		// The sets drop duplicate numbers and owners. HashSet order is unspecified, so the subject
		// lists them in no fixed order.
		Set<String> returnedTicketNumbers = new HashSet<>();
		Set<EntityReference<Organization>> returnedBlankOwners = new HashSet<>();
		for (NestedEntityReference<BillingItemsList, BillingItem> itemRef : financeDocument.getBillingItems()) {

			BillingItem item = EntityStorageHelper.resolve(itemRef, sc);

			// Items without an amount or total are skipped entirely, so their refunded tickets are
			// also left out of the subject.
			if (item.getAmount() == null || item.getAmount().getTotal() == null) {
				continue;
			}

			for(NestedEntityReference<BookingFile, Fop> fopRef : item.getFops()) {

				BaseProduct baseProduct = BookingHelper.getProductByFop(fopRef, sc);

				if((baseProduct instanceof BaseTicketProduct)) {

					BaseTicketProduct baseTicketProduct = (BaseTicketProduct) baseProduct;

					if(baseTicketProduct.getStatus() == ProductStatus.REFUND) {

						if(baseTicketProduct.getBlankOwnerRef() != null) {

							returnedBlankOwners.add(baseTicketProduct.getBlankOwnerRef());
						}

						if(!TextUtil.isBlank(baseTicketProduct.getSystemNumber())) {

							returnedTicketNumbers.add(baseTicketProduct.getSystemNumber());
						}
					}
				}
			}

			// Each total is subtracted from a zero start, so items of 1000 and 250 give -1250, and
			// getMoneyStr receives that negative value.
			totalCashOrder = totalCashOrder.subtract(item.getAmount().getTotal());
		}

		parameters.put(FinanceDocumentParametersKey.CASH_ORDER_TOTAL.name(), totalCashOrder);

		parameters.put(FinanceDocumentParametersKey.CASH_ORDER_TOTAL_STRING.name(),
				FinDocsHelper.getMoneyStr(totalCashOrder, locale, currency, false));
		parameters.put(FinanceDocumentParametersKey.CASH_ORDER_TOTAL_STRING_SHORT.name(),
				FinDocsHelper.getMoneyStr(totalCashOrder, locale, currency, true));

		// subject
		StringBuilder sb = new StringBuilder("возврат стоимости билетов");

		if(!returnedBlankOwners.isEmpty()) {

			sb.append(" ");
		}

		boolean first = true;
		for(EntityReference<Organization> bo : returnedBlankOwners) {

			// Each blank owner is written using the reference's toString.
			sb.append(first ? " " : ", ").append(bo.toString());

			first = false;
		}

		first = true;
		for(String tn : returnedTicketNumbers) {

			sb.append(first ? " " : ", ").append(tn);

			first = false;
		}

		parameters.put(FinanceDocumentParametersKey.CASH_ORDER_SUBJECT.name(), sb.toString());
	}
}
