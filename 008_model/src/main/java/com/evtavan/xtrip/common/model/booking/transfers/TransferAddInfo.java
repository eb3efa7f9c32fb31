/*
 * Carries three optional car details for a transfer and moves them to and from a DOM element
 * through XHelper. Both toXML and fromXML first let BaseIdentity handle its own part, then use the
 * same three element names, so a name changed on one side must change on the other too.
 */
package com.evtavan.xtrip.common.model.booking.transfers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * What the supplier told of a transfer's car: the models of its class, the passengers it takes
 * and a picture.
 */
public class TransferAddInfo extends BaseIdentity {

    private static final long serialVersionUID = 3605113567271004384L;

    private String carModels;
    /**
     * Boxed so an unset capacity stays null rather than zero; it is written and read with the
     * generic object helpers rather than the string helpers used for the other two fields.
     */
    private Integer carCapacity;
    private String carImageUrl;

    public String getCarModels() {
        return carModels;
    }

    public void setCarModels(String value) {
        carModels = value;
    }

    public Integer getCarCapacity() {
        return carCapacity;
    }

    public void setCarCapacity(Integer value) {
        carCapacity = value;
    }

    public String getCarImageUrl() {
        return carImageUrl;
    }

    public void setCarImageUrl(String value) {
        carImageUrl = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "carModels", carModels);
        XHelper.writeObject(elm, "carCapacity", carCapacity);
        XHelper.writeString(elm, "carImageUrl", carImageUrl);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        carModels = XHelper.readString(elm, "carModels");
        carCapacity = XHelper.readObject(elm, "carCapacity");
        carImageUrl = XHelper.readString(elm, "carImageUrl");
    }
}
