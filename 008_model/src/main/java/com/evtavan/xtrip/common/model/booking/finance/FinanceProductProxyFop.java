/*
 * One form of payment within a contract relation: its list of components, an equivalent amount, a
 * payer organization reference and a payment type. toXML writes the superclass data, then each
 * field under a key named after it, and fromXML reads the same keys back in the same order.
 */
package com.evtavan.xtrip.common.model.booking.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.FinanceProductProxyFopComponent;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class FinanceProductProxyFop extends BaseIdentity {

    private static final long serialVersionUID = 1650358251150794706L;
    /**
     * Final list exposed by getComponents. Callers add components to it directly, and fromXML
     * clears and refills this same instance.
     */
    private final List<FinanceProductProxyFopComponent> components = new ArrayList<>();
    private BigDecimal equivalentAmount;
    private EntityReference<Organization> payer;
    private PaymentType type;


    public List<FinanceProductProxyFopComponent> getComponents() {
        return components;
    }

    public BigDecimal getEquivalentAmount() {
        return equivalentAmount;
    }

    public void setEquivalentAmount(BigDecimal value) {
        equivalentAmount = value;
    }

    public EntityReference<Organization> getPayer() {
        return payer;
    }

    public void setPayer(EntityReference<Organization> value) {
        payer = value;
    }

    public PaymentType getType() {
        return type;
    }

    public void setType(PaymentType value) {
        type = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "components", components);
        XHelper.writeObject(elm, "equivalentAmount", equivalentAmount);
        XHelper.writeObject(elm, "payer", payer);
        XHelper.writeObject(elm, "type", type);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing first keeps components from a previous read out of the result, and a null from
        // readObject leaves the list empty instead of null.
        components.clear();
        List<FinanceProductProxyFopComponent> componentsValue = XHelper.readObject(elm, "components");
        if (componentsValue != null)
            components.addAll(componentsValue);
        // equivalentAmount, payer and type are plain assignments, so each becomes whatever
        // readObject returns for its key.
        equivalentAmount = XHelper.readObject(elm, "equivalentAmount");
        payer = XHelper.readObject(elm, "payer");
        type = XHelper.readObject(elm, "type");
    }
}
