/*
 * Decides whether to loop again. An explicit false is consumed and stops the loop; null or true
 * waits two seconds and returns true.
 */
package com.evtavan.xtrip.server.sd.ibus;

import com.evtavan.xtrip.common.model.sd.IbusSDContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseConditionProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ShouldTryAgainProvider extends BaseConditionProvider {

    @Override
    public boolean matches(MessageContext context) throws Exception {
        Boolean shouldTry= context.getObject(IbusSDContextKeys.SHOULD_TRY_AGAIN);
        if(shouldTry!=null&&!shouldTry){
            context.removeObject(IbusSDContextKeys.SHOULD_TRY_AGAIN);
            return false;
        }
          // The pause spaces out retries; anything thrown during it is ignored, and the method
          // still returns true.
          try {
              Thread.sleep(2000);
          }catch (Throwable t){

          }
        return true;
    }

}
