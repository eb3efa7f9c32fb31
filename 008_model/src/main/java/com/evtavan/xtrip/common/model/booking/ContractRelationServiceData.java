/*
 * Carries the prices of one service in a contract relation: a
 * ContractRelationServiceDataDetalization breakdown plus paymentPrice and totalPrice as
 * BigDecimal. toXML and fromXML move these three fields through XHelper under keys named after
 * them, after the BaseIdentity content.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.math.BigDecimal;
import org.w3c.dom.Element;

public class ContractRelationServiceData extends BaseIdentity {

    private static final long serialVersionUID = -544265614357316058L;
    /**
     * Created empty so a new object already has a breakdown to fill; fromXML and setDetalization
     * swap in another instance.
     */
    private ContractRelationServiceDataDetalization detalization = new ContractRelationServiceDataDetalization();
    /**
     * No relation between paymentPrice, totalPrice and the breakdown amounts is computed or
     * checked here; each value is stored exactly as set.
     */
    private BigDecimal paymentPrice;
    private BigDecimal totalPrice;


    public ContractRelationServiceDataDetalization getDetalization() {
        return detalization;
    }

    public void setDetalization(ContractRelationServiceDataDetalization value) {
        detalization = value;
    }

    public BigDecimal getPaymentPrice() {
        return paymentPrice;
    }

    public void setPaymentPrice(BigDecimal value) {
        paymentPrice = value;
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
        XHelper.writeObject(elm, "detalization", detalization);
        XHelper.writeObject(elm, "paymentPrice", paymentPrice);
        XHelper.writeObject(elm, "totalPrice", totalPrice);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        detalization = XHelper.readObject(elm, "detalization");
        paymentPrice = XHelper.readObject(elm, "paymentPrice");
        totalPrice = XHelper.readObject(elm, "totalPrice");
    }
}
