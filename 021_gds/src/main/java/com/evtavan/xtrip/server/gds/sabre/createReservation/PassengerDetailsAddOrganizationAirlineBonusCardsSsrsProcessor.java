/*
 * Adds the organization's airline bonus card to the Sabre PassengerDetails request, either as one
 * OSI or as an SSR on each matching flight segment. It is driven by the flight's bonus-card
 * setting, a format string "<ssr code>;<airline>;<text>". It needs the flight, customer, sales
 * context, the GetReservation response and the request already in the context. It does nothing
 * when the setting or the card is missing.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.getReservation.GetReservationHelper;
import com.evtavan.xtrip.server.gds.sabre.passengerDetails.PassengerDetailsHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.services.sp.pd.v35.PassengerDetailsRQ;
import com.zendanix.webservices.pnrbuilder.v119.AirType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;

import org.apache.commons.lang.StringUtils;

public class PassengerDetailsAddOrganizationAirlineBonusCardsSsrsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);

        // A missing parameters object or a blank format turns the step off before the customer and
        // sales context are read, so those keys are only required when a format is configured.
        if (flight.getOrganizationAirlineBonusCardsParameters() == null ||
                StringUtils.isBlank(flight.getOrganizationAirlineBonusCardsParameters().getSsrFormat())) {
            return;
        }

        Customer customer = ctx.getMandatoryObject(IBusMidofficeContextKeys.CUSTOMER);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        // The card is chosen by customer, agent, sales chain and the configured airline. If no
        // card matches, the request is left unchanged.
        AirlineBonusCard card = GDSHelper.getOrganizationAirlineBonusCard(customer, salesContext.getAgent(),
                flight.getSalesChain(), flight.getOrganizationAirlineBonusCardsParameters().getAirline());
        if (card == null) {
            return;
        }

        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        PassengerDetailsRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        String ssr = flight.getOrganizationAirlineBonusCardsParameters().getSsrFormat();
        // split drops trailing empty strings, so "OSI;SU;" gives two parts and is rejected, while
        // "OSI;SU;X;Y" gives four and is rejected too.
        String[] ssrParts = ssr.split(";");
        if (ssrParts.length != 3) {
            throw Xeption.forAdmin("Некорректный формат SSR {0} в настройках бонусных программ а/к. Корректный формат: <код ssr>;<код а/к>;<текст>, например OSI;SU;TEST123", ssr);
        }
        String ssrCode = ssrParts[0];
        String airlineCode = ssrParts[1];
        String text = ssrParts[2];
        // Every "#" in the text becomes the card number; for example "TEST#" with card 123 gives
        // "TEST123".
        text = text.replaceAll("#", card.getNumber());
        // OSI is added once for the airline with no segment reference; any other code becomes a
        // per-segment SSR.
        if ("OSI".equals(ssrCode)) {
            PassengerDetailsHelper.addOsi(airlineCode, null, text,
                    request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
        } else {
            // One SSR is added for each air segment whose marketing airline equals the configured
            // code, tied by the segment's sequence number. For example, "FQTV;SU;#" with two SU
            // segments adds two FQTV entries; if no segment matches, nothing is added.
            for (AirType air : GetReservationHelper.getAirs(response)) {
                if (airlineCode.equals(air.getMarketingAirlineCode())) {
                    PassengerDetailsHelper.addSsr(ssrCode, air.getSequence().toString(), null, text,
                            request.getSpecialReqDetails().getSpecialServiceRQ().getServiceList());
                }
            }
        }
    }
}
