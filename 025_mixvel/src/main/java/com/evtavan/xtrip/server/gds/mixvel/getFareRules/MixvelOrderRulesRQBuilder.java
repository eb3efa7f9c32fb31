/*
 * Builds a MIXVEL OrderRules request from the fare remarks search context and stores it in the
 * message context with its API endpoint. The context arrives as an XML string and is unpacked into
 * a MixvelRemarksSearchContext. Its order id decides whether rules are requested for an existing
 * order item or for an offer item.
 */
package com.evtavan.xtrip.server.gds.mixvel.getFareRules;

import com.evtavan.xtrip.common.model.gds.mixvel.MixvelRemarksSearchContext;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00.MixvelOrderRulesRQ;
import https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00.OfferItemType;
import https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00.OfferRequestType;
import https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00.OrderItemType;
import https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00.OrderRequestType;
import https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00.RequestType;
import https.www_mixvel_com.api.xsd.mixvel_orderrulesrq._1_00.RulesCoreRequestType;

public class MixvelOrderRulesRQBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        String frsc = ctx.getMandatoryObject(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT);
        MixvelRemarksSearchContext context = new MixvelRemarksSearchContext();
        // Fills the empty context object from the XML string; every id read below comes from it.
        XUtil.fromString(frsc, context);
        MixvelOrderRulesRQ mixvelOrderRulesRQ = new MixvelOrderRulesRQ();
        RequestType request = new RequestType();
        RulesCoreRequestType rulesCoreRequest = new RulesCoreRequestType();
        // With an order id, the request names that order and one order item; otherwise it names
        // the offer and one offer item, so exactly one of the two request branches is set.
        if (context.getOrderId() != null) {
            OrderRequestType orderRequest = new OrderRequestType();
            orderRequest.setOrderID(context.getOrderId());
            OrderItemType orderItem = new OrderItemType();
            orderItem.getOrderItemID().add(context.getOrderItemId());
            orderRequest.getOrderItem().add(orderItem);
            rulesCoreRequest.setOrderRequest(orderRequest);
        }
        else {
            OfferRequestType offerRequest = new OfferRequestType();
            offerRequest.setOfferID(context.getOfferId());
            OfferItemType offerItem = new OfferItemType();
            offerItem.getOfferItemID().add(context.getOfferItemId());
            offerRequest.getOfferItem().add(offerItem);
            rulesCoreRequest.setOfferRequest(offerRequest);
        }
        request.setRulesCoreRequest(rulesCoreRequest);
        mixvelOrderRulesRQ.setRequest(request);
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_REQUEST, mixvelOrderRulesRQ);
        // The endpoint is a path, stored next to the request under the MIXVEL endpoint key.
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_ENDPOINT, "/api/Order/OrderRules");
    }
}
