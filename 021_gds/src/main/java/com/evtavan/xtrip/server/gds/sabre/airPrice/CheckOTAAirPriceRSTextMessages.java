/*
 * Scans the header text lines of the price quote in a Sabre AirPrice response, and turns two known
 * warning texts into specific exceptions.
 */
package com.evtavan.xtrip.server.gds.sabre.airPrice;

import com.evtavan.xtrip.common.gds.sabre.exceptions.FareRulesNotMetException;
import com.evtavan.xtrip.common.gds.sabre.exceptions.UnableToAutoTicketCommissionsNotCombinableException;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

public class CheckOTAAirPriceRSTextMessages extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        OTAAirPriceRS response = (OTAAirPriceRS) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);

        // The header list and each text list are null-checked. The price quote and its misc
        // information are not, so the response must contain them.
        if (response.getPriceQuote().getMiscInformation().getHeaderInformationList() != null) {
            for (OTAAirPriceRS.PriceQuote.MiscInformation.HeaderInformation hi : response.getPriceQuote().getMiscInformation().getHeaderInformationList()) {
                if (hi.getTextList() != null) {
                    for (String text : hi.getTextList()) {
                        // This is a substring match. The first matching text across all headers
                        // ends the scan. Within a text line, the fare-rules message is checked
                        // before the commissions message.
                        if (text.contains("FOLLOWING FARE RULES NOT MET")) {
                            throw new FareRulesNotMetException();
                        } else if (text.contains("UNABLE TO AUTO TICKET - COMMISSIONS NOT COMBINABLE")) {
                            throw new UnableToAutoTicketCommissionsNotCombinableException();
                        }
                    }
                }
            }
        }
    }
}
