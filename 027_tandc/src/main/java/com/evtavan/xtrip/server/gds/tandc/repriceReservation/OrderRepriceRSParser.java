/*
 * Rebuilds the fares and taxes of each air product of the reservation from a reshop response,
 * changing the products in place. Repriced items are indexed by original order item id, and for
 * each id the code counts how many products refer to it. Each product's fares and taxes are then
 * cleared. For every order item id on the product, the code adds that item's share of the base
 * amount as a fare, and its shares of taxes and fees into Tax entries. A share is the amount
 * divided by that count. Fees are stored as Tax entries too, so a fee and a tax with the same code
 * merge.
 */
package com.evtavan.xtrip.server.gds.tandc.repriceReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FeeSurchargeType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderReshopRS;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.TaxDetailType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class OrderRepriceRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        OrderReshopRS orderReshopRS = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // Collectors.toMap throws IllegalStateException if two repriced items share an original
        // order item id.
        Map<String, OrderReshopRS.RepricedOfferItem> offersItemsMap =
                orderReshopRS.getRepricedOfferItemList().stream().collect(Collectors.toMap(OrderReshopRS.RepricedOfferItem::getOriginalOrderItemOrderItemID, Function.identity()));
        List<Product> products = AirProductHelper.getProducts(reservation);
        // amounts of an offer item are split evenly among the products referring to it
        Map<String, Integer> offerItemPassengerCountMap = orderReshopRS.getRepricedOfferItemList().stream().collect(
                Collectors.toMap(OrderReshopRS.RepricedOfferItem::getOriginalOrderItemOrderItemID, item -> getPassengersCountByOfferItemId(products, item.getOriginalOrderItemOrderItemID())));
        for (Product product : products) {
            // Holds the base amount of the current order item only, so each fare added below carries
            // its own item's share.
            BigDecimal fareAmount = null;
            // Clearing first means the results replace earlier prices; within one product, amounts
            // then build up across its order items.
            product.getFares().clear();
            product.getTaxes().clear();
            for (String orderItemId : product.getTaNdcOrderItemIds()) {
                OrderReshopRS.RepricedOfferItem item = offersItemsMap.get(orderItemId);
                // Precondition: each order item id of the product has a repriced item in the
                // response. The count is then at least 1, since this product itself refers to the
                // id, so the divisions below never divide by zero. Example: item A with base 200,
                // referred to by 2 products, gives each product a fare of 100.
                Integer passengersCount = offerItemPassengerCountMap.get(orderItemId);
                // A quotient that does not terminate, for example 100 split among 3 products, is
                // rounded to DECIMAL128 precision.
                fareAmount = item.getTotalPriceDetailBaseAmount().getDecimal().divide(new BigDecimal(passengersCount), MathContext.DECIMAL128);
                TaxDetailType priceDetailTaxes = item.getTotalPriceDetailTaxes();
                if (priceDetailTaxes != null) {
                    if (priceDetailTaxes.getBreakdown() != null) {
                        // VAT taxes are dropped and taxes with the same code are summed. The
                        // LinkedHashMap keeps first-seen order, so new Tax entries are appended in
                        // response order.
                        LinkedHashMap<String, BigDecimal> taxCode2sum = priceDetailTaxes.getBreakdown().getTaxList().stream()
                                .filter(gdsTax -> !TaNdcHelper.isVatTax(gdsTax))
                                .collect(Collectors.toMap(TaxDetailType.Breakdown.Tax::getTaxCode, t -> t.getAmount().getDecimal(), BigDecimal::add, LinkedHashMap::new));
                        taxCode2sum.forEach((key, value) -> {
                            // An existing Tax with the same code may come from an earlier order
                            // item of this product, so shares add up. Example: YQ 60 split over 2
                            // gives 30, then YQ 40 on another item split over 1 gives 40, for a
                            // total YQ of 70.
                            Tax tax = product.getTaxes().stream().filter(t -> t.getCode().equals(key))
                                    .findFirst().orElseGet(() -> {
                                        Tax t = new Tax();
                                        product.getTaxes().add(t);
                                        return t;
                                    });
                            tax.setCode(key);
                            BigDecimal taxAmount = MiscUtil.sum(tax.getEquivalentAmount(), value.divide(new BigDecimal(passengersCount), MathContext.DECIMAL128));
                            tax.setEquivalentAmount(taxAmount);
                            tax.setAmount(MoneyHelper.buildMoney(taxAmount, product.getGdsCurrency()));
                        });
                    } else {
                        // Without a breakdown, only a positive total is recorded. It is folded
                        // into the product's first tax, whatever its code, and that tax is
                        // relabelled "XT".
                        if (priceDetailTaxes.getTotal().getDecimal().compareTo(BigDecimal.ZERO) > 0) {
                            Tax tax;
                            if (product.getTaxes().size() != 0) {
                                tax = product.getTaxes().get(0);
                            } else {
                                tax = new Tax();
                                product.getTaxes().add(tax);
                            }
                            BigDecimal taxAmount = MiscUtil.sum(tax.getEquivalentAmount(), priceDetailTaxes.getTotal().getDecimal().divide(new BigDecimal(passengersCount), MathContext.DECIMAL128));
                            tax.setCode("XT");
                            tax.setEquivalentAmount(taxAmount);
                            tax.setAmount(MoneyHelper.buildMoney(taxAmount, product.getGdsCurrency()));
                        }
                    }
                }
                FeeSurchargeType priceDetailFees = item.getTotalPriceDetailFees();
                if (priceDetailFees != null) {
                    if (priceDetailFees.getBreakdown() != null) {
                        // Fees are grouped by nature, and each nature becomes a Tax code, merging
                        // with a tax of the same code.
                        LinkedHashMap<String, BigDecimal> nature2sum = priceDetailFees.getBreakdown().getFeeList().stream()
                                .collect(Collectors.toMap(FeeSurchargeType.Breakdown.Fee::getNature, f -> f.getAmount().getDecimal(), BigDecimal::add, LinkedHashMap::new));
                        nature2sum.forEach((key, value) -> {
                            Tax tax = product.getTaxes().stream().filter(t -> t.getCode().equals(key))
                                    .findFirst().orElseGet(() -> {
                                        Tax t = new Tax();
                                        product.getTaxes().add(t);
                                        return t;
                                    });
                            tax.setCode(key);
                            BigDecimal taxAmount = MiscUtil.sum(tax.getEquivalentAmount(), value.divide(new BigDecimal(passengersCount), MathContext.DECIMAL128));
                            tax.setEquivalentAmount(taxAmount);
                            tax.setAmount(MoneyHelper.buildMoney(taxAmount, product.getGdsCurrency()));
                        });
                    } else {
                        // Same rule as for taxes: a positive fee total without a breakdown is
                        // added to the first tax, which becomes "XT".
                        if (priceDetailFees.getTotalCurrencyAmountOptType().getDecimal().compareTo(BigDecimal.ZERO) > 0) {
                            Tax tax;
                            if (product.getTaxes().size() != 0) {
                                tax = product.getTaxes().get(0);
                            } else {
                                tax = new Tax();
                                product.getTaxes().add(tax);
                            }
                            BigDecimal taxAmount = MiscUtil.sum(tax.getEquivalentAmount(), priceDetailFees.getTotalCurrencyAmountOptType().getDecimal().divide(new BigDecimal(passengersCount), MathContext.DECIMAL128));
                            tax.setCode("XT");
                            tax.setEquivalentAmount(taxAmount);
                            tax.setAmount(MoneyHelper.buildMoney(taxAmount, product.getGdsCurrency()));
                        }
                    }
                }
                // One fare is added per order item, each holding that item's fareAmount and
                // always tied to the first segment tariff.
                ProductFare pf = new ProductFare();
                pf.setBaseFare(MoneyHelper.buildMoney(fareAmount, product.getGdsCurrency()));
                pf.setEquivalentFare(fareAmount);
                // The product must have at least one segment tariff.
                pf.setSegmentTariff(product.getSegmentTariffs().get(0));
                product.getFares().add(pf);
            }
        }
    }

    private Integer getPassengersCountByOfferItemId(List<Product> products, String offerItemId) {
        // Counts the products whose order item ids contain the given id; the long count is cast to
        // int.
        return (int) products.stream().filter(product -> product.getTaNdcOrderItemIds().contains(offerItemId)).count();
    }
}
