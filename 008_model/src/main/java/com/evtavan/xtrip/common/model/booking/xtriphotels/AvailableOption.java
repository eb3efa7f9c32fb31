/*
 * Describes one selectable option by option type, code and display name, and copies those three
 * values to and from XML after the BaseIdentity fields.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class AvailableOption extends BaseIdentity {

    private static final long serialVersionUID = 1629003421788645L;
    private OfferOptionType optionType;
    private String code;
    private String displayName;


    public OfferOptionType getOptionType() {
        return optionType;
    }

    public void setOptionType(OfferOptionType value) {
        optionType = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        displayName = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "optionType", optionType);
        XHelper.writeObject(elm, "code", code);
        XHelper.writeObject(elm, "displayName", displayName);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // fromXML assigns every field from the element, so any value set before the call is
        // replaced by whatever readObject returns for that tag. The tag names must stay identical
        // to the ones toXML writes.
        optionType = XHelper.readObject(elm, "optionType");
        code = XHelper.readObject(elm, "code");
        displayName = XHelper.readObject(elm, "displayName");
    }
}
