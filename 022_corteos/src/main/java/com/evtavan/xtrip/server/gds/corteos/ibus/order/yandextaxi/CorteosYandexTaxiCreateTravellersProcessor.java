/*
 * Rebuilds the travellers of the taxi product from the prebooking persons in the taxi request,
 * taking each person's details from the matching passenger in the Corteos reserve. A traveller
 * already in the booking file is merged and reused; otherwise the new one is added to both the
 * product and the booking file. The resulting traveller-to-passenger map is stored under
 * PASSENGERS_MAPPING, and it is empty when the request has no prebooking. The processor reads
 * PRODUCT as mandatory, so it runs after the product processor.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.yandextaxi;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.yandextaxi.CorteosPrebookingPersonModel;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.yandextaxi.CorteosYandexTaxiRequest;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.corteos.StablePassenger;
import ru.corteos.StableSimpleReserve;

public class CorteosYandexTaxiCreateTravellersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosYandexTaxiRequest yandexTaxiRequest = ctx.getMandatoryObject(IbusCorteosContextKeys.YANDEX_TAXI_REQUEST);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        TaxiProduct product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        // Clearing first means the product's travellers come only from this request, never from
        // what the product held before.
        product.getTravellers().clear();
        Map<Traveller, StablePassenger> passengersMapping = new HashMap<>();
        if (yandexTaxiRequest.getPrebooking() != null) {
            for (CorteosPrebookingPersonModel personModel : yandexTaxiRequest.getPrebooking().getPersons()) {
                StablePassenger stablePassenger = findStablePassenger(simpleReserve, personModel);
                // A person with no id, or with no matching reserve passenger, is skipped and gets
                // no traveller or map entry.
                if (stablePassenger == null) {
                    continue;
                }
                Traveller traveller = new Traveller();
                // Blank parts are dropped before joining. For example, last name X, first name Y
                // and a blank surName give "X Y". An all-blank result leaves the name unset.
                String name = Stream.of(stablePassenger.getLastName(), stablePassenger.getFirstName(), stablePassenger.getSurName()).filter(TextUtil::nonBlank).collect(Collectors.joining(" "));
                if (TextUtil.nonBlank(name)) {
                    traveller.setName(name);
                    traveller.setCyrillicName(name);
                }
                // Any passenger not flagged male is recorded as FEMALE.
                Gender gender = stablePassenger.isMale() ? Gender.MALE : Gender.FEMALE;
                traveller.setGender(gender);
                Passport passport = new Passport();
                passport.setLastName(stablePassenger.getLastName());
                passport.setFirstName(stablePassenger.getFirstName());
                passport.setMiddleName(stablePassenger.getSurName());
                passport.setGender(gender);
                passport.setNumber(stablePassenger.getDocumentNumber());
                traveller.setPassport(passport);
                passport.setType(CorteosIbusHelper.parseDocumentType(stablePassenger.getDocumentType(), passport.getCitizenship()));
                // A passenger id of 0 means no person profile is looked up, so the traveller stays
                // unlinked.
                if (stablePassenger.getIdPerson() != 0) {
                    traveller.setPassenger(CorteosHelper.findPerson(stablePassenger));
                }
                // When the booking file already holds the same traveller, the new data is merged
                // into it, and that existing instance goes into the product and the map instead of
                // the new one.
                Traveller bfTraveller = CorteosOrderHelper.findSameTraveller(bookingFile.getEntity(), traveller);
                if (bfTraveller != null) {
                    CorteosOrderHelper.mergeTravellers(bfTraveller, traveller);
                    passengersMapping.put(bfTraveller, stablePassenger);
                    product.getTravellers().add(bfTraveller);
                } else {
                    passengersMapping.put(traveller, stablePassenger);
                    product.getTravellers().add(traveller);
                    bookingFile.getEntity().getTravellers().add(traveller);
                }
            }
        }
        ctx.putObject(IbusCorteosContextKeys.PASSENGERS_MAPPING, passengersMapping);
    }

    /**
     * Returns the first reserve passenger whose id equals the person's id, or null when the person
     * has no id or the reserve has no passenger list.
     */
    private StablePassenger findStablePassenger(StableSimpleReserve simpleReserve, CorteosPrebookingPersonModel personModel) {
        if (personModel.getIdPerson() == null) {
            return null;
        } else if (simpleReserve.getPassengers() == null || simpleReserve.getPassengers().getStablePassengerList() == null) {
            return null;
        } else {
            return simpleReserve.getPassengers().getStablePassengerList().stream()
                    .filter(passenger -> personModel.getIdPerson().equals(passenger.getIdPerson()))
                    .findFirst().orElse(null);
        }
    }
}
