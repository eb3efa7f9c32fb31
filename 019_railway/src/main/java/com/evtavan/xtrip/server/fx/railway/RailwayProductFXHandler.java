/*
 * Adapts the generic product operations of BaseProductFXHandler to RailwayProduct. Sell, unsell
 * and void check the product's status and its previous and next product links. They change the
 * status in place and report refusals as message lists rather than exceptions. The clone
 * operations call the base class overloads and pass each one a new callback from
 * createCloneHandler, which supplies railway-specific creation, copying and field resets. FOP
 * recalculation goes to BookingFileHelper, and refund goes to RailwayProductRefundHelper, whose
 * failures are turned into an error message.
 */
package com.evtavan.xtrip.server.fx.railway;

import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.fx.rpc.ProductExchangeRefundProperties;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.FOPHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.server.fx.bookingFile.handler.BaseProductFXHandler;
import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandler;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.fx.railway.helper.RailwayProductRefundHelper;
import com.evtavan.xtrip.server.railway.model.helpers.clone.RailwayProductCloneHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.evtavan.xtrip.common.model.helpers.SystemHelper.createMessage;
import static com.evtavan.xtrip.common.util.TextUtil.isBlank;

public class RailwayProductFXHandler extends BaseProductFXHandler<RailwayProduct> {
    final static Logger log = LoggerFactory.getLogger(RailwayProductFXHandler.class);

    @Override
    public void setSubAgency(RailwayProduct product, EntityReference<Organization> subagency) {
        // The subagency is kept through RailwayProductHelper, and getSubAgency reads it back the
        // same way, so the two calls stay symmetric.
        RailwayProductHelper.setSubagency(product, subagency);
    }

    public Class<RailwayProduct> getProductClass(){
        return RailwayProduct.class;
    }

    @Override
    public EntityReference<Organization> getSubAgency(RailwayProduct baseProduct) {
        return RailwayProductHelper.getSubagency(baseProduct);
    }

