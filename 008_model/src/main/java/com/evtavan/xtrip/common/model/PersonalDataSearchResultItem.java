/*
 * One compared value of a personal data search, holding an expected and an actual string that are
 * serialized as XML after the BaseIdentity fields.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Personal data search result item.
 */
public class PersonalDataSearchResultItem extends BaseIdentity {

    private static final long serialVersionUID = -1070873108833525887L;

    /**
     * Plain strings with no comparison logic here; whether the two match is left to the code that
     * reads them.
     */
    private String expected;
    private String actual;

    public String getExpected() {
        return expected;
    }

    public void setExpected(String value) {
        expected = value;
    }

    public String getActual() {
        return actual;
    }

    public void setActual(String value) {
        actual = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "expected", expected);
        XHelper.writeString(elm, "actual", actual);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        expected = XHelper.readString(elm, "expected");
        actual = XHelper.readString(elm, "actual");
    }
}
