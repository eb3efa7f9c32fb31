/*
 * Decides whether the connector's capabilities rule out auto-voiding a reservation. It reads the
 * reservation and GDS capabilities from the message context. On a failed check it adds an
 * informational message naming the displayed record locator and stores FALSE under
 * AUTOVOID_POSSIBLE. It never writes TRUE, so whatever value the context already holds stays when
 * both checks pass.
 */
package com.evtavan.xtrip.server.gds.ibus.autorefund;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsCapabilities;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CheckGdsCapabilitiesProcessor extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) {
		Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		GdsCapabilities gdsCapabilities = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_CAPABILITIES);
		//тут на самом деле могут быть разные номера брони, но нам надо как-то назвать реквест в сообщении
		String recordLocator = CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation);
		// With no void support at all, the method returns at once, so at most one message is added
		// and the MCO check is skipped.
		if(!gdsCapabilities.isVoidSupported()) {
			ctx.addMessage(SystemHelper.createMessage(MessageType.MESSAGE, "для бронирования {0} автовойдирование не поддержано в коннекторе", recordLocator));
			ctx.putObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE, Boolean.FALSE);
			return;
		}
		if(!gdsCapabilities.isVoidWithMcoSupported()) {
			// Only reached when the connector can void but not with MCO present; any single MCO
			// product among the reservation's products is enough to refuse.
			if (GDSHelper.getMcoProductsStream(reservation.getProducts()).findAny().isPresent()) {
				ctx.addMessage(SystemHelper.createMessage(MessageType.MESSAGE, "для бронирования {0} автовойдирование с MCO продуктами не поддержано в коннекторе", recordLocator));
				ctx.putObject(IBusGdsContextKeys.AUTOVOID_POSSIBLE, Boolean.FALSE);
			}
		}
	}
}
