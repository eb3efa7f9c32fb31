/*
 * Builds product holders for finance documents from a collection of booking-file product
 * references. Each reference is resolved, and products whose ticket type is FAKE or NOT_OWN are
 * skipped. Each remaining product is turned by create into a holder listing every payment-form
 * component it carries, optionally limited to one contract type. A sold product whose previous
 * product is an exchange also gets a holder for that previous product attached. The resulting set
 * is stored under PRODUCT_HOLDERS for later steps.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class FinanceDocumentsCommonLoadProductHoldersProcessor extends BaseProcessor {
    /**
     * Processes incoming message.
     *
     * @param context context
     */
    @SuppressWarnings("unchecked")
    public void process(MessageContext context) throws Exception {
        EntityStorageContext storageContext = (EntityStorageContext) context.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        Collection<NestedEntityReference<BookingFile, BaseProduct>> productReferences = (Collection<NestedEntityReference<BookingFile, BaseProduct>>) context.getMandatoryObject(IBusFinanceContextKeys.PRODUCT_REFERENCES);
        // The contract type is optional: null means create keeps contract relations of every type.
        ContractType contractType = (ContractType) context.getObject(IBusFinanceContextKeys.CONTRACT_TYPE);
        // A HashSet keeps holders that are equal under ProductHolder's equals only once.
        Collection<FinanceDocumentsIbusHelper.ProductHolder> productHolders = new HashSet<FinanceDocumentsIbusHelper.ProductHolder>();
        for (NestedEntityReference<BookingFile, BaseProduct> productReference : productReferences) {
            MiscUtil.Pair<EntityContainer<BookingFile>, BaseProduct> productData = EntityStorageHelper.resolveDetailed(productReference, storageContext);
            // References that do not resolve give a null pair and are skipped without error.
            if (productData != null) {
                EntityContainer<BookingFile> bookingFileContainer = productData.getFirst();
                BaseProduct product = productData.getSecond();
                TicketType ticketType = ProductHandler.of(product).getTicketType(product);
                if (ticketType != TicketType.FAKE && ticketType != TicketType.NOT_OWN) {
                    FinanceDocumentsIbusHelper.ProductHolder productHolder = create(bookingFileContainer, product, contractType);
                    // A null from create means no matching payment component. Such a product gets
                    // no holder at all, even if its previous product would have one.
                    if (productHolder != null) {
                        // This yields the previous product only when the current base status is
                        // SELL and the previous product's base status is EXCHANGE; otherwise it is
                        // null. Optional.map turns a null previous product into empty, so the
                        // second filter never sees null.
                        BaseProduct previousProduct = Optional.ofNullable(product)
                                .filter(item -> ProductHandler.of(item).getBaseStatus(item) == ProductStatus.SELL)
                                .map(item -> ProductHandler.of(item).getPreviousProduct(item))
                                .filter(item -> ProductHandler.of(item).getBaseStatus(item) == ProductStatus.EXCHANGE)
                                .orElse(null);
                        if (previousProduct != null) {
                            TicketType previousProductTicketType = ProductHandler.of(previousProduct).getTicketType(previousProduct);
                            if (previousProductTicketType != TicketType.FAKE && previousProductTicketType != TicketType.NOT_OWN) {
                                FinanceDocumentsIbusHelper.ProductHolder previousProductHolder = create(bookingFileContainer, previousProduct, contractType);
                                // The previous holder may be null when the exchanged product has
                                // no matching components; it is attached anyway.
                                productHolder.setPreviousProductHolder(previousProductHolder);
                            }
                        }
                        productHolders.add(productHolder);
                    }
                }
            }
        }
        context.putObject(IBusFinanceContextKeys.PRODUCT_HOLDERS, productHolders);
    }

    /**
     * Adds one FopComponentHolder per component for every non-ticket payment form of every
     * contract relation that matches the contract type. It wraps them in a holder with the booking
     * file and product, or returns null when nothing was collected. Example: one relation with two
     * payment forms, one of them TICKET, and three components detailed for the other, gives a
     * holder with three entries.
     */
    private FinanceDocumentsIbusHelper.ProductHolder create(EntityContainer<BookingFile> bookingFileContainer, BaseProduct product, ContractType contractType) {
        Collection<FinanceDocumentsIbusHelper.FopComponentHolder> fopComponentHolders = new ArrayList<FinanceDocumentsIbusHelper.FopComponentHolder>();
        Collection<GeneralProductContractRelationData> contractRelations = ProductHandler.of(product).getUnmodifiableContractRelations(product);
        for (GeneralProductContractRelationData contractRelation : contractRelations) {
            if (contractType != null) {
                if (!GeneralProductHelper.getContractType(contractRelation.getDescription()).equals(contractType)) {
                    continue;
                }
            }
            // Payment forms of type TICKET are dropped before their components are looked up.
            List<GeneralProductFop> fops = contractRelation.getFops().stream().filter(item -> item.getType() != PaymentType.TICKET).collect(Collectors.toList());
            for (GeneralProductFop fop : fops) {
                // Components are looked up in the product's detalization map by payment form uid.
                // A form with no entry adds nothing rather than failing.
                List<FopComponent> fopComponents = Optional.ofNullable(product.getFopDetalizations().get(fop.getUid())).map(FopDetalization::getComponents).orElse(Collections.emptyList());
                for (FopComponent fopComponent : fopComponents) {
                    FinanceDocumentsIbusHelper.FopComponentHolder fopComponentHolder = new FinanceDocumentsIbusHelper.FopComponentHolder();
                    fopComponentHolder.setContractRelation(contractRelation);
                    fopComponentHolder.setFop(fop);
                    fopComponentHolder.setFopComponent(fopComponent);
                    fopComponentHolders.add(fopComponentHolder);
                }
            }
        }
        if (fopComponentHolders.size() > 0) {
            FinanceDocumentsIbusHelper.ProductHolder productHolder = new FinanceDocumentsIbusHelper.ProductHolder();
            productHolder.setBookingFile(bookingFileContainer);
            productHolder.setProduct(product);
            // Clearing first ensures the holder contains exactly the collected components.
            productHolder.getFopComponentsHolders().clear();
            productHolder.getFopComponentsHolders().addAll(fopComponentHolders);
            return productHolder;
        }
        return null;
    }
}
