/*
 * Holds one agent's working context as a mutable serializable bean. The single references and the
 * privilege flag are replaced through setters and stay null or false until set. The three
 * collections are created here and filled in place through the references their getters return. No
 * method checks or links the values to one another.
 */
package com.evtavan.xtrip.common.fx.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The current agent as the desktop client works: the agency and subagency, the sales point, cash,
 * cash register and workplace of the agent's work, the agent's types and PCCs, the sales points
 * open to the agent and whether the agent belongs to a privileged group.
 */
public class AgentData implements Serializable {

    /**
     * Java serialization compares this number with the one written in a stream, so changing it
     * makes objects serialized under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 556384689705570666L;

    private EntityReference<Person> agent;
    private EntityReference<Organization> agency;
    private EntityReference<Organization> subagency;
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Cash> cash;
    private EntityReference<CashRegister> cashRegister;
    private EntityReference<CashRegisterWorkplace> cashRegisterWorkplace;
    private boolean privilegedGroup;
    /**
     * Final and without a setter, so the list is never replaced or null; callers add types through
     * getPersonTypes, and duplicates are kept because ArrayList does not reject them.
     */
    private final List<PersonType> personTypes = new ArrayList<>();
    private final List<AgentSalesPoint> availableSalesPoints = new ArrayList<>();
    /**
     * LinkedHashMap keeps GDS entries in insertion order; putting a GdsName already present
     * replaces its PCC string but leaves the key in its first position, so each GDS maps to at
     * most one PCC.
     */
    private final Map<GdsName, String> pccMap = new LinkedHashMap<>();

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<Cash> getCash() {
        return cash;
    }

    public void setCash(EntityReference<Cash> value) {
        cash = value;
    }

    public EntityReference<CashRegister> getCashRegister() {
        return cashRegister;
    }

    public void setCashRegister(EntityReference<CashRegister> value) {
        cashRegister = value;
    }

    public EntityReference<CashRegisterWorkplace> getCashRegisterWorkplace() {
        return cashRegisterWorkplace;
    }

    public void setCashRegisterWorkplace(EntityReference<CashRegisterWorkplace> value) {
        cashRegisterWorkplace = value;
    }

    public boolean isPrivilegedGroup() {
        return privilegedGroup;
    }

    public void setPrivilegedGroup(boolean value) {
        privilegedGroup = value;
    }

    public List<PersonType> getPersonTypes() {
        return personTypes;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it change this object and
     * go with it when it is serialized.
     */
    public List<AgentSalesPoint> getAvailableSalesPoints() {
        return availableSalesPoints;
    }

    public Map<GdsName, String> getPccMap() {
        return pccMap;
    }
}
