/*
 * One link of the modification chain, persisted as XML: the recorded item, the uid of the next
 * older entry and the modification date. Entries can be written through both DOM and streaming
 * writers, under the names ref, modified and prev. Reading works only from a DOM element.
 */
package com.evtavan.xtrip.server.cache.common;

import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Date;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

class CacheDataModificationsServerCacheDataEntry<A extends XSerializable&XSSerializable> implements XSerializable,XSSerializable{

	private A reference;
	/**
	 * Uid of the next older entry; null marks the oldest entry of the chain.
	 */
	private String previous;
	private Date modified;

	/**
	 * Leaves every field null until fromXML or the setters fill it.
	 */
	public CacheDataModificationsServerCacheDataEntry(){}

	public CacheDataModificationsServerCacheDataEntry(A ref, String prev, Date date) {
		this.reference=ref;
		this.previous=prev;
		this.modified=date;
	}

	public A getReference() {
		return reference;
	}
	public void setReference(A referenceValue) {
		reference = referenceValue;
	}

	public String getPrevious() {
		return previous;
	}
	public void setPrevious(String previousValue) {
		previous = previousValue;
	}

	public Date getModified() {
		return modified;
	}
	public void setModified(Date modifiedValue) {
		modified = modifiedValue;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeObject(elm, "ref", reference);
		XHelper.writeDate(elm, "modified", modified);
		XHelper.writeString(elm, "prev", previous);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void fromXML(Element elm) throws Exception {
		// The cast is unchecked, so a stored object of another type is not caught here.
		reference=(A)XHelper.readObject(elm, "ref");
		modified=XHelper.readDate(elm, "modified");
		previous=XHelper.readString(elm, "prev");
	}

	@Override
	public void fromXML(XMLStreamReader reader) throws Exception {
		// Streaming input is not supported, so only the DOM variant can load an entry.
		throw new UnsupportedOperationException();
	}

	@Override
	public void toXML(XMLStreamWriter writer) throws Exception {
		XSHelper.writeObject(writer, "ref", reference);
		XSHelper.writeDate(writer, "modified", modified);
		XSHelper.writeString(writer, "prev", previous);
	}


}
