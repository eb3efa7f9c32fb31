/*
 * Turns the SSR strings configured on the flight, plus those of its tripartite contract, into
 * special service entries of the request. Each string has the form code;airline;text. "OSI" gives
 * an OSI entry, and a 4-character code gives one SSR for each air segment of the reservation whose
 * marketing airline matches. A 6-character code gives a single SSR with no segment, and codes of
 * any other length are ignored. The reservation response, the flight and the request must all be
 * in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import java.util.HashSet;
import java.util.Set;

public class PassengerDetailsAddCustomSsrsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        // The set removes identical strings that appear in both sources. Its iteration order is
        // unspecified, so the order of added entries can vary between runs.
        Set<String> ssrs = new HashSet<>();
        ssrs.addAll(flight.getSsrs());
        if (flight.getTripartiteContractDetails() != null) {
            ssrs.addAll(flight.getTripartiteContractDetails().getSsrs());
        }
        for (String ssr : ssrs) {
            // "OSI;SU;TEST123" splits into ["OSI","SU","TEST123"]. A text containing ";" gives
            // more than three parts, and "OSI;SU;" gives two, because split drops trailing empty
            // strings. Both cases fail the check below.
            String[] ssrParts = ssr.split(";");
            if (ssrParts.length != 3) {
                throw Xeption.forAdmin("Некорректный формат SSR {0} в правиле в точке продаж. Корректный формат: <код ssr>;<код а/к>;<текст>, например OSI;SU;TEST123", ssr);
            }
            String ssrCode = ssrParts[0];
            String airlineCode = ssrParts[1];
            String text = ssrParts[2];
            if ("OSI".equals(ssrCode)) {
                PassengerDetailsHelper.addOsi(airlineCode, null, text, request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
            } else if (ssrCode.length() == 4) {
                // One SSR is added for each matching segment, carrying that segment's sequence. If
                // no segment's marketing airline matches, nothing is added for this string.
                for (AirType air : GetReservationHelper.getAirs(response)) {
                    if (airlineCode.equals(air.getMarketingAirlineCode())) {
                        PassengerDetailsHelper.addSsr(ssrCode, air.getSequence().toString(), null, text, request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
                    }
                }
            } else if (ssrCode.length() == 6) {
                PassengerDetailsHelper.addSsr(ssrCode, null, null, text, request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
            }
        }
    }
}
