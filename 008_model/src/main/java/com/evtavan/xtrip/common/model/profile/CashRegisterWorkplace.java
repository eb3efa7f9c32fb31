/*
 * A named cashier workplace at a sales point, with a disabled flag. It follows the same pattern as
 * CashRegister: the child elements name, disabled and salesPoint are written after the base
 * entity's data and read back under the same names, and copying is handed to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Workplace of a cashier at a sales point.
 */
public class CashRegisterWorkplace extends BaseEntity {

    private static final long serialVersionUID = 558277315376470187L;

    private String name;
    private boolean disabled;
    /**
     * Reference to the sales point; this class holds no link to any cash register.
     */
    private EntityReference<SalesPoint> salesPoint;

    public CashRegisterWorkplace() {
        super();
    }

    public CashRegisterWorkplace(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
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
        XHelper.writeBoolean(elm, "disabled", disabled);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
        // false is passed as the fallback, so a missing disabled value leaves the workplace
        // enabled.
        disabled = XHelper.readBoolean(elm, "disabled", false);
        salesPoint = XHelper.readObject(elm, "salesPoint");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // newUids and uids are forwarded unchanged.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
