/*
 * Builds an UpdatePassengerNameRecordRQ that assigns the requested seats to an existing
 * reservation. It reads the reservation creation parameters, a map from traveller uid to name
 * number, and the GDS account from the message context. Every seat request of every traveller goes
 * into one AirSeat list. The record locator comes from the previous GetReservation response stored
 * in the context, so that response must already be there. The finished request and its action code
 * are written back under the core request keys, replacing the payload for the next call.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AircraftSeatReservationParameters;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.updatereservation.v11.UpdatePassengerNameRecordRQ;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.math.BigInteger;
import java.util.Map;

public class UpdateReservationWithAirSeatsRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        GdsReservationCreationParameters params =
                ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        Map<String, String> nameNumbers = ctx.getMandatoryObject(IBusGdsSabreContextKeys.NAME_NUMBERS);
        EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        UpdatePassengerNameRecordRQ request = new UpdatePassengerNameRecordRQ();
        UpdatePassengerNameRecordRQ.SpecialReqDetails srd = new UpdatePassengerNameRecordRQ.SpecialReqDetails();
        // One AirSeat is shared by all travellers. Each seat entry is tagged with its traveller's
        // name number, so a traveller with no seat parameters adds no entries.
        UpdatePassengerNameRecordRQ.SpecialReqDetails.AirSeat airSeat = new UpdatePassengerNameRecordRQ.SpecialReqDetails.AirSeat();
        for (GdsTraveller gdsTraveller : params.getGdsTravellers()) {
            gdsTraveller.getSeatsReservationParameters().forEach((seatParams) -> {
                // The lookup uses the traveller uid. If the map has no entry for that uid, get
                // returns null and the seat is built with a null name number.
                String travellerNameNumber = nameNumbers.get(gdsTraveller.getTravellerUid());
                airSeat.getSeatList().add(buildSeat(travellerNameNumber, seatParams));
            });
        }
        srd.setAirSeat(airSeat);
        request.setSpecialReqDetails(srd);
        request.setVersion("1.1.0");
        request.setPostProcessing(new UpdatePassengerNameRecordRQ.PostProcessing());
        UpdatePassengerNameRecordRQ.PostProcessing.RedisplayReservation rr =
                new UpdatePassengerNameRecordRQ.PostProcessing.RedisplayReservation();
        rr.setWaitInterval(BigInteger.valueOf(2000));
        request.getPostProcessing().setRedisplayReservation(rr);
        // The end-transaction source is the transaction executor of the Sabre account held in the
        // context's entity container.
        request.getPostProcessing().setEndTransactionSource(accountCtr.getEntity().getTransactionExecutor());

        // The response payload slot must hold a GetReservationRSType; any other type makes this
        // cast throw ClassCastException. The record locator read here ties the update to that
        // reservation.
        GetReservationRSType response =
                (GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        request.setItinerary(response.getReservation().getBookingDetails().getRecordLocator());
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "UpdatePassengerNameRecordRQ");
    }

    /**
     * Copies the name number, seat number and segment id into one Seat entry; the segment id is
     * sent as the segment number.
     */
    private UpdatePassengerNameRecordRQ.SpecialReqDetails.AirSeat.Seat buildSeat(String travellerNameNumber,
                                                                                 AircraftSeatReservationParameters seatParams) {
        UpdatePassengerNameRecordRQ.SpecialReqDetails.AirSeat.Seat seat = new UpdatePassengerNameRecordRQ.SpecialReqDetails.AirSeat.Seat();
        seat.setNameNumber(travellerNameNumber);
        seat.setNumber(seatParams.getSeatNumber());
        seat.setSegmentNumber(seatParams.getSegmentId());
        return seat;
    }
}
