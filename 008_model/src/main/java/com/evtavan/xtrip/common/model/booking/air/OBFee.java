/*
 * Fee with a text description and a Money amount, written to and read from XML under the keys
 * description and amount after the BaseIdentity state; Product keeps a list of these.
 */
package com.evtavan.xtrip.common.model.booking.air;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class OBFee extends BaseIdentity {

    private static final long serialVersionUID = 2219233394700098790L;
    private String description;
    private Money amount;


    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money value) {
        amount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "description", description);
        XHelper.writeObject(elm, "amount", amount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The base identity state is read first, matching the order in toXML, and both fields are
        // overwritten by whatever readObject returns.
        super.fromXML(elm);
        description = XHelper.readObject(elm, "description");
        amount = XHelper.readObject(elm, "amount");
    }
}
