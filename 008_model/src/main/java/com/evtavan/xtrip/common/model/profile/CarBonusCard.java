/*
 * Bonus card of a car rental program: adds a car supplier dictionary reference to the common bonus
 * card data. Serialization extends the base card's XML, writing and reading the supplier under the
 * element name carSupplier after the base fields.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.dict.CarsSupplier;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Car rental bonus card of a person.
 */
public class CarBonusCard extends BaseBonusCard {

    private static final long serialVersionUID = -804751097987695737L;

    private DictionaryReference<CarsSupplier> carSupplier;

    public CarBonusCard() {
        super();
    }

    public CarBonusCard(String uid) {
        super(uid);
    }

    public DictionaryReference<CarsSupplier> getCarSupplier() {
        return carSupplier;
    }

    public void setCarSupplier(DictionaryReference<CarsSupplier> value) {
        carSupplier = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "carSupplier", carSupplier);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Reads under the same element name toXML writes, so the two names must change together.
        carSupplier = XHelper.readObject(elm, "carSupplier");
    }
}
