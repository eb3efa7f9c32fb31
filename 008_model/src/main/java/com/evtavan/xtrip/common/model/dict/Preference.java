/*
 * Preference dictionary entry that pairs a PreferenceKey enum with a string value, both kept in
 * XML beside the base fields.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;
/**
 * Dictionary of preferences.
 */
public class Preference extends BaseDictionary {

    private static final long serialVersionUID = 3977189422667532642L;

    private PreferenceKey key;
    private String value;

    public PreferenceKey getKey() {
        return key;
    }

    public void setKey(PreferenceKey value) {
        key = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        // The parameter shadows the field, so the field has to be assigned through this.
        this.value = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeEnum(elm, "key", key);
        XHelper.writeString(elm, "value", value);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // readEnum is given PreferenceKey.class to rebuild the constant that writeEnum stored
        // under the same name.
        key = XHelper.readEnum(elm, "key", PreferenceKey.class);
        value = XHelper.readString(elm, "value");
    }
}
