/*
 * Adds the finance document's own identity to the shared rendering map. This covers its full
 * number, its date as a raw value, the date and the month spelled out in the document locale, and
 * the number of billing items as text. It reads only the document, locale and map from the message
 * context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentParametersKey;
import com.evtavan.xtrip.common.util.MoneyUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Locale;
import java.util.Map;

public class FinDocsInitializeGeneralDocumentParametersProcessor extends BaseProcessor {
	@SuppressWarnings("unchecked")
	public void process(MessageContext ctx) throws Exception {
		FinanceDocument financeDocument = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENT);
		Locale locale = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_LOCALE);
		Map<String, Object> parameters = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RENDERING_PARAMETERS_MAP);
		parameters.put(FinanceDocumentParametersKey.FIN_DOC_NUMBER.name(), TextUtil.buildFullNumber(financeDocument));
		parameters.put(FinanceDocumentParametersKey.FIN_DOC_DATE.name(), financeDocument.getDate());
		parameters.put(FinanceDocumentParametersKey.FIN_DOC_DATE_IN_WORDS.name(),
				FinDocsHelper.getDateInWords(financeDocument.getDate(), locale));
		parameters.put(FinanceDocumentParametersKey.FIN_DOC_DATE_MONTH_IN_WORDS.name(),
				FinDocsHelper.getMonthInWords(financeDocument.getDate(), locale));
		// The count is the size of the billing item list, so an empty list yields the text for
		// zero. The "M" argument is passed through to the number formatter unchanged.
		parameters.put(FinanceDocumentParametersKey.TOTAL_COUNT_STRING.name(), MoneyUtil.intToString(financeDocument
				.getBillingItems().size(), locale, "M"));
	}
}
