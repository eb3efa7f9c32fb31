/*
 * Copies the cost codes Corteos reports for each passenger onto the product's statistical data,
 * grouped per traveller. It takes the booking file, the product and a traveller-to-pax mapping
 * from the message context and makes sure the product has statistical data. For each code it looks
 * up matching CostCodeProperties of the booking file's customer profile. A code is skipped when it
 * has no properties or when the traveller already holds those properties. Every other code becomes
 * a new CostCode in that traveller's TravellerCostCodes, which is created on first need. When at
 * least one code is added, the booking file uid goes into the context's NEED_SAVE set.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.TravellerCostCodes;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.gds.corteos.ibus.common.CorteosIbusHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestCode;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestPax;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class CorteosRestAddCodesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bookingFile = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        BaseProduct product = (BaseProduct) ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        // The loop below iterates this map directly, so PASSENGERS_MAPPING must be present in the
        // context even though it is read with getObject rather than getMandatoryObject.
        Map<Traveller, CorteosRestPax> passengersMapping = (Map<Traveller, CorteosRestPax>) ctx.getObject(IbusCorteosContextKeys.PASSENGERS_MAPPING);
        // save records whether any code was added. It gates the NEED_SAVE update at the end.
        boolean save = false;

        ProductHandler<BaseProduct> handler = ProductHandler.of(product);
        // Statistical data is created on demand and then read again through the handler, so the
        // loop below can assume it exists.
        if (handler.getStatisticalData(product) == null) {
            handler.newStatisticalData(product);
        }

        StatisticalData statisticalData = handler.getStatisticalData(product);
        for (Map.Entry<Traveller, CorteosRestPax> passengerEntry : passengersMapping.entrySet()) {
            Traveller traveller = passengerEntry.getKey();
            CorteosRestPax pax = passengerEntry.getValue();
            // A traveller mapped to no pax has no Corteos codes to copy.
            if (pax == null) {
                continue;
            }

            // The customer profile is the same for every traveller. It decides whose cost code
            // properties are searched.
            EntityReference<Organization> client = bookingFile.getEntity().getCustomerProfile();
            for (CorteosRestCode corteosCostCode : pax.getCodes()) {
                // The code's name serves as the value and its dictionary name as the code name in
                // the lookup.
                String costCodeValue = corteosCostCode.getName();
                String costCodeName = corteosCostCode.getDictionaryName();
                List<CostCodeProperties> costCodePropertiesList = CorteosIbusHelper.getCostCodeProperties(client, costCodeValue, costCodeName);

                // A code with no matching properties for this client is dropped without error.
                if (costCodePropertiesList.isEmpty()) {
                    continue;
                }

                // если по коду нашлось несколько свойств, берём первые
                CostCodeProperties costCodeProperties = costCodePropertiesList.get(0);
                // The duplicate check runs across this traveller's codes only. A code whose
                // properties are already attached to this traveller is therefore not added again.
                boolean costCodeAlreadyExists = statisticalData.getTravellerCostCodes().stream()
                        .filter(tcc -> traveller.equals(tcc.getTraveller()))
                        .flatMap(tcc -> tcc.getCostCodes().stream())
                        .anyMatch(costCode -> costCodeProperties.equals(costCode.getCostCodeProperties()));
                // Each new code is added to statisticalData at once. So if two codes of one pax
                // resolve to the same properties, the second finds the first here and is skipped,
                // leaving one entry.
                if (costCodeAlreadyExists) {
                    continue;
                }

                // Set only once a code passes every check. A run where all codes are skipped or
                // already present leaves the booking file out of NEED_SAVE.
                save = true;

                CostCode costCode = new CostCode();
                costCode.setValue(costCodeValue);
                costCode.setCostCodeProperties(costCodeProperties);
                // Fills the code's local and English values from the client profile before it is
                // stored.
                ProfileHelper.updateCostCodeLocalAndEnglishValue(costCode, client);

                // Reuses the traveller's existing group when there is one. For example, a
                // traveller with no group gets one on the first new code, and the second new code
                // for that traveller finds it here and is appended to it.
                TravellerCostCodes travellerCostCodes = statisticalData.getTravellerCostCodes().stream()
                        .filter(tcc -> traveller.equals(tcc.getTraveller()))
                        .findFirst().orElse(null);
                if (travellerCostCodes == null) {
                    travellerCostCodes = new TravellerCostCodes();
                    travellerCostCodes.setTraveller(traveller);
                    statisticalData.getTravellerCostCodes().add(travellerCostCodes);
                }

                travellerCostCodes.getCostCodes().add(costCode);
            }
        }

        if (save) {
            // NEED_SAVE is read, and must then be present, only when something was added; a run
            // that adds nothing never touches it.
            Set<String> needSave = (Set<String>) ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(bookingFile.getUid());
        }
    }
}
