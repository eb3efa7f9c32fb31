/*
 * Holds a meal plan as four strings: a code and caption, plus a base code and base caption. It
 * copies them to and from an XML element. toXML and fromXML each let the superclass handle the
 * inherited identity fields first, then use one element key per field, named after that field.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class Meal extends BaseIdentity {

    private static final long serialVersionUID = 1410521610878859861L;
    private String code;
    private String caption;
    private String baseCode;
    private String baseCaption;


    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String value) {
        caption = value;
    }

    public String getBaseCode() {
        return baseCode;
    }

    public void setBaseCode(String value) {
        baseCode = value;
    }

    public String getBaseCaption() {
        return baseCaption;
    }

    public void setBaseCaption(String value) {
        baseCaption = value;
    }

    /**
     * Writes the four strings under keys equal to the field names. fromXML reads the same keys, so
     * renaming a key here without renaming it there loses that field on a round trip.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "code", code);
        XHelper.writeObject(elm, "caption", caption);
        XHelper.writeObject(elm, "baseCode", baseCode);
        XHelper.writeObject(elm, "baseCaption", baseCaption);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        code = XHelper.readObject(elm, "code");
        caption = XHelper.readObject(elm, "caption");
        baseCode = XHelper.readObject(elm, "baseCode");
        baseCaption = XHelper.readObject(elm, "baseCaption");
    }
}
