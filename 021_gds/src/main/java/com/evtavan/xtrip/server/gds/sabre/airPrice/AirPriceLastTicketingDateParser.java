/*
 * Message-pipeline step that reads the last ticketing date from a Sabre air price response in the
 * message context. It merges that date with any date already stored under the same context key,
 * keeping the earlier one. The date string carries no year and is parsed in the time zone of the
 * ticketing PCC, falling back to the account PCC, using whichever known format matches. The
 * response payload must already be in the context, and once a date string is found, so must the
 * GDS parameters, GDS account and sales context, since all are read as mandatory.
 */
package com.evtavan.xtrip.server.gds.sabre.airPrice;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class AirPriceLastTicketingDateParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        OTAAirPriceRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        Date oldDate = ctx.getObject(IBusGdsSabreContextKeys.LAST_TICKETING_DATE);
        Date newDate = parseLastTicketingDate(response, ctx);
        // With no stored date, the new one is stored even when null, and a null new date leaves a
        // stored date unchanged. When both are present the earlier wins, and equal dates keep the
        // new one.
        if (oldDate == null) {
            ctx.putObject(IBusGdsSabreContextKeys.LAST_TICKETING_DATE, newDate);
        } else if (newDate != null) {
            ctx.putObject(IBusGdsSabreContextKeys.LAST_TICKETING_DATE, oldDate.before(newDate) ? oldDate : newDate);
        }
    }

    /**
     * Maps a year-less pattern to its date format. matches() needs the whole string and a time
     * part makes the short pattern fail, so at most one entry matches and HashMap iteration order
     * cannot change the result.
     */
    private static final Map<Pattern, String> LAST_TICKETING_DATE_FORMATTERS = new HashMap<>();

    static {
        LAST_TICKETING_DATE_FORMATTERS.put(Pattern.compile("\\d{2}-\\d{2}T\\d{2}:\\d{2}"), "MM-dd'T'HH:mm");
        LAST_TICKETING_DATE_FORMATTERS.put(Pattern.compile("\\d{2}-\\d{2}"), "MM-dd");
    }

    protected Date parseLastTicketingDate(OTAAirPriceRS response, MessageContext ctx) {
        // No header list means no date. The first header with a non-null date is used even if that
        // string is blank, in which case null is returned without checking later headers.
        if (response.getPriceQuote().getMiscInformation().getHeaderInformationList() == null) {
            return null;
        }
        String lastTicketingDateStr = null;
        for (OTAAirPriceRS.PriceQuote.MiscInformation.HeaderInformation hi : response.getPriceQuote().getMiscInformation().getHeaderInformationList()) {
            if (hi.getLastTicketingDate() != null) {
                lastTicketingDateStr = hi.getLastTicketingDate();
                break;
            }
        }
        if (StringUtils.isBlank(lastTicketingDateStr)) {
            return null;
        }
        GDSParameters gdsParameters = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PARAMETERS);
        EntityContainer<SabreGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        // Prefers the ticketing PCC for the sales point and GDS; when none is configured, the PCC
        // taken from the account and sales context supplies the time zone.
        Pcc ticketingPcc = PccHelper.getTicketingPcc(gdsParameters, salesContext.getSalesPoint(), accountCtr.getEntity().getGds());
        if (ticketingPcc == null) {
            ticketingPcc = SabreHelper.getPcc(accountCtr.getEntity(), salesContext);
        }
        ZoneId pccTimeZone = GDSHelper.getPccTimeZone(ticketingPcc);
        // A date with a time part uses MM-dd'T'HH:mm and a bare month-day uses MM-dd. Any other
        // shape, such as one that includes a year, raises a developer error.
        for (Map.Entry<Pattern, String> entry : LAST_TICKETING_DATE_FORMATTERS.entrySet()) {
            if (entry.getKey().matcher(lastTicketingDateStr).matches()) {
                return Date.from(SabreHelper.parseDateTimeWithoutYear(lastTicketingDateStr, entry.getValue(), pccTimeZone).toInstant());
            }
        }
        throw Xeption.forDeveloper("unknown last ticketing date format: '{}'", lastTicketingDateStr);
    }
}
