/*
 * Implements the booking-file life cycle of air ticket products: selling a booked product,
 * voiding, exchanging into a new ticket or a voucher, refunding, issuing a completed-flight
 * certificate, recalculating forms of payment and cloning. Sale and void change status and links
 * on the product itself, whereas exchange, voucher exchange and refund build new products through
 * ProductExchangeRefundHelper and collect summary messages against the caller's booking-file
 * container. Those three refuse a ticket that already has duplicates referring to it, and they
 * turn any exception into an error message. They return the messages together with the uid of the
 * product they created, or null. Cloning passes a per-call clone handler to the inherited clone
 * methods.
 */
package com.evtavan.xtrip.server.fx.bookingFile.handler;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.BookingFileService;
import com.evtavan.xtrip.common.fx.rpc.ProductExchangeRefundProperties;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.additionalservice.AdditionalServiceProduct;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AdditionalServiceProductHelper;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.FOPHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.fx.bookingFile.helper.BookingFileHelper;
import com.evtavan.xtrip.server.fx.bookingFile.helper.ProductExchangeRefundHelper;
import com.evtavan.xtrip.server.fx.bookingFile.helper.ProductVoidHelper;
import com.evtavan.xtrip.server.model.helpers.clone.AirProductCloneHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

public class AirProductFXHandler extends BaseProductFXHandler<Product> {
    @Override
    public Collection<? extends Message> sellProduct(Product product, String number) {
        // Selling is allowed only from BOOKING. For any other status the product is left untouched
        // and exactly one error message is returned, so an empty list means the sale went through.
        List<Message> errorList = new ArrayList<>();
        if (product.getStatus().equals(ProductStatus.BOOKING)) {
            product.setStatus(ProductStatus.SELL);
            product.setSystemNumber(number);
        } else {
            errorList.add(Messages.getExceptionProductSalesCannot());
        }
        return errorList;
    }

    @Override
    public EntityReference<Organization> getSubAgency(Product baseProduct) {
        return AirProductHelper.getSubagency(baseProduct);
    }

    @Override
    public Class<Product> getProductClass() {
        return Product.class;
    }

    @Override
    public List<Message> cloneProductToSameReservation(Product source, EntityContainer<BookingFile> bookingFileContainer, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return cloneProductToSameReservation(source, bookingFileContainer, recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler(() -> false));
    }

    @Override
    public List<Message> cloneProductToNewReservation(Product source, EntityContainer<BookingFile> bookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, int amount, boolean forwardAgencyMemo) {
        return cloneProductToNewReservation(source, bookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber, amount, forwardAgencyMemo, createCloneHandler(() -> !BookingHelper.hasReservation(bookingFileContainer.getEntity(), recordLocator)));
    }

    @Override
    public List<Message> cloneProductToNewBookingFile(Product source, EntityContainer<BookingFile> sourceBookingFileContainer, GdsName gdsName, RecordLocatorType recordLocatorType, String recordLocator, String systemNumber, EntityContainer<BookingFile> targetBookingFileContainer, int amount, boolean forwardAgencyMemo, EntityReference<Organization> targetClient,  boolean changeRetailPayer) {
        return cloneProductToNewBookingFile(source, sourceBookingFileContainer, gdsName, recordLocatorType, recordLocator, systemNumber,
                targetBookingFileContainer, amount, forwardAgencyMemo, targetClient, changeRetailPayer, createCloneHandler(() -> true));
    }

    @Override
    public List<Message> cloneProductForCorrection(Product source, EntityContainer<BookingFile> targetBookingFileContainer, EntityReference<Organization> targetClient, EntityReference<Organization> targetPayer, Map<String, String> uidsMapping) {
        return cloneProductForCorrection(source, targetBookingFileContainer, targetClient, targetPayer, uidsMapping, createCloneHandler(() -> true));
    }

