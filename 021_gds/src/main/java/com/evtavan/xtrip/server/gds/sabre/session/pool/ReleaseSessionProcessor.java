/*
 * Returns the context's SabreSession to the pool at the end of its use. The pool target is rebuilt
 * from the session's own iPCC and PCC, so the pool id matches the pair the session was created
 * for. The remove flag set by MarkSessionForRemoveProcessor decides whether the pool manager
 * discards the session or releases it for reuse, and either call is given 60 seconds.
 */
package com.evtavan.xtrip.server.gds.sabre.session.pool;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.sabre.core.SabreSession;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.pool.PoolManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ReleaseSessionProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SabreSession session = (SabreSession) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_SESSION);
        // Reading the pair from the session rather than from the context means a RESULT_PCC placed
        // in the context afterwards does not change which pool receives it.
        PccDataProvider.PccData pccData = new PccDataProvider.PccData(session);

        if (session.isRemove()) {
            Environment.getPublished(PoolManager.class)
                    .remove(session,
                            SabreResourceManagerFactory.create(pccData, createInitData(ctx)),
                            60, TimeUnit.SECONDS);

            log.info(String.format("Session removed, thread [%s]\n%s", Thread.currentThread().getName(), session));
            SabreHelper.SESSIONS_LOG.debug(String.format("removed %s", session.getConversationId()));
        } else {
            Environment.getPublished(PoolManager.class)
                    .release(session,
                            SabreResourceManagerFactory.create(pccData, createInitData(ctx)),
                            60, TimeUnit.SECONDS);

            log.info(String.format("Session released, thread [%s]\n%s", Thread.currentThread().getName(), session));
            SabreHelper.SESSIONS_LOG.debug(String.format("released %s", session.getConversationId()));
        }
    }

    /**
     * Unlike acquisition, both values are read with getObject, so either may be null in the map.
     */
    private Map<String, Object> createInitData(MessageContext ctx) {
        Map<String, Object> initData = new HashMap();
        initData.put(IBusGdsContextKeys.GDS_PARAMETERS.name(), ctx.getObject(IBusGdsContextKeys.GDS_PARAMETERS));
        initData.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), ctx.getObject(IBusMidofficeContextKeys.GDS_ACCOUNT));
        return initData;
    }
}
