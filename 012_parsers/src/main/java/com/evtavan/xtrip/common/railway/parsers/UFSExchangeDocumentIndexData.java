/*
 * Stores one exchange document's searchable fields as a persistent entity and rebuilds a
 * UFSExchangeDocumentIndex from them in toIndex. The setters flatten values into columns. The
 * related booking file reference becomes three string columns, and the traveller collection
 * becomes one pipe-delimited string. toIndex reverses both: it resolves stored class names through
 * XHelper.getClass and splits the traveller string again. Its preferredProperties argument limits
 * which fields get copied, and an empty set means every field.
 */
package com.evtavan.xtrip.common.railway.parsers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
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

@Entity
public class UFSExchangeDocumentIndexData extends BaseIndexData<UFSExchangeDocument, UFSExchangeDocumentIndex>{
    
    private static final long serialVersionUID = 3557092451638538838L;

    /**
     * Marked transient, so it is kept only in memory and never written as a column.
     */
    @SuppressWarnings("nls")
    @Transient
    private DataAggregator aggregator = null;

    /**
     * Non-null uid of the owning document; toIndex uses it as the uid of the index's source
     * reference.
     */
    @SuppressWarnings("nls")
    @Column(nullable=false)
    @Index(name="UFSExchangeDocumentIndex_containerUid")
    private String containerUid;

    /**
     * Class name that toIndex resolves with XHelper.getClass to type the source reference; if that
     * fails, the source becomes null and an error is logged.
     */
    @SuppressWarnings("nls")
    @Column(nullable=false)
    @Index(name="UFSExchangeDocumentIndex_entityType")
    private String entityType;

    @SuppressWarnings("nls")
    @Index(name="UFSExchangeDocumentIndex_location")
    private String location;

    @SuppressWarnings("nls")
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name="UFSExchangeDocumentIndex_created")
    private Date created;

    @SuppressWarnings("nls")
    @Index(name="UFSExchangeDocumentIndex_checkSum")
    private String checkSum;

    @SuppressWarnings("nls")
    @Index(name="UFSExchangeDocumentIndex_size")
    private int size;

    @SuppressWarnings("nls")
    @Enumerated(EnumType.STRING)
    @Index(name="UFSExchangeDocumentIndex_status")
    private ProcessingStatus status;

    @SuppressWarnings("nls")
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name="UFSExchangeDocumentIndex_issued")
    private Date issued;

    @SuppressWarnings("nls")
    @Index(name="UFSExchangeDocumentIndex_systemNumber")
    private String systemNumber;

    @SuppressWarnings("nls")
    @Enumerated(EnumType.STRING)
    @Index(name="UFSExchangeDocumentIndex_transactionType")
    private TransactionType transactionType;

    /**
     * Uid part of the related booking file reference; the two columns below hold its class name
     * and caption, and setRelatedBookingFile sets all three together.
     */
    @SuppressWarnings("nls")
    @Index(name="UFSExchangeDocumentIndex_relatedBookingFile")
    private String relatedBookingFile;

    @SuppressWarnings("nls")
    private String relatedBookingFileEntityClassName;

    @SuppressWarnings("nls")
    private String relatedBookingFileReferenceCaption;

    @SuppressWarnings("nls")
    @Enumerated(EnumType.STRING)
    @Index(name="UFSExchangeDocumentIndex_productType")
    private ProductType productType;

    /**
     * Traveller names joined with '|' and wrapped in a leading and trailing '|', so ["A","B"] is
     * stored as "|A|B|" and an empty collection as "".
     */
    @SuppressWarnings("nls")
    @Lob
    @Column(length=1024*1024*1024)
    @Index(name="UFSExchangeDocumentIndex_travellers")
    private String travellers;

    @SuppressWarnings("nls")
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
     * A null reference clears all three columns, so a later toIndex sets the related booking file
     * to null without resolving any class.
     */
    public void setRelatedBookingFile(EntityReference<BookingFile> value){
        relatedBookingFile = value != null? value.getUid(): null;
        relatedBookingFileEntityClassName = value != null? value.getType().getName(): null;
        relatedBookingFileReferenceCaption = value != null? value.toString(): null;
    }

    public void setProductType(ProductType value){
        productType = value;
    }

    @SuppressWarnings("nls")
    public void setTravellers(Collection<String> value){
        // The collection must be non-null because isEmpty is called on it directly; an empty one
        // is stored as "" rather than "|".
        if(value.isEmpty()){
            travellers = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for(String item: value){
            buf.append('|');
            buf.append(item);
        }
        // Closing delimiter, so every name sits between two pipes, for example "|A|" for a single
        // traveller.
        buf.append('|');
        travellers = buf.toString();
    }

    @Override
    public UFSExchangeDocumentIndex toIndex(Set<String> preferredProperties) {
        // Uses the instrumented subclass only while index usage statistics are enabled; both types
        // are built from this row's uid.
        UFSExchangeDocumentIndex index = IndexUsageHandler.get().isStatEnabled()? new InstrumentedUFSExchangeDocumentIndex(getUid()): new UFSExchangeDocumentIndex(getUid());

        try {
            // A class name that cannot be resolved is caught below, so the index is still returned
            // with a null source.
            Class<UFSExchangeDocument> entityClass = XHelper.getClass(getEntityType());
            index.setSource(new EntityReference<>(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocumentIndex", e);
        }
        // Navigation key and modification time are copied whatever preferredProperties contains.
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
                // A null uid means no reference was stored, so the reference is set to null
                // without looking up the class.
                if(relatedBookingFile != null) {
                    String className = relatedBookingFileEntityClassName;
                    @SuppressWarnings("unchecked")
                    Class<BookingFile> etType = (Class<BookingFile>) XHelper.<BookingFile>getClass(className);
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
        if(preferredProperties.isEmpty() || preferredProperties.contains("productType")) {
            index.setProductType(productType);
        }
        // The traveller list is cleared whether or not the property is requested, so an excluded
        // "travellers" gives an empty list.
        index.getTravellers().clear();
        if(preferredProperties.isEmpty() || preferredProperties.contains("travellers")) {
            if(TextUtil.nonBlank(travellers))
                for(String item: travellers.split("\\|")) {
                    if(TextUtil.nonBlank(item))
                        index.getTravellers().add(item);
                }
        }

        return index;
    }

    /**
     * Aggregated data is stored as a large object but is never copied into the index by toIndex.
     */
    public String getAggregatedData(){
        return aggregatedData;
    }

    public void setAggregatedData(String value){
        this.aggregatedData = value;
    }
}
