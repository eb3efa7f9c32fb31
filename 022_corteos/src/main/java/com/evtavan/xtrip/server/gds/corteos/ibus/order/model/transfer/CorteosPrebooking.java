/*
 * Reads a prebooking block. fromXML takes the optional PrebookingOtherDetails child and builds one
 * person model per Persons/PrebookingPersonModel element, keeping document order.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.model.transfer;

import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class CorteosPrebooking {

    private CorteosPrebookingOtherDetails prebookingOtherDetails;

    /**
     * Final and created once. fromXML clears and refills it, and getPersons returns this same
     * list, so callers see later reloads and their edits change this object.
     */
    private final List<CorteosPrebookingPersonModel> persons = new ArrayList<>();

    public CorteosPrebookingOtherDetails getPrebookingOtherDetails() {
        return prebookingOtherDetails;
    }

    public List<CorteosPrebookingPersonModel> getPersons() {
        return persons;
    }

    void fromXML(Element elm) throws Exception {
        prebookingOtherDetails = CorteosModelHelper.readObject(elm, "PrebookingOtherDetails", CorteosPrebookingOtherDetails::new, CorteosPrebookingOtherDetails::fromXML);
        persons.clear();
        for (Element element : XmlUtil.getElements(elm, "Persons/PrebookingPersonModel")) {
            // The "." path makes readObject parse the matched element itself. The null check keeps
            // out any element for which readObject returns nothing.
            CorteosPrebookingPersonModel personModel = CorteosModelHelper.readObject(element, ".", CorteosPrebookingPersonModel::new, CorteosPrebookingPersonModel::fromXML);
            if (personModel != null)
                persons.add(personModel);
        }
    }
}
