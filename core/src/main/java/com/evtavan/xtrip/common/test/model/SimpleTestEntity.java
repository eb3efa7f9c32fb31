/*
 * Test entity that adds a name to the base entity data. The name is serialized two ways: as a DOM
 * child element "name", and by streaming. In streaming, writeXMLElements writes the name, and
 * readXMLElement claims only the "name" element and returns false for any other. copyFrom copies
 * the name after the base state.
 */
package com.evtavan.xtrip.common.test.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Entity of the test model.
 */
public class SimpleTestEntity extends BaseEntity {
    private static final long serialVersionUID = 2817760331563924311L;

    private String name;

    public String getName() {
	return name;
    }

    public void setName(String value) {
	this.name = value;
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
	// Compares only the local part, so a namespace prefix on the element does not stop the match.
	if ("name".equals(reader.getName().getLocalPart())) {
	    name = XSHelper.readString(reader);
	    return true;
	}
	// Returning false reports that this element was not consumed here.
	return false;
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	this.name = ((SimpleTestEntity) source).name;
    }
}
