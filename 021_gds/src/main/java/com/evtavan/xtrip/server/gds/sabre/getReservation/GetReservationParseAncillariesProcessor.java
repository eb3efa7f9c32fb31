/*
 * Walks every passenger's ancillary services in a Sabre response and adds an MCO product to the
 * reservation for each service that passes the status and price rule. It also records the earliest
 * purchase timestamp as the MCO time limit. Products are appended to the reservation's product
 * list in passenger and service order, so the reservation object held in the context is changed in
 * place.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AncillaryServicesPNRB;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.PassengerPNRB;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Date;

public class GetReservationParseAncillariesProcessor extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		GetReservationRSType response = (GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		Reservation reservation = (Reservation) ctx
				.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		Date mcoTimelimit = null;
		for (PassengerPNRB passengerPNRB : response.getReservation().getReservationChoiceGroup().getPassengerReservation().getPassengers().getPassengerList()) {
			if (passengerPNRB.getAncillaryServices() != null && passengerPNRB.getAncillaryServices().getAncillaryServiceList() != null) {
				for (AncillaryServicesPNRB as : passengerPNRB.getAncillaryServices().getAncillaryServiceList()) {
					// Keeps the earliest purchase timestamp across all services of all passengers,
					// whatever their status. Services without a timestamp are ignored.
					if (as.getAncillaryServicesDataGroupPNRB().getPurchaseTimestamp() != null
							&& (mcoTimelimit == null || (as.getAncillaryServicesDataGroupPNRB().getPurchaseTimestamp().before(mcoTimelimit)))) {
						mcoTimelimit = as.getAncillaryServicesDataGroupPNRB().getPurchaseTimestamp();
					}
					// HK services are never added. KK services are added only when their total
					// price is non-zero. Services with any other code are always added.
					if (!"HK".equals(as.getAncillaryServicesDataGroupPNRB().getActionCode())
							&& (!"KK".equals(as.getAncillaryServicesDataGroupPNRB().getActionCode()) || as.getAncillaryServicesDataGroupPNRB().getOptionalAncillaryServicesInformationDataGroupPNRB().getTotalTTLPrice().getPrice().compareTo(BigDecimal.ZERO) != 0)) {
						Product product = GetReservationHelper.parseMcoProduct(as, reservation, passengerPNRB);
						reservation.getProducts().add(product);
					}
				}
			}
		}
		if (mcoTimelimit != null) {
			// Shifts the time back by the JVM zone's current UTC offset; at +03:00 it subtracts
			// 10,800,000 ms. The key is set only when at least one timestamp was found.
			mcoTimelimit = new Date(mcoTimelimit.getTime() - ZoneId.systemDefault().getRules().getOffset(Instant.now()).getTotalSeconds() * 1000L);
			ctx.putObject(IBusGdsSabreContextKeys.MCO_TIME_LIMIT, mcoTimelimit);
		}
	}
}
