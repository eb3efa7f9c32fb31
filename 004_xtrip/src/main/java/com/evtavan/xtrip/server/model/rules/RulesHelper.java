/*
 * Static entry points for rule application, all delegating to whichever
 * BookingCommissionsCalculator is published, so the calculator publisher must run before any
 * applyRules call. Also holds validation-message builders, pruning of applied rules whose product
 * is gone, per-product filtering of applied rules, matching of rule settings by uid, and lookup of
 * a payment type from a previous product's contract relation.
 */
package com.evtavan.xtrip.server.model.rules;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.rules.Parameter;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.DebugInfo;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.handlers.rules.RulesCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Helper for rule application
 *
 *
 */
public final class RulesHelper {


    /**
     * Passes a fresh parameter map and a null debug handler; the interface default then supplies
     * an empty cache map and sets calcAppliedRulesToBooking to true.
     */
    public static void applyRules(EntityContainer<BookingFile> bookingCtr, boolean forced, boolean simulate, List<Message> messages) throws Exception {
        Environment.getPublished(BookingCommissionsCalculator.class).applyRules(bookingCtr, forced, simulate, messages, new HashMap<>(), null);
    }

    /**
     * Goes through the six-argument default method, so no rules cache is used and
     * calcAppliedRulesToBooking is always true.
     */
    public static void applyRules(EntityContainer<BookingFile> bookingCtr, boolean forced, boolean simulate, List<Message> messages, Map<Parameter, Object> parameters, DebugInfo handler) throws Exception {
        Environment.getPublished(BookingCommissionsCalculator.class).applyRules(bookingCtr, forced, simulate, messages, parameters, handler);
    }

    /**
     * Calls the eight-argument method directly, which is the only overload here that lets the
     * caller supply a rules cache and turn calcAppliedRulesToBooking off.
     */
    public static void applyRules(EntityContainer<BookingFile> bookingCtr, Map<BaseProduct, RulesCache<?>> rulesCacheMap, boolean forced, boolean simulate, List<Message> messages, boolean calcAppliedRulesToBooking) throws Exception {
        Environment.getPublished(BookingCommissionsCalculator.class).applyRules(
                bookingCtr, rulesCacheMap, forced, simulate, messages, new HashMap<>(), null, calcAppliedRulesToBooking);
    }

    @Deprecated
    public static ValidationMessage createValidationMessage(String key, String details, Object... parameters) {
        return createValidationMessage(ValidationMessageSeverity.MESSAGE, key, details, parameters);
    }

    @Deprecated
    public static ValidationMessage createValidationWarningMessage(String key, String details, Object... parameters) {
        return createValidationMessage(ValidationMessageSeverity.WARNING, key, details, parameters);
    }

    @Deprecated
    public static ValidationMessage createValidationErrorMessage(String key, String details, Object... parameters) {
        return createValidationMessage(ValidationMessageSeverity.ERROR, key, details, parameters);
    }

    /**
     * Category is always RULES whatever the severity. For example,
     * createValidationWarningMessage("k", "d", 1) yields severity WARNING, details "d" and a
     * message built from key "k" with parameter 1.
     */
    @Deprecated
    public static ValidationMessage createValidationMessage(ValidationMessageSeverity severity, String key, String details, Object... parameters) {
        ValidationMessage validationMessage = new ValidationMessage();
        validationMessage.setSeverity(severity);
        validationMessage.setCategory(ValidationMessageCategory.RULES);
        validationMessage.setMessage(L10nResourcesManager.createL10nMessage(key, parameters));
        validationMessage.setDetails(details);
        return validationMessage;
    }

    /**
     * Mutates the booking in place through the iterator's remove, so it must run on the container
     * that will be saved afterwards.
     */
    public static void deleteLostAppliedRules(EntityContainer<BookingFile> bookingContainer) {
        BookingFile bookingFile = bookingContainer.getEntity();
        Iterator<AppliedRule> iterator = bookingContainer.getEntity().getAppliedRules().iterator();
        while (iterator.hasNext()) {
            AppliedRule appliedRule = iterator.next();
            boolean found = false;
            // The labeled break stops scanning all reservations at the first product whose uid
            // matches. For example, applied rules for products A and C, with reservations holding
            // A and B, leave only the rule for A.
            loop1:
            for (Reservation reservation : bookingFile.getReservations()) {
                for (BaseProduct baseProduct : reservation.getProducts()) {
                    if (appliedRule.getProductUid().equals(baseProduct.getUid())) {
                        found = true;
                        break loop1;
                    }
                }
            }
            if (!found) {
                iterator.remove();
            }

        }
    }


    public static List<AppliedRule> getProductRules(BookingFile bookingFile, String productUid) {
        // A blank uid returns an immutable empty list; any other uid returns a new list that skips
        // null entries in the applied rules.
        if (TextUtil.isBlank(productUid))
            return Collections.emptyList();
        return bookingFile.getAppliedRules().stream()
                .filter(Objects::nonNull).filter(r -> productUid.equals(r.getProductUid())).collect(Collectors.toList());
    }

    /**
     * The result follows the order of the proxy's applied uids, not the rule set's order. A uid
     * with no match adds nothing, and a uid that matches several settings adds each of them.
     */
    public static <P, A> List<RuleSettings> getAppliedRuleSettings(RuleProxy<P, A> proxy, RuleSet ruleset) {
        List<RuleSettings> result = new ArrayList<RuleSettings>();
        for (String rsUid : proxy.getAppliedRules()) {
            for (RuleSettings rs : ruleset.getRules()) {
                if (rsUid.equals(rs.getUid())) {
                    result.add(rs);
                }
            }
        }
        return result;
    }



    /**
     * Runs without forcing or simulating and collects messages into a list the caller never sees.
     */
    public static void applyRules(EntityContainer<BookingFile> bookingFileContainer) throws Exception {
        applyRules(bookingFileContainer, false, false, new ArrayList<>());

    }

    /**
     * Reads fops from the contract relation of the product that this one replaces. It returns null
     * when there is no previous product, no matching relation, or only service fops.
     */
    public static <P extends BaseProduct> PaymentType getSellFeeFopType(P refund, EntityReference<ContractRelationDescription> relationDescription) {
        ProductHandler<P> handler = GeneralProductHelper.getHandler(refund);
        if (handler.getPreviousProduct(refund) == null)
            return null;

        List<GeneralProductContractRelationData> relations =
                handler.getUnmodifiableContractRelations(handler.getPreviousProduct(refund));

        GeneralProductContractRelationData contractRelation =
                GeneralProductHelper.findContractRelation(relations, relationDescription);

        if (contractRelation == null)
            return null;

        // The first non-service fop wins. For example, fops [service fop, fop X, fop Y] give X's
        // type.
        for (GeneralProductFop fop : contractRelation.getFops()) {
            if (GeneralProductHelper.isServiceFop(fop))
                continue;

            return fop.getType();
        }

        return null;
    }


}
