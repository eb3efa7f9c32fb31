/*
 * Adds passport-number identification to each passenger of an AirDocIssueRQ that was already
 * built, but only when the context asks for passport-number FOID. It must run after the request
 * builder has stored the payload. It changes that request in place and does not store it again.
 * Each passenger's GDS id is recovered from the passenger ID to find the matching air product and
 * its traveller's passport.
 */
package com.evtavan.xtrip.server.gds.tandc.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.FormalIdentificationType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirDocIssueRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FOID;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.PassengerType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

/**
 * Процессор добавляет FOID с номером паспорта (тип PP) каждому пассажиру в AirDocIssueRQ
 */
public class AddFOIDProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        FormalIdentificationType foidTypeToSend = ctx.getObject(IBusGdsContextKeys.FOID_TYPE_TO_SEND);
        // With no FOID type requested, the request is left untouched. Any type other than
        // PASSPORT_NUMBER is also skipped below.
        if (foidTypeToSend == null) {
            return;
        }
        if (foidTypeToSend == FormalIdentificationType.PASSPORT_NUMBER) {
            Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
            AirDocIssueRQ request = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD);
            List<PassengerType> passengerList = request.getDataLists().getPassengerList().getPassengerList();
            List<Product> products = AirProductHelper.getProducts(reservation);
            for (PassengerType passenger : passengerList) {
                // Strips the three-character "PAX" prefix that the builder added, so "PAX12" gives
                // "12".
                String gdsId = passenger.getPassengerID().substring(3);
                // findAny().get() throws NoSuchElementException when no air product has that GDS
                // id.
                Product product = products.stream().filter(p -> p.getGdsId().equals(gdsId)).findAny().get();
                FOID foid = new FOID();
                passenger.setFOID(foid);
                // "PP" marks the identification as a passport number.
                foid.setFOIDType("PP");
                foid.setFOIDNumber(product.getTraveller().getPassport().getNumber());
            }
        }
    }
}
