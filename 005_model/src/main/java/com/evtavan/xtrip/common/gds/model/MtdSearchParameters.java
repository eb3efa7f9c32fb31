/*
 * Extends the MTD parameters with a single route segment, a class of service and four passenger
 * counts for a flight search. toXML and fromXML call the parent first, so the passenger status,
 * number and trip goal come before these fields in the XML. The counts are primitive ints, so an
 * unset count is 0 rather than null.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Search of flights at MTD fares: one route segment, the class and the count of each passenger category.
 */
public class MtdSearchParameters extends MtdParameters {

    private static final long serialVersionUID = 115183043333822227L;

    private RouteSegment routeSegment;
    private ClassOfService serviceClass;
    /**
     * Counts are kept per category: two adults and one infant give adultsCount 2, infantsCount 1
     * and 0 for the others. Setters store any int as given, with no range check here.
     */
    private int adultsCount;
    private int childrenCount;
    private int infantsCount;
    private int infantsWithSiteCount;

    public RouteSegment getRouteSegment() {
        return routeSegment;
    }

    public void setRouteSegment(RouteSegment value) {
        routeSegment = value;
    }

    public ClassOfService getServiceClass() {
        return serviceClass;
    }

    public void setServiceClass(ClassOfService value) {
        serviceClass = value;
    }

    public int getAdultsCount() {
        return adultsCount;
    }

    public void setAdultsCount(int value) {
        adultsCount = value;
    }

    public int getChildrenCount() {
        return childrenCount;
    }

    public void setChildrenCount(int value) {
        childrenCount = value;
    }

    public int getInfantsCount() {
        return infantsCount;
    }

    public void setInfantsCount(int value) {
        infantsCount = value;
    }

    public int getInfantsWithSiteCount() {
        return infantsWithSiteCount;
    }

    public void setInfantsWithSiteCount(int value) {
        infantsWithSiteCount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "routeSegment", routeSegment);
        XHelper.writeObject(elm, "serviceClass", serviceClass);
        // Counts use writeInt and readInt rather than writeObject, matching their primitive type.
        XHelper.writeInt(elm, "adultsCount", adultsCount);
        XHelper.writeInt(elm, "childrenCount", childrenCount);
        XHelper.writeInt(elm, "infantsCount", infantsCount);
        XHelper.writeInt(elm, "infantsWithSiteCount", infantsWithSiteCount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        routeSegment = XHelper.readObject(elm, "routeSegment");
        serviceClass = XHelper.readObject(elm, "serviceClass");
        // 0 is passed as the default for each count, the same value a fresh object already holds.
        adultsCount = XHelper.readInt(elm, "adultsCount", 0);
        childrenCount = XHelper.readInt(elm, "childrenCount", 0);
        infantsCount = XHelper.readInt(elm, "infantsCount", 0);
        infantsWithSiteCount = XHelper.readInt(elm, "infantsWithSiteCount", 0);
    }
}
