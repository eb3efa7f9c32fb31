/*
 * Makes same-named passengers in the Sabre PassengerDetails request distinguishable. Names are
 * grouped by surname and given name, with infants keyed apart by an I/ prefix. For each pair, the
 * first entry's given name is shortened. Three or more identical names stop the booking with an
 * end-user error.
 */
package com.evtavan.xtrip.server.gds.sabre.passengerDetails;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PassengerDetailsFixDuplicateNamesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        PassengerDetailsRQ rq = (PassengerDetailsRQ) ctx.getObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        List<PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.PersonName> personNames = rq.getTravelItineraryAddInfoRQ().getCustomerInfo().getPersonNameList();
        Map<String, List<PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.PersonName>> data = personNames.stream().collect(Collectors.groupingBy(PassengerDetailsFixDuplicateNamesProcessor::buildNameField));
        data.values().stream().filter(l -> l.size() > 1).forEach(l -> {
            if (l.size() > 2) {
                throw Xeption.forEndUser("BOOKING_FOR_THREE_ORE_MORE_SAME_PASSENGERS_NAMES_NOT_SUPPORTED");
            }
            // Only the first entry of the pair changes: its given name is cut at the last space,
            // so ANNA MARIA becomes ANNA while the second entry keeps ANNA MARIA.
            PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.PersonName pn = l.get(0);
            String givenName = pn.getGivenName();
            pn.setGivenName(givenName.substring(0, givenName.lastIndexOf(' ')));
        });
    }

    /**
     * The key is surname/given name, prefixed with I/ only when the infant flag is Boolean.TRUE,
     * so an infant and an adult with the same name never share a group.
     */
    private static String buildNameField(PassengerDetailsRQ.TravelItineraryAddInfoRQ.CustomerInfo.PersonName personName) {
        StringBuilder sb = new StringBuilder();
        if (Boolean.TRUE.equals(personName.getInfant())) {
            sb.append("I/");
        }
        sb.append(personName.getSurname());
        sb.append('/');
        sb.append(personName.getGivenName());
        return sb.toString();
    }
}
