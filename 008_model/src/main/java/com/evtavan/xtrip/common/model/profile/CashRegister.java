/*
 * A cash register record with a name, model, number, registry number, disabled flag and a
 * reference to the sales point it belongs to. toXML writes these after the base entity's data, and
 * fromXML reads them back under the same element names. copyFrom leaves cloning to
 * XCloneModelHelper and passes the uid options through.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Cash register of a sales point.
 */
public class CashRegister extends BaseEntity {

    private static final long serialVersionUID = 1125694495774439204L;

    private String name;
    private String model;
    /**
     * number and registryNumber are separate free-form strings; nothing here checks their format
     * or uniqueness.
     */
    private String number;
    private String registryNumber;
    private boolean disabled;
    /**
     * Points to a sales point by reference; setSalesPoint accepts any value including null, so
     * nothing here forces a register to be attached.
     */
    private EntityReference<SalesPoint> salesPoint;

    public CashRegister() {
        super();
    }

    public CashRegister(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String value) {
        model = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public String getRegistryNumber() {
        return registryNumber;
    }

    public void setRegistryNumber(String value) {
        registryNumber = value;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean value) {
        disabled = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
        XHelper.writeObject(elm, "model", model);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "registryNumber", registryNumber);
        XHelper.writeBoolean(elm, "disabled", disabled);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
        model = XHelper.readObject(elm, "model");
        number = XHelper.readObject(elm, "number");
        registryNumber = XHelper.readObject(elm, "registryNumber");
        // false is passed as the fallback, so XML without a disabled value yields an enabled
        // register.
        disabled = XHelper.readBoolean(elm, "disabled", false);
        salesPoint = XHelper.readObject(elm, "salesPoint");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Only the uid handling is visible here: newUids and uids are forwarded unchanged to the
        // helper.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
