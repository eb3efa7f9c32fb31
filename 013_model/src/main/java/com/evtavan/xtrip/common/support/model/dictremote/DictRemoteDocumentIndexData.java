/*
 * Holds a flat, queryable copy of a DictRemoteDocument and turns it back into a
 * DictRemoteDocumentIndex. The setters fill the indexed columns, and the multi-valued codes and
 * names are packed into strings with pipe delimiters. toIndex reverses that packing and copies
 * only the properties the caller asks for. It rebuilds the source reference from containerUid and
 * the stored entity class name; if that step fails, the error is logged and the index is still
 * returned with a null source.
 */
package com.evtavan.xtrip.common.support.model.dictremote;

import com.evtavan.xtrip.common.model.EntityReference;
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

import org.slf4j.LoggerFactory;

/**
 * Persistent index data for DictRemoteDocument instances.
 */
@Entity
public class DictRemoteDocumentIndexData extends BaseIndexData<DictRemoteDocument, DictRemoteDocumentIndex> {
    private static final long serialVersionUID = 3016765453003625342L;
    /**
     * Marked transient, so it lives only in memory and is never written as a column.
     */
    @Transient
    private DataAggregator aggregator = null;

    /**
     * Sets aggregator.
     *
     * @param value aggregator.
     */
    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    /**
     * Not nullable; toIndex passes it as the container uid of the EntityReference that becomes the
     * index source.
     */
    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "DictRemoteDocumentIndex_containerUid")
    private String containerUid;

    /**
     * Returns containerUid of INDEXED object.
     *
     * @return containerUid of INDEXED object.
     */
    public String getContainerUid() {
        return containerUid;
    }

    /**
     * Sets containerUid of INDEXED object.
     *
     * @param value containerUid of INDEXED object.
     */
    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    /**
     * Holds a class name that toIndex resolves through XHelper.getClass; if the name cannot be
     * resolved, the index source ends up null.
     */
    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "DictRemoteDocumentIndex_entityType")
    private String entityType;

    /**
     * Returns the string value of the entity type class name.
     *
     * @return the string value of the entity type class name.
     */
    public String getEntityType() {
        return entityType;
    }

    /**
     * Sets the string value of the entity type class name.
     *
     * @param value the string value of the entity type class name.
     */
    public void setEntityType(String value) {
        this.entityType = value;
    }


    @org.hibernate.annotations.Index(name = "DictRemoteDocumentIndex_type")
    private String type;

    /**
     * Sets type value.
     *
     * @param value type value.
     */
    public void setType(String value) {
        this.type = value;
    }

    @org.hibernate.annotations.Index(name = "DictRemoteDocumentIndex_clientId")
    private String clientId;

    /**
     * Sets clientId value.
     *
     * @param value clientId value.
     */
    public void setClientId(String value) {
        this.clientId = value;
    }

    @Enumerated(EnumType.STRING)
    @org.hibernate.annotations.Index(name = "DictRemoteDocumentIndex_status")
    private DictRemoteRequestStatus status;

    /**
     * Sets status value.
     *
     * @param value status value.
     */
    public void setStatus(DictRemoteRequestStatus value) {
        this.status = value;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @org.hibernate.annotations.Index(name = "DictRemoteDocumentIndex_requestDate")
    private Date requestDate;

    /**
     * Sets requestDate value.
     *
     * @param value requestDate value.
     */
    public void setRequestDate(Date value) {
        this.requestDate = value;
    }

    /**
     * Stored as a large object holding every code in one delimited string, so a single column can
     * be searched for any code.
     */
    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "DictRemoteDocumentIndex_codes")
    private String codes;

    /**
     * Sets codes value.
     *
     * @param value codes value.
     */
    public void setCodes(Collection<String> value) {
        // An empty collection is stored as an empty string, which toIndex treats as blank, so it
        // restores no codes.
        if (value.isEmpty()) {
            codes = "";
            return;
        }
        // Each item gets a leading pipe, and one closing pipe ends the string: [A, B] becomes
        // "|A|B|", so every value has a delimiter on both sides.
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|').append(item);
        }
        buf.append('|');
        codes = buf.toString();
    }

    @Lob
    @Column(length = 1073741824)
    @org.hibernate.annotations.Index(name = "DictRemoteDocumentIndex_names")
    private String names;

    /**
     * Sets names value.
     *
     * @param value names value.
     */
    public void setNames(Collection<String> value) {
        // Same packing as codes: empty gives "", and [X, Y] gives "|X|Y|".
        if (value.isEmpty()) {
            names = "";
            return;
        }
        StringBuilder buf = new StringBuilder();
        for (String item : value) {
            buf.append('|').append(item);
        }
        buf.append('|');
        names = buf.toString();
    }


    @Override
    public DictRemoteDocumentIndex toIndex(Set<String> preferredProperties) {
        // The instrumented subclass is used only when IndexUsageHandler reports that statistics
        // are enabled; both variants get the same uid.
        DictRemoteDocumentIndex obj = IndexUsageHandler.get().isStatEnabled() ? new InstrumentedDictRemoteDocumentIndex(getUid()) : new DictRemoteDocumentIndex(getUid());
        // Any exception while resolving the class or building the reference is caught, so the
        // remaining fields are still filled.
        try {
            Class<DictRemoteDocument> entityClass = XHelper.<DictRemoteDocument>getClass(getEntityType());
            obj.setSource(new EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            obj.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.support.model.dictremote.DictRemoteDocumentIndex", e);
        }
        obj.setNavigationKey(getNavigationKey());
        obj.setModified(getModified());
        // An empty preferredProperties set means copy everything; otherwise a property is copied
        // only if its name is in the set, and the rest keep the new index's defaults.
        if (preferredProperties.isEmpty() || preferredProperties.contains("type")) {
            obj.setType(type);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("clientId")) {
            obj.setClientId(clientId);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("status")) {
            obj.setStatus(status);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("requestDate")) {
            obj.setRequestDate(MiscUtil.cloneDate(requestDate));
        }
        // The list is cleared first, so it holds nothing when codes are not requested or the
        // stored string is blank.
        obj.getCodes().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("codes")) && TextUtil.nonBlank(codes)) {
            // Splitting "|A|B|" gives "", "A" and "B", because String.split drops trailing empty
            // pieces; the blank check then skips the leading empty piece, leaving [A, B].
            String[] arr = codes.split("\\|");
            for (String item : arr) {
                if (TextUtil.nonBlank(item)) {
                    obj.getCodes().add(item);
                }
            }
        }
        // Cleared and refilled by the same rules as codes, so unrequested or blank names leave the
        // list empty.
        obj.getNames().clear();
        if ((preferredProperties.isEmpty() || preferredProperties.contains("names")) && TextUtil.nonBlank(names)) {
            String[] arr = names.split("\\|");
            for (String item : arr) {
                if (TextUtil.nonBlank(item)) {
                    obj.getNames().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Large object with no database index; it is set and read only through its plain accessors,
     * and toIndex does not use it.
     */
    @Lob
    @Column(length = 1073741824)
    private String aggregatedData;

    /**
     * Returns the aggregated data.
     *
     * @return the aggregated data.
     */
    public String getAggregatedData() {
        return aggregatedData;
    }

    /**
     * Sets the aggregated data.
     *
     * @param value the aggregated data.
     */
    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }

}
