package com.evtavan.xtrip.common.model.booking.taxi;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Settings of taxi products, stored among the system settings: the profile of the Yandex taxi
 * service, the blank owner and supplier of its rides.
 */
public class TaxiProductSettings extends BaseSystemSettings {

    /**
     * Changing this value makes settings serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 783523418260572963L;
    private EntityReference<Organization> yandexTaxiProfile;


    public EntityReference<Organization> getYandexTaxiProfile() {
        return yandexTaxiProfile;
    }

    public void setYandexTaxiProfile(EntityReference<Organization> value) {
        yandexTaxiProfile = value;
    }

    /**
     * Writes the inherited settings first and then the profile under "yandexTaxiProfile". That
     * element name must match the one fromXML reads.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "yandexTaxiProfile", yandexTaxiProfile);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // An absent element is read here as whatever XHelper.readObject returns for it.
        yandexTaxiProfile = XHelper.readObject(elm, "yandexTaxiProfile");
    }
}
