/*
 * Builds a fare-rules request from a serialized remark search context and stores it in the message
 * context with the FARE_RULES operation. The context string is mandatory. XUtil.fromString parses
 * it into a RemarkSearchContext, whose airports, departure date, fare basis and airline fill the
 * query. The fare reference key is the offer id from that context when no reservation is present.
 * When a reservation is present, the key is the reservation's order id.
 */
package com.evtavan.xtrip.server.gds.tandc.getFareRules;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.tandc.model.RemarkSearchContext;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcOperation;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirlineIDType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FareBasisCodeType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FareReferenceKey;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FareRulesRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FlightArrivalType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FlightDepartureType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.sql.Date;

public class FareRulesRQBuilder extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) throws Exception {
        String context = (String) ctx.getMandatoryObject(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT);
        // This is read with getObject rather than getMandatoryObject, so it may be null; that
        // decides the fare reference key further down.
        Reservation reservation = (Reservation) ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
        RemarkSearchContext rsc = new RemarkSearchContext();
        // Fills rsc in place from the serialized context string.
        XUtil.fromString(context, rsc);
        FareRulesRQ request = new FareRulesRQ();
        FlightDepartureType departure = new FlightDepartureType();
        departure.setAirportCodeString(rsc.getLocationBegin());
        // A java.sql.Date is built from the millisecond value of the begin date; the arrival part
        // gets an airport but no date.
        departure.setDate(new Date(rsc.getDateBegin().getTime()));
        request.setQueryDeparture(departure);
        FlightArrivalType arrival = new FlightArrivalType();
        arrival.setAirportCodeString(rsc.getLocationEnd());
        request.setQueryArrival(arrival);
        FareBasisCodeType fareBasisCode = new FareBasisCodeType();
        fareBasisCode.setCode(rsc.getFareBasis());
        request.setQueryFareBasisCode(fareBasisCode);
        AirlineIDType airlineId = new AirlineIDType();
        airlineId.setString(rsc.getAirline());
        request.setQueryAirlineID(airlineId);
        FareReferenceKey fareReferenceKey = new FareReferenceKey();
        // Without a reservation the offer id from the search context is sent; with one,
        // TaNdcHelper supplies its order id instead.
        fareReferenceKey.setString(reservation == null ? rsc.getOfferId() : TaNdcHelper.getOrderId(reservation));
        request.setQueryFareReferenceKey(fareReferenceKey);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_OPERATION, TaNdcOperation.FARE_RULES);
    }
}
