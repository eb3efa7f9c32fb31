/*
 * Writes one log line with the final outcome of processing a queue reservation reference,
 * identified by its PNR and the reservation system name of its GDS account. The
 * QUEUE_PROCESSING_ERROR flag must be present in the context. When that flag is TRUE, the
 * exception-advice callback must be present too, and the line is logged at error level instead of
 * info.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.xtrip.common.gds.model.BaseAirGdsAccount;
import com.evtavan.xtrip.common.gds.model.BaseQueueReservationReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Logs info about final queue message processing state
 * (success/error)
 */
public class QueueLogProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        BaseQueueReservationReference  ref =
                ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_RESERVATION_REFERENCE);
        Boolean error = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_PROCESSING_ERROR);
        if (Boolean.TRUE.equals(error)){
            AdviceOnExceptionCallback callback = ctx.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
            // The exception message is logged when present, and a null message falls back to the
            // exception's class name.
            String message = callback.getException().getMessage();
            // The reference's account is resolved from entity storage and cast to
            // BaseAirGdsAccount, so it must be an air GDS account, or a ClassCastException is
            // thrown.
            log.error(String.format("queue processing failed for PNR %s, reservation system %s, reason: %s",
                    ref.getRecordLocator(),
                    ((BaseAirGdsAccount) EntityStorage.get().resolve(ref.getGdsAccount()).getEntity()).getGds().name(),
                    message!=null?message:callback.getException().getClass().getName()));
        }else
            log.info(String.format("queue processing succeeded for PNR %s, reservation system %s",
                    ref.getRecordLocator(),
                    ((BaseAirGdsAccount) EntityStorage.get().resolve(ref.getGdsAccount()).getEntity()).getGds().name()
                    ));
    }
}
