/*
 * Groups VAT components with a detalized flag and copies both to and from XML through XHelper
 * after the base identity data.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class VatDetalization extends BaseIdentity {

    private static final long serialVersionUID = -1866259687213343476L;
    private final List<VatComponent> components = new ArrayList<>();
    /**
     * Primitive, so it is false on a new instance.
     */
    private boolean detalized;


    /**
     * Live list with no setter: callers add components to it directly.
     */
    public List<VatComponent> getComponents() {
        return components;
    }

    public boolean isDetalized() {
        return detalized;
    }

    public void setDetalized(boolean value) {
        detalized = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "components", components);
        XHelper.writeObject(elm, "detalized", detalized);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Cleared before refilling so that earlier components do not remain; the flag is read with
        // false as the fallback.
        components.clear();
        List<VatComponent> componentsValue = XHelper.readObject(elm, "components");
        if (componentsValue != null)
            components.addAll(componentsValue);
        detalized = XHelper.readBoolean(elm, "detalized", false);
    }
}
