/*
 * Carries one product found in a booking file, along with its reservation, the file and the file's
 * storage container. It also holds flags for whether the match was unique and whether it is a
 * sabreReservation, and a share-carrier map built on request from the product's segments.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ProductSearchResult {

    public ProductSearchResult(BookingFile bookingFileValue, BaseProduct productValue,
                               Reservation reservationValue, EntityContainer<BookingFile> containerValue, boolean isUnique) {
        this.bookingFile = bookingFileValue;
        this.product = productValue;
        this.reservation = reservationValue;
        this.container = containerValue;
        this.unique = isUnique;
    }

    public ProductSearchResult() {
    }

    public BookingFile getBookingFile() {
        return bookingFile;
    }

    public void setBookingFile(BookingFile value) {
        this.bookingFile = value;
    }

    public Reservation getReservation() {
        return reservation;
    }

    public void setReservation(Reservation value) {
        this.reservation = value;
    }

    public BaseProduct getProduct() {
        return product;
    }

    public void setProduct(BaseProduct value) {
        this.product = value;
    }

    public void setContainer(EntityContainer<BookingFile> value) {
        this.container = value;
    }

    public EntityContainer<BookingFile> getContainer() {
        return this.container;
    }

    public boolean isUnique() {
        return this.unique;
    }

    public void setUnique(boolean isUnique) {
        this.unique = isUnique;
    }

    public boolean isSabreReservation() {
        return this.sabreReservation;
    }

    public void setSabreReservation(boolean value) {
        this.sabreReservation = value;
    }

    private BookingFile bookingFile;
    private Reservation reservation;
    private BaseProduct product;
    private EntityContainer<BookingFile> container;
    /**
     * Maps segment record number to code-share carrier; null until fillShareCarriersForSirena
     * runs.
     */
    private Map<Integer, DictionaryReference<Airline>> shareCarriersForSirena;
    /**
     * A result counts as unique unless the constructor or setUnique says otherwise.
     */
    private boolean unique = true;
    private boolean sabreReservation = false;


    public Map<Integer, DictionaryReference<Airline>> getShareCarriersForSirena() {
        return shareCarriersForSirena;
    }

    /**
     * Rebuilds the map on every call. The product must be an air Product or the cast fails; a null
     * product leaves the map empty. Segments from every segment tariff are flattened, and a
     * repeated record number keeps the last carrier seen: two segments numbered 1 with carriers X
     * then Y leave 1 mapped to Y.
     */
    public void fillShareCarriersForSirena(){
        this.shareCarriersForSirena = new HashMap<Integer, DictionaryReference<Airline>>();
        if(this.product != null){
            List<Segment> segments = ((Product)this.product).getSegmentTariffs().stream()
                    .flatMap(st1 -> st1.getSegments().stream())
                    .collect(Collectors.toList());
            for(Segment st : segments){
                this.shareCarriersForSirena.put(st.getRecordNumber(), st.getCodeShareCarrier());
            }
        }
    }
}
