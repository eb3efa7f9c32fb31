/*
 * Captures the values needed to build receipt lines for one component of a form of payment: the
 * component, the payment type, the product status and the payment's uid. The payment type comes
 * from the product status, not only from the payment. The tax code is filled only for taxes
 * components. Every field except taxCode is fixed at construction.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal.createReceipt.batch;

import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopComponentType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TaxesFopComponent;
import com.evtavan.xtrip.common.model.system.PaymentType;

public class FopValueHolder {

    private final FopComponent fopComponent;
    private final PaymentType paymentType;
    private final ProductStatus productStatus;
    private final String fopUid;
    private String taxCode; // null unless the component is a taxes component

    /**
     * Example: with status EXCHANGE, a payment of any type gives getPaymentType() == TICKET, while
     * any other status gives fop.getType(). Both fop and fopComponent are dereferenced here and
     * must not be null.
     */
    public FopValueHolder(Fop fop, FopComponent fopComponent, ProductStatus productStatus) {
        this.fopComponent = fopComponent;
        this.fopUid = fop.getUid();
        this.productStatus = productStatus;
        //all forms of payment for exchange = ticket
        this.paymentType = productStatus == ProductStatus.EXCHANGE ? PaymentType.TICKET : fop.getType();
        if (fopComponent.getType() == FopComponentType.TAXES) {
            // The cast relies on a component that reports the TAXES type being a
            // TaxesFopComponent; any other class throws ClassCastException.
            this.taxCode = ((TaxesFopComponent) fopComponent).getTaxes();
        }
    }

    public FopComponent getFopComponent() {
        return fopComponent;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getFopUid() {
        return fopUid;
    }

    public ProductStatus getProductStatus() {
        return productStatus;
    }
}
