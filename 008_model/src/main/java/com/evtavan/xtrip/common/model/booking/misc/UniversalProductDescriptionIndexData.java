/*
 * Persisted index row for a UniversalProductDescription: it stores the owner's uid, the owner's
 * class name, a searchable name and a large aggregated text, and toIndex turns the row back into a
 * UniversalProductDescriptionIndex. The source reference is rebuilt by resolving entityType to a
 * class, and the name is copied only when the caller asks for it.
 */
package com.evtavan.xtrip.common.model.booking.misc;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Transient;

import org.hibernate.annotations.Index;
import org.slf4j.LoggerFactory;

@Entity
public class UniversalProductDescriptionIndexData extends BaseIndexData<UniversalProductDescription
, UniversalProductDescriptionIndex> {

    private static final long serialVersionUID = 3393560640372179501L;
    
    @Transient
    private DataAggregator aggregator = null;
    
    /**
     * Uid of the entity this row indexes. toIndex uses it as the uid of the source
     * EntityReference.
     */
    @Column(nullable = false)
    @Index(name="UniversalProductDescriptionIndex_containerUid")
     private String containerUid;
    /**
     * Class name of the indexed entity. toIndex resolves it with XHelper.getClass, so it must name
     * a class that XHelper can load.
     */
    @Column(nullable = false)
    @Index(name="UniversalProductDescriptionIndex_entityType")
     private String entityType;
    @Index(name="UniversalProductDescriptionIndex_name")
     private String name;
    /**
     * Large text column that is only stored and returned through its accessors. toIndex does not
     * read it.
     */
    @Lob
    @Column(length=1073741824)
     private String aggregatedData;

  public void setAggregator(DataAggregator value){
        this.aggregator = value;
    }
    public String getContainerUid(){
         return this.containerUid;
    }
    public void setContainerUid(String value){
        this.containerUid = value;
    }
    public String getEntityType(){
         return this.entityType;
    }
    public void setEntityType(String value){
        this.entityType = value;
    }
    public void setName(String value){
        this.name = value;
    }

    /**
     * Builds the index view of this row. The instrumented subclass is created only while
     * IndexUsageHandler reports stats as enabled. Navigation key and modified time are always
     * copied, while name is copied only on request.
     */
    @Override
    public UniversalProductDescriptionIndex toIndex(Set<String> preferredProperties){
        UniversalProductDescriptionIndex index = IndexUsageHandler.get().isStatEnabled()
        ?new InstrumentedUniversalProductDescriptionIndex(this.getUid())
          :new UniversalProductDescriptionIndex(this.getUid());
        // A failure to resolve the class or build the reference is logged and leaves the source
        // null. The rest of the index is still filled and returned.
        try{
            Class<UniversalProductDescription> entityClass = XHelper.getClass(getEntityType());
            index.setSource(new EntityReference(this.getContainerUid(), entityClass, this.getReferenceCaption()));
        }catch(Exception e){
            index.setSource(null);
            LoggerFactory.getLogger(getClass()).error("Error occured while setting source of com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescriptionIndex", e);
        }
        index.setNavigationKey(this.getNavigationKey());
        index.setModified(this.getModified());
		// An empty preferredProperties set means copy every property. For example, with {"name"}
		// or an empty set the name is copied, and with {"other"} it stays unset.
		if (preferredProperties.isEmpty() || preferredProperties.contains("name") ){
			index.setName(this.name);
        }
        return index;
    }

    public String getAggregatedData(){
        return this.aggregatedData;
    }
    public void setAggregatedData(String value){
        this.aggregatedData = value;
    }
}
