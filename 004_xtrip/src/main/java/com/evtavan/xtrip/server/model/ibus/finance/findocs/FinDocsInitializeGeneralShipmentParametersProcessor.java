/*
 * Writes shipment-level values into the shared rendering map: the refund flag, the shipment number
 * and date (raw, spelled out, and month in words), the linked contract's number and dates, and the
 * currency code and symbol. The full number is built once and stored under both NUMBER and
 * SHIPMENT_NUMBER. The shipment date likewise fills both DATE and SHIPMENT_DATE, so templates can
 * use either key.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentParametersKey;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

public class FinDocsInitializeGeneralShipmentParametersProcessor extends BaseProcessor {
	@SuppressWarnings("unchecked")
	public void process(MessageContext ctx) throws Exception {
		Map<String, Object> parameters = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RENDERING_PARAMETERS_MAP);
		EntityStorageContext sc = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		Locale locale = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_LOCALE);
		Shipment shipment = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
		// The flag is stored as the boxed Boolean taken from the context.
		Boolean refund = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_REFUND_DOCUMENTS_FLAG);
		parameters.put(FinanceDocumentParametersKey.IS_REFUND.name(), refund);
		parameters.put(FinanceDocumentParametersKey.DATE.name(), shipment.getDate());
		String number = TextUtil.buildFullNumber(shipment);
		parameters.put(FinanceDocumentParametersKey.NUMBER.name(), number);
		parameters.put(FinanceDocumentParametersKey.SHIPMENT_DATE.name(), shipment.getDate());
		parameters.put(FinanceDocumentParametersKey.SHIPMENT_NUMBER.name(), number);
		parameters.put(FinanceDocumentParametersKey.SHIPMENT_DATE.name(), shipment.getDate());
		parameters.put(FinanceDocumentParametersKey.SHIPMENT_DATE_IN_WORDS.name(), FinDocsHelper.getDateInWords(shipment.getDate(), locale));
		parameters.put(FinanceDocumentParametersKey.SHIPMENT_DATE_MONTH_IN_WORDS.name(), FinDocsHelper.getMonthInWords(shipment.getDate(), locale));
		// The contract may not resolve. In that case each contract key gets null, so all contract
		// keys are present in the map even without a contract.
		ContractCustomerInfo info = EntityStorageHelper.resolve(shipment.getContract(), sc);
		// Start and end dates become strings with a two-digit day and month and a four-digit year,
		// separated by dots. CONTRACT_DATE instead keeps the raw issue date. The formatter is
		// local to this call and not shared across threads, since SimpleDateFormat is not
		// thread-safe.
		SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
		parameters.put(FinanceDocumentParametersKey.CONTRACT_NUMBER.name(), info != null ? info.getNumber() : null);
		parameters.put(FinanceDocumentParametersKey.CONTRACT_DATE.name(), info != null ? info.getIssueDate() : null);
		parameters.put(FinanceDocumentParametersKey.CONTRACT_START_DATE.name(),
				(info != null && info.getStartDate() != null) ? df.format(info.getStartDate()) : null);
		parameters.put(FinanceDocumentParametersKey.CONTRACT_END_DATE.name(),
				(info != null && info.getEndDate() != null) ? df.format(info.getEndDate()) : null);
		// The currency code comes from the EQUIVE_CURRENCY preference, with "RUB" passed as the
		// second argument. The symbol is looked up from that code and is null only when the code
		// is null.
		String moneyCode = DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB");
		String currency = moneyCode;
		parameters.put(FinanceDocumentParametersKey.MONEY_CODE.name(), moneyCode);
		parameters.put(FinanceDocumentParametersKey.MONEY_SYMBOL.name(), currency != null ? MiscUtil.getCurrencySymbol(currency) : null);
	}
}
