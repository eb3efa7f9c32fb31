package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import org.w3c.dom.Element;

/**
 * Amount including VAT: the total, the VAT contained in it and the VAT rate in percent.
 */
public class VatAmount implements Serializable, XSerializable {

    private static final long serialVersionUID = -1931652794387606131L;

    private BigDecimal total;
    private BigDecimal vatAmount;
    private Double vat;

    /**
     * Derives vatAmount from the rate. For example, a total of 120 at 20.0 gives 20.00.
     */
    public static VatAmount of(BigDecimal total, Double vatRate) {
        VatAmount result = new VatAmount();
        result.setTotalVat(total, vatRate);
        return result;
    }

    public static VatAmount of(BigDecimal total, BigDecimal vatAmount) {
        VatAmount result = new VatAmount();
        result.setTotalVatAmount(total, vatAmount);
        return result;
    }

    public static VatAmount of(BigDecimal total, BigDecimal vatAmount, Double vatRate) {
        // vat is set after of(total, vatAmount) because setTotalVatAmount clears it.
        VatAmount result = of(total, vatAmount);
        result.vat = vatRate;
        return result;
    }

    public BigDecimal getTotal() {
        return total;
    }

    /**
     * Total including VAT.
     */
    public BigDecimal getValue() {
        return total;
    }

    public BigDecimal getVatAmount() {
        return vatAmount;
    }

    /**
     * VAT rate in percent; null when the amount has no VAT.
     */
    public Double getVat() {
        return vat;
    }

    /**
     * Total without VAT.
     */
    public void setTotalNoVat(BigDecimal total) {
        this.total = total;
        this.vatAmount = null;
        this.vat = null;
    }

    /**
     * Total including VAT of the rate (percent); the VAT amount is the part of the total the rate
     * gives: total * rate / (100 + rate), scale 2, half up.
     */
    public void setTotalVat(BigDecimal total, Double vatRate) {
        this.total = total;
        this.vat = vatRate;
        // A null total or rate gives a null vatAmount; the rate is still stored as given.
        if (total == null || vatRate == null) {
            vatAmount = null;
        } else {
            BigDecimal rate = BigDecimal.valueOf(vatRate);
            // Example: a total of 100 at rate 18.0 gives 1800 / 118 = 15.2542..., rounded to
            // 15.25. A rate of -100 makes the divisor zero and throws ArithmeticException.
            vatAmount = total.multiply(rate).divide(rate.add(BigDecimal.valueOf(100)), 2, RoundingMode.HALF_UP);
        }
    }

    /**
     * Total including the given VAT amount; the rate is not known.
     */
    public void setTotalVatAmount(BigDecimal total, BigDecimal vatAmount) {
        this.total = total;
        this.vatAmount = vatAmount;
        this.vat = null;
    }

    public void setTotalVatAmount(BigDecimal total, BigDecimal vatAmount, Double vatRate) {
        setTotalVatAmount(total, vatAmount);
        // Must follow the two-argument call, which resets vat to null.
        this.vat = vatRate;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeObject(elm, "total", total);
        XHelper.writeObject(elm, "vatAmount", vatAmount);
        XHelper.writeObject(elm, "vat", vat);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        total = XHelper.readObject(elm, "total");
        vatAmount = XHelper.readObject(elm, "vatAmount");
        vat = XHelper.readObject(elm, "vat");
    }

    @Override
    public String toString() {
        // Example: "100 (VAT 15.25, 18.0%)". Without vatAmount only the total is printed, even
        // when vat is set.
        return total + (vatAmount != null ? " (VAT " + vatAmount + (vat != null ? ", " + vat + "%" : "") + ")" : "");
    }
}
