/*
 * Formats reservation properties for the format-object machinery. RECORD_LOCATOR delegates to
 * CommonReservationGdsNameInfoHelper for the displayed locator. PRODUCTS renders every product of
 * the reservation with one nested Format and joins the pieces. Both constants cast the proxied
 * object to Reservation and return the same id from getId and getPropertyId.
 */
package com.evtavan.xtrip.server.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectPropertyHandler;
import com.evtavan.xtrip.common.format.object.FormatObjectProxy;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectReservationProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjects;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.format.object.Format;

import java.util.Locale;
import java.util.stream.Collectors;

public enum ModelFormatObjectReservationPropertyHandlers implements FormatObjectPropertyHandler {
    RECORD_LOCATOR {
        @Override
        public String getId() {
            return ModelFormatObjectReservationProperties.RECORD_LOCATOR.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectReservationProperties.RECORD_LOCATOR.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Reservation reservation = (Reservation) proxy.getObject();
            // The helper decides which locator is displayed; pattern, separator and locale are
            // ignored here.
            return CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation);
        }
    },
    PRODUCTS {
        @Override
        public String getId() {
            return ModelFormatObjectReservationProperties.PRODUCTS.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectReservationProperties.PRODUCTS.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            Reservation reservation = (Reservation) proxy.getObject();
            // The Format is built once, from a non-blank pattern or else the PRODUCT default, and
            // is reused for each product.
            Format format = Format.of(!TextUtil.isBlank(pattern, false) ? pattern : ModelFormatObjects.PRODUCT.getPattern());
            // Each product is formatted with this reservation's proxy as its parent. Results are
            // joined with the separator, or ", " when it is blank, so an empty product list gives
            // an empty string.
            return reservation.getProducts().stream().map(item -> format.format(Format.FormatObjectDataBuilder.get().object(item, ModelFormatObjects.PRODUCT.getId()).parentProxy(proxy).build(), storageContext, locale)).collect(Collectors.joining(!TextUtil.isBlank(separator, false) ? separator : ", "));
        }
    };

}
