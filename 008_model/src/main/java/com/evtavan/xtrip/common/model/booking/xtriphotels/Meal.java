package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class Meal extends BaseIdentity {

    private static final long serialVersionUID = 1410521610878859861L;
    private String code;
    private String caption;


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

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "code", code);
        XHelper.writeObject(elm, "caption", caption);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        code = XHelper.readObject(elm, "code");
        caption = XHelper.readObject(elm, "caption");
    }
}
