/*
 * Pairs a service type with two flags, whether to use a billing item and whether to include VAT,
 * and moves them through XML after BaseIdentity data.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.ServiceType;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Billing item settings of a finance document.
 */
public class BillingItemSettings extends BaseIdentity {

    private static final long serialVersionUID = 1005810755541068831L;

    private ServiceType type;
    private boolean useBillingItem;
    private boolean includeVat;

    public BillingItemSettings() {
        super();
    }

    public BillingItemSettings(String uid) {
        super(uid);
    }

    public ServiceType getType() {
        return type;
    }

    public void setType(ServiceType value) {
        type = value;
    }

    public boolean isUseBillingItem() {
        return useBillingItem;
    }

    public void setUseBillingItem(boolean value) {
        useBillingItem = value;
    }

    public boolean isIncludeVat() {
        return includeVat;
    }

    public void setIncludeVat(boolean value) {
        includeVat = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        // Both flags are primitives and are always written with writeBoolean; fromXML reads them
        // with false as the default.
        XHelper.writeBoolean(elm, "useBillingItem", useBillingItem);
        XHelper.writeBoolean(elm, "includeVat", includeVat);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        // Passing false as the default keeps a read object consistent with a freshly constructed
        // one, whose boolean fields also start false.
        useBillingItem = XHelper.readBoolean(elm, "useBillingItem", false);
        includeVat = XHelper.readBoolean(elm, "includeVat", false);
    }
}
