/*
 * Log entry about a stock blank used by a product. It keeps the product's plain uid and status,
 * the blank's location and number, the booking file, the operation date, the ticket number, the
 * traveller and a product title. All fields come in through setters and are persisted to XML. Each
 * field is read back under the same element name it was written under, so toXML and fromXML must
 * stay paired.
 */
package com.evtavan.xtrip.common.model.stockcontrol;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;

import org.w3c.dom.Element;

/**
 * BlankProductLogItem
 */
public class BlankProductLogItem extends BaseIdentity {

    private static final long serialVersionUID = 1002551809891585327L;

    /**
     * A plain uid string, not an EntityReference, unlike bookingFile and blankLocation.
     */
    private String productUid;
    private ProductStatus productStatus;
    /**
     * Restricted to an Organization, whereas BlankOrderLogItem accepts any profile as the
     * location.
     */
    private EntityReference<Organization> blankLocation;
    private String blankNumber;
    private EntityReference<BookingFile> bookingFile;
    private Date operationDate;
    private String ticketNumber;
    private String traveller;
    private String productTitle;

    public BlankProductLogItem() {
        super();
    }

    public BlankProductLogItem(String uid) {
        super(uid);
    }

    public String getProductUid() {
        return productUid;
    }

    public void setProductUid(String value) {
        productUid = value;
    }

    public ProductStatus getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(ProductStatus value) {
        productStatus = value;
    }

    public EntityReference<Organization> getBlankLocation() {
        return blankLocation;
    }

    public void setBlankLocation(EntityReference<Organization> value) {
        blankLocation = value;
    }

    public String getBlankNumber() {
        return blankNumber;
    }

    public void setBlankNumber(String value) {
        blankNumber = value;
    }

    public EntityReference<BookingFile> getBookingFile() {
        return bookingFile;
    }

    public void setBookingFile(EntityReference<BookingFile> value) {
        bookingFile = value;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date value) {
        operationDate = value;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String value) {
        ticketNumber = value;
    }

    public String getTraveller() {
        return traveller;
    }

    public void setTraveller(String value) {
        traveller = value;
    }

    public void setProductTitle(String value) {
        productTitle = value;
    }

    /**
     * Uses the typed XHelper writers for the strings, the enum and the date, and writeObject only
     * for the two entity references. fromXML must use the matching reader for each element.
     */
    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "productUid", productUid);
        XHelper.writeEnum(elm, "productStatus", productStatus);
        XHelper.writeObject(elm, "blankLocation", blankLocation);
        XHelper.writeString(elm, "blankNumber", blankNumber);
        XHelper.writeObject(elm, "bookingFile", bookingFile);
        XHelper.writeDate(elm, "operationDate", operationDate);
        XHelper.writeString(elm, "ticketNumber", ticketNumber);
        XHelper.writeString(elm, "traveller", traveller);
        XHelper.writeString(elm, "productTitle", productTitle);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each read replaces its field, so fromXML fully resets the instance from the element
        // instead of merging.
        productUid = XHelper.readString(elm, "productUid");
        // readEnum is given ProductStatus.class so it can turn the stored value back into a
        // ProductStatus constant.
        productStatus = XHelper.readEnum(elm, "productStatus", ProductStatus.class);
        blankLocation = XHelper.readObject(elm, "blankLocation");
        blankNumber = XHelper.readString(elm, "blankNumber");
        bookingFile = XHelper.readObject(elm, "bookingFile");
        operationDate = XHelper.readDate(elm, "operationDate");
        ticketNumber = XHelper.readString(elm, "ticketNumber");
        traveller = XHelper.readString(elm, "traveller");
        productTitle = XHelper.readString(elm, "productTitle");
    }
}
