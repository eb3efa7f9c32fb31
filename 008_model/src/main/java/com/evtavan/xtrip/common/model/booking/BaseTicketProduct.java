/*
 * Abstract layer over BaseProduct for ticket products that adds a sales point reference, status,
 * blank owner reference, system number and ticket type. Its toXML and fromXML call BaseProduct's
 * versions first. The element therefore carries the BaseEntity data, then the BaseProduct fields,
 * then these five, and reading follows the same chain.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public abstract class BaseTicketProduct extends BaseProduct {

    private static final long serialVersionUID = -2241176228839340196L;
    /**
     * salesPoint and blankOwnerRef hold EntityReference objects rather than the SalesPoint or
     * Organization themselves.
     */
    private EntityReference<SalesPoint> salesPoint;
    private ProductStatus status;
    private EntityReference<Organization> blankOwnerRef;
    /**
     * A plain String, with no format check in this class.
     */
    private String systemNumber;
    private TicketType ticketType;


    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public EntityReference<Organization> getBlankOwnerRef() {
        return blankOwnerRef;
    }

    public void setBlankOwnerRef(EntityReference<Organization> value) {
        blankOwnerRef = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "status", status);
        XHelper.writeObject(elm, "blankOwnerRef", blankOwnerRef);
        XHelper.writeObject(elm, "systemNumber", systemNumber);
        XHelper.writeObject(elm, "ticketType", ticketType);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        salesPoint = XHelper.readObject(elm, "salesPoint");
        // status and ticketType are assigned straight from readObject, so after a load they hold
        // whatever it returns for the element.
        status = XHelper.readObject(elm, "status");
        blankOwnerRef = XHelper.readObject(elm, "blankOwnerRef");
        systemNumber = XHelper.readObject(elm, "systemNumber");
        ticketType = XHelper.readObject(elm, "ticketType");
    }
}
