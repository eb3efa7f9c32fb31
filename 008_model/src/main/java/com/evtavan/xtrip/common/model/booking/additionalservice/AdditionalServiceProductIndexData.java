/*
 * Stores one additional-service product from a booking file as a flat, indexed database row, and
 * rebuilds an AdditionalServiceProductIndex from that row. The setters are called to fill the row.
 * Each entity reference is split into three columns: its uid, its class name and its caption, so
 * the reference can be rebuilt from the row alone. toIndex reverses this. It copies only the
 * requested properties, or all of them when none are named. If a reference cannot be rebuilt,
 * toIndex logs the error and sets that property to null. Traveller names are kept as one
 * pipe-delimited string and are split back into the index's list.
 */
package com.evtavan.xtrip.common.model.booking.additionalservice;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;

/**
 * Persisted by JPA, with a named database index on most searchable columns. The type arguments tie
 * it to BookingFile containers and to the AdditionalServiceProductIndex that toIndex produces.
 */
@Entity
public class AdditionalServiceProductIndexData
        extends BaseIndexData<BookingFile, AdditionalServiceProductIndex> {

    private static final long serialVersionUID = -2627472495306932126L;

    /**
     * Transient, so it is never written to a column; setAggregator is the only code here that
     * assigns it.
     */
    @Transient
    private DataAggregator aggregator = null;

    /**
     * Uid of the owning container; toIndex pairs it with entityType and the caption to build the
     * index's source reference.
     */
    @Column(nullable = false)
    @Index(name = "AdditionalServiceProductIndex_containerUid")
    private String containerUid;

    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String value) {
        containerUid = value;
    }

    /**
     * Fully qualified class name that toIndex resolves through XHelper.getClass to type the source
     * reference. If it cannot be resolved, the source is set to null.
     */
    @Column(nullable = false)
    @Index(name = "AdditionalServiceProductIndex_entityType")
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        entityType = value;
    }

    /**
     * Stored with date and time precision; toIndex passes it through MiscUtil.cloneDate before
     * handing it to the index.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "AdditionalServiceProductIndex_issueDate")
    private Date issueDate;

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    /**
     * Persisted by enum constant name, so renaming a ProductStatus constant leaves existing rows
     * unreadable as that constant.
     */
    @Enumerated(EnumType.STRING)
    @Index(name = "AdditionalServiceProductIndex_status")
    private ProductStatus status;

    public void setStatus(ProductStatus value) {
        status = value;
    }

    @Index(name = "AdditionalServiceProductIndex_systemNumber")
    private String systemNumber;

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    /**
     * Only the uid part of the supplier reference is indexed for search; the two columns below
     * hold the class name and caption needed to rebuild it.
     */
    @Index(name = "AdditionalServiceProductIndex_supplier")
    private String supplier;

    private String supplierEntityClassName;

    private String supplierReferenceCaption;

    /**
     * Keeps the three supplier columns consistent: a null reference clears all three. Otherwise
     * the uid, the class name from getType().getName() and the caption from toString() are stored
     * together.
     */
    public void setSupplier(EntityReference<Organization> value) {
        this.supplier = (value != null) ? value.getUid() : null;
        this.supplierEntityClassName = (value != null) ? value.getType().getName() : null;
        this.supplierReferenceCaption = (value != null) ? value.toString() : null;
    }

    /**
     * Client reference, split into uid, class name and caption in the same way as supplier.
     */
    @Index(name = "AdditionalServiceProductIndex_client")
    private String client;

    private String clientEntityClassName;

    private String clientReferenceCaption;

    /**
     * Same three-column split as setSupplier; null clears uid, class name and caption together.
     */
    public void setClient(EntityReference<Organization> value) {
        this.client = (value != null) ? value.getUid() : null;
        this.clientEntityClassName = (value != null) ? value.getType().getName() : null;
        this.clientReferenceCaption = (value != null) ? value.toString() : null;
    }

    @Index(name = "AdditionalServiceProductIndex_subagency")
    private String subagency;

    private String subagencyEntityClassName;

    private String subagencyReferenceCaption;

    /**
     * Same three-column split as setSupplier, for the subagency organization.
     */
    public void setSubagency(EntityReference<Organization> value) {
        this.subagency = (value != null) ? value.getUid() : null;
        this.subagencyEntityClassName = (value != null) ? value.getType().getName() : null;
        this.subagencyReferenceCaption = (value != null) ? value.toString() : null;
    }

    /**
     * Branch reference columns; unlike the organization references, toIndex applies no renamer to
     * this class name.
     */
    @Index(name = "AdditionalServiceProductIndex_branch")
    private String branch;

    private String branchEntityClassName;

    private String branchReferenceCaption;

    /**
     * Same three-column split as setSupplier, typed to Branch.
     */
    public void setBranch(EntityReference<Branch> value) {
        this.branch = (value != null) ? value.getUid() : null;
        this.branchEntityClassName = (value != null) ? value.getType().getName() : null;
        this.branchReferenceCaption = (value != null) ? value.toString() : null;
    }

    @Index(name = "AdditionalServiceProductIndex_agency")
    private String agency;

    private String agencyEntityClassName;

    private String agencyReferenceCaption;

    /**
     * Same three-column split as setSupplier, for the agency organization.
     */
    public void setAgency(EntityReference<Organization> value) {
        this.agency = (value != null) ? value.getUid() : null;
        this.agencyEntityClassName = (value != null) ? value.getType().getName() : null;
        this.agencyReferenceCaption = (value != null) ? value.toString() : null;
    }

    /**
     * Sales point reference columns; like branch, its class name is resolved directly without a
     * renamer.
     */
    @Index(name = "AdditionalServiceProductIndex_salesPoint")
    private String salesPoint;

    private String salesPointEntityClassName;

    private String salesPointReferenceCaption;

    /**
     * Same three-column split as setSupplier, typed to SalesPoint.
     */
    public void setSalesPoint(EntityReference<SalesPoint> value) {
        this.salesPoint = (value != null) ? value.getUid() : null;
        this.salesPointEntityClassName = (value != null) ? value.getType().getName() : null;
        this.salesPointReferenceCaption = (value != null) ? value.toString() : null;
    }

    /**
     * Agent person reference; toIndex maps its stored class name through the person renamer rather
     * than the organization one.
     */
    @Index(name = "AdditionalServiceProductIndex_agent")
    private String agent;

    private String agentEntityClassName;

    private String agentReferenceCaption;

    /**
     * Same three-column split as setSupplier, typed to Person.
     */
    public void setAgent(EntityReference<Person> value) {
        this.agent = (value != null) ? value.getUid() : null;
        this.agentEntityClassName = (value != null) ? value.getType().getName() : null;
        this.agentReferenceCaption = (value != null) ? value.toString() : null;
    }

    /**
     * Monetary amounts are kept as BigDecimal and copied to the index unchanged, null included.
     */
    @Index(name = "AdditionalServiceProductIndex_vendorCommissionValue")
    private java.math.BigDecimal vendorCommissionValue;

    public void setVendorCommissionValue(java.math.BigDecimal value) {
        vendorCommissionValue = value;
    }

    @Index(name = "AdditionalServiceProductIndex_subagencyCommissionValue")
    private java.math.BigDecimal subagencyCommissionValue;

    public void setSubagencyCommissionValue(java.math.BigDecimal value) {
        subagencyCommissionValue = value;
    }

    @Index(name = "AdditionalServiceProductIndex_clientFeeValue")
    private java.math.BigDecimal clientFeeValue;

    public void setClientFeeValue(java.math.BigDecimal value) {
        clientFeeValue = value;
    }

    @Index(name = "AdditionalServiceProductIndex_subagencyFeeValue")
    private java.math.BigDecimal subagencyFeeValue;

    public void setSubagencyFeeValue(java.math.BigDecimal value) {
        subagencyFeeValue = value;
    }

    /**
     * Flags start as false. They can still be set to null through their setters, which is why
     * toIndex maps null back to false.
     */
    @Index(name = "AdditionalServiceProductIndex_inFinanceDocuments")
    private Boolean inFinanceDocuments = false;

    public void setInFinanceDocuments(Boolean value) {
        inFinanceDocuments = value;
    }

    @Index(name = "AdditionalServiceProductIndex_checked")
    private Boolean checked = false;

    public void setChecked(Boolean value) {
        checked = value;
    }

    @Index(name = "AdditionalServiceProductIndex_completed")
    private Boolean completed = false;

    public void setCompleted(Boolean value) {
        completed = value;
    }

    @Index(name = "AdditionalServiceProductIndex_hasErrors")
    private Boolean hasErrors = false;

    public void setHasErrors(Boolean value) {
        hasErrors = value;
    }

    @Index(name = "AdditionalServiceProductIndex_hasOtherErrors")
    private Boolean hasOtherErrors = false;

    public void setHasOtherErrors(Boolean value) {
        hasOtherErrors = value;
    }

    @Enumerated(EnumType.STRING)
    @Index(name = "AdditionalServiceProductIndex_ticketType")
    private TicketType ticketType;

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    @Enumerated(EnumType.STRING)
    @Index(name = "AdditionalServiceProductIndex_category")
    private AdditionalServiceCategory category;

    public void setCategory(AdditionalServiceCategory value) {
        category = value;
    }

    /**
     * Large object column holding all traveller names joined into one string, in the format built
     * by setTravellersNames.
     */
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    @Index(name = "AdditionalServiceProductIndex_travellersNames")
    private String travellersNames;

    /**
     * Each name is wrapped in '|' on both sides, so ["Ann","Bob"] becomes "|Ann|Bob|". An empty
     * collection stores "" rather than null. A null collection throws NullPointerException at
     * isEmpty.
     */
    public void setTravellersNames(Collection<String> value) {
        if (value.isEmpty()) {
            travellersNames = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        travellersNames = buf.toString();
    }

    /**
     * Builds a fresh index object from the row. An empty preferredProperties set means every
     * property; otherwise only the named properties are filled. Each reference property is rebuilt
     * independently, so one failure does not stop the others.
     */
    @Override
    public AdditionalServiceProductIndex toIndex(Set<String> preferredProperties) {
        // When usage statistics are enabled, an instrumented subclass is created instead; both are
        // built from the row's uid.
        AdditionalServiceProductIndex index = IndexUsageHandler.get().isStatEnabled()
                ? (new InstrumentedAdditionalServiceProductIndex(getUid()))
                : (new AdditionalServiceProductIndex(getUid()));
        // A failure to resolve the container class only nulls the source and is logged; the method
        // still goes on to fill the remaining properties.
        try {
            Class<BookingFile> entityClass = XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<BookingFile>(getContainerUid(), entityClass,
                    getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            org.slf4j.LoggerFactory.getLogger(getClass())
                    .error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProductIndex",
                            e);
        }
        // Navigation key and modification time are copied whatever preferredProperties contains.
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        // For example, with preferredProperties {"status"} only the status block below runs. Issue
        // date and the other optional properties keep whatever the new index object starts with.
        if (preferredProperties.isEmpty() || preferredProperties.contains("issueDate")) {
            index.setIssueDate(MiscUtil.cloneDate(issueDate));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("status")) {
            index.setStatus(status);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("systemNumber")) {
            index.setSystemNumber(systemNumber);
        }
        // The supplier is rebuilt only when a uid was stored; a null uid yields a null supplier
        // without touching the class name.
        if (preferredProperties.isEmpty() || preferredProperties.contains("supplier")) {
            try {
                if (supplier != null) {
                    String className = supplierEntityClassName;
                    // If an organization renamer is registered, it may translate the stored class
                    // name before lookup. Rows written under an older class name can then still
                    // resolve. The registry is looked up twice, once to test and once to use.
                    if (MetaRegistry.get()
                            .findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get()
                                .findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")
                                .renameIndexClassNameField(className);
                    }
                    // Any exception from renaming or class resolution is caught below, which
                    // leaves supplier null and logs the error.
                    Class<Organization> etType = XHelper.getClass(className);
                    index.setSupplier(new EntityReference<Organization>(supplier, etType, supplierReferenceCaption));
                } else {
                    index.setSupplier(null);
                }
            } catch (Exception e) {
                index.setSupplier(null);
                org.slf4j.LoggerFactory.getLogger(getClass())
                        .error("error occured while setting property supplier", e);
            }
        }
        // Client follows the same steps as supplier: stored uid check, optional organization
        // renamer, class lookup, and null plus log on failure.
        if (preferredProperties.isEmpty() || preferredProperties.contains("client")) {
            try {
                if (client != null) {
                    String className = clientEntityClassName;
                    if (MetaRegistry.get()
                            .findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get()
                                .findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")
                                .renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = XHelper.getClass(className);
                    index.setClient(new EntityReference<Organization>(client, etType, clientReferenceCaption));
                } else {
                    index.setClient(null);
                }
            } catch (Exception e) {
                index.setClient(null);
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property client", e);
            }
        }
        // Subagency follows the same steps as supplier, using the organization renamer.
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagency")) {
            try {
                if (subagency != null) {
                    String className = subagencyEntityClassName;
                    if (MetaRegistry.get()
                            .findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get()
                                .findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")
                                .renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = XHelper.getClass(className);
                    index.setSubagency(new EntityReference<Organization>(subagency, etType, subagencyReferenceCaption));
                } else {
                    index.setSubagency(null);
                }
            } catch (Exception e) {
                index.setSubagency(null);
                org.slf4j.LoggerFactory.getLogger(getClass())
                        .error("error occured while setting property subagency", e);
            }
        }
        // Branch skips the renamer step and resolves the stored class name directly; a failure
        // still leaves it null and logged.
        if (preferredProperties.isEmpty() || preferredProperties.contains("branch")) {
            try {
                if (branch != null) {
                    String className = branchEntityClassName;
                    Class<Branch> etType = XHelper.getClass(className);
                    index.setBranch(new EntityReference<Branch>(branch, etType, branchReferenceCaption));
                } else {
                    index.setBranch(null);
                }
            } catch (Exception e) {
                index.setBranch(null);
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property branch", e);
            }
        }
        // Agency follows the same steps as supplier, using the organization renamer.
        if (preferredProperties.isEmpty() || preferredProperties.contains("agency")) {
            try {
                if (agency != null) {
                    String className = agencyEntityClassName;
                    if (MetaRegistry.get()
                            .findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null) {
                        className = MetaRegistry.get()
                                .findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer")
                                .renameIndexClassNameField(className);
                    }
                    Class<Organization> etType = XHelper.getClass(className);
                    index.setAgency(new EntityReference<Organization>(agency, etType, agencyReferenceCaption));
                } else {
                    index.setAgency(null);
                }
            } catch (Exception e) {
                index.setAgency(null);
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property agency", e);
            }
        }
        // Sales point, like branch, resolves its stored class name without any renamer.
        if (preferredProperties.isEmpty() || preferredProperties.contains("salesPoint")) {
            try {
                if (salesPoint != null) {
                    String className = salesPointEntityClassName;
                    Class<SalesPoint> etType = XHelper.getClass(className);
                    index.setSalesPoint(new EntityReference<SalesPoint>(salesPoint, etType, salesPointReferenceCaption));
                } else {
                    index.setSalesPoint(null);
                }
            } catch (Exception e) {
                index.setSalesPoint(null);
                org.slf4j.LoggerFactory.getLogger(getClass())
                        .error("error occured while setting property salesPoint", e);
            }
        }
        // Agent uses the person renamer instead of the organization renamer; otherwise it follows
        // the same steps as supplier.
        if (preferredProperties.isEmpty() || preferredProperties.contains("agent")) {
            try {
                if (agent != null) {
                    String className = agentEntityClassName;
                    if (MetaRegistry.get()
                            .findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer") != null) {
                        className = MetaRegistry.get()
                                .findEntityRenamer("com.evtavan.xtrip.common.model.meta.PersonRenamer")
                                .renameIndexClassNameField(className);
                    }
                    Class<Person> etType = XHelper.getClass(className);
                    index.setAgent(new EntityReference<Person>(agent, etType, agentReferenceCaption));
                } else {
                    index.setAgent(null);
                }
            } catch (Exception e) {
                index.setAgent(null);
                org.slf4j.LoggerFactory.getLogger(getClass()).error("error occured while setting property agent", e);
            }
        }
        // Commission and fee amounts are passed through as stored, so a null column gives a null
        // value in the index.
        if (preferredProperties.isEmpty() || preferredProperties.contains("vendorCommissionValue")) {
            index.setVendorCommissionValue(vendorCommissionValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyCommissionValue")) {
            index.setSubagencyCommissionValue(subagencyCommissionValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientFeeValue")) {
            index.setClientFeeValue(clientFeeValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("subagencyFeeValue")) {
            index.setSubagencyFeeValue(subagencyFeeValue);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("inFinanceDocuments")) {
            // A null flag in the row is reported as false, so the index never receives null for
            // these five flags.
            index.setInFinanceDocuments((inFinanceDocuments == null) ? false : inFinanceDocuments);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("checked")) {
            index.setChecked((checked == null) ? false : checked);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("completed")) {
            index.setCompleted((completed == null) ? false : completed);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasErrors")) {
            index.setHasErrors((hasErrors == null) ? false : hasErrors);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("hasOtherErrors")) {
            index.setHasOtherErrors((hasOtherErrors == null) ? false : hasOtherErrors);
        }
        // Enum properties are copied as loaded, and null stays null.
        if (preferredProperties.isEmpty() || preferredProperties.contains("ticketType")) {
            index.setTicketType(ticketType);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("category")) {
            index.setCategory(category);
        }
        // The list is emptied before any filling. When travellersNames is not requested, or the
        // stored string is blank, the index ends with an empty list.
        index.getTravellersNames().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("travellersNames"))
                && TextUtil.nonBlank(travellersNames)) {
            // Splitting "|Ann|Bob|" gives "", "Ann", "Bob", because split drops trailing empty
            // strings but keeps the leading one. The blank check below discards that leading "",
            // leaving Ann and Bob.
            for (String item : travellersNames.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    index.getTravellersNames().add(item);
                }
            }
        }
        return index;
    }

    /**
     * Large object column for a string the row keeps apart from the indexed properties; toIndex
     * does not read it.
     */
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    private String aggregatedData;

    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
        aggregatedData = value;
    }

}
