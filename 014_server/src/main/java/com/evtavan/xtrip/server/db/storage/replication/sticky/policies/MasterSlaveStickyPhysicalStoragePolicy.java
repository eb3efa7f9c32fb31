/*
 * Picks the substorage uid a query is sent to, and reads and writes both uids as XML child values.
 * A query goes to the slave only when a slave uid is set and the parameters carry
 * "irrelevance-tolerant-query" mapped to Boolean.TRUE. DB properties always come from the master.
 */
package com.evtavan.xtrip.server.db.storage.replication.sticky.policies;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.replication.sticky.StickyPhysicalStoragePolicy;

import java.util.Map;

import org.w3c.dom.Element;

public class MasterSlaveStickyPhysicalStoragePolicy implements StickyPhysicalStoragePolicy, XSerializable {

	private String masterSubstorageUid;
	private String slaveSubstorageUid;


	@Override
	public String getSubstorageUid(Map<String, Object> parameters) {
		// With no slave configured the flag is ignored. A string value "true" for the flag also
		// routes to the master, since only Boolean.TRUE matches.
		if(null == slaveSubstorageUid){
			return masterSubstorageUid;
		} else if (parameters != null && Boolean.TRUE.equals(parameters.get("irrelevance-tolerant-query"))) {
			return slaveSubstorageUid;
		} else {
			return masterSubstorageUid;
		}
	}

	@Override
	public String getDBPropertiesSubstorageUid() {
		return masterSubstorageUid;
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		masterSubstorageUid = XHelper.readString(elm, "masterSubstorageUid");
		slaveSubstorageUid = XHelper.readString(elm, "slaveSubstorageUid");
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeString(elm, "masterSubstorageUid", masterSubstorageUid);
		XHelper.writeString(elm, "slaveSubstorageUid", slaveSubstorageUid);
	}
}
