/*
 * Provides the JPA mapped superclass for stored asset rows: it holds the string uid primary key
 * and leaves the modified timestamp and conversion to and from an asset of type A to subclasses.
 */
package com.evtavan.xtrip.server.db.storage.model;

import com.evtavan.xtrip.common.model.BaseAsset;

import java.util.Date;
import java.util.Set;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
abstract public class BaseAssetData<A extends BaseAsset> {
    @Id
    private String uid;

    public String getUid(){
        return uid;
    }
    /**
     * Protected, so only subclasses or code in this package can assign the key.
     */
    protected void setUid(String value){
        uid=value;
    }

    abstract public Date getModified();
    abstract public void setModified(Date modified);

    public abstract A toAsset(final Set<String> fields)throws Exception;

    public abstract void fromAsset(final A asset)throws Exception;
}
