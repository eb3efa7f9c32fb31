/*
 * One meal entry with three string fields, written to XML and read back under the names code,
 * baseMealCode and caption, after the inherited BaseIdentity data.
 */
package com.evtavan.xtrip.common.model.ibecorp.hotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * A meal type of the hotel supplier dictionary: its code, the code of its base meal type and its
 * caption.
 */
public class MealItem extends BaseIdentity {

    private static final long serialVersionUID = -876942329669312837L;

    private String code;
    /**
     * A plain string, not a reference, so the code it names is never looked up or resolved here.
     */
    private String baseMealCode;
    private String caption;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getBaseMealCode() {
        return baseMealCode;
    }

    public void setBaseMealCode(String value) {
        baseMealCode = value;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String value) {
        caption = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "code", code);
        XHelper.writeString(elm, "baseMealCode", baseMealCode);
        XHelper.writeString(elm, "caption", caption);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // These names must stay equal to the ones written in toXML; renaming only one side leaves
        // the written value unread.
        code = XHelper.readString(elm, "code");
        baseMealCode = XHelper.readString(elm, "baseMealCode");
        caption = XHelper.readString(elm, "caption");
    }
}
