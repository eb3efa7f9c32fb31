/*
 * Collects per-booking-class seat availability from a Sabre air availability response and keeps it
 * in the message context. It reads the first flight segment of the first origin-destination option
 * and maps each booking class code to its parsed seat count. It appends that map to the
 * AVAILABILITY_DATA list, so repeated runs against the same context build one list in call order.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirAvailRS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AirAvailRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        OTAAirAvailRS response = (OTAAirAvailRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        Map<String, Integer> data = new HashMap<>();
        // Only the first option and its first segment are read; an empty option or segment list
        // makes get(0) throw IndexOutOfBoundsException.
        OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment flightSegment =	response.
                getOriginDestinationOptions().getOriginDestinationOptionList().get(0).
                getFlightSegmentList().get(0);
        for(OTAAirAvailRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment.BookingClassAvail bca:flightSegment.getBookingClassAvailList()){
            Integer seats=SabreHelper.parseAvailability(bca.getAvailability());
            // Classes whose availability parses to null are left out; if a code appears twice, the
            // later count overwrites the earlier one.
            if(seats!=null){
                data.put(bca.getResBookDesigCode(), seats);
            }
        }
        @SuppressWarnings("unchecked")
        List<Map<String, Integer>>ad=(List<Map<String, Integer>>)ctx.getObject(IBusGdsSabreContextKeys.AVAILABILITY_DATA);
        // The list is created on first use and stored right away, so a later run finds it and
        // appends instead of starting over.
        if(ad==null){
            ad=new ArrayList<>();
            ctx.putObject(IBusGdsSabreContextKeys.AVAILABILITY_DATA, ad);
        }
        ad.add(data);
    }

}
