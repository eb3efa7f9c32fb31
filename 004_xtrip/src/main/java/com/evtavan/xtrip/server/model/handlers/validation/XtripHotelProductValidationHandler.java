/*
 * Validates hotel products, adding one message for each missing or inconsistent field to the
 * product's validation message list. It clears OTHER messages, skips FAKE tickets and runs the
 * general helper's common checks. It then stops for void statuses; the remaining products get
 * form-of-payment checks, header and hotel field checks, cancellation charge checks and a check of
 * every room. Messages are created with no room or charge parameters, so the same message type can
 * appear several times when several rooms or charges fail.
 */
package com.evtavan.xtrip.server.model.handlers.validation;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalServiceType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.CancellationCharge;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductIndex;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.model.validation.XtripHotelsValidationMessageType;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XtripHotelProductValidationHandler implements ProductValidationHandler<HotelProduct> {

    final static Logger log = LoggerFactory.getLogger(XtripHotelProductValidationHandler.class);

    @Override
    public Class<HotelProduct> getProductClass() {
        return HotelProduct.class;
    }

    @Override
    public void validate(HotelProduct product, ProductValidationContext ct) throws Exception {

        List<ValidationMessage> additionalMessages = product.getValidationMessages();
        // Only OTHER is removed here; STATISTICS messages stay in place, unlike in the universal
        // and visa handlers.
        MessageHelper.removeMessages(additionalMessages, ValidationMessageCategory.OTHER);

        if (product.getTicketType() == TicketType.FAKE) {
            return;
        }

        // Uses addCommonValidationMessages, which takes no validation context, instead of the
        // getAllValidationMessages call used by the other handlers.
        GeneralProductValidationHelper.addCommonValidationMessages(product, new GeneralProductValidationHelper.ProductIndexProvider<BookingFile, MainHotelProductIndex>() {
            @Override
            public Class<MainHotelProductIndex> getIndexClass() {
                return MainHotelProductIndex.class;
            }

            @Override
            public String getSystemNumberIndexPropertyName() {
                // This provider returns null for all three index property names and for the extra
                // criteria; no hotel index property is named.
                return null;
            }

            @Override
            public String getStatusIndexPropertyName() {
                return null;
            }

            @Override
            public String getProductTypeIndexPropertyName() {
                return null;
            }

            @Override
            public Collection getAdditionalSystemNumberCriterions() {
                return null;
            }

            @Override
            public boolean hasEquivalentFare() {
                return true;
            }

            @Override
            public boolean hasTicketType() {
                // Hotel products report no ticket type, unlike the universal and visa providers.
                return false;
            }

            @Override
            public boolean hasBlankOwner() {
                return true;
            }

            @Override
            public boolean hasSubagency() {
                return true;
            }
        }, additionalMessages);

        // Void products keep only the common messages above; the FOP check and all hotel-specific
        // checks below are skipped.
        if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())) {
            return;
        }

        // checkFopsAmount is true only when payment is not made at the hotel and the provider is
        // not INTERNAL. An INTERNAL booking, or a pay-at-hotel booking from any provider, passes
        // false.
        boolean checkFopsAmount = !HotelProductHelper.isPaymentInHotel(product)
                && product.getProvider() != HotelProvider.INTERNAL;
        GeneralProductValidationHelper.addFOPValidationMessages(product, checkFopsAmount, additionalMessages);

        // Each field check below is independent, so one pass can add many messages to the product.
        if (product.getStatus() == null) {
            additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_PRODUCT_STATUS_UNDEFINED));
        }
        if (product.getTariffType() == null) {
            additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_TARIFF_TYPE_UNDEFINED));
        }
        if (product.getBlankOwnerCode() == null) {
            additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_BLANK_OWNER_CODE_UNDEFINED));
        }
        if (product.getProvider() == null) {
            additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_PROVIDER_UNDEFINED));
        }
        if (product.getUnholdDate() == null) {
            additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_UNHOLD_DATE_UNDEFINED));
        }
        // Expects getTravellers to return a non-null collection; a null one would throw
        // NullPointerException here.
        if (product.getTravellers().isEmpty()) {
            additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_TRAVELLERS_EMPTY));
        }
        if (product.getHotelCountry() == null) {
            additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_HOTEL_COUNTRY_EMPTY));
        }
        // A null location and a location that DictHelper cannot resolve give different messages;
        // resolve is called only for a non-null value.
        if (product.getHotelLocation() == null) {
            additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_HOTEL_LOCATION_EMPTY));
        } else {
            if (DictHelper.resolve(product.getHotelLocation()) == null) {
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_HOTEL_LOCATION_NO_DICT));
            }
        }
        if (product.getHotelName() == null) {
            additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_HOTEL_NAME_EMPTY));
        }
        if (product.getHotelAddress() == null) {
            additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_HOTEL_ADDRESS_EMPTY));
        }
        if (product.getHotelFax() == null) {
            additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_HOTEL_FAX_EMPTY));
        }
        // A hotel phone is required only for INTERNAL providers; a null provider never triggers
        // this message.
        if (product.getProvider() == HotelProvider.INTERNAL && product.getHotelPhone() == null) {
            additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_HOTEL_PHONE_EMPTY));
        }
        // For cancellable products only the charges returned by getAvailableCancellationCharges
        // count; an empty result adds a single HPI_CANCELLATION_CHARGES_EMPTY message.
        if (product.isCancellable()) {
            List<CancellationCharge> cancellationCharges = HotelProductHelper.getAvailableCancellationCharges(product);
            if (cancellationCharges.isEmpty()) {
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_CANCELLATION_CHARGES_EMPTY));
            }
        }
        // Scans every cancellation charge whether or not the product is cancellable, adding one
        // message for each charge without a penalty. No penalty is required when the provider is
        // SABRE or the reservation includes the SABRE GDS. Example: two penalty-less charges from
        // another provider yield two messages.
        for (CancellationCharge cc : product.getCancellationCharges()) {
            if (cc.getPenalty() == null &&
                    product.getProvider() != HotelProvider.SABRE &&
                    !CommonReservationGdsNameInfoHelper.containsGds(product.getReservation(), GdsName.SABRE)) {
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_CANCELLATION_CHARGES_PENALTY_EMPTY));
            }
        }
        // An empty room list adds one message and the loop below does nothing; otherwise each room
        // is checked on its own.
        if (product.getRooms().isEmpty()) {
            additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_ROOMS_EMPTY));
        }
        for (Room r : product.getRooms()) {
            if (r.getRoomName() == null) {
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_ROOM_NAME_EMPTY));
            }
            if (r.getRoomSize() == null) {
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_ROOM_SIZE_EMPTY));
            }
            if (r.getHotelCardNumber() == null) {
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_ROOM_HOTEL_CARD_NUMBER_EMPTY));
            }
            if (r.getCheckInDate() == null) {
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_ROOM_CHECK_IN_DATE_EMPTY));
            }
            if (r.getCheckOutDate() == null) {
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_ROOM_CHECK_OUT_DATE_EMPTY));
            }
            if (r.getBaseRate() == null) {
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_ROOM_BASE_RATE_EMPTY));
            }
            if (r.getEquivalentPrice() == null) {
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_ROOM_EQ_PRICE_EMPTY));
            }
            if (r.getBasePrice() == null) {
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_ROOM_BASE_PRICE_EMPTY));
            }
            // Currency is checked only when a base price exists, so a missing base price adds one
            // message, not two.
            if (r.getBasePrice() != null && r.getBasePrice().getCurrency() == null) {
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_ROOM_BASE_PRICE_CURRENCY_EMPTY));
            }
            // Zero people counts as missing; the null test comes first, so comparing the value
            // with 0 never unboxes null.
            if (r.getNumberOfPeople() == null || r.getNumberOfPeople() == 0) {
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_ROOM_NUMBER_OF_PEOPLE_EMPTY));
            }
            // The order test runs only when both dates are present; each room with check-in after
            // check-out adds its own message.
            if (r.getCheckInDate() != null && r.getCheckOutDate() != null && r.getCheckInDate().after(r.getCheckOutDate())) {
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_CHECK_IN_LATER_CHECK_OUT));
            }
            if (r.getCheckInTime() == null) {
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_ROOM_CHECK_IN_TIME_EMPTY));
            }
            if (r.getCheckOutTime() == null) {
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_ROOM_CHECK_OUT_TIME_EMPTY));
            }

            // an early check-in service requires a check-in time other than the standard one
            if(MiscUtil.equals(r.getCheckInTime(), r.getStandardCheckInTime(),false) &&
                    product.getAdditionalServices().stream().anyMatch(s -> s.getType() == AdditionalServiceType.EARLIER_CHECKIN)){
                // The additional services belong to the whole product, so a single EARLIER_CHECKIN
                // service flags every room whose check-in time matches its standard one.
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_ROOM_WRONG_CHECK_IN_TIME));
            }
            // a late check-out service requires a check-out time other than the standard one
            if(MiscUtil.equals(r.getCheckOutTime(), r.getStandardCheckOutTime(),false) &&
                    product.getAdditionalServices().stream().anyMatch(s -> s.getType() == AdditionalServiceType.LATER_CHECKOUT)){
                // Same rule for LATER_CHECKOUT; the product-wide service list is streamed again
                // for each room.
                additionalMessages.add(ValidationMessageHelper.createValidationMessage(XtripHotelsValidationMessageType.HPI_ROOM_WRONG_CHECK_OUT_TIME));
            }
        }
    }

}