    @Override
    public List<Message> recalculateFOP(Product airProduct, ProductStatus[] appropriateStatusArray, EntityContainer<BookingFile> ctr) {
        // The product's current status is passed through as the status argument, and the callback
        // casts back to Product before updating its fops.
        return BookingFileHelper.recalculateFop(airProduct, appropriateStatusArray, product -> AirProductHelper.updateFops((Product) product), airProduct.getStatus(), ctr);
    }

    @Override
    public List<Message> voidProduct(Product toVoid) {
        List<Message> errorList = new ArrayList<>();
        // ProductVoidHelper adds to errorList when the status is not voidable, and the product is
        // then returned unchanged.
        boolean isVoidable = ProductVoidHelper.checkVoidableStatus(toVoid, errorList);
        if (!isVoidable) {
            return errorList;
        }
        // Read before the status change so that the exchange chain can be unlinked below.
        Product previousProduct = toVoid.getPreviousProduct();
        // A duplicate loses its related products and its duplicate flag when it is voided.
        if (toVoid.isDuplicate()) {
            toVoid.getRelatedProducts().clear();
            toVoid.setDuplicate(false);
        }
        // A booking becomes VOID_BOOKING, and every other voidable status becomes VOID.
        toVoid.setStatus(toVoid.getStatus() == ProductStatus.BOOKING ? ProductStatus.VOID_BOOKING : ProductStatus.VOID);
        // Voiding a ticket issued by an exchange also drops the exchange record. Take a chain A,
        // then B with status EXCHANGE, then the voided C: A's next link is cleared, B is removed
        // from every reservation of the booking file, and C records EXCHANGE as its previous
        // status and loses its link to B.
        if (previousProduct != null && previousProduct.getStatus() == ProductStatus.EXCHANGE) {
            Product previousPreviousProduct = previousProduct.getPreviousProduct();
            if (previousPreviousProduct != null) {
                previousPreviousProduct.setNextProduct(null);
            }
            toVoid.getReservation().getBookingFile().getReservations().forEach(reservation -> reservation.getProducts().remove(previousProduct));
            toVoid.setPreviousProductStatus(previousProduct.getStatus());
            toVoid.setPreviousProduct(null);
        }
        return errorList;
    }

    @Override
    public BookingFileService.ProductRPCResult exchangeProduct(Product productToExchange, EntityContainer<BookingFile> ctr, ProductExchangeRefundProperties prop) {
        List<Message> messages = new ArrayList<>();
        String productName = BookingHelper.generateShortProductName(productToExchange);
        String newProductUid = null;
        // A ticket that already has duplicates referring to it cannot be exchanged, and nothing is
        // created.
        if (!AirProductHelper.getDuplicateByRelatedProduct(productToExchange).isEmpty()) {
            messages.add(Messages.getExceptionTicketDublicate(productName));
            return new BookingFileService.ProductRPCResult(messages, null);
        }
            try {
                // The agent is optional. Without one, agentCode stays null and is passed on as
                // null to the helpers.
                EntityContainer<Person> agentContainer = prop.getAgent() == null ? null : EntityStorage.get().resolve(prop.getAgent());
                String agentCode = agentContainer == null ? null : agentContainer.getEntity().getCode();
                // The exchange record is created first and the new sold ticket is created from it.
                // The returned uid is the new ticket's and is set before the EMD loop, so a
                // failure while creating an MCO still returns that uid along with the error
                // message.
                Product exchangeProduct = ProductExchangeRefundHelper.createExchangeProduct(productToExchange, prop, agentCode);
                ProductExchangeRefundHelper.addSummaryMessages(exchangeProduct, ctr.toReference(), messages);
                Product sellProduct = ProductExchangeRefundHelper.createNewSellProduct(productToExchange, exchangeProduct, prop, agentCode);
                newProductUid = sellProduct.getUid();
                ProductExchangeRefundHelper.addSummaryMessages(sellProduct, ctr.toReference(), messages);
                if (!prop.getEmds().isEmpty()) {
                    // Each EMD yields its own MCO built from the new ticket, and its summary
                    // message is tied to the exchange record.
                    for (ProductExchangeRefundProperties.ExchangeRefundEMD element : prop.getEmds()) {
                        Product mco = ProductExchangeRefundHelper.createMCO(sellProduct, element, prop.getOperationDate());
                        ProductExchangeRefundHelper.addSummaryMessages(mco, exchangeProduct, ctr.toReference(), messages);
                    }
                }
            } catch (Exception e) {
                messages.add(Messages.getExceptionTicketExchange(productName, e));
            }
        return new BookingFileService.ProductRPCResult(messages, newProductUid);
    }

