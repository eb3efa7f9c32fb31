/*
 * Terminal endpoint for the DIRECT type. sendMessage takes the message and does nothing with it,
 * so the route simply ends here. The nested factory ignores the point id and returns a fresh,
 * stateless instance on every call.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.endpoints;

import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusEndPoint;
import com.evtavan.xtrip.server.ibus.impl.standard.model.IbusMessage;
import com.evtavan.xtrip.server.ibus.model.EndpointType;

public class IbusDirectEndEndpoint implements IbusEndPoint {

    @Override
    public void sendMessage(IbusMessage msg) throws Exception {
    }

    public static class IbusDirectEndEndpointFactory implements IbusEndPointFactory<IbusDirectEndEndpoint> {

        @Override
        public EndpointType getType() {
            return EndpointType.DIRECT;
        }

        @Override
        public IbusDirectEndEndpoint createEndPoint(String pointId) {
            return new IbusDirectEndEndpoint();
        }
    }
}
