/*
 * A search criterion that holds a passport number and the person profile it is tied to. toXML
 * writes both after the inherited fields, and fromXML reads them back under the same names, number
 * and source.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Erasure search by passport number.
 */
public class PassportCriterion extends ErasureSearchCriterion {

    private static final long serialVersionUID = 186817734293341741L;

    private String number;
    /**
     * Reference to the person profile tied to this number; null until setSource or fromXML assigns
     * it.
     */
    private EntityReference<Person> source;

    public PassportCriterion() {
        super();
    }

    public PassportCriterion(String uid) {
        super(uid);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public EntityReference<Person> getSource() {
        return source;
    }

    public void setSource(EntityReference<Person> value) {
        source = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "number", number);
        XHelper.writeObject(elm, "source", source);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The keys mirror toXML, so both sides must change together to keep stored criteria
        // readable.
        number = XHelper.readObject(elm, "number");
        source = XHelper.readObject(elm, "source");
    }
}
