/*
 * Pairs a byte array with a ContentType. In XML it writes and reads both under the names
 * contentType and data, after the BaseIdentity fields.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Binary data.
 */
public class BinaryData extends BaseIdentity {

    private static final long serialVersionUID = 395079393436687324L;

    private ContentType contentType;
    private byte[] data;

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType value) {
        contentType = value;
    }

    /**
     * Returns the stored array itself, so changing its bytes also changes this object's data.
     */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        data = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeEnum(elm, "contentType", contentType);
        // Written under the same name fromXML reads, keeping the round trip intact.
        XHelper.writeBytes(elm, "data", data);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        contentType = XHelper.readEnum(elm, "contentType", ContentType.class);
        data = XHelper.readBytes(elm, "data");
    }
}
