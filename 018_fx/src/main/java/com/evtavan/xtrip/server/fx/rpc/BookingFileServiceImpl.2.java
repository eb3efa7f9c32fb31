package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductSearchIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.misc.EntityStorageThreadContext;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandler;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandlersRegistry;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang.time.DateUtils;

/**
 * This is the FX-facing service over booking files. Each method tags the thread name for debugging
 * and restores it in finally, and each checks the invocation context before touching storage.
 */
public class BookingFileServiceImpl extends BaseSecureServiceImpl implements BookingFileService {

    @Override
    public BookingFileRPCResult<BookingFile> cloneProductsForCorrection(
            ServiceInvocationContext ctx, List<String> srcProductsUID,
            EntityReference<BookingFile> bookingFileEntityReference, EntityReference<Organization> targetClient,
            EntityReference<Organization> targetPayer) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-clone-products-for-correction");
        try {
            checkContext(ctx);
            List<Message> resultMessages = new ArrayList<>();
            EntityContainer<BookingFile> destBookingFileEntityContainer = new EntityContainer<>(BookingFile.class);
            EntityContainer<BookingFile> srcBookingFileContainer = EntityStorage.get().resolve(bookingFileEntityReference);
            Map<String, String> uidsMapping = new HashMap<>();
            Collection<Message> errorList = new ArrayList<>();
            // The error names the first requested UID. An empty srcProductsUID throws here, and
            // that failure is wrapped as a ServiceException below.
            if(srcBookingFileContainer == null)
                addContainerResolveErrorMessage(errorList, srcProductsUID.get(0));
            if(errorList.isEmpty() && srcBookingFileContainer != null) {
                destBookingFileEntityContainer.getEntity().setCreateDate(new Date());
                destBookingFileEntityContainer.getVersionInfo().setDataSource("fx-cloneProductsForCorrection");
                destBookingFileEntityContainer.getEntity().setAgency(srcBookingFileContainer.getEntity().getAgency());
                destBookingFileEntityContainer.getEntity().setCustomerProfile(srcBookingFileContainer.getEntity().getCustomerProfile());
/**
 * 1. Клонируем продукт и кладем новый клонированный продукт в destBookingFileEntityContainer
 * 2. Проверяем цепочку обменов продукта
 * 3. Переходим к другому продукту
 * */
                for(String productUid : srcProductsUID) {
                    BaseProduct srcProduct = BookingHelper.findProductByUid(productUid, srcBookingFileContainer.getEntity());
                    if(srcProduct == null) {
                        addProductResolveErrorMessage(errorList, productUid);
                        resultMessages.addAll(errorList);
                        // Returning here drops every clone made so far. Nothing is saved, and only
                        // the error messages collected up to this point are returned.
                        return new BookingFileRPCResult<>(resultMessages, null, null);
                    }
                    // uidsMapping maps a source product UID to the UID of its clone. A product
                    // already cloned as part of an earlier product's exchange chain is found here
                    // and skipped, so each source product is cloned only once.
                    BaseProduct clonedProduct = BookingHelper.findProductByUid(uidsMapping.get(srcProduct.getUid()),
                            destBookingFileEntityContainer.getEntity());
                    if(clonedProduct == null) {
                        cloneProduct(srcProduct, destBookingFileEntityContainer, targetClient, targetPayer,
                                uidsMapping, resultMessages);
                        clonedProduct = BookingHelper.findProductByUid(uidsMapping.get(srcProduct.getUid()), destBookingFileEntityContainer.getEntity());
                        replaceTraveller(srcProduct, clonedProduct, uidsMapping);
                        BaseProduct nextProduct = ProductHandler.of(srcProduct).getNextProduct(srcProduct);
                        BaseProduct previousProduct = ProductHandler.of(srcProduct).getPreviousProduct(srcProduct);
                        // This walks forward along the exchange chain. It clones any link not
                        // cloned yet and connects the clones in both directions, so the copy keeps
                        // the source's order of links.
                        while (nextProduct != null) {
                            BaseProduct clonedNextProduct = BookingHelper.findProductByUid(uidsMapping.get(nextProduct.getUid()),
                                    destBookingFileEntityContainer.getEntity());
                            if(clonedNextProduct == null) {
                                cloneProduct(nextProduct, destBookingFileEntityContainer, targetClient, targetPayer,
                                        uidsMapping, resultMessages);
                                clonedNextProduct = BookingHelper.findProductByUid(uidsMapping.get(nextProduct.getUid()), destBookingFileEntityContainer.getEntity());
                                replaceTraveller(srcProduct, clonedProduct, uidsMapping);
                            }
                            ProductHandler.of(clonedProduct).setNextProduct(clonedProduct, clonedNextProduct);
                            ProductHandler.of(clonedNextProduct).setPreviousProduct(clonedNextProduct, clonedProduct);
                            nextProduct = ProductHandler.of(nextProduct).getNextProduct(nextProduct);
                            clonedProduct = clonedNextProduct;
                        }
                        // the previous chain starts again from the clone of the source product
                        clonedProduct = BookingHelper.findProductByUid(uidsMapping.get(srcProduct.getUid()), destBookingFileEntityContainer.getEntity());
                        // This is the same as the forward walk, but it links each clone to its
                        // predecessor.
                        while (previousProduct != null) {
                            BaseProduct clonedPreviousProduct = BookingHelper.findProductByUid(uidsMapping.get(previousProduct.getUid()),
                                    destBookingFileEntityContainer.getEntity());
                            if(clonedPreviousProduct == null) {
                                cloneProduct(previousProduct, destBookingFileEntityContainer, targetClient, targetPayer,
                                        uidsMapping, resultMessages);
                                clonedPreviousProduct = BookingHelper.findProductByUid(uidsMapping.get(previousProduct.getUid()), destBookingFileEntityContainer.getEntity());
                                replaceTraveller(srcProduct, clonedProduct, uidsMapping);
                            }
                            // Earlier links of the chain that were not themselves requested are
                            // still cloned, to keep the chain whole, but they are marked FAKE.
                            if(!srcProductsUID.contains(previousProduct.getUid()))
                                ProductHandler.of(clonedPreviousProduct).setTicketType(clonedPreviousProduct, TicketType.FAKE);
                            ProductHandler.of(clonedProduct).setPreviousProduct(clonedProduct, clonedPreviousProduct);
                            ProductHandler.of(clonedPreviousProduct).setNextProduct(clonedPreviousProduct, clonedProduct);
                            previousProduct = ProductHandler.of(previousProduct).getPreviousProduct(previousProduct);
                            clonedProduct = clonedPreviousProduct;
                        }
                    }
                }
                //Устанавливаем связь между связанными продуктами в destBookingFileEntityContainer
                for(BaseProduct baseProduct : BookingHelper.getProducts(srcBookingFileContainer.getEntity())) {
                    BaseProduct clonedProduct = BookingHelper.findProductByUid(uidsMapping.get(baseProduct.getUid()), destBookingFileEntityContainer.getEntity());
                    if(clonedProduct != null) {
                        List<BaseProduct> relatedProducts = ProductHandler.of(baseProduct).getRelatedProducts(baseProduct);
                        for(BaseProduct relatedProduct : relatedProducts) {
                            BaseProduct clonedRelatedProduct = BookingHelper.findProductByUid(uidsMapping.get(relatedProduct.getUid()),
                                    destBookingFileEntityContainer.getEntity());
                            if(clonedRelatedProduct != null) {
                                ProductHandler.of(clonedProduct).addRelatedProduct(clonedProduct, clonedRelatedProduct);
                            }
                        }
                    }
                }
                //Оставляем в списке пассажиров только тех, кто указан хоть в одном продукте
                destBookingFileEntityContainer.getEntity().getTravellers().addAll(srcBookingFileContainer.getEntity().getTravellers());
                destBookingFileEntityContainer.getEntity().getTravellers().removeIf(traveller -> BookingHelper.getProducts(destBookingFileEntityContainer.getEntity()).stream()
                        .flatMap(baseProduct -> ProductHandler.of(baseProduct).getTravellers(baseProduct).stream())
                        .noneMatch(targetTraveller -> targetTraveller.equals(traveller)));
                // The source file is saved as well, so that changes made to its products during
                // cloning are stored. It is saved before the new file.
                srcBookingFileContainer.getVersionInfo().setDataSource("change-ticket-type-to-correction");
                EntityStorage.get().save(srcBookingFileContainer, true);
                destBookingFileEntityContainer.getVersionInfo().setDataSource("clone-products-to-new-booking-file");
                EntityStorage.get().save(destBookingFileEntityContainer, true);
            }
            resultMessages.addAll(errorList);
            // The reference and the UID returned point to the first product of the first
            // reservation of the new file. An empty file makes get(0) throw, and the Throwable
            // branch below wraps that failure.
            return new BookingFileRPCResult<>(resultMessages,
                    destBookingFileEntityContainer.toReference(),
                    destBookingFileEntityContainer.getEntity().getReservations().get(0).getProducts().get(0).getUid());
        } catch (ServiceException se) {
            throw  se;
        } catch (Throwable t) {
            log.error("failed cloning product for booking " + bookingFileEntityReference, t);
            throw new ServiceException("failed cloning product", t);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * The registry picks the handler for the product type. With no handler, a message is added and
     * nothing is cloned, so the caller's later lookup through uidsMapping finds no clone.
     */
    private void cloneProduct(BaseProduct srcProduct, EntityContainer<BookingFile> destBookingFileEntityContainer,
                              EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer,
                              Map<String, String> uidsMapping, List<Message> resultMessages) {
        ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(srcProduct);
        if (fxHandler != null) {
            List<Message> messages = fxHandler.cloneProductForCorrection(srcProduct, destBookingFileEntityContainer,
                    targetClient, targetPayer, uidsMapping);
            resultMessages.addAll(messages);
        } else
            resultMessages.addAll(getNoSuchHandlerMessage(srcProduct));
    }

    /**
     * For each traveller of the source product, the cloned product's traveller whose UID is the
     * mapped UID is found and replaces the old one on the clone. When nothing matches, the clone
     * is left as it is.
     */
    private void replaceTraveller(BaseProduct srcProduct, BaseProduct clonedProduct, Map<String, String> uidsMapping) {
        for(Traveller oldTraveller : ProductHandler.of(srcProduct).getTravellers(srcProduct)) {
            Optional<Traveller> optionalNewTraveller = ProductHandler.of(clonedProduct).getTravellers(clonedProduct).stream()
                    .filter(traveller -> traveller.getUid().equals(uidsMapping.get(oldTraveller.getUid())))
                    .findFirst();
            if (optionalNewTraveller.isPresent()) {
                Traveller newTraveller = optionalNewTraveller.get();
                ProductHandler.of(clonedProduct).replaceTraveller(clonedProduct, oldTraveller, newTraveller);
            }
        }
    }

    public Collection<String> getAvailablePayersUids(ServiceInvocationContext ctx,
            EntityReference<Organization> organization, boolean addRetailClient) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-getAvailablePayersUids");
        try {
            checkContext(ctx);
            return BookingFileHelper.getAvailablePayersUids(EntityStorage.get().resolve(organization), true);
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<Message> sellProduct(ServiceInvocationContext ctx, String prodUid, EntityReference<BookingFile> ref, String number) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-sellProduct");
        List<Message> result = new ArrayList<>();
        try {
            checkContext(ctx);
            EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
            if (ctr == null)
                result.add(SystemHelper.createMessage(MessageType.ERROR,
                        String.format("Error resolving booking file container for product with UID: %s", prodUid),
                        new Object[0]));
            // Each step runs only while result is still empty. Any message, including a non-error
            // one returned by the handler, stops the later steps and the save.
            if (result.isEmpty()) {
                BaseProduct product = BookingHelper.findProductByUid(prodUid, ctr.getEntity());
                if (product == null)
                    result.add(SystemHelper.createMessage(MessageType.ERROR,
                            String.format("Error finding product in booking file with product UID: %s", prodUid),
                            new Object[0]));
                if (result.isEmpty()) {
                    ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(product);
                    if (fxHandler != null) {
                        // The uniqueness check runs before the handler sells, so a duplicate
                        // number leaves the product unchanged.
                        checkSystemNumberUniqueness(product, number, result);
                        if (result.isEmpty())
                            result.addAll(fxHandler.sellProduct(product, number));
                    } else
                        result.addAll(getNoSuchHandlerMessage(product));
                }
                if (result.isEmpty()) {
                    try {
                        ctr.getVersionInfo().setDataSource("fx-sellProduct");
                        // A save failure is turned into messages rather than thrown. The caller
                        // then gets no success notification.
                        EntityStorage.get().save(ctr, true);
                    } catch (Exception e) {
                        result.add(SystemHelper.createMessage(MessageType.ERROR, "Error saving booking file", new Object[0]));
                        updateErrorListWithXeption(result, e);
                    }
                }
                if (result.isEmpty())
                    result.add(Messages.getNotificationSaleSuccess(ctr.getEntity().getNumber()));
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private void checkSystemNumberUniqueness(BaseProduct product, String number, List<Message> result) {
        // Only air products are checked. A product without a blank owner is not checked at all.
        if (!(product instanceof Product))
            return;
        ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(product);
        EntityReference<Organization> blankOwner = handler.getBlankOwner(product);
        if (blankOwner == null)
            return;
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductSearchIndex.Property.blankOwner.name(), blankOwner));
        DictionaryReference<BlankType> blankType = handler.getBlankType(product);
        if (blankType != null)
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductSearchIndex.Property.blankType.name(), blankType));
        Date issueDate = handler.findIssueDate(product);
        if (issueDate != null) {
            // With an issue date, only products issued within one year either side of it are
            // searched. This makes the window two years wide.
            query.getCriteria().getCriterions().add(SearchCriterion.ge(ProductSearchIndex.Property.issueDate.name(), DateUtils.addYears(issueDate, -1)));
            query.getCriteria().getCriterions().add(SearchCriterion.le(ProductSearchIndex.Property.issueDate.name(), DateUtils.addYears(issueDate, 1)));
        }
        ProductCategory productCategory = handler.getProductCategory(product);
        if (productCategory != null)
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductSearchIndex.Property.productCategory.name(), ProductCategory.AIR));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductSearchIndex.Property.systemNumber.name(), number));
        // Only products in SELL status count as a clash, so a number used by an unsold product
        // does not block the sale.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductSearchIndex.Property.status.name(), ProductStatus.SELL));
        query.setResultMode(ResultMode.DATA_ONLY);
        SearchResult<ProductSearchIndex> search = EntityStorage.get().search(ProductSearchIndex.class, query);
        // Only the first clashing product is named in the message, together with the number.
        if(!search.getData().isEmpty()) {
            result.add(SystemHelper.createMessage(MessageType.ERROR, "существует заказ {0} c номером билета {1}",
                    new Object[]{search.getData().get(0).getSource(), number}));
        }
    }

    @Override
    public List<Message> unsellProduct(ServiceInvocationContext ctx, String prodUid, EntityReference<BookingFile> ref) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-voidProduct");
        List<Message> result = new ArrayList<>();
        try {
            checkContext(ctx);
            EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
            if (ctr == null)
                result.add(SystemHelper.createMessage(MessageType.ERROR,
                        String.format("Error resolving booking file container for product with UID: %s", prodUid),
                        new Object[0]));
            if (result.isEmpty()) {
                BaseProduct product = BookingHelper.findProductByUid(prodUid, ctr.getEntity());
                if (product == null)
                    result.add(SystemHelper.createMessage(MessageType.ERROR,
                            String.format("Error finding product in booking file with product UID: %s", prodUid),
                            new Object[0]));
                if (result.isEmpty()) {
                    ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(product);
                    if (fxHandler != null) {
                        // The handler's messages decide the outcome. Any message returned here
                        // blocks the save.
                        result.addAll(fxHandler.unsellProduct(product));
                    } else
                        result.addAll(getNoSuchHandlerMessage(product));
                }
                if (result.isEmpty()) {
                    try {
                        ctr.getVersionInfo().setDataSource("fx-unsellProduct");
                        EntityStorage.get().save(ctr, true);
                    } catch (Exception e) {
                        result.add(SystemHelper.createMessage(MessageType.ERROR, "Error saving booking file", new Object[0]));
                        updateErrorListWithXeption(result, e);
                    }
                }
                if (result.isEmpty())
                    result.add(Messages.getNotificationCancelSuccess(ctr.getEntity().getNumber()));
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

    @Override
    public List<Message> clearPassiveSegments(ServiceInvocationContext ctx, EntityReference<BookingFile> ref, String prodUid) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-voidProduct");
        List<Message> result = new ArrayList<>();
        try {
            checkContext(ctx);
            // The booking file is locked for the whole resolve, change and save, so concurrent
            // writers cannot interleave. A timeout or an interruption while waiting for the lock
            // is rethrown as a ServiceException.
            LockUtil.lock(ref, (LockUtil.RunnableWithException) () -> {
                EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
                if (ctr == null)
                    result.add(SystemHelper.createMessage(MessageType.ERROR,
                            String.format("Error resolving booking file container for product with UID: %s", prodUid),
                            new Object[0]));
                else {
                    BaseProduct product = BookingHelper.findProductByUid(prodUid, ctr.getEntity());
                    if (product == null)
                        result.add(SystemHelper.createMessage(MessageType.ERROR,
                                String.format("Error finding product in booking file with product UID: %s", prodUid),
                                new Object[0]));
                    if (result.isEmpty()) {
                        // Clearing the stored result is the whole change. The file is saved only
                        // when both lookups succeeded.
                        product.setPassiveSegmentsCreationResult(null);
                        ctr.getVersionInfo().setDataSource("fx-clearPassiveSegments");
                        EntityStorage.get().save(ctr, true);
                    }
                }
            });
        } catch (InterruptedException | TimeoutException e) {
            throw new ServiceException(e);
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    @Override
    public List<Message> recalculateVAT(ServiceInvocationContext ctx, EntityReference<BookingFile> ref, String prodUid) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-recalculateVAT");
        List<Message> result = new ArrayList<>();
        try {
            checkContext(ctx);
            EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
            if (ctr == null)
                result.add(SystemHelper.createMessage(MessageType.ERROR,
                        String.format("Error resolving booking file container for product with UID: %s", prodUid),
                        new Object[0]));
            else {
                // This cast assumes an air product. Any other product type throws a
                // ClassCastException, which the Throwable branch wraps.
                Product product = (Product)BookingHelper.findProductByUid(prodUid, ctr.getEntity());
                if (product == null)
                    result.add(SystemHelper.createMessage(MessageType.ERROR,
                            String.format("Error finding product in booking file with product UID: %s", prodUid),
                            new Object[0]));
                if (result.isEmpty()) {
                    // The VAT is marked as not calculated and its total is cleared before saving.
                    product.setVendorVatCalculated(false);
                    product.setTotalVendorEquivalentVatAmount(null);
                    // The save runs inside a thread context, so the action source set here applies
                    // to this save only.
                    EntityStorageThreadContext.execute(() -> {
                        ctr.getVersionInfo().setDataSource("fx-recalculateVAT");
                        EntityStorageThreadContext.setActionSource(EntityStorageThreadContext.ActionSource.MIDOFFICE_CLIENT_FX);
                        EntityStorage.get().save(ctr, true);
                    });
                }
            }
        } catch (ServiceException se) {
            throw se;
        } catch (Throwable t) {
            throw new ServiceException(t);
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }
}
