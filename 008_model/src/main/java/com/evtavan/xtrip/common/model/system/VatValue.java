/*
 * Holds one VAT rate with its monetary amount and moves both to and from an XML element through
 * XHelper. The base identity fields are written and read first.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

/**
 * Vat value.
 */
public class VatValue extends BaseIdentity {

    private static final long serialVersionUID = 3616447217244240299L;

    private Double rate;
    private BigDecimal amount;

    public Double getRate() {
        return rate;
    }

    public void setRate(Double value) {
        rate = value;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        amount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The element names "rate" and "amount" must match those used in fromXML, or a saved value
        // will not be read back.
        XHelper.writeObject(elm, "rate", rate);
        XHelper.writeObject(elm, "amount", amount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        rate = XHelper.readObject(elm, "rate");
        // The amount goes through readBigDecimal, while the rate goes through readObject, so each
        // helper decides how its own type is parsed.
        amount = XHelper.readBigDecimal(elm, "amount");
    }
}
