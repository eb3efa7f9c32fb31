/*
 * Wraps a flow: before puts an empty lock list under CORTEOS_BOOKING_FILES_LOCKS for the wrapped
 * steps to add to, and after removes the list and releases each lock in it.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class CorteosBookingFileLockAdvice extends BaseAdvice {

    @Override
    public void before(MessageContext ctx) throws Exception {
        ctx.putObject(IbusCorteosContextKeys.CORTEOS_BOOKING_FILES_LOCKS, new ArrayList<NamedLock>());
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        List<NamedLock> locks = (List<NamedLock>) ctx.removeObject(IbusCorteosContextKeys.CORTEOS_BOOKING_FILES_LOCKS);
        // If the list is absent from the context, for example because before never ran, nothing is
        // released.
        if (locks == null) {
            return;
        }
        // Each lock is unlocked and then closed; a failure in either step is logged and does not
        // stop the remaining locks from being released.
        for (NamedLock lock : locks) {
            try {
                lock.unlock();
            } catch (Throwable t) {
                log.error("failed to unlock named lock " + lock.getName(), t);
            } finally {
                try {
                    lock.close();
                } catch (Throwable t) {
                    log.error("unable to close named lock " + lock.getName(), t);
                }
            }
        }
    }

}
