/*
 * Persists a user's key bindings as one row per user and keeps the whole KeyBindings object as
 * serialized XML bytes. fromAsset writes the object with XUtil, and toAsset parses those bytes and
 * lets the new asset read itself back through fromXML.
 */
package com.evtavan.xtrip.server.storage.standard;

import com.evtavan.xtrip.common.key.bindings.KeyBindings;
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
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

@Entity
public class KeyBindingsData extends BaseAssetData<KeyBindings> {

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "KeyBindingsData_modified")
    private Date modified;
    /**
     * The column is unique, so each user id can own at most one key bindings row.
     */
    @Column(unique = true)
    @Index(name = "KeyBindingsData_userId")
    private String userId;
    /**
     * Starts as an empty array, so toAsset never hands null to ByteArrayInputStream.
     */
    @Lob
    @Column(length=1073741824)
    private byte[] data = new byte[0];

    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date date) {
        this.modified = date;
    }

    @Override
    public void fromAsset(KeyBindings asset) throws Exception {
        setUid(asset.getUid());
        this.modified = asset.getModified();
        this.userId = asset.getUserId();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        XUtil.serialize(asset, baos);
        this.data = baos.toByteArray();
    }

    @Override
    public KeyBindings toAsset(Set<String> preferredProperties) throws Exception {
        KeyBindings asset = new KeyBindings(getUid());
        asset.setModified(MiscUtil.cloneDate(modified));
        if (preferredProperties.isEmpty() || preferredProperties.contains("userId"))
            asset.setUserId(userId);
        // Only this branch reads the bytes, so asking for "userId" alone avoids parsing the XML.
        if (preferredProperties.isEmpty() || preferredProperties.contains("data"))
            asset.fromXML(DocumentBuilderHelper.parse(XUtil.createSource(new ByteArrayInputStream(data))).getDocumentElement());
        return asset;
    }

}
