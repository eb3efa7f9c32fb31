/*
 * Holds how product statistics refer to one product status: a one-byte number and a caption, next
 * to the uid passed to BaseAsset. The pair is serialised as DOM elements after the BaseAsset part
 * in toXML and fromXML, and as stream elements in writeXMLElements and readXMLElement. copyFrom
 * takes both fields from another instance of the same class. Whichever form is read, a null id
 * becomes 0.
 */
package com.evtavan.xtrip.common.support.model.stats;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

/**
 * A product status as the product statistics name it: its number in the statistics and its
 * caption.
 */
public class ProductStatisticsStatusRef extends BaseAsset {

    private static final long serialVersionUID = 162276066563061328L;

    /**
     * Each constant has the same name as a field: uid and modified as well as the class's own id
     * and caption.
     */
    public enum Property {
        uid, modified, id, caption
    }

    /**
     * A byte field, so status numbers must lie between -128 and 127.
     */
    private byte id;
    private String caption;

    public ProductStatisticsStatusRef() {
        super();
    }

    public ProductStatisticsStatusRef(String uid) {
        super(uid);
    }

    public byte getId() {
        return id;
    }

    public void setId(byte value) {
        id = value;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String value) {
        caption = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "id", id);
        XHelper.writeString(elm, "caption", caption);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        Byte valueId = XHelper.readObject(elm, "id");
        // Unboxing null into the primitive would throw NullPointerException; 0 is stored instead.
        id = valueId == null ? 0 : valueId;
        caption = XHelper.readString(elm, "caption");
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
        XSHelper.writeObject(writer, "id", id);
        XSHelper.writeString(writer, "caption", caption);
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
        // The match uses the local name only, without namespace prefix.
        String tagName = reader.getName().getLocalPart();
        if ("id".equals(tagName)) {
            Byte value = XSHelper.readObject(reader);
            id = value == null ? 0 : value;
        } else if ("caption".equals(tagName)) {
            caption = XSHelper.readString(reader);
        } else {
            // False signals that the element is not one of the two this class reads.
            return false;
        }
        return true;
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
        // A source of another asset class makes the cast throw ClassCastException; the uid
        // arguments go unused because both fields are plain values.
        ProductStatisticsStatusRef source = (ProductStatisticsStatusRef) sourceAsset;
        id = source.id;
        caption = source.caption;
    }
}
