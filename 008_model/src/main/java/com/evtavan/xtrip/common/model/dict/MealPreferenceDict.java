/*
 * Meal preference dictionary entry that carries a single abbreviation string on top of the base
 * fields.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;
/**
 * Dictionary of meal preferences.
 */
public class MealPreferenceDict extends BaseDictionary {

    private static final long serialVersionUID = 4449282877441612200L;

    private String abbreviation;

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String value) {
        abbreviation = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // fromXML reads the same name after the base fields, so both methods must change together
        // if the name is changed.
        XHelper.writeString(elm, "abbreviation", abbreviation);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        abbreviation = XHelper.readString(elm, "abbreviation");
    }
}
