/*
 * Looks up the refund/exchange finance details for the product being processed inside the unsell
 * finance details held in the message context, using the product uid as the key. It publishes them
 * under the GDS product finance details key. The penalty, fare and tax checks and the remark and
 * mask builders in this package read that key.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetGdsProductRefexFinanceDetailsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        UnsellFinanceDetails unsellFinanceDetails = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
        GdsProductRefexFinanceDetails financeDetails = unsellFinanceDetails.getGdsDetails().get(product.getUid());
        // A missing entry is first logged with the whole unsell details serialized for diagnosis.
        // It is then raised as a developer error, so the flow stops instead of continuing without
        // details.
        if (financeDetails == null) {
            log.error(String.format("unable to find details for booking %s for product with uid %s, unsellFinanceDetails = \n %s "
                    , product.getReservation().getBookingFile().getNumber(), product.getUid(), XSUtil.toString(unsellFinanceDetails)));
            throw Xeption.forDeveloper("unable to find details for booking {0} for product with uid {1}",
                    product.getReservation().getBookingFile().getNumber(),
                    product.getUid());
        }
        ctx.putObject(IBusGdsContextKeys.GDS_PRODUCT_REFEX_FINANCE_DETAILS, financeDetails);
    }
}
