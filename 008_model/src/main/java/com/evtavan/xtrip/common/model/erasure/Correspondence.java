/*
 * Records one match found by an erasure search: a key and value pair from personal data, together
 * with the criterion that matched it. ErasureItem keeps a list of these. Each is written to XML
 * with the criterion nested under its own key after the identity fields.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Match of a personal data item with an erasure search criterion.
 */
public class Correspondence extends BaseIdentity {

    private static final long serialVersionUID = 237243151586707547L;

    private String key;
    private String value;
    private ErasureSearchCriterion criterion;

    public Correspondence() {
        super();
    }

    public Correspondence(String uid) {
        super(uid);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        key = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        // The parameter shares the field's name, so this. is needed; without it the assignment
        // would only overwrite the parameter.
        this.value = value;
    }

    public ErasureSearchCriterion getCriterion() {
        return criterion;
    }

    public void setCriterion(ErasureSearchCriterion value) {
        criterion = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "key", key);
        XHelper.writeObject(elm, "value", value);
        XHelper.writeObject(elm, "criterion", criterion);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        key = XHelper.readObject(elm, "key");
        value = XHelper.readObject(elm, "value");
        criterion = XHelper.readObject(elm, "criterion");
    }
}
