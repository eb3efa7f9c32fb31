/*
 * Holds one guest's searchable row for a hotel booking as an EntityIndex over BookingFile. The row
 * carries the booking number, the guest's first and last names, references to the passenger and
 * the client, the booking's workflow status, the reservation status, the check-in and check-out
 * dates and the hotel's location. Every field has a plain getter and setter with no checks, so any
 * value, null included, is stored as given. The Property enum names the fields one for one.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ReservationStatus;
import com.evtavan.xtrip.common.model.booking.WorkflowStatus;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import java.util.Date;

public class MainHotelProductGuestIndex extends EntityIndex<BookingFile> {

    private static final long serialVersionUID = 1934122482908881716L;

    /**
     * Has one constant per field, spelled exactly like the field and in the same order, so a field
     * added, renamed or removed needs the same change here to keep the two in step.
     */
    public enum Property {
        bookingNumber, firstName, lastName, passenger, client, bookingWorkflowStatus, reservationStatus, checkInDate, checkOutDate, hotelLocation
    }
    private String bookingNumber;
    private String firstName;
    private String lastName;
    private EntityReference passenger;
    private EntityReference client;
    private WorkflowStatus bookingWorkflowStatus;
    private ReservationStatus reservationStatus;
    /**
     * Both dates are stored by reference with no check that check-out falls after check-in, so a
     * pair given in reverse order is kept as is.
     */
    private Date checkInDate;
    private Date checkOutDate;
    private GeoLocationReference hotelLocation;

    /**
     * The empty constructor leaves the uid to EntityIndex's own no-argument constructor, while the
     * other hands the given uid up to it unchanged.
     */
    public MainHotelProductGuestIndex() {
    }

    public MainHotelProductGuestIndex(String uid) {
        super(uid);
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String value) {
        bookingNumber = value;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        firstName = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        lastName = value;
    }

    public EntityReference getPassenger() {
        return passenger;
    }

    public void setPassenger(EntityReference value) {
        passenger = value;
    }

    public EntityReference getClient() {
        return client;
    }

    public void setClient(EntityReference value) {
        client = value;
    }

    public WorkflowStatus getBookingWorkflowStatus() {
        return bookingWorkflowStatus;
    }

    public void setBookingWorkflowStatus(WorkflowStatus value) {
        bookingWorkflowStatus = value;
    }

    public ReservationStatus getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(ReservationStatus value) {
        reservationStatus = value;
    }

    public Date getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(Date value) {
        checkInDate = value;
    }

    public Date getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(Date value) {
        checkOutDate = value;
    }

    public GeoLocationReference getHotelLocation() {
        return hotelLocation;
    }

    public void setHotelLocation(GeoLocationReference value) {
        hotelLocation = value;
    }
}
