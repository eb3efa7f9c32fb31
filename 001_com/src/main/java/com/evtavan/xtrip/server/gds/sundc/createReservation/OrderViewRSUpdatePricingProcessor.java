/*
 * Rebuilds the fares and taxes of the reservation's air products from the single order in an order
 * view response. For each order item it finds the matching product, clears its fares and taxes,
 * and ties the new data to the product's single segment tariff. With fare detail, it copies fare
 * basis codes onto the tariff's segments and takes the base fare and taxes from the fare price.
 * Without fare detail, it adds one fare equal to the item's total amount and no taxes.
 */
package com.evtavan.xtrip.server.gds.sundc.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.server.gds.sundc.IBusGdsSuNdcContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Iterator;
import java.util.stream.Collectors;

import org.iata.iata._2015._00._2018_2.iata_orderviewrs.AmountType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.FareComponentType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.FareDetailType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.FarePriceTypeType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.IATAOrderViewRS;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderItemType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.OrderType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.TaxSummaryType;
import org.iata.iata._2015._00._2018_2.iata_orderviewrs.TaxType;

public class OrderViewRSUpdatePricingProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        IATAOrderViewRS iataOrderViewRS = ctx.getMandatoryObject(IBusGdsSuNdcContextKeys.SU_NDC_RESPONSE);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // The response must hold exactly one order.
        OrderType order = CollectionUtil.single(iataOrderViewRS.getResponse().getOrder());
        for (OrderItemType orderItem : order.getOrderItem()) {
            // The product's GDS ID must equal the order item ID, and only products with no next
            // product are kept. Exactly one product must remain, or Streams.single rejects the
            // match.
            Product product = Streams.single(AirProductHelper.getProducts(reservation).stream().filter(prod -> orderItem.getOrderItemID().equals(prod.getGdsId())).filter(pr -> pr.getNextProduct() == null));
            SegmentTariff st = CollectionUtil.single(product.getSegmentTariffs());
            // Old fares are dropped before new ones are added, so a rerun does not double them.
            // The tax list is cleared only when it exists.
            product.getFares().clear();
            if (product.getTaxes() != null) {
                product.getTaxes().clear();
            }
            if (orderItem.getFareDetail() != null && !orderItem.getFareDetail().isEmpty()) {
                FareDetailType fareDetail = CollectionUtil.single(orderItem.getFareDetail());
                Iterator<Segment> segIter = st.getSegments().iterator();
                // each segment reference of a fare component takes the next segment of the tariff
                for (FareComponentType fareComponent : fareDetail.getFareComponent()) {
                    // Only the count of references matters, not their values. Components with two
                    // and one references set the first basis on segments 1 and 2 and the second on
                    // segment 3. More references than tariff segments make the iterator throw
                    // NoSuchElementException.
                    for (String ignored : fareComponent.getPaxSegmentRefID()) {
                        Segment seg = segIter.next();
                        seg.setFareBasis(fareComponent.getFareBasisCode());
                    }
                }
                // The fare detail must hold exactly one fare price type.
                FarePriceTypeType fpt = CollectionUtil.single(fareDetail.getFarePriceType());
                ProductFare pf = new ProductFare();
                pf.setBaseFare(getMoney(fpt.getPrice().getBaseAmount()));
                // The equivalent fare is the equivalent amount's value when present, otherwise the
                // base amount's value. For example, a base of 100 with no equivalent gives an
                // equivalent fare of 100.
                if(fpt.getPrice().getEquivAmount() != null) {
                    pf.setEquivalentFare(fpt.getPrice().getEquivAmount().getValue());
                }else {
                    pf.setEquivalentFare(fpt.getPrice().getBaseAmount().getValue());
                }
                pf.setSegmentTariff(st);
                product.getFares().add(pf);
                // Tax summaries are read only when at least one of them has a non-empty tax list.
                if (fpt.getPrice().getTaxSummary() != null && !fpt.getPrice().getTaxSummary().stream().filter(ts -> !ts.getTax().isEmpty()).collect(Collectors.toList()).isEmpty()) {
                    // Exactly one summary may contain a tax whose code is not "VAT". Summaries
                    // holding only VAT taxes, or no taxes, drop out. Every tax of the chosen
                    // summary, VAT included, is copied.
                    TaxSummaryType taxSummary  =   CollectionUtil.single(fpt.getPrice().getTaxSummary().stream().filter(
                            ts-> ts.getTax().stream().anyMatch(taxType -> !taxType.getTaxCode().equals("VAT"))).collect(Collectors.toList()));
                    for (TaxType taxType : taxSummary.getTax()) {
                        Tax tax = createTax(taxType.getTaxCode(), taxType.getAmount());
                        tax.setSegmentTariff(st);
                        product.getTaxes().add(tax);
                    }
                }
            } else {
                ProductFare pf = new ProductFare();
                // The item's total amount serves as both the base and the equivalent fare.
                pf.setBaseFare(getMoney(orderItem.getPrice().getTotalAmount()));
                pf.setEquivalentFare(orderItem.getPrice().getTotalAmount().getValue());
                pf.setSegmentTariff(st);
                product.getFares().add(pf);
            }
        }
    }

    /**
     * Builds Money from the amount's value and currency code.
     */
    private static Money getMoney(AmountType amount) {
        return MoneyHelper.buildMoney(amount.getValue(), amount.getCurCode());
    }

    /**
     * The equivalent amount keeps the bare value, while the amount also carries the currency
     * through getMoney.
     */
    private static Tax createTax(String taxCode, AmountType amountType) {
        Tax tax = new Tax();
        tax.setEquivalentAmount(amountType.getValue());
        tax.setCode(taxCode);
        tax.setAmount(getMoney(amountType));
        return tax;
    }
}
