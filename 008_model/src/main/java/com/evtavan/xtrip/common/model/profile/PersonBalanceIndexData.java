/*
 * Stores a person's balance index as flat, searchable columns and rebuilds a PersonBalanceIndex
 * from them. The setters take rich values and turn them into strings: an entity reference becomes
 * a uid, a class name and a caption, and a collection becomes one pipe-delimited string. toIndex
 * reverses this. It resolves stored class names through optional renamers and XHelper, parses the
 * delimited strings and reads null flags as false. It copies only the properties named in
 * preferredProperties, or all of them when that set is empty, and a failure on one reference nulls
 * that reference and logs it instead of throwing.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.slf4j.LoggerFactory;

/**
 * Hibernate entity with one row per index record; the BaseIndexData type parameters tie it to
 * Person sources and PersonBalanceIndex results.
 */
@Entity
public class PersonBalanceIndexData extends BaseIndexData<Person, PersonBalanceIndex> {


    private static final long serialVersionUID = 7443341162521877442L;
    @Transient
    private DataAggregator aggregator = null;

    public void setAggregator(DataAggregator value) {
        aggregator = value;
    }

    /**
     * Uid of the owning entity; together with entityType it rebuilds the index source in toIndex,
     * and both columns are required.
     */
    @org.hibernate.annotations.Index(name = "PersonBalanceIndex_containerUid")
    @Column(nullable = false)
    private String containerUid;
    /**
     * Fully qualified class name that toIndex resolves with XHelper.getClass; a name that cannot
     * be resolved leaves the source null.
     */
    @org.hibernate.annotations.Index(name = "PersonBalanceIndex_entityType")
    @Column(nullable = false)
    private String entityType;
    /**
     * agent, agentEntityClassName and agentReferenceCaption are written together by setAgent and
     * read back together in toIndex; only the uid column is indexed.
     */
    @org.hibernate.annotations.Index(name = "PersonBalanceIndex_agent")
    private String agent;
    private String agentEntityClassName;
    private String agentReferenceCaption;
    @org.hibernate.annotations.Index(name = "PersonBalanceIndex_client")
    private String client;
    private String clientEntityClassName;
    private String clientReferenceCaption;
    @org.hibernate.annotations.Index(name = "PersonBalanceIndex_balanceAmount")
    private BigDecimal balanceAmount;
    @org.hibernate.annotations.Index(name = "PersonBalanceIndex_availableAmount")
    private BigDecimal availableAmount;

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String value) {
        containerUid = value;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

    /**
     * Splits the reference into its uid, its type's getName() and its toString() caption, so a
     * reference with uid u1 stores u1, the class name and the caption. A null reference sets all
     * three to null, which toIndex turns back into a null agent.
     */
    public void setAgent(EntityReference<? extends com.evtavan.xtrip.common.model.profile.BaseProfile> value) {
        this.agent = value != null ? value.getUid() : null;
        this.agentEntityClassName = value != null ? value.getType().getName() : null;
        this.agentReferenceCaption = value != null ? value.toString() : null;
    }

    /**
     * Uses the same three-column encoding as setAgent, written to the client columns.
     */
    public void setClient(EntityReference<? extends com.evtavan.xtrip.common.model.profile.BaseProfile> value) {
        this.client = value != null ? value.getUid() : null;
        this.clientEntityClassName = value != null ? value.getType().getName() : null;
        this.clientReferenceCaption = value != null ? value.toString() : null;
    }

    public void setBalanceAmount(BigDecimal value) {
        this.balanceAmount = value;
    }

    public void setAvailableAmount(BigDecimal value) {
        this.availableAmount = value;
    }

    /**
     * Defaults to FALSE, but setUnlimited can store null, which toIndex reads as false.
     */
    @org.hibernate.annotations.Index(name = "PersonBalanceIndex_unlimited")
    private Boolean unlimited = Boolean.FALSE;
    @org.hibernate.annotations.Index(name = "PersonBalanceIndex_creditLimit")
    private BigDecimal creditLimit;
    @org.hibernate.annotations.Index(name = "PersonBalanceIndex_terminalCreditLimit")
    private BigDecimal terminalCreditLimit;
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "PersonBalanceIndex_terminalCreditDateStart")
    private Date terminalCreditDateStart;
    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "PersonBalanceIndex_terminalCreditDateEnd")
    private Date terminalCreditDateEnd;

    public void setUnlimited(Boolean value) {
        this.unlimited = value;
    }

    public void setCreditLimit(BigDecimal value) {
        this.creditLimit = value;
    }

    public void setTerminalCreditLimit(BigDecimal value) {
        this.terminalCreditLimit = value;
    }

    public void setTerminalCreditDateStart(Date value) {
        this.terminalCreditDateStart = value;
    }

    public void setTerminalCreditDateEnd(Date value) {
        this.terminalCreditDateEnd = value;
    }

    @org.hibernate.annotations.Index(name = "PersonBalanceIndex_restricted")
    private Boolean restricted = Boolean.FALSE;
    /**
     * One delimited string in a single indexed column; setEmploymentsUids sets the format and
     * toIndex parses it back.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "PersonBalanceIndex_employmentsUids")
    private String employmentsUids; // split-field
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "PersonBalanceIndex_parentOrganizationUids")
    private String parentOrganizationUids; // split-field
    /**
     * Large text with its own getter and setter; toIndex does not read it.
     */
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    public void setRestricted(Boolean value) {
        this.restricted = value;
    }

    /**
     * Puts a bar before each item and one closing bar, so [a, b] becomes "|a|b|" and an empty
     * collection becomes "". A null collection throws NullPointerException. toIndex splits on
     * every '|', so an item that contains '|' comes back as several entries.
     */
    public void setEmploymentsUids(Collection<String> value) {
        if (value.isEmpty()) {
            this.employmentsUids = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (String item : value) {
                buf.append('|');
                buf.append(item);
            }
            buf.append('|');
            this.employmentsUids = buf.toString();
        }
    }

    /**
     * Same encoding as setEmploymentsUids, for example [x] becomes "|x|" and an empty collection
     * becomes "".
     */
    public void setParentOrganizationUids(Collection<String> value) {
        if (value.isEmpty()) {
            this.parentOrganizationUids = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (String item : value) {
                buf.append('|');
                buf.append(item);
            }
            buf.append('|');
            this.parentOrganizationUids = buf.toString();
        }
    }


    /**
     * Builds a fresh index from this row, copying each property only if preferredProperties allows
     * it.
     */
    @Override
    public PersonBalanceIndex toIndex(Set<String> preferredProperties) {
        PersonBalanceIndex index = null;
        // When usage statistics are enabled, an InstrumentedPersonBalanceIndex is built instead;
        // both kinds take this row's uid.
        if (IndexUsageHandler.get().isStatEnabled()) {
            index = new InstrumentedPersonBalanceIndex(getUid());
        } else {
            index = new PersonBalanceIndex(getUid());
        }
        // Rebuilds the source from containerUid, the class named by entityType and the inherited
        // reference caption. Any exception, such as a class that cannot be loaded, leaves the
        // source null and is logged, and the conversion goes on.
        try {
            Class<Person> entityClass = (Class<Person>) XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<Person>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.profile.PersonBalanceIndex", e);
        }
        // Navigation key and modified time are always copied; preferredProperties does not filter
        // them.
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        // An empty preferredProperties means copy everything; otherwise a property is copied only
        // when its name is in the set, and the rest keep whatever the new index starts with.
        if (preferredProperties.isEmpty() || preferredProperties.contains("agent"))
            try {
                if (agent != null) {
                    String className = agentEntityClassName;
                    // The stored class name passes through OrganizationRenamer and then
                    // PersonRenamer, each only if it is registered. The second renamer sees the
                    // first one's output before XHelper resolves the result.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    Class<BaseProfile> etType = XHelper.getClass(className);
                    index.setAgent(new EntityReference<BaseProfile>(agent, etType, agentReferenceCaption));
                } else {
                    index.setAgent(null);
                }
            } catch (Exception e) {
                index.setAgent(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property agent", e);
            }
        if (preferredProperties.isEmpty() || preferredProperties.contains("client"))
            try {
                // Same rename-then-resolve sequence as for agent, reading the client columns.
                if (client != null) {
                    String className = clientEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);
                    }
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer").renameIndexClassNameField(className);
                    }
                    Class<BaseProfile> etType = XHelper.getClass(className);
                    index.setClient(new EntityReference<BaseProfile>(client, etType, clientReferenceCaption));
                } else {
                    index.setClient(null);
                }
            } catch (Exception e) {
                index.setClient(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property client", e);
            }
        if (preferredProperties.isEmpty() || preferredProperties.contains("balanceAmount"))
            index.setBalanceAmount(balanceAmount);
        if (preferredProperties.isEmpty() || preferredProperties.contains("availableAmount"))
            index.setAvailableAmount(availableAmount);
        if (preferredProperties.isEmpty() || preferredProperties.contains("unlimited"))
            index.setUnlimited(unlimited == null ? false : unlimited.booleanValue());
        if (preferredProperties.isEmpty() || preferredProperties.contains("creditLimit"))
            index.setCreditLimit(creditLimit);
        if (preferredProperties.isEmpty() || preferredProperties.contains("terminalCreditLimit"))
            index.setTerminalCreditLimit(terminalCreditLimit);
        if (preferredProperties.isEmpty() || preferredProperties.contains("terminalCreditDateStart"))
            index.setTerminalCreditDateStart(MiscUtil.cloneDate(terminalCreditDateStart));
        if (preferredProperties.isEmpty() || preferredProperties.contains("terminalCreditDateEnd"))
            index.setTerminalCreditDateEnd(MiscUtil.cloneDate(terminalCreditDateEnd));
        if (preferredProperties.isEmpty() || preferredProperties.contains("restricted"))
            index.setRestricted(restricted == null ? false : restricted.booleanValue());
        // Cleared before the preference check, so when employmentsUids is not requested the index
        // ends with an empty set.
        index.getEmploymentsUids().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("employmentsUids")) {
            if (TextUtil.nonBlank(employmentsUids)) {
                // Splitting "|a|b|" gives "", "a", "b", because split drops trailing empty
                // strings; the nonBlank check skips the leading empty entry and any blank item.
                for (String item : employmentsUids.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getEmploymentsUids().add(item);
                    }
                }
            }
        }
        // Same clear-then-parse steps as employmentsUids, for the parent organization uids.
        index.getParentOrganizationUids().clear();
        if (preferredProperties.isEmpty() || preferredProperties.contains("parentOrganizationUids")) {
            if (TextUtil.nonBlank(parentOrganizationUids)) {
                for (String item : parentOrganizationUids.split("\\|")) {
                    if (TextUtil.nonBlank(item)) {
                        index.getParentOrganizationUids().add(item);
                    }
                }
            }
        }
        return index;
    }


    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }
}
