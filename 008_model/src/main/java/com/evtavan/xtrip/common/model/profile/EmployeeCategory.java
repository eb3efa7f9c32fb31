/*
 * Models an employee category whose localized name is written and read as a child of the element,
 * after the base identity fields.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Category of employees of an organization.
 */
public class EmployeeCategory extends BaseIdentity {

    private static final long serialVersionUID = 986454750119601925L;

    /**
     * Starts as an empty L10nString, and fromXML puts in a fresh one when readObject returns null.
     * As a result getName returns non-null unless setName was given null.
     */
    private L10nString name = new L10nString();

    public EmployeeCategory() {
        super();
    }

    public EmployeeCategory(String uid) {
        super(uid);
    }

    public L10nString getName() {
        return name;
    }

    public void setName(L10nString value) {
        name = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        L10nString nameValue = XHelper.readObject(elm, "name");
        name = nameValue != null ? nameValue : new L10nString();
    }
}
