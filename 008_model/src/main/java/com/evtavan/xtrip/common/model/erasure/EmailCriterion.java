/*
 * Erasure search criterion that matches by an e-mail address, with a reference to the person the
 * address came from. Both values are written to XML after the base criterion fields and read back
 * under the same keys, so the key strings must match between the two methods.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Erasure search by e-mail.
 */
public class EmailCriterion extends ErasureSearchCriterion {

    private static final long serialVersionUID = 1085912058320454284L;

    /**
     * Stored as given, with no format check or normalization in this class.
     */
    private String address;
    private EntityReference<Person> source;

    public EmailCriterion() {
        super();
    }

    public EmailCriterion(String uid) {
        super(uid);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        address = value;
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
        XHelper.writeObject(elm, "address", address);
        XHelper.writeObject(elm, "source", source);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        address = XHelper.readObject(elm, "address");
        source = XHelper.readObject(elm, "source");
    }
}
