/*
 * Clears retry state after a round of processing, using the EXCEPTION_OCCURRED flag set by the
 * retry processor; the flag itself is removed on every path.
 */
package com.evtavan.xtrip.server.sd.ibus;

import com.evtavan.xtrip.common.model.sd.IbusSDContextKeys;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class RemoveAttemptsAmountProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        Boolean shouldTry=context.getObject(IbusSDContextKeys.SHOULD_TRY_AGAIN);
        Boolean exceptionOccurred=context.getObject(IbusSDContextKeys.EXCEPTION_OCCURRED);
        context.removeObject(IbusSDContextKeys.EXCEPTION_OCCURRED);
        // There was no failure this round, so SHOULD_TRY_AGAIN becomes false to stop the retry
        // condition, and the attempt count is reset.
        if(exceptionOccurred==null){
            context.putObject(IbusSDContextKeys.SHOULD_TRY_AGAIN,false);
            context.removeObject(IBusStandardContextKeys.COUNT);
        }else{
            // After a failure, state is dropped only when no retry is planned; otherwise COUNT is
            // kept for the next attempt.
            if(!BooleanUtil.nullAsFalse(shouldTry)){
                context.removeObject(IbusSDContextKeys.SHOULD_TRY_AGAIN);
                context.removeObject(IBusStandardContextKeys.COUNT);
            }
        }
    }
}
