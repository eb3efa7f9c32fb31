/*
 * Flags which traveller data the supplier demands before a booking, a document issue date and an
 * email, and stores both flags in XML after the BaseIdentity part.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;

import org.w3c.dom.Element;

/**
 * Data of the travellers that the supplier requires to book the flight.
 */
public class RequiredTravellerDataToCreateReservation extends BaseIdentity {

    private static final long serialVersionUID = 342584139142067763L;

    /**
     * Primitive flags, false on a new object, so an unset flag means that item is not required.
     */
    private boolean documentIssueDate;
    private boolean email;

    public boolean isDocumentIssueDate() {
        return documentIssueDate;
    }

    public void setDocumentIssueDate(boolean value) {
        documentIssueDate = value;
    }

    public boolean isEmail() {
        return email;
    }

    public void setEmail(boolean value) {
        email = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeBoolean(elm, "documentIssueDate", documentIssueDate);
        XHelper.writeBoolean(elm, "email", email);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Both reads default to false when the element is missing, which matches a freshly built
        // object.
        documentIssueDate = XHelper.readBoolean(elm, "documentIssueDate", false);
        email = XHelper.readBoolean(elm, "email", false);
    }
}
