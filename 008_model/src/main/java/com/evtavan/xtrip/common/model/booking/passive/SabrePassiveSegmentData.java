/*
 * Describes one passive segment as a flat set of optional values: its rph, segment type, seat
 * count, route codes, start date and class of service, plus hotel name, city and stay dates, an id
 * and the command text used to create it. Nothing here ties the fields to each other or to
 * segmentType, so any mix may be set or left null. toXML and fromXML move every field through
 * XHelper under a key equal to the field name, after the inherited fields.
 */
package com.evtavan.xtrip.common.model.booking.passive;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;
import org.w3c.dom.Element;

public class SabrePassiveSegmentData extends BaseIdentity {

    private static final long serialVersionUID = -1117774319394796478L;
    private String rph;
    private SabrePassiveSegmentType segmentType;
    /**
     * The seat count is kept as text, so it is carried as given and never parsed or range-checked
     * here.
     */
    private String seatsAmount;
    private String departureCode;
    private String arrivalCode;
    /**
     * The setters store the given Date object itself, so a caller who later mutates that object
     * changes this segment too.
     */
    private Date startDate;
    private String classOfService;
    private String hotelName;
    private String hotelCity;
    private Date hotelCheckInDate;
    private Date hotelCheckOutDate;
    private String id;
    private String commandToCreate;


    public String getRph() {
        return rph;
    }

    public void setRph(String value) {
        rph = value;
    }

    public SabrePassiveSegmentType getSegmentType() {
        return segmentType;
    }

    public void setSegmentType(SabrePassiveSegmentType value) {
        segmentType = value;
    }

    public String getSeatsAmount() {
        return seatsAmount;
    }

    public void setSeatsAmount(String value) {
        seatsAmount = value;
    }

    public String getDepartureCode() {
        return departureCode;
    }

    public void setDepartureCode(String value) {
        departureCode = value;
    }

    public String getArrivalCode() {
        return arrivalCode;
    }

    public void setArrivalCode(String value) {
        arrivalCode = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public String getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(String value) {
        classOfService = value;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String value) {
        hotelName = value;
    }

    public String getHotelCity() {
        return hotelCity;
    }

    public void setHotelCity(String value) {
        hotelCity = value;
    }

    public Date getHotelCheckInDate() {
        return hotelCheckInDate;
    }

    public void setHotelCheckInDate(Date value) {
        hotelCheckInDate = value;
    }

    public Date getHotelCheckOutDate() {
        return hotelCheckOutDate;
    }

    public void setHotelCheckOutDate(Date value) {
        hotelCheckOutDate = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public String getCommandToCreate() {
        return commandToCreate;
    }

    public void setCommandToCreate(String value) {
        commandToCreate = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Superclass fields are written first. Each key below must stay identical to the one read
        // in fromXML, because a mismatched key loses the value on the way back.
        super.toXML(elm);
        XHelper.writeObject(elm, "rph", rph);
        XHelper.writeObject(elm, "segmentType", segmentType);
        XHelper.writeObject(elm, "seatsAmount", seatsAmount);
        XHelper.writeObject(elm, "departureCode", departureCode);
        XHelper.writeObject(elm, "arrivalCode", arrivalCode);
        XHelper.writeObject(elm, "startDate", startDate);
        XHelper.writeObject(elm, "classOfService", classOfService);
        XHelper.writeObject(elm, "hotelName", hotelName);
        XHelper.writeObject(elm, "hotelCity", hotelCity);
        XHelper.writeObject(elm, "hotelCheckInDate", hotelCheckInDate);
        XHelper.writeObject(elm, "hotelCheckOutDate", hotelCheckOutDate);
        XHelper.writeObject(elm, "id", id);
        // Only commandToCreate goes through writeString rather than writeObject, and it must be
        // read back with readString so that the two encodings match.
        XHelper.writeString(elm, "commandToCreate", commandToCreate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // readObject is generic, so its result is cast to each field's type by inference; a stored
        // value of another type fails only when it is assigned here.
        rph = XHelper.readObject(elm, "rph");
        segmentType = XHelper.readObject(elm, "segmentType");
        seatsAmount = XHelper.readObject(elm, "seatsAmount");
        departureCode = XHelper.readObject(elm, "departureCode");
        arrivalCode = XHelper.readObject(elm, "arrivalCode");
        startDate = XHelper.readObject(elm, "startDate");
        classOfService = XHelper.readObject(elm, "classOfService");
        hotelName = XHelper.readObject(elm, "hotelName");
        hotelCity = XHelper.readObject(elm, "hotelCity");
        hotelCheckInDate = XHelper.readObject(elm, "hotelCheckInDate");
        hotelCheckOutDate = XHelper.readObject(elm, "hotelCheckOutDate");
        id = XHelper.readObject(elm, "id");
        commandToCreate = XHelper.readString(elm, "commandToCreate");
    }
}
