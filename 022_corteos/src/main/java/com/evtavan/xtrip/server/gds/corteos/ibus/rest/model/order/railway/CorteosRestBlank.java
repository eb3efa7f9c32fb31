/*
 * Carries one Blank entry of a railway transaction: its id, the passenger's document number, names
 * and birthday, the price category, car and seat, the seat tier text and the ticket text. The
 * package-private fromXML sets all values. CorteosRestTransaction calls it through
 * CorteosModelHelper.readObject for each Blanks/Blank element. The getters return what that call
 * stored, and every field stays null until it runs.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.railway;

import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.CorteosModelHelper;

import java.util.Date;

import org.w3c.dom.Element;

public class CorteosRestBlank {
    private Integer blankId;
    private String documentNumber;
    private Date birthday;
    private String firstName;
    private String lastName;
    private String middleName;
    /**
     * The spelling matches the "PriceCathegory" tag string read in fromXML, so only the tag
     * string, not this field name, decides what is read.
     */
    private String priceCathegory;
    private String vagonNumber;
    private String seatNumber;
    private String seatTierDescription;
    private String ticket;

    public Integer getBlankId() {
        return blankId;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public Date getBirthday() {
        return birthday;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getPriceCathegory() {
        return priceCathegory;
    }

    public String getVagonNumber() {
        return vagonNumber;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getSeatTierDescription() {
        return seatTierDescription;
    }

    public String getTicket() {
        return ticket;
    }

    /**
     * Reads each field from the child of elm with the same name. BlankId goes through
     * XHelper.readInt, Birthday through readDateTime and the rest as strings. A second call
     * overwrites every field, so nothing from an earlier element survives.
     */
    void fromXML(Element elm) throws Exception {
        blankId = XHelper.readInt(elm, "BlankId");
        documentNumber = CorteosModelHelper.readString(elm, "DocumentNumber");
        birthday = CorteosModelHelper.readDateTime(elm, "Birthday");
        firstName = CorteosModelHelper.readString(elm, "FirstName");
        lastName = CorteosModelHelper.readString(elm, "LastName");
        middleName = CorteosModelHelper.readString(elm, "MiddleName");
        priceCathegory = CorteosModelHelper.readString(elm, "PriceCathegory");
        vagonNumber = CorteosModelHelper.readString(elm, "VagonNumber");
        seatNumber = CorteosModelHelper.readString(elm, "SeatNumber");
        seatTierDescription = CorteosModelHelper.readString(elm, "SeatTierDescription");
        ticket = CorteosModelHelper.readString(elm, "Ticket");
    }


}
