/*
 * Checks the shipment containers in the context before shipments are created. The list must be
 * non-empty, and each shipment must already carry a supplier, customer, payer, contract and
 * currency. The first gap found adds one error message, with a reference to the failing shipment
 * container, and throws, so shipments after it are not checked. The values are read as they are
 * set on each shipment entity; nothing is derived or looked up here.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

/**
 * Валидация реквизитов накладных
 */
public class FinanceDocumentsCommonVerifyShipmentsProcessor extends BaseProcessor {

    public void process(MessageContext context) throws Exception {
        //Проверяем, что список накладных не пустой
        Collection<EntityContainer<Shipment>> shipmentContainers = context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINERS);
        // An empty list is reported with a message that names no shipment, and it stops processing
        // before the loop starts.
        if (shipmentContainers.size() == 0) {
            context.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                    .key(Messages.FinanceDocuments_createShipmentsEmpty).build());
            throw new Exception("verification failed");
        }

        //проверяем обязательные реквизиты в накладных
        for (EntityContainer<Shipment> shipmentContainer : shipmentContainers) {
            // Checks run per shipment in collection order. Example: with three shipments where the
            // second lacks a customer and the third lacks a contract, only the second shipment's
            // customer error is reported.
            Shipment shipment = shipmentContainer.getEntity();

            //поиск поставщика
            EntityReference<Organization> supplier = shipment.getSupplier();
            if (supplier == null) {
                // The container reference is the message parameter, so the user can see which
                // shipment is missing its supplier.
                context.addMessage(com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                        .key(Messages.FinanceDocuments_createSupplierNotDefined).parameters(shipmentContainer.toReference())
                        .details(L10nResourcesManager.getStr(Messages.FinanceDocuments_valueEmpty))
                        .build());
                // Throwing after the message keeps to one error per call; shipments that were
                // checked before this one are not marked as valid.
                throw new Exception("verification failed");
            }

            //поиск покупателя
            EntityReference<Organization> customer = shipment.getCustomer();
            if (customer == null) {
                context.addMessage(com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                        .key(Messages.FinanceDocuments_createCustomerNotDefined).parameters(shipmentContainer.toReference())
                        .details(L10nResourcesManager.getStr(Messages.FinanceDocuments_valueEmpty))
                        .build());
                throw new Exception("verification failed");
            }

            //поиск плательщика
            EntityReference<? extends BaseProfile> payer = shipment.getPayer();
            // The payer is typed as any profile, not only an organization, unlike supplier and
            // customer. Only its presence is checked.
            if (payer == null) {
                context.addMessage(com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                        .key(Messages.FinanceDocuments_createPayerNotDefined).parameters(shipmentContainer.toReference())
                        .details(L10nResourcesManager.getStr(Messages.FinanceDocuments_valueEmpty))
                        .build());
                throw new Exception("verification failed");
            }

            //поиск договора
            EntityReference<Contract> contract = shipment.getContract();
            if (contract == null) {
                context.addMessage(com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                        .key(Messages.FinanceDocuments_createContractNotDefined).parameters(shipmentContainer.toReference())
                        .details(L10nResourcesManager.getStr(Messages.FinanceDocuments_valueEmpty))
                        .build());
                // The order of the checks decides which error is shown when several fields are
                // missing: supplier is reported first and currency last.
                throw new Exception("verification failed");
            }

            //получение валюты
            DictionaryReference<CurrencyInfo> currency = shipment.getCurrency();
            if (currency == null) {
                context.addMessage(com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                        .key(Messages.FinanceDocuments_createCurrencyNotDefined).parameters(shipmentContainer.toReference())
                        .details(L10nResourcesManager.getStr(Messages.FinanceDocuments_valueEmpty))
                        .build());
                // A shipment that reaches the end of this block has all five fields set, and the
                // loop moves on to the next container.
                throw new Exception("verification failed");
            }

        }
    }
}
