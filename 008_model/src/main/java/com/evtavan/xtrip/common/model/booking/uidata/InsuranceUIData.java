/*
 * Extends the base product UI data with subagency and supplier organization references and a
 * currency code. It carries them through XML by writing and reading three extra named children
 * after the base class has handled its own.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class InsuranceUIData extends BaseProductUIData {

    private static final long serialVersionUID = 1935866970127703633L;
    private EntityReference<Organization> subagency;
    private EntityReference<Organization> supplier;
    private String currency;


    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    /**
     * The base class must write first so its data comes before these children; the names
     * subagency, supplier and currency must match those read in fromXML.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "subagency", subagency);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "currency", currency);
    }

    /**
     * Reads the same three names back, replacing each field with the value readObject returns.
     */
    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        subagency = XHelper.readObject(elm, "subagency");
        supplier = XHelper.readObject(elm, "supplier");
        currency = XHelper.readObject(elm, "currency");
    }
}
