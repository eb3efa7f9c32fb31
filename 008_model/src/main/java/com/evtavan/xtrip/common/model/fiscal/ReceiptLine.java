/*
 * Describes one receipt line: quantity, price, total and VAT amount as BigDecimal, payment object,
 * method and type, line and sell type, VAT type, a print name, an optional Supplier, and nested
 * references for the product, the form of payment and its component. toXML writes the BaseIdentity
 * part and then each field under its own element name, and fromXML reads the same names back.
 * ReceiptData keeps these lines in its items list.
 */
package com.evtavan.xtrip.common.model.fiscal;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

/**
 * Receipt line.
 */
public class ReceiptLine extends BaseIdentity {

    private static final long serialVersionUID = -919579109109650625L;

    /**
     * quantity, price and total are independent fields and nothing here derives one from another.
     * With quantity 2 and price 150.00, total stays whatever was set. vatAmount is likewise not
     * computed from vatType.
     */
    private BigDecimal quantity;
    private PaymentObject paymentObject;
    private BigDecimal price;
    private BigDecimal total;
    private NestedEntityReference<BookingFile, BaseProduct> productReference;
    private PaymentMethod paymentMethod;
    private PaymentType paymentType;
    /**
     * fop and fopComponent are separate references, and nothing here checks that the two point at
     * related objects.
     */
    private NestedEntityReference<BookingFile, Fop> fop;
    private NestedEntityReference<BookingFile, FopComponent> fopComponent;
    private ReceiptLineType lineType;
    private ReceiptLineSellType sellType;
    /**
     * The supplier is held as a whole object rather than a reference, and is written and read
     * under the supplier element together with the line.
     */
    private Supplier supplier;
    private ReceiptVatType vatType;
    private BigDecimal vatAmount;
    private String printName;

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal value) {
        quantity = value;
    }

    public PaymentObject getPaymentObject() {
        return paymentObject;
    }

    public void setPaymentObject(PaymentObject value) {
        paymentObject = value;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal value) {
        price = value;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal value) {
        total = value;
    }

    public NestedEntityReference<BookingFile, BaseProduct> getProductReference() {
        return productReference;
    }

    public void setProductReference(NestedEntityReference<BookingFile, BaseProduct> value) {
        productReference = value;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod value) {
        paymentMethod = value;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType value) {
        paymentType = value;
    }

    public NestedEntityReference<BookingFile, Fop> getFop() {
        return fop;
    }

    public void setFop(NestedEntityReference<BookingFile, Fop> value) {
        fop = value;
    }

    public NestedEntityReference<BookingFile, FopComponent> getFopComponent() {
        return fopComponent;
    }

    public void setFopComponent(NestedEntityReference<BookingFile, FopComponent> value) {
        fopComponent = value;
    }

    public ReceiptLineType getLineType() {
        return lineType;
    }

    public void setLineType(ReceiptLineType value) {
        lineType = value;
    }

    public ReceiptLineSellType getSellType() {
        return sellType;
    }

    public void setSellType(ReceiptLineSellType value) {
        sellType = value;
    }

    public Supplier getSupplier() {
        return supplier;
    }

    public void setSupplier(Supplier value) {
        supplier = value;
    }

    public ReceiptVatType getVatType() {
        return vatType;
    }

    public void setVatType(ReceiptVatType value) {
        vatType = value;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String value) {
        printName = value;
    }

    public BigDecimal getVatAmount() {
        return vatAmount;
    }

    public void setVatAmount(BigDecimal value) {
        vatAmount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
	// BigDecimal amounts go through writeObject and readObject rather than a string writer, so
	// their XML form is whatever XHelper produces for BigDecimal objects.
	XHelper.writeObject(elm, "vatAmount", vatAmount);
        XHelper.writeObject(elm, "quantity", quantity);
        // readEnum needs the enum class to rebuild each constant, so the class passed in fromXML
        // must match each field's declared type.
        XHelper.writeEnum(elm, "paymentObject", paymentObject);
        XHelper.writeObject(elm, "price", price);
        XHelper.writeObject(elm, "total", total);
        XHelper.writeObject(elm, "productReference", productReference);
        XHelper.writeEnum(elm, "paymentMethod", paymentMethod);
        XHelper.writeEnum(elm, "paymentType", paymentType);
        XHelper.writeObject(elm, "fop", fop);
        XHelper.writeObject(elm, "fopComponent", fopComponent);
        XHelper.writeEnum(elm, "lineType", lineType);
        XHelper.writeEnum(elm, "sellType", sellType);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeEnum(elm, "vatType", vatType);
        XHelper.writeString(elm, "printName", printName);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
	// Every element name read here must match the one written in toXML, and a field added to only
	// one of the two methods is lost on a round trip.
	vatAmount = XHelper.readObject(elm, "vatAmount");
        quantity = XHelper.readObject(elm, "quantity");
        paymentObject = XHelper.readEnum(elm, "paymentObject", PaymentObject.class);
        price = XHelper.readObject(elm, "price");
        total = XHelper.readObject(elm, "total");
        productReference = XHelper.readObject(elm, "productReference");
        paymentMethod = XHelper.readEnum(elm, "paymentMethod", PaymentMethod.class);
        paymentType = XHelper.readEnum(elm, "paymentType", PaymentType.class);
        fop = XHelper.readObject(elm, "fop");
        fopComponent = XHelper.readObject(elm, "fopComponent");
        lineType = XHelper.readEnum(elm, "lineType", ReceiptLineType.class);
        sellType = XHelper.readEnum(elm, "sellType", ReceiptLineSellType.class);
        supplier = XHelper.readObject(elm, "supplier");
        vatType = XHelper.readEnum(elm, "vatType", ReceiptVatType.class);
        printName = XHelper.readString(elm, "printName");
    }
}
