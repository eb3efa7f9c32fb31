/*
 * Produces receipt-line display values for the format-object machinery. Each constant casts the
 * proxied object to ReceiptLine and returns the same id from getId and getPropertyId. NAME
 * localizes the line type. SERVICE_NAME resolves the line's FOP component through the storage
 * context and reports its service type. PRODUCT resolves the referenced product and renders it
 * with a nested Format. A missing component or product gives null.
 */
package com.evtavan.xtrip.server.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectPropertyHandler;
import com.evtavan.xtrip.common.format.object.FormatObjectProxy;
import com.evtavan.xtrip.common.model.booking.AddServiceTypeFopComponent;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.fiscal.ReceiptLine;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjectReceiptLineProperties;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjects;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.format.object.Format;

import java.util.Locale;

public enum ModelFormatObjectReceiptLinePropertyHandlers implements FormatObjectPropertyHandler {
    NAME {
        @Override
        public String getId() {
            return ModelFormatObjectReceiptLineProperties.NAME.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectReceiptLineProperties.NAME.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            ReceiptLine receiptLine = (ReceiptLine) proxy.getObject();
            // NAME is the only constant that checks the receipt line itself for null; the other
            // constants call its getters directly.
            if (receiptLine != null) {
                return receiptLine.getLineType().toString(locale);
            } else {
                return null;
            }
        }
    },
    SERVICE_NAME {
        @Override
        public String getId() {
            return ModelFormatObjectReceiptLineProperties.SERVICE_NAME.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectReceiptLineProperties.SERVICE_NAME.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            ReceiptLine receiptLine = (ReceiptLine) proxy.getObject();
            FopComponent fopComponent = EntityStorageHelper.resolve(receiptLine.getFopComponent(), storageContext);
            // Only an AddServiceTypeFopComponent carries a service type, so any other kind of
            // component, or one that does not resolve, yields null.
            return fopComponent != null && (fopComponent instanceof AddServiceTypeFopComponent) ? ((AddServiceTypeFopComponent) (fopComponent)).getServiceType().toString(locale) : null;
        }
    },
    PRODUCT {
        @Override
        public String getId() {
            return ModelFormatObjectReceiptLineProperties.PRODUCT.getId();
        }

        @Override
        public String getPropertyId() {
            return ModelFormatObjectReceiptLineProperties.PRODUCT.getId();
        }

        @Override
        public String getValue(FormatObjectProxy proxy, String separator, String pattern, Locale locale, EntityStorageContext storageContext) throws Exception {
            ReceiptLine receiptLine = (ReceiptLine) proxy.getObject();
            BaseProduct product = EntityStorageHelper.resolve(receiptLine.getProductReference(), storageContext);
            if (product != null) {
                // A non-blank pattern replaces the default product pattern from
                // ModelFormatObjects.PRODUCT.
                Format format = Format.of(!TextUtil.isBlank(pattern, false) ? pattern : ModelFormatObjects.PRODUCT.getPattern());
                // The product is the object being formatted, the booking file of its reservation
                // is supplied as the root object under the BOOKING_FILE id, and this receipt-line
                // proxy becomes the parent. The nested format therefore sees both the product and
                // the booking file it belongs to.
                return format.format(Format.FormatObjectDataBuilder.get().object(product, ModelFormatObjects.PRODUCT.getId()).rootObject(product.getReservation().getBookingFile(), ModelFormatObjects.BOOKING_FILE.getId()).parentProxy(proxy).build(), storageContext, locale);
            } else {
                return null;
            }
        }
    };

}
