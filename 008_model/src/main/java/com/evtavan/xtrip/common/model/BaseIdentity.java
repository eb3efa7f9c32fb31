package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.io.Serializable;
import java.util.UUID;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Model object with a uid; base of entities, their nested objects and assets. Subclasses add
 * their fields in toXML/fromXML (DOM) and in writeXMLElements/readXMLElement (stream).
 */
public abstract class BaseIdentity implements Identity, XSerializable, XSSerializable, Serializable {

    private static final long serialVersionUID = 2766386785361286114L;

    private String uid;

    protected BaseIdentity() {
        this(UUID.randomUUID().toString());
    }

    protected BaseIdentity(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, "uid", uid);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        uid = XHelper.readString(elm, "uid");
    }

    @Override
    public void toXML(XMLStreamWriter writer) throws Exception {
        XSHelper.writeString(writer, "uid", uid);
        writeXMLElements(writer);
    }

    /**
     * Reads the child elements of the current element up to its end tag; each child is offered to
     * readXMLElement, unknown ones are skipped.
     */
    @Override
    public void fromXML(XMLStreamReader reader) throws Exception {
        while (reader.hasNext()) {
            int event = reader.next();
            if (event == XMLStreamConstants.END_ELEMENT) {
                return;
            }
            if (event != XMLStreamConstants.START_ELEMENT) {
                continue;
            }
            if (!readBaseXMLElement(reader) && !readXMLElement(reader)) {
                skipElement(reader);
            }
        }
    }

    /**
     * Reads an element written by the base classes themselves.
     */
    boolean readBaseXMLElement(XMLStreamReader reader) throws Exception {
        if ("uid".equals(reader.getLocalName())) {
            uid = XSHelper.readString(reader);
            return true;
        }
        return false;
    }

    /**
     * Writes the child elements of the subclass.
     */
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
    }

    /**
     * Reads one child element the reader stands on; false when the element is not known here.
     */
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
        return false;
    }

    static void skipElement(XMLStreamReader reader) throws Exception {
        int depth = 1;
        while (depth > 0 && reader.hasNext()) {
            int event = reader.next();
            if (event == XMLStreamConstants.START_ELEMENT) {
                depth++;
            } else if (event == XMLStreamConstants.END_ELEMENT) {
                depth--;
            }
        }
    }
}
