/*
 * Lets contract rules treat void-status air products as a sale followed by a refund, then folds
 * the results back onto the void product. virtualizeVoidProducts inserts two prefixed clones next
 * to each void product and links them through its related products. devirtualizeVoidProducts
 * relies on those links being present: it syncs RULES validation messages from the fake SELL and
 * creates or removes ProductVoiding entries for voiding fees and retained sell fees. It then
 * remaps tax references, moves the fake SELL's contract relations onto the void product and
 * detaches both clones. resetRulesAppliedFlag makes rules run again for products that have only
 * just become void.
 */
package com.evtavan.xtrip.server.model.handlers.rules;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseCommission;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.ReturnCase;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoiding;
import com.evtavan.xtrip.common.model.booking.misc.ProductVoidingType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProductVoidingHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import static java.math.BigDecimal.ZERO;

/**
 * Helper for the processing of the VOID products
 * Briefly describing the algorithm:
 * 1)each VOID Product is virtualized i.e. complemented with a couple of the (fake-)Product with the SELL status and the (fake-)Product with the REFUND status. Both fake-Products are clones of the original VOID Product:
 * - the original VOID Product refers to both fake-Products as related products
 * - the fake-REFUND refers to the fake-SELL as the previous product.
 * So any rule can use information of the 'void line' from both of the fake-Products.
 * 2)on devirtualization product voidings are created for the not manual not refundable commissions of the VOID Product and for the retained fees of the fake-SELL absent in the fake-REFUND
 * 3) the contract relations of the fake-SELL are moved to the original VOID product and the fake-Products are removed
 */
public final class VoidProductVirtualizationHelper
{
    /**
     * Marks the UID of every fake product; isVirtualVoid detects fakes by this prefix alone. The
     * full UID is the prefix, the clone's UID, '|' and the original product's UID.
     */
    private static final String VOID_VIRTUAL_TICKET_PREFIX = "VOID_TICKET_VIRTUAL:";

