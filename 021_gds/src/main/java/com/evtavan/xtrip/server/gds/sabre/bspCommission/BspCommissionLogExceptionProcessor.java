/*
 * Records a failed BSP commission update in the booking file's audit log. It reads the booking
 * file, the product and the exception callback from the message context, then writes one ERROR
 * entry under the "bsp-commission" category that carries the callback's exception and the product
 * label.
 */
package com.evtavan.xtrip.server.gds.sabre.bspCommission;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;

public class BspCommissionLogExceptionProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        AdviceOnExceptionCallback callback = ctx.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);
        // The label comes from BspCommissionHelper, so a product without a system number is
        // reported by uid; nothing is written until all three context lookups above have returned.
        SysLogHelper.audit(bfCtr.toReference(), "bsp-commission", MessagesHelper.createMessage(MessageType.ERROR, "BSP_COMMISSION_EXCEPTION", callback.getException(), BspCommissionHelper.getProductNumberOrUid(product)));
    }
}
