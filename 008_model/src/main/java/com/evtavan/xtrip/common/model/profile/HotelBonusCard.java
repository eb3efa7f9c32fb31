package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Hotel chain bonus card of a person.
 */
public class HotelBonusCard extends BaseBonusCard {

    private static final long serialVersionUID = 453351371592078932L;

    private DictionaryReference<HotelsBrand> hotelBrand;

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

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "hotelBrand", hotelBrand);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        hotelBrand = XHelper.readObject(elm, "hotelBrand");
    }
}
