/*
 * Builds a traveller for the current Corteos passenger and puts it on the product, reusing an
 * equal traveller already in the booking file when there is one. The Latin name, passport, bonus
 * card, contacts and person link come from the passenger. The Cyrillic name and document type come
 * from the matching stable passenger of the reserve when it is found. A matched booking-file
 * traveller is merged with the new data and used instead, and otherwise the new traveller is added
 * to the booking file. The result is a one-entry map from the traveller used to the stable
 * passenger, stored under PASSENGERS_MAPPING.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.CommunicationType;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.profile.Communication;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosPassenger;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.corteos.StablePassenger;
import ru.corteos.StableSimpleReserve;

public class CorteosAviaCreateTravellerProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        Product product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        CorteosPassenger passenger = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_PASSENGER);

        // This may be null, and every use below is guarded, so the Cyrillic name and document type
        // are simply skipped when no stable passenger is found.
        StablePassenger stablePassenger = CorteosOrderHelper.findStablePassenger(simpleReserve, passenger);

        Traveller traveller = new Traveller();

        // Blank parts are dropped and the rest are joined by single spaces, so last "A", first "B"
        // and a blank middle name give "A B"; if every part is blank, the name stays unset.
        String latinName = Stream.of(passenger.getLastName(), passenger.getFirstName(), passenger.getMiddleName())
                .filter(TextUtil::nonBlank).collect(Collectors.joining(" "));
        if (TextUtil.nonBlank(latinName)) {
            traveller.setName(latinName);
        }

        if (stablePassenger != null) {
            // The stable passenger's third name part comes from getSurName.
            String russianName = Stream.of(stablePassenger.getLastName(), stablePassenger.getFirstName(), stablePassenger.getSurName())
                    .filter(TextUtil::nonBlank).collect(Collectors.joining(" "));
            if (TextUtil.nonBlank(russianName)) {
                traveller.setCyrillicName(russianName);
            }
        }

        traveller.setGender(passenger.getGender());
        traveller.setBirthday(passenger.getDate());

        Passport passport = new Passport();
        passport.setLastName(passenger.getLastName());
        passport.setFirstName(passenger.getFirstName());
        passport.setMiddleName(passenger.getMiddleName());
        passport.setGender(passenger.getGender());
        passport.setBirthday(passenger.getDate());
        passport.setNumber(passenger.getDocumentNumber());
        passport.setExpired(passenger.getDocumentValid());

        passport.setCitizenship(CorteosIbusHelper.getCountry(passenger.getCitizenshipCode()));

        // The document type is taken only when both records carry the same document number, so a
        // type belonging to another document is not applied. It needs the citizenship set just
        // above.
        if (stablePassenger != null && TextUtil.isSame(passenger.getDocumentNumber(), stablePassenger.getDocumentNumber())) {
            passport.setType(CorteosIbusHelper.parseDocumentType(stablePassenger.getDocumentType(), passport.getCitizenship()));
        }

        traveller.setPassport(passport);

        // A bonus card is added only for a non-blank number, and its airline is resolved at the
        // product's issue date.
        if (TextUtil.nonBlank(passenger.getMileCardNumber())) {
            BookingAirlineBonusCard bonusCard = new BookingAirlineBonusCard();
            bonusCard.setNumber(passenger.getMileCardNumber());
            bonusCard.setAirline(CorteosIbusHelper.getAirline(passenger.getMileCardAirline(), product.getIssueDate()));
            traveller.getAirlineBonusCards().add(bonusCard);
        }

        // The email and the mobile phone each become a separate communication, and only when
        // non-blank.
        if (TextUtil.nonBlank(passenger.getEmail())) {
            Communication communication = new Communication();
            communication.setType(CommunicationType.EMAIL);
            communication.setSense(passenger.getEmail());
            traveller.getCommunications().add(communication);
        }

        if (TextUtil.nonBlank(passenger.getMobilePhone())) {
            Communication communication = new Communication();
            communication.setType(CommunicationType.MOBILE);
            communication.setSense(passenger.getMobilePhone());
            traveller.getCommunications().add(communication);
        }

        // A person is looked up only for a non-null, non-zero Corteos id. When a document number
        // exists, the passport number narrows the lookup; otherwise the id is used alone.
        if (passenger.getIdPerson() != null && passenger.getIdPerson() != 0) {
            if (TextUtil.nonBlank(passenger.getDocumentNumber())) {
                traveller.setPassenger(CorteosHelper.findPersonByCorteosIdAndPassportNumber(
                        Integer.toString(passenger.getIdPerson()), passenger.getDocumentNumber()));
            } else {
                traveller.setPassenger(CorteosHelper.findPersonByCorteosId(Integer.toString(passenger.getIdPerson())));
            }
        }

        Map<Traveller, StablePassenger> passengersMapping = new HashMap<>();

        // Whether a match is found decides which instance ends up on the product and in the map.
        Traveller bfTraveller = CorteosOrderHelper.findSameTraveller(bookingFile.getEntity(), traveller);
        if (bfTraveller != null) {
            // Если путешественник найден, обновляем имеющиеся данные по путешественнику, дополняем их данными из билета
            CorteosOrderHelper.mergeTravellers(bfTraveller, traveller);
            passengersMapping.put(bfTraveller, stablePassenger);
            // The existing booking-file traveller is placed on the product, and the booking file's
            // traveller list is not changed in this branch.
            ProductHandler.of(product).setOrReplaceTraveller(product, bfTraveller);
        } else {
            // Если путешественник не найден, добавляем его в заказ
            passengersMapping.put(traveller, stablePassenger);
            ProductHandler.of(product).setOrReplaceTraveller(product, traveller);
            // Only a new traveller is added to the booking file's travellers, after it has been
            // placed on the product.
            bookingFile.getEntity().getTravellers().add(traveller);
        }
        ctx.putObject(IbusCorteosContextKeys.PASSENGERS_MAPPING, passengersMapping);
    }
}
