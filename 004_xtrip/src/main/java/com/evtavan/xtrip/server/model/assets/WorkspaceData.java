/*
 * Stores a Workspace asset as a JPA entity row. fromAsset copies the uid, modified time, owner,
 * category and name into their own columns, and serializes the whole asset through XUtil into the
 * data byte array. toAsset rebuilds a Workspace from the uid and restores only the requested
 * parts. The unique constraint allows one row per owner and category pair.
 */
package com.evtavan.xtrip.server.model.assets;

import com.evtavan.xtrip.common.model.assets.Workspace;
import com.evtavan.xtrip.common.model.assets.WorkspaceCategory;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Index;

@Entity
@Table(uniqueConstraints =
        {@UniqueConstraint(columnNames = {"owner", "category"})})
public class WorkspaceData extends BaseAssetData<Workspace> {

    public static enum Property {
        data,
    }

    @Temporal(value = TemporalType.TIMESTAMP)
    @Index(name = "WorkspaceData_modified")
    private Date modified;

    public Date getModified() {
        return modified;
    }

    public void setModified(Date value) {
        this.modified = value;
    }

    private String owner;

    @Enumerated(EnumType.STRING)
    private WorkspaceCategory category;

    @Lob
    @Column(length = 1073741824)
    private byte[] data = new byte[0];


    private String name;


    @Override
    public void fromAsset(Workspace asset) throws Exception {
        setUid(asset.getUid());
        this.modified = asset.getModified();
        this.owner = asset.getOwner();
        this.category = asset.getCategory();
        this.name = asset.getName();
        ByteArrayOutputStream strm = new ByteArrayOutputStream();
        XUtil.serialize(asset, strm);
        data = strm.toByteArray();
    }

    @Override
    public Workspace toAsset(Set<String> preferredProperties) throws Exception {
        Workspace result = new Workspace(getUid());
        // An empty set means every property is wanted; the XML from data is applied first, so the
        // name, category and owner columns set below overwrite whatever fromXML put there.
        if (preferredProperties.isEmpty() || preferredProperties.contains(Property.data.name())) {
            result.fromXML(DocumentBuilderHelper.parse(XUtil.createSource(new ByteArrayInputStream(data))).getDocumentElement());
        }
        if (preferredProperties.isEmpty() || preferredProperties.contains("name")) {
            result.setName(name);
        }
        // Modified is restored whatever properties were asked for, and as a copy, so callers
        // changing the returned date do not alter this entity's field.
        result.setModified(MiscUtil.cloneDate(modified));
        if (preferredProperties.isEmpty() || preferredProperties.contains("category")) {
            result.setCategory(category);
        }

        if (preferredProperties.isEmpty() || preferredProperties.contains("owner")) {
            result.setOwner(owner);
        }
        return result;
    }

    public void setData(byte[] value) {
        this.data = value;
    }

    public byte[] getData() {
        return data;
    }

}
