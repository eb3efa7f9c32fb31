/*
 * Hibernate entity that stores an AclAsset as a uid, an indexed modification timestamp and an
 * opaque byte payload. It converts in both directions through toAsset and fromAsset.
 */
package com.evtavan.xtrip.server.assets;

import com.evtavan.xtrip.common.acl.AclAsset;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

@Entity
public class AclAssetData extends BaseAssetData<AclAsset> {

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "AclAssetData_modified")
    private Date modified;

    @Lob
    @Column(length = 1073741824)
    private byte[] data;

    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date date) {
        modified = date;
    }

    @Override
    public AclAsset toAsset(Set<String> preferredProperties) throws Exception {
        AclAsset result = new AclAsset(getUid());
        result.setModified(MiscUtil.cloneDate(modified));
        // An empty preferred set means load everything. Otherwise the payload is set only when
        // "data" is requested, so a request for other properties returns an asset with just the
        // uid and the modified date.
        if(preferredProperties.isEmpty() || preferredProperties.contains("data"))
            result.setData(data);
        return result;
    }

    @Override
    public void fromAsset(AclAsset asset) throws Exception {
        setUid(asset.getUid());
        this.data = asset.getData();
        modified = asset.getModified();
    }

    public void setData(byte[] value) {
        this.data = value;
    }

    public byte[] getData() {
        return data;
    }
}
