/*
 * Turns a Sirena booking answer into context results for later steps. From the answer's PNR it
 * builds a skeleton reservation that carries the GDS account and the record locator, plus a
 * regnum-and-surname pair, and both take the surname from the lead passenger. It then matches each
 * requested GDS traveller to a PNR passenger, copies that passenger's discount document code and
 * number onto it, and stores the travellers keyed by passenger id. The GDS account, Sirena answer,
 * creation parameters and travellers must already be in the context.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.model.SirenaGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.RegnumAndSurname;
import com.evtavan.xtrip.server.gds.sirena2000.SirenaServerHelper;
import com.evtavan.xtrip.server.gds.sirena2000.model.BookingAnswer;
import com.evtavan.xtrip.server.gds.sirena2000.model.Pnr;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class BookingCreateResponseParser extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityContainer<SirenaGdsAccount> gdsAccountCtr = (EntityContainer<SirenaGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
		BookingAnswer answer = (BookingAnswer) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);

		Reservation reservation = new Reservation();
		reservation.getGdsNameInfo().setOnlineGdsAccount(gdsAccountCtr.toReference());
		CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, GdsName.SIRENA, RecordLocatorType.SIRENA_CYRILLIC, answer.getPnr().getRegnum());

		// Only the first passenger flagged as lead gets a product, and a null flag counts as not
		// lead. If no passenger is flagged, the reservation has no products.
		for (Pnr.Passengers.Passenger p : answer.getPnr().getPassengers().getPassengers()) {
			if (p.getLeadPass() != null && p.getLeadPass()) {
				Passport passport = new Passport();
				passport.setLastName(p.getSurname());

				Traveller traveller = new Traveller();
				traveller.setPassport(passport);

				Product product = new Product();
				product.setTraveller(traveller);
				reservation.getProducts().add(product);

				break;
			}
		}
		ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);

		RegnumAndSurname rns = new RegnumAndSurname();
		rns.setRegnum(answer.getPnr().getRegnum());
		// This is the same lead-passenger search as above. If no passenger is flagged, the surname
		// is left unset.
		for (Pnr.Passengers.Passenger p : answer.getPnr().getPassengers().getPassengers()) {
			if (p.getLeadPass() != null && p.getLeadPass()) {
				rns.setSurname(p.getSurname());
				break;
			}
		}
		ctx.putObject(IBusGdsSirenaContextKeys.REGNUM_AND_SURNAME, rns);

		GdsReservationCreationParameters parameters = (GdsReservationCreationParameters) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
		Collection<Traveller> travellers = (Collection<Traveller>) ctx.getMandatoryObject(IBusMidofficeContextKeys.TRAVELLERS);
		Map<String, GdsTraveller> gdsTravellers = new HashMap<>();
		// Groups the requested GDS travellers by their traveller's unique name from SirenaHelper,
		// keeping the original order inside each group.
		Map<String, List<GdsTraveller>> data = parameters.getGdsTravellers().stream().collect(Collectors.groupingBy(gdst -> {
			Traveller traveller = CollectionUtil.find(travellers, gdst.getTravellerUid());
			return SirenaHelper.getUniqueTravellerName(traveller);
		}));

		for (List<GdsTraveller> slice : data.values()) {
			// The index restarts at zero for each name group, so travellers who share a name are
			// told apart by position. For example, two travellers with the same name get indices 0
			// and 1.
			int sliceIdx = 0;
			for (GdsTraveller gdsTraveller : slice) {
				Traveller traveller = CollectionUtil.find(travellers, gdsTraveller.getTravellerUid());
				Pnr.Passengers.Passenger passenger = SirenaServerHelper.getPassenger(answer.getPnr(), traveller, sliceIdx);
				// These setters change the GdsTraveller objects held in the creation parameters
				// themselves, not copies.
				gdsTraveller.setDiscountDocumentCode(passenger.getDoccodeDisc());
				gdsTraveller.setDiscountDocumentNumber(passenger.getDocDisc());
				// Entries are keyed by the PNR passenger id, so a repeated id keeps only the last
				// traveller put.
				gdsTravellers.put(passenger.getId(), gdsTraveller);
				sliceIdx++;
			}
		}
		ctx.putObject(IBusGdsSirenaContextKeys.GDS_TRAVELLERS_IDS, gdsTravellers);
	}
}
