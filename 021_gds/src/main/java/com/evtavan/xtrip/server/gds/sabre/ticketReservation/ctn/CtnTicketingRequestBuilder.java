/*
 * Builds the HTTP GET that asks the CTN service to issue tickets for a reservation. It reuses the
 * Sabre AirTicketRQ payload already in the context to derive a single modifier string. It needs
 * the token from CtnLoginResponseParser, so login must run first, and it takes the URL and the
 * rule and office keys from the account's CTN parameters. The request goes under HTTP_REQUEST, and
 * CtnTicketingResponseParser checks its reply.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation.ctn;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.CTNParameters;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.RequestMethod;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;
import com.zendanix.webservices.sabrexml.AirTicketRQ;

import java.util.ArrayList;
import java.util.List;

public class CtnTicketingRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        EntityContainer<SabreGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        AirTicketRQ airTicketRQ = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        String ctnToken = ctx.getMandatoryObject(IBusGdsSabreContextKeys.CTN_TOKEN);
        CTNParameters ctnParameters = gdsAccountCtr.getEntity().getCtnParameters();
        HttpRequest request = new HttpRequest();
        request.setRequestMethod(RequestMethod.GET);
        request.setUrl(ctnParameters.getUrl() + "ticketing");
        request.getQueryParameters().put("modifier", new String[]{buildModifier(airTicketRQ)});
        request.getQueryParameters().put("rule", new String[]{ctnParameters.getRuleApiKey()});
        request.getQueryParameters().put("office", new String[]{ctnParameters.getOfficeApiKey()});
        request.getQueryParameters().put("command", new String[]{"issue"});
        request.getQueryParameters().put("locator", new String[]{SabreHelper.getRecordLocator(reservation)});
        request.getQueryParameters().put("token", new String[]{ctnToken});
        ctx.putObject(IBusHttpContextKeys.HTTP_REQUEST, request);
    }

    /**
     * Rewrites the AirTicketRQ qualifiers as entry fragments joined with ¥, in a fixed order:
     * price quotes, DOB, ticket type, endorsement, then form of payment.
     */
    private static String buildModifier(AirTicketRQ airTicketRQ) {
        List<String> qualifiers = new ArrayList<>();
        AirTicketRQ.OptionalQualifiers oq = airTicketRQ.getOptionalQualifiers();
        // Each price quote adds PQ<record>N<name>, using only the first record and the first name
        // selection, so both lists must be non-empty; record 1 with name number 1 gives PQ1N1.
        for(AirTicketRQ.OptionalQualifiers.PricingQualifiers.PriceQuote pq: oq.getPricingQualifiers().getPriceQuoteList()) {
            qualifiers.add(String.format("PQ%sN%s", pq.getRecordList().get(0).getNumber().toString(), pq.getNameSelectList().get(0).getNameNumber().toString()));
        }
        AirTicketRQ.OptionalQualifiers.MiscQualifiers mq = oq.getMiscQualifiers();
        if(mq.ifDateOfBirthPresent()) {
            qualifiers.add("DOB");
        }
        // The ticket type is always added, so MiscQualifiers and its ticket must be present;
        // endorsement and FOP are optional.
        qualifiers.add(mq.getTicket().getType());
        if(mq.getEndorsement() != null) {
            qualifiers.add("ED" + mq.getEndorsement().getText());
        }
        AirTicketRQ.OptionalQualifiers.FOPQualifiers fq = oq.getFOPQualifiers1();
        if(fq != null) {
            // A plain FOP type is written as F plus the type. Otherwise card info is used, and a
            // manual approval code takes precedence over the card details.
            if (fq.getBasicFOP().getType() != null) {
                qualifiers.add("F" + fq.getBasicFOP().getType());
            } else {
                AirTicketRQ.OptionalQualifiers.FOPQualifiers.BasicFOP.CCInfo cci = fq.getBasicFOP().getCCInfo1();
                if(cci.getPaymentCardManualApprovalCode() != null) {
                    qualifiers.add("F*Z" + cci.getPaymentCardManualApprovalCode());
                }
                else {
                    // The expiry is reordered into month then two-digit year, assuming a YYYY-MM
                    // layout: the characters from index 5 give the month, and indices 2 to 3 give
                    // the year.
                    qualifiers.add(String.format("F*%s%s/%s%s", cci.getPaymentCardCode(), cci.getPaymentCardNumber(),
                            cci.getPaymentCardExpireDate().substring(5), cci.getPaymentCardExpireDate().substring(2, 4)));
                }
            }
        }
        // Dropping the first two characters removes the leading PQ when there is at least one
        // price quote: PQ1N1 followed by type X joins to PQ1N1¥X and becomes 1N1¥X.
        return String.join("¥", qualifiers).substring(2);
    }

}
