/*
 * Stops a route when the current thread has been interrupted.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CheckThreadInterruptedProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // Thread.interrupted clears the flag, so the thrown exception is the only remaining
        // signal.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
    }
}
