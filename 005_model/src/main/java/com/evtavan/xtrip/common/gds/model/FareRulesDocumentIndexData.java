/*
 * Persists the searchable columns of an index row that points at a Document, and turns that row
 * back into a FareRulesDocumentIndex. toIndex builds the index from this row's uid and rebuilds
 * its source reference from containerUid, the class named by entityType and the reference caption.
 * It then copies the navigation key and modification time inherited from BaseIndexData.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.slf4j.LoggerFactory;

@Entity
public class FareRulesDocumentIndexData extends BaseIndexData<Document, FareRulesDocumentIndex> {

    private static final long serialVersionUID = -70833333535852L;

    @Transient
    private DataAggregator aggregator = null;

    public void setAggregator(DataAggregator value) {
        this.aggregator = value;
    }

    /**
     * Non-null, indexed column whose value becomes the uid of the source EntityReference built in
     * toIndex.
     */
    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "FareRulesDocumentIndex_containerUid")
    private String containerUid;

    public String getContainerUid() {
        return containerUid;
    }

    public void setContainerUid(String value) {
        this.containerUid = value;
    }

    /**
     * Holds a class name that toIndex resolves through XHelper.getClass; a name that cannot be
     * resolved leaves the index without a source.
     */
    @Column(nullable = false)
    @org.hibernate.annotations.Index(name = "FareRulesDocumentIndex_entityType")
    private String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

    @Override
    public FareRulesDocumentIndex toIndex(Set<String> preferredProperties) {
        // When IndexUsageHandler reports statistics as enabled, the instrumented subclass is built
        // instead of the plain index; both take this row's uid.
        FareRulesDocumentIndex index = (IndexUsageHandler.get().isStatEnabled() ? (new com.evtavan.xtrip.common.gds.model.InstrumentedFareRulesDocumentIndex(getUid())) : (new com.evtavan.xtrip.common.gds.model.FareRulesDocumentIndex(getUid())));
        try {
            Class<Document> entityClass = XHelper.getClass(getEntityType());
            index.setSource(new com.evtavan.xtrip.common.model.EntityReference(getContainerUid(), entityClass, getReferenceCaption()));
        } catch (Exception e) {
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.gds.model.FareRulesDocumentIndex", e);
        }
        index.setNavigationKey(getNavigationKey());
        index.setModified(getModified());
        return index;
    }

    /**
     * The length 1024 * 1024 * 1024 works out to 1,073,741,824 and is only a size hint for the LOB
     * column.
     */
    @Lob
    @Column(length = 1024 * 1024 * 1024)
    private String aggregatedData;

    public String getAggregatedData() {
        return aggregatedData;
    }

    public void setAggregatedData(String value) {
        this.aggregatedData = value;
    }
}
