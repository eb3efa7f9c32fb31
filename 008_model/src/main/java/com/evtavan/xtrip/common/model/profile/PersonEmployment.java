/*
 * Holds one employment of a person as an organization reference, a dictionary position, two flags,
 * opened and closed dates, current and previous department suffixes and an employee category.
 * Besides plain accessors, it writes these fields into a DOM element through XHelper and reads
 * them back, after letting the base class handle its own part first. toXML and fromXML walk the
 * same nine names, so an element written by one can be read by the other.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Place of employment of a person.
 */
public class PersonEmployment extends BaseIdentity {

    /**
     * Stream version for Java serialization; instances serialized under one value cannot be read
     * back under another.
     */
    private static final long serialVersionUID = 241060830544627661L;

    private EntityReference<Organization> organization;
    private DictionaryReference<PersonPosition> position;
    private boolean mainEmployment;
    private boolean authorized;
    private Date opened;
    private Date closed;
    private String departmentSuffix;
    private String oldDepartmentSuffix;
    private EmployeeCategory employeeCategory;

    public PersonEmployment() {
        super();
    }

    /**
     * Passes the identifier straight to the base class; every other field starts null or false.
     */
    public PersonEmployment(String uid) {
        super(uid);
    }

    public EntityReference<Organization> getOrganization() {
        return organization;
    }

    public void setOrganization(EntityReference<Organization> value) {
        organization = value;
    }

    public DictionaryReference<PersonPosition> getPosition() {
        return position;
    }

    public void setPosition(DictionaryReference<PersonPosition> value) {
        position = value;
    }

    public boolean isMainEmployment() {
        return mainEmployment;
    }

    public void setMainEmployment(boolean value) {
        mainEmployment = value;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public void setAuthorized(boolean value) {
        authorized = value;
    }

    public Date getOpened() {
        return opened;
    }

    public void setOpened(Date value) {
        opened = value;
    }

    public Date getClosed() {
        return closed;
    }

    public void setClosed(Date value) {
        closed = value;
    }

    public String getDepartmentSuffix() {
        return departmentSuffix;
    }

    public void setDepartmentSuffix(String value) {
        departmentSuffix = value;
    }

    public String getOldDepartmentSuffix() {
        return oldDepartmentSuffix;
    }

    public void setOldDepartmentSuffix(String value) {
        oldDepartmentSuffix = value;
    }

    public EmployeeCategory getEmployeeCategory() {
        return employeeCategory;
    }

    public void setEmployeeCategory(EmployeeCategory value) {
        employeeCategory = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base-class data is written first; the two flags then go through writeBoolean, and every
        // other field, dates and category included, goes through writeObject under its own name.
        super.toXML(elm);
        XHelper.writeObject(elm, "organization", organization);
        XHelper.writeObject(elm, "position", position);
        XHelper.writeBoolean(elm, "mainEmployment", mainEmployment);
        XHelper.writeBoolean(elm, "authorized", authorized);
        XHelper.writeObject(elm, "opened", opened);
        XHelper.writeObject(elm, "closed", closed);
        XHelper.writeObject(elm, "departmentSuffix", departmentSuffix);
        XHelper.writeObject(elm, "oldDepartmentSuffix", oldDepartmentSuffix);
        XHelper.writeObject(elm, "employeeCategory", employeeCategory);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Reads the base part first, then reassigns every field, so whatever the instance held
        // before is replaced; the names here must stay identical to those used in toXML for a
        // written value to be found again.
        super.fromXML(elm);
        // readObject's result is assigned without a cast, so its type is taken from the field it
        // lands in.
        organization = XHelper.readObject(elm, "organization");
        position = XHelper.readObject(elm, "position");
        // The flags get false as the fallback argument, the same value a freshly constructed
        // instance holds.
        mainEmployment = XHelper.readBoolean(elm, "mainEmployment", false);
        authorized = XHelper.readBoolean(elm, "authorized", false);
        opened = XHelper.readObject(elm, "opened");
        closed = XHelper.readObject(elm, "closed");
        departmentSuffix = XHelper.readObject(elm, "departmentSuffix");
        oldDepartmentSuffix = XHelper.readObject(elm, "oldDepartmentSuffix");
        employeeCategory = XHelper.readObject(elm, "employeeCategory");
    }
}
