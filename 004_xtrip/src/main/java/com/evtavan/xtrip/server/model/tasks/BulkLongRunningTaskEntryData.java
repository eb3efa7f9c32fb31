/*
 * Persisted JPA form of BulkLongRunningTaskEntry. fromAsset copies in the uid, the modified date
 * and the three references, storing the class as its name, and toAsset rebuilds the asset by
 * loading that class by name. Database indexes cover the modified date and the instance uid.
 */
package com.evtavan.xtrip.server.model.tasks;

import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseAssetData;

import java.util.Date;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Index;

@Entity
public class BulkLongRunningTaskEntryData extends BaseAssetData<BulkLongRunningTaskEntry> {
    @Index(name = "BulkLongRunningTaskEntryData_modified")
    @Temporal(TemporalType.TIMESTAMP)
    private Date modified;
    @Index(name = "BulkLongRunningTaskEntryData_instanceUid")
    private String instanceUid;
    private String entryClass;
    private String entryUid;

    public Date getModified() {
	return modified;
    }

    public void setModified(Date date) {
	this.modified = date;
    }

    @SuppressWarnings("unused")
    @Override
    public BulkLongRunningTaskEntry toAsset(Set<String> preferredProperties) throws Exception {
	BulkLongRunningTaskEntry result = new BulkLongRunningTaskEntry(getUid());
	// Here the date is copied through MiscUtil.cloneDate, while fromAsset keeps the asset's Date
	// object as given. preferredProperties is ignored.
	result.setModified(MiscUtil.cloneDate(modified));
	result.setInstanceUid(instanceUid);
	result.setEntryClass(Class.forName(entryClass));
	result.setEntryUid(entryUid);
	return result;
    }

    @Override
    public void fromAsset(BulkLongRunningTaskEntry asset) throws Exception {
	setUid(asset.getUid());
	setModified(asset.getModified());
	instanceUid = asset.getInstanceUid();
	entryClass = asset.getEntryClass().getName();
	entryUid = asset.getEntryUid();
    }
}
