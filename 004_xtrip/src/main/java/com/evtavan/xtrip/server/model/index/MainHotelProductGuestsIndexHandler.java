/*
 * Turns the hotel products of a booking file into guest rows. create goes through each
 * reservation's HotelProduct entries, and updateData fills one row for each traveller. A row holds
 * the lowercased first and last name, the passenger, the client and the first room's dates,
 * together with the booking and reservation statuses, the hotel location and the product uid.
 * Unlike the aggregated handlers, it builds no search text. Errors are logged and handled one
 * product at a time, so other products still produce rows.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductGuestIndex;
import com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductGuestIndexData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.PersonalName;
import com.evtavan.xtrip.common.util.PersonalNameImpl;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds one guest index row per traveller of each HotelProduct.
 */
public class MainHotelProductGuestsIndexHandler
        implements
        IndexHandler<BookingFile, MainHotelProductGuestIndex> {

    private final Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public void create(
            EntityContainer<BookingFile> etc,
            Collection<BaseIndexData<BookingFile, MainHotelProductGuestIndex>> indexes) {
        BookingFile bookingFile = etc.getEntity();
        for (Reservation reservation : bookingFile.getReservations()) {
            for (BaseProduct product : reservation.getProducts()) {
                if (!(product instanceof HotelProduct)) {
                    continue;
                }
                HotelProduct hotelProduct = (HotelProduct) product;
                // Each traveller gets a row of its own; a product with no travellers adds none.
                // An exception drops the rows of the product's remaining travellers.
                try {
                    for (Traveller traveller : hotelProduct.getTravellers()) {
                        MainHotelProductGuestIndexData data = new MainHotelProductGuestIndexData();
                        updateData(data, hotelProduct, bookingFile, traveller);
                        indexes.add(data);
                    }
                } catch (Exception e) {
                    log.error("unable to create index", e);
                    continue;
                }
            }
        }
    }

    protected void updateData(
            MainHotelProductGuestIndexData data,
            HotelProduct product,
            BookingFile bookingFile,
            Traveller traveller)
            throws Exception {
        // splitFullName writes the parts of the traveller's full name into this PersonalName,
        // which is read straight away.
        PersonalName personalName = new PersonalNameImpl();
        TextUtil.splitFullName(traveller.getName(), personalName);
        // Names are lowercased so that searches do not depend on case. commons-lang lowerCase
        // returns null for a null part instead of throwing.
        data.setFirstName(StringUtils.lowerCase(personalName.getFirstName()));
        data.setLastName(StringUtils.lowerCase(personalName.getLastName()));
        data.setPassenger(traveller.getPassenger());
        data.setClient(bookingFile.getCustomerProfile());
        // Only the first room is used. For a product with several rooms, the check-in and
        // check-out dates of later rooms are not indexed.
        Room firstRoom = CollectionUtil.head(product.getRooms());
        data.setCheckInDate(firstRoom.getCheckInDate());
        data.setCheckOutDate(firstRoom.getCheckOutDate());
        // The workflow status comes from the booking file, while the reservation status comes from
        // the product's own reservation.
        data.setBookingWorkflowStatus(bookingFile.getWorkflowStatus());
        data.setReservationStatus(product.getReservation().getStatus());
        data.setHotelLocation(product.getHotelLocation());
        // Every guest row of one product shares the product uid as its navigation key, so all of
        // them lead to the same product.
        data.setNavigationKey(product.getUid());
    }

    @Override
    public Class<? extends BaseIndexData<BookingFile, MainHotelProductGuestIndex>> getDataClass() {
        return MainHotelProductGuestIndexData.class;
    }

    @Override
    public Class<MainHotelProductGuestIndex> getIndexClass() {
        return MainHotelProductGuestIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

}
