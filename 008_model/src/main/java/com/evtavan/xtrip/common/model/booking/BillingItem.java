/*
 * Describes one billed line: the uids of the products it covers, a VatAmount and a service type.
 * XML transfer calls the superclass first and then handles these three fields by name.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class BillingItem extends BaseIdentity {

    private static final long serialVersionUID = 1345503988591472801L;
    /**
     * A final list exposed live, so one item can cover several products. Nothing here rejects
     * duplicate uids.
     */
    private final List<String> productUids = new ArrayList<>();
    private VatAmount amount;
    private ServiceType serviceType;


    public List<String> getProductUids() {
        return productUids;
    }

    public VatAmount getAmount() {
        return amount;
    }

    public void setAmount(VatAmount value) {
        amount = value;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ServiceType value) {
        serviceType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "productUids", productUids);
        XHelper.writeObject(elm, "amount", amount);
        XHelper.writeObject(elm, "serviceType", serviceType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Cleared before reading so a reload replaces the contents rather than appending to them.
        // A null read leaves the list empty.
        productUids.clear();
        List<String> productUidsValue = XHelper.readObject(elm, "productUids");
        if (productUidsValue != null)
            productUids.addAll(productUidsValue);
        amount = XHelper.readObject(elm, "amount");
        serviceType = XHelper.readObject(elm, "serviceType");
    }
}
