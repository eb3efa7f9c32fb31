/*
 * Provides the serializable JPA mapped superclass for entity index rows. It stores the uid key, a
 * full timestamp, a reference caption and a navigation key. Subclasses supply the entity type,
 * container uid and aggregated text, and convert the row into an EntityIndex of type I.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@MappedSuperclass
abstract public class BaseIndexData<E extends BaseEntity, I extends EntityIndex<E>> implements Serializable {

    @Id
    private String uid;
    /**
     * Mapped as TIMESTAMP, so the time of day is kept along with the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date modified;//physical modified
    private String referenceCaption;
    private String navigationKey;

    public String getReferenceCaption(){
        return referenceCaption;
    }
    public void setReferenceCaption(String value){
        referenceCaption=value;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public void setNavigationKey(String navigationKey) {
        this.navigationKey = navigationKey;
    }

    public String getNavigationKey() {
        return navigationKey;
    }

    /**
     * Builds the index view limited to the named fields; unlike BaseAssetData.toAsset, it declares
     * no checked exception.
     */
    abstract public I toIndex(Set<String> fields);

    /**
     * DataAggregator.toString produces text of the kind a subclass can hold here: distinct
     * lowercase words joined by single spaces.
     */
    abstract public String getAggregatedData();

    abstract public void setAggregatedData(String aggregatedData);

    /**
     * Rows that build their word text with a DataAggregator keep it; the others ignore it.
     */
    public void setAggregator(DataAggregator value) {
    }

    /**
     * Entity type and container uid are abstract, so each subclass decides how to map and store
     * them.
     */
    abstract public String getEntityType();

    abstract public void setEntityType(String value);

    abstract public String getContainerUid();

    abstract public void setContainerUid(String value);
}
