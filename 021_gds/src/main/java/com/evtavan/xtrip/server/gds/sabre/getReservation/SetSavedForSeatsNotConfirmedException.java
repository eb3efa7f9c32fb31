/*
 * Runs as exception advice. When the context holds an advice-on-exception callback whose exception
 * is a SeatsNotConfirmedException, it marks that exception's bookability items as saved. Any other
 * exception, or no callback at all, leaves everything unchanged.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.xtrip.common.gds.exceptions.SeatsNotConfirmedException;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SetSavedForSeatsNotConfirmedException extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {

        AdviceOnExceptionCallback callback = ctx.getObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
        if (callback != null && callback.getException() instanceof SeatsNotConfirmedException) {
            SeatsNotConfirmedException ex = (SeatsNotConfirmedException) callback.getException();
            ex.setBookabilityItemsSaved(true);
        }
    }
}
