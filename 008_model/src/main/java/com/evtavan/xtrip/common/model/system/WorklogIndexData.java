/*
 * Stores a flattened, queryable copy of a Worklog as a JPA entity and rebuilds a WorklogIndex from
 * it. On write, each entity reference (agency, branch, employee, sales point, cash, cash register,
 * workplace) is split into three columns: uid, entity class name and caption. toIndex reads those
 * columns back, resolves each class by name and rebuilds the references. The person types
 * collection is packed into one delimited string and unpacked by splitting. toIndex can limit the
 * rebuild to a set of property names, where an empty set means every property, and a failure in
 * one property is logged and leaves only that property null.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Cash;
import com.evtavan.xtrip.common.model.profile.CashRegister;
import com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;

import java.util.Set;

/**
 * Bound to Worklog and WorklogIndex through BaseIndexData; toIndex calls getUid, getNavigationKey,
 * getModified and getReferenceCaption, which are inherited rather than declared here.
 */
@javax.persistence.Entity
public class WorklogIndexData extends com.evtavan.xtrip.server.db.storage.model.BaseIndexData<com.evtavan.xtrip.common.model.system.Worklog, com.evtavan.xtrip.common.model.system.WorklogIndex> {

    private static final long serialVersionUID = 9191564038518365928L;

    /**
     * Marked transient so JPA keeps it out of the table; its only assignment in this class is
     * through setAggregator.
     */
    @javax.persistence.Transient
    private com.evtavan.xtrip.server.db.storage.model.DataAggregator aggregator = null;

    /**
     * Uid of the source Worklog; toIndex uses it as the uid of the rebuilt source reference, so it
     * must be set before the row is saved.
     */
    @javax.persistence.Column(nullable = false)
    @org.hibernate.annotations.Index(name = "WorklogIndex_containerUid")
    private String containerUid;

    /**
     * Holds a class name that toIndex resolves with XHelper.getClass; if resolution throws, the
     * index gets a null source and the rest of the rebuild still runs.
     */
    @javax.persistence.Column(nullable = false)
    @org.hibernate.annotations.Index(name = "WorklogIndex_entityType")
    private String entityType;

    /**
     * Only the uid column is indexed for lookups; the class name and caption beside it serve
     * toIndex when it rebuilds the reference.
     */
    @org.hibernate.annotations.Index(name = "WorklogIndex_agency")
    private String agency;

    private String agencyEntityClassName;
    private String agencyReferenceCaption;

    @org.hibernate.annotations.Index(name = "WorklogIndex_branch")
    private String branch;

    private String branchEntityClassName;
    private String branchReferenceCaption;

    @org.hibernate.annotations.Index(name = "WorklogIndex_employee")
    private String employee;

    private String employeeEntityClassName;
    private String employeeReferenceCaption;


    /**
     * Stored as the constant's name, so existing rows stay readable only while that enum name
     * exists.
     */
    @javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
    @org.hibernate.annotations.Index(name = "WorklogIndex_type")
    private com.evtavan.xtrip.common.model.profile.PersonType type;

    @org.hibernate.annotations.Index(name = "WorklogIndex_salesPoint")
    private String salesPoint;

    private String salesPointEntityClassName;
    private String salesPointReferenceCaption;

    @org.hibernate.annotations.Index(name = "WorklogIndex_cash")
    private String cash;

    private String cashEntityClassName;
    private String cashReferenceCaption;

    @org.hibernate.annotations.Index(name = "WorklogIndex_cashRegister")
    private String cashRegister;

    private String cashRegisterEntityClassName;
    private String cashRegisterReferenceCaption;

    @org.hibernate.annotations.Index(name = "WorklogIndex_cashRegisterWorkplace")
    private String cashRegisterWorkplace;

    private String cashRegisterWorkplaceEntityClassName;
    private String cashRegisterWorkplaceReferenceCaption;

