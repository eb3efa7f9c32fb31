/*
 * Builds a traveller from the current railway blank, pairs it with the order passenger it belongs
 * to, and attaches it to the railway product and the booking file. The product's passenger list
 * and passenger-type list are rebuilt from scratch. Types are first saved into a map, then both
 * lists are cleared, and a type is restored only when the built traveller resolves to a traveller
 * already in the booking file. The resulting traveller-to-passenger map is stored in the context
 * under PASSENGERS_MAPPING.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestPax;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.railway.CorteosRestBlank;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class CorteosRestRailwayCreateTravellerProcessor extends BaseProcessor {

    /**
     * Создаёт путешественника по бланку и сопоставляет его с пассажиром заказа.
     *
     * @param ctx контекст сообщения
     */
    @SuppressWarnings("Duplicates")
    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = (CorteosRestReserve) ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosRestBlank blank = (CorteosRestBlank) ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_ORDER_BLANK);

        EntityContainer<BookingFile> bookingFile = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        RailwayProduct product = (RailwayProduct) ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        product.getPassengers().clear();
        // Entries missing either the traveller or the type are skipped, and if one traveller has
        // two types the first wins. This capture must run before the type list is cleared, or the
        // old types would be lost.
        Map<Traveller, DictionaryReference<PassengerType>> passengerTypes = product.getPassengerTypes().stream().filter(type -> type.getTraveller() != null && type.getPassengerType() != null).collect(Collectors.toMap(PassengerTypeReference::getTraveller, PassengerTypeReference::getPassengerType, (first, second) -> first));
        product.getPassengerTypes().clear();
        Map<Traveller, CorteosRestPax> passengersMapping = new HashMap<>();
        CorteosRestPax pax;
        // With exactly one order passenger no lookup is needed. Otherwise the passenger is
        // searched by the blank, and the null checks below allow for the lookup finding nothing.
        if (simpleReserve.getPaxes().size() == 1) {
            pax = simpleReserve.getPaxes().get(0);
        } else {
            pax = CorteosRestHelper.findPax(simpleReserve, blank);
        }
        Traveller traveller = new Traveller();
        // Joins last, first and middle name with single spaces, skipping blank parts. For example,
        // DOE, JANE and an empty middle name give "DOE JANE". If every part is blank, no name is
        // set.
        String name = Stream.of(blank.getLastName(), blank.getFirstName(), blank.getMiddleName()).filter(TextUtil::nonBlank).collect(Collectors.joining(" "));
        if (TextUtil.nonBlank(name)) {
            traveller.setName(name);
        }
        if (pax != null) {
            // The order passenger's own name parts, in the same order, become the Cyrillic name.
            // This is set only when a passenger was found.
            String russianName = Stream.of(pax.getLastName(), pax.getFirstName(), pax.getSurName()).filter(TextUtil::nonBlank).collect(Collectors.joining(" "));
            if (TextUtil.nonBlank(russianName)) {
                traveller.setCyrillicName(russianName);
            }
        }
        traveller.setBirthday(blank.getBirthday());
        // The passport copies identity data from the blank alone, so it is filled even when no
        // passenger matched.
        Passport passport = new Passport();
        passport.setLastName(blank.getLastName());
        passport.setFirstName(blank.getFirstName());
        passport.setMiddleName(blank.getMiddleName());
        passport.setBirthday(blank.getBirthday());
        passport.setNumber(blank.getDocumentNumber());
        traveller.setPassport(passport);
        // An id of 0 counts as no linked person, so no lookup is made.
        if (pax != null && pax.getIdPerson() != 0) {
            traveller.setPassenger(CorteosHelper.findPersonByCorteosId(Integer.toString(pax.getIdPerson())));
        }
        // If the booking file already holds the same traveller, the new data are merged into that
        // existing object, and that object is used for the map and the product, so the file gets
        // no second copy. Its saved passenger type is then reapplied. Otherwise the new traveller
        // goes into the product and the booking file with no type.
        Traveller bfTraveller = CorteosOrderHelper.findSameTraveller(bookingFile.getEntity(), traveller);
        if (bfTraveller != null) {
            CorteosOrderHelper.mergeTravellers(bfTraveller, traveller);
            passengersMapping.put(bfTraveller, pax);
            product.getPassengers().add(bfTraveller);
            if (passengerTypes.containsKey(bfTraveller)) {
                RailwayProductHelper.setPassengerType(product, bfTraveller, passengerTypes.get(bfTraveller));
            }
        } else {
            passengersMapping.put(traveller, pax);
            product.getPassengers().add(traveller);
            bookingFile.getEntity().getTravellers().add(traveller);
        }
        // The map has exactly one entry, whose value may be null.
        ctx.putObject(IbusCorteosContextKeys.PASSENGERS_MAPPING, passengersMapping);
    }

}
