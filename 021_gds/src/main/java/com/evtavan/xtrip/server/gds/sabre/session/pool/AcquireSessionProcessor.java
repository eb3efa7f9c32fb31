/*
 * Borrows a Sabre session from the shared pool for the current message. PccDataProvider picks the
 * iPCC and PCC, and the factory turns them and the init data into a resource manager whose pool id
 * is unique per pair. The pool manager is given up to 60 seconds to hand back a session, which is
 * stored under SABRE_SESSION for later steps.
 */
package com.evtavan.xtrip.server.gds.sabre.session.pool;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.pool.PoolManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AcquireSessionProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        PccDataProvider.PccData pccData = new PccDataProvider(ctx).getData();
        SabreSession session = getPoolManager()
                .acquire(SabreResourceManagerFactory.create(pccData, createInitData(ctx, pccData)),
                        60, TimeUnit.SECONDS);

        if (log.isInfoEnabled()) {
            log.info(String.format("Session acquired, thread [%s]\n%s", Thread.currentThread().getName(), session));
        }

        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION, session);
        SabreHelper.SESSIONS_LOG.debug(String.format("acquired %s", session.getConversationId()));
    }

    protected PoolManager getPoolManager() {
        return Environment.getPublished(PoolManager.class);
    }

    private Map<String, Object> createInitData(MessageContext ctx, PccDataProvider.PccData pccData) {
        Map<String, Object> data = new HashMap();
        data.put(IBusGdsContextKeys.GDS_PARAMETERS.name(), ctx.getObject(IBusGdsContextKeys.GDS_PARAMETERS));
        // GDS_ACCOUNT is mandatory here and fails fast when missing, while GDS_PARAMETERS may be
        // stored as null.
        data.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT));
        // The PCC switch entry is added only when the two PCCs differ ignoring case; for example,
        // iPCC "AB12" with PCC "ab12" adds nothing.
        if (!pccData.getIppc().equalsIgnoreCase(pccData.getPcc()))
            data.put(IBusGdsSabreContextKeys.CONTEXT_CHANGE_PCC.name(), pccData.getPcc());
        return data;
    }
}
