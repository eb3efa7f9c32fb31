/*
 * Maps a DictionaryVersion asset to a database row that holds its audit fields, notes, dictionary
 * id, code and binary data. fromAsset copies every field from the asset. toAsset builds a new
 * asset, always sets its uid and modification time, and copies each remaining field only when the
 * requested property set is empty or names it. A caller can therefore load a version without its
 * large data payload by passing a set that leaves out "data".
 */
package com.evtavan.xtrip.server.assets;

import com.evtavan.xtrip.common.model.assets.DictionaryVersion;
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
public class DictionaryVersionData extends BaseAssetData<DictionaryVersion> {

    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Index(name = "DictionaryVersionData_modified")
    private Date modified;

    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date date) {
        modified = date;
    }

    /**
     * Defaults to construction time, but fromAsset replaces it with the asset's own value.
     */
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    private Date created = new Date();

    private String createdBy;

    private String modifiedBy;

    private String dataSource;

    /**
     * Notes are a character LOB, and data is a binary LOB with a declared length of 1073741824
     * bytes (1 GiB).
     */
    @Lob
    private String versionNotes;

    @Index(name = "DictionaryVersionData_dictId")
    @Column(nullable = false)
    private String dictId;

    @Index(name = "DictionaryVersionData_code")
    @Column(nullable = false)
    private String code;

    @Lob
    @Column(length = 1073741824)
    private byte[] data;

    @Override
    public DictionaryVersion toAsset(Set<String> preferredProperties) throws Exception {
        DictionaryVersion result = new DictionaryVersion(getUid());
        result.setModified(MiscUtil.cloneDate(modified));
        // An empty set means every property. For example, the set {"code"} yields an asset with
        // only uid, modified and code filled in.
        if (preferredProperties.isEmpty() || preferredProperties.contains("created")) {
            result.setCreated(MiscUtil.cloneDate(created));
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("createdBy")) {
            result.setCreatedBy(createdBy);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("modifiedBy")) {
            result.setModifiedBy(modifiedBy);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("dataSource")) {
            result.setDataSource(dataSource);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("versionNotes")) {
            result.setVersionNotes(versionNotes);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("dictId")) {
            result.setDictId(dictId);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("code")) {
            result.setCode(code);
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("data")) {
            // The entity hands its own array reference to setData, whereas the dates above are
            // cloned.
            result.setData(data);
        }
        return result;
    }

    @Override
    public void fromAsset(DictionaryVersion asset) throws Exception {
        setUid(asset.getUid());
        modified = asset.getModified();
        created = asset.getCreated();
        createdBy = asset.getCreatedBy();
        modifiedBy = asset.getModifiedBy();
        dataSource = asset.getDataSource();
        versionNotes = asset.getVersionNotes();
        dictId = asset.getDictId();
        code = asset.getCode();
        data = asset.getData();
    }


}
