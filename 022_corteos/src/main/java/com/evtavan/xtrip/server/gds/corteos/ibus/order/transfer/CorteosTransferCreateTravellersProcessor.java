/*
 * Rebuilds the travellers of the transfer product from the request's prebooking persons. Each
 * person is matched by person id to a passenger of the reserve record. A matched passenger becomes
 * a Traveller with a name, gender, passport and optionally a linked person profile. The traveller
 * is either merged into a matching traveller already in the booking file or added as a new one. A
 * map from each product traveller to its passenger is stored under PASSENGERS_MAPPING, and it is
 * empty when there is no prebooking.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.transfer;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.dict.Gender;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.transfer.CorteosPrebookingPersonModel;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.transfer.CorteosTransferRequest;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.corteos.StablePassenger;
import ru.corteos.StableSimpleReserve;

/**
 * Creates travellers for transfer order model
 */
public class CorteosTransferCreateTravellersProcessor extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosTransferRequest transferData = ctx.getMandatoryObject(IbusCorteosContextKeys.TRANSFER_REQUEST);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        Transfer product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);

        // Clearing first makes the product's traveller list reflect only this run's prebooking
        // persons.
        product.getTravellers().clear();
        Map<Traveller, StablePassenger> passengersMapping = new HashMap<>();
        if (transferData.getPrebooking() != null) {
            for (CorteosPrebookingPersonModel corteosPerson : transferData.getPrebooking().getPersons()) {
                StablePassenger passenger = findStablePassenger(simpleReserve, corteosPerson);
                // Persons without an id, or with no matching reserve passenger, are skipped
                // silently.
                if (passenger == null) {
                    continue;
                }
                Traveller traveller = new Traveller();

                // Joins last, first and middle name with single spaces and skips blank parts. For
                // example, "A", "B" and a blank middle name give "A B". If every part is blank,
                // the traveller gets no name.
                String name = Stream.of(passenger.getLastName(), passenger.getFirstName(), passenger.getSurName())
                        .filter(TextUtil::nonBlank).collect(Collectors.joining(" "));
                if (TextUtil.nonBlank(name)) {
                    traveller.setName(name);
                    traveller.setCyrillicName(name);
                }
                // A passenger that is not flagged male is recorded as FEMALE.
                Gender gender = passenger.isMale() ? Gender.MALE : Gender.FEMALE;
                traveller.setGender(gender);

                Passport passport = new Passport();
                passport.setLastName(passenger.getLastName());
                passport.setFirstName(passenger.getFirstName());
                passport.setMiddleName(passenger.getSurName());
                passport.setGender(gender);
                passport.setNumber(passenger.getDocumentNumber());
                traveller.setPassport(passport);
                passport.setType(CorteosIbusHelper.parseDocumentType(passenger.getDocumentType(), passport.getCitizenship()));

                // A person id of 0 means that no person profile is linked.
                if (passenger.getIdPerson() != 0){
                    traveller.setPassenger(CorteosHelper.findPerson(passenger));
                }
                // When a matching traveller already exists in the file, the new data is merged
                // into it. That existing object goes onto the product and into the mapping, and it
                // is not added to the file a second time.
                Traveller sameTraveller = CorteosOrderHelper.findSameTraveller(bookingFile.getEntity(), traveller);
                if (sameTraveller != null){
                    CorteosOrderHelper.mergeTravellers(sameTraveller, traveller);
                    passengersMapping.put(sameTraveller, passenger);
                    product.getTravellers().add(sameTraveller);
                }else {
                    passengersMapping.put(traveller, passenger);
                    product.getTravellers().add(traveller);
                    bookingFile.getEntity().getTravellers().add(traveller);
                }

            }
        }
        // The map is stored even when it is empty, so later steps always find the key.
        ctx.putObject(IbusCorteosContextKeys.PASSENGERS_MAPPING, passengersMapping);
    }

    /**
     * Returns null when the person has no id or the reserve has no passenger list. Otherwise it
     * returns the first passenger whose id equals the person's id.
     */
    private StablePassenger findStablePassenger(StableSimpleReserve simpleReserve, CorteosPrebookingPersonModel person) {
        if (person.getIdPerson() == null) {
            return null;
        }

        if (simpleReserve.getPassengers() == null || simpleReserve.getPassengers().getStablePassengerList() == null) {
            return null;
        }
        return simpleReserve.getPassengers().getStablePassengerList().stream()
                .filter(p -> person.getIdPerson().equals(p.getIdPerson()))
                .findFirst()
                .orElse(null);
    }
}
