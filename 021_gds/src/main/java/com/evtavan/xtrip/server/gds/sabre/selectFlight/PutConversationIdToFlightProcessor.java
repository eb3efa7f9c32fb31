/*
 * Links the selected flight to the Sabre session held in the message context. Both objects are
 * read with getMandatoryObject, so FLIGHT and SABRE_SESSION must already be stored. They are then
 * handed to SabreSessionHelper.saveSessionUid.
 */
package com.evtavan.xtrip.server.gds.sabre.selectFlight;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.session.pool.SabreSessionHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PutConversationIdToFlightProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        SabreSession session = (SabreSession) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        SabreSessionHelper.saveSessionUid(flight, session);
        // The guard means the flight is serialized through XSUtil only when trace logging is on.
        if (log.isTraceEnabled()) {
            log.trace("Put into flight session " + session);
            log.trace("Flight:\n" + XSUtil.toString(flight));
        }
    }
}
