/*
 * Holds a lower and an upper fee as BigDecimal and copies both to and from XML after the inherited
 * fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.math.BigDecimal;

import org.w3c.dom.Element;

/**
 * Range of the carrier's fees for the form of payment (OB fees).
 */
public class OBFeesInfo extends BaseIdentity {

    private static final long serialVersionUID = 155996048943915760L;

    /**
     * Both bounds may be null, and the class stores them independently, with no check that minFee
     * is at most maxFee.
     */
    private BigDecimal minFee;
    private BigDecimal maxFee;

    public BigDecimal getMinFee() {
        return minFee;
    }

    public void setMinFee(BigDecimal value) {
        minFee = value;
    }

    public BigDecimal getMaxFee() {
        return maxFee;
    }

    public void setMaxFee(BigDecimal value) {
        maxFee = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "minFee", minFee);
        XHelper.writeObject(elm, "maxFee", maxFee);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Read in the same order and under the same keys that toXML writes them.
        minFee = XHelper.readObject(elm, "minFee");
        maxFee = XHelper.readObject(elm, "maxFee");
    }
}
