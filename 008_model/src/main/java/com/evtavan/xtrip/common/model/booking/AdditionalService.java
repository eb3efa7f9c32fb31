/*
 * Priced extra service with a VAT rate, a source string, an amount and a VAT amount, serialized
 * through XHelper after the BaseIdentity fields.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class AdditionalService extends BaseIdentity {

    private static final long serialVersionUID = -328920523629242275L;
    /**
     * A primitive double, so an unset rate is 0 both on a new object and after reading XML without
     * a vatRate element.
     */
    private double vatRate;
    private String source;
    private BigDecimal amount;
    private BigDecimal vatAmount;


    public double getVatRate() {
        return vatRate;
    }

    public void setVatRate(double value) {
        vatRate = value;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String value) {
        source = value;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        amount = value;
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
        // The double is boxed to Double for writeObject, and fromXML parses it back with
        // readDouble.
        XHelper.writeObject(elm, "vatRate", vatRate);
        XHelper.writeObject(elm, "source", source);
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeObject(elm, "vatAmount", vatAmount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // readString serves as a presence test: when no vatRate text is found the rate falls back
        // to 0, otherwise readDouble parses it, so an absent element never reaches readDouble.
        vatRate = XHelper.readString(elm, "vatRate") == null ? 0 : XHelper.readDouble(elm, "vatRate");
        source = XHelper.readObject(elm, "source");
        amount = XHelper.readObject(elm, "amount");
        vatAmount = XHelper.readObject(elm, "vatAmount");
    }
}
