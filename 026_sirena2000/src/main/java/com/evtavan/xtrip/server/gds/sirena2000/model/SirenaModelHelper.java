/*
 * Stateless static helpers that read parsed answer models and fill the booking model. getPrice
 * picks one price entry from a Pnr by passenger and segment id. findProduct matches a group of
 * Tickinfo records to one air Product of a Reservation. addFareAndTaxes turns a price entry into
 * ProductFare and Tax rows on a Product, each tied to a SegmentTariff.
 */
package com.evtavan.xtrip.server.gds.sirena2000.model;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.system.Money;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class SirenaModelHelper {

    /**
     * Linear search that returns the first price whose passenger and segment ids both match, or
     * null if none does; passengerId, segmentId and pnr.getPrices() must be non-null.
     */
    public static Pnr.Prices.Price getPrice(Pnr pnr, String passengerId, String segmentId) {
        for (Pnr.Prices.Price price : pnr.getPrices().getPrices()) {
            if (passengerId.equals(price.getPassengerId()) && segmentId.equals(price.getSegmentId())) {
                return price;
            }
        }
        return null;
    }

    /**
     * Returns the first product whose gdsId equals every tickinfo's passId and whose segment
     * gdsIds are exactly the set of their segIds, or null. Example: tickinfos (pass 1, seg 1) and
     * (pass 1, seg 2) match a product with gdsId 1 and segments 1 and 2, but not one with segment
     * 1 alone, because seg 2 stays in the set. With no tickinfos, only a product with no segments
     * matches.
     */
    public static Product findProduct(Reservation reservation, Collection<Tickinfo> tickinfos) {
        loop:
        for (BaseProduct product : reservation.getProducts()) {
            // Any BaseProduct that is not an air Product makes this cast throw ClassCastException.
            Product ticket = (Product) product;
            Set<String> segmentIds = new HashSet<>();
            for(Tickinfo t : tickinfos) {
                if(ticket.getGdsId() != null && ticket.getGdsId().equals(t.getPassId())) {
                    segmentIds.add(t.getSegId());
                }
                else {
                    // A single tickinfo for another passenger, or a product with no gdsId, rules
                    // the product out at once.
                    continue loop;
                }
            }
            for (Segment s : AirProductHelper.getSegments(ticket.getSegmentTariffs())) {
                // Removing instead of only checking lets the later isEmpty test catch extra
                // tickinfo segments; a segment gdsId seen twice fails its second removal and skips
                // the product.
                if (!segmentIds.remove(s.getGdsId())) {
                    continue loop;
                }
            }
            if (segmentIds.isEmpty()) {
                return ticket;
            }
        }
        return null;
    }


    /**
     * Adds one ProductFare for the base price first, then one row per tax, each linked to st.
     * Amounts are parsed with new BigDecimal, so non-numeric text throws NumberFormatException;
     * product.getFares() and product.getTaxes() must be non-null.
     */
    public static void addFareAndTaxes(Product product, SegmentTariff st, Pnr.Prices.Price price) {
        ProductFare fare = new ProductFare();
        fare.setEquivalentFare(new BigDecimal(price.getFare().getValue().getValue()));
        Money baseFare = new Money();
        // Example: fare 1000 with a fare value of 150 NUC gives equivalent 1000, nucFare 150 and a
        // base fare of 1000 in DictHelper.getEquivCurrency(); with any other currency, the fare
        // value and its currency are used as given.
        if(price.getFare().getFareValue()!=null) {
            if("NUC".equals(price.getFare().getFareValue().getCurrency())) {
                fare.setNucFare(new BigDecimal(price.getFare().getFareValue().getValue()));
                // base fare и nuc fare - это не одно и то же
                baseFare.setValue(fare.getEquivalentFare());
                baseFare.setCurrency(DictHelper.getEquivCurrency());
            } else{
                baseFare.setValue(new BigDecimal(price.getFare().getFareValue().getValue()));
                baseFare.setCurrency(price.getFare().getFareValue().getCurrency());
            }
        } else{
            baseFare.setValue(fare.getEquivalentFare());
            baseFare.setCurrency(DictHelper.getEquivCurrency());
        }

        fare.setBaseFare(baseFare);
        fare.setSegmentTariff(st);
        product.getFares().add(fare);
        if (price.getTaxes() != null) {
            for (Pnr.Prices.Price.Taxes.Tax tax : price.getTaxes().getTaxes()) {
                String code = tax.getCode();
                BigDecimal amount = new BigDecimal(tax.getValue());
                // A single-character code becomes an extra fare row, and any other code, null
                // included, becomes a Tax. Example: code "A" with value 200 gives equivalent fare
                // 200, with the tax value in its own currency as the base amount unless that value
                // is missing or in NUC, when 200 in the equivalent currency is used.
                if (code != null && code.length() == 1) {
                    ProductFare addFare = new ProductFare();
                    product.getFares().add(addFare);
                    addFare.setSegmentTariff(st);
                    addFare.setEquivalentFare(amount);
                    Money addFareMoney = new Money();

                    if(tax.getTaxValue()!=null && !"NUC".equals(tax.getTaxValue().getCurrency())){
                        addFareMoney.setCurrency(tax.getTaxValue().getCurrency());
                        addFareMoney.setValue(new BigDecimal(tax.getTaxValue().getValue()));
                    } else {
                        addFareMoney.setCurrency(DictHelper.getEquivCurrency());
                        addFareMoney.setValue(amount);
                    }

                    addFare.setBaseFare(addFareMoney);
                    // FIXME установить свойство booking - но при условии, что оно больше нигде не используется?
                } else {
                    Tax t = new Tax();
                    product.getTaxes().add(t);
                    t.setSegmentTariff(st);
                    t.setCode(code);
                    t.setEquivalentAmount(amount);
                }
            }
        }
    }
}
