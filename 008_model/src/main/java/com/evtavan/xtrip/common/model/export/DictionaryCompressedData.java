/*
 * Carries one byte array on top of the BaseIdentity state through XML. toXML writes the inherited
 * state first and then the bytes under the key "content", and fromXML reads them back in the same
 * order with the same key, so the two methods have to change together.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A dictionary item stored in an export document as gzipped serialized content.
 */
public class DictionaryCompressedData extends BaseIdentity {

    private static final long serialVersionUID = -7209134771659010484L;

    private byte[] content;

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] value) {
        content = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBytes(elm, "content", content);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        content = XHelper.readBytes(elm, "content");
    }
}
