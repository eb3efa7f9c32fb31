/*
 * Hibernate entity that stores SSLEntryLockAsset objects as table rows. toAsset builds a fresh
 * asset from the row's uid, modified time, name and timeout. fromAsset writes those four values
 * from an asset back into the row. StorageConfigurator pairs the two classes, and
 * SSLEntryAssetsPersistedClasses lists this one for persistence.
 */
package com.evtavan.xtrip.server.gds.sirena2000.storage;

import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

@Entity
public class SSLEntryLockAssetData extends BaseAssetData<SSLEntryLockAsset> {

    private static final long serialVersionUID = -5215341472626246654L;

    public static enum Property {
        clientId,
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "SSLEntryLockAssetData_modified")
    private Date modified;

    /**
     * Lock name in a NOT NULL column, so a row whose name is null is rejected on save.
     */
    @Column(nullable = false)
    @Index(name = "SSLEntryLockAssetData_name")
    private String name;

    /**
     * Expiry instant of the lock, stored with timestamp precision.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "SSLEntryLockAssetData_modified")
    private Date timeout;

    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date date) {
        this.modified = date;
    }

    @Override
    public SSLEntryLockAsset toAsset(Set<String> preferredProperties) throws Exception {
        SSLEntryLockAsset lockAsset = new SSLEntryLockAsset();
        lockAsset.setUid(getUid());
        lockAsset.setModified(MiscUtil.cloneDate(modified));
        lockAsset.setName(name);
        lockAsset.setTimeout(timeout);
        return lockAsset;
    }

    @Override
    public void fromAsset(SSLEntryLockAsset asset) throws Exception {
        setUid(asset.getUid());
        this.name = asset.getName();
        this.modified = MiscUtil.cloneDate(asset.getModified());
        this.timeout = MiscUtil.cloneDate(asset.getTimeout());
    }
}
