/*
 * Holds a profile's preferred airline and hotel settings as two lists. After the base identity
 * fields, it writes both lists to XML as collections and reads them back.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The suppliers a profile prefers: airlines and hotel brands.
 */
public class PreferredSuppliers extends BaseIdentity {

    private static final long serialVersionUID = -8842166410235116094L;

    /**
     * Final and exposed only through getters, so callers edit the returned live lists. fromXML
     * refills these same instances rather than replacing them.
     */
    private final List<AirPreferences> airPreferences = new ArrayList<>();
    private final List<HotelPreferences> hotelPreferences = new ArrayList<>();

    public List<AirPreferences> getAirPreferences() {
        return airPreferences;
    }

    public List<HotelPreferences> getHotelPreferences() {
        return hotelPreferences;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "airPreferences", airPreferences);
        XHelper.writeCollection(elm, "hotelPreferences", hotelPreferences);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Clearing before addAll makes a read replace the current entries. Without it, calling
        // fromXML on an object already in use would append duplicates.
        airPreferences.clear();
        airPreferences.addAll(XHelper.<AirPreferences>readCollection(elm, "airPreferences"));
        hotelPreferences.clear();
        hotelPreferences.addAll(XHelper.<HotelPreferences>readCollection(elm, "hotelPreferences"));
    }
}
