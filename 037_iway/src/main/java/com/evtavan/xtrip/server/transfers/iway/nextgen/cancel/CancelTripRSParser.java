/*
 * Applies the iway CancelTrip response to the booking file in the context. It walks the file's
 * Transfer products and acts only on those in REFUND status. When the response status is
 * REFUND_WITH_PENALTY, it sets each such refund's penalty from its original sale price and the
 * amount iway returns. It then updates the refund's forms of payment. Any other status leaves the
 * transfers unchanged.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.cancel;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.transfers.AdditionalService;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.CancelTripRS;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.OrderStatus;

import java.math.BigDecimal;

public class CancelTripRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        EntityContainer<BookingFile> bookingCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        CancelTripRS response = ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_NG_RESPONSE);

        // The returned amount and status are read once and applied to every refund transfer in the
        // file.
        Integer returnedPrice = response.getResult().getPrice();
        OrderStatus orderStatus = response.getResult().getStatus();

        BookingHelper.getProductsStream(bookingCtr.getEntity(), Transfer.class)
                .forEach(transfer -> {
                    if (transfer.getStatus() == ProductStatus.REFUND) {
                        // The refund's previous product is the original sale, whose fare is the
                        // base of the penalty.
                        Transfer sale = transfer.getPreviousProduct();

                        if (orderStatus.equals(OrderStatus.REFUND_WITH_PENALTY)) {
                            BigDecimal additionalServicesPrice = BigDecimal.ZERO;
                            // The additional services summed are those on the refund transfer, not
                            // on the sale.
                            for (AdditionalService additionalServices : transfer.getAdditionalServices()) {
                                additionalServicesPrice = additionalServicesPrice.add(additionalServices.getPrice());
                            }

                            // If the sale has no equivalent fare, previousPrice stays null and the
                            // penalty is set to null.
                            BigDecimal previousPrice = (sale.getEquivalentFare() != null) ?
                                    sale.getEquivalentFare().getValue() : null;
                            previousPrice = (previousPrice != null) ? previousPrice.add(additionalServicesPrice) : null;
                            // The penalty is the returned amount minus what was paid. For example,
                            // a fare of 100 plus services of 20 gives 120; with 90 returned, 120
                            // minus 90 is 30, negated to -30.
                            BigDecimal penalty = previousPrice != null ? previousPrice.subtract(BigDecimal.valueOf(returnedPrice)).negate() : null;

                            transfer.setPenalty(penalty);
                            // Forms of payment are updated after the penalty is set, so they are
                            // based on the new value.
                            GeneralProductHelper.updateFops(transfer);
                        }
                    }
                });
    }
}
