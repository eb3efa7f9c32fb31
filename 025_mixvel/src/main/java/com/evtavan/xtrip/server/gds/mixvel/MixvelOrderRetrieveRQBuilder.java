/*
 * Pipeline step that turns a reservation from the message context into a MixVel order-retrieve
 * request. It filters the order by the reservation's MixVel order ID and asks for prices in the
 * GDS currency of one of its air products. It then leaves the request and the retrieve endpoint in
 * the context. A reservation must already be in the context under RESERVATION, or
 * getMandatoryObject fails.
 */
package com.evtavan.xtrip.server.gds.mixvel;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.CurParameterType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ResponseParametersRetrieveRequestType;
import https.www_mixvel_com.api.xsd.mixvel_orderretrieverq._1_00.MixOrderIDRefType;
import https.www_mixvel_com.api.xsd.mixvel_orderretrieverq._1_00.MixvelOrderRetrieveRQ;
import https.www_mixvel_com.api.xsd.mixvel_orderretrieverq._1_00.OrderFilterCriteriaType;
import https.www_mixvel_com.api.xsd.mixvel_orderretrieverq._1_00.RequestType;

public class MixvelOrderRetrieveRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // findAny picks one air product, and only its GDS currency is used below; a reservation
        // with no air products fails here with a developer Xeption.
        Product aProduct = AirProductHelper.getAirProductsStream(reservation).findAny()
                .orElseThrow(() -> Xeption.forDeveloper("no air product in reservation"));

        MixvelOrderRetrieveRQ orderRetrieveRQ = new MixvelOrderRetrieveRQ();
        RequestType request = new RequestType();

        OrderFilterCriteriaType orderFilterCriteria = new OrderFilterCriteriaType();
        MixOrderIDRefType mixOrder = new MixOrderIDRefType();
        mixOrder.setMixOrderID(MixvelHelper.getMixOrderId(reservation));
        orderFilterCriteria.setMixOrder(mixOrder);
        request.setOrderFilterCriteria(orderFilterCriteria);

        ResponseParametersRetrieveRequestType responseParameters = new ResponseParametersRetrieveRequestType();
        CurParameterType curParameter = new CurParameterType();
        curParameter.setCurCode(aProduct.getGdsCurrency());
        responseParameters.setCurParameter(curParameter);
        request.setResponseParameters(responseParameters);

        orderRetrieveRQ.setRequest(request);

        // The request and its endpoint are stored together under the shared MixVel keys; nothing
        // is sent in this step.
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_REQUEST, orderRetrieveRQ);
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_ENDPOINT, MixvelEndpoints.ORDER_RETRIEVE);
    }
}
