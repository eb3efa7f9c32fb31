/*
 * Maps a workspace of the desktop client to a Hibernate row and back. fromAsset copies the uid,
 * modification date, owner and name, and writes the items as XML bytes through XUtil. toAsset
 * builds a new workspace from the row, always with the date and otherwise only with the properties
 * asked for, deserializing the items from those bytes. The modification date and owner columns
 * carry indexes; the items column is a large object.
 */
package com.evtavan.xtrip.server.fx.assets;

import com.evtavan.xtrip.common.fx.assets.FxWorkspace;
import com.evtavan.xtrip.common.fx.assets.FxWorkspaceItem;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

/**
 * Hibernate row of a workspace of the desktop client: its owner and name, and its items as the XML
 * of their list.
 */
@Entity
public class FxWorkspaceData extends BaseAssetData<FxWorkspace> {

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "FxWorkspaceData_modified")
    private Date modified;

    @Index(name = "FxWorkspaceData_owner")
    private String owner;

    private String name;

    /**
     * The serialized item list can take up to 1073741824 bytes in this column.
     */
    @Lob
    @Column(length = 1073741824)
    private byte[] items;

    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date value) {
        modified = value;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String value) {
        owner = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public byte[] getItems() {
        return items;
    }

    public void setItems(byte[] value) {
        items = value;
    }

    /**
     * An empty set of preferred properties loads every property; otherwise the items are read only
     * when asked for.
     */
    @Override
    public FxWorkspace toAsset(Set<String> preferredProperties) throws Exception {
        FxWorkspace result = new FxWorkspace(getUid());
        // The modification date is set whatever properties were asked for, passed through
        // MiscUtil.cloneDate.
        result.setModified(MiscUtil.cloneDate(modified));
        if (preferredProperties.isEmpty() || preferredProperties.contains(FxWorkspace.Property.owner.name()))
            result.setOwner(owner);
        if (preferredProperties.isEmpty() || preferredProperties.contains(FxWorkspace.Property.name.name()))
            result.setName(name);
        // Items are read only when asked for and present; a null column leaves the item list as
        // the constructor made it. For example, preferred properties {owner} set the owner and
        // date but neither name nor items.
        if ((preferredProperties.isEmpty() || preferredProperties.contains(FxWorkspace.Property.items.name())) && items != null) {
            List<FxWorkspaceItem> list = XUtil.deserialize(items);
            result.getItems().addAll(list);
        }
        return result;
    }

    @Override
    public void fromAsset(FxWorkspace asset) throws Exception {
        setUid(asset.getUid());
        // The date reference is assigned as is, so the row and the asset hold the same Date
        // object.
        modified = asset.getModified();
        owner = asset.getOwner();
        name = asset.getName();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The items are put into an ArrayList before serializing, so the bytes hold a list, which
        // is what toAsset deserializes into a List.
        XUtil.serialize(new ArrayList<>(asset.getItems()), out);
        items = out.toByteArray();
    }
}
