/*
 * Assigns a number to the shipment in the message context, either by taking an externally supplied
 * number or by generating one through the sequence number helper. A non-blank external number is
 * copied onto the shipment and the method returns at once, so the shipment reference and document
 * properties are required only on the generation path. Otherwise the generation type from the
 * finance document properties chooses between the helper's max-based and increment-based calls,
 * and the shipment's resulting number becomes the caption of the shipment reference.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.FinanceDocumentsProperties;
import com.evtavan.xtrip.common.model.system.NumberGenerationType;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;

public class FinDocsGenerateShipmentNumberProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Shipment shipment = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT);
        String externalNumber = ctx.getObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_EXTERNAL_NUMBER);
        // A null, empty or whitespace-only external number, as judged by TextUtil.isBlank, falls
        // through to generation; on this early-return path the reference caption is left
        // unchanged.
        if (!TextUtil.isBlank(externalNumber)) {
            shipment.setNumber(externalNumber);
            return;
        }
        EntityReference<Shipment> shipmentRef = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_REFERENCE);
        FinanceDocumentsProperties properties = ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_DOCUMENTS_PROPERTIES);
        // A missing generation type defaults to SEQUENTIAL, so every type other than PACKET, the
        // default included, takes the generateInc branch.
        NumberGenerationType numberGenerationType = NumberGenerationType.SEQUENTIAL;
        if (properties.getNumberGenerationType() != null) {
            numberGenerationType = properties.getNumberGenerationType();
        }
        Map<CompositeNumber, String> numbersMap = new HashMap<CompositeNumber, String>();
        // The shipment itself is the key, as a CompositeNumber, paired with its runtime class
        // name; this single-entry map is what the helper numbers.
        numbersMap.put(shipment, shipment.getClass().getName());
        if (numberGenerationType == NumberGenerationType.PACKET) {
            SequenceNumberHelper.get().generateMax(numbersMap, "");
        } else {
            SequenceNumberHelper.get().generateInc(numbersMap, null);
        }
        // The number is read back from the shipment after the helper call, so the caption shows
        // whatever number generation left on it.
        shipmentRef.setCaption(shipment.getNumber());
    }
}