    /**
     * Defaults to false on a new instance, but setCashier accepts null; toIndex reads a null here
     * as false.
     */
    @org.hibernate.annotations.Index(name = "WorklogIndex_cashier")
    private Boolean cashier = false;

    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "WorklogIndex_startDate")
    private java.util.Date startDate;

    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "WorklogIndex_endDate")
    private java.util.Date endDate;

    /**
     * Same null rule as cashier: toIndex maps a stored null to false.
     */
    @org.hibernate.annotations.Index(name = "WorklogIndex_forcedEnd")
    private Boolean forcedEnd = false;

    /**
     * Holds the packed form written by setTypes; the length is 1024 * 1024 * 1024 = 1073741824
     * characters.
     */
    @javax.persistence.Lob
    @javax.persistence.Column(length = 1024 * 1024 * 1024)
    @org.hibernate.annotations.Index(name = "WorklogIndex_types")
    private String types;

    /**
     * toIndex never reads this field; it is reached only through its getter and setter.
     */
    @javax.persistence.Lob
    @javax.persistence.Column(length = 1024 * 1024 * 1024)
    private String aggregatedData;

    public void setAggregator(com.evtavan.xtrip.server.db.storage.model.DataAggregator value) {
        this.aggregator = value;
    }

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }


    /**
     * A null reference clears all three agency columns together, so no class name or caption is
     * left behind without a uid. The class name comes from getType().getName(), which is the form
     * toIndex later passes to XHelper.getClass, and the caption is the reference's toString().
     */
    public void setAgency(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Organization> value) {
        this.agency = value != null ? value.getUid() : null;
        this.agencyEntityClassName = value != null ? value.getType().getName() : null;
        this.agencyReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Same three-column split as setAgency; toIndex resolves branch without a renamer step.
     */
    public void setBranch(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Branch> value) {
        this.branch = value != null ? value.getUid() : null;
        this.branchEntityClassName = value != null ? value.getType().getName() : null;
        this.branchReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Same three-column split as setAgency; toIndex may pass the stored class name through a
     * PersonRenamer before resolving it.
     */
    public void setEmployee(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Person> value) {
        this.employee = value != null ? value.getUid() : null;
        this.employeeEntityClassName = value != null ? value.getType().getName() : null;
        this.employeeReferenceCaption = value != null ? value.toString() : null;
    }

    public void setType(com.evtavan.xtrip.common.model.profile.PersonType value) {
        this.type = value;
    }

    /**
     * Same three-column split as setAgency, with null clearing all three sales point columns.
     */
    public void setSalesPoint(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.SalesPoint> value) {
        this.salesPoint = value != null ? value.getUid() : null;
        this.salesPointEntityClassName = value != null ? value.getType().getName() : null;
        this.salesPointReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Same three-column split as setAgency, with null clearing all three cash columns.
     */
    public void setCash(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.Cash> value) {
        this.cash = value != null ? value.getUid() : null;
        this.cashEntityClassName = value != null ? value.getType().getName() : null;
        this.cashReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Same three-column split as setAgency, with null clearing all three cash register columns.
     */
    public void setCashRegister(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.CashRegister> value) {
        this.cashRegister = value != null ? value.getUid() : null;
        this.cashRegisterEntityClassName = value != null ? value.getType().getName() : null;
        this.cashRegisterReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Same three-column split as setAgency, with null clearing all three workplace columns.
     */
    public void setCashRegisterWorkplace(com.evtavan.xtrip.common.model.EntityReference<com.evtavan.xtrip.common.model.profile.CashRegisterWorkplace> value) {
        this.cashRegisterWorkplace = value != null ? value.getUid() : null;
        this.cashRegisterWorkplaceEntityClassName = value != null ? value.getType().getName() : null;
        this.cashRegisterWorkplaceReferenceCaption = value != null ? value.toString() : null;
    }

    public void setCashier(Boolean value) {
        this.cashier = value;
    }

    public void setStartDate(java.util.Date value) {
        this.startDate = value;
    }

    public void setEndDate(java.util.Date value) {
        this.endDate = value;
    }

    public void setForcedEnd(Boolean value) {
        this.forcedEnd = value;
    }

    // Stored as "|A|B|" so that a single type can be matched with a LIKE '%|A|%' query
    public void setTypes(java.util.Collection<com.evtavan.xtrip.common.model.profile.PersonType> value) {
        // value must not be null, since isEmpty is called on it. An empty collection is stored as
        // "" and not as a lone "|", and toIndex's nonBlank check skips it.
        if (value.isEmpty()){
            types = "";
            return;
        }
        // Every item is preceded by a delimiter and one more closes the string, so a single
        // element X gives "|X" in the loop and "|X|" after the final append.
        StringBuilder buf = new StringBuilder();
        for (com.evtavan.xtrip.common.model.profile.PersonType item:value) {
            buf.append('|');
            buf.append(item != null ? item.name() : null);
        }
        buf.append('|');
        types = buf.toString();
    }

    /**
     * Always sets source, navigation key and modified, and sets every other property only when
     * preferredProperties is empty or names it. Each reference lookup sits in its own try, so a
     * bad class name nulls just that property.
     */
    @Override
    public com.evtavan.xtrip.common.model.system.WorklogIndex toIndex(Set<String> preferredProperties) {
        // IndexUsageHandler decides which class to build: the instrumented subclass when stats are
        // enabled, the plain index otherwise, both built with this row's uid.
        com.evtavan.xtrip.common.model.system.WorklogIndex res = com.evtavan.xtrip.common.usage.IndexUsageHandler.get().isStatEnabled() ? new InstrumentedWorklogIndex(this.getUid()): new com.evtavan.xtrip.common.model.system.WorklogIndex(this.getUid());
        try {
            // Both the class lookup and the reference construction sit in this try, so any failure
            // falls to the catch below and the source is set to null.
            Class<Worklog> entityClass = com.evtavan.xtrip.common.xml.XHelper.getClass(this.getEntityType());
            res.setSource(new com.evtavan.xtrip.common.model.EntityReference<Worklog>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            res.setSource(null);
            org.slf4j.LoggerFactory.getLogger(this.getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.system.WorklogIndex",e);
        }
        // Copied outside any preferredProperties check, so these two are present even when only
        // other properties are requested.
        res.setNavigationKey(getNavigationKey());
        res.setModified(getModified());
        // An empty set means nothing was filtered, so the agency is rebuilt together with every
        // other property.
        if (preferredProperties.isEmpty() || preferredProperties.contains("agency")) {
            try {
                // A null uid means setAgency was given null, so the reference is set to null and
                // the stored class name is not read.
                if (agency != null) {
                    String className = agencyEntityClassName;
                    // When a renamer is registered under this name it rewrites the stored class
                    // name before resolution; when none is registered the stored name is resolved
                    // as is. The registry lookup is made twice, once to test and once to call.
                    if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
                    res.setAgency(new com.evtavan.xtrip.common.model.EntityReference<Organization>(agency, etType, agencyReferenceCaption));
                } else {
                    res.setAgency(null);
                }
            } catch (Exception e) {
                res.setAgency(null);
                org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property agency",e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("branch")) {
            try {
                // Branch has no renamer step, so the stored class name goes straight to
                // XHelper.getClass.
                if (branch != null) {
                    String className = branchEntityClassName;
                    Class<Branch> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
                    res.setBranch(new com.evtavan.xtrip.common.model.EntityReference<Branch>(branch, etType, branchReferenceCaption));
                } else {
                    res.setBranch(null);
                }
            } catch (Exception e) {
                res.setBranch(null);
                org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property branch",e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("employee")) {
            try {
                if (employee != null) {
                    String className = employeeEntityClassName;
                    // Same renamer step as for agency, looked up under the Person renamer name.
                    if (com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                        className = com.evtavan.xtrip.common.meta.MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    Class<Person> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
                    res.setEmployee(new com.evtavan.xtrip.common.model.EntityReference<Person>(employee, etType, employeeReferenceCaption));
                } else {
                    res.setEmployee(null);
                }
            } catch (Exception e) {
                res.setEmployee(null);
                org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property employee",e);
            }
        }
        // No class lookup is needed for an enum field, so there is no try around this copy.
        if (preferredProperties.isEmpty() || preferredProperties.contains("type")) {
            res.setType(this.type);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("salesPoint")) {
            try {
                // Same null handling as agency, without a renamer step.
                if (salesPoint != null) {
                    String className = salesPointEntityClassName;
                    Class<SalesPoint> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
                    res.setSalesPoint(new com.evtavan.xtrip.common.model.EntityReference<SalesPoint>(salesPoint, etType, salesPointReferenceCaption));
                } else {
                    res.setSalesPoint(null);
                }
            } catch (Exception e) {
                res.setSalesPoint(null);
                org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property salesPoint",e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("cash")) {
            try {
                if (cash != null) {
                    String className = cashEntityClassName;
                    Class<Cash> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
                    res.setCash(new com.evtavan.xtrip.common.model.EntityReference<Cash>(cash, etType, cashReferenceCaption));
                } else {
                    res.setCash(null);
                }
            } catch (Exception e) {
                res.setCash(null);
                org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property cash",e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("cashRegister")) {
            try {
                // A failure in this lookup nulls only the cash register reference; properties
                // after it are still filled.
                if (cashRegister != null) {
                    String className = cashRegisterEntityClassName;
                    Class<CashRegister> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
                    res.setCashRegister(new com.evtavan.xtrip.common.model.EntityReference<CashRegister>(cashRegister, etType, cashRegisterReferenceCaption));
                } else {
                    res.setCashRegister(null);
                }
            } catch (Exception e) {
                res.setCashRegister(null);
                org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property cashRegister",e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("cashRegisterWorkplace")) {
            try {
                if (cashRegisterWorkplace != null) {
                    String className = cashRegisterWorkplaceEntityClassName;
                    Class<CashRegisterWorkplace> etType = com.evtavan.xtrip.common.xml.XHelper.getClass(className);
                    res.setCashRegisterWorkplace(new com.evtavan.xtrip.common.model.EntityReference<CashRegisterWorkplace>(cashRegisterWorkplace, etType, cashRegisterWorkplaceReferenceCaption));
                } else {
                    res.setCashRegisterWorkplace(null);
                }
            } catch (Exception e) {
                res.setCashRegisterWorkplace(null);
                org.slf4j.LoggerFactory.getLogger(this.getClass()).error("error occured while setting property cashRegisterWorkplace",e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("cashier")) {
            // A stored null becomes false, so the index always gets a definite value.
            res.setCashier(cashier == null?false:cashier);
        }
        // Dates pass through MiscUtil.cloneDate rather than being handed over as the field itself.
        if (preferredProperties.isEmpty() || preferredProperties.contains("startDate")) {
            res.setStartDate(com.evtavan.xtrip.common.util.MiscUtil.cloneDate(this.startDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("endDate")) {
            res.setEndDate(com.evtavan.xtrip.common.util.MiscUtil.cloneDate(this.endDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("forcedEnd")) {
            // Same null-to-false mapping as cashier.
            res.setForcedEnd(forcedEnd == null?false:forcedEnd);
        }
        // The list is cleared whether or not types is requested, so when it is filtered out the
        // result holds no types.
        res.getTypes().clear();
        // A blank column, which is what setTypes writes for an empty collection, skips parsing
        // altogether.
        if ((preferredProperties.isEmpty() || preferredProperties.contains("types")) && com.evtavan.xtrip.common.util.TextUtil.nonBlank(this.types)) {
            // Splitting "|A|B|" on the escaped delimiter gives "", "A" and "B", since split drops
            // trailing empty strings; the leading empty string fails the nonBlank check below and
            // is skipped.
            for (String item:this.types.split("\\|")) {
                if (com.evtavan.xtrip.common.util.TextUtil.nonBlank(item)) {
                    PersonType enumItem = com.evtavan.xtrip.common.util.CollectionUtil.findEnumConstant(PersonType.class,item);
                    // Names that findEnumConstant does not turn into a constant come back null
                    // here and are left out of the result rather than raising an error.
                    if (enumItem != null) {
                        res.getTypes().add(enumItem);
                    }
                }
            }
        }
        return res;
    }

    /**
     * Returns the stored string as written by setAggregatedData.
     */
    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }
}
