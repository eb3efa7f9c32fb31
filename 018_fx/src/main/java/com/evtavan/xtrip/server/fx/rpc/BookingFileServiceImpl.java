package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.SysLogItem;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.delivery.DeliveryItemIndex;
import com.evtavan.xtrip.common.model.delivery.DeliveryItemType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.standard.helpers.SysLogHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.server.fx.bookingFile.handler.AgencyMemoProductFXHandler;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandler;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandlersRegistry;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

public class BookingFileServiceImpl extends BaseSecureServiceImpl implements BookingFileService {

    /**
     * The message names the product's canonical class name so the missing registration can be
     * identified.
     */
    private static List<Message> getNoSuchHandlerMessage(BaseProduct product) {
        return Collections.singletonList(SystemHelper.createMessage(MessageType.ERROR,
                String.format("No handler registered for product type: %s", product.getClass().getCanonicalName()), new Object[0]));
    }

    // writes an audit entry to the system log; a failure is reported in errorList
    private static void audit(EntityReference<?> ref, String tag, Message message, List<Message> errorList) {
        // The audit item is wrapped in a list because the assets storage saves lists.
        List<SysLogItem> lst = new ArrayList<>();
        lst.add(SysLogHelper.newAuditItem(ref, tag, message));
        try {
            AssetsStorage.get().save(lst);
        } catch (Exception e) {
            errorList.add(Messages.getExceptionFailedAddEntryToSystemLog(e, ref.getCaption()));
        }
    }

    // key: product UID, value: number of the delivery that already holds the product
    private static Map<String, String> getProductsInExistingDeliveries(List<String> productUidList) {
        SearchQuery query = new SearchQuery();
        // The UIDs are passed to the IN criterion as an Object array.
        Object[] uids = productUidList.toArray(new Object[0]);
        query.getPreferredProperties().add(DeliveryItemIndex.Property.nestedEntityUid.name());
        query.getPreferredProperties().add(DeliveryItemIndex.Property.deliverySystemNumber.name());
        query.getCriteria().getCriterions().add(SearchCriterion.eq(DeliveryItemIndex.Property.type.name(), DeliveryItemType.PRODUCT));
        query.getCriteria().getCriterions().add(SearchCriterion.in(DeliveryItemIndex.Property.nestedEntityUid.name(), uids));
        // Collectors.toMap throws IllegalStateException if the search returns the same product UID
        // twice, and NullPointerException if a delivery number is null. noCache makes the lookup
        // read current storage rather than a cached result.
        return (Map) EntityStorage.get().search(DeliveryItemIndex.class, query,
                (EntityStorageSearchParameters) new EntityStorageSearchParameters().noCache(true)).getData().stream()
                .collect(Collectors.toMap(DeliveryItemIndex::getNestedEntityUid, DeliveryItemIndex::getDeliverySystemNumber));
    }

