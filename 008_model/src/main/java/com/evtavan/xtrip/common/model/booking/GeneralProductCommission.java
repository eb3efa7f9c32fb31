/*
 * A BaseCommission that adds a contract type, a contract equivalent amount and a percentage. These
 * are written to XML after the inherited commission fields and read back by the same keys.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class GeneralProductCommission extends BaseCommission {

    private static final long serialVersionUID = -97982204849007048L;
    private ContractType contractType;
    /**
     * BigDecimal, so it may be null and keeps exact decimal digits.
     */
    private BigDecimal contractEquivalentAmount;
    /**
     * A boxed Double, so an unset percentage is null rather than 0. It is independent of
     * contractEquivalentAmount, and nothing here computes one from the other.
     */
    private Double percentage;


    public ContractType getContractType() {
        return contractType;
    }

    public void setContractType(ContractType value) {
        contractType = value;
    }

    public BigDecimal getContractEquivalentAmount() {
        return contractEquivalentAmount;
    }

    public void setContractEquivalentAmount(BigDecimal value) {
        contractEquivalentAmount = value;
    }

    public Double getPercentage() {
        return percentage;
    }

    public void setPercentage(Double value) {
        percentage = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Inherited fields come first in both methods, so the element order matches on write and
        // on read.
        super.toXML(elm);
        XHelper.writeObject(elm, "contractType", contractType);
        XHelper.writeObject(elm, "contractEquivalentAmount", contractEquivalentAmount);
        XHelper.writeObject(elm, "percentage", percentage);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        contractType = XHelper.readObject(elm, "contractType");
        contractEquivalentAmount = XHelper.readObject(elm, "contractEquivalentAmount");
        percentage = XHelper.readObject(elm, "percentage");
    }
}
