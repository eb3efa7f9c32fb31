/*
 * JPA entity that stores one SPGDArchiveExchangeDocumentIndex as a flat database row, with a named
 * database index on each searchable column. Setters fill the row one column at a time, and an
 * entity reference is split into uid, class-name and caption columns because a column holds only
 * plain values. toIndex goes the other way. It builds a plain or an instrumented index depending
 * on whether usage statistics are on, and restores the source reference, navigation key and
 * modified time. It then copies only the properties named in preferredProperties, or all of them
 * when that set is empty.
 */
package com.evtavan.xtrip.common.railway.parsers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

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

/**
 * Flat storage row of a SPGDArchiveExchangeDocumentIndex; toIndex rebuilds the SPGDArchiveExchangeDocumentIndex from it.
 */
@Entity
public class SPGDArchiveExchangeDocumentIndexData extends BaseIndexData<SPGDArchiveExchangeDocument, SPGDArchiveExchangeDocumentIndex>{

    /**
     * Fixed serialization version; changing it breaks deserialization of existing serialized rows.
     */
    private static final long serialVersionUID = 3654465348986986624L;

    @Transient
    private DataAggregator aggregator = null;

    /**
     * Required column; toIndex uses it as the uid of the index's source reference.
     */
    @Column(nullable=false)
    @Index(name="SPGDArchiveExchangeDocumentIndex_containerUid")
    private String containerUid;

    /**
     * Required column holding a class name. toIndex resolves it with XHelper.getClass to type the
     * source reference, and sets the source to null if resolution fails instead of failing the
     * whole conversion.
     */
    @Column(nullable=false)
    @Index(name="SPGDArchiveExchangeDocumentIndex_entityType")
    private String entityType;

    @Index(name="SPGDArchiveExchangeDocumentIndex_location")
    private String location;

    /**
     * Mapped as TIMESTAMP, so both date and time of day are kept; issueDate is mapped the same
     * way.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name="SPGDArchiveExchangeDocumentIndex_created")
    private Date created;

    @Index(name="SPGDArchiveExchangeDocumentIndex_checkSum")
    private String checkSum;

    @Index(name="SPGDArchiveExchangeDocumentIndex_size")
    private int size;

    /**
     * Stored as the constant's name, so reordering ProcessingStatus constants leaves rows
     * readable, while renaming a constant makes JPA unable to load rows that hold the old name.
     * transactionType is mapped the same way.
     */
    @Enumerated(EnumType.STRING)
    @Index(name="SPGDArchiveExchangeDocumentIndex_status")
    private ProcessingStatus status;

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name="SPGDArchiveExchangeDocumentIndex_issueDate")
    private Date issueDate;

    @Index(name="SPGDArchiveExchangeDocumentIndex_systemNumber")
    private String systemNumber;

    @Enumerated(EnumType.STRING)
    @Index(name="SPGDArchiveExchangeDocumentIndex_transactionType")
    private TransactionType transactionType;

    /**
     * Holds only the uid of the agency reference, indexed for lookups. The referenced type's class
     * name and the caption sit in the two unindexed columns below so that toIndex can rebuild the
     * EntityReference.
     */
    @Index(name="SPGDArchiveExchangeDocumentIndex_agency")
    private String agency;

    private String agencyEntityClassName;

    private String agencyReferenceCaption;

    /**
     * Large-object column declared with a length of 1024*1024*1024 = 1,073,741,824; the value is
     * only passed through the getter and setter in this class.
     */
    @Lob
    @Column(length=1024*1024*1024)
    private String aggregatedData;

    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    public String getContainerUid(){
        return containerUid;
    }

    public void setContainerUid(String value){
        containerUid = value;
    }

    public String getEntityType(){
        return entityType;
    }

    public void setEntityType(String value){
        entityType = value;
    }

    public void setLocation(String value){
        location = value;
    }

    public void setCreated(Date value){
        created = value;
    }

    public void setCheckSum(String value){
        checkSum = value;
    }

    public void setSize(int value){
        size = value;
    }

    public void setStatus(ProcessingStatus value){
        status = value;
    }

    public void setIssueDate(Date value){
        issueDate = value;
    }

    public void setSystemNumber(String value){
        systemNumber = value;
    }

    public void setTransactionType(TransactionType value){
        transactionType = value;
    }

    /**
     * Splits the reference into three columns; a null reference sets all three to null. toIndex
     * later checks agency for null to decide between rebuilding a reference and setting null.
     * Example: a reference with uid "u1" stores "u1", the name of its getType() class, and its
     * toString() as the caption.
     */
    public void setAgency(EntityReference<Organization> value){
        agency = value != null? value.getUid(): null;
        agencyEntityClassName = value != null? value.getType().getName(): null;
        agencyReferenceCaption = value != null? value.toString(): null;
    }

    /**
     * preferredProperties must not be null, since isEmpty is called on it for every property. An
     * empty set means every property is copied; otherwise only the names it lists are copied, and
     * the rest keep the index's defaults. Example: {"status", "agency"} yields an index with
     * status and agency set, location, created and the other object fields null, and size 0.
     */
    @Override
    public SPGDArchiveExchangeDocumentIndex toIndex(Set<String> preferredProperties) {
        // The instrumented subclass is chosen only if statistics are enabled at the moment of
        // conversion; enabling them later does not change indexes already built.
        SPGDArchiveExchangeDocumentIndex index = IndexUsageHandler.get().isStatEnabled()? new InstrumentedSPGDArchiveExchangeDocumentIndex(getUid()): new SPGDArchiveExchangeDocumentIndex(getUid());
        try {
            // getReferenceCaption is inherited. Any exception in this block, including an
            // unresolvable class name, is caught, so the index is still returned with a null
            // source.
            Class<SPGDArchiveExchangeDocument> entityClass = XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.railway.parsers.SPGDArchiveExchangeDocumentIndex", e);
        }
        // The navigation key and modified time are copied whatever preferredProperties holds.
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        if(preferredProperties.isEmpty() || preferredProperties.contains("location")) {
            index.setLocation(location);
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("created")) {
            index.setCreated(MiscUtil.cloneDate(created));
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("checkSum")) {
            index.setCheckSum(checkSum);
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("size")) {
            index.setSize(size);
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("status")) {
            index.setStatus(status);
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("issueDate")) {
            index.setIssueDate(MiscUtil.cloneDate(issueDate));
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("systemNumber")) {
            index.setSystemNumber(systemNumber);
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("transactionType")) {
            index.setTransactionType(transactionType);
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("agency")) {
            try {
                // A non-null agency uid is what marks a stored reference, and only then is the
                // class-name column resolved. A failed lookup is logged and leaves agency null
                // instead of aborting the conversion.
                if(agency != null) {
                    Class<Organization> etType = XHelper.getClass(agencyEntityClassName);
                    index.setAgency(new EntityReference<Organization>(agency, etType, agencyReferenceCaption));
                }
                else {
                    index.setAgency(null);
                }
            } catch (Exception e) {
                index.setAgency(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property agency", e);
            }
        }
        return index;
    }

    public String getAggregatedData(){
        return aggregatedData;
    }

    public void setAggregatedData(String value){
        this.aggregatedData = value;
    }
}
