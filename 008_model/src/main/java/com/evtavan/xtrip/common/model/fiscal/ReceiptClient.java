/*
 * Describes the client a receipt is made out to: an optional Organization profile reference, a
 * name and an INN, written to XML after the BaseIdentity part under the element names
 * profileReference, name and inn, and read back under those names.
 */
package com.evtavan.xtrip.common.model.fiscal;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Receipt client.
 */
public class ReceiptClient extends BaseIdentity {

    private static final long serialVersionUID = 3587446701108344053L;

    private EntityReference<Organization> profileReference;
    private String name;
    private String inn;

    public EntityReference<Organization> getProfileReference() {
        return profileReference;
    }

    public void setProfileReference(EntityReference<Organization> value) {
        profileReference = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    /**
     * The accessors are spelled getINN and setINN, while the field and its XML element are the
     * lowercase inn, so renaming the accessors leaves the stored format unchanged.
     */
    public String getINN() {
        return inn;
    }

    public void setINN(String value) {
        inn = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "profileReference", profileReference);
        XHelper.writeString(elm, "name", name);
        XHelper.writeString(elm, "inn", inn);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        profileReference = XHelper.readObject(elm, "profileReference");
        name = XHelper.readString(elm, "name");
        inn = XHelper.readString(elm, "inn");
    }
}
