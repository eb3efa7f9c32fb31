/*
 * Persists an ACL group. fromAsset copies its uid, timestamp, id, name, description and parent id
 * into columns, and toAsset rebuilds an AclGroup from those columns, filling only the requested
 * properties.
 */
package com.evtavan.xtrip.server.storage.standard;

import com.evtavan.xtrip.common.security.acl.principal.AclGroup;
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
public class AclGroupData extends BaseAssetData<AclGroup> {

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "AclGroupData_modified")
    private Date modified;
    /**
     * The column is unique, so no two group rows may store the same id.
     */
    @Column(unique = true)
    @Index(name = "AclGroupData_id")
    private String id;
    /**
     * Declared non-null in the schema, so every stored group needs a name.
     */
    @Column(nullable = false)
    @Index(name = "AclGroupData_name")
    private String name;
    @Lob
    @Column(length=1073741824)
    private String description;
    @Index(name="AclGroupData_parentId")
    private String parentId;

    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date date) {
        this.modified = date;
    }

    @Override
    public void fromAsset(AclGroup asset) {
        setUid(asset.getUid());
        this.modified = asset.getModified();
        this.id = asset.getId();
        this.name = asset.getName();
        this.description = asset.getDescription();
        this.parentId = asset.getParentId();
    }

    @Override
    public AclGroup toAsset(Set<String> preferredProperties) {
        // uid and modified are always restored. Each other field is set only when the preferred
        // set is empty, which means all properties, or when the set names that field exactly, as
        // in "name" or "parentId".
        AclGroup asset = new AclGroup(getUid());
        asset.setModified(MiscUtil.cloneDate(modified));
        if (preferredProperties.isEmpty() || preferredProperties.contains("id"))
            asset.setId(id);
        if (preferredProperties.isEmpty() || preferredProperties.contains("name"))
            asset.setName(name);
        if (preferredProperties.isEmpty() || preferredProperties.contains("description"))
            asset.setDescription(description);
        if (preferredProperties.isEmpty() || preferredProperties.contains("parentId"))
            asset.setParentId(parentId);
        return asset;
    }

}
