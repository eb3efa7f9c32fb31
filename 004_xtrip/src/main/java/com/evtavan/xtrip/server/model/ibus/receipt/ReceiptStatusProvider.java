/*
 * Gives a routing key for the receipt in the context: the enum name of its status, from
 * EnumUtil.nameOf. If nameOf returns null, String.valueOf makes the key the four-letter string
 * "null" instead of a null reference.
 */
package com.evtavan.xtrip.server.model.ibus.receipt;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.util.EnumUtil;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ReceiptStatusProvider extends BaseRoutingKeyProvider {

	@SuppressWarnings("unchecked")
	@Override
	public String getRoutingKey(MessageContext ctx) throws Exception {
		EntityContainer<Receipt> receiptCtr = (EntityContainer<Receipt>) ctx.getMandatoryObject(IBusFinanceContextKeys.RECEIPT);
		Receipt receipt = receiptCtr.getEntity();
		String enumName = EnumUtil.nameOf(receipt.getStatus());
		return String.valueOf(enumName);
	}

}
