/*
 * Payload of a dictionary download request, written to and read from XML: the date after which
 * changes are wanted, the dictionary class names to fetch, and whether related dictionaries should
 * come back too.
 */
package com.evtavan.xtrip.server.model.synchronization.dictionaries;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Element;

public class DictSynchronizationRequest implements XSerializable {
	private Date lastUpdateDate;
	/**
	 * Filled through the live set that the getter returns; the task adds one class name per
	 * request.
	 */
	private final Set<String> classNames = new HashSet<>();
	private boolean collectRelatedDictionaries;

	public Date getLastUpdateDate() {
		return lastUpdateDate;
	}

	public void setLastUpdateDate(Date lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public Set<String> getClassNames() {
		return classNames;
	}

	public boolean isCollectRelatedDictionaries() {
		return collectRelatedDictionaries;
	}

	public void setCollectRelatedDictionaries(boolean collectRelatedDictionaries) {
		this.collectRelatedDictionaries = collectRelatedDictionaries;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeBoolean(elm, "collectRelatedDictionaries", collectRelatedDictionaries);
		// The element name differs from the field name, and fromXML reads the same
		// "lastDateUpdate" name, so both must change together.
		XHelper.writeDate(elm, "lastDateUpdate", lastUpdateDate);
		for (String dictClassName: classNames) {
			XHelper.writeString(elm, "dictClassName", dictClassName);
		}
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		collectRelatedDictionaries = XHelper.readBoolean(elm, "collectRelatedDictionaries");
		lastUpdateDate = XHelper.readDate(elm, "lastDateUpdate");
		// Each name is its own repeated dictClassName element and is read from that element
		// itself; names are added to whatever the set already holds.
		for (Element dictClassName : XmlUtil.getElements(elm, "dictClassName")) {
			classNames.add(XHelper.readString(dictClassName, "."));
		}
	}
}
