/*
 * Turns the supplier's passenger into a traveller on the booking file and ties it to the ticket
 * stored under PRODUCT. Only the first passenger in the supplier list is read. If the booking file
 * already has a matching traveller, the new data is merged into that traveller instead of adding a
 * duplicate. A traveller-to-passenger map is always published under PASSENGERS_MAPPING; it is
 * empty when there is no passenger and otherwise holds one entry.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.aeroexpress;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.corteos.StablePassenger;
import ru.corteos.StableSimpleReserve;

public class CorteosAeroexpressCreateTravellerProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        AeroexpressTicket product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        Map<Traveller, StablePassenger> passengersMapping = new HashMap<>();

        if (simpleReserve.getPassengers() != null) {
            StablePassenger stablePassenger = CollectionUtil.head(simpleReserve.getPassengers().getStablePassengerList());
            if (stablePassenger != null) {
                Traveller traveller = new Traveller();
                // Joins last, first and middle name with single spaces and skips blank parts; for
                // example a blank middle name gives "Last First". If every part is blank, no name
                // is set.
                String name = Stream.of(stablePassenger.getLastName(), stablePassenger.getFirstName(), stablePassenger.getSurName()).filter(TextUtil::nonBlank).collect(Collectors.joining(" "));
                if (TextUtil.nonBlank(name)) {
                    traveller.setName(name);
                    traveller.setCyrillicName(name);
                }
                // A passenger not flagged as male is recorded as female.
                Gender gender = stablePassenger.isMale() ? Gender.MALE : Gender.FEMALE;
                traveller.setGender(gender);
                Passport passport = new Passport();
                passport.setLastName(stablePassenger.getLastName());
                passport.setFirstName(stablePassenger.getFirstName());
                passport.setMiddleName(stablePassenger.getSurName());
                passport.setGender(gender);
                passport.setNumber(stablePassenger.getDocumentNumber());
                traveller.setPassport(passport);
                // The document type is parsed after the passport is attached, using whatever
                // citizenship the new passport already holds.
                passport.setType(CorteosIbusHelper.parseDocumentType(stablePassenger.getDocumentType(), passport.getCitizenship()));
                // A person id of 0 is treated as having no linked person, so no lookup is done.
                if (stablePassenger.getIdPerson() != 0) {
                    traveller.setPassenger(CorteosHelper.findPerson(stablePassenger));
                }

                Traveller bfTraveller = CorteosOrderHelper.findSameTraveller(bookingFile.getEntity(), traveller);
                if (bfTraveller != null) {
                    // The existing traveller stays the one used for both the ticket and the
                    // mapping, so other products that reference it keep pointing at the same
                    // object.
                    CorteosOrderHelper.mergeTravellers(bfTraveller, traveller); // если гость есть в заказе, дополняем его данные в заказе данными из Aeroexpress
                    passengersMapping.put(bfTraveller, stablePassenger);
                    ProductHandler.of(product).setOrReplaceTraveller(product, bfTraveller);
                } else {
                    passengersMapping.put(traveller, stablePassenger);
                    ProductHandler.of(product).setOrReplaceTraveller(product, traveller);
                    // Only a traveller with no match is added, which keeps the booking file free
                    // of duplicates.
                    bookingFile.getEntity().getTravellers().add(traveller);
                }
            }
        }
        ctx.putObject(IbusCorteosContextKeys.PASSENGERS_MAPPING, passengersMapping);
    }

}
