/*
 * Copies MTD data from the context's flight onto the context's reservation. The flight's MTD
 * parameters and MTD settings are set on the reservation. The passenger status carried by the
 * parameters is written onto every vendor, subagent and client form of payment of every air
 * product. Both FLIGHT and RESERVATION must already be in the context.
 */
package com.evtavan.xtrip.server.gds.ibus.mtd;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.MtdParameters;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.dict.PassengerStatus;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

/**
 * Installs MTD Parameters to Reservation
 * Reservation should be updated by another processor
 */
public class SaveMtdInformationToReservationProcessor extends BaseProcessor {

	@Override
	public void process(final MessageContext ctx) throws Exception {
		final Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		final Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		final MtdParameters parameters = flight.getMtdParameters();
		// The parameters are assigned even when they are null, which clears any earlier value on
		// the reservation. In that case the forms of payment keep whatever passenger status they
		// had before.
		reservation.setMtdParameters(parameters);
		if (parameters != null)
			updateProducts(reservation, parameters.getPassengerStatus());
		// The settings are copied whether or not the parameters were null.
		reservation.setMtdSettings(flight.getMtdSettings());
	}

	private void updateProducts(Reservation reservation, PassengerStatus passengerStatus) {
		// All three form-of-payment lists of each product get the same status.
		AirProductHelper.getProducts(reservation).forEach(prod -> {
			updatefops(AirProductHelper.getVendorFops(prod), passengerStatus);
			updatefops(AirProductHelper.getSubagentFops(prod, false), passengerStatus);
			updatefops(AirProductHelper.getClientFops(prod), passengerStatus);
		});
	}

	private void updatefops(List<ProductFop> fops, PassengerStatus passengerStatus) {
		fops.forEach(fop -> fop.setPassengerStatus(passengerStatus));
	}

}
