/*
 * Copies one shipment into its export object, filling the `ShipmentExport` taken from the message
 * context in place instead of building a new one. `process` needs the entity storage context, the
 * export object and the shipment container to be present in the context; the deleted flag may be
 * absent. Scalar fields are copied directly, categories become wrapped dictionary references, and
 * organisations, persons, payer and currency are converted through the export helpers against the
 * storage context. The contract is handled last by `convertContract`, which resolves both the
 * contract entity and its nested customer info before converting them together.
 */
package com.evtavan.xtrip.server.model.export.standard.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.export.booking.v2.ReferenceItemExport;
import com.evtavan.xtrip.common.model.export.finance.v2.ShipmentExport;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.export.MetadataBasedExportHelper;

import java.util.Objects;
import java.util.stream.Collectors;

public class ShipmentExportFillProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext storageContext = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        ShipmentExport shipmentExport = ctx.getMandatoryObject(IBusStandardContextKeys.EXPORTED_OBJECT);
        EntityContainer<Shipment> shipmentContainer = ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
        // Read with `getObject` rather than `getMandatoryObject`, so a missing key is allowed and
        // the export's deleted flag is then set to whatever that call yields for an absent key.
        Boolean deleted = ctx.getObject(IBusFinanceContextKeys.SHIPMENT_DELETED);
        shipmentExport.setDeleted(deleted);
        shipmentExport.setUid(shipmentContainer.getUid());
        Shipment shipment = shipmentContainer.getEntity();
        shipmentExport.setNumber(shipment.getNumber());
        shipmentExport.setDate(shipment.getDate());
        shipmentExport.setCorrection(shipment.isCorrection());
        shipmentExport.setNotes(shipment.getNotes());
        // The list is cleared before filling so that running the fill on an already populated
        // export replaces the categories rather than appending duplicates.
        shipmentExport.getCategories().clear();
        // Each category is converted to a dictionary reference, and conversions that yield null
        // are dropped. Each remaining reference is wrapped in its own `ReferenceItemExport`, so
        // three categories of which one fails to convert produce two items.
        shipmentExport.getCategories().addAll(shipment.getCategories()
                .stream()
                .map(MetadataBasedExportHelper::convertDictionary)
                .filter(Objects::nonNull)
                .map(ref -> {
                    ReferenceItemExport referenceItemExport = new ReferenceItemExport();
                    referenceItemExport.setValue(ref);
                    return referenceItemExport;
                })
                .collect(Collectors.toList()));

        shipmentExport.setSupplier(MetadataBasedExportHelper.convertBasicOrganization(shipment.getSupplier(), storageContext));
        shipmentExport.setCustomer(MetadataBasedExportHelper.convertBasicOrganization(shipment.getCustomer(), storageContext));
        // The payer goes through the finance-specific helper, unlike supplier and customer, which
        // use the generic organisation conversion.
        shipmentExport.setPayer(FinanceExportHelper.convertPayer(shipment.getPayer(), storageContext));
        shipmentExport.setAgent(MetadataBasedExportHelper.convertBasicPerson(shipment.getAgent(), storageContext));
        shipmentExport.setCategoryAgent(MetadataBasedExportHelper.convertBasicPerson(shipment.getCategoryAgent(), storageContext));
        shipmentExport.setCurrency(MetadataBasedExportHelper.convertDictionary(shipment.getCurrency()));
        shipmentExport.setPaymentCode(shipment.getCategoryPaymentCode());
        convertContract(shipment.getContract(), shipmentExport, storageContext);
    }

    /**
     * Resolves the same reference twice: once as a plain entity reference to get the contract
     * container, and once through the nested-reference resolver to get the `ContractCustomerInfo`
     * part. It then passes both to the finance helper.
     */
    private void convertContract(NestedEntityReference<Contract, ContractCustomerInfo> contractRef, ShipmentExport shipmentExport, EntityStorageContext storageContext) {
        // The nested reference is cast to the plain `EntityReference` type so that
        // `EntityStorageHelper.resolve` can load the contract entity itself from storage.
        EntityContainer<Contract> contractCont = EntityStorageHelper.resolve((com.evtavan.xtrip.common.model.EntityReference<Contract>) contractRef, storageContext);
        // The processor's `log` is passed in, so any problem resolving the nested customer info is
        // reported through this processor's logger.
        ContractCustomerInfo contractCustomerInfo = MetadataBasedExportHelper.<Contract, ContractCustomerInfo>resolve(contractRef, storageContext, log);
        shipmentExport.setContract(FinanceExportHelper.convertContract(contractCont, contractCustomerInfo, storageContext));
    }

}
