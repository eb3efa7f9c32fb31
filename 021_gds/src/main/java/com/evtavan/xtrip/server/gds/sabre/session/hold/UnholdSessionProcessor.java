/*
 * Looks up the flight's saved session uid and asks SabreSessionRegistry.unholdSession for the held
 * session; if one comes back, it is flagged as unheld and put in the context under SABRE_SESSION.
 */
package com.evtavan.xtrip.server.gds.sabre.session.hold;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.session.SabreSessionRegistry;
import com.evtavan.xtrip.server.gds.sabre.session.pool.SabreSessionHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class UnholdSessionProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        SabreSession session =
                SabreSessionRegistry.unholdSession(SabreSessionHelper.getSessionUid(flight));
        // A null result leaves the context untouched, so any session already stored under
        // SABRE_SESSION stays in place.
        if (session!=null) {
            session.setUnheld(true);
            ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION, session);
        }
    }
}
