/*
 * A titled block of trace bytes for one traced item, saved with its title to XML after the
 * inherited identity fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Trace of one item (a flight...) in a part of a tracing document: its title and its trace text.
 */
public class GdsTracingDocumentVariant extends BaseIdentity {

    private static final long serialVersionUID = 493083132381281267L;

    private String title;
    /**
     * Holds the caller's own array; getData and setData pass the reference through, so later edits
     * to it show here.
     */
    private byte[] data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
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
        XHelper.writeObject(elm, "title", title);
        XHelper.writeObject(elm, "data", data);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Read in the order written, title before data.
        title = XHelper.readObject(elm, "title");
        data = XHelper.readObject(elm, "data");
    }
}