    @Override
    public BookingFileService.ProductRPCResult exchangeProductToVoucher(Product productToExchange, EntityContainer<BookingFile> ctr, ProductExchangeRefundProperties prop) {
        List<Message> messages = new ArrayList<>();
        String productName = BookingHelper.generateShortProductName(productToExchange);
        String newProductUid = null;
        try {
            // Exactly one EMD is required. Any other count throws here and is reported through the
            // catch as an exchange error with a null uid.
            if (prop.getEmds().size() != 1) {
                throw new IllegalArgumentException();
            }
            // Unlike in exchangeProduct, this duplicate check sits inside the try, after the EMD
            // count check.
            if (!AirProductHelper.getDuplicateByRelatedProduct(productToExchange).isEmpty()) {
                messages.add(Messages.getExceptionTicketDublicate(productName));
                return new BookingFileService.ProductRPCResult(messages, null);
            }
            EntityContainer<Person> agentContainer = prop.getAgent() == null ? null : EntityStorage.get().resolve(prop.getAgent());
            String agentCode = agentContainer == null ? null : agentContainer.getEntity().getCode();
            Product exchangeProduct = ProductExchangeRefundHelper.createExchangeProduct(productToExchange, prop, agentCode);
            ProductExchangeRefundHelper.addSummaryMessages(exchangeProduct, ctr.toReference(), messages);
            ProductExchangeRefundProperties.ExchangeRefundEMD exchangeRefundEMD = prop.getEmds().get(0);
            // The voucher MCO is built from the exchange record, carries the penalty and is linked
            // back to the original ticket through its related products. Its uid is what the caller
            // receives.
            Product mco = ProductExchangeRefundHelper.createVoucherMCO(exchangeProduct, exchangeRefundEMD, prop.getOperationDate(), prop.getPenalty());
            mco.getRelatedProducts().add(productToExchange);
            ProductExchangeRefundHelper.addSummaryMessages(mco, exchangeProduct, ctr.toReference(), messages);
            newProductUid = mco.getUid();
        } catch (Exception e) {
            messages.add(Messages.getExceptionTicketExchange(productName, e));
        }
        return new BookingFileService.ProductRPCResult(messages, newProductUid);
    }

