/*
 * Checks a VoidTicketRS for confirmation of the void. It skips blank text lines and stops at the
 * first line that contains "VOID MSG SENT". If no line contains the phrase, including when the
 * text list is empty, it throws an admin-level Xeption. On success the context is left unchanged.
 */
package com.evtavan.xtrip.server.gds.sabre.voidReservation;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.VoidTicketRS;

public class VoidTicketRSParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		VoidTicketRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		boolean success = false;
		for (String text : response.getTextList()) {
			if (TextUtil.isBlank(text))
				continue;
			if (text.contains("VOID MSG SENT")) {
				success = true;
				break;
			}
		}
		if (!success)
			throw Xeption.forAdmin("В ответе системы бронирования не найдена строка 'VOID MSG SENT'");
	}

}
