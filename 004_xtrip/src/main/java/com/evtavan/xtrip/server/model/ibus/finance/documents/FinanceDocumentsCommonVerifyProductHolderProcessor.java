/*
 * Validates the product holder in the context and, when it has one, its previous holder, before
 * finance documents are built from them. For each fop component holder the checks run in a fixed
 * order: product status, sales chain, supplier, customer, payer, contract and currency. The first
 * missing or disallowed value adds one localized error to the context and throws, which stops the
 * whole validation. The prepayment flag in the context chooses which set of allowed statuses
 * applies, and a previous holder is also accepted in EXCHANGE status.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

/**
 * Валидация структуры строки
 */
public class FinanceDocumentsCommonVerifyProductHolderProcessor extends BaseProcessor {

    /**
     * The current holder is checked first. If it fails, the exception leaves before the previous
     * holder is looked at, so at most one error message is added per call.
     */
    public void process(MessageContext ctx) throws Exception {
        FinanceDocumentsIbusHelper.ProductHolder productHolder = ctx.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_HOLDER);

        //проверка текущей продуктовой строки
        validate(productHolder, ctx, false);

        //при наличии предыдущей продуктовой строки проверяем и её
        if (productHolder.getPreviousProductHolder() != null) {
            // Passing true lets an EXCHANGE status through for the previous holder only. The
            // current holder in EXCHANGE still needs that status in the chosen allowed set.
            validate(productHolder.getPreviousProductHolder(), ctx, true);
        }

    }

    /**
     * All checks sit inside the loop over fop components, so a holder with an empty component list
     * passes without any check at all, status included.
     */
    private void validate(FinanceDocumentsIbusHelper.ProductHolder productHolder, MessageContext context, boolean previous) throws Exception {


        EntityContainer<BookingFile> bookingFileContainer = productHolder.getBookingFile();
        BaseProduct product = productHolder.getProduct();
        // The short product name is built once and used as the first parameter of every error
        // message, so the user can tell which product failed.
        String title = ProductHandler.of(product).generateShortProductName(product);
        List<FinanceDocumentsIbusHelper.FopComponentHolder> fopComponentsHolders = productHolder.getFopComponentsHolders();

        for (FinanceDocumentsIbusHelper.FopComponentHolder fopComponentsHolder : fopComponentsHolders) {
            GeneralProductContractRelationData contractRelation = fopComponentsHolder.getContractRelation();
            GeneralProductFop fop = fopComponentsHolder.getFop();

            //Статус продуктовой строки
            ProductStatus status = ProductHandler.of(product).getBaseStatus(product);

            // Only Boolean.TRUE selects the prepayment status set; a missing (null) or false flag
            // selects the shipment set. Example: for a current holder in status X, it passes when
            // prepayment is TRUE and X is in the prepayment set, or when prepayment is null or
            // false and X is in the shipment set. A previous holder in EXCHANGE passes whatever
            // the flag is.
            Boolean prepayment = context.getObject(IBusFinanceContextKeys.FINANCE_DOCUMENTS_PREPAYMENT);

            //Проверка статуса продуктовой строки на возможность дальнейшей обработки
            if (!((previous && status == ProductStatus.EXCHANGE) ||
                    (Boolean.TRUE == prepayment ?
                            FinanceDocumentsHelper.allowedProductStatusesPrepayment.contains(status) :
                            FinanceDocumentsHelper.allowedProductStatusesShipment.contains(status)))) {

                // Status is passed as the second parameter so the message shows which status was
                // rejected. The details text marks the value as not allowed, rather than empty as
                // in the checks below.
                context.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                        .key(Messages.FinanceShipments_productStatusNotSupported).parameters(title, status)
                        .details(L10nResourcesManager.getStr(Messages.FinanceShipments_valueNotAllowed))
                        .build());
                // The message is added before the throw, so it stays in the context for the caller
                // to report even though processing stops here.
                throw new Exception("verification failed");
            }

            //поиск цепи продаж
            SalesChain salesChain = ProductHandler.of(product).getSalesChain(product);
            // The status and the sales chain depend only on the product, not on the component. So
            // if they fail, they fail on the first component, and they give the same result on
            // every pass.
            if (salesChain == null) {
                context.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                        .key(Messages.FinanceShipments_salesChainNotDefined).parameters(title)
                        .details(L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty))
                        .build());
                throw new Exception("verification failed");
            }
            //поиск поставщика
            EntityReference<Organization> supplier = GeneralProductHelper.getContractRelationSupplier(contractRelation.getDescription(), salesChain);
            // The supplier is resolved from the contract relation's description against the sales
            // chain, so each component can name a different supplier.
            if (supplier == null) {
                context.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                        .key(Messages.FinanceShipments_supplierNotDefined).parameters(title)
                        .details(L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty))
                        .build());
                throw new Exception("verification failed");
            }
            //поиск покупателя
            EntityReference<Organization> customer =
                    GeneralProductHelper.getContractType(contractRelation.getDescription()) == ContractType.CLIENT ?
                            bookingFileContainer.getEntity().getCustomerProfile() :
                            GeneralProductHelper.getContractRelationCustomer(contractRelation.getDescription(), salesChain);
            // For a CLIENT contract type the customer is the booking file's customer profile; for
            // any other type it is looked up in the sales chain from the relation description.
            // Both branches end up at this null check.
            if (customer == null) {
                context.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                        .key(Messages.FinanceShipments_customerNotDefined).parameters(title)
                        .details(L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty))
                        .build());
                throw new Exception("verification failed");
            }

            //поиск плательщика
            EntityReference<Organization> payer = fop.getPayer();
            // The payer comes from the fop itself, not from the contract relation or the sales
            // chain.
            if (payer == null) {
                context.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                        .key(Messages.FinanceShipments_payerNotDefined).parameters(title)
                        .details(L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty))
                        .build());
                throw new Exception("verification failed");
            }
            //поиск договора
            EntityReference<Contract> contract = contractRelation.getGeneralData().getContractData().getContract();
            // Only the final contract reference is tested here. The relation's general data and
            // contract data are read without their own checks.
            if (contract == null) {
                context.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                        .key(Messages.FinanceShipments_contractNotDefined).parameters(title)
                        .details(L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty))
                        .build());
                throw new Exception("verification failed");
            }
            //получение валюты
            DictionaryReference<CurrencyInfo> currency = contractRelation.getGeneralData().getCurrency();
            // The currency is taken from the relation's general data, not from the contract. A
            // component that reaches the end of this check is fully valid, and the loop moves on
            // to the next one.
            if (currency == null) {
                context.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                        .key(Messages.FinanceShipments_currencyNotDefined).parameters(title)
                        .details(L10nResourcesManager.getStr(Messages.FinanceShipments_valueEmpty))
                        .build());
                throw new Exception("verification failed");
            }

        }
    }
}
