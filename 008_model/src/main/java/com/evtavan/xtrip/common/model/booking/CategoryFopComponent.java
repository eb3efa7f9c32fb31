/*
 * Adds a CommissionCategory dictionary reference to a FopComponent and carries it through XML.
 * Both directions let FopComponent handle its part first, then handle the single category element
 * under the same name.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.dict.CommissionCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class CategoryFopComponent extends FopComponent {

    private static final long serialVersionUID = -2264093140886157624L;
    private DictionaryReference<CommissionCategory> category;


    public DictionaryReference<CommissionCategory> getCategory() {
        return category;
    }

    public void setCategory(DictionaryReference<CommissionCategory> value) {
        category = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "category", category);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Overwrites category with the read result, replacing any earlier value.
        category = XHelper.readObject(elm, "category");
    }
}
