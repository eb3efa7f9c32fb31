/*
 * Detects a reservation changed directly in Sabre by comparing the GDS response with the
 * reservation in the message context, and throws ReservationChangedInGdsException on any mismatch.
 * check compares three pairs of sets. Passenger name numbers are compared with the GDS ids of the
 * air products. Segment keys made of airline, flight number and departure day are built from both
 * sides and compared. Ancillary service ids are compared with the ids of MCO products in booking
 * or sell status. Because sets are compared, order and duplicates do not matter.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.exceptions.ReservationChangedInGdsException;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.PassengerPNRB;
import com.zendanix.webservices.pnrbuilder.v119.PassengerReservationPNRB;

import java.math.BigDecimal;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.time.FastDateFormat;

public class GetReservationCheckModificationsProcessor extends BaseProcessor {

	@SuppressWarnings("unused")
	@Override
	public void process(MessageContext ctx) throws Exception {
		com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType response = (com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType) ctx
				.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
		Reservation reservation = (Reservation) ctx
				.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		if (!check(response, reservation)) {
			throw new ReservationChangedInGdsException();
		}
	}
	
	/**
	 * The pattern has day precision, so segment keys compare by calendar date only. FastDateFormat
	 * is thread-safe, which allows one shared static instance.
	 */
	private static final FastDateFormat DF = FastDateFormat
			.getInstance("yyyy-MM-dd");

	private boolean check(GetReservationRSType response, Reservation reservation) {
		// A response without a passenger reservation, passengers or passenger list counts as
		// changed instead of failing further down.
		if (response.getReservation().getReservationChoiceGroup()
				.getPassengerReservation() == null
				|| response.getReservation().getReservationChoiceGroup()
						.getPassengerReservation().getPassengers() == null
				|| response.getReservation().getReservationChoiceGroup()
						.getPassengerReservation().getPassengers()
						.getPassengerList() == null) {
			return false;
		}
		PassengerReservationPNRB incReservation = response.getReservation().getReservationChoiceGroup().getPassengerReservation();
		// Sabre name ids are normalised with fixNameNumber so they can be compared with the GDS
		// ids stored on the reservation's air products.
		Set<String> gdsNameNumbers = incReservation.getPassengers().getPassengerList().stream()
				.map(PassengerPNRB::getNameId)
				.map(SabreHelper::fixNameNumber)
				.collect(Collectors.toSet());
		Set<String> momNameNumbers = AirProductHelper.getAirProductsList(reservation).stream()
				.map(Product::getGdsId)
				.collect(Collectors.toSet());
		if (!gdsNameNumbers.equals(momNameNumbers)) {
			return false;
		}
		if(incReservation.getSegments() == null){
			return false;
		}
		Set<String> gdsSegments = GetReservationHelper.getAirs(response).stream()
			.map(air -> {
				try {
					return String.join("|", air.getMarketingAirlineCode(),
							GetReservationHelper.getFlightNumber(air), DF.format(MiscUtil
									.clearTime(GetReservationHelper.getActualDepartureTime(air))));
				} catch (Exception ex) {
					throw new RuntimeException(ex);
				}
			})
			.collect(Collectors.toSet());
		Set<String> momSegments = AirProductHelper.getAirProductsList(reservation).stream()
			.map(Product::getSegmentTariffs)
			.flatMap(sts -> AirProductHelper.getSegments(sts).stream())
			.map(seg -> String.join("|", SabreHelper.getNativeCode(seg.getAirline()), seg.getFlightNo(), DF.format(MiscUtil.clearTime(seg.getStartDate()))))
			.collect(Collectors.toSet());
		
		Set<String> gdsMcoIds = GetReservationHelper.getAncillaryServices(response).stream()
			.filter(as -> 
				(!"HK".equals(as.getAncillaryServicesDataGroupPNRB().getActionCode()) || !"KK".equals(as.getAncillaryServicesDataGroupPNRB().getActionCode()))
					&& as.getAncillaryServicesDataGroupPNRB().getOptionalAncillaryServicesInformationDataGroupPNRB().getTotalTTLPrice().getPrice().compareTo(BigDecimal.ZERO) != 0
			)
			.map(as -> as.getId())
			.collect(Collectors.toSet());
		// Only MCO products in BOOKING or SELL status take part in the comparison; products in any
		// other status are left out.
		Set<String> momMcoIds = GDSHelper.getMcoProducts(reservation).stream()
			.filter(mco -> mco.getStatus() == ProductStatus.BOOKING ||
				mco.getStatus() == ProductStatus.SELL)
			.map(mco -> mco.getGdsId())
			.collect(Collectors.toSet());
		// True only when both the segment keys and the ancillary ids match exactly; one extra or
		// missing element on either side gives false.
		return gdsSegments.equals(momSegments) && gdsMcoIds.equals(momMcoIds);
	}
}
