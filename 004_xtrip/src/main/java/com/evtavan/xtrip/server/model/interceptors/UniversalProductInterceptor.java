package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.misc.BlankTypePolicy;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductIndex;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.UniversalProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.validation.UniversalProductMessageType;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.db.storage.model.sn.SequenceNumberHelper;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UniversalProductInterceptor implements EntityInterceptor {
    public static final double PRIORITY = 2.03;

    @Override
    public double getPriority() {
        return PRIORITY;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {

    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Compares class names rather than Class objects; every other entity type passes through
        // untouched.
        if (!BookingFile.class.getName().equals(data.getEntityType().getName())) {
            return;
        }
        EntityContainer<BookingFile> bookingFileContainer = (EntityContainer<BookingFile>) data;

        // The old container comes from the entity storage's operation context for this save and is
        // used only to decide whether each product is new.
        EntityContainer<BookingFile> oldBookingFileContainer = LogicalStorage.get().getEntityStorage()
                .<BookingFile>getLocalOperationContext(data.toReference()).getOldCtr();
        BookingFile booking = bookingFileContainer.getEntity();
        for (Reservation res : booking.getReservations()) {
            for (BaseProduct prod : res.getProducts()) {
                if (prod instanceof UniversalProduct) {
                    UniversalProduct product = (UniversalProduct) prod;
                    boolean isNewProduct = ProductsHelper.isNewProduct(oldBookingFileContainer, product);
                    updateProduct(product, isNewProduct);
                }
            }
        }
    }

    /**
     * The steps run in this order because later steps read what earlier ones set. For example, the
     * system number is generated last, after the description has been resolved, since the sequence
     * key is built from the description's uid.
     */
    private void updateProduct(UniversalProduct product, boolean isNewProduct) throws Exception {
        generateFops(product);
        updateBranch(product);

        // Collects validation messages from the description lookup; the list is local to this
        // call.
        List<ValidationMessage> additionalMessages = new ArrayList<>();
        UniversalProductDescription description = getDescription(product, additionalMessages);
        updateBlankOwnerAndSupplier(product, description);

        // A product saved without a status defaults to SELL; an existing status is never
        // overwritten.
        if (product.getStatus() == null) {
            product.setStatus(ProductStatus.SELL);
        }
        // FOP defaults from ProductsHelper.updateFops are applied only to products absent from the
        // old booking file, so later saves do not reapply them.
        if (isNewProduct) {
            updateFops(product);
        }

        UniversalProductHelper.updateVat(product);

        // A null description, whether its reference is missing or unresolvable, skips both the
        // SCN/e-ticket update and system number generation.
        if (description != null) {
            if (description.getBlankTypePolicy() == BlankTypePolicy.PRINTED_OR_ETICKET
                    || description.getBlankTypePolicy() == BlankTypePolicy.ONLY_ETICKET) {
                updateScnAndEticketFlag(product);
            }
            // Numbers are generated only when the description asks for it and the product has none
            // yet. The loop clears the number, takes the next value from the sequence and repeats
            // while an index entry with the same description and ticket number exists. If values 5
            // and 6 are already taken, the loop runs until 7 comes back.
            if (description.isAutoGeneratedSystemNumbers() && TextUtil.isBlank(product.getSystemNumber())) {
                do {
                    product.setSystemNumber(null);
                    updateSystemNumber(product);
                } while (isSystemNumberExists(product));
            }
        }

    }

    /**
     * Counts UniversalProductIndex entries matching both description and ticket number, with
     * COUNT_ONLY so no rows are loaded; any count above zero means the number is taken.
     */
    private boolean isSystemNumberExists(UniversalProduct product) {
        SearchQuery query = new SearchQuery();
        query.setResultMode(ResultMode.COUNT_ONLY);
        query.getCriteria().getCriterions().add(SearchCriterion.eq(UniversalProductIndex.Property.description.name(), product.getDescription()));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(UniversalProductIndex.Property.ticketNumber.name(), product.getSystemNumber()));
        return EntityStorage.get().search(UniversalProductIndex.class, query).getTotalCount() > 0;
    }

    /**
     * Adapts the product to CompositeNumber so SequenceNumberHelper can write the next value into
     * the system number. There is no prefix or suffix: the getters return null and the setters
     * discard input. The sequence key is "universal_product." plus the description uid, so each
     * description numbers its products independently. The description reference is non-null here
     * because getDescription returns null when it is null.
     */
    private void updateSystemNumber(UniversalProduct product) throws Exception {
        SequenceNumberHelper.get().generateInc(
                new CompositeNumber() {
                    @Override
                    public String getNumber() {
                        return product.getSystemNumber();
                    }

                    @Override
                    public void setNumber(String number) {
                        product.setSystemNumber(number);
                    }

                    @Override
                    public String getNumberPrefix() {
                        return null;
                    }

                    @Override
                    public void setNumberPrefix(String prefix) {

                    }

                    @Override
                    public String getNumberSuffix() {
                        return null;
                    }

                    @Override
                    public void setNumberSuffix(String suffix) {

                    }
                }, String.format("universal_product.%s", product.getDescription().getUid()), null);
    }


    /**
     * Adapts the product to ProductsHelper.BlankTypeHandler. A universal product reports zero
     * conjunctions and keeps a single SCN, so addSCN replaces the value rather than appending.
     */
    private static void updateScnAndEticketFlag(UniversalProduct product) {
        ProductsHelper.updateScnAndEticketFlag(new ProductsHelper.BlankTypeHandler() {
            @Override
            public DictionaryReference<BlankType> getBlankType() {
                return product.getBlankType();
            }

            @Override
            public int getConjunctionsCount() {
                return 0;
            }

            @Override
            public String getSystemNumber() {
                return product.getSystemNumber();
            }

            @Override
            public void clearSCN() {
                product.setScn(null);
            }

            @Override
            public void setEticket(boolean eticket) {
                product.setEticket(eticket);
            }

            @Override
            public void addSCN(String scn) {
                product.setScn(scn);
            }
        });
    }

    /**
     * For each contract relation, the FOP list is kept consistent with the product. When fare FOPs
     * are not relevant to the product, FOPs of the product FOP types are removed. Otherwise, a
     * non-zero equivalent fare with no existing product-type FOP gets one CASH FOP for the full
     * fare. A fare of 100.00 adds a single CASH FOP of 100.00 on the first save, and later saves
     * find it and add nothing.
     */
    private void generateFops(final UniversalProduct product) {
        ProductHandler<UniversalProduct> handler = ProductHandler.of(product);
        boolean isFareFopsRelevant = handler.isFareFopsRelevant(product);
        List<GeneralProductContractRelationData> contractRelations = UniversalProductHelper.getContractRelations(product);
        for (GeneralProductContractRelationData relation : contractRelations) {
            if (!isFareFopsRelevant) {
                relation.getFops().removeIf(f -> GeneralProductHelper.productFopTypes.contains(GeneralProductHelper.getFopType(f)));
                continue;
            }
            BigDecimal price = product.getEquivalentFare();
            // compareTo is used so that 0.00 also counts as zero; a null fare adds no FOP.
            if (price != null && price.compareTo(BigDecimal.ZERO) != 0) {
                List<GeneralProductFop> fops = relation.getFops();
                if (GeneralProductHelper.filterFops(fops, GeneralProductHelper.productFopTypes, null, null).isEmpty()) {
                    GeneralProductFop fop = generateFop(product);
                    fop.setType(PaymentType.CASH);
                    fop.setEquivalentAmount(product.getEquivalentFare());
                    fops.add(fop);
                }
            }
        }
    }

    /**
     * Builds a CASH FOP with no operation date and no agent; the amount is set by the caller.
     */
    private GeneralProductFop generateFop(final UniversalProduct product) {
        GeneralProductFop fop = new GeneralProductFop();
        fop.setType(PaymentType.CASH);
        fop.setOperationDate(null);
        fop.setAgent(null);
        return fop;
    }

    /**
     * An explicit branch is kept. Otherwise the branch is copied from the resolved sales point,
     * and it stays null when the sales point does not resolve.
     */
    private void updateBranch(UniversalProduct product) throws Exception {
        if (product.getBranch() != null) {
            return;
        }
        EntityContainer<SalesPoint> salesPointContainer = EntityStorage.get().resolve(product.getSalesPoint());
        if (salesPointContainer != null) {
            product.setBranch(salesPointContainer.getEntity().getBranch());
        }
    }

    /**
     * Resolves the product's description reference. A null reference, a reference missing from
     * storage and a resolve exception each log a warning or error, add a validation message and
     * return null instead of failing the save.
     */
    private UniversalProductDescription getDescription(UniversalProduct ticket, List<ValidationMessage> additionalMessages) {
        Logger log = LoggerFactory.getLogger(getClass());
        if (ticket.getDescription() == null) {
            log.warn(String.format("product %s: description is null", ticket.getSystemNumber()));
            additionalMessages.add(MessageHelper.createValidationMessage(UniversalProductMessageType.UNIVERSAL_PRODUCT_DESCRIPTION_IS_NULL, null));
            return null;
        }

        try {
            EntityContainer<UniversalProductDescription> descriptionContainer = EntityStorage.get().resolve(ticket.getDescription());
            if (descriptionContainer == null) {
                additionalMessages.add(MessageHelper.createValidationMessage(UniversalProductMessageType.UNIVERSAL_PRODUCT_UNABLE_TO_LOAD_DESCRIPTION, null));
                log.warn(String.format("product %s: description %s is absent in DB", ticket.getSystemNumber(), ticket.getDescription()));
                return null;
            }
            return descriptionContainer.getEntity();
        } catch (Exception e) {
            log.error("unable to resolve reference " + ticket.getDescription(), e);
            additionalMessages.add(MessageHelper.createValidationMessage(UniversalProductMessageType.UNIVERSAL_PRODUCT_UNABLE_TO_LOAD_DESCRIPTION, e));
            return null;
        }
    }

    /**
     * Returns early only when both supplier and blank owner are already set. When the description
     * marks blank owner and supplier as the agency, both are overwritten with the agency, even if
     * one of them was already filled. The subagency is set only when it is empty.
     */
    private void updateBlankOwnerAndSupplier(UniversalProduct ticket, UniversalProductDescription description) throws Exception {
        if (UniversalProductHelper.getSupplier(ticket) != null && ticket.getBlankOwner() != null) {
            return;
        }
        if (description == null) {
            return;
        }

        if (!description.isBlankOwnerAndSupplierAreAgency()) {
            return;
        }

        EntityReference<Organization> agencyRef = UniversalProductHelper.getAgency(ticket);
        // Falls back to the booking file's agency when the product itself has none.
        if (agencyRef == null) {
            agencyRef = ticket.getReservation().getBookingFile().getAgency();
        }
        ticket.setBlankOwner(agencyRef);
        UniversalProductHelper.setSupplier(ticket, agencyRef);
        if (UniversalProductHelper.getSubagency(ticket) == null) {
            UniversalProductHelper.setSubagency(ticket, agencyRef);
        }
    }

    /**
     * Passes the product's contract relations and sales point to ProductsHelper.updateFops.
     */
    private void updateFops(UniversalProduct product) {
        List<GeneralProductContractRelationData> contractRelations = UniversalProductHelper.getContractRelations(product);
        EntityReference<SalesPoint> salesPointRef = product.getSalesPoint();
        Date operationDate = product.getIssueDate();
        EntityReference<Person> agent = product.getAgent();
        if (agent == null) {
            try {
                agent = ProfileDao.findCurrentAgent(null);
            } catch (Exception e) {
                LoggerFactory.getLogger(getClass()).error("unable to find current agent", e);
            }
        }
        operationDate = null;
        agent = null;
        ProductsHelper.updateFops(contractRelations, salesPointRef, operationDate, agent);
    }

}
