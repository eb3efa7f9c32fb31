/*
 * Picks a routing key for Express exchange document text by scanning its lines for markers and
 * returning the matching ProductStatus name, or null when no marker is found.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.regex.Pattern;

public class ExpressTransactionTypeRoutingKeyProvider extends BaseRoutingKeyProvider {

	@Override
	public String getRoutingKey(MessageContext context) throws Exception {
		String content = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY);
		ProductStatus status = null;
		String[] tokens = content.split("\n");
		for (int i = 0; i < tokens.length; i++) {
			String token = tokens[i].trim();
			// A line ending in ИНН plus exactly ten digits sets SELL only while nothing is set
			// yet, and it never ends the scan, so a later refund or void line still overrides it.
			if (status == null && Pattern.compile("(^|\\s+)ИНН\\s+\\d{10}$").matcher(token).find()) {
				status = ProductStatus.SELL;
				continue;
			}
			// A refund or void marker ends the scan at once; it must be followed by whitespace and
			// more text.
			if ((Pattern.compile("^ВОЗВРАЩЕНО\\s+")).matcher(token).find()) {
				status = ProductStatus.REFUND;
				break;
			}
			if ((Pattern.compile("^ПОГАШЕНО\\s+")).matcher(token).find()) {
				status = ProductStatus.VOID;
				break;
			}
		}
		return status != null ? status.name() : null;
	}

}
