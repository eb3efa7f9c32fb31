/*
 * Checks that cancelling is refused when the order view's only sign of issue is a warning text.
 * The test puts a MixvelOrderViewRS with one order and one such warning into a MessageContext
 * under the Mixvel response key, then runs the processor, which must throw
 * CannotCancelIssuedException.
 */
package com.evtavan.xtrip.server.gds.mixvel.cancelReservation;

import org.junit.Test;

import com.evtavan.xtrip.common.gds.exceptions.CannotCancelIssuedException;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.MixOrderType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.WarningType;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.ResponseType;

public class OrderViewRSCheckTicketingProcessorTest {

    /**
     * The supplier warns "Билеты оформлены" with a capital letter: the order is not cancelled.
     */
    @Test(expected = CannotCancelIssuedException.class)
    public void refusesToCancelWhenTheWarningSaysTicketsAreIssued() {
        // Only the order id is set on the order, so the warning is what has to trigger the
        // refusal.
        MixOrderType mixOrder = new MixOrderType();
        mixOrder.setMixOrderID("MO1");
        WarningType warning = new WarningType();
        warning.setDescText("Билеты оформлены, отмена невозможна");
        ResponseType response = new ResponseType();
        response.setMixOrder(mixOrder);
        response.getWarning().add(warning);
        MixvelOrderViewRS orderView = new MixvelOrderViewRS();
        orderView.setResponse(response);
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE, orderView);

        // No assertion follows: the test passes only if process throws
        // CannotCancelIssuedException, and fails if it returns normally or throws another type.
        new OrderViewRSCheckTicketingProcessor().process(ctx);
    }
}
