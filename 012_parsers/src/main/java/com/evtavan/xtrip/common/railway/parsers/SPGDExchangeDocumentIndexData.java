/*
 * Stores one search-index row for an SPGDExchangeDocument as a JPA entity and rebuilds an
 * SPGDExchangeDocumentIndex from that row. The setters take index values and reduce them to column
 * form: the booking-file reference is split into uid, class-name and caption columns, and the
 * traveller collection becomes one '|'-delimited string. toIndex reverses this. It copies only the
 * properties named in preferredProperties, or all of them when that set is empty, and turns stored
 * class names back into entity references. When such a lookup fails, the reference is left null
 * and the error is logged instead of thrown.
 */
package com.evtavan.xtrip.common.railway.parsers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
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

/**
 * Flat storage row of a SPGDExchangeDocumentIndex; toIndex rebuilds the SPGDExchangeDocumentIndex from it.
 */
@Entity
public class SPGDExchangeDocumentIndexData extends BaseIndexData<SPGDExchangeDocument, SPGDExchangeDocumentIndex>{

    private static final long serialVersionUID = 2663876325547562350L;

    @Transient
    private DataAggregator aggregator = null;

    /**
     * Must be non-null in the database; toIndex uses it as the uid of the rebuilt source
     * reference.
     */
    @Column(nullable=false)
    @Index(name="SPGDExchangeDocumentIndex_containerUid")
    private String containerUid;

    /**
     * Holds a class name that toIndex resolves through XHelper.getClass; if the name no longer
     * resolves, the index gets a null source instead of an exception.
     */
    @Column(nullable=false)
    @Index(name="SPGDExchangeDocumentIndex_entityType")
    private String entityType;

    @Index(name="SPGDExchangeDocumentIndex_location")
    private String location;

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name="SPGDExchangeDocumentIndex_created")
    private Date created;

    @Index(name="SPGDExchangeDocumentIndex_checkSum")
    private String checkSum;

    @Index(name="SPGDExchangeDocumentIndex_size")
    private int size;

    /**
     * Stored as the constant name (EnumType.STRING), so renaming a ProcessingStatus constant
     * leaves existing rows holding text that no longer maps to any constant.
     */
    @Enumerated(EnumType.STRING)
    @Index(name="SPGDExchangeDocumentIndex_status")
    private ProcessingStatus status;

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name="SPGDExchangeDocumentIndex_issued")
    private Date issued;

    @Index(name="SPGDExchangeDocumentIndex_systemNumber")
    private String systemNumber;

    /**
     * Stored by constant name like status, so the names of the TransactionType constants are part
     * of the stored data.
     */
    @Enumerated(EnumType.STRING)
    @Index(name="SPGDExchangeDocumentIndex_transactionType")
    private TransactionType transactionType;

    /**
     * This column and the next two hold one booking-file reference split into parts;
     * setRelatedBookingFile sets all three together, so they are either all null or all filled.
     */
    @Index(name="SPGDExchangeDocumentIndex_relatedBookingFile")
    private String relatedBookingFile;

    private String relatedBookingFileEntityClassName;

    private String relatedBookingFileReferenceCaption;

    /**
     * The length is 1024*1024*1024 = 1,073,741,824 characters; the value is the '|'-delimited
     * string built by setTravellers.
     */
    @Lob
    @Column(length=1024*1024*1024)
    @Index(name="SPGDExchangeDocumentIndex_travellers")
    private String travellers;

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

    public void setIssued(Date value){
        issued = value;
    }

    public void setSystemNumber(String value){
        systemNumber = value;
    }

    public void setTransactionType(TransactionType value){
        transactionType = value;
    }

    /**
     * A null reference clears all three columns; otherwise the uid, the class name from getType()
     * and the toString() caption are kept so toIndex can build an equal reference again.
     */
    public void setRelatedBookingFile(EntityReference<BookingFile> value){
        relatedBookingFile = value != null? value.getUid(): null;
        relatedBookingFileEntityClassName = value != null? value.getType().getName(): null;
        relatedBookingFileReferenceCaption = value != null? value.toString(): null;
    }

    /**
     * value must be non-null because isEmpty is called on it directly; an empty collection stores
     * "" rather than a lone "|".
     */
    public void setTravellers(Collection<String> value){
        if(value.isEmpty()){
            travellers = "";
            return;
        }
        // Every item gets a '|' before it and one more '|' closes the string, so each name sits
        // between delimiters: ["A","B"] becomes "|A|B|".
        StringBuilder buf = new StringBuilder();
        for(String item: value){
            buf.append('|');
            buf.append(item);
        }
        buf.append('|');
        travellers = buf.toString();
    }

    /**
     * Builds the index from the stored columns; an empty preferredProperties means every property
     * is wanted, and a non-empty set limits the copying to the names it contains.
     */
    @Override
    public SPGDExchangeDocumentIndex toIndex(Set<String> preferredProperties) {
        // Uses the instrumented index class only while IndexUsageHandler has statistics enabled;
        // otherwise it uses the plain index, so property reads are tracked only then.
        SPGDExchangeDocumentIndex index = IndexUsageHandler.get().isStatEnabled()? new InstrumentedSPGDExchangeDocumentIndex(getUid()): new SPGDExchangeDocumentIndex(getUid());
        // Any failure to resolve entityType is caught here, so the index is still returned, with a
        // null source.
        try {
            Class<SPGDExchangeDocument> entityClass = XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.railway.parsers.SPGDExchangeDocumentIndex", e);
        }
        // Navigation key and modified time are copied whatever preferredProperties holds; only the
        // properties checked below are optional.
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
        if(preferredProperties.isEmpty() || preferredProperties.contains("issued")) {
            index.setIssued(MiscUtil.cloneDate(issued));
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("systemNumber")) {
            index.setSystemNumber(systemNumber);
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("transactionType")) {
            index.setTransactionType(transactionType);
        }
        if(preferredProperties.isEmpty() || preferredProperties.contains("relatedBookingFile")) {
            try {
                // A null uid means no booking file was set, so no class lookup is attempted.
                if(relatedBookingFile != null) {
                    Class<BookingFile> etType = XHelper.getClass(relatedBookingFileEntityClassName);
                    index.setRelatedBookingFile(new EntityReference<BookingFile>(relatedBookingFile, etType, relatedBookingFileReferenceCaption));
                }
                else {
                    index.setRelatedBookingFile(null);
                }
            } catch (Exception e) {
                index.setRelatedBookingFile(null);
                LoggerFactory.getLogger(getClass()).error("error occured while setting property relatedBookingFile", e);
            }
        }
        // The list is cleared whether or not travellers is preferred, so when it is left out the
        // index has an empty traveller list.
        index.getTravellers().clear();
        if(preferredProperties.isEmpty() || preferredProperties.contains("travellers")) {
            // Splitting "|A|B|" on '|' gives "", "A", "B", because Java's split drops trailing
            // empty strings; the blank check then drops the leading "", which leaves A and B.
            if(TextUtil.nonBlank(travellers))
                for(String item: travellers.split("\\|")) {
                    if(TextUtil.nonBlank(item))
                        index.getTravellers().add(item);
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
