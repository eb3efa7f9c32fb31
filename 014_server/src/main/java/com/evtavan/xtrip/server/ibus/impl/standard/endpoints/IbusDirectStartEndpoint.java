/*
 * Start point for the DIRECT type that hands each message straight to the route callback given at
 * creation, on the caller's thread. It never polls, so the polling hooks are empty and
 * canSendMessage always reports true. The nested factory passes its callback through and ignores
 * the point id.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.endpoints;

import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusMessage;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusStartPoint;
import com.evtavan.xtrip.server.ibus.model.EndpointType;

public class IbusDirectStartEndpoint implements IbusStartPoint {

    private final IbusStartPointFactoryCallback clb;

    public IbusDirectStartEndpoint(IbusStartPointFactoryCallback routeCallback) {
        clb = routeCallback;
    }

    @Override
    public void sendMessage(IbusMessage msg) throws Exception {
        // Runs the route synchronously through the callback, so any exception from the route
        // reaches the sender unchanged.
        clb.startRoute(msg);
    }

    @Override
    public boolean canSendMessage() {
        return true;
    }

    @Override
    public boolean isPoller() {
        return false;
    }

    @Override
    public void startPolling() {
    }

    @Override
    public void refreshPollingSettings() {
    }

    @Override
    public EndpointType getType() {
        return EndpointType.DIRECT;
    }

    public static class IbusDirectStartEndpointFactory implements IbusStartPointFactory<IbusDirectStartEndpoint> {

        @Override
        public IbusDirectStartEndpoint createStartPoint(IbusStartPointFactoryCallback pipe, String pointId) {
            return new IbusDirectStartEndpoint(pipe);
        }

        @Override
        public EndpointType getType() {
            return EndpointType.DIRECT;
        }
    }
}
