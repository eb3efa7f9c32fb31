/*
 * Adds a commission category reference to the properties of BaseCommissionProperties. It carries
 * the category through XML writing, XML reading and copyFrom, each time after the base class
 * fields.
 */
package com.evtavan.xtrip.common.model.booking.commission;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.dict.CommissionCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Map;
import org.w3c.dom.Element;

public abstract class BaseCategorizedCommissionProperties extends BaseCommissionProperties {

    private static final long serialVersionUID = -329890226345205817L;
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
        // Written and read under the same element name, "category".
        XHelper.writeObject(elm, "category", category);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        category = XHelper.readObject(elm, "category");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Takes the source's reference as it is, null included, so copying always overwrites the
        // stored category; a source of another class makes the cast throw.
        category = ((BaseCategorizedCommissionProperties) source).category;
    }
}
