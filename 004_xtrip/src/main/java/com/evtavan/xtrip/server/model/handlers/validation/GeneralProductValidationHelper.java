/*
 * Shared validation steps for the product-type validation handlers, each appending
 * ValidationMessage objects to a list the caller owns. getAllValidationMessages runs duplicate
 * detection, required-field checks, FOP amount checks and client statistics checks, in that order.
 * Every step looks up the product's ProductHandler in HandlersRegistry by class and reads product
 * values through it. A ProductIndexProvider tells the steps which optional fields a product type
 * carries, so checks such as ticket type or subagency run only where the provider enables them.
 * The static status and AFS type sets decide which statistics checks apply.
 */
package com.evtavan.xtrip.server.model.handlers.validation;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.ReasonCodeComparisonType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.VatAmount;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.model.validation.ValidationMessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * In this class you can find various helper methods that are needed by validation handlers specific for different
 * product types.
 */
public class GeneralProductValidationHelper {

    /**
     * Per-product-type flags that the checks below consult to decide whether optional fields must
     * be present.
     */
    public interface ProductIndexProvider<E extends BookingFile, I extends EntityIndex<E>> {

        Class<I> getIndexClass();

        String getSystemNumberIndexPropertyName();

        String getStatusIndexPropertyName();

        String getProductTypeIndexPropertyName();

        Collection<SearchCriterion> getAdditionalSystemNumberCriterions();

        boolean hasEquivalentFare();

        boolean hasTicketType();

        boolean hasBlankOwner();

        boolean hasSubagency();

        /**
         * Defaults to true, so a product type must override it to skip the missing issuing agent
         * check.
         */
        default boolean hasIssuingAgent() {
            return true;
        }
    }

    /**
     * No step clears the list, so a caller that validates again must first remove the messages it
     * no longer wants.
     */
    public static <E extends BookingFile, I extends EntityIndex<E>> void getAllValidationMessages(
            BaseProduct product,
            ProductIndexProvider<E, I> provider,
            List<ValidationMessage> messages,
            ProductValidationContext context
    ) throws Exception {
        addDuplicateValidationMessages(product, provider, messages, context);
        addCommonValidationMessages(product, provider, messages);
        addFOPValidationMessages(product, messages);
        addStatisticsValidationMessages(product, messages);
    }

