/*
 * Groups an ordered list of FopComponent objects and round-trips it to XML after the BaseIdentity
 * fields.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class FopDetalization extends BaseIdentity {

    private static final long serialVersionUID = -160528788826187771L;
    private final List<FopComponent> components = new ArrayList<>();


    public List<FopComponent> getComponents() {
        return components;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "components", components);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Refilling the final list in place keeps references obtained from getComponents valid. A
        // null read leaves the list empty, and the order follows what readObject returns.
        components.clear();
        List<FopComponent> componentsValue = XHelper.readObject(elm, "components");
        if (componentsValue != null)
            components.addAll(componentsValue);
    }
}
