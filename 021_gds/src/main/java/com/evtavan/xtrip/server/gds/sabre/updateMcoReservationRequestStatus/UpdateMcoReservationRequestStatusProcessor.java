/*
 * Copies the status of each MCO product from a Sabre GetReservation response back onto the
 * reservation in the context. MCO products are first indexed by GDS id. Every ancillary service of
 * every passenger in the response is then matched by its id, and a match gets a status derived
 * from the ancillary's action code. A confirmed seat reservation also gets its seat number, and
 * ancillaries with no matching product are ignored.
 */
package com.evtavan.xtrip.server.gds.sabre.updateMcoReservationRequestStatus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.MCOReservationRequestStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AncillaryServicesPNRB;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.PassengerPNRB;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class UpdateMcoReservationRequestStatusProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		GetReservationRSType response = (GetReservationRSType)
				ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		List<Product> mcoProducts = GDSHelper.getProducts(reservation, ProductCategory.MCO);
		// Collectors.toMap throws IllegalStateException if two MCO products share a GDS id.
		Map<String, Product> productGdsIdMap = mcoProducts.stream().collect(Collectors.toMap(Product::getGdsId, Function.identity()));
		
		for (PassengerPNRB passenger : response.getReservation().getReservationChoiceGroup().getPassengerReservation().getPassengers().getPassengerList()) {
			for (AncillaryServicesPNRB ancillary : passenger.getAncillaryServices().getAncillaryServiceList()) {
				Product mco = productGdsIdMap.get(ancillary.getId());
				if (mco != null) {
					// The status is overwritten on each match, so if two ancillaries share an id
					// the last one decides.
					mco.setMcoReservationRequestStatus(SabreServerHelper.actionCode2MCOReservationRequestStatus(
							ancillary.getAncillaryServicesDataGroupPNRB().getActionCode()));
					// a confirmed seat reservation puts the seat on the first segment
					if (mco.getMcoReservationRequestStatus() == MCOReservationRequestStatus.CONFIRMED && mco.getMcoCategory() == MCOCategory.SEAT_RESERVATION)
						mco.getSegmentTariffs().get(0).getSegments().get(0).setSeatNo(ancillary.getAncillaryServicesDataGroupPNRB().getPdcSeat());
				}
			}
		}
	}

}
