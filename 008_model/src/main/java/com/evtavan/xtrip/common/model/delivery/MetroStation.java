/*
 * Metro station dictionary entry that also records its line and carries that link through XML
 * after the inherited fields.
 */
package com.evtavan.xtrip.common.model.delivery;

import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class MetroStation extends BaseDictionary {

    private static final long serialVersionUID = -1080490008859099214L;
    /**
     * Stored as a generic DictionaryReference, not a MetroLineReference, so any reference typed to
     * MetroLine fits.
     */
    private DictionaryReference<MetroLine> line;


    public DictionaryReference<MetroLine> getLine() {
        return line;
    }

    public void setLine(DictionaryReference<MetroLine> value) {
        line = value;
    }

    @Override
    public MetroStationReference toReference() {
        return new MetroStationReference(getCode());
    }

    /**
     * Writes the inherited fields first, then line under the key that fromXML reads back.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "line", line);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        line = XHelper.readObject(elm, "line");
    }
}
