/*
 * Holds one preferred airline as a dictionary reference and moves it through XML on top of the
 * identity data handled by BaseIdentity.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * An airline a profile prefers.
 */
public class AirPreferences extends BaseIdentity {

    private static final long serialVersionUID = 4061570373911430170L;

    /**
     * This class has no setter for supplier, so fromXML is the only code here that assigns it.
     */
    private DictionaryReference<Airline> supplier;

    public DictionaryReference<Airline> getSupplier() {
        return supplier;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The superclass data is written first, and fromXML reads in the same order under the same
        // "supplier" element name.
        XHelper.writeObject(elm, "supplier", supplier);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        supplier = XHelper.readObject(elm, "supplier");
    }
}
