/*
 * Test asset holding a name, serialized as a DOM child "name" and by streaming through
 * writeXMLElements and readXMLElement. readXMLElement takes only the "name" element and returns
 * false for others. The Property enum has the name as its single constant. copyFrom overrides the
 * asset-level overload and copies only the name.
 */
package com.evtavan.xtrip.common.test.model;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Asset of the test model.
 */
public class TestAsset extends BaseAsset {
    private static final long serialVersionUID = 6190379047924373870L;

    public TestAsset() {
	super();
    }

    public TestAsset(String uid) {
	super(uid);
    }

    private String name;

    public String getName() {
	return name;
    }

    public void setName(String value) {
	this.name = value;
    }

    /**
     * The constant is spelled like the field and its XML element.
     */
    public enum Property {
	name
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeString(elm, "name", name);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	name = XHelper.readString(elm, "name");
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
	XSHelper.writeString(writer, "name", name);
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
	// Matches the local name only, so a prefixed "name" element is taken too.
	if ("name".equals(reader.getName().getLocalPart())) {
	    name = XSHelper.readString(reader);
	    return true;
	}
	return false;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
	// The cast throws ClassCastException when the source is another asset type.
	this.name = ((TestAsset) sourceAsset).name;
    }
}
