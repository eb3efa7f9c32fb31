/*
 * Maps a TemporalObject asset to a database row: a binary payload tied to a referenced object by
 * uid, type and tag, with an expiry time. fromAsset copies every field. toAsset always sets the
 * uid and modification time and copies each remaining field only when the requested property set
 * is empty or names it, so a caller can leave out "data" to skip the payload.
 */
package com.evtavan.xtrip.server.assets;

import com.evtavan.xtrip.common.model.assets.TemporalObject;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;

import org.hibernate.annotations.Index;

@Entity
public class TemporalObjectData extends BaseAssetData<TemporalObject> {

    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Index(name = "TemporalObjectData_modified")
    private Date modified;

    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date date) {
        modified = date;
    }

    @Index(name = "TemporalObjectData_referenceUid")
    private String referenceUid;

    @Index(name = "TemporalObjectData_referenceType")
    private String referenceType;

    @Index(name = "TemporalObjectData_tag")
    private String tag;

    /**
     * Required and indexed, so rows can be selected by expiry time.
     */
    @Column(nullable = false)
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Index(name = "TemporalObjectData_expired")
    private Date expired;

    @Lob
    @Column(length = 1073741824)
    private byte[] data;

    /**
     * Its single constant matches the name of the data field.
     */
    public enum Property {
        data
    }


    @Override
    public void fromAsset(TemporalObject asset) throws Exception {
        setUid(asset.getUid());
        this.modified = asset.getModified();
        referenceUid = asset.getReferenceUid();
        referenceType = asset.getReferenceType();
        tag = asset.getTag();
        expired = asset.getExpired();
        data = asset.getData();
    }

    @Override
    public TemporalObject toAsset(Set<String> preferredProperties) throws Exception {
        TemporalObject result = new TemporalObject(getUid());
        result.setModified(MiscUtil.cloneDate(modified));
        // An empty set returns all fields, while {"tag","expired"} returns only uid, modified, tag
        // and expired.
        if (preferredProperties.isEmpty() || preferredProperties.contains("referenceUid")) {
            result.setReferenceUid(referenceUid);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("referenceType")) {
            result.setReferenceType(referenceType);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("tag")) {
            result.setTag(tag);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("expired")) {
            // Cloned so the returned asset does not share this entity's Date.
            result.setExpired(MiscUtil.cloneDate(expired));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("data")) {
            result.setData(data);
        }
        return result;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
