/*
 * Persists an ACL user and stores its group membership as a single delimited string. fromAsset
 * copies the plain fields and joins the group ids with '|'. toAsset rebuilds an AclUser, fills
 * only the requested properties, and splits that string back into ids.
 */
package com.evtavan.xtrip.server.storage.standard;

import com.evtavan.xtrip.common.security.acl.principal.AclUser;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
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
public class AclUserData extends BaseAssetData<AclUser> {

    @Temporal(TemporalType.TIMESTAMP)
    @Index(name = "AclUserData_modified")
    private Date modified;
    @Column(unique = true)
    @Index(name = "AclUserData_id")
    private String id;
    @Column(nullable = false)
    @Index(name = "AclUserData_name")
    private String name;
    @Lob
    @Column(length=1073741824)
    private String description;
    /**
     * A pipe-framed list of group ids, such as "|g1|g2|" for two groups or the empty string for
     * none.
     */
    @Lob
    @Column(length=1073741824)
    @Index(name="AclUserData_groupIds")
    private String groupIds;

    @Override
    public Date getModified() {
        return modified;
    }

    @Override
    public void setModified(Date date) {
        this.modified = date;
    }

    @Override
    public void fromAsset(AclUser asset) {
        setUid(asset.getUid());
        this.modified = asset.getModified();
        this.id = asset.getId();
        this.name = asset.getName();
        this.description = asset.getDescription();
        StringBuilder stringBuilder = new StringBuilder();
        // Each id gets a leading '|', and one closing '|' is added after the loop; an empty set
        // skips both steps and leaves "".
        if (!asset.getGroupIds().isEmpty()) {
            for (String group : asset.getGroupIds()) {
                stringBuilder.append('|');
                stringBuilder.append(group);
            }
            stringBuilder.append('|');
        }
        this.groupIds = stringBuilder.toString();
    }

    @Override
    public AclUser toAsset(Set<String> preferredProperties) {
        AclUser asset = new AclUser(getUid());
        asset.setModified(MiscUtil.cloneDate(modified));
        if (preferredProperties.isEmpty() || preferredProperties.contains("id"))
            asset.setId(id);
        if (preferredProperties.isEmpty() || preferredProperties.contains("name"))
            asset.setName(name);
        if (preferredProperties.isEmpty() || preferredProperties.contains("description"))
            asset.setDescription(description);
        // The asset's group list is cleared even when nothing is stored, so the result holds
        // exactly the decoded ids.
        if (preferredProperties.isEmpty() || preferredProperties.contains("groupIds")) {
            asset.getGroupIds().clear();
            if (!TextUtil.isBlank(groupIds)) {
                // Splitting "|g1|g2|" gives "", "g1" and "g2" because trailing empty pieces are
                // dropped. The blank check then discards the leading empty piece, and an id that
                // itself contains '|' would come back in parts.
                for (String group : groupIds.split("\\|"))
                    if (!TextUtil.isBlank(group))
                        asset.getGroupIds().add(group);
            }
        }
        return asset;
    }

}
