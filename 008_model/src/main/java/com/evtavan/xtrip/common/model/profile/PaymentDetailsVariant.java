/*
 * Names one variant of payment details; its only own field is name, which toXML and fromXML write
 * and read after the BaseEntity data. copyFrom does not handle name itself but hands the whole
 * copy to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Variant of payment details of an organization.
 */
public class PaymentDetailsVariant extends BaseEntity {

    private static final long serialVersionUID = 993551462218974397L;

    private String name;

    public PaymentDetailsVariant() {
        super();
    }

    public PaymentDetailsVariant(String uid) {
        super(uid);
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "name", name);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readObject(elm, "name");
    }

    /**
     * Passes source, this instance, the newUids flag and the uids map to XCloneModelHelper.copy
     * unchanged, without calling the BaseEntity version.
     */
    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
