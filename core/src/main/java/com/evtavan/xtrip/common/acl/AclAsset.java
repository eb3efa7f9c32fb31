/*
 * An asset holding an access control list as raw bytes, written to and read from XML under the
 * element name "data", both as a DOM element (toXML/fromXML) and as a stream
 * (writeXMLElements/readXMLElement).
 */
package com.evtavan.xtrip.common.acl;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Serialized access control list kept as one asset.
 */
public class AclAsset extends BaseAsset {
    private static final long serialVersionUID = 1784049327569225150L;

    public AclAsset() {
	super();
    }

    public AclAsset(String uid) {
	super(uid);
    }

    private byte[] data;

    public byte[] getData() {
	return data;
    }

    public void setData(byte[] value) {
	this.data = value;
    }

    public enum Property {
	data
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeBytes(elm, "data", data);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	data = XHelper.readBytes(elm, "data");
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeBytes(writer, "data", data);
    }

    /**
     * Only the "data" element is read here; for any other tag it returns false without consuming
     * it.
     */
    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
	String tagName = reader.getName().getLocalPart();
	if ("data".equals(tagName)) {
	    data = XSHelper.readBytes(reader);
	    return true;
	}
	return false;
    }

    /**
     * Clones the byte array so the copy and the source never share it, and a null array stays
     * null; the cast throws ClassCastException for a source of another class.
     */
    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	AclAsset source = (AclAsset) sourceAsset;
	this.data = source.data == null ? null : source.data.clone();
    }
}
