package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Date;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * Unversioned, unindexed object kept in the asset storage; modified is the time of its last save.
 */
public abstract class BaseAsset extends BaseIdentity {

    private static final long serialVersionUID = -8305532167394906152L;

    public enum Property {
        uid, modified
    }

    private Date modified;

    protected BaseAsset() {
        super();
    }

    protected BaseAsset(String uid) {
        super(uid);
    }

    public Date getModified() {
        return modified;
    }

    public void setModified(Date value) {
        modified = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeDate(elm, "modified", modified);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        modified = XHelper.readDate(elm, "modified");
    }

    /**
     * Assets stream their own elements: the base fields, then those of
     * {@link #writeXMLElements(XMLStreamWriter)}.
     */
    @Override
    public void toXML(XMLStreamWriter writer) throws Exception {
        // The stream form does not go through toXML(Element). A subclass field written only there
        // is left out of the stream unless writeXMLElements writes it too.
        XSHelper.writeString(writer, "uid", getUid());
        XSHelper.writeDate(writer, "modified", modified);
        writeXMLElements(writer);
    }

    /**
     * Reads the child elements up to the end tag of the current element; those that are neither base
     * fields nor known to {@link #readXMLElement(XMLStreamReader)} are skipped.
     */
    @Override
    public void fromXML(XMLStreamReader reader) throws Exception {
        // The reader must stand on this asset's start tag. Every child is consumed up to its own
        // end tag, so the first END_ELEMENT seen here closes the asset itself.
        while (reader.hasNext()) {
            int event = reader.next();
            if (event == XMLStreamConstants.END_ELEMENT) {
                return;
            }
            if (event != XMLStreamConstants.START_ELEMENT) {
                // Text, whitespace and comments between children are ignored.
                continue;
            }
            if ("uid".equals(reader.getLocalName())) {
                setUid(XSHelper.readString(reader));
            } else if ("modified".equals(reader.getLocalName())) {
                modified = XSHelper.readDate(reader);
            } else if (!readXMLElement(reader)) {
                // Unknown elements are skipped with their whole subtree, so a stream with extra
                // fields still loads.
                skipElement(reader);
            }
        }
    }

    /**
     * Copies the fields of the subclass from sourceAsset, an object of the same class.
     */
    protected abstract void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception;
}
