/*
 * Stores a flattened, database-indexed copy of a sales point's PCC data and converts it back into
 * a PCCIndex. The setters break each organization or sales point reference into a uid, a class
 * name and a caption, and join terminal names into one pipe-delimited string. toIndex rebuilds
 * those references through XHelper. For agency and sub-agency it first passes the class names
 * through an organization renamer when MetaRegistry has one. It copies only the properties named
 * in preferredProperties, or all of them when that set is empty, and any reference that cannot be
 * resolved is logged and set to null while the rest of the conversion continues.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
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
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused", "unchecked", "DuplicateExpressions", "StringBufferReplaceableByString"})
@Entity
public class PCCIndexData extends BaseIndexData<SalesPoint, PCCIndex> {
    private static final long serialVersionUID = -8784081239135510379L;

    // Marked @Transient, so it is not persisted; it is only assigned through setAggregator.
    @Transient
    private DataAggregator aggregator = null;

    // Uid of the owning sales point; together with entityType it forms the source reference in
    // toIndex, and both columns are non-null.
    @Column(nullable = false)
    @Index(name = "PCCIndex_containerUid")
    private String containerUid;
    // Class name resolved with XHelper.getClass in toIndex; a failed lookup leaves the source
    // null.
    @Column(nullable = false)
    @Index(name = "PCCIndex_entityType")
    private String entityType;

    public void setAggregator(DataAggregator value) {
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


    // Each reference is kept as three columns: an indexed uid, plus an unindexed class name and
    // caption used to rebuild it.
    @Index(name = "PCCIndex_agency")
    private String agency;
    private String agencyEntityClassName;
    private String agencyReferenceCaption;
    @Index(name = "PCCIndex_subAgency")
    private String subAgency;
    private String subAgencyEntityClassName;
    private String subAgencyReferenceCaption;
    @Index(name = "PCCIndex_salesPoint")
    private String salesPoint;
    private String salesPointEntityClassName;
    private String salesPointReferenceCaption;
    // Stored as the enum constant's name, not its ordinal.
    @Enumerated(EnumType.STRING)
    @Index(name = "PCCIndex_gdsName")
    private GdsName gdsName;
    @Index(name = "PCCIndex_code")
    private String code;
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "PCCIndex_opened")
    private Date opened;
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "PCCIndex_closed")
    private Date closed;
    // Pipe-delimited terminal names written by setTerminalNames and split again in toIndex.
    @Lob
    @Column(length = 1073741824)
    @Index(name = "PCCIndex_terminalNames")
    private String terminalNames;
    // Large text column with its own getter and setter; toIndex does not read it.
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    // A null reference nulls all three agency columns together; otherwise the caption is the
    // reference's toString. The other two reference setters follow the same pattern.
    public void setAgency(EntityReference<Organization> value) {
        this.agency = value != null ? value.getUid() : null;
        this.agencyEntityClassName = value != null ? value.getType().getName() : null;
        this.agencyReferenceCaption = value != null ? value.toString() : null;
    }

    public void setSubAgency(EntityReference<Organization> value) {
        this.subAgency = value != null ? value.getUid() : null;
        this.subAgencyEntityClassName = value != null ? value.getType().getName() : null;
        this.subAgencyReferenceCaption = value != null ? value.toString() : null;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        this.salesPoint = value != null ? value.getUid() : null;
        this.salesPointEntityClassName = value != null ? value.getType().getName() : null;
        this.salesPointReferenceCaption = value != null ? value.toString() : null;
    }

    public void setGdsName(GdsName value) {
        this.gdsName = value;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public void setOpened(Date value) {
        this.opened = value;
    }

    public void setClosed(Date value) {
        this.closed = value;
    }

    // Puts a pipe before each name and one after the last, e.g. [T1, T2] becomes "|T1|T2|". An
    // empty collection gives "", and a null collection throws at isEmpty.
    public void setTerminalNames(Collection<String> value) {
        if (value.isEmpty()) {
            this.terminalNames = "";
        } else {
            StringBuilder buf = new StringBuilder();
            for (String item : value) {
                buf.append('|');
                buf.append(item);
            }
            buf.append('|');
            this.terminalNames = buf.toString();
        }
    }

    @Override
    public PCCIndex toIndex(Set<String> preferredProperties) {
        // The instrumented subclass is used when usage statistics are enabled; both variants carry
        // this row's uid.
        PCCIndex result = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedPCCIndex(getUid()) : new PCCIndex(getUid());

        // A failed class lookup is logged and leaves the source null, and the conversion of the
        // other properties continues.
        try {
            Class<SalesPoint> entityClass = XHelper.getClass(getEntityType());
            result.setSource(new EntityReference<SalesPoint>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            result.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of " + PCCIndex.class.getName(), e);
        }
        result.setNavigationKey(getNavigationKey());
        result.setModified(getModified());

        // An empty preferredProperties copies every property; otherwise only the named ones are
        // set, and the rest keep the new index's defaults.
        if (preferredProperties.isEmpty() || preferredProperties.contains("agency")) {
            try {
                if (agency != null) {
                    String className = agencyEntityClassName;
                    // When MetaRegistry has the organization renamer registered, the stored class
                    // name is rewritten by it before the lookup; without the renamer the stored
                    // name is used as it is.
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);

                    Class<Organization> etType = XHelper.getClass(className);
                    result.setAgency(new EntityReference<Organization>(agency, etType, agencyReferenceCaption));
                } else
                    result.setAgency(null);
            } catch (Exception e) {
                result.setAgency(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property agency", e);
            }
        }
        // Same steps as agency, including the renamer pass; a null uid gives a null reference
        // without any lookup.
        if (preferredProperties.isEmpty() || preferredProperties.contains("subAgency")) {
            try {
                if (subAgency != null) {
                    String className = subAgencyEntityClassName;
                    if (MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer") != null)
                        className = MetaRegistry.get().findEntityRenamer("com.evtavan.xtrip.common.model.meta.OrganizationRenamer").renameIndexClassNameField(className);

                    Class<Organization> etType = XHelper.getClass(className);
                    result.setSubAgency(new EntityReference<Organization>(subAgency, etType, subAgencyReferenceCaption));
                } else
                    result.setSubAgency(null);
            } catch (Exception e) {
                result.setSubAgency(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property subAgency", e);
            }
        }
        // Unlike the two organization references, the sales point class name goes straight to
        // XHelper.getClass without a renamer.
        if (preferredProperties.isEmpty() || preferredProperties.contains("salesPoint")) {
            try {
                if (salesPoint != null) {
                    String className = salesPointEntityClassName;

                    Class<SalesPoint> etType = XHelper.getClass(className);
                    result.setSalesPoint(new EntityReference<SalesPoint>(salesPoint, etType, salesPointReferenceCaption));
                } else
                    result.setSalesPoint(null);
            } catch (Exception e) {
                result.setSalesPoint(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property salesPoint", e);
            }
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("gdsName")) {
            result.setGdsName(gdsName);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("code")) {
            result.setCode(code);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("opened")) {
            result.setOpened(MiscUtil.cloneDate(opened));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("closed")) {
            result.setClosed(MiscUtil.cloneDate(closed));
        }
        // Cleared even when terminalNames is not requested, so the result then has an empty list.
        result.getTerminalNames().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("terminalNames")) && TextUtil.nonBlank(terminalNames)) {
            // Splitting "|T1|T2|" yields "", "T1" and "T2"; the blank check drops the leading
            // empty piece and any blank name.
            for (String item : terminalNames.split("\\|")) {
                if (TextUtil.nonBlank(item)) {
                    result.getTerminalNames().add(item);
                }
            }
        }
        return result;
    }

    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }

}
