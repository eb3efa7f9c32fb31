/*
 * Tax line of a general product, holding a code, a Money amount and a plain BigDecimal equivalent
 * amount beside BaseIdentity's fields. All three travel through XML under the names "code",
 * "amount" and "equivalentAmount".
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class GeneralProductTax extends BaseIdentity {

    private static final long serialVersionUID = 2047240920271313959L;
    private String code;
    private Money amount;
    private BigDecimal equivalentAmount;


    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money value) {
        amount = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base identity fields go out first and are read back first in fromXML, which keeps both
        // methods in the same order.
        super.toXML(elm);
        XHelper.writeObject(elm, "code", code);
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // All three fields are replaced outright, even by null, so nothing set before the read is
        // kept.
        code = XHelper.readObject(elm, "code");
        amount = XHelper.readObject(elm, "amount");
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
    }
}
