package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FopComponent;
import com.evtavan.xtrip.common.model.booking.FopDetalization;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.BookingStreamHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.server.fx.bookingFile.handler.AgencyMemoProductFXHandler;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandler;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandlersRegistry;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

public class BookingFileServiceImpl extends BaseSecureServiceImpl implements BookingFileService {

    public List<CostCode> getClientShipmentCostCodes(ServiceInvocationContext serviceInvocationContext, BaseProduct product) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-getClientShipmentCostCodes");
        try {
            checkContext(serviceInvocationContext);

            List<GeneralProductFop> clientFops = GeneralProductHelper.getClientFops(product);
            Set<String> fopsUids = clientFops.stream().map(BaseIdentity::getUid).collect(Collectors.toSet());
            // Only detalizations keyed by a client form-of-payment UID are used.
            return product.getFopDetalizations().entrySet().stream()
                    .filter(it -> fopsUids.contains(it.getKey()))
                    .flatMap(it -> ((FopDetalization) it.getValue()).getComponents().stream())
                    .map(FopComponent::getShipment)
                    .filter(Objects::nonNull)
                    .distinct()
                    .map(it -> EntityStorage.get().resolve(it))
                    .filter(Objects::nonNull)
                    .map(EntityContainer::getEntity)
                    .flatMap(it -> it.getCostCodes().stream())
                    .collect(Collectors.toList());

        } catch (Exception exception) {
            log.error("Failed to get client shipment cost codes");
            throw new ServiceException("Failed to get client shipment cost codes");
        } finally {
            // The thread name set at entry is restored on every path, including the rethrow.
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<CostCodeProperties> getCostCodeProperties(ServiceInvocationContext serviceInvocationContext, EntityReference<Organization> organization) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-getClientCostCodeProperties");
        try {
            checkContext(serviceInvocationContext);

            // A missing organization is not an error; the caller gets an empty list.
            if (organization == null) {
                return Collections.emptyList();
            }

            EntityContainer<Organization> organizationCtr = EntityStorage.get().resolve(organization);
            // An organization that cannot be resolved also yields an empty list rather than an
            // exception.
            if (organizationCtr != null) {
                return organizationCtr.getEntity().getCostCodeProperties();
            }

            return Collections.emptyList();
        } catch (Exception exception) {
            log.error("Failed to get client cost code properties");
            throw new ServiceException("Failed to get client cost code properties");
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    @Override
    public List<CostCode> getCostCodes(ServiceInvocationContext serviceInvocationContext, EntityReference<Organization> organization) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-getClientCostCodes");
        try {
            checkContext(serviceInvocationContext);

            // A missing organization yields an empty list, as does one that cannot be resolved.
            if (organization == null) {
                return Collections.emptyList();
            }

            EntityContainer<Organization> organizationCtr = EntityStorage.get().resolve(organization);
            if (organizationCtr != null) {
                return organizationCtr.getEntity().getCostCodes();
            }

            return Collections.emptyList();
        } catch (Exception exception) {
            log.error("Failed to get client cost code properties");
            throw new ServiceException("Failed to get client cost code properties");
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Problems are reported as returned messages rather than thrown. There is no catch here, so an
     * exception from the handler or the lookup still propagates, with the thread name restored by
     * the finally block.
     */
    @Override
    public List<Message> rejectProduct(ServiceInvocationContext ctx, String prodUid,
                                       EntityReference<BookingFile> ref, String number) throws ServiceException {
        DebugUtil.setThreadName("BookingFileServiceImpl-rejectProduct");
        List<Message> result = new ArrayList<>();
        try {
            checkContext(ctx);
            EntityContainer<BookingFile> ctr = EntityStorage.get().resolve(ref);
            if (ctr == null) {
                result.add(SystemHelper.createMessage(MessageType.ERROR,
                        String.format("Error resolving booking file container for product with UID: %s",
                                prodUid)));
            }

            // Each later step is gated on the list still being empty, so the first problem stops
            // the chain and ctr is used only after it resolved.
            if (result.isEmpty()) {
                BaseProduct product = BookingHelper.findProductByUid(prodUid, ctr.getEntity());
                if (product == null) {
                    result.add(SystemHelper.createMessage(MessageType.ERROR,
                            String.format("Error finding product in booking file with product UID: %s",
                                    prodUid)));
                }

                if (result.isEmpty()) {
                    ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.get().getForProduct(product);
                    if (fxHandler != null) {
                        result.addAll(fxHandler.rejectProduct(product, number));
                    } else {
                        result.addAll(getNoSuchHandlerMessage(product));
                    }
                }

                if (result.isEmpty()) {
                    // The data source label is set before saving so the stored version records
                    // that this change came from the reject operation.
                    try {
                        ctr.getVersionInfo().setDataSource("fx-rejectProduct");
                        // The file is saved only when the handler returned no messages, so any
                        // handler message, warning or error, leaves the rejection unsaved.
                        EntityStorage.get().save(ctr, true);
                    } catch (Exception e) {
                        result.add(SystemHelper.createMessage(MessageType.ERROR,
                                "Error saving booking file"));
                        updateErrorListWithXeption(result, e);
                    }
                }

                // The success notice is added only when every earlier step added nothing, so the
                // caller gets either problem messages or this single notice.
                if (result.isEmpty()) {
                    result.add(Messages.getNotificationCancelSuccess(ctr.getEntity().getNumber()));
                }
            }
        } finally {
            DebugUtil.restoreThreadName();
        }

        return result;
    }


    /**
     * Adds a message only when an end-user exception is found for the throwable; otherwise the
     * list is left as it is.
     */
    private void updateErrorListWithXeption(Collection<Message> errorList, Throwable e) {
        Xeption xeption = findEndUserException(e);
        if (xeption != null) {
            errorList.add(MessagesHelper.createMessage(MessageType.ERROR, xeption.toMessageString()));
        }
    }

    /**
     * Fills result with a BookingFileRPCResult in every path. When the container or source product
     * cannot be resolved, the result carries only the error messages and a null product UID.
     */
    private void lambdaCloneProductToSameReservation(String srcProductUID, List resultMessages, AtomicReference result,
                                                     String reservationNum, String ticketNum, int ticketAmounts, boolean forwardAgencyMemo,
                                                     EntityContainer bookingFileCtr) throws RuntimeException {
        Collection<Message> errorList = new ArrayList<>();
        if (bookingFileCtr == null) {
            addContainerResolveErrorMessage(errorList, srcProductUID);
            resultMessages.addAll(errorList);
            result.set(new BookingFileService.BookingFileRPCResult(resultMessages, null, null));
            return;
        }
        BaseProduct srcProduct = null;
        if (errorList.isEmpty() && bookingFileCtr != null) {
            srcProduct = BookingHelper.findProductByUid(srcProductUID,
                    (BookingFile) bookingFileCtr.getEntity());
            if (srcProduct == null) {
                addProductResolveErrorMessage(errorList, srcProductUID);
                resultMessages.addAll(errorList);
                result.set(new BookingFileService.BookingFileRPCResult(resultMessages, null, null));
                return;
            }
        }
        Reservation srcReservation = srcProduct.getReservation();

        // This snapshot is taken before the handler runs. Removing it from the reservation's list
        // afterwards leaves only the products the clone added.
        List<BaseProduct> productList = new ArrayList<>(srcReservation.getProducts());
        if (errorList.isEmpty()) {
            ProductFXHandler<BaseProduct> fxHandler = ProductFXHandlersRegistry.
                    get().getForProduct(srcProduct);
            if (fxHandler != null) {
                List<Message> messages = fxHandler.cloneProductToSameReservation(srcProduct, bookingFileCtr,
                        reservationNum, ticketNum, ticketAmounts, forwardAgencyMemo);
                resultMessages.addAll(messages);
            } else {
                resultMessages.addAll(getNoSuchHandlerMessage(srcProduct));
            }
        }
        // what remains after removing the products known before is the newly cloned product
        List<BaseProduct> productListAfterClone = BookingStreamHelper.reservationStreamSafe((BookingFile) bookingFileCtr.getEntity())
                .filter(srcReservation::equals).map(Reservation::getProducts).findAny().orElse(null);
        productListAfterClone.removeAll(productList);

        resultMessages.addAll(errorList);
        // Only the first newly added product is reported; the UID is null when the handler added
        // nothing.
        result.set(new BookingFileService.BookingFileRPCResult(resultMessages, null,
                productListAfterClone.isEmpty() ? null : productListAfterClone.get(0).getUid()));
    }

    /**
     * Same flow as the clone variant: resolve the file and product, let the handler create the new
     * product, then report the first product that was not there before.
     */
    private void lambdaReSubmitProductToSameReservation(String srcProductUID, List resultMessages, AtomicReference result,
                                                       String ticketNum, EntityReference targetClient,
                                                       EntityReference targetContract, EntityContainer bookingFileCtr)
            throws RuntimeException {
        Collection<Message> errorList = new ArrayList<>();
        if (bookingFileCtr == null) {
            addContainerResolveErrorMessage(errorList, srcProductUID);
            resultMessages.addAll(errorList);
            result.set(new BookingFileService.BookingFileRPCResult(resultMessages, null, null));
            return;
        }
        AgencyMemoProduct srcProduct = null;
        if (errorList.isEmpty() && bookingFileCtr != null) {
            // The product found under this UID must be an AgencyMemoProduct; any other product
            // type fails here with a ClassCastException.
            srcProduct = (AgencyMemoProduct) BookingHelper.findProductByUid(srcProductUID,
                    (BookingFile) bookingFileCtr.getEntity());
            if (srcProduct == null) {
                addProductResolveErrorMessage(errorList, srcProductUID);
                resultMessages.addAll(errorList);
                result.set(new BookingFileService.BookingFileRPCResult(resultMessages, null, null));
                return;
            }
        }

        Reservation srcReservation = srcProduct.getReservation();

        // Snapshot taken before resubmitting so the product created by the handler can be found by
        // difference afterwards.
        List<BaseProduct> productList = new ArrayList<>(srcReservation.getProducts());
        if (errorList.isEmpty()) {
            // The registry's handler for the product is expected to be an
            // AgencyMemoProductFXHandler, matching the cast product above.
            AgencyMemoProductFXHandler fxHandler = (AgencyMemoProductFXHandler) ProductFXHandlersRegistry.
                    get().getForProduct(srcProduct);
            if (fxHandler != null) {
                List<Message> messages = fxHandler.reSubmitProductToSameReservation(srcProduct, bookingFileCtr,
                        ticketNum, targetClient, targetContract);

                resultMessages.addAll(messages);
            } else {
                resultMessages.addAll(getNoSuchHandlerMessage(srcProduct));
            }
        }

        // what remains after removing the products known before is the newly created product
        List<BaseProduct> productListAfterClone = BookingStreamHelper.reservationStreamSafe((BookingFile) bookingFileCtr.getEntity())
                .filter(srcReservation::equals).map(Reservation::getProducts).findAny().orElse(null);
        productListAfterClone.removeAll(productList);

        resultMessages.addAll(errorList);
        result.set(new BookingFileService.BookingFileRPCResult(resultMessages, null,
                productListAfterClone.isEmpty() ? null : productListAfterClone.get(0).getUid()));
    }

}
