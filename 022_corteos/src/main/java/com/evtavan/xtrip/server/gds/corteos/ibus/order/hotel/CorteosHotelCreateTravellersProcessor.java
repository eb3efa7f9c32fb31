/*
 * Turns each guest of the extended Corteos booking into a traveller of the booking file and
 * records which Corteos passenger, if any, each traveller came from. For each guest it finds the
 * matching passenger in the simple reserve, then builds the name, the Cyrillic name, the gender,
 * the birthday and a passport. It then either merges that data into a same traveller the booking
 * file already has or appends the new traveller. The resulting map is stored under
 * PASSENGERS_MAPPING for later steps.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel.CorteosBLExtendedBooking;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.hotel.CorteosPerson;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.corteos.StablePassenger;
import ru.corteos.StableSimpleReserve;

public class CorteosHotelCreateTravellersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosBLExtendedBooking extendedBooking = ctx.getMandatoryObject(IbusCorteosContextKeys.HOTEL_EXTENDED_BOOKING);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        {//создание пассажиров
            // Keys are the travellers actually kept in the booking file, so a merged guest is
            // keyed by the existing traveller, not by the discarded new one. Values are null when
            // no passenger matched.
            Map<Traveller, StablePassenger> passengersMapping = new HashMap<>();
            for (CorteosPerson guest : extendedBooking.getGuests()) {
                StablePassenger stablePassenger = findStablePassenger(simpleReserve, guest);
                Traveller traveller = new Traveller();

                {
                    // Blank parts are dropped before joining. Last name "L" with first name "F"
                    // gives "L F", a blank first name gives just "L", and both blank leave the
                    // name unset.
                    String name = Stream.of(guest.getLastName(), guest.getFirstName())
                            .filter(TextUtil::nonBlank)
                            .collect(Collectors.joining(" "));
                    if (TextUtil.nonBlank(name)) {
                        traveller.setName(name);
                    }
                }

                // The Cyrillic name exists only when a passenger matched. It also includes the
                // third name from getSurName, in last, first, surname order.
                if (stablePassenger != null) {
                    String russianName = Stream.of(stablePassenger.getLastName(), stablePassenger.getFirstName(), stablePassenger.getSurName()).
                            filter(TextUtil::nonBlank).
                            collect(Collectors.joining(" "));
                    if (TextUtil.nonBlank(russianName)) {
                        traveller.setCyrillicName(russianName);
                    }
                }
                // TRUE maps to MALE, FALSE to FEMALE, and anything else, including null, leaves
                // the gender null.
                Gender gender = Boolean.TRUE.equals(guest.getGender()) ? Gender.MALE : (Boolean.FALSE.equals(guest.getGender()) ? Gender.FEMALE : null);
                traveller.setGender(gender);
                traveller.setBirthday(guest.getDateBirth());

                // The passport takes the separate name parts, not the joined name, and repeats the
                // gender and birthday set on the traveller.
                Passport passport = new Passport();
                passport.setLastName(guest.getLastName());
                passport.setFirstName(guest.getFirstName());
                passport.setGender(gender);
                passport.setBirthday(guest.getDateBirth());
                passport.setNumber(guest.getDocumentNumber());
                passport.setCitizenship(CorteosIbusHelper.getCountry(guest.getCitizenship()));
                traveller.setPassport(passport);

                // The document type is parsed together with the citizenship set just above, so the
                // citizenship must be assigned first.
                if (stablePassenger != null) {
                    passport.setType(CorteosIbusHelper.parseDocumentType(stablePassenger.getDocumentType(), passport.getCitizenship()));
                    // A zero person id means no linked profile, so findPerson is called only for a
                    // non-zero id.
                    if (stablePassenger.getIdPerson() != 0) {
                        traveller.setPassenger(CorteosHelper.findPerson(stablePassenger));
                    }
                }

                // When the booking file already has a matching traveller, the new data is merged
                // into it and the new object is not added, so the file gets no second entry for
                // that person.
                Traveller bfTraveller = CorteosOrderHelper.findSameTraveller(bookingFile.getEntity(), traveller);
                if (bfTraveller != null) {
                    CorteosOrderHelper.mergeTravellers(bfTraveller, traveller);
                    passengersMapping.put(bfTraveller, stablePassenger);
                } else {
                    passengersMapping.put(traveller, stablePassenger);
                    bookingFile.getEntity().getTravellers().add(traveller);
                }
            }
            ctx.putObject(IbusCorteosContextKeys.PASSENGERS_MAPPING, passengersMapping);
        }
    }

    /**
     * Matches a guest to a Corteos passenger in two passes. The first compares the passenger's
     * first and last name with the guest's, with true as the third argument. The second compares
     * the passenger's Latin name fields using the two-argument form. In each pass, passengers with
     * both names blank are excluded, so a passenger with no name is never chosen. The result is
     * null when the passenger list is missing or neither pass finds anyone.
     */
    private StablePassenger findStablePassenger(StableSimpleReserve simpleReserve, CorteosPerson guest) {
        if ((simpleReserve.getPassengers() == null) || (simpleReserve.getPassengers().getStablePassengerList() == null))
            return null;
        StablePassenger passengerByCyrillicName = simpleReserve.getPassengers().getStablePassengerList().stream().
                filter(stablePassenger -> TextUtil.nonBlank(stablePassenger.getFirstName()) || TextUtil.nonBlank(stablePassenger.getLastName())).
                filter(stablePassenger -> TextUtil.isSame(stablePassenger.getFirstName(), guest.getFirstName(), true) &&
                        TextUtil.isSame(stablePassenger.getLastName(), guest.getLastName(), true)).findFirst().orElse(null);
        if (passengerByCyrillicName != null)
            return passengerByCyrillicName;
        // Runs only when no passenger matched on the non-Latin name fields.
        return simpleReserve.getPassengers().getStablePassengerList().stream().
                filter(stablePassenger -> TextUtil.nonBlank(stablePassenger.getFirstNameLatin()) || TextUtil.nonBlank(stablePassenger.getLastNameLatin())).
                filter(stablePassenger -> TextUtil.isSame(stablePassenger.getFirstNameLatin(), guest.getFirstName()) &&
                        TextUtil.isSame(stablePassenger.getLastNameLatin(), guest.getLastName())).findFirst().orElse(null);
    }


}
