/*
 * Carries two free-text employment values, company and employee title, beside the inherited
 * identity, and copies both to and from an XML element.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Employment of a loaded Sabre profile: the company name it gives.
 */
public class EmploymentInfo extends BaseIdentity {

    private static final long serialVersionUID = 21761170094122376L;

    /**
     * Both strings may be null, because fromXML assigns whatever readObject returns without a
     * fallback.
     */
    private String company;
    private String employeeTitle;

    public EmploymentInfo() {
        super();
    }

    public EmploymentInfo(String uid) {
        super(uid);
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String value) {
        company = value;
    }

    public String getEmployeeTitle() {
        return employeeTitle;
    }

    public void setEmployeeTitle(String value) {
        employeeTitle = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Each value is written with writeObject under its field name, and fromXML reads the same
        // names back. Renaming only one side breaks the round trip.
        XHelper.writeObject(elm, "company", company);
        XHelper.writeObject(elm, "employeeTitle", employeeTitle);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        company = XHelper.readObject(elm, "company");
        employeeTitle = XHelper.readObject(elm, "employeeTitle");
    }
}