    /**
     * Clears contractRulesApplied on air products that are void now but were not void in the
     * booking's previous state, so their rules are applied again. It does nothing when no global
     * operation context exists or there is no previous booking container.
     */
    public static void resetRulesAppliedFlag(EntityContainer<BookingFile> bookingCtr)
    {
        if (!LogicalStorage.get().getEntityStorage().isGlobalOperationContextAvailable()) return;
        EntityContainer<BookingFile> oldBookingCtr = LogicalStorage.get().getEntityStorage().getLocalOperationContext(bookingCtr.toReference()).getOldCtr();
        if (oldBookingCtr == null) return;
        for (Reservation res : bookingCtr.getEntity().getReservations())
        {
            for (BaseProduct prod : res.getProducts())
            {
                if (prod instanceof Product)
                {
                    Product product = (Product) prod;
                    // Products that are not yet flagged as rules-applied need no reset.
                    if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus()) && product.isContractRulesApplied())
                    {
                        Product oldProduct = (Product) BookingHelper.findProduct(oldBookingCtr.getEntity(), product.getUid());
                        // A product missing from the previous booking keeps its flag; only a
                        // product that changed from non-void to void is reset.
                        if (oldProduct != null && !ProductStatusHandler.getAllVoidStatuses().contains(oldProduct.getStatus()))
                            product.setContractRulesApplied(false);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the list so that each void product is preceded by its fake SELL and fake REFUND,
     * while other products keep their order. For example [A(SELL), B(VOID)] becomes [A, B-sell,
     * B-refund, B]. The list is replaced in place, and only when at least one void product was
     * found, so it must be mutable and callers holding it see the change.
     */
    public static void virtualizeVoidProducts(List<Product> products, List<Message> messages, DebugInfo info) throws Exception
    {
        boolean modified = false;
        List<Product> result = new ArrayList<>();
        for (Product product: products)
        {
            if (!ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus()))
            {
                result.add(product);
                continue;
            }
            Product fakeSell = AirProductHelper.clone(product, true);
            fakeSell.setStatus(ProductStatus.SELL);
            fakeSell.setUid(VOID_VIRTUAL_TICKET_PREFIX + fakeSell.getUid() + '|' + product.getUid());
            Product fakeRefund = AirProductHelper.clone(product, true);
            fakeRefund.setStatus(ProductStatus.REFUND);
            fakeRefund.setUid(VOID_VIRTUAL_TICKET_PREFIX + fakeRefund.getUid() + '|' + product.getUid());
            // Making the fake SELL the fake REFUND's previous product lets refund rules read the
            // original sale data.
            fakeRefund.setPreviousProduct(fakeSell);
            result.add(fakeSell);
            result.add(fakeRefund);
            // The fakes are appended SELL first, then REFUND; findRelatedFakeProduct falls back to
            // indexes 0 and 1 when no prefixed fake with the requested status is found.
            product.getRelatedProducts().add(fakeSell);
            product.getRelatedProducts().add(fakeRefund);
            modified = true;
            if (info != null) info.message(String.format("product %s of status VOID is virtualized", product.getSystemNumber()));
            result.add(product);
        }
        if (modified)
        {
            products.clear();
            products.addAll(result);
        }
    }

    public static boolean isVirtualVoid(Product product)
    {
        return product.getUid().startsWith(VOID_VIRTUAL_TICKET_PREFIX);
    }

    public static boolean isFakeSell(Product product)
    {
        // A fake is told apart from a real SELL or REFUND only by the UID prefix combined with its
        // status.
        return isVirtualVoid(product) && product.getStatus() == ProductStatus.SELL;
    }

    public static boolean isFakeRefund(Product product)
    {
        return isVirtualVoid(product) && product.getStatus() == ProductStatus.REFUND;
    }

    /**
     * Returns the first related product that is both prefixed and of the given status; otherwise
     * the one at index 0 for SELL or index 1 for any other status. The orElse argument is
     * evaluated every time, so the related products list must hold at least two entries even when
     * a match is found.
     */
    public static Product findRelatedFakeProduct(Product product, ProductStatus status)
    {
        int defaultIdx = status == ProductStatus.SELL ? 0 : 1;
        return product
            .getRelatedProducts()
            .stream()
            .filter(VoidProductVirtualizationHelper::isVirtualVoid)
            .filter(prod -> prod.getStatus() == status)
            .findFirst()
            .orElse(product.getRelatedProducts().get(defaultIdx));
    }

    /**
     * Skips fake products and products that are not void; otherwise expects both fakes to be
     * reachable from the void product's related products.
     */
    public static void devirtualizeVoidProducts(Product voidProduct, List<Message> messages, DebugInfo info) throws Exception
    {
        if (isVirtualVoid(voidProduct))
        {
            return;
        }
        if (!ProductStatusHandler.getAllVoidStatuses().contains(voidProduct.getStatus()))
        {
            return;
        }

        Product fakeSell = findRelatedFakeProduct(voidProduct, ProductStatus.SELL);
        Product fakeRefund = findRelatedFakeProduct(voidProduct, ProductStatus.REFUND);
        // The three relation lists are captured before anything below changes the products, so the
        // voiding-fee relations are the void product's own relations from before the swap.
        List<GeneralProductContractRelationData> fakeSellRelations = GeneralProductHelper.getUnmodifiableContractRelations(fakeSell);
        List<GeneralProductContractRelationData> fakeRefundRelations = GeneralProductHelper.getUnmodifiableContractRelations(fakeRefund);
        List<GeneralProductContractRelationData> voidingFeeRelations = GeneralProductHelper.getUnmodifiableContractRelations(voidProduct);
        // Retained sell fees are computed only for plain VOID status; other void statuses get an
        // empty list, which makes the RETAINED_SELL_FEE step detach any existing voiding of that
        // type.
        List<GeneralProductContractRelationData> retainedSellFeeRelations = voidProduct.getStatus() == ProductStatus.VOID
            ? prepareRetainedSellFeeRelations(fakeSellRelations, fakeRefundRelations) : new ArrayList<>();
        // Runs while the fake SELL is still attached, because its messages are the source.
        updateValidationMessages(voidProduct, fakeSell);
        createProductVoidingIfNeeded(ProductVoidingType.VOIDING_FEE, voidProduct, voidingFeeRelations);
        createProductVoidingIfNeeded(ProductVoidingType.RETAINED_SELL_FEE, voidProduct, retainedSellFeeRelations);
        // The swap comes after both voiding steps, since the voiding-fee relations came from the
        // void product's pre-swap state.
        swapContractRelations(voidProduct, fakeSell, fakeSellRelations);
        // The fakes are removed from both the related products and the reservation, so none of
        // them remains in the booking afterwards.
        voidProduct.getRelatedProducts().remove(fakeSell);
        voidProduct.getRelatedProducts().remove(fakeRefund);
        voidProduct.getReservation().getProducts().remove(fakeSell);
        voidProduct.getReservation().getProducts().remove(fakeRefund);
    }

    /**
     * For RULES messages only, the void product keeps the messages whose text also appears on the
     * fake SELL and gains the fake SELL's texts it lacks; other categories are untouched. Example:
     * void holds RULES "a" and "b", the sell holds "b" and "c", so the void ends with "b" and "c".
     * Added messages are the fake SELL's own objects.
     */
    private static void updateValidationMessages(Product voidProduct, Product fakeSell) {
        List<ValidationMessage> validationMessagesToRemove = new ArrayList<>();
        List<ValidationMessage> validationMessagesToAdd = new ArrayList<>();
        for (ValidationMessage validationMessage : voidProduct.getValidationMessages()) {
            if (ValidationMessageCategory.RULES == validationMessage.getCategory() && fakeSell.getValidationMessages().stream()
                    .noneMatch(sellValidationMessage -> sellValidationMessage.getMessage().equals(validationMessage.getMessage()))) {
                validationMessagesToRemove.add(validationMessage);
            }
        }
        for (ValidationMessage sellValidationMessage : fakeSell.getValidationMessages()) {
            if (ValidationMessageCategory.RULES == sellValidationMessage.getCategory() && voidProduct.getValidationMessages().stream()
                    .noneMatch(validationMessage -> validationMessage.getMessage().equals(sellValidationMessage.getMessage()))) {
                validationMessagesToAdd.add(sellValidationMessage);
            }
        }
        voidProduct.getValidationMessages().removeAll(validationMessagesToRemove);
        voidProduct.getValidationMessages().addAll(validationMessagesToAdd);
    }

    /**
     * Each fake SELL relation is copied with prices and taxes zeroed, keeping only non-zero
     * standard fees whose commission properties are absent from the REFUND relation with the same
     * description. Example: sell fees of 10 and 5, with the 5 fee repeated on the refund, leave
     * just the 10 fee and a FOP of 10. A relation is returned even when no fee is kept, and then
     * it has no FOP.
     */
    private static List<GeneralProductContractRelationData> prepareRetainedSellFeeRelations(List<GeneralProductContractRelationData> fakeSellRelations, List<GeneralProductContractRelationData> fakeRefundRelations) throws Exception
    {
        List<GeneralProductContractRelationData> retainedSellFeeRelations = new ArrayList<>();
        for (GeneralProductContractRelationData relation : fakeSellRelations)
        {
            GeneralProductContractRelationData rel = new GeneralProductContractRelationData();
            rel.copyFrom(relation, true, new HashMap<>());
            rel.getServiceData().setTotalPrice(ZERO);
            rel.getServiceData().setPaymentPrice(ZERO);
            rel.getServiceData().getDetalization().setFare(ZERO);
            rel.getServiceData().getDetalization().setObFees(ZERO);
            rel.getServiceData().getDetalization().setPenalty(ZERO);
            rel.getServiceData().getDetalization().setPenaltyWithMcoValue(ZERO);
            rel.getServiceData().getDetalization().setDeduction(ZERO);
            rel.getServiceData().getDetalization().getTaxes().clear();
            rel.getCommissions().clear();
            // The first FOP is kept before the list is cleared, so its fields can seed the rebuilt
            // FOP.
            GeneralProductFop oldFop = rel.getFops().isEmpty() ? null : rel.getFops().get(0);
            rel.getFops().clear();
            // Requires a refund relation with the same description; get() throws
            // NoSuchElementException when there is none.
            GeneralProductContractRelationData refundRelation = fakeRefundRelations.stream().filter(it -> it.getDescription().equals(relation.getDescription())).findFirst().get();
            rel.getCommissions().addAll(relation.getCommissions().stream()
                .filter(it -> !MiscUtil.isZero(it.getEquivalentAmount(), true))
                .filter(it -> GeneralProductHelper.isStandartFee(it.getCommissionProperties()))
                .filter(it -> refundRelation.getCommissions().stream().noneMatch(it2 -> it.getCommissionProperties().equals(it2.getCommissionProperties()))).collect(Collectors.toList()));
            if (!rel.getCommissions().isEmpty())
            {
                GeneralProductFop fop = new GeneralProductFop();
                if (oldFop != null) fop.copyFrom(oldFop, true, new HashMap<>());
                // The FOP amount is the sum of the kept fees' equivalent amounts, starting from
                // zero.
                fop.setEquivalentAmount(rel.getCommissions().stream().map(BaseCommission::getEquivalentAmount).reduce(ZERO, BigDecimal::add));
                fop.getCommissions().clear();
                fop.getCommissions().addAll(rel.getCommissions());
                rel.getFops().add(fop);
            }
            retainedSellFeeRelations.add(rel);
        }
        return retainedSellFeeRelations;
    }

    /**
     * A voiding of the given type is needed when any relation has a commission that is neither
     * manual nor refundable; an empty list never needs one. The existing voiding of that type is
     * reused or created and filled with zeroed relation copies, or detached when not needed.
     * Afterwards the void product's status is taken from a voiding that is still attached.
     */
    private static void createProductVoidingIfNeeded(
        ProductVoidingType type,
        Product voidProduct,
        List<GeneralProductContractRelationData> originalRelations
    ) throws Exception {
        boolean needProductVoiding = false;
        for (GeneralProductContractRelationData voidRel: originalRelations)
        {
            boolean notManualNotRefundableCommissionsExist = voidRel.getCommissions().stream().anyMatch(GeneralProductHelper::isNotManualNotRefundableCommission);
            if (notManualNotRefundableCommissionsExist)
            {
                needProductVoiding = true;
                break;
            }
        }
        ProductVoiding productVoiding = ProductVoidingHelper
            .getRelatedVoidings(voidProduct)
            .stream()
            .filter(pv -> pv.getType() == type)
            .findFirst()
            .orElse(null);
        if (needProductVoiding)
        {
            if (productVoiding == null)
            {
                productVoiding = new ProductVoiding();
                productVoiding.setType(type);
                productVoiding.setReservation(voidProduct.getReservation());
                // The new voiding is added to the void product's reservation and linked back to
                // the void product, which is how getRelatedVoidings finds it on a later run.
                voidProduct.getReservation().getProducts().add(productVoiding);
                productVoiding.setRelatedProduct(voidProduct);
            }
            List<GeneralProductContractRelationData> relations = new ArrayList<>();
            for (GeneralProductContractRelationData relation : originalRelations)
            {
                GeneralProductContractRelationData rel = new GeneralProductContractRelationData();
                rel.copyFrom(relation, true, new HashMap<>());
                rel.getServiceData().setTotalPrice(ZERO);
                rel.getServiceData().setPaymentPrice(ZERO);
                rel.getServiceData().getDetalization().setFare(ZERO);
                rel.getServiceData().getDetalization().setObFees(ZERO);
                rel.getServiceData().getDetalization().setPenalty(ZERO);
                rel.getServiceData().getDetalization().setPenaltyWithMcoValue(ZERO);
                rel.getServiceData().getDetalization().setDeduction(ZERO);
                rel.getServiceData().getDetalization().getTaxes().clear();
                // Service FOPs are dropped from the voiding copy.
                rel.getFops().removeIf(GeneralProductHelper::isServiceFop);
                // Only fee commissions whose resolved fee properties list VOID as a return case
                // are dropped; other commission types and fees that cannot be resolved are kept.
                rel.getCommissions().removeIf(c -> {
                    if (!c.getCommissionProperties().getType().equals(FeeProperties.class))
                        return false;
                    EntityContainer<? extends BaseCommissionProperties> ctr = EntityStorage.get().resolve(c.getCommissionProperties());
                    if (ctr == null)
                        return false;
                    return ((FeeProperties) ctr.getEntity()).getReturnCases().contains(ReturnCase.VOID);
                });
                relations.add(rel);
            }
            GeneralProductHelper.getHandler(productVoiding).updateContractRelations(productVoiding, relations);
        } else
        {
            if (productVoiding != null)
            {
                // Clearing the related product here stops the status update below for a detached
                // voiding.
                productVoiding.setReservation(null);
                productVoiding.setRelatedProduct(null);
                voidProduct.getReservation().getProducts().remove(productVoiding);
            }
        }
        if (productVoiding != null && productVoiding.getRelatedProduct() != null)
        {
            voidProduct.setStatus(ProductVoidingHelper.getRelatedProductStatus(productVoiding));
        }
    }

    /**
     * Makes the fake SELL's relations refer to the void product's own taxes, then installs them on
     * the void product. Each void tax is matched at most once, because it is removed from the
     * working copy once matched.
     */
    private static void swapContractRelations(Product voidProduct, Product fakeSell, List<GeneralProductContractRelationData> fakeSellRelations)
    {
        // match the fake sell taxes to the void product taxes by code and amount
        ArrayList<Tax> voidProdTaxes = new ArrayList<>(voidProduct.getTaxes());
        Map<String, String> virt2Orig = new HashMap<>();
        for (Tax virtualVoidTax: fakeSell.getTaxes())
        {
            Tax match = voidProdTaxes.stream()
                .filter(t -> Objects.equals(t.getCode(), virtualVoidTax.getCode()) && Objects.equals(t.getEquivalentAmount(), virtualVoidTax.getEquivalentAmount()))
                .findFirst()
                .orElse(null);
            if (match != null)
            {
                voidProdTaxes.remove(match);
                virt2Orig.put(virtualVoidTax.getUid(), match.getUid());
            }
        }
        // Tax sources that point at a fake SELL tax are rewritten to the matched void tax; sources
        // that are null or unmatched stay as they are.
        for (GeneralProductContractRelationData cr : fakeSellRelations)
        {
            for (SimpleTax tax: cr.getServiceData().getDetalization().getTaxes())
            {
                if (null == tax.getSource()) continue;
                String uid = virt2Orig.get(tax.getSource());
                if (null == uid) continue;
                tax.setSource(uid);
            }

            if(cr.getServiceData().getDetalization().getVat() != null) {
                for(VatComponent vatComponent : cr.getServiceData().getDetalization().getVat().getComponents()) {
                    if(vatComponent.getTaxesUids().isEmpty()) continue;
                    List<String> taxesUids = new ArrayList<>(vatComponent.getTaxesUids());
                    List<SimpleTax> crTaxes = cr.getServiceData().getDetalization().getTaxes();
                    // Each VAT component entry equal to a relation tax's source, already remapped
                    // above, is replaced by that relation tax's own UID; entries with no match are
                    // kept unchanged.
                    for(int i = 0; i < taxesUids.size(); i++) {
                        String uid = taxesUids.get(i);
                        if(null == uid) continue;
                        SimpleTax tax = crTaxes.stream().filter(t -> uid.equals(t.getSource())).findFirst().orElse(null);
                        if(tax != null) {
                            taxesUids.set(i, tax.getUid());
                        }
                    }
                    vatComponent.getTaxesUids().clear();
                    vatComponent.getTaxesUids().addAll(taxesUids);
                }
            }

        }
        // The fake SELL relation objects, edited in place above, become the void product's
        // contract relations.
        GeneralProductHelper.getHandler(voidProduct).updateContractRelations(voidProduct, fakeSellRelations);
    }

    /**
     * Only static members exist, so instances are never created.
     */
    private VoidProductVirtualizationHelper()
    {
    }
}
