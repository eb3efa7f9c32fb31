/*
 * Service data of a contract relation, holding only a total price as a BigDecimal that is
 * serialized under the key totalPrice after the superclass data.
 */
package com.evtavan.xtrip.common.model.booking.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class FinanceProductProxyServiceData extends BaseIdentity {

    private static final long serialVersionUID = 6093425872163014718L;
    private BigDecimal totalPrice;

    public FinanceProductProxyServiceData() {
        // Passes null to the BaseIdentity constructor; FinanceProductProxyContractRelation creates
        // one such instance per relation this way.
        super(null);
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal value) {
        totalPrice = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "totalPrice", totalPrice);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        totalPrice = XHelper.readObject(elm, "totalPrice");
    }
}
