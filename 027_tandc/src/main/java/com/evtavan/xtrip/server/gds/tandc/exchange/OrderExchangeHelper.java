/*
 * Turns the priced ticket items of an exchanged order into fare and tax entries on a Product.
 * updateFares splits each item's base, tax and fee amounts per passenger and sums the bases into
 * one fare. It feeds taxes and fees to two private helpers that accumulate them into the product's
 * tax list: by code when a breakdown exists, otherwise into a single XT tax. The fare is appended
 * only after all items are read.
 */
package com.evtavan.xtrip.server.gds.tandc.exchange;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FeeSurchargeType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderItemType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.TaxDetailType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class OrderExchangeHelper {

    /**
     * Amounts are per passenger: each item's figures are divided by its count of distinct
     * passenger refs and rounded to 2 places half-up, so a 300.00 base over 3 passengers adds
     * 100.00, and 100.00 over 3 adds 33.33.
     */
    public static void updateFares(Product product, List<OrderItemType.OrderItem> ticketItems) {
        // only the first SegmentTariff of the product is used for the fare
        SegmentTariff st = product.getSegmentTariffs().get(0);
        // Running fare total; it stays null when ticketItems is empty, and that null reaches
        // buildMoney and the new ProductFare.
        BigDecimal fareAmount = null;
        for (OrderItemType.OrderItem orderItem : ticketItems) {
            // Duplicate refs across one item's services count once; an item with no services gives
            // zero, and the divisions below then throw ArithmeticException.
            BigDecimal passengersCount = BigDecimal.valueOf(orderItem.getServiceList().stream().map(OrderItemType.OrderItem.Service::getPassengerRef)
                    .distinct().count());
            fareAmount = MiscUtil.sum(fareAmount, orderItem.getPriceDetailBaseAmount().getDecimal().divide(passengersCount, 2, RoundingMode.HALF_UP));
            TaxDetailType taxes = orderItem.getPriceDetailTaxes();
            if (taxes != null) {
                // Per-code taxes are used only when the breakdown holds at least one non-VAT tax;
                // a breakdown of VAT taxes alone falls through to the positive-total branch.
                if (taxes.getBreakdown() != null && taxes.getBreakdown().getTaxList().stream().anyMatch(tax -> !TaNdcHelper.isVatTax(tax))) {
                    taxes.getBreakdown().getTaxList().forEach(gdsTax -> {
                        if (TaNdcHelper.isVatTax(gdsTax)) //ignore vat tax
                            return;
                        OrderExchangeHelper.updateOrAddTaxToProductByTaxCode(product, gdsTax.getTaxCode(), gdsTax.getAmount().getDecimal().divide(passengersCount, 2, RoundingMode.HALF_UP), product.getGdsCurrency());
                    });
                } else if (taxes.getTotal().getDecimal().compareTo(BigDecimal.ZERO) > 0) {
                    OrderExchangeHelper.updateOrAddTaxToProduct(product, taxes.getTotal().getDecimal().divide(passengersCount, 2, RoundingMode.HALF_UP), product.getGdsCurrency());
                }
            }
            // Fees land in the same tax list as taxes, keyed by their nature, so a fee whose
            // nature equals a tax code adds onto that tax.
            FeeSurchargeType fees = orderItem.getPriceDetailFees();
            if (fees != null) {
                if (fees.getBreakdown() != null) {
                    fees.getBreakdown().getFeeList().forEach(gdsFee ->
                            updateOrAddTaxToProductByTaxCode(product,
                                    gdsFee.getNature(),
                                    gdsFee.getAmount().getDecimal().divide(passengersCount, 2, RoundingMode.HALF_UP),
                                    product.getGdsCurrency()));
                } else {
                    if (fees.getTotalCurrencyAmountOptType().getDecimal().compareTo(BigDecimal.ZERO) > 0) {
                        updateOrAddTaxToProduct(product,
                                fees.getTotalCurrencyAmountOptType().getDecimal().divide(passengersCount, 2, RoundingMode.HALF_UP),
                                product.getGdsCurrency());
                    }
                }
            }
        }
        // A new fare is added on each call rather than replacing an existing one.
        ProductFare pf = new ProductFare();
        pf.setBaseFare(MoneyHelper.buildMoney(fareAmount, product.getGdsCurrency()));
        pf.setEquivalentFare(fareAmount);
        pf.setSegmentTariff(st);
        product.getFares().add(pf);
    }

    /**
     * Adds the amount to the first tax with this code, or to a new tax appended to the product,
     * then rebuilds its Money from the summed equivalent amount so the two stay equal.
     */
    private static void updateOrAddTaxToProductByTaxCode(Product product, String taxCode, BigDecimal equivalentAmount, String currencyCode) {
        Tax tax = product.getTaxes().stream().filter(t -> t.getCode().equals(taxCode)).findFirst().orElseGet(() -> {
            Tax t = new Tax();
            product.getTaxes().add(t);
            return t;
        });
        tax.setCode(taxCode);
        BigDecimal taxAmount = MiscUtil.sum(tax.getEquivalentAmount(), equivalentAmount);
        tax.setEquivalentAmount(taxAmount);
        tax.setAmount(MoneyHelper.buildMoney(taxAmount, currencyCode));
    }

    /**
     * Takes the product's first tax whatever its code, relabels it XT and adds to it, so every
     * call folds into that one entry; a new tax is appended only when the list is empty.
     */
    private static void updateOrAddTaxToProduct(Product product, BigDecimal equivalentAmount, String currencyCode) {
        Tax tax = product.getTaxes().size() != 0 ? product.getTaxes().get(0) : null;
        if (tax == null) {
            tax = new Tax();
            product.getTaxes().add(tax);
        }
        tax.setCode("XT");
        BigDecimal taxAmount = MiscUtil.sum(tax.getEquivalentAmount(), equivalentAmount);
        tax.setEquivalentAmount(taxAmount);
        tax.setAmount(MoneyHelper.buildMoney(taxAmount, currencyCode));
    }

}
