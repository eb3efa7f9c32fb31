/*
 * Hibernate entity that stores an AclRegistryAsset as a uid, a modification time and an opaque
 * byte payload, converting to and from the asset through toAsset and fromAsset.
 */
package com.evtavan.xtrip.server.assets;

import com.evtavan.xtrip.common.security.acl.registry.AclRegistryAsset;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
public class AclRegistryAssetData extends BaseAssetData<AclRegistryAsset> {
    
    /**
     * Names the selectable properties. toAsset compares preferredProperties against data.name(),
     * which is the string "data".
     */
    public enum Property {
        data
    }
    
    @Temporal(TemporalType.TIMESTAMP)
    private Date modified;
    @Lob
    @Column(length = 1073741824)
    private byte[] data;
    
    public AclRegistryAssetData() {
        super();
    }
    
    @Override
    public AclRegistryAsset toAsset(Set<String> preferredProperties) throws Exception {
        AclRegistryAsset asset = new AclRegistryAsset(getUid());
        asset.setModified(modified);
        // An empty preferred set loads everything. Otherwise the payload is copied only when
        // "data" is listed, and the uid and modified date are always set.
        if (preferredProperties.isEmpty() || preferredProperties.contains(Property.data.name()))
            asset.setData(data);
        return asset;
    }
    
    @Override
    public void fromAsset(AclRegistryAsset asset) throws Exception {
        setUid(asset.getUid());
        modified = asset.getModified();
        data = asset.getData();
    }
    
    @Override
    public void setModified(Date modified) {
        this.modified = modified;
    }
    
    @Override
    public Date getModified() {
        return modified;
    }
    
    public void setData(byte[] data) {
        this.data = data;
    }
    
    public byte[] getData() {
        return data;
    }
}
