/*
 * An asset that holds one date, with the serialization paths the base asset uses: DOM elements,
 * streaming XML, and copying from another instance. Each path reads or writes the value under the
 * tag name date. That name must stay the same across all paths for stored XML to round-trip.
 */
package com.evtavan.xtrip.server.gds.corteos.assets;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XSHelper;

import java.util.Date;
import java.util.Map;

import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;

public class CorteosGetReservesStateChangeListAsset extends BaseAsset {
    private static final long serialVersionUID = 5210962331846113462L;

    /**
     * The data class checks date.name() against the preferred properties to decide whether to fill
     * the date.
     */
    public enum Property {date}

    private Date date;

    public CorteosGetReservesStateChangeListAsset() {}

    public CorteosGetReservesStateChangeListAsset(String uid) {
        super(uid);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        this.date = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeDate(elm, "date", date);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        date = XHelper.readDate(elm, "date");
    }

    @Override
    protected boolean readXMLElement(XMLStreamReader reader) throws Exception {
        String tagName = reader.getName().getLocalPart();
        // Returns true only for the date tag. Returning false leaves every other tag to the
        // caller.
        if ("date".equals(tagName)) {
            date = XSHelper.readDate(reader);
            return true;
        }
        return false;
    }

    @Override
    protected void writeXMLElements(XMLStreamWriter writer) throws Exception {
        XSHelper.writeDate(writer, "date", date);
    }

    @Override
    protected void copyFrom(BaseAsset sourceAsset, boolean newUids, Map<String, String> uids) throws Exception {
        CorteosGetReservesStateChangeListAsset source = (CorteosGetReservesStateChangeListAsset) sourceAsset;
        // The date is cloned so the copy does not share a mutable Date with the source. newUids
        // and uids play no part for this asset.
        date = MiscUtil.cloneDate(source.date);
    }
}
