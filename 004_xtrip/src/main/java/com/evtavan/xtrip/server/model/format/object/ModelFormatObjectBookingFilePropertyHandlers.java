/*
 * Supplies booking-file properties to the server-side formatting engine, with one enum constant
 * per property, each casting the proxy's object to BookingFile. NUMBER returns a field directly.
 * CUSTOMER_PROFILE resolves the referenced organization and formats it with a nested Format.
 * RESERVATIONS and TRAVELLERS format each list element with a nested Format and join the results.
 * In this enum the second getValue parameter, named pattern, serves as the join separator, while
 * variablePattern chooses the nested pattern.
 */
package com.evtavan.xtrip.server.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectPropertyHandler;
import com.evtavan.xtrip.common.format.object.FormatObjectProxy;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectBookingFileProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjects;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.format.object.Format;

import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Each constant's getId and getPropertyId return the same id from
 * ModelFormatObjectBookingFileProperties.
 */
public enum ModelFormatObjectBookingFilePropertyHandlers implements FormatObjectPropertyHandler {
    NUMBER{
        @Override
        public String getId() {
            return ModelFormatObjectBookingFileProperties.NUMBER.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectBookingFileProperties.NUMBER.getId();
        }

        @Override
        public String getValue(FormatObjectProxy formatObjectProxy, String pattern, String variablePattern, Locale currentLocale, EntityStorageContext storageContext) throws Exception {
            BookingFile bookingFile=(BookingFile)formatObjectProxy.getObject();
            return bookingFile.getNumber();
        }
    },
    CUSTOMER_PROFILE{
        @Override
        public String getId() {
            return ModelFormatObjectBookingFileProperties.CUSTOMER_PROFILE.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectBookingFileProperties.CUSTOMER_PROFILE.getId();
        }

        @Override
        public String getValue(FormatObjectProxy formatObjectProxy, String pattern, String variablePattern, Locale currentLocale, EntityStorageContext storageContext) throws Exception {
            BookingFile object=(BookingFile)formatObjectProxy.getObject();
            // The customer profile reference is resolved through the storage context; an
            // unresolvable reference yields null instead of formatted text.
            Organization organization=Optional
                    .ofNullable(EntityStorageHelper.resolve(object.getCustomerProfile(), storageContext))
                    .map(item-> item.getEntity())
                    .orElse(null);
            if(organization!=null){
                // Unlike the billing-item traveller and product handlers, no root object is set
                // here, only this proxy as parent. A non-blank variablePattern overrides the
                // default organization pattern.
                Format format= Format.of(!TextUtil.isBlank(variablePattern,false)?variablePattern:ModelFormatObjects.ORGANIZATION.getPattern());
                return format.format(Format.FormatObjectDataBuilder.get().
                                object(organization,ModelFormatObjects.ORGANIZATION.getId()).
                                parentProxy(formatObjectProxy).
                                build(),
                        storageContext,
                        currentLocale);

            }
            return null;
        }
    },
    RESERVATIONS{
        @Override
        public String getId() {
            return ModelFormatObjectBookingFileProperties.RESERVATIONS.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectBookingFileProperties.RESERVATIONS.getId();
        }

        @Override
        public String getValue(FormatObjectProxy formatObjectProxy, String pattern, String variablePattern, Locale currentLocale, EntityStorageContext storageContext) throws Exception {
            BookingFile bookingFile=(BookingFile)formatObjectProxy.getObject();
            // The Format is built once, before the stream, and reused for every reservation.
            Format format= Format.of(!TextUtil.isBlank(variablePattern,false)?variablePattern:ModelFormatObjects.RESERVATION.getPattern());

            // Each reservation is formatted with this proxy as parent, and the results are joined
            // with pattern, or with ", " when it is blank. For example, two reservations rendering
            // R1 and R2 give "R1, R2", and an empty list gives an empty string, not null.
            return bookingFile.getReservations().stream().
                    map(item-> format.format(Format.FormatObjectDataBuilder.get().
                            object(item,ModelFormatObjects.RESERVATION.getId()).
                            parentProxy(formatObjectProxy).
                            build(),
                            storageContext,
                            currentLocale)
                    ).
                    collect(Collectors.joining(!TextUtil.isBlank(pattern,false)?pattern:", "));
        }
    },
    TRAVELLERS{
        @Override
        public String getId() {
            return ModelFormatObjectBookingFileProperties.TRAVELLERS.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectBookingFileProperties.TRAVELLERS.getId();
        }

        @Override
        public String getValue(FormatObjectProxy formatObjectProxy, String pattern, String variablePattern, Locale currentLocale, EntityStorageContext storageContext) throws Exception {
            BookingFile bookingFile=(BookingFile)formatObjectProxy.getObject();
            // Same scheme as RESERVATIONS, using the traveller pattern by default. Travellers are
            // taken straight from the booking file's list, so no storage lookup is involved.
            Format format= Format.of(!TextUtil.isBlank(variablePattern,false)?variablePattern:ModelFormatObjects.TRAVELLER.getPattern());

            return bookingFile.getTravellers().stream().
                    map(item-> format.format(Format.FormatObjectDataBuilder.get().
                                    object(item,ModelFormatObjects.TRAVELLER.getId()).
                                    parentProxy(formatObjectProxy).
                                    build(),
                            storageContext,
                            currentLocale)
                    ).
                    collect(Collectors.joining(!TextUtil.isBlank(pattern,false)?pattern:", "));
        }
    };



}
