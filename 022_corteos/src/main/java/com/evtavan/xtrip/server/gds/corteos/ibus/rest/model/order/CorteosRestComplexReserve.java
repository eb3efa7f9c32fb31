/*
 * Splits a complex reserve's listing into actual and canceled CorteosRestReserve lists, parsed
 * from the Actual/Reserve and Canceled/Reserve elements.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/*
 элемент перечисления сложных резервов
*/
public class CorteosRestComplexReserve {

    /**
     * Returned directly by the getters, so callers see and change this same list; fromXML clears
     * it before refilling.
     */
    private final List<CorteosRestReserve> actual = new ArrayList<>();
    private final List<CorteosRestReserve> canceled = new ArrayList<>();

    public List<CorteosRestReserve> getActual() {
        return actual;
    }

    public List<CorteosRestReserve> getCanceled() {
        return canceled;
    }

    /**
     * Each matching element is read as itself (path ".") through CorteosModelHelper.readObject.
     * Null results are skipped, so a list may be shorter than the number of Reserve elements.
     */
    public void fromXML(Element elm) throws Exception{
        actual.clear();
        for (var element : XmlUtil.getElements(elm, "Actual/Reserve")) {
            var t = CorteosModelHelper.readObject(element,".", CorteosRestReserve::new,CorteosRestReserve::fromXML);
            if (t != null) {
                actual.add(t);
            }
        }
        canceled.clear();
        for (var element : XmlUtil.getElements(elm, "Canceled/Reserve")) {
            var t = CorteosModelHelper.readObject(element,".", CorteosRestReserve::new,CorteosRestReserve::fromXML);
            if (t != null) {
                canceled.add(t);
            }
        }
    }

}
