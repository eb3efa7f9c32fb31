/*
 * Adds subagency and supplier references, a currency rate and a product status to what
 * BaseProductUIData holds, and moves them to and from an XML element. toXML lets the superclass
 * write its part first and then adds one child per field. fromXML reads the children back in the
 * same order under the same names, so renaming a name in one method but not the other loses that
 * field on the round trip.
 */
package com.evtavan.xtrip.common.model.booking.air.uidata;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class HotelProductUIData extends BaseProductUIData {

    private static final long serialVersionUID = 830551908160176935L;
    private EntityReference<Organization> subagency;
    private EntityReference<Organization> supplier;
    /**
     * A boxed Double, so null can stand for no rate; any caller that unboxes it needs a null check
     * first.
     */
    private Double currencyRate;
    private ProductStatus status;


    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public Double getCurrencyRate() {
        return currencyRate;
    }

    public void setCurrencyRate(Double value) {
        currencyRate = value;
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "subagency", subagency);
        XHelper.writeObject(elm, "supplier", supplier);
        XHelper.writeObject(elm, "currencyRate", currencyRate);
        XHelper.writeObject(elm, "status", status);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        subagency = XHelper.readObject(elm, "subagency");
        supplier = XHelper.readObject(elm, "supplier");
        currencyRate = XHelper.readObject(elm, "currencyRate");
        status = XHelper.readObject(elm, "status");
    }
}