    @Override
    public BookingFileService.ProductRPCResult refundProduct(Product productToRefund, EntityContainer<BookingFile> ctr, ProductExchangeRefundProperties prop) {
        List<Message> messages = new ArrayList<>();
        String productName = BookingHelper.generateShortProductName(productToRefund);
        String newProductUid = null;
        if (!AirProductHelper.getDuplicateByRelatedProduct(productToRefund).isEmpty()) {
            messages.add(Messages.getExceptionTicketDublicate(productName));
            return new BookingFileService.ProductRPCResult(messages, null);
        }
            try {
                EntityContainer<Person> agentContainer = prop.getAgent() == null ? null : EntityStorage.get().resolve(prop.getAgent());
                String agentCode = agentContainer == null ? null : agentContainer.getEntity().getCode();
                Product refundProduct = ProductExchangeRefundHelper.createRefundProduct(productToRefund, prop, agentCode);
                // The refund record's uid is set right after creation, so it is returned even if a
                // later MCO step fails.
                newProductUid = refundProduct.getUid();
                ProductExchangeRefundHelper.addSummaryMessages(refundProduct, ctr.toReference(), messages);
                // Only the first EMD is turned into an MCO, and further entries are not read here.
                if (!prop.getEmds().isEmpty()) {
                    Product mco = ProductExchangeRefundHelper.createMCO(refundProduct, prop.getEmds().get(0), prop.getOperationDate());
                    ProductExchangeRefundHelper.addSummaryMessages(mco, refundProduct, ctr.toReference(), messages);
                }
                // A non-blank EMD reference number adds a separate reference MCO, so one refund
                // can produce zero, one or two MCOs.
                if (!TextUtil.isBlank(prop.getEmdReferenceNumber())) {
                    Product mco = ProductExchangeRefundHelper.createReferenceMCO(refundProduct, prop.getEmdReferenceNumber(), prop.getOperationDate());
                    ProductExchangeRefundHelper.addSummaryMessages(mco, refundProduct, ctr.toReference(), messages);
                }
            } catch (Exception e) {
                messages.add(Messages.getExceptionTicketReturn(productName, e));
            }
        return new BookingFileService.ProductRPCResult(messages, newProductUid);
    }

    @Override
    public BookingFileService.ProductRPCResult addCertificateOfCompletedFlight(Product product, List<String> usedSegments) {
        List<Message> messages = new ArrayList<>();
        // The message list is always empty, and the result carries only the certificate's uid.
        AdditionalServiceProduct certificate = AdditionalServiceProductHelper.createCertificateOfCompletedFlight(product, usedSegments);
        String referenceUid = certificate.getUid();
        return new BookingFileService.ProductRPCResult(messages, referenceUid);
    }

    @Override
    public void setSubAgency(Product baseProduct, EntityReference<Organization> subagency) {
        AirProductHelper.setSubagency(baseProduct, subagency);
    }

    /**
     * Builds a new handler per clone operation. Its date field is fixed at construction, so every
     * copy made through it shares one issue date.
     */
    private ProductCloneFXHandler<Product> createCloneHandler(BooleanSupplier travellerRequired) {
        return new ProductCloneFXHandler<Product>() {
            final Date date = new Date();

            @Override
            public Product createProduct() {
                return new Product();
            }

            @Override
            public void cloneProduct(Product source, Product target) throws Exception {
                AirProductCloneHelper.clone(source, target);
            }

            @Override
            public void cloneProduct(Product source, Product target, Map<String, String> uidsMapping) throws Exception {
                AirProductCloneHelper.clone(source, target, uidsMapping);
            }

            @Override
            public void updateProduct(Product target, String systemNumber) {
                // Unlike agent-touch copies, air copies also take the given system number.
                target.setSystemNumber(systemNumber);
                target.setIssueDate(date);
            }

            @Override
            public void updateProductsForCorrection(Product source, Product target, Map<String, String> uidsMapping) {
                // The source is marked as a correction dated now, and the target takes the
                // source's issue date and has its completion, contract-rule, shipment and
                // payment-detail state reset, as for agent-touch products.
                source.setCorrectionDate(new Date());
                source.setTicketType(TicketType.CORRECTION);
                target.setIssueDate(source.getIssueDate());
                target.setContractRulesApplied(false);
                target.setCompleted(false);
                target.setShipmentsDate(null);
                target.setShipmentsDateSubagent(null);
                target.getPrepaymentDocuments().clear();
                target.getFopDetalizations().clear();
                // The air-specific step: when a vendor VAT detalization exists, the tax uids of
                // its components are rewritten through uidsMapping.
                if (target.getVendorVatDetalization() != null) {
                    FOPHelper.updateTaxesUids(target.getVendorVatDetalization().getComponents(), uidsMapping);
                }
            }

            @Override
            public void resetTraveller(Product target) {
                // Clears the traveller on the copy, which the agent-touch handler has no
                // counterpart for.
                target.setTraveller(null);
            }
        };
    }
}
