/*
 * Adds an organization's airline bonus card to a Sirena booking query as special service requests.
 * It does nothing unless the flight carries bonus card parameters with a non-blank SSR format and
 * a card is found for the customer, agent, sales chain and airline. The format is split into an
 * SSR code, an airline code and a text, and the card number is substituted into the text. One SSR
 * is then appended to the query for each flight segment flown by that airline.
 */
package com.evtavan.xtrip.server.gds.sirena2000.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Customer;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.BookingQuery;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class BookingQueryAddOrganizationAirlineBonusCardsSSRsProcessor extends BaseProcessor {
    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) {
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        if (flight.getOrganizationAirlineBonusCardsParameters() == null ||
                StringUtils.isBlank(flight.getOrganizationAirlineBonusCardsParameters().getSsrFormat())) return;

        Customer customer = (Customer) ctx.getMandatoryObject(IBusMidofficeContextKeys.CUSTOMER);
        SalesContext salesContext = (SalesContext) ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        AirlineBonusCard card = GDSHelper.getOrganizationAirlineBonusCard(customer, salesContext.getAgent(),
                flight.getSalesChain(), flight.getOrganizationAirlineBonusCardsParameters().getAirline());
        // When no card matches, the query is left unchanged and no error is raised.
        if (card == null) return;
        String ssrFormat = flight.getOrganizationAirlineBonusCardsParameters().getSsrFormat();
        // String.split drops trailing empty parts, so a format such as "OSI;SU;" yields two parts
        // and is rejected. Any format with more or fewer than three parts is rejected the same
        // way.
        String[] ssrParts = ssrFormat.split(";");
        if (ssrParts.length != 3) {
            throw Xeption.forAdmin("Некорректный формат SSR {0} в настройках бонусных программ а/к. Корректный формат: <код ssr>;<код а/к>;<текст>, например OSI;SU;TEST123", ssrFormat);
        }
        String ssrCode = ssrParts[0];
        // The airline in the format is a Sirena native code. It is resolved to a dictionary
        // reference so that it can be compared with each segment's airline.
        DictionaryReference<Airline> airline = SirenaHelper.resolveNativeCode(Airline.class, ssrParts[1]);
        String text = ssrParts[2];
        // Every # in the text becomes the card number. For example, format OSI;SU;TEST# with card
        // 123 gives SSR type OSI and text TEST123.
        text = text.replaceAll("#", card.getNumber());

        SirenaRequest<BookingQuery> request = (SirenaRequest<BookingQuery>) ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        BookingQuery query = request.getQuery();

        // Segments whose airline differs from the format's airline are skipped. If no segment
        // matches, nothing is added.
        for (FlightSegment fs : FlightHelper.getSegments(flight)) {
            if (MiscUtil.equals(airline, fs.getAirline())) {
                // The special services wrapper and its list are created only on first use, and an
                // existing wrapper is reused as it is.
                if (query.getSpecialServices() == null) {
                    BookingQuery.SpecialServices ss = new BookingQuery.SpecialServices();
                    BookingQuery.SpecialServices.Ssrs ssrs = new BookingQuery.SpecialServices.Ssrs();
                    ssrs.setSsrs(new ArrayList<>());
                    ss.setSsrs(ssrs);
                    query.setSpecialServices(ss);
                }
                BookingQuery.SpecialServices.Ssrs.Ssr ssr = new BookingQuery.SpecialServices.Ssrs.Ssr();
                ssr.setType(ssrCode);
                ssr.setText(text);
                // A flight with two segments of the matching airline gets two identical SSRs.
                query.getSpecialServices().getSsrs().getSsrs().add(ssr);
            }
        }
    }
}
