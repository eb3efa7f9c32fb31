/*
 * Holds the hotels of a lookup result as a list of strings and copies them to and from XML after
 * the identity fields.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Dict response.
 */
public class DictResponse extends BaseIdentity {

    private static final long serialVersionUID = -1827993475034252181L;

    /**
     * Final and filled in place; getHotels returns the live list.
     */
    private final List<String> hotels = new ArrayList<>();

    public List<String> getHotels() {
        return hotels;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "hotels", hotels);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Cleared before reading so a reused response does not mix in old hotels; a null
        // collection leaves it empty.
        hotels.clear();
        List<String> hotelsValue = XHelper.readCollection(elm, "hotels");
        if (hotelsValue != null) {
            hotels.addAll(hotelsValue);
        }
    }
}
