/*
 * Maps a DeskEntry asset to a persisted row and back. fromAsset copies every field into the
 * columns, and toAsset rebuilds a DeskEntry holding only the properties the caller asks for. The
 * table allows at most one row per combination of owner, target type and target uid, so the
 * database rejects a second entry for the same owner and target.
 */
package com.evtavan.xtrip.server.model.assets;

import com.evtavan.xtrip.common.model.assets.DeskEntry;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Index;

/**
 * @see DeskEntry
 */
@Entity
@Table(uniqueConstraints = {@UniqueConstraint(columnNames = {"owner", "targetType", "targetUid"})})
public class DeskEntryData extends BaseAssetData<DeskEntry> {
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "DeskEntryData_modified")
    private Date modified;
    @Column(nullable = false)
    @Index(name = "DeskEntryData_owner")
    private String owner;
    @Column(nullable = false)
    private String targetType;
    @Column(nullable = false)
    private String targetUid;
    @Temporal(TemporalType.TIMESTAMP)
    private Date lockedSince;
    @Column(nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastActivated;
    @Column(nullable = false)
    private String caption;
    @Column(nullable = false)
    private int initialVersion;

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public void fromAsset(DeskEntry asset) throws Exception {
        setUid(asset.getUid());
        this.modified = asset.getModified();
        this.owner = asset.getOwner();
        this.targetType = asset.getTargetType();
        this.targetUid = asset.getTargetUid();
        this.lockedSince = asset.getLockedSince();
        this.lastActivated = asset.getLastActivated();
        this.caption = asset.getCaption();
        // The caption column sets no length, so the JPA default of 255 characters applies and
        // longer captions are cut to fit. For example, a 300-character caption keeps only its
        // first 255 characters.
        if (this.caption != null && this.caption.length() > 255)
            this.caption = this.caption.substring(0, 255);
        this.initialVersion = asset.getInitialVersion();
    }

    // An empty preferredProperties set means every property; otherwise only the named properties
    // are filled, and the rest keep whatever the DeskEntry constructor leaves. The uid and
    // modified are set whatever the set holds. The date fields pass through MiscUtil.cloneDate,
    // while the strings and the version are assigned directly.
    public DeskEntry toAsset(Set<String> preferredProperties) throws Exception {
        DeskEntry result = new DeskEntry(getUid());
        result.setModified(MiscUtil.cloneDate(this.modified));
        if (preferredProperties.isEmpty() || preferredProperties.contains("owner"))
            result.setOwner(this.owner);
        if (preferredProperties.isEmpty() || preferredProperties.contains("targetType"))
            result.setTargetType(this.targetType);
        if (preferredProperties.isEmpty() || preferredProperties.contains("targetUid"))
            result.setTargetUid(this.targetUid);
        if (preferredProperties.isEmpty() || preferredProperties.contains("lockedSince"))
            result.setLockedSince(MiscUtil.cloneDate(this.lockedSince));
        if (preferredProperties.isEmpty() || preferredProperties.contains("lastActivated"))
            result.setLastActivated(MiscUtil.cloneDate(this.lastActivated));
        if (preferredProperties.isEmpty() || preferredProperties.contains("caption"))
            result.setCaption(this.caption);
        if (preferredProperties.isEmpty() || preferredProperties.contains("initialVersion"))
            result.setInitialVersion(this.initialVersion);
        return result;
    }
}
