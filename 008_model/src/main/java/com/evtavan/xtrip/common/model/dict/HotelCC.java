/*
 * Holds one card type a hotel accepts, with its start and end dates. toXML writes these three
 * values into an XML element as child entries named type, start and end, and fromXML reads them
 * back.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.Date;

import org.w3c.dom.Element;

/**
 * A credit card type a hotel accepts, from the start date to the end date.
 */
public class HotelCC implements Serializable, XSerializable {

    private static final long serialVersionUID = 600652807272274808L;

    private DictionaryReference<HotelCCType> type;
    private Date start;
    private Date end;

    public DictionaryReference<HotelCCType> getType() {
        return type;
    }

    public void setType(DictionaryReference<HotelCCType> value) {
        type = value;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date value) {
        start = value;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date value) {
        end = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // fromXML reads back under the same three names, so renaming any entry here must be
        // matched there or the value is lost on the round trip.
        XHelper.writeObject(elm, "type", type);
        XHelper.writeDate(elm, "start", start);
        XHelper.writeDate(elm, "end", end);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        type = XHelper.readObject(elm, "type");
        start = XHelper.readDate(elm, "start");
        end = XHelper.readDate(elm, "end");
    }
}
