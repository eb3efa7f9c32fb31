/*
 * Sets a shipment's number from a pattern in the supplier's shipment properties, rendered by
 * Format with the shipment as the SHIPMENT object. If the properties are missing or the selected
 * pattern is blank, the number is left unchanged.
 */
package com.evtavan.xtrip.server.model.number.helpers;

import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.format.object.ModelFormatObjects;
import com.evtavan.xtrip.common.model.profile.ShipmentProperties;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.format.object.Format;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ShipmentNumberHelper {

    private static Logger log = LoggerFactory.getLogger(ShipmentNumberHelper.class);

    public static void generateNumber(Shipment shipment
            , EntityStorageContext storageContext) {
        String pattern = null;

        ShipmentProperties properties = ShipmentHelper.getShipmentsProperties(shipment.getSupplier(), false);
        if (properties != null) {
            // Correction shipments use only the correction pattern and ordinary shipments only the
            // main pattern, with no fallback between them. For example, a correction whose
            // correction pattern is blank keeps its number even when the main pattern is set.
            if (shipment.isCorrection()) {
                if (!TextUtil.isBlank(properties.getNumberPatternCorrection())) {
                    pattern = properties.getNumberPatternCorrection();
                }
            } else {
                if (!TextUtil.isBlank(properties.getNumberPattern())) {
                    pattern = properties.getNumberPattern();
                }
            }
        }

        if (pattern != null) {
            Format format = Format.of(pattern);
            Format.FormatObjectData data = Format.FormatObjectDataBuilder.get()
                    .object(shipment, ModelFormatObjects.SHIPMENT.getId())
                    .build();
            // The rendered pattern replaces any number the shipment already has.
            shipment.setNumber(format.format(data, storageContext));
        }
    }
}