    /**
     * Returns an empty list when the sale succeeds, or one ERROR message with the status left
     * untouched when it is refused.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Collection<? extends Message> sellProduct(RailwayProduct product, String number) {
        List<Message> errorList = new ArrayList<>();
        // Only a BOOKING product with no successor can be sold. For example, BOOKING with
        // getNextProduct() null becomes SELL, while SELL, or BOOKING with a next product, is
        // refused.
        if (product.getNextProduct() == null && product.getStatus().equals(ProductStatus.BOOKING)) {
            product.setStatus(ProductStatus.SELL);
        } else {
            errorList.add(createMessage(MessageType.ERROR, "Продажа продукта не может быть произведена"));
        }
        return errorList;
    }

    /**
     * Reverses sellProduct, but more strictly: the product must be in SELL and linked to neither a
     * previous nor a next product before it drops back to BOOKING.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Collection<? extends Message> unsellProduct(RailwayProduct product) {
        List<Message> errorList = new ArrayList<>();
        if (product.getStatus() != ProductStatus.SELL || product.getPreviousProduct() != null
                || product.getNextProduct() != null) {
            errorList.add(createMessage(MessageType.ERROR, "Отмена продажи продукта не может быть произведена"));
        } else
            product.setStatus(ProductStatus.BOOKING);

        return errorList;
    }

    @Override
    public List<Message> cloneProductToSameReservation(RailwayProduct source, EntityContainer<BookingFile> bookingFileContainer,
                                                       String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return cloneProductToSameReservation(source, bookingFileContainer, recordLocator, systemNumber, amount, forwardAgencyMemo,
                createCloneHandler());

    }

    @Override
    public List<Message> cloneProductToNewReservation(RailwayProduct source, EntityContainer<BookingFile> bookingFileContainer,
                                                      GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return cloneProductToNewReservation(source, bookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber, amount, forwardAgencyMemo,
                createCloneHandler());
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(RailwayProduct source,
                                                      EntityContainer<BookingFile> sourceBookingFileContainer,
                                                      GdsName gdsName, RecordLocatorType recordLocatorType,
                                                      String recordLocator, String systemNumber,
                                                      EntityContainer<BookingFile> targetBookingFileContainer,
                                                      int amount, boolean forwardAgencyMemo,
                                                      EntityReference<Organization> targetClient,
                                                      boolean changeRetailPayer) {
        return cloneProductToNewBookingFile(source, sourceBookingFileContainer, gdsName, recordLocatorType, recordLocator,
                systemNumber, targetBookingFileContainer, amount, forwardAgencyMemo,
                targetClient, changeRetailPayer, createCloneHandler());
    }

    @Override
    public List<Message> cloneProductForCorrection(RailwayProduct source, EntityContainer<BookingFile> targetBookingFileContainer, EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer, Map<String, String> uidsMapping) {
        return cloneProductForCorrection(source, targetBookingFileContainer, targetClient, targetPayer, uidsMapping, createCloneHandler());
    }

    /**
     * Void runs in two stages: first the product's own status, then its link to a next product.
     * Every refusal message here is a WARNING, and the product is changed only when both checks
     * pass.
     */
    @Override
    public List<Message> voidProduct(RailwayProduct product) {
        List<Message> errorList = new ArrayList<>();
        // Any status other than BOOKING or SELL returns at once with two warnings. The first names
        // the ticket by its scn and the second names the two allowed statuses.
        if (product.getStatus() != ProductStatus.BOOKING && product.getStatus() != ProductStatus.SELL) {
            errorList.add(createMessage(MessageType.WARNING,
                    String.format("Аннуляция билета %s не может быть произведена", product.getScn())));
            errorList.add(createMessage(MessageType.WARNING,
                    String.format("\"Билет имеет статус отличный от \"%s\" и \"%s\"\"", ProductStatus.BOOKING,
                            ProductStatus.SELL)));
            return errorList;
        }
        // A linked next product blocks the void. The first warning tells an already refunded
        // ticket (next product in REFUND) apart from any other link, and the generic cannot-void
        // warning follows in both cases.
        if (product.getNextProduct() != null) {
            if (product.getNextProduct().getStatus() == ProductStatus.REFUND) {
                errorList.add(createMessage(MessageType.WARNING, "Билет уже возвращен"));
            } else {
                errorList.add(createMessage(MessageType.WARNING,
                        "\"Билет имеет связанный билет\""));
            }
            errorList.add(createMessage(MessageType.WARNING,
                    String.format("Аннуляция билета %s не может быть произведена", product.getScn())));
        } else {
            // The void status follows the current one: BOOKING becomes VOID_BOOKING and SELL
            // becomes VOID.
            product.setStatus(product.getStatus() == ProductStatus.BOOKING ? ProductStatus.VOID_BOOKING : ProductStatus.VOID);
        }
        return errorList;
    }

    @Override
    public List<Message> recalculateFOP(RailwayProduct railwayProduct, ProductStatus[] appropriateStatusArray, EntityContainer<BookingFile> ctr) {
        // BookingFileHelper gets both the allowed statuses and the product's current status to
        // decide whether recalculation applies. The lambda re-derives the FOPs through
        // RailwayProductHelper.updateFops.
        return BookingFileHelper.recalculateFop(railwayProduct,
                appropriateStatusArray,
                product -> RailwayProductHelper.updateFops((RailwayProduct) product),
                railwayProduct.getStatus(),
                ctr);
    }

