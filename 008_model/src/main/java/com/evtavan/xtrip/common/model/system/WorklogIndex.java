/*
 * Flat search index record for Worklog, keyed by the uid passed to EntityIndex. It carries the
 * same link, flag, date and type fields as the entity, so that queries can filter on them. The
 * Property enum lists the names of those searchable fields. The class has only plain getters and
 * setters, with no XML or copy logic.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.EntityIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * Search index of Worklog.
 */
public class WorklogIndex extends EntityIndex<Worklog> {

    private static final long serialVersionUID = -6221941023850303310L;

    /**
     * Each constant is spelled exactly like a field of this class. The order differs from the
     * field order in Worklog. Renaming a field means renaming its constant too, so that the two
     * keep matching.
     */
    public enum Property {
        agency, branch, employee, type, salesPoint, cash, cashRegister, cashRegisterWorkplace, cashier, startDate, endDate, forcedEnd, types
    }

    /**
     * These fields mirror the fields of the same name in Worklog, with the same types. A new
     * Worklog field that must be searchable needs a field here and a Property constant.
     */
    private com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Organization> agency;
    private com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Branch> branch;
    private com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Person> employee;
    private com.evtavan.xtrip.common.model.profile.PersonType type;
    private com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.SalesPoint> salesPoint;
    private com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Cash> cash;
    private com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.CashRegister> cashRegister;
    private com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace> cashRegisterWorkplace;
    /**
     * The primitive flags default to false in a new index record until they are set.
     */
    private boolean cashier;
    private java.util.Date startDate;
    private java.util.Date endDate;
    private boolean forcedEnd;
    /**
     * Final and without a setter, so the index's type list is filled through getTypes in place.
     */
    private final List<com.evtavan.xtrip.common.model.profile.PersonType> types = new ArrayList<>();

    /**
     * The uid is handed straight to EntityIndex. There is no no-argument constructor, so every
     * index record is created with its uid.
     */
    public WorklogIndex(String uid) {
        super(uid);
    }

    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Organization> getAgency() {
        return agency;
    }

    public void setAgency(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Organization> agency) {
        this.agency = agency;
    }

    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Branch> getBranch() {
        return branch;
    }

    public void setBranch(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Branch> branch) {
        this.branch = branch;
    }

    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Person> getEmployee() {
        return employee;
    }

    public void setEmployee(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Person> employee) {
        this.employee = employee;
    }

    public com.evtavan.xtrip.common.model.profile.PersonType getType() {
        return type;
    }

    public void setType(com.evtavan.xtrip.common.model.profile.PersonType type) {
        this.type = type;
    }

    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.SalesPoint> salesPoint) {
        this.salesPoint = salesPoint;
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

    public com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace> getCashRegisterWorkplace() {
        return cashRegisterWorkplace;
    }

    public void setCashRegisterWorkplace(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace> cashRegisterWorkplace) {
        this.cashRegisterWorkplace = cashRegisterWorkplace;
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

    public List<com.evtavan.xtrip.common.model.profile.PersonType> getTypes() {
        // The live list is returned, not a copy, so additions by the caller change this record.
        return types;
    }
}
