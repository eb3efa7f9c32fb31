/*
 * Keeps an organization's Red App license key and a list of customer ID remark templates. After
 * the base identity fields, it writes both to XML and reads them back.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Settings of the Sabre Red App of an organization.
 */
public class RedAppSettings extends BaseIdentity {

    private static final long serialVersionUID = 424314768780949684L;

    private String licenseKey;
    /**
     * Final with no setter. Callers change the templates through the getter, and fromXML refills
     * this same list.
     */
    private final List<String> customerIDRemarkTemplates = new ArrayList<>();

    public RedAppSettings() {
        super();
    }

    public RedAppSettings(String uid) {
        super(uid);
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String value) {
        licenseKey = value;
    }

    public List<String> getCustomerIDRemarkTemplates() {
        return customerIDRemarkTemplates;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "licenseKey", licenseKey);
        XHelper.writeCollection(elm, "customerIDRemarkTemplates", customerIDRemarkTemplates);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        licenseKey = XHelper.readObject(elm, "licenseKey");
        // Clear, then addAll, so a read replaces the templates instead of adding to them. The
        // entries keep the order in which readCollection returns them.
        customerIDRemarkTemplates.clear();
        customerIDRemarkTemplates.addAll(XHelper.<String>readCollection(elm, "customerIDRemarkTemplates"));
    }
}
