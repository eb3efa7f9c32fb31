/*
 * Stores an ExportReference as a row. The entity reference is flattened into uid, type name and
 * caption columns, and the old entity container is kept as a serialized byte blob. toAsset
 * reverses this, rebuilding only the properties named in the preferred set, or all of them when
 * the set is empty.
 */
package com.evtavan.xtrip.server.model.assets;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.assets.ExportReference;
import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

/**
 * @see ExportReference
 */
@Entity
public class ExportReferenceData extends BaseAssetData<ExportReference> {
    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "ExportReferenceData_modified")
    private Date modified;
    private String refUid;
    private String refType;
    private String refCaption;
    private Boolean deleted;
    @Lob
    @Column(length = 1073741824)
    private byte[] oldEntity;

    public Date getModified() {
        return modified;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public void fromAsset(ExportReference asset) throws Exception {
        setUid(asset.getUid());
        this.modified = asset.getModified();
        EntityReference<?> ref = asset.getRef();
        // A null reference leaves all three ref columns null, which toAsset reads back as a null
        // ref.
        this.refUid = ref != null ? ref.getUid() : null;
        this.refType = ref != null ? ref.getType().getName() : null;
        // The caption is whatever the reference's toString returns, and it is handed back as the
        // caption argument of the rebuilt reference.
        this.refCaption = ref != null ? ref.toString() : null;
        EntityContainer<?> oldCtr = asset.getOldEntity();
        this.oldEntity = oldCtr != null ? XSUtil.toByteArray(oldCtr) : null;
        this.deleted = asset.isDeleted();
    }

    @SuppressWarnings("unchecked")
    public ExportReference toAsset(Set<String> preferredProperties) throws Exception {
        ExportReference result = new ExportReference(getUid());
        result.setModified(MiscUtil.cloneDate(this.modified));
        // The reference is rebuilt when the set is empty, names ref, or names both refUid and
        // refType; refCaption need not be listed. For example, a set holding only refUid leaves
        // ref unset. The stored type name is turned back into a class with
        // XHelper.getClassForName.
        if (preferredProperties.isEmpty() || preferredProperties.contains("ref") || (preferredProperties.contains("refUid") && preferredProperties.contains("refType")))
            result.setRef(this.refUid != null ? new EntityReference(this.refUid, XHelper.getClassForName(this.refType), this.refCaption) : null);
        if (preferredProperties.isEmpty() || preferredProperties.contains("oldEntity"))
            result.setOldEntity(this.oldEntity != null ? (EntityContainer) XUtil.deserialize(this.oldEntity) : null);
        if (preferredProperties.isEmpty() || preferredProperties.contains("deleted"))
            result.setDeleted(BooleanUtil.nullAsFalse(this.deleted));
        return result;
    }
}
