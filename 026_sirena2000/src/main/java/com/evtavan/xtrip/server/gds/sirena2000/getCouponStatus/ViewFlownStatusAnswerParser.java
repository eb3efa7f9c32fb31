/*
 * Reads a Sirena flown-status answer from the message context and publishes the product
 * passenger's coupon statuses. It also publishes the Sirena translator that interprets those
 * statuses, so downstream processors can decide on unselling or usage.
 */
package com.evtavan.xtrip.server.gds.sirena2000.getCouponStatus;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.model.ViewFlownStatusAnswer;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.stream.Collectors;

public class ViewFlownStatusAnswerParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        ViewFlownStatusAnswer answer=ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER);
        // Matches passengers by the product's GDS id. findAny().get() throws if the answer
        // contains no such passenger.
        ViewFlownStatusAnswer.Passenger passenger=answer.getPassengers().stream().filter(p->p.getId().equals(product.getGdsId())).findAny().get();
        // One status is taken per segment, keeping the answer's segment order.
        ctx.putObject(IBusGdsContextKeys.COUPON_STATUSES,passenger.getSegments().stream().map(ViewFlownStatusAnswer.Passenger.Segment::getEcStat).collect(Collectors.toList()));
        ctx.putObject(IBusGdsContextKeys.COUPON_STATUS_TRANSLATOR,new SirenaCouponStatusTranslator());
    }
}
