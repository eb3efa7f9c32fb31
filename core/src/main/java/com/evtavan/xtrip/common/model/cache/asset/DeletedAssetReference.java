/*
 * Records a deleted asset's uid, runtime class name and caption as an asset of its own, so the
 * record is saved and serialized like any other asset. The asset-taking constructor captures these
 * values from the deleted object and sets modified to the current time. The DOM methods
 * (toXML/fromXML) and the stream methods (writeXMLElements/readXMLElement) write and read the same
 * three tags. toString returns the stored caption.
 */
package com.evtavan.xtrip.common.model.cache.asset;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Date;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Запись об удалённом ресурсе: по ней кэши ресурсов узнают об удалении (modified - момент удаления)
 */
public class DeletedAssetReference extends BaseAsset {

	private static final long serialVersionUID = 1L;

	private String assetUid;

	private String assetClassName;

	private String assetCaption;

	public DeletedAssetReference() {
		super();
	}

	public DeletedAssetReference(String uid) {
		super(uid);
	}

	/**
	 * The deleted asset's uid goes into assetUid, not into this record's own uid. Its caption is
	 * taken from toString at this moment, so a readable label remains after the asset is gone.
	 */
	public DeletedAssetReference(BaseAsset asset) {
		super();
		assetUid = asset.getUid();
		// Uses the runtime class, so a subclass instance is recorded under the subclass name.
		assetClassName = asset.getClass().getName();
		assetCaption = asset.toString();
		setModified(new Date());
	}

	public String getAssetUid() {
		return assetUid;
	}

	public void setAssetUid(String value) {
		assetUid = value;
	}

	public String getAssetClassName() {
		return assetClassName;
	}

	public void setAssetClassName(String value) {
		assetClassName = value;
	}

	public String getAssetCaption() {
		return assetCaption;
	}

	public void setAssetCaption(String value) {
		assetCaption = value;
	}

	public enum Property {
		assetUid, assetClassName, assetCaption
	}

	@Override
	public void toXML(Element elm) throws Exception {
		super.toXML(elm);
		XHelper.writeString(elm, "assetUid", assetUid);
		XHelper.writeString(elm, "assetClassName", assetClassName);
		XHelper.writeString(elm, "assetCaption", assetCaption);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		super.fromXML(elm);
		assetUid = XHelper.readString(elm, "assetUid");
		assetClassName = XHelper.readString(elm, "assetClassName");
		assetCaption = XHelper.readString(elm, "assetCaption");
	}

	@Override
	protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
		XSHelper.writeString(writer, "assetUid", assetUid);
		XSHelper.writeString(writer, "assetClassName", assetClassName);
		XSHelper.writeString(writer, "assetCaption", assetCaption);
	}

	@Override
	protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
		// Unknown tags return false so the caller can handle them.
		String tagName = reader.getLocalName();
		if ("assetUid".equals(tagName)) {
			assetUid = XSHelper.readString(reader);
			return true;
		}
		if ("assetClassName".equals(tagName)) {
			assetClassName = XSHelper.readString(reader);
			return true;
		}
		if ("assetCaption".equals(tagName)) {
			assetCaption = XSHelper.readString(reader);
			return true;
		}
		return false;
	}

	@Override
	protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
		// All three fields are immutable strings, so copying the references is a full copy;
		// newUids and uids are not used.
		DeletedAssetReference source = (DeletedAssetReference) sourceAsset;
		assetUid = source.assetUid;
		assetClassName = source.assetClassName;
		assetCaption = source.assetCaption;
	}

	@Override
	public String toString() {
		// Returns null when no caption was set, e.g. for a record made with the no-argument
		// constructor.
		return assetCaption;
	}
}
