/*
 * Describes a penalty charge as a RateMoney extended with five fields: a code, a name, an
 * equivalent amount and an equivalent VAT amount as BigDecimal, and a base amount as Money. It
 * joins the superclass's XML round trip. toXML and fromXML first delegate to RateMoney, then write
 * or read the five added fields under keys equal to their names.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.RateMoney;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class Penalty extends RateMoney {

    private static final long serialVersionUID = -595573189739136665L;
    private String code;
    private String name;
    /**
     * The equivalent amounts are bare BigDecimal values with no currency of their own. baseAmount,
     * by contrast, is a Money object.
     */
    private BigDecimal equivalentAmount;
    private BigDecimal equivalentVatAmount;
    private Money baseAmount;


    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    public BigDecimal getEquivalentVatAmount() {
        return equivalentVatAmount;
    }

    public void setEquivalentVatAmount(BigDecimal value) {
        equivalentVatAmount = value;
    }

    public Money getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(Money value) {
        baseAmount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "code", code);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
        XHelper.writeObject(elm, "equivalentVatAmount", equivalentVatAmount);
        XHelper.writeObject(elm, "baseAmount", baseAmount);
    }

    /**
     * Every added field is reassigned from the element. A Penalty reused for a second read keeps
     * none of these five values from the first read.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        code = XHelper.readObject(elm, "code");
        name = XHelper.readObject(elm, "name");
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
        equivalentVatAmount = XHelper.readObject(elm, "equivalentVatAmount");
        baseAmount = XHelper.readObject(elm, "baseAmount");
    }
}
