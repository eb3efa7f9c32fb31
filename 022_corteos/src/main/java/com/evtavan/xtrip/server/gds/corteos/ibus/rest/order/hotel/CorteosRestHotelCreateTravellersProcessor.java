/*
 * Turns each guest of the hotel extended booking into a Traveller on the booking file and records
 * which reserve pax, if any, matched that guest. Guest names fill the traveller name and passport
 * names. A matched pax adds a name built from its own name fields, the document number and, for a
 * nonzero person id, a linked person. If the booking file already holds a traveller that
 * findSameTraveller treats as the same, the new one is merged into it and is not added. The
 * traveller-to-pax map is published under PASSENGERS_MAPPING.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestPax;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel.CorteosRestExtendedBooking;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.hotel.CorteosRestPerson;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class CorteosRestHotelCreateTravellersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosRestExtendedBooking extendedBooking = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_EXTENDED_BOOKING);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);

        // Values may be null for guests that matched no pax. The keys are the travellers actually
        // kept on the booking file.
        Map<Traveller, CorteosRestPax> passengersMapping = new HashMap<>();

        for (CorteosRestPerson guest : extendedBooking.getGuests()) {
            CorteosRestPax pax = findPax(simpleReserve, guest);
            Traveller traveller = new Traveller();

            // Blank parts are dropped before joining. For example, last "A" and first "B" give "A
            // B", last "A" with a blank first name gives "A", and two blanks give an empty string,
            // so the name is left unset.
            String name = Stream.of(guest.getLastName(), guest.getFirstName())
                    .filter(TextUtil::nonBlank)
                    .collect(Collectors.joining(" "));
            if (TextUtil.nonBlank(name)) {
                traveller.setName(name);
            }

            Passport passport = new Passport();
            passport.setLastName(guest.getLastName());
            passport.setFirstName(guest.getFirstName());
            if (pax != null) {
                // The parts are joined in the order last, first, middle name, again skipping
                // blanks.
                String russianName = Stream.of(pax.getLastName(), pax.getFirstName(), pax.getSurName())
                        .filter(TextUtil::nonBlank)
                        .collect(Collectors.joining(" "));
                if (TextUtil.nonBlank(russianName)) {
                    traveller.setCyrillicName(russianName);
                }
                passport.setNumber(pax.getDocumentNumber());
            }
            traveller.setPassport(passport);
            // A null id and a zero id both mean no person is looked up.
            if (pax != null && pax.getIdPerson() != null && pax.getIdPerson() != 0) {
                traveller.setPassenger(CorteosHelper.findPersonByCorteosId(Integer.toString(pax.getIdPerson())));
            }

            // This lookup runs after the traveller is fully built, so the comparison can use its
            // name, passport and linked person.
            Traveller bfTraveller = CorteosOrderHelper.findSameTraveller(bookingFile.getEntity(), traveller);
            if (bfTraveller != null) {
                CorteosOrderHelper.mergeTravellers(bfTraveller, traveller);
                // The existing traveller becomes the key, and the newly built one is discarded
                // after its data is merged in.
                passengersMapping.put(bfTraveller, pax);
                continue;
            }
            passengersMapping.put(traveller, pax);
            bookingFile.getEntity().getTravellers().add(traveller);
        }
        ctx.putObject(IbusCorteosContextKeys.PASSENGERS_MAPPING, passengersMapping);
    }

    /**
     * Tries two passes over the reserve's paxes. The first compares the pax first and last names
     * with the guest's names using isSame with the extra true argument; the second compares the
     * pax Latin names with the two-argument isSame. In each pass a pax with both names blank is
     * skipped. The first match in pax order wins, and null is returned when neither pass matches.
     */
    private CorteosRestPax findPax(CorteosRestReserve simpleReserve, CorteosRestPerson guest) {
        CorteosRestPax passengerByCyrillicName = simpleReserve.getPaxes().stream()
                .filter(stablePassenger -> TextUtil.nonBlank(stablePassenger.getFirstName())
                        || TextUtil.nonBlank(stablePassenger.getLastName()))
                .filter(stablePassenger -> TextUtil.isSame(stablePassenger.getFirstName(), guest.getFirstName(), true)
                        && TextUtil.isSame(stablePassenger.getLastName(), guest.getLastName(), true)
                )
                .findFirst().orElse(null);
        if (passengerByCyrillicName != null) {
            return passengerByCyrillicName;
        }
        return simpleReserve.getPaxes().stream()
                .filter(stablePassenger -> TextUtil.nonBlank(stablePassenger.getFirstNameLatin())
                        || TextUtil.nonBlank(stablePassenger.getLastNameLatin()))
                .filter(stablePassenger -> TextUtil.isSame(stablePassenger.getFirstNameLatin(), guest.getFirstName())
                        && TextUtil.isSame(stablePassenger.getLastNameLatin(), guest.getLastName())
                )
                .findFirst().orElse(null);
    }

}
