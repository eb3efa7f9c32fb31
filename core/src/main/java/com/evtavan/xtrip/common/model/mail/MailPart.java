/*
 * Holds one piece of a mail, either the body or an attachment, as a name, a content type and raw
 * bytes. It writes them to XML and reads them back after the base identity data.
 */
package com.evtavan.xtrip.common.model.mail;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Body or attachment of a mail: the file name, the content type and the bytes.
 */
public class MailPart extends BaseIdentity {

    private static final long serialVersionUID = -3301742860575162093L;

    private String name;
    private ContentType contentType;
    /**
     * The array is stored and returned as given, with no copy, so later changes to it by a caller
     * show up in this part.
     */
    private byte[] data;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType value) {
        contentType = value;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        data = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
        // The content type goes through the enum helpers and is read back by naming ContentType as
        // the target class; the bytes go through the byte helpers.
        XHelper.writeEnum(elm, "contentType", contentType);
        XHelper.writeBytes(elm, "data", data);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readString(elm, "name");
        contentType = XHelper.readEnum(elm, "contentType", ContentType.class);
        data = XHelper.readBytes(elm, "data");
    }
}
