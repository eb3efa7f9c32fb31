/*
 * Reattaches a pooled Sabre session to a message using the session uid saved in the flight's
 * custom properties. The uid carries the iPCC and PCC, so the pool manager can be asked for that
 * exact session without other context. A session that is found is flagged as unheld and stored
 * under SABRE_SESSION.
 */
package com.evtavan.xtrip.server.gds.sabre.session.hold;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.gds.sabre.core.helper.CoreSabreHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.session.pool.SabreResourceManagerFactory;
import com.evtavan.xtrip.server.gds.sabre.session.pool.SabreSessionHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.pool.PoolManager;

import java.util.Collections;

public class UnholdPoolSessionProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        SabreSession sabreSession = extractSession(flight);
        if (sabreSession != null) {
            sabreSession.setUnheld(true);
            ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION, sabreSession);
        }
        // Runs after the put so it sees the fetched session; when none was found it still finds
        // any session an earlier step placed under the same key, and only logs if both are absent.
        checkSabreSession(ctx);
        if (sabreSession != null)
            CoreSabreHelper.SESSIONS_LOG.debug(String.format("unheld %s", sabreSession.getConversationId()));
    }

    private void checkSabreSession(MessageContext ctx) {
        SabreSession session = (SabreSession) ctx.getObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        if (session == null)
            log.info("session not available");
    }

    private SabreSession extractSession(Flight flight) throws Exception {
        String sessionUid = SabreSessionHelper.getSessionUid(flight);
        log.debug("Extract session pccData, flight " + flight.getUid());
        if (TextUtil.isBlank(sessionUid))
            return null;
        // The uid must have the form made by SabreSessionHelper.updateSessionPoolUid, because
        // getPccData reads the iPCC and PCC from its second and third parts.
        return getPoolManager().get(sessionUid,
                SabreResourceManagerFactory.create(SabreSessionHelper.getPccData(sessionUid), Collections.emptyMap()));
    }

    protected PoolManager getPoolManager() {
        return Environment.getPublished(PoolManager.class);
    }
}
