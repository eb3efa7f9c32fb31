/*
 * Answers the refund segment mask by marking every segment of the product with R, then X and two
 * empty fields, and stores the result as the Sabre command request.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WFRefundAllSegmentsMaskBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        final Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        StringBuilder cmd = new StringBuilder();
        cmd.append("WF");
        // One <R> is written per segment, in tariff then segment order; for example, tariffs with
        // 2 and 1 segments give "WF<R><R><R><X><><>". With no segments the command is "WF<X><><>".
        for (SegmentTariff st : product.getSegmentTariffs()) {
            for (Segment s : st.getSegments()) {
                cmd.append("<");
                cmd.append("R");//refund
                cmd.append(">");
            }
        }
        cmd.append("<X>");
        cmd.append("<>");
        cmd.append("<>");
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, cmd.toString());
    }
}
