/*
 * Records one work period of an employee: the person, the cash desk, register, workplace, sales
 * point, organization and branch involved, the person types, the cashier flag, and the start and
 * end dates. The state is filled through setters, written to and read from XML with XHelper, or
 * copied from another Worklog through copyFrom. toXML, fromXML and copyFrom each call the
 * BaseEntity version first and then handle the same thirteen fields. The element names used in
 * toXML must match those in fromXML.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Worklog.
 */
public class Worklog extends BaseEntity {

    private static final long serialVersionUID = -3193800988904998149L;

    /**
     * Most links to other entities are EntityReference values rather than the entities themselves.
     * Only type and types hold PersonType values directly.
     */
    private com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Person> employee;
    private com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace> cashRegisterWorkplace;
    private com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Cash> cash;
    private com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.CashRegister> cashRegister;
    private com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.SalesPoint> salesPoint;
    private com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Organization> agency;
    /**
     * The list is final and has no setter, so callers change it in place through getTypes. fromXML
     * and copyFrom refill it instead of replacing it.
     */
    private final List<com.evtavan.xtrip.common.model.profile.PersonType> types = new ArrayList<>();
    private com.evtavan.xtrip.common.model.profile.PersonType type;
    /**
     * The two boolean flags are written with writeBoolean and read back with false as the default,
     * so a missing element gives false.
     */
    private boolean cashier;
    private java.util.Date startDate;
    private java.util.Date endDate;
    private boolean forcedEnd;
    private com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Branch> branch;

    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Person> getEmployee() {
        return employee;
    }

    public void setEmployee(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Person> employee) {
        this.employee = employee;
    }

    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace> getCashRegisterWorkplace() {
        return cashRegisterWorkplace;
    }

    public void setCashRegisterWorkplace(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace> cashRegisterWorkplace) {
        this.cashRegisterWorkplace = cashRegisterWorkplace;
    }

    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Cash> getCash() {
        return cash;
    }

    public void setCash(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Cash> cash) {
        this.cash = cash;
    }

    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.CashRegister> getCashRegister() {
        return cashRegister;
    }

    public void setCashRegister(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.CashRegister> cashRegister) {
        this.cashRegister = cashRegister;
    }

    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.SalesPoint> salesPoint) {
        this.salesPoint = salesPoint;
    }

    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Organization> getAgency() {
        return agency;
    }

    public void setAgency(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Organization> agency) {
        this.agency = agency;
    }

    public List<com.evtavan.xtrip.common.model.profile.PersonType> getTypes() {
        return types;
    }

    public com.evtavan.xtrip.common.model.profile.PersonType getType() {
        return type;
    }

    public void setType(com.evtavan.xtrip.common.model.profile.PersonType type) {
        this.type = type;
    }

    public boolean isCashier() {
        return cashier;
    }

    public void setCashier(boolean cashier) {
        this.cashier = cashier;
    }

    public java.util.Date getStartDate() {
        return startDate;
    }

    public void setStartDate(java.util.Date startDate) {
        this.startDate = startDate;
    }

    public java.util.Date getEndDate() {
        return endDate;
    }

    public void setEndDate(java.util.Date endDate) {
        this.endDate = endDate;
    }

    public boolean isForcedEnd() {
        return forcedEnd;
    }

    public void setForcedEnd(boolean forcedEnd) {
        this.forcedEnd = forcedEnd;
    }

    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Branch> getBranch() {
        return branch;
    }

    public void setBranch(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Branch> branch) {
        this.branch = branch;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	// Base entity data is written before the Worklog fields, matching the order used in fromXML.
	super.toXML(elm);
	XHelper.writeObject(elm, "employee", employee);
	XHelper.writeObject(elm, "cashRegisterWorkplace", cashRegisterWorkplace);
	XHelper.writeObject(elm, "cash", cash);
	XHelper.writeObject(elm, "cashRegister", cashRegister);
	XHelper.writeObject(elm, "salesPoint", salesPoint);
	XHelper.writeObject(elm, "agency", agency);
	// The type list goes out as one collection element. The single type follows it as a separate
	// object.
	XHelper.writeCollection(elm, "types", types);
	XHelper.writeObject(elm, "type", type);
	XHelper.writeBoolean(elm, "cashier", cashier);
	XHelper.writeObject(elm, "startDate", startDate);
	XHelper.writeObject(elm, "endDate", endDate);
	XHelper.writeBoolean(elm, "forcedEnd", forcedEnd);
	XHelper.writeObject(elm, "branch", branch);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	employee = XHelper.readObject(elm, "employee");
	cashRegisterWorkplace = XHelper.readObject(elm, "cashRegisterWorkplace");
	cash = XHelper.readObject(elm, "cash");
	cashRegister = XHelper.readObject(elm, "cashRegister");
	salesPoint = XHelper.readObject(elm, "salesPoint");
	agency = XHelper.readObject(elm, "agency");
	// The list is cleared first so that reading into a reused instance does not keep entries from
	// earlier data.
	types.clear();
	List<com.evtavan.xtrip.common.model.profile.PersonType> typesValue = XHelper.readCollection(elm, "types");
	// readCollection can return null, for example when the element is missing. In that case the
	// list stays empty rather than becoming null.
	if (typesValue != null) {
	    types.addAll(typesValue);
	}
	type = XHelper.readObject(elm, "type");
	// A missing "cashier" element reads as false. The same default applies to forcedEnd below.
	cashier = XHelper.readBoolean(elm, "cashier", false);
	startDate = XHelper.readObject(elm, "startDate");
	endDate = XHelper.readObject(elm, "endDate");
	forcedEnd = XHelper.readBoolean(elm, "forcedEnd", false);
	branch = XHelper.readObject(elm, "branch");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast throws ClassCastException if the source is not a Worklog.
	Worklog src = (Worklog) source;
	// References are assigned, not cloned, so both objects share the same EntityReference
	// instances after the copy.
	employee = src.employee;
	cashRegisterWorkplace = src.cashRegisterWorkplace;
	cash = src.cash;
	cashRegister = src.cashRegister;
	salesPoint = src.salesPoint;
	agency = src.agency;
	types.clear();
	// The list itself stays separate, but its PersonType elements are the same objects as in the
	// source.
	types.addAll(src.types);
	type = src.type;
	cashier = src.cashier;
	// java.util.Date is mutable, and the same Date objects are shared with the source. Changing a
	// date in place on one object shows up in the other.
	startDate = src.startDate;
	endDate = src.endDate;
	forcedEnd = src.forcedEnd;
	branch = src.branch;
    }
}
