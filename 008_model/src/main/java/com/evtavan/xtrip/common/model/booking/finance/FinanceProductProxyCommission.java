/*
 * Commission entry of a finance product proxy: a reference to commission properties of any
 * BaseCommissionProperties subtype, plus an equivalent amount, both serialized through XHelper
 * under keys named after the fields.
 */
package com.evtavan.xtrip.common.model.booking.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class FinanceProductProxyCommission extends BaseIdentity {

    private static final long serialVersionUID = 845574557111834558L;
    /**
     * The wildcard lets the reference point at any subtype of BaseCommissionProperties, so code
     * reading it can only treat the target as BaseCommissionProperties.
     */
    private EntityReference<? extends BaseCommissionProperties> commissionProperties;
    private BigDecimal equivalentAmount;


    public EntityReference<? extends BaseCommissionProperties> getCommissionProperties() {
        return commissionProperties;
    }

    public void setCommissionProperties(EntityReference<? extends BaseCommissionProperties> value) {
        commissionProperties = value;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "commissionProperties", commissionProperties);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        commissionProperties = XHelper.readObject(elm, "commissionProperties");
        // Keys here and in toXML are matched by string, so both must change together.
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
    }
}
