/*
 * Holds a hotel bonus card: the base bonus-card data plus a hotel brand link and a list of
 * CorteosComponentData. All of it moves to and from XML, with the base class's fields handled
 * first.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.corteos.CorteosComponentData;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Hotel chain bonus card of a person.
 */
public class HotelBonusCard extends BaseBonusCard {

    private static final long serialVersionUID = 453351371592078932L;

    private DictionaryReference<HotelsBrand> hotelBrand;
    /**
     * A final list with a getter only. fromXML clears it and refills it from the corteosSettings
     * collection, so callers' references stay valid but old items are dropped.
     */
    private final List<CorteosComponentData> corteosSettings = new ArrayList<>();

    public HotelBonusCard() {
        super();
    }

    public HotelBonusCard(String uid) {
        super(uid);
    }

    public DictionaryReference<HotelsBrand> getHotelBrand() {
        return hotelBrand;
    }

    public void setHotelBrand(DictionaryReference<HotelsBrand> value) {
        hotelBrand = value;
    }

    public List<CorteosComponentData> getCorteosSettings() {
        return corteosSettings;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The names "hotelBrand" and "corteosSettings" must match the ones read in fromXML, or a
        // round trip loses the value.
        XHelper.writeObject(elm, "hotelBrand", hotelBrand);
        XHelper.writeCollection(elm, "corteosSettings", corteosSettings);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        hotelBrand = XHelper.readObject(elm, "hotelBrand");
        corteosSettings.clear();
        corteosSettings.addAll(XHelper.<CorteosComponentData>readCollection(elm, "corteosSettings"));
    }
}
