/*
 * End of a route that receives messages; its factory builds one per point id.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.model;

public interface IbusEndPoint {
    void sendMessage(IbusMessage msg) throws Exception;

    interface IbusEndPointFactory<E extends IbusEndPoint> extends IbusPointFactory{
        E createEndPoint(String pointId);

    }


}