    /**
     *
     * @param bfMap key: booking for update, value: map of product UID to its set of modified fops
     */
    public List<Message> updateClientFops(ServiceInvocationContext context, Map<EntityReference<BookingFile>,Map<String,List<GeneralProductFop>>> bfMap) throws ServiceException {
        // The thread name identifies this call in logs and is restored in the finally block, even
        // on failure.
        DebugUtil.setThreadName("BookingFileServiceImpl-update-client-fops");
        List<Message> result = new ArrayList<>();
        try {
            checkContext(context);
            // Each booking file is resolved, updated and saved on its own. A save failure is added
            // to the result and the loop goes on with the next booking file.
            bfMap.forEach((bfReference, productMap)->{
                final EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(bfReference);
                final List<BaseProduct> products = new ArrayList<>();
                // Only products that were found are collected. Unresolved UIDs add an error
                // message and are skipped, so success messages cover only the updated products.
                productMap.forEach((productUID, fopList)->{
                    if(ctr == null) {
                        addContainerResolveErrorMessage(result, productUID);
                        return;
                    }
                    BaseProduct product = BookingHelper.findProductByUid(productUID, ctr.getEntity());
                    if(product == null) {
                        addProductResolveErrorMessage(result, productUID);
                        return;
                    }
                    products.add(product);
                    GeneralProductHelper.updateFops(product, ContractType.CLIENT, fopList);
                });
                try {
                    // The data source tag marks the version written by this operation.
                    ctr.getVersionInfo().setDataSource("fx-updateClientFops");
                    // The save happens once per booking file, after all of its fops are updated,
                    // so each file gets one new version per call.
                    EntityStorage.get().save(ctr, true);
                    // Success messages and audit entries are written only after the save
                    // succeeded. A failed audit entry adds an error to the result but does not
                    // undo the save.
                    products.forEach(product->{
                        Message successMes = Messages.getNotificationFOPOperationSuccess(BookingHelper.generateShortProductName(product),
                                ctr.getEntity().getNumber());
                        result.add(successMes);
                        audit(ctr.toReference(), "entity-modification", successMes, result );
                    });
                } catch(Exception e) {
                    // A general error is added first, then the details taken from the exception.
                    result.add(MessagesHelper.createMessage(MessageType.ERROR, "Error saving booking file", e));
                    updateErrorListWithXeption(result, e);
                }
            });
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }


    public BigDecimal getProductTotalPrice(ServiceInvocationContext context, BaseProduct product, ContractType contractType, boolean initialPriceForVoidProduct) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-get-product-total-price");
        BigDecimal totalPrice;
        try {
            checkContext(context);
            try {
                // Any failure in the calculation is logged with the product UID and rethrown as a
                // ServiceException.
                totalPrice = BookingHelper.getTotalPrice(product, contractType, initialPriceForVoidProduct);
            } catch (Exception e) {
                log.error("failed calculation product total price" + product.getUid(), e);
                throw new ServiceException("failed calculation product total price", e);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return totalPrice;
    }

    public List<Message> applyRules(ServiceInvocationContext context, List<EntityReference<BookingFile>> bookingFileReferenceList)  throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-apply-rules");
        try {
            checkContext(context);
            List<Message> result = new ArrayList<>();
            // Messages from each booking file are appended in the order of the input list.
            bookingFileReferenceList.forEach(bookingFileReference -> result.addAll(    applyRules(bookingFileReference)));
            return result;
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    public BookingFileService.BookingFileRPCResult<BookingFile> reSubmitProductToSameReservation(ServiceInvocationContext context,
                                                                                                 String srcProductUID,
                                                                                                 EntityReference<BookingFile> bookingFileEntityReference,
                                                                                                 String ticketNum,
                                                                                                 EntityReference<Organization> targetClient,
                                                                                                 EntityReference<Contract> targetContract
                                                                          ) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-clone-product");
        List<Message> resultMessages = new ArrayList<>();
        AtomicReference<BookingFileService.BookingFileRPCResult<BookingFile>> result = new AtomicReference<>();
        try {
            checkContext(context);
            // The work runs while the booking file is locked. The lambda cannot assign a local
            // variable, so it passes its result out through the AtomicReference. If the lambda
            // never sets it, this method returns null.
            LockUtil.lock(bookingFileEntityReference, (bookingFileCtr) -> _lambda$reSubmitProductToSameReservation$4(srcProductUID,
                    resultMessages, result, ticketNum, targetClient, targetContract, bookingFileCtr));
            } catch(Throwable t){
                log.error("failed re-submit product to same reservation " + bookingFileEntityReference, t);
                throw new ServiceException("failed re-submitting product", t);
            } finally{
                DebugUtil.restoreThreadName();
            }
        return result.get();
        }

    public BookingFileService.BookingFileRPCResult<? extends BaseEntity> reSubmitProductToNewBookingFile(ServiceInvocationContext context,
                                                                                                    String srcProductUID,
                                                                                                    EntityReference<BookingFile> srcBookingFileEntityReference,
                                                                                                    GdsName gdsName,
                                                                                                    RecordLocatorType recordLocatorType,
                                                                                                    String reservationNum,
                                                                                                    String ticketNum,
                                                                                                    EntityReference<Organization> targetClient,
                                                                                                    EntityReference<Contract> targetContract) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-clone-air-product");
        BookingFileService.BookingFileRPCResult<BookingFile> result;
        List<Message> resultMessages = new ArrayList<>();
        try {
            checkContext(context);
            Collection<Message> errorList = new ArrayList<>();
            AgencyMemoProduct srcProduct = null;
            EntityContainer<BookingFile> srcBookingFileContainer = EntityStorage.get().resolve(srcBookingFileEntityReference);

            if (srcBookingFileContainer == null) {
                addContainerResolveErrorMessage(errorList, srcProductUID);
            }
            // The product is looked up only when the booking file resolved. A missing product ends
            // the call early, with a null reference and a null UID.
            if (errorList.isEmpty() && srcBookingFileContainer != null) {
                // The cast accepts only AgencyMemoProduct. Any other product type throws
                // ClassCastException, which the Throwable catch reports as a failed clone.
                srcProduct = (AgencyMemoProduct) BookingHelper.findProductByUid(srcProductUID, srcBookingFileContainer.getEntity());
                if (srcProduct == null) {
                    addProductResolveErrorMessage(errorList, srcProductUID);
                    resultMessages.addAll(errorList);
                    return new BookingFileService.BookingFileRPCResult (resultMessages, null,null);
                }
            }


            // A fresh, unsaved container is created here, and the handler fills it.
            EntityContainer<BookingFile> destBookingFileEntityContainer = new EntityContainer<>(BookingFile.class);
            // No handler for the product type yields an error message instead of an exception.
            AgencyMemoProductFXHandler fxHandler = (AgencyMemoProductFXHandler)ProductFXHandlersRegistry.get().getForProduct(srcProduct);
            if(fxHandler != null) {
                // The reservation date is set to now on the in-memory source product before the
                // handler receives it.
                srcProduct.getReservation().setResDate(new Date());

                List<Message> messages = fxHandler.reSubmitProductToNewBookingFile(srcProduct, srcBookingFileContainer, destBookingFileEntityContainer, gdsName, recordLocatorType, reservationNum, ticketNum, targetClient, targetContract);
                resultMessages.addAll(messages);
            }
            else
                resultMessages.addAll(getNoSuchHandlerMessage(srcProduct));
            resultMessages.addAll(errorList);
            // The returned UID is that of the first product in the first reservation of the new
            // booking file. If the handler added no reservation or product, get(0) throws, and the
            // catch below turns that into a ServiceException.
            result = new BookingFileService.BookingFileRPCResult(resultMessages, destBookingFileEntityContainer.toReference(),destBookingFileEntityContainer.getEntity().getReservations().get(0).getProducts().get(0).getUid());
        } catch (ServiceException se) {
            throw se;
        } catch (Throwable t) {
            log.error("failed re-submitting product for booking " + srcBookingFileEntityReference, t);
            throw new ServiceException("failed cloning product", t);
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }


    public BookingFileService.BookingFileRPCResult<BookingFile> cloneProductToSameReservation(ServiceInvocationContext context,
                                                                                       String srcProductUID,
                                                                                       EntityReference<BookingFile> bookingFileRef,
                                                                                       String reservationNum,
                                                                                       String ticketNum,
                                                                                       int ticketAmounts,
                                                                                       boolean forwardAgencyMemo) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-clone-product");
        List<Message> resultMessages = new ArrayList<>();
        AtomicReference<BookingFileService.BookingFileRPCResult<BookingFile>> result = new AtomicReference<>();
        try {
            checkContext(context);
            // The booking file is locked while the clone runs, and the result comes back through
            // the AtomicReference. If nothing was set, the caller gets null.
            LockUtil.lock(bookingFileRef, (bookingFileCtr) -> _lambda$cloneProductToSameReservation$5(srcProductUID,
                    resultMessages, result, reservationNum, ticketNum, ticketAmounts, forwardAgencyMemo, bookingFileCtr));
        } catch(Throwable t){
                log.error("failed cloning product to same reservation " + bookingFileRef, t);
                throw new ServiceException("failed cloning product", t);
            } finally{
                DebugUtil.restoreThreadName();
            }
            return result.get();
    }

        public BookingFileService.BookingFileRPCResult<BookingFile> cloneProductToNewReservation(ServiceInvocationContext context,
                                                                                       String srcProductUID,
                                                                                       EntityReference<BookingFile> bookingFileEntityReference,
                                                                                       GdsName gdsName,
                                                                                       RecordLocatorType recordLocatorType,
                                                                                       String reservationNum,
                                                                                       String ticketNum,
                                                                                       int ticketAmounts,
                                                                                       boolean forwardAgencyMemo) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-clone-air-product");
        BookingFileService.BookingFileRPCResult<BookingFile> result;
        List<Message> resultMessages = new ArrayList<>();
        try {
            checkContext(context);
            Collection<Message> errorList = new ArrayList<>();
            ProductFXHandler<BaseProduct> fxHandler;
            EntityContainer<BookingFile> srcBookingFileContainer = EntityStorage.get().resolve(bookingFileEntityReference);

            // If the booking file cannot be resolved, the call returns early with only the error
            // messages and null reference and UID.
            if (srcBookingFileContainer == null) {
                addContainerResolveErrorMessage(errorList, srcProductUID);
                resultMessages.addAll(errorList);
                return new BookingFileService.BookingFileRPCResult (resultMessages, null,null);
            }

            BaseProduct srcProduct = BookingHelper.findProductByUid(srcProductUID, srcBookingFileContainer.getEntity());
            if (srcProduct == null) {
                addProductResolveErrorMessage(errorList, srcProductUID);
            }
            if (errorList.isEmpty() && srcProduct != null
                ) {
                // The handler is looked up by product type. Without one, a single error message
                // explains which class had none.
                fxHandler = (ProductFXHandler<BaseProduct>) ProductFXHandlersRegistry.get().getForProduct(srcProduct);
                if(fxHandler != null) {
                    List<Message> messages = fxHandler.cloneProductToNewReservation(srcProduct, srcBookingFileContainer, gdsName, recordLocatorType, reservationNum, ticketNum, ticketAmounts, forwardAgencyMemo);
                    resultMessages.addAll(messages);
                }
                else
                    resultMessages.addAll(getNoSuchHandlerMessage(srcProduct));
            }

            // The handler creates the new reservation inside the source booking file, so it is
            // found afterwards by its record locator. The UID stays null when no reservation
            // matches or the match has no products. The booking file reference in this result is
            // always null.
            List<Reservation> newReservation = srcBookingFileContainer.getEntity().getReservations().stream().filter(e -> CommonReservationGdsNameInfoHelper.containsRecordLocator(e, reservationNum)).collect(Collectors.toList());
            String resultUid = null;
            if (newReservation.isEmpty() == false) {
                if (newReservation.get(0).getProducts().isEmpty() == false) {
                    resultUid = newReservation.get(0).getProducts().get(0).getUid();
                }
            }
            // Lookup errors are appended after the handler messages.
            resultMessages.addAll(errorList);

            result = new BookingFileService.BookingFileRPCResult(resultMessages, null, resultUid);
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }


    public BookingFileService.BookingFileRPCResult<BookingFile> cloneProductToNewBookingFile(ServiceInvocationContext context,
                                                                                    String srcProductUID,
                                                                                    EntityReference<BookingFile> bookingFileEntityReference,
                                                                                    GdsName gdsName,
                                                                                    RecordLocatorType recordLocatorType,
                                                                                    String reservationNum,
                                                                                    String ticketNum,
                                                                                    int ticketAmounts,
                                                                                    boolean forwardAgencyMemo,
                                                                                    EntityReference<Organization> targetClient,
                                                                                    boolean changeRetailPayer) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-clone-air-product");
        BookingFileService.BookingFileRPCResult<BookingFile> result;
        List<Message> resultMessages = new ArrayList<>();
        try {
            checkContext(context);
            Collection<Message> errorList = new ArrayList<>();
            BaseProduct srcProduct = null;
            EntityContainer<BookingFile> srcBookingFileContainer = EntityStorage.get().resolve(bookingFileEntityReference);

            if (srcBookingFileContainer == null) {
                addContainerResolveErrorMessage(errorList, srcProductUID);
            }
            // The product is searched for only in a resolved booking file. If it is not found, the
            // call returns early with the errors and no reference.
            if (errorList.isEmpty() && srcBookingFileContainer != null) {
                srcProduct = BookingHelper.findProductByUid(srcProductUID, srcBookingFileContainer.getEntity());
                if (srcProduct == null) {
                    addProductResolveErrorMessage(errorList, srcProductUID);
                    resultMessages.addAll(errorList);
                    return new BookingFileService.BookingFileRPCResult (resultMessages, null,null);
                }
            }
            ProductFXHandler<BaseProduct> fxHandler;

            // This empty container is always returned as the reference, even if no handler ran.
            EntityContainer<BookingFile> destBookingFileEntityContainer = new EntityContainer<>(BookingFile.class);
            // The new booking file copies agency and customer profile from the source and gets the
            // current date before the handler fills in reservations and products.
            if (errorList.isEmpty() && srcProduct != null)
                {
                destBookingFileEntityContainer.getEntity().setCreateDate(new Date());
                destBookingFileEntityContainer.getVersionInfo().setDataSource("fx-cloneProductToNewBookingFile");
                destBookingFileEntityContainer.getEntity().setAgency(srcBookingFileContainer.getEntity().getAgency());
                destBookingFileEntityContainer.getEntity().setCustomerProfile(srcBookingFileContainer.getEntity().getCustomerProfile());
                fxHandler = (ProductFXHandler<BaseProduct>) ProductFXHandlersRegistry.get().getForProduct(srcProduct);
                    if(fxHandler != null) {
                        // The source reservation date is set to now in memory before the handler
                        // clones the product.
                        srcProduct.getReservation().setResDate(new Date());
                        List<Message> messages = fxHandler.cloneProductToNewBookingFile(srcProduct, srcBookingFileContainer, gdsName, recordLocatorType, reservationNum, ticketNum, destBookingFileEntityContainer, ticketAmounts, forwardAgencyMemo, targetClient, changeRetailPayer);
                        resultMessages.addAll(messages);
                    }
                    else
                        resultMessages.addAll(getNoSuchHandlerMessage(srcProduct));
            }
            resultMessages.addAll(errorList);
            // The UID is taken from the first product of the first reservation in the new file.
            // When the source could not be resolved, the new file is empty, get(0) throws, and the
            // failure is wrapped into a ServiceException.
            result = new BookingFileService.BookingFileRPCResult(resultMessages, destBookingFileEntityContainer.toReference(),destBookingFileEntityContainer.getEntity().getReservations().get(0).getProducts().get(0).getUid());
        } catch (ServiceException se) {
            throw se;
        } catch (Throwable t) {
            log.error("failed cloning product for booking " + bookingFileEntityReference, t);
            throw new ServiceException("failed cloning product", t);
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }



}
