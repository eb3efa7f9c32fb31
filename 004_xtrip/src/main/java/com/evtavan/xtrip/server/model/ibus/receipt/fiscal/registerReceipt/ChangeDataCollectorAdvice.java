/*
 * After each advised step, merges that step's changed and deleted entries into one shared change
 * record kept under the fiscal-receipt key. This lets the changes of several steps accumulate in
 * one place.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.registerReceipt;

import com.evtavan.xtrip.common.model.fiscal.IBusFiscalReceiptContextKeys;
import com.evtavan.xtrip.common.model.system.ChangeData;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.IbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ChangeDataCollectorAdvice extends BaseAdvice {
    @Override
    public void after(MessageContext ctx) throws Exception {
        ChangeData globalData = IbusHelper.getObjectN(ctx,IBusFiscalReceiptContextKeys.CHANGED_DATA, ChangeData::new);
        // The step's own change record is mandatory, so a step that left none makes this advice
        // fail.
        ChangeData localData = ctx.getMandatoryObject(IBusStandardContextKeys.CHANGED_DATA);
        globalData.getChanged().addAll(localData.getChanged());
        globalData.getDeleted().addAll(localData.getDeleted());
    }
}
