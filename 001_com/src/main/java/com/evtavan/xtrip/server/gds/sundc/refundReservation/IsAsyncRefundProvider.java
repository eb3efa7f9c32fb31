/*
 * Chooses the route by returning "true" or "false" as text. The result is "true" as soon as one
 * product is found that is both in the unsell request and in the GDS finance details, but has no
 * ticket document in the order view response. A ticket document counts only if its connected
 * document number equals the product's carrier number followed by its system number. When every
 * such product has a matching document, or there are no such products, the result is "false".
 */
package com.evtavan.xtrip.server.gds.sundc.refundReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;

public class IsAsyncRefundProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        IATAOrderViewRS orderViewRS = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        UnsellFinanceDetails unsellFinanceDetails = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
        Map<String, ProductStatus> unsellRequest = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        // Indexes the air products by uid. Collectors.toMap throws IllegalStateException if two
        // air products share a uid.
        Map<String, Product> products = AirProductHelper.getAirProductsStream(reservation)
                .collect(Collectors.toMap(BaseIdentity::getUid, Function.identity()));
        for (Map.Entry<String, GdsProductRefexFinanceDetails> entry : unsellFinanceDetails.getGdsDetails().entrySet()) {
            // Finance details for products outside the unsell request are ignored.
            if (!unsellRequest.containsKey(entry.getKey()))
                continue;
            Product product = products.get(entry.getKey());
            // This uses the same numeric match as CreateMcoProductsProcessor: "555" plus
            // "1234567890" must equal 5551234567890.
            if (orderViewRS.getResponse().getTicketDocInfo().stream()
                    .noneMatch(tdi -> new BigDecimal(product.getCarrierNumber() + product.getSystemNumber()).equals(CollectionUtil.single(tdi.getTicket()).getConnectedDocNumber())))
                return Boolean.toString(true);
        }
        return Boolean.toString(false);
    }
}
