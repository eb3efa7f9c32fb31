/*
 * Pairs an EssentialInfoDataType with a list of string values and round-trips both through XML
 * after the BaseIdentity data.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class EssentialInfoData extends BaseIdentity {

    private static final long serialVersionUID = -1572197994486851729L;
    private EssentialInfoDataType type;
    /**
     * The list is final and created once. getInfoValue exposes it directly, so callers edit it in
     * place; there is no setter to replace it.
     */
    private final List<String> infoValue = new ArrayList<>();


    public EssentialInfoDataType getType() {
        return type;
    }

    public void setType(EssentialInfoDataType value) {
        type = value;
    }

    public List<String> getInfoValue() {
        return infoValue;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "type", type);
        XHelper.writeObject(elm, "infoValue", infoValue);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        type = XHelper.readObject(elm, "type");
        // fromXML clears the existing list and copies the read values into it, so the list object
        // stays the same. If readObject returns null, the list is left empty.
        infoValue.clear();
        List<String> infoValueValue = XHelper.readObject(elm, "infoValue");
        if (infoValueValue != null)
            infoValue.addAll(infoValueValue);
    }
}
