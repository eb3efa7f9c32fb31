/*
 * Pairs a traveller with the list of that person's cost codes and moves both through XML. The list
 * is created once and never replaced, so callers add or remove entries through the getter, and
 * fromXML refills it in place.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.profile.PersonCostCode;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

public class PersonCostCodesUIData extends BaseIdentity {

    private static final long serialVersionUID = -176153434950385999L;
    private Traveller traveller;
    private final List<PersonCostCode> personCostCodes = new ArrayList<>();


    public Traveller getTraveller() {
        return traveller;
    }

    public void setTraveller(Traveller value) {
        traveller = value;
    }

    /**
     * Returns the live list, not a copy; changes made through it are what toXML writes.
     */
    public List<PersonCostCode> getPersonCostCodes() {
        return personCostCodes;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "traveller", traveller);
        XHelper.writeObject(elm, "personCostCodes", personCostCodes);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        traveller = XHelper.readObject(elm, "traveller");
        // Cleared first so entries from before the read do not mix with the ones read; when
        // readObject yields null, the list stays empty.
        personCostCodes.clear();
        List<PersonCostCode> personCostCodesValue = XHelper.readObject(elm, "personCostCodes");
        if (personCostCodesValue != null)
            personCostCodes.addAll(personCostCodesValue);
    }
}
