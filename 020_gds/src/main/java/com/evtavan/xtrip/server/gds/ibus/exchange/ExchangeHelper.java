/*
 * Static helpers for building and finding products in an exchange chain. buildExchangeProduct
 * turns a clone of the first sold product into an EXCHANGE-status product. The clone has its
 * pricing and commission data reset, takes agency data from the new sold product, and keeps the
 * first product's taxes minus penalty taxes. getFinalSellProductList finds the sold products that
 * follow an exchange product and end their chain.
 */
package com.evtavan.xtrip.server.gds.ibus.exchange;

import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class ExchangeHelper {

    public static Product buildExchangeProduct(Product newSellProduct, Product firstSellProduct) throws Exception {
        Product exchangeProduct = AirProductHelper.clone(firstSellProduct, false);
        exchangeProduct.setStatus(ProductStatus.EXCHANGE);
        exchangeProduct.setCreatedByParser(true);
        exchangeProduct.getTaxes().clear();

        // reset data
        exchangeProduct.setAddCollectBase(null);
        exchangeProduct.setAddCollectEquivalent(null);
        exchangeProduct.setChecked(false);
        exchangeProduct.setContractRulesApplied(false);
        exchangeProduct.setTotalVendorEquivalentVatAmount(null);
        exchangeProduct.setIssueDate(newSellProduct.getIssueDate());
        exchangeProduct.setBspCommissionRate(null);
        exchangeProduct.setBspCommissionValue(null);
        exchangeProduct.setVendorVatDetalization(null);
        exchangeProduct.setVendorVatCalculated(false);
        updateAgencyData(exchangeProduct, newSellProduct);
        AirProductHelper.clearCommissions(exchangeProduct);
        // The tax list emptied right after cloning is refilled here from the first sold product,
        // after commissions are cleared, so it holds exactly that product's taxes before the
        // penalty filter below runs.
        exchangeProduct.getTaxes().addAll(firstSellProduct.getTaxes());
        exchangeProduct.getObFees().clear();
        // This has to run after the taxes are re-added, since it is the step that strips penalty
        // taxes taken over from the first sold product.
        removeTaxCPorPenaltyAndCorrectFop(exchangeProduct);

        return exchangeProduct;
    }

    /**
     * Copies cashier, agency, validator and sales point from the new sold product, then copies its
     * sales chain onto the destination's chain. A missing sales point is only reported to the
     * incident log, naming the product and booking file numbers, and null is copied anyway.
     */
    private static void updateAgencyData(Product dstProduct, Product srcProduct) throws Exception {
        dstProduct.setCashier(srcProduct.getCashier());
        dstProduct.setCashierCode(srcProduct.getCashierCode());
        dstProduct.setAgencyCode(srcProduct.getAgencyCode());
        dstProduct.setValidatorCode(srcProduct.getValidatorCode());
        dstProduct.setValidatorRef(srcProduct.getValidatorRef());
        if (srcProduct.getSalesPoint() == null) {
            IncidentsLog.reportStackTrace("В продукте " + srcProduct.getSystemNumber() + " заказа " +
                    srcProduct.getReservation().getBookingFile().getNumber() + " отсутствует точка продаж. " +
                    "Точка продаж не будет добавлена.");
        }
        dstProduct.setSalesPoint(srcProduct.getSalesPoint());
        SalesChain dstSalesChain = AirProductHelper.getSalesChain(dstProduct);
        SalesChain srcSalesChain = AirProductHelper.getSalesChain(srcProduct);
        dstSalesChain.copyFrom(srcSalesChain, true, new HashMap<>());
    }

    /**
     * Drops penalty taxes for the product's carrier and any penalty value. Forms of payment are
     * recomputed through updateFops only when one of these was actually removed.
     */
    private static void removeTaxCPorPenaltyAndCorrectFop(Product exchangeProduct) {
        boolean hasCPorPenalty = exchangeProduct.getTaxes().
                removeIf(tax -> AirProductHelper.isPenaltyTax(exchangeProduct.getCarrier(), tax));
        if (exchangeProduct.getPenalty() != null) {
            exchangeProduct.setPenalty(null);
            hasCPorPenalty = true;
        }
        if (hasCPorPenalty) {
            AirProductHelper.updateFops(exchangeProduct);
        }
    }

    /**
     * Returns air products that have no next product and whose previous product has EXCHANGE
     * status; for a chain A(SELL), B(EXCHANGE), C(SELL), only C is returned.
     */
    public static List<Product> getFinalSellProductList(Reservation reservation) {
        return reservation.getProducts().stream()
                .filter(p -> p instanceof Product)
                .map(p -> (Product) p)
                .filter(p -> p.getPreviousProduct() != null
                        && p.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE
                        && p.getNextProduct() == null)
                .collect(Collectors.toList());
    }

}
