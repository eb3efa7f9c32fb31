/*
 * Parses one itinerary: scalar attributes and elements, the Native element kept as a DOM node, and
 * two child lists of masks and SSR records. Each list entry is built through
 * CorteosModelHelper.readObject using that child class's own fromXML.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosRestItinerary {
    private Integer idSystem;
    private Integer state;
    private String locator;
    private Date timeLimit;
    /**
     * Holds the Native element itself rather than values parsed from it, so callers read its
     * content through the DOM.
     */
    private Element nativeData;
    private final List<CorteosRestMask> masks = new ArrayList<>();
    private final List<CorteosRestSsr> ssrs = new ArrayList<>();

    public Integer getIdSystem() {
        return idSystem;
    }

    public Integer getState() {
        return state;
    }

    public String getLocator() {
        return locator;
    }

    public Date getTimeLimit() {
        return timeLimit;
    }

    public Element getNativeData() {
        return nativeData;
    }

    public List<CorteosRestMask> getMasks() {
        return masks;
    }

    public List<CorteosRestSsr> getSsrs() {
        return ssrs;
    }

    /**
     * Called by CorteosRestItineraries through readObject. It overwrites all scalars and then
     * rebuilds the mask list followed by the SSR list.
     */
    void fromXML(Element elm) throws Exception {
        idSystem = XHelper.readInt(elm, "@id_System");
        state = XHelper.readInt(elm, "@State");
        locator = CorteosModelHelper.readString(elm, "Locator");
        timeLimit = CorteosModelHelper.readDateTime(elm, "Timelimit");
        nativeData = XmlUtil.getElement(elm, "Native");
        masks.clear();
        for (Element maskElm : XmlUtil.getElements(elm, "Masks/Mask")) {
            CorteosRestMask mask = CorteosModelHelper.readObject(maskElm, ".", CorteosRestMask::new, CorteosRestMask::fromXML);
            if (mask != null) {
                masks.add(mask);
            }
        }
        ssrs.clear();
        // SSR records sit under an SSR container with SSR children, hence the doubled path. As
        // with masks, the list is cleared first and null results from readObject are dropped.
        for (Element ssrElm : XmlUtil.getElements(elm, "SSR/SSR")) {
            CorteosRestSsr ssr = CorteosModelHelper.readObject(ssrElm, ".", CorteosRestSsr::new, CorteosRestSsr::fromXML);
            if (ssr != null) {
                ssrs.add(ssr);
            }
        }
    }
}
