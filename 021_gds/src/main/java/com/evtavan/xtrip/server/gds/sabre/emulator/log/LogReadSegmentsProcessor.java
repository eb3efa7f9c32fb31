/*
 * Logs the flight segments held in the context as identifiable strings under a "read-segments"
 * tag, only when debug is on.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator.log;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class LogReadSegmentsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        if (EmulatorLog.isEnabled()){
            SabreSession session = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
            // Segments must already be in the context, so this processor has to run after the step
            // that stores them.
            List<FlightSegment> flightSegments = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEGMENTS);
            EmulatorLog.log("read-segments: segments=" + FlightHelper.toIdentifiableString(flightSegments), session);
        }
    }
}
