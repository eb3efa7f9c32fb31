/*
 * Extends FopComponent with a list of source strings and an additional service type, serialized
 * through XHelper's generic object writer after the superclass fields.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalServiceType;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class AddServiceTypeFopComponent extends FopComponent {

    private static final long serialVersionUID = -1085026091843563523L;
    /**
     * Final and returned live: callers add sources through getSources, and fromXML refills this
     * same list.
     */
    private final List<String> sources = new ArrayList<>();
    private AdditionalServiceType serviceType;


    public List<String> getSources() {
        return sources;
    }

    public AdditionalServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(AdditionalServiceType value) {
        serviceType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "sources", sources);
        XHelper.writeObject(elm, "serviceType", serviceType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        sources.clear();
        // The list is written with writeObject, not writeCollection, so it is read back with
        // readObject to match; a null result leaves the list empty.
        List<String> sourcesValue = XHelper.readObject(elm, "sources");
        if (sourcesValue != null)
            sources.addAll(sourcesValue);
        serviceType = XHelper.readObject(elm, "serviceType");
    }
}
