/*
 * Creates refund products for the reservation's sold air and MCO products that are named in the
 * unsell finance details. Each refunded product gets a new product copied from it and added to the
 * same reservation. The two are chained through next/previous links. The new product gets status
 * REFUND and the current issue date, and its money values are replaced by the refund figures. Only
 * products without a next product qualify, so a product that already has a successor is not
 * refunded again here.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Обработчик создания продуктов возврата.
 */
public class CreateRefundProductsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        UnsellFinanceDetails unsellFinanceDetails = ctx.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS);
        refundReservation(reservation, unsellFinanceDetails);
    }

    private void refundReservation(Reservation reservation, UnsellFinanceDetails unsellFinanceDetails) throws Exception {
        // Keyed by product uid; only products in SELL status that are last in their chain (no next
        // product) are eligible.
        Map<String, Product> productMap = new HashMap<>();
        for (Product product : GDSHelper.getProducts(reservation, ProductCategory.AIR, ProductCategory.MCO)) {
            if (product.getStatus() == ProductStatus.SELL && product.getNextProduct() == null) {
                productMap.put(product.getUid(), product);
            }
        }
        // Finance details whose key is not the uid of an eligible product are ignored. For
        // example, a detail for a product that is already refunded or not in SELL status creates
        // nothing.
        for (Map.Entry<String, GdsProductRefexFinanceDetails> entry : unsellFinanceDetails.getGdsDetails().entrySet()) {
            if (productMap.containsKey(entry.getKey())) {
                refundProduct(productMap.get(entry.getKey()), entry.getValue());
            }
        }
    }

    private void refundProduct(Product product, GdsProductRefexFinanceDetails details) throws Exception {
        Product refundProd = new Product();
        AirProductHelper.copy(product, refundProd, false);
        // The new product is added to the original's reservation, and the two are linked both ways
        // before the refund fields are set.
        product.getReservation().getProducts().add(refundProd);
        product.setNextProduct(refundProd);
        refundProd.setPreviousProduct(product);
        refundProd.setIssueDate(new Date());
        refundProd.setStatus(ProductStatus.REFUND);
        // Endorsement, fare calculation, check and contract-rule flags and vendor VAT values from
        // the copy are reset, so none of the original's results carry over to the refund.
        refundProd.setEndorsement(null);
        refundProd.setFareCalculationData(null);
        refundProd.setChecked(false);
        refundProd.setContractRulesApplied(false);
        refundProd.setTotalVendorEquivalentVatAmount(null);
        refundProd.setVendorVatCalculated(false);
        // The penalty and the fare and tax amounts come from the finance details rather than from
        // the copied product.
        refundProd.setPenalty(details.getPenalty());
        updateFares(refundProd, details);
        updateTaxes(refundProd, details);
        refundProd.setCompleted(false);
        refundProd.getObFees().clear();
        refundProd.getVendorVatDetalization().getComponents().clear();
        refundProd.getVendorVatDetalization().setDetalized(false);
    }

    /**
     * Replaces all fares with a single fare that holds the refund base and equivalent amounts.
     */
    private void updateFares(Product product, GdsProductRefexFinanceDetails details) {
        product.getFares().clear();
        ProductFare fare = new ProductFare();
        fare.setEquivalentFare(details.getEquivalentFare());
        fare.setBaseFare(details.getBaseFare());
        product.getFares().add(fare);
    }

    /**
     * Rebuilds the tax list from the refund taxes, copying only the code and the amount, which is
     * stored as the equivalent amount. An empty tax list in the details leaves the product with no
     * taxes.
     */
    private void updateTaxes(Product product, GdsProductRefexFinanceDetails details) {
        product.getTaxes().clear();
        for (SimpleTax st : details.getTaxes()) {
            Tax tax = new Tax();
            tax.setCode(st.getCode());
            tax.setEquivalentAmount(st.getAmount());
            product.getTaxes().add(tax);
        }
    }

}
