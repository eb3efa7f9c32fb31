/*
 * Abstract base for a travel policy's named minimal price rules tied to one TravelSubject.
 * Subclasses inherit the name and the subject, XML storage under "name" and "travelSubject" (the
 * subject written as an enum), and field copying in copyFrom.
 */
package com.evtavan.xtrip.common.model.ibecorp.travelPolicy;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.booking.TravelSubject;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Named minimal price rules of a travel policy for one kind of travel.
 */
public abstract class BaseTravelPolicyMinimalPriceProperties extends BaseEntity {

    private static final long serialVersionUID = 462369584491418892L;

    private String name;
    private TravelSubject travelSubject;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public TravelSubject getTravelSubject() {
        return travelSubject;
    }

    public void setTravelSubject(TravelSubject value) {
        travelSubject = value;
    }

    /**
     * Returns the name itself, so an instance with no name yields null rather than a text.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
        XHelper.writeEnum(elm, "travelSubject", travelSubject);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readString(elm, "name");
        // The enum class is passed so that the stored value can be turned back into a
        // TravelSubject constant.
        travelSubject = XHelper.readEnum(elm, "travelSubject", TravelSubject.class);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Needs source to be a BaseTravelPolicyMinimalPriceProperties of any subclass, otherwise
        // the cast throws ClassCastException.
        BaseTravelPolicyMinimalPriceProperties src = (BaseTravelPolicyMinimalPriceProperties) source;
        name = src.name;
        travelSubject = src.travelSubject;
    }
}