    /**
     * Statuses for which booking-time AFS and reason-code checks run, including the voided
     * variants.
     */
    public static final Set<ProductStatus> BKG_PRODUCT_STATUSES = new HashSet<>(Arrays.asList(
            ProductStatus.BOOKING, ProductStatus.VOID_BOOKING, ProductStatus.SELL, ProductStatus.VOID
    ));
    /**
     * SELL and VOID are also booking statuses, so a product in either status gets both the
     * booking-time and the ticket-time checks.
     */
    public static final Set<ProductStatus> TKT_PRODUCT_STATUSES = new HashSet<>(Arrays.asList(
            ProductStatus.SELL, ProductStatus.VOID
    ));
    /**
     * AFS types checked once through getNonPricingAfsValue at booking time and left out of the
     * ticket-time pass.
     */
    public static final Set<AFSType> NON_PRICING_AFS_TYPES = new HashSet<>(Arrays.asList(
            AFSType.DEST, AFSType.OCCL, AFSType.VALC, AFSType.CO2_EMISSIONS
    ));
    /**
     * CO2_EMISSIONS is also a non-pricing type; listing it here makes the booking-time pass skip
     * it, while the ticket-time pass already skips all non-pricing types.
     */
    public static final Set<AFSType> IGNORED_AFS_TYPES = new HashSet<>(Arrays.asList(
            AFSType.CO2_EMISSIONS
    ));
    /**
     * Returns without messages when the booking file has no customer profile reference or the
     * reference cannot be resolved from EntityStorage.
     */
    private static void addStatisticsValidationMessages(BaseProduct product, List<ValidationMessage> messages) {
        EntityReference<Organization> clientRef = product.getReservation().getBookingFile().getCustomerProfile();
        if (clientRef == null) {
            return;
        }
        EntityContainer<Organization> clientCtr = EntityStorage.get().resolve(clientRef);
        if (clientCtr == null) {
            return;
        }
        Organization client = clientCtr.getEntity();
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
        StatisticalData sd = handler.getStatisticalData(product);
        // Missing statistical data is created through the handler and read again, so validation
        // can attach new data to the product; if it is still null, the statistics checks end with
        // no message.
        if (sd == null) {
            handler.newStatisticalData(product);
            sd = handler.getStatisticalData(product);
            if (sd == null) {
                return;
            }
        }
        // Cost codes of all travellers go into one list before ProfileHelper picks the client's
        // unfilled cost code properties; each unfilled property adds one message carrying its
        // category.
        List<CostCode> filledCostCodes = new ArrayList<>();
        sd.getTravellerCostCodes().forEach(travellerCostCodes -> filledCostCodes.addAll(travellerCostCodes.getCostCodes()));
        ProfileHelper.getNonFilledCostCodeProperties(client.getCostCodeProperties(),client.getCostCodes(),filledCostCodes,product)
                .stream().map(CostCodeProperties::getCategory)
                .forEach(cat->
                    messages.add(createValidationMessage(StandartValidationMessageType.STAT_MISSING_COST_CODE, cat))
                );
        // AFS and reason-code checks apply only to the air Product subtype.
        if (product instanceof Product) {
            Product prod = (Product) product;
            ProductStatus status = prod.getStatus();
            if (BKG_PRODUCT_STATUSES.contains(status)) {
                // The false flag here and in getPricingAfsValue pairs with true in the ticket-time
                // block below.
                List<AFSType> afsTypes = StatisticsHelper.getInputableAfsTypesFromString(client.getAfsSettings(), false);
                // The reason-code loop is nested inside this test, so reason codes are checked
                // only when the client has at least one inputable AFS type for this pass.
                if (!afsTypes.isEmpty()) {
                    afsTypes.forEach(type ->{
                                if (!IGNORED_AFS_TYPES.contains(type)) {
                                    // A missing non-pricing value yields STAT_MISSING_AFS_OVERALL,
                                    // a missing pricing value STAT_MISSING_AFS_BKG.
                                    if (NON_PRICING_AFS_TYPES.contains(type)) {
                                        if (StatisticsHelper.getNonPricingAfsValue(prod, type) == null) {
                                            messages.add(createValidationMessage(StandartValidationMessageType.STAT_MISSING_AFS_OVERALL, type));
                                        }
                                    } else {
                                        if (StatisticsHelper.getPricingAfsValue(prod,type, false) == null) {
                                            messages.add(createValidationMessage(StandartValidationMessageType.STAT_MISSING_AFS_BKG, type));
                                        }
                                    }
                                }
                            });
                    // A comparison type is reported when the client defines at least one reason
                    // code of that type and the statistical data has none; for example, client
                    // codes of types X and Y with data only of type X add one message, for Y.
                    for (ReasonCodeComparisonType rcct : ReasonCodeComparisonType.values()) {
                        if (client.getReasonCodes().stream().filter(rc -> rc.getComparisonType() == rcct).findAny().isPresent() &&
                                !sd.getReasonCodes().stream().filter(rc -> rc.getComparisonType() == rcct).findAny().isPresent()) {
                            messages.add(createValidationMessage(StandartValidationMessageType.STAT_MISSING_REASON_CODE, rcct));
                        }
                    }
                }
            }
            // Not an else branch: the booking-time block above has already run for SELL and VOID.
            if (TKT_PRODUCT_STATUSES.contains(status)) {
                List<AFSType> afsTypes = StatisticsHelper.getInputableAfsTypesFromString(client.getAfsSettings(), true);
                if (!afsTypes.isEmpty()) {
                    afsTypes.forEach(type -> {
                                // Non-pricing types are skipped because the booking-time overall
                                // check covers them.
                                if (!NON_PRICING_AFS_TYPES.contains(type)) {
                                    if (StatisticsHelper.getPricingAfsValue(prod,type, true) == null) {
                                        messages.add(createValidationMessage(StandartValidationMessageType.STAT_MISSING_AFS_TKT, type));
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * Flags a product whose system numbers the handler reports as also used elsewhere. The check
     * is skipped when the previous booking version holds a product with the same uid whose number
     * list CollectionUtil.equals accepts as equal, so an unchanged product is not flagged again on
     * each save.
     */
    public static <E extends BookingFile, I extends EntityIndex<E>> void addDuplicateValidationMessages(
            BaseProduct product,
            ProductIndexProvider<E, I> provider,
            List<ValidationMessage> messages,
            ProductValidationContext context
    ) {
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
        List<String> systemNumbers = handler.getProductNumbers(product);
        if (context.getPreviousVersionOfBooking() != null) {
            BaseProduct oldProduct = BookingHelper.findProductByUid(product.getUid(),
                    context.getPreviousVersionOfBooking());
            if (oldProduct != null && CollectionUtil.equals(systemNumbers,
                    handler.getProductNumbers(oldProduct), true)) {
                return;
            }
        }

        // The message lists the numbers joined by commas, e.g. ["123", "456"] becomes "123, 456".
        if (handler.hasSameSystemNumbers(product)) {
            messages.add(createValidationMessage(StandartValidationMessageType.PH_DUPLICATE_PRODUCT,
                    systemNumbers.stream().collect(Collectors.joining(", "))));
        }
    }

    /**
     * Required-field checks. Ticket type, blank owner, subagency, issuing agent and equivalent
     * fare are demanded only when the provider flag allows it. A void product stops after the
     * shipment check.
     */
    public static <E extends BookingFile, I extends EntityIndex<E>> void addCommonValidationMessages(BaseProduct product, ProductIndexProvider<E, I> provider, List<ValidationMessage> messages) {
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
        // Read once and reused below, where a null ticket type is not EXTERNAL, so the blank owner
        // is still required.
        TicketType ticketType = handler.getTicketType(product);
        if (provider.hasTicketType() && ticketType == null) {
            messages.add(createValidationMessage(
                    StandartValidationMessageType.ATI_TICKET_TYPE_NOT_DEFINED,
                    handler.getProductNumbers(product)));
        }
        if (handler.findIssueDate(product) == null) {
            messages.add(createValidationMessage(StandartValidationMessageType.ATI_ISSUE_DATE_NOT_DEFINED));
        }
        if (handler.getStatus(product) == null) {
            messages.add(createValidationMessage(StandartValidationMessageType.ATVH_PRODUCT_STATUS_UNDEFINED));
        }
        if (ticketType != TicketType.EXTERNAL && provider.hasBlankOwner() && handler.getBlankOwner(product) == null) {
            messages.add(createValidationMessage(StandartValidationMessageType.ATI_BLANKOWNER_NOT_DEFINED));
        }
        if (GeneralProductHelper.getAgency(product) == null) {
            messages.add(createValidationMessage(StandartValidationMessageType.ATI_AGENCY_NOT_DEFINED));
        }
        if (provider.hasSubagency() && GeneralProductHelper.getSubagency(product) == null) {
            messages.add(createValidationMessage(StandartValidationMessageType.ATI_SUBAGENCY_NOT_DEFINED));
        }
        // A voided product tied to a shipment is flagged; the return skips the issuing agent,
        // equivalent fare, refund total and booking file agency checks.
        if (ProductStatusHandler.getAllVoidStatuses().contains(handler.getStatus(product))) {
            if (ShipmentHelper.hasRelatedShipment(product)) {
                messages.add(createValidationMessage(StandartValidationMessageType.GPVH_VOIDED_TICKET_IN_SHIPMENT));
            }
            return;
        }
        if (provider.hasIssuingAgent() && handler.findIssuingAgent(product) == null) {
            EntityReference<Organization> agency = GeneralProductHelper.getAgency(product);
            EntityReference<Organization> subagency = GeneralProductHelper.getSubagency(product);
            // A subagency that differs from the agency selects the subagency variant of the
            // message; a null subagency or one equal to the agency gives the plain one.
            if (subagency != null && !subagency.equals(agency)) {
                messages.add(createValidationMessage(StandartValidationMessageType.PRODUCT_MISSING_ISSUING_AGENT_SUBAGENCY));
            } else {
                messages.add(createValidationMessage(StandartValidationMessageType.PRODUCT_MISSING_ISSUING_AGENT));
            }
        }
        if (provider.hasEquivalentFare() && handler.getEquivalentFare(product) == null) {
            messages.add(createValidationMessage(StandartValidationMessageType.ATI_EQUIVALENT_FARE_NOT_DEFINED));
        }
        if (handler.getStatus(product) == ProductStatus.REFUND) {
            BaseProduct previousProduct = handler.getPreviousProduct(product);
            if (previousProduct != null) {
                VatAmount productPrice = handler.calculateProductPrice(product, ContractType.CLIENT);
                VatAmount previousProductPrice = handler.calculateProductPrice(previousProduct, ContractType.CLIENT);
                // Flags a refund whose client total exceeds the previous product's total in
                // magnitude: previous 100 and refund -120 give -100 > -120, so a message; refund
                // -80 gives -100 > -80, false, so none. Either price being null skips the check.
                if (productPrice != null && previousProductPrice != null && previousProductPrice.getTotal().negate().compareTo(productPrice.getTotal()) > 0) {
                    messages.add(createValidationMessage(StandartValidationMessageType.GPVH_REFUND_PRODUCT_TOTAL_GT_SELL_PRODUCT_TOTAL));
                }
            }
        }
        if (product.getReservation().getBookingFile().getAgency() == null) {
            messages.add(createValidationMessage(StandartValidationMessageType.BOOKING_FILE_MISSING_AGENCY));
        }
    }

    /**
     * Runs the full check including product price amounts.
     */
    public static void addFOPValidationMessages(BaseProduct product,
                                                List<ValidationMessage> messages) throws Exception {
        addFOPValidationMessages(product, true, messages);
    }

    /**
     * With checkFopsAmount false, only the product price comparison is skipped; FOP type,
     * date/agent, fee, discount and exchange checks still run.
     */
    public static void addFOPValidationMessages(BaseProduct product, boolean checkFopsAmount,
                                                List<ValidationMessage> messages) {
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
        // Void products get no FOP messages.
        if (ProductStatusHandler.getAllVoidStatuses().contains(handler.getStatus(product))) {
            return;
        }
        List<GeneralProductContractRelationData> contractRelations = handler.getUnmodifiableContractRelations(product);
        List<GeneralProductContractRelationData> contractRelationsPrevious = Collections.emptyList();
        // Only a SELL air product whose previous product is an EXCHANGE loads previous relations;
        // otherwise the list stays empty and the exchange comparison loop at the end of each
        // iteration does nothing.
        if (product instanceof Product) {
            Product prodCurrent = (Product) product;
            if (prodCurrent.getStatus() == ProductStatus.SELL &&
                    prodCurrent.getPreviousProduct() != null &&
                    prodCurrent.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE) {
                contractRelationsPrevious = handler.getUnmodifiableContractRelations(prodCurrent.getPreviousProduct());
            }
        }

        for (GeneralProductContractRelationData contractRelation : contractRelations) {
            ContractType contractType = GeneralProductHelper.getContractType(contractRelation.getDescription());
            // Every FOP without a type adds one message naming the relation, so two untyped FOPs
            // add two.
            for (GeneralProductFop fop : contractRelation.getFops()) {
                if (fop.getType() == null) {
                    messages.add(createValidationMessage(
                            StandartValidationMessageType.GPVH_FOP_TYPE_MISSING, contractRelation.getDescription()));
                }
            }
            // Agent/date consistency is checked only on CLIENT relations.
            if (contractType == ContractType.CLIENT) {
                validateDateAndAgent(contractRelation.getFops(), product, messages);
            }

            // Skips every amount check below for this relation, while the FOP type and date/agent
            // checks above still ran.
            if (!handler.isFareFopsRelevant(product)) {
                continue;
            }

            // Hidden fees come from the FOPs that getFops selects for this contract type across
            // all of the product's relations, not only the current one.
            BigDecimal hiddenFeesTotal = GeneralProductHelper.calculateFopsHiddenFeesEquivalentValue(GeneralProductHelper.
                    getFops(handler.getUnmodifiableContractRelations(product), contractType));
            if (checkFopsAmount) {
                BigDecimal productPrice = handler.calculateProductPrice(contractRelation, product).getTotal();
                ProductStatus status = handler.getStatus(product);
                // For refund and exchange the price is turned around: price -100 with hidden fees
                // 10 gives -(-100 - 10) = 110. Other statuses just add the fees: 100 + 10 = 110.
                if (status == ProductStatus.REFUND || status == ProductStatus.EXCHANGE) {
                    productPrice = productPrice.add(hiddenFeesTotal.negate());
                    productPrice = productPrice.negate();
                } else {
                    productPrice = productPrice.add(hiddenFeesTotal);
                }
                // Vendor relations get their own message type; every other contract type uses the
                // general one.
                if (contractType == ContractType.VENDOR) {
                    checkFops(productPrice, contractRelation, GeneralProductHelper.productFopTypes,
                            StandartValidationMessageType.GPVH_TOTAL_PRODUCT_PRICE_PAYMENT_NOT_EQUAL_TO_PRODUCT_PRICE_VENDOR, messages);
                } else {
                    checkFops(productPrice, contractRelation, GeneralProductHelper.productFopTypes,
                            StandartValidationMessageType.GPVH_TOTAL_PRODUCT_PRICE_PAYMENT_NOT_EQUAL_TO_PRODUCT_PRICE, messages);
                }
            }

            // Fee commissions minus hidden fees must match the fee FOPs: fees 30 with hidden fees
            // 10 expect fee FOPs of 20. A null fee total stays null and is compared as is.
            BigDecimal feePrice = GeneralProductHelper.calculateCommissionsEquivalentValue(
                    GeneralProductHelper.filterCommissions(contractRelation.getCommissions(), GeneralProductHelper.feePropertyTypes, null, null));
            if (feePrice != null) {
                feePrice = feePrice.subtract(hiddenFeesTotal);
            }
            checkFops(feePrice, contractRelation, GeneralProductHelper.feeFopTypes,
                    StandartValidationMessageType.GPVH_TOTAL_CLIENT_FEES_PAYMENT_NOT_EQUAL_TO_FEES, messages);
            BigDecimal discountPrice = GeneralProductHelper.calculateCommissionsEquivalentValue(
                    GeneralProductHelper.filterCommissions(contractRelation.getCommissions(), GeneralProductHelper.discountPropertyTypes, null, null));
            // checkFops negates the FOP sum when the type set contains DISCOUNT, so that the sum
            // can be compared with the discount commission total.
            checkFops(discountPrice, contractRelation, GeneralProductHelper.discountFopTypes,
                    StandartValidationMessageType.GPVH_TOTAL_CLIENT_DISCOUNTS_PAYMENT_NOT_EQUAL_TO_DISCOUNTS, messages);


            // Only the first previous relation with the same contract type is compared; break
            // stops after it.
            for (GeneralProductContractRelationData relationPrevious : contractRelationsPrevious) {
                if (GeneralProductHelper.getContractType(relationPrevious.getDescription()) == GeneralProductHelper.getContractType(contractRelation.getDescription())) {
                    // The sell side counts only product-type FOPs filtered with
                    // PaymentType.TICKET.
                    Collection<GeneralProductFop> productFopsSell = GeneralProductHelper.filterFops(contractRelation.getFops(), GeneralProductHelper.productFopTypes, new HashSet<>(Arrays.asList(PaymentType.TICKET)), null);
                    BigDecimal productFopValueSell = MiscUtil.nonNull(GeneralProductHelper.calculateFopsEquivalentValue(productFopsSell));

                    Collection<GeneralProductFop> productFopsExch = GeneralProductHelper.filterFops(relationPrevious.getFops(), GeneralProductHelper.productFopTypes, null, null);
                    // The exchange side is capped at the current service total price: previous
                    // FOPs of 500 with a new total of 300 expect 300 on the sell side.
                    BigDecimal productFopValueExch = MiscUtil.minimum(new BigDecimal[]{MiscUtil.nonNull(GeneralProductHelper.calculateFopsEquivalentValue(productFopsExch)), contractRelation.getServiceData().getTotalPrice()});
                    if (!MiscUtil.equals(productFopValueSell, productFopValueExch)) {
                        messages.add(createValidationMessage(StandartValidationMessageType.GPVH_FOP_TICKET_NOT_EQUAL,
                                MiscUtil.nonNull(productFopValueSell), MiscUtil.nonNull(productFopValueExch), contractRelation.getDescription()));
                    }
                    break;
                }
            }
        }
    }

    /**
     * The message carries the FOP value, the expected amount and the relation description.
     */
    private static void checkFops(BigDecimal expectedAmount, GeneralProductContractRelationData contractRelation,
                                  Set<FopType> fopTypes, StandartValidationMessageType messageType, List<ValidationMessage> messages) {
        Collection<GeneralProductFop> productFops = GeneralProductHelper.filterFops(contractRelation.getFops(), fopTypes, null, null);
        BigDecimal productFopValue = MiscUtil.nonNull(GeneralProductHelper.calculateFopsEquivalentValue(productFops));
        if (fopTypes.contains(FopType.DISCOUNT)) {
            productFopValue = productFopValue.negate();
        }
        if (!MiscUtil.equals(productFopValue, expectedAmount)) {
            messages.add(createValidationMessage(messageType, MiscUtil.nonNull(productFopValue),
                    MiscUtil.nonNull(expectedAmount), contractRelation.getDescription()));
        }
    }

    /**
     * Each FOP must have both an agent and an operation date or neither. A FOP with any commission
     * whose properties type is PaymentFeeProperties is skipped entirely through the labelled
     * continue.
     */
    private static void validateDateAndAgent(Collection<GeneralProductFop> productFops, BaseProduct product,
                                             List<ValidationMessage> result) {
        l1:
        for (GeneralProductFop fop : productFops) {
            for (GeneralProductCommission comm : fop.getCommissions()) {
                if (comm.getCommissionProperties() != null &&
                        PaymentFeeProperties.class.equals(comm.getCommissionProperties().getType())) {
                    continue l1;
                }
            }
            // Both absent or both present is accepted.
            if ((fop.getAgent() == null) && (fop.getOperationDate() == null)
                    || fop.getAgent() != null && fop.getOperationDate() != null) {
                continue;
            }
            if (fop.getAgent() != null && fop.getOperationDate() == null) {
                result.add(createValidationMessage(StandartValidationMessageType.GPVH_FOP_HAS_ONLY_AGENT, fop.getAgent()));
            }
            if (fop.getOperationDate() != null && fop.getAgent() == null) {
                EntityReference<Organization> agency = GeneralProductHelper.getAgency(product);
                EntityReference<Organization> subagency = GeneralProductHelper.getSubagency(product);
                // A subagency that differs from the agency gets the subagency variant; the
                // continue keeps the plain message from being added as well.
                if (subagency != null && !subagency.equals(agency)) {
                    result.add(createValidationMessage(
                            StandartValidationMessageType.GPVH_FOP_HAS_ONLY_DATE_SUBAGENCY, fop.getOperationDate()));
                    continue;
                }
                result.add(createValidationMessage(StandartValidationMessageType.GPVH_FOP_HAS_ONLY_DATE, fop.getOperationDate()));
            }
        }

    }

    /**
     * Varargs wrapper that shortens the calls above; params fill the message type's placeholders.
     */
    private static ValidationMessage createValidationMessage(ValidationMessageType type, Object... params) {
        return ValidationMessageHelper.createValidationMessage(type, params);
    }

}