    /**
     * Builds a refund product from the source, adds its summary messages, and optionally creates a
     * reference MCO. The result pairs all collected messages with the new product's uid.
     */
    @Override
    public BookingFileService.ProductRPCResult refundProduct(RailwayProduct product, EntityContainer<BookingFile> bookingFileContainer,
                                          ProductExchangeRefundProperties refundProperties) {
        List<Message> messages = new ArrayList<>();
        // The short name is computed before the try block so that the catch block can still name
        // the product in its error message.
        String productName = BookingHelper.generateShortProductName(product);
        String newProductUid = null;
        try {
            // The agent is optional: with no agent in the refund properties, a null agent code is
            // passed to createRefundProduct.
            EntityContainer<Person> agentContainer = refundProperties.getAgent() == null ? null
                    : EntityStorage.get().resolve(refundProperties.getAgent());
            String agentCode = agentContainer == null ? null : agentContainer.getEntity().getCode();
            RailwayProduct refundProduct = RailwayProductRefundHelper.createRefundProduct(product, refundProperties, agentCode);
            // The uid is captured right after creation. If a later step throws, the result still
            // carries the new uid alongside the error message. If creation itself throws, the uid
            // stays null.
            newProductUid = refundProduct.getUid();
            RailwayProductRefundHelper.addSummaryMessages(refundProduct, bookingFileContainer.toReference(), messages);
            // Only a non-blank EMD reference number produces a RailwayReferenceMCO, built from the
            // refund product and the operation date. Its summary messages are appended after the
            // refund product's own.
            if (!isBlank(refundProperties.getEmdReferenceNumber())) {
                RailwayReferenceMCO mco = RailwayProductRefundHelper.createRailwayReferenceMCO(refundProduct, refundProperties.getEmdReferenceNumber(),
                        refundProperties.getOperationDate());
                RailwayProductRefundHelper.addSummaryMessages(mco, refundProduct, bookingFileContainer.toReference(), messages);
            }
        } catch (Exception e) {
            // Any exception becomes one ERROR message with the cause attached, so the method
            // returns a result instead of propagating the failure.
            messages.add(createMessage(MessageType.ERROR, String.format("Ошибка при возврате билета %s",
                    productName), e));
        }
        return new BookingFileService.ProductRPCResult(messages, newProductUid);
    }

    /**
     * A new callback is built for each clone call, so each call gets its own issue date.
     */
    private ProductFXHandler.ProductCloneFXHandler<RailwayProduct> createCloneHandler() {
        return new ProductFXHandler.ProductCloneFXHandler<RailwayProduct>() {
            // The date is taken once, when the handler is built, so every product updated through
            // this handler gets the same issue date.
            final Date date = new Date();

            @Override
            public RailwayProduct createProduct() {
                return new RailwayProduct();
            }

            @Override
            public void cloneProduct(RailwayProduct source, RailwayProduct target) throws Exception {
                RailwayProductCloneHelper.clone(source, target);
            }

            @Override
            public void cloneProduct(RailwayProduct source, RailwayProduct target, Map<String, String> uidsMapping) throws Exception {
                RailwayProductCloneHelper.clone(source, target, uidsMapping);
            }

            @Override
            public void updateProduct(RailwayProduct target, String systemNumber) {
                target.setSystemNumber(systemNumber);
                target.setIssueDate(date);
            }

            // Prepares a correction pair. The source is marked CORRECTION, and the target keeps
            // the source's issue date but starts over as incomplete, with no contract rules
            // applied, no shipment dates, and empty prepayment and FOP detail lists.
            @Override
            public void updateProductsForCorrection(RailwayProduct source, RailwayProduct target, Map<String, String> uidsMapping) {
                source.setTicketType(TicketType.CORRECTION);

                target.setIssueDate(source.getIssueDate());
                target.setContractRulesApplied(false);
                target.setCompleted(false);
                target.setShipmentsDate(null);
                target.setShipmentsDateSubagent(null);

                target.getPrepaymentDocuments().clear();
                target.getFopDetalizations().clear();

                // A target without vendor VAT detail skips the remap. Otherwise its tax component
                // uids are rewritten through uidsMapping to match the cloned entities.
                if (target.getVendorVatDetalization() != null) {
                    FOPHelper.updateTaxesUids(target.getVendorVatDetalization().getComponents(), uidsMapping);
                }
            }

            @Override
            public void resetTraveller(RailwayProduct target) {
                // Both passenger lists are cleared together so that the target keeps no travellers
                // or passenger types from the source.
                target.getPassengers().clear();
                target.getPassengerTypes().clear();
            }
        };
    }
}
