/*
 * Logs an availability search at debug level: the origin and destination codes with the date, then
 * the additional-availability, airline, direct-access and direct-only settings from the search
 * parameters in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator.log;

import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.gds.sabre.model.OTAAirAvailRQParameters;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.time.FastDateFormat;

public class LogSearchSegmentsProcessor extends BaseProcessor {

    /**
     * FastDateFormat is thread-safe, so one static instance is shared by all calls; the date is
     * printed as day.month.year.
     */
    private static final FastDateFormat DF = FastDateFormat.getInstance("dd.MM.yyyy");

    @Override
    public void process(MessageContext ctx) throws Exception {
        if (EmulatorLog.isEnabled()){
            SabreSession session = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
            OTAAirAvailRQParameters parameters = ctx.getMandatoryObject(IBusGdsSabreContextKeys.OTA_AIR_AVAIL_RQ_PARAMETERS);
            StringBuilder sb = new StringBuilder();
            sb.append("search-segments: ");
            sb.append("route=");
            // The route is written as origin-destination@date, for example "AAA-BBB@" followed by
            // the formatted date.
            sb.append(parameters.getRouteSegment().getLocationBegin().getCode());
            sb.append('-');
            sb.append(parameters.getRouteSegment().getLocationEnd().getCode());
            sb.append('@');
            sb.append(DF.format(parameters.getRouteSegment().getDate()));
            sb.append(", additionalAvailability=");
            sb.append(parameters.isAdditionalAvailability());
            sb.append(", airline=");
            // The airline filter may be absent, so its code is guarded and the literal "null" is
            // printed in that case.
            sb.append(parameters.getAirline() != null ? parameters.getAirline().getCode() : "null");
            sb.append(", directAccess=");
            sb.append(parameters.isDirectAccess());
            sb.append(", directOnly=");
            sb.append(parameters.isDirectOnly());
            EmulatorLog.log(sb.toString(), session);
        }
    }

}
