/*
 * Extends FopComponent with one taxes string, which is written to and read from XML after
 * everything the parent class handles.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class TaxesFopComponent extends FopComponent {

    private static final long serialVersionUID = 1861155990814598735L;
    private String taxes;


    public String getTaxes() {
        return taxes;
    }

    public void setTaxes(String value) {
        taxes = value;
    }

    /**
     * Calling super first keeps the parent's fields in the element; without the call they would be
     * missing on the next read.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "taxes", taxes);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        taxes = XHelper.readObject(elm, "taxes");
    }
}
