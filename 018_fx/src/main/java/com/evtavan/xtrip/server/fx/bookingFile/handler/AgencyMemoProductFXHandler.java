/*
 * Handles agency-memo products: form-of-payment recalculation, the generic clone operations of
 * BaseProductFXHandler with a memo-specific clone handler, and re-submission of a memo to another
 * client. Both reSubmit methods go through linkSrcToTarget. It clones the source and renumbers the
 * copy. The source's agency becomes the supplier, and the target client becomes agency and payer.
 * The copy also gets the client's entry from the target contract, a link back to the source memo,
 * and a place in a given reservation. The two methods differ in that reservation. One uses the
 * source product's own reservation and saves the source booking file. The other builds a new
 * reservation from a GDS name and record locator inside a separate booking file and saves that
 * instead. Each saves, audits and returns a success message, or one error message if anything
 * throws.
 */
package com.evtavan.xtrip.server.fx.bookingFile.handler;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorInfo;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationSystemInfo;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProduct;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.model.helpers.SysLogHelper;
import com.evtavan.xtrip.server.model.helpers.clone.AgencyMemoProductCloneHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class AgencyMemoProductFXHandler extends BaseProductFXHandler<AgencyMemoProduct> {
    @Override
    public Class<AgencyMemoProduct> getProductClass() {
        return AgencyMemoProduct.class;
    }

    @Override
    public List<Message> recalculateFOP(AgencyMemoProduct product, ProductStatus[] suitableStatuses, EntityContainer<BookingFile> bookingFileContainer) {
        // SELL is passed as a fixed status here, regardless of the memo's current status.
        return BookingFileHelper.recalculateFop(product, suitableStatuses,
                GeneralProductHelper::updateFops, ProductStatus.SELL, bookingFileContainer);
    }

    @Override
    public List<Message> cloneProductToSameReservation(AgencyMemoProduct source, EntityContainer<BookingFile> bookingFileContainer,
                                                       String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return cloneProductToSameReservation(source, bookingFileContainer, recordLocator, systemNumber, amount,
                forwardAgencyMemo, createCloneHandler());
    }

    /**
     * Перевыставляет AgencyMemo-продукт целевому клиенту в то же бронирование, в котором лежит исходный продукт.
     * @param srcProduct Исходный продукт с типом {@link AgencyMemoProduct}
     * @param srcBookingfileContainer Контейнер с броней с исходным продуктом
     * @param targetTicketNumber Номер нового клонированного продукта
     * @param targetClient Клиент, которому выставляется продукт
     * @param targetContract Договор, к которому этот клиент привязан
     * @return Список с сообщением об успешном копировании либо с сообщением об ошибке
     */
    public List<Message> reSubmitProductToSameReservation(AgencyMemoProduct srcProduct,
                                                          EntityContainer<BookingFile> srcBookingfileContainer, String targetTicketNumber,
                                                          EntityReference<Organization> targetClient, EntityReference<Contract> targetContract) {
        // A fresh clone handler, so the issue date stamped by updateProduct is the time of this
        // call.
        ProductFXHandler.ProductCloneFXHandler<AgencyMemoProduct> fxHandler = createCloneHandler();
        try{
            List<Message> messages = new ArrayList<>();
            //Бронирование, в которое переносим наш AgencyMemo
            Reservation targetReservation = srcProduct.getReservation();
            AgencyMemoProduct target = linkSrcToTarget(srcProduct, srcBookingfileContainer, targetReservation, targetTicketNumber, targetClient, targetContract, fxHandler);
            // For agency memos resetTraveller does nothing, so the copy keeps the traveller cloned
            // from the source.
            fxHandler.resetTraveller(target);

            // The success message is built before saving, and audit then records the same list.
            messages.add(BookingFileHelper.createSuccessMessage(target, srcProduct, srcBookingfileContainer));
            srcBookingfileContainer.getVersionInfo().setDataSource("re-submit-product-same-reservation");
            EntityStorage.get().save(srcBookingfileContainer, true);
            SysLogHelper.audit(srcBookingfileContainer.toReference(), "entity-modification", messages);

            return messages;
        }catch (Exception e){
            return Collections.singletonList(Messages.getExceptionCannotCopyProduct(e));
        }
    }

    public List<Message> reSubmitProductToNewBookingFile(AgencyMemoProduct srcProduct, EntityContainer<BookingFile> srcBookingfileContainer,
                                                         EntityContainer<BookingFile> bookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String reservationId,
                                                         String targetTicketNumber, EntityReference<Organization> targetClient, EntityReference<Contract> targetContract) {

        // Mirrors reSubmitProductToSameReservation, but the copy goes into a new reservation
        // inside bookingFileContainer, and only that container is saved.
        ProductFXHandler.ProductCloneFXHandler<AgencyMemoProduct> fxHandler = createCloneHandler();
        List<Message> messages = new ArrayList<>();
        try {
            //Формируем пустую бронь, в которой в дальнейшем будет существовать наш клонированный AgencyMemo
            BookingFile tgtBookingFile = bookingFileContainer.getEntity();
            // The new booking file gets the current time as its create date and inherits the
            // agency and customer profile of the source booking file.
            tgtBookingFile.setCreateDate(new Date());
            tgtBookingFile.setAgency(srcBookingfileContainer.getEntity().getAgency());
            tgtBookingFile.setCustomerProfile(srcBookingfileContainer.getEntity().getCustomerProfile());

            // Message building is deferred until after the save, so the success message is created
            // from the container as it was saved.
            List<Consumer<EntityContainer<BookingFile>>> addMessageOperations = new ArrayList<>();

            // The reservation carries exactly one system info, for gdsName, holding one record
            // locator of the given type and id.
            Reservation targetReservation = new Reservation();

            ReservationSystemInfo systemInfo = new ReservationSystemInfo();
            systemInfo.setGdsName(gdsName);
            RecordLocatorInfo recordLocatorInfo = new RecordLocatorInfo();
            recordLocatorInfo.setType(recordLocatorType);
            recordLocatorInfo.setRecordLocator(reservationId);
            systemInfo.getRecordLocators().add(recordLocatorInfo);
            targetReservation.getGdsNameInfo().getSystemInfos().add(systemInfo);


            // The product is linked into the reservation before that reservation is attached to
            // the booking file, so a failed contract lookup leaves the booking file without the
            // new reservation.
            AgencyMemoProduct target = linkSrcToTarget(srcProduct, srcBookingfileContainer, targetReservation, targetTicketNumber, targetClient,targetContract, fxHandler);
            BookingHelper.addReservation(tgtBookingFile, targetReservation);
            fxHandler.resetTraveller(target);
            addMessageOperations.add(ctr ->{
                messages.add(BookingFileHelper.createSuccessMessage(target, srcProduct, ctr));
            });
            bookingFileContainer.getVersionInfo().setDataSource("fx-reSubmitProductToNewBookingFile");
            EntityStorage.get().save(bookingFileContainer, true);
            // This runs only when the save returned normally; if save throws, the catch returns a
            // single error message instead.
            addMessageOperations.forEach(o -> o.accept(bookingFileContainer));
            SysLogHelper.audit(bookingFileContainer.toReference(), "entity-modification", messages);

        }catch (Exception e){
            return Collections.singletonList(Messages.getExceptionCannotCopyProduct(e));
        }
        // On success this holds the single success message added by the deferred operation.
        return messages;
    }

    /**
     * Builds the re-submitted copy and adds it to targetReservation as the final step, so any
     * exception thrown earlier leaves that reservation unchanged. The caller is responsible for
     * saving the result.
     */
    private AgencyMemoProduct linkSrcToTarget(AgencyMemoProduct srcProduct, EntityContainer<BookingFile> srcBookingfileContainer,
                                              Reservation targetReservation, String targetTicketNumber,
                                              EntityReference<Organization> targetClient, EntityReference<Contract> targetContract,
                                              ProductFXHandler.ProductCloneFXHandler<AgencyMemoProduct> fxHandler) throws Exception{
        AgencyMemoProduct target = fxHandler.createProduct();
        //Клонируем исходный продукт
        fxHandler.cloneProduct(srcProduct, target);
        //Проставляем номер нового продукта и дату выпуска
        fxHandler.updateProduct(target, targetTicketNumber);
        //Поставщиком становится агентство исходного продукта
        target.setSupplier(srcProduct.getAgency());
        //Агентством становится целевой клиент
        target.setAgency(targetClient);
        //В Payer у нас лежит тот же клиент
        target.getFops().forEach(fop -> fop.setPayer(targetClient));

        // The contract must contain a customer entry equal to targetClient; the first match is
        // used, and with none a developer exception propagates to the caller's catch.
        EntityContainer<Contract> contractContainer = EntityStorage.get().resolve(targetContract);
        //Из договора берем запись о клиенте, соответствующую целевому клиенту
        ContractCustomerInfo cci = contractContainer.getEntity().getCustomers().stream()
                .filter(ci -> MiscUtil.equals(ci.getCustomer(), targetClient))
                .findFirst()
                .orElseThrow(() -> Xeption.forDeveloper("Exception when get contract from client"));
        // The contract reference points at the client's nested entry, captioned with that
        // customer's caption rather than the contract's.
        NestedEntityReference ncci = new NestedEntityReference(contractContainer, cci, cci.getCustomer().getCaption());
        target.setContract(ncci);
        //Ссылка на исходный AgencyMemo-продукт
        target.setSupplierAgencyMemo(new NestedEntityReference<>(srcBookingfileContainer, srcProduct, srcProduct.getSystemNumber()));

        //Кладем продукт в заранее формируемое бронирование
        BookingHelper.addProduct(targetReservation, target);
        return target;
    }

    @Override
    public List<Message> cloneProductToNewReservation(AgencyMemoProduct source, EntityContainer<BookingFile> bookingFileContainer,
                                                      GdsName gdsName, RecordLocatorType recordLocatorType,
                                                      String recordLocator, String systemNumber, int amount,
                                                      boolean forwardAgencyMemo) {
        // The base-class static overload is called explicitly, with this type's clone handler
        // supplying memo-specific creation and copying.
        return BaseProductFXHandler.cloneProductToNewReservation(source, bookingFileContainer, gdsName,
                recordLocatorType, recordLocator, systemNumber,
                amount, forwardAgencyMemo, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(AgencyMemoProduct source,
                                                      EntityContainer<BookingFile> sourceBookingFileContainer,
                                                      GdsName gdsName, RecordLocatorType recordLocatorType,
                                                      String recordLocator, String systemNumber,
                                                      EntityContainer<BookingFile> targetBookingFileContainer, int amount,
                                                      boolean forwardAgencyMemo, EntityReference<Organization> targetClient,
                                                      boolean changeRetailPayer) {
        return BaseProductFXHandler.cloneProductToNewBookingFile(source, sourceBookingFileContainer, gdsName,
                recordLocatorType, recordLocator, systemNumber,
                targetBookingFileContainer, amount, forwardAgencyMemo, targetClient, changeRetailPayer,
                createCloneHandler());
    }
    @Override
    public List<Message> cloneProductForCorrection(AgencyMemoProduct source,
                                                   EntityContainer<BookingFile> targetBookingFileContainer,
                                                   EntityReference<Organization> targetClient,
                                                   EntityReference<Organization> targetPayer,
                                                   Map<String, String> uidsMapping
    ) {
        return cloneProductForCorrection(source, targetBookingFileContainer, targetClient, targetPayer, uidsMapping, createCloneHandler());
    }

    /**
     * Same shape as the Aeroexpress clone handler, but correction does not reset the
     * contract-rules flag, and resetTraveller is empty.
     */
    private ProductFXHandler.ProductCloneFXHandler<AgencyMemoProduct> createCloneHandler() {
        return (new ProductFXHandler.ProductCloneFXHandler<AgencyMemoProduct>() {
            // Shared issue date for every updateProduct call on this handler instance.
            final Date date = new Date();

            @Override
            public AgencyMemoProduct createProduct() {
                return new AgencyMemoProduct();
            }

            @Override
            public void cloneProduct(AgencyMemoProduct source, AgencyMemoProduct target) throws Exception {
                AgencyMemoProductCloneHelper.clone(source, target);
            }

            @Override
            public void cloneProduct(AgencyMemoProduct source, AgencyMemoProduct target, Map<String, String> uidsMapping) throws Exception {
                AgencyMemoProductCloneHelper.clone(source, target,uidsMapping);
            }

            @Override
            public void updateProduct(AgencyMemoProduct target, String ticketNumber) {
                target.setSystemNumber(ticketNumber);
                target.setIssueDate(date);
            }

            @Override
            public void updateProductsForCorrection(AgencyMemoProduct source, AgencyMemoProduct target, Map<String, String> uidsMapping) {
                // Marks the source as a correction with the current time; the target keeps the
                // source's issue date, and its completion flag, shipment dates, prepayment
                // documents and FOP detalizations are cleared.
                source.setCorrectionDate(new Date());
                source.setTicketType(TicketType.CORRECTION);
                target.setIssueDate(source.getIssueDate());
                target.setCompleted(false);
                target.setShipmentsDate(null);
                target.setShipmentsDateSubagent(null);
                target.getPrepaymentDocuments().clear();
                target.getFopDetalizations().clear();
            }
            @Override
            public void resetTraveller(AgencyMemoProduct target) {
            }
        });
    }
}
