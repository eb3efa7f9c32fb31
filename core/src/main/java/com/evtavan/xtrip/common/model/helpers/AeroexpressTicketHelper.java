/*
 * Static helpers for Aeroexpress tickets that cover contract relations, forms of payment,
 * commissions and sales-chain contractors, mostly by forwarding to GeneralProductHelper, along
 * with blank-type lookup, route lines and follow-up products. createProductFops works in two
 * passes: first it makes sure the relations named in DEFAULT_RELATION_TYPES exist, then it gives
 * each of the vendor, client and subagency relations a cash form of payment. Both route lines are
 * built from the departure and arrival locations through one join that drops missing parts.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescriptionIndex;
import com.evtavan.xtrip.common.model.profile.PredefinedContractRelationType;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.TextUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class AeroexpressTicketHelper {

    private AeroexpressTicketHelper() {
    }

    public static List<GeneralProductContractRelationData> getContractRelations(AeroexpressTicket product) {
        return product.getContractRelations();
    }

    public static GeneralProductContractRelationData getClientContractRelation(AeroexpressTicket product) {
        return GeneralProductHelper.getClientContractRelation(product);
    }

    public static GeneralProductContractRelationData getVendorContractRelation(AeroexpressTicket product) {
        return GeneralProductHelper.getVendorContractRelation(product);
    }

    /**
     * The subagency relation of the product; with create a missing one is added to the product.
     */
    public static GeneralProductContractRelationData getSubagentContractRelation(AeroexpressTicket product, boolean create) {
        // The new relation gets only the subagency description. It is appended to the ticket's
        // relations and returned, so callers can add forms of payment to it at once.
        GeneralProductContractRelationData result = GeneralProductHelper.getSubagentContractRelation(product);
        if (result == null && create) {
            result = new GeneralProductContractRelationData();
            result.setDescription(GeneralProductHelper.findSubagencyRelationDescription());
            product.getContractRelations().add(result);
        }
        return result;
    }

    /**
     * The blank type of the code; null when the dictionary has none.
     */
    public static DictionaryReference<BlankType> findBlankType(String code) {
        // A code that TextUtil.isBlank rejects returns null with no dictionary lookup. Otherwise
        // the code is trimmed first, so a code with surrounding spaces finds the same entry as one
        // without them.
        if (TextUtil.isBlank(code)) {
            return null;
        }
        BlankType blankType = DictionaryCache.get().findByCode(BlankType.class, code.trim());
        return blankType == null ? null : blankType.toReference();
    }

    /**
     * A cash form of payment in each relation of the ticket by which the supplier sells to the
     * agency and the agency to the client (those relations are added from their predefined
     * descriptions where missing), and in its subagency relation where it has one; with replace the
     * relations' forms of payment are dropped first, else a relation holding some is left as it is.
     * The amounts are the ticket's equivalent fare in roubles.
     */
    public static void createProductFops(AeroexpressTicket product, boolean replace) {
        for (PredefinedContractRelationType type : DEFAULT_RELATION_TYPES) {
            // Each predefined type's description is looked up by the predefinedType property of
            // ContractRelationDescriptionIndex. A type without a description gets no relation, and
            // a relation already holding that description is not duplicated.
            EntityReference<ContractRelationDescription> description = EntityStorage.get().findReference(ContractRelationDescriptionIndex.class,
                    ContractRelationDescriptionIndex.Property.predefinedType.name(), type);
            if (description != null && GeneralProductHelper.findContractRelation(product.getContractRelations(), description) == null) {
                GeneralProductContractRelationData relation = new GeneralProductContractRelationData();
                relation.setDescription(description);
                product.getContractRelations().add(relation);
            }
        }
        // Vendor, client and subagency relations are gathered in that order. The subagency
        // relation is only looked up, never created, so a ticket without one gets no subagency
        // cash payment.
        List<GeneralProductContractRelationData> relations = new ArrayList<>();
        relations.add(getVendorContractRelation(product));
        relations.add(getClientContractRelation(product));
        relations.add(getSubagentContractRelation(product, false));
        for (GeneralProductContractRelationData relation : relations) {
            if (relation == null) {
                continue;
            }
            // With replace false, a relation that already holds forms of payment keeps them and
            // gets nothing new; with replace true, it ends up with exactly one cash form of
            // payment.
            if (replace) {
                relation.getFops().clear();
            }
            if (relation.getFops().isEmpty()) {
                GeneralProductFop fop = new GeneralProductFop();
                fop.setType(PaymentType.CASH);
                // The same equivalent fare fills both fields: for a fare of 500, the amount is 500
                // in RUB and the equivalent amount is 500.
                fop.setAmount(MoneyHelper.buildMoney(product.getEquivalentFare(), DictHelper.getCurrencyByAnyCode("RUB")));
                fop.setEquivalentAmount(product.getEquivalentFare());
                relation.getFops().add(fop);
            }
        }
    }

    /**
     * This field is declared after createProductFops but, as a static field, is set when the class
     * is initialized, before any of its static methods runs; Arrays.asList gives a fixed-size
     * list.
     */
    private static final List<PredefinedContractRelationType> DEFAULT_RELATION_TYPES = java.util.Arrays.asList(
            PredefinedContractRelationType.SUPPLIER_TO_AGENCY, PredefinedContractRelationType.AGENCY_TO_CLIENT);

    public static List<GeneralProductFop> getClientFops(AeroexpressTicket product) {
        return GeneralProductHelper.getClientFops(product);
    }

    public static List<GeneralProductFop> getVendorFops(AeroexpressTicket product) {
        return GeneralProductHelper.getVendorFops(product);
    }

    public static List<GeneralProductFop> getSubagentFops(AeroexpressTicket product, boolean create) {
        GeneralProductContractRelationData relation = getSubagentContractRelation(product, create);
        // With no subagency relation and create false, this is the immutable
        // Collections.emptyList(), so adding to it throws UnsupportedOperationException.
        return relation == null ? Collections.emptyList() : relation.getFops();
    }

    public static List<GeneralProductCommission> getUnmodifiableCommissions(AeroexpressTicket product, ContractType type) {
        return GeneralProductHelper.getUnmodifiableCommissions(product, type);
    }

    public static EntityReference<Organization> getSupplier(AeroexpressTicket product) {
        return GeneralProductHelper.getSupplier(product);
    }

    public static void setSupplier(AeroexpressTicket product, EntityReference<Organization> value) {
        // The setters write into product.getSalesChain() with each role's contractor type and 0 as
        // the last argument.
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUPPLIER, value, 0);
    }

    public static EntityReference<Organization> getAgency(AeroexpressTicket product) {
        return GeneralProductHelper.getAgency(product);
    }

    public static void setAgency(AeroexpressTicket product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.AGENCY, value, 0);
    }

    public static EntityReference<Organization> getSubagency(AeroexpressTicket product) {
        return GeneralProductHelper.getSubagency(product);
    }

    public static void setSubagency(AeroexpressTicket product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUBAGENCY, value, 0);
    }


    /**
     * Joins the departure and arrival location codes: codes A and B give A - B, a missing arrival
     * gives just A, and two missing locations give an empty string.
     */
    public static String getRouteLine(AeroexpressTicket product) {
        return join(code(product.getDepartureLocation()), code(product.getArrivalLocation()));
    }

    public static String getLocalizedRouteLine(AeroexpressTicket product) {
        // Captions are taken for the current locale from LocaleHelper, so the same ticket can give
        // different lines under different locale settings.
        Locale locale = LocaleHelper.getCurrentLocale();
        return join(caption(product.getDepartureLocation(), locale), caption(product.getArrivalLocation(), locale));
    }

    private static String code(GeoLocationReference location) {
        return location == null ? null : location.getCode();
    }

    private static String caption(GeoLocationReference location, Locale locale) {
        return location == null ? null : location.toString(locale);
    }

    /**
     * Null and empty parts are dropped before joining with the " - " separator, so no dangling
     * separator appears.
     */
    private static String join(String... parts) {
        List<String> result = new ArrayList<>();
        for (String item : parts) {
            if (item != null && !item.isEmpty()) {
                result.add(item);
            }
        }
        return String.join(" - ", result);
    }

    /**
     * A refund of the product: a copy of it that follows it in its reservation.
     */
    public static AeroexpressTicket createRefund(AeroexpressTicket product) throws Exception {
        return GeneralProductHelper.createFollowingProduct(product, ProductStatus.REFUND);
    }

    /**
     * An exchange of the product: a copy of it that follows it in its reservation.
     */
    public static AeroexpressTicket createExchange(AeroexpressTicket product) throws Exception {
        // Differs from createRefund only in the status handed to createFollowingProduct: EXCHANGE
        // instead of REFUND.
        return GeneralProductHelper.createFollowingProduct(product, ProductStatus.EXCHANGE);
    }
}
