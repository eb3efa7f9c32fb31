/*
 * Adds a miscellaneous retention segment to the request when the itinerary ends within 179 days of
 * now. The segment is dated at that 179-day mark and sized to the travellers who take a seat. It
 * starts at the first segment's origin and names the flight's carrier as vendor.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.math.BigInteger;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class PassengerDetailsAddRetentionSegmentProcessor extends BaseProcessor {

    /**
     * Joda formatters are immutable and thread-safe, so one static instance can be shared across
     * calls; the pattern keeps only month and day, so no year is sent.
     */
    private static DateTimeFormatter DF_MISC_SEGMENT = DateTimeFormat.forPattern("MM-dd");

    @Override
    public void process(MessageContext ctx) throws Exception{
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        Date lastArrivalTime = FlightHelper.getLastArrivalTime(flight);
        DateTime plus179Days = DateTime.now();
        plus179Days = plus179Days.plusDays(179);
        // A trip arriving after the 179-day mark gets no segment at all; one arriving exactly at
        // the mark still gets one, because after is strict.
        if(lastArrivalTime.after(plus179Days.toDate()))
            return;
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        GdsReservationCreationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS);
        // Infants are not counted, so three travellers including one infant give a party of 2.
        int totalSeats = 0;
        for(GdsTraveller gdsTraveller: parameters.getGdsTravellers())
            if(!DictHelper.isInfantPassengerType(gdsTraveller.getPassengerType()))
                totalSeats++;
        PassengerDetailsRQ.MiscSegmentSellRQ miscSegmentSellReq = new PassengerDetailsRQ.MiscSegmentSellRQ();
        miscSegmentSellReq.setMiscSegmentDepartureDateTime(DF_MISC_SEGMENT.print(plus179Days));
        miscSegmentSellReq.setMiscSegmentNumberInParty(new BigInteger(Integer.toString(totalSeats)));
        miscSegmentSellReq.setMiscSegmentStatus("GK");
        miscSegmentSellReq.setMiscSegmentType(PassengerDetailsRQ.MiscSegmentSellRQ.Type.OTH);
        miscSegmentSellReq.setMiscSegmentText("RETENTION SEGMENT");
        // Requires at least one segment tariff with at least one segment; the very first segment
        // supplies the origin.
        miscSegmentSellReq.setMiscSegmentOriginLocation(SabreHelper.getNativeCode(flight.getSegmentTariffs().get(0).getSegments().get(0).getLocationBegin()));
        miscSegmentSellReq.setMiscSegmentVendorPrefs(SabreHelper.getNativeCode(flight.getCarrier()));
        request.setMiscSegmentSellRQ(miscSegmentSellReq);
    }
}
