/*
 * Refreshes the finance details of each requested product with prices read from the order-view
 * response held under the response key. For each finance entry whose uid is in the unsell request,
 * it finds the product and picks the ticket document matching that product's ticket number. It
 * then overwrites base fare, equivalent fare and taxes, and the penalty when one is present. These
 * are the fields SuNdcRefundHelper reads when the refund total is computed.
 */
package com.evtavan.xtrip.server.gds.sundc.refundReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.FarePriceTypeType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PenaltyType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.PriceType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.TaxSummaryType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.TicketDocInfoType;

public class UpdateUnsellFinanceDetailsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        IATAOrderViewRS orderViewRS = (IATAOrderViewRS) ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        UnsellFinanceDetails unsellFinanceDetails = (UnsellFinanceDetails) ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
        Map<String, ProductStatus> unsellRequest = (Map<String, ProductStatus>) ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);
        // Collectors.toMap throws IllegalStateException if two air products share a uid.
        Map<String, Product> products = AirProductHelper.getAirProductsStream(reservation)
                .collect(Collectors.toMap(BaseIdentity::getUid, Function.identity()));
        // Finance entries not named in the unsell request are left unchanged.
        for (Map.Entry<String, GdsProductRefexFinanceDetails> entry : unsellFinanceDetails.getGdsDetails().entrySet()) {
            if (!unsellRequest.containsKey(entry.getKey())) {
                continue;
            }

            // Each requested uid must belong to an air product of the reservation; otherwise
            // product is null and the ticket filter below throws NullPointerException.
            Product product = products.get(entry.getKey());

            // ticket document whose number matches the product's ticket number
            TicketDocInfoType ticketDocInfo = Streams.single(orderViewRS.getResponse().getTicketDocInfo()
                    .stream()
                    .filter(tdi -> new BigDecimal(product.getCarrierNumber() + product.getSystemNumber())
                            .equals(CollectionUtil.single(tdi.getTicket()).getConnectedDocNumber())));

            // The price is taken from the matched document's only fare price type.
            PriceType price = CollectionUtil.single(ticketDocInfo.getFareDetail().getFarePriceType()).getPrice();
            GdsProductRefexFinanceDetails details = entry.getValue();
            details.setBaseFare(MoneyHelper.buildMoney(price.getBaseAmount().getValue(), price.getBaseAmount().getCurCode()));
            // Only the numeric value of the equivalent amount is kept, without its currency, while
            // base fare keeps its currency.
            details.setEquivalentFare(price.getEquivAmount().getValue());
            // The taxes are replaced, not merged, so running this again does not duplicate them.
            // VAT entries are dropped, so they never enter the refund total.
            details.getTaxes().clear();
            details.getTaxes().addAll(price.getTaxSummary().stream().map(TaxSummaryType::getTax)
                    .flatMap(Collection::stream)
                    .filter(tax -> !"VAT".equals(tax.getTaxCode()))
                    .map(tax -> {
                        SimpleTax st = new SimpleTax();
                        st.setCode(tax.getTaxCode());
                        st.setAmount(tax.getAmount().getValue());
                        return st;
                    }).collect(Collectors.toList()));


            // The penalty is overwritten only when the document has one. If the list is null or
            // empty, any penalty already in the details stays.
            if (ticketDocInfo.getPenalty() != null && !ticketDocInfo.getPenalty().isEmpty()) {
                PenaltyType penalty = CollectionUtil.single(ticketDocInfo.getPenalty());
                details.setPenalty(penalty.getPenaltyAmount().getValue());
            }
        }
    }
}
