/*
 * Entry point of a route. Messages enter through sendMessage, and polling variants are driven by
 * the polling methods. The factory callback starts the route for each message and hands off tasks.
 */
package com.evtavan.xtrip.server.ibus.impl.standard.model;

import com.evtavan.xtrip.server.ibus.model.EndpointType;

public interface IbusStartPoint {

    void sendMessage(IbusMessage msg) throws Exception;

    boolean canSendMessage();

    boolean isPoller();

    void startPolling();

    void refreshPollingSettings();

    EndpointType getType();


    interface IbusStartPointFactoryCallback {

        void startRoute(IbusMessage msg) throws Exception;

        void execute(Runnable task);
    }

    interface IbusStartPointFactory<E extends IbusStartPoint> extends IbusPointFactory{
        E createStartPoint(IbusStartPointFactoryCallback pipe, String pointId);

    }
}
