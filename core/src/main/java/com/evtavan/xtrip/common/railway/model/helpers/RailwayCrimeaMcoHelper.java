/*
 * Static helpers for RailwayCrimeaMco that mostly forward to RailwayProductHelper, since this MCO
 * holds RailwayProductContractRelationData and railway segments as tickets do. Relation lookups
 * pass the product's own list straight in, so, unlike RailwayProductHelper.getContractRelations,
 * no default relations are ever added here. Of the relation lookups, only
 * getSubagentContractRelation with create changes the list. Totals take the stored total and
 * otherwise the plain fare or VAT, and copy works through an XML round trip.
 */
package com.evtavan.xtrip.common.railway.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayCrimeaMco;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.XUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Contract relations, forms of payment and route of Crimea railway MCO, which hold railway
 * relations as tickets do.
 */
public final class RailwayCrimeaMcoHelper {

    private RailwayCrimeaMcoHelper() {
    }

    /**
     * Returns the live list with no defaults filled in; an empty list stays empty.
     */
    public static List<RailwayProductContractRelationData> getContractRelations(RailwayCrimeaMco product) {
        return product.getContractRelations();
    }

    /**
     * The first relation whose description resolves to CLIENT; null when there is none.
     */
    public static RailwayProductContractRelationData getClientContractRelation(RailwayCrimeaMco product) {
        return RailwayProductHelper.getContractRelation(product.getContractRelations(), ContractType.CLIENT);
    }

    public static RailwayProductContractRelationData getVendorContractRelation(RailwayCrimeaMco product) {
        return RailwayProductHelper.getContractRelation(product.getContractRelations(), ContractType.VENDOR);
    }

    /**
     * With create and no SUBAGENCY relation, a new one with the subagency description is appended
     * to the MCO's own list, so the change stays on the product.
     */
    public static RailwayProductContractRelationData getSubagentContractRelation(RailwayCrimeaMco product, boolean create) {
        return RailwayProductHelper.getSubagentContractRelation(product.getContractRelations(), create);
    }

    /**
     * A read-only list; a missing relation gives an empty list rather than null.
     */
    public static List<GeneralProductCommission> getUnmodifiableCommissions(RailwayCrimeaMco product, ContractType type) {
        return RailwayProductHelper.unmodifiableCommissions(RailwayProductHelper.getContractRelation(product.getContractRelations(), type));
    }

    /**
     * With no client relation this is a fresh empty list, so items added to it are not kept on the
     * product.
     */
    public static List<RailwayProductFop> getClientFops(RailwayCrimeaMco product) {
        return RailwayProductHelper.fops(getClientContractRelation(product));
    }

    public static List<RailwayProductFop> getVendorFops(RailwayCrimeaMco product) {
        return RailwayProductHelper.fops(getVendorContractRelation(product));
    }

    /**
     * With create false and no subagency relation, the result is a detached empty list.
     */
    public static List<RailwayProductFop> getSubagentFops(RailwayCrimeaMco product, boolean create) {
        return RailwayProductHelper.fops(getSubagentContractRelation(product, create));
    }

    public static void updateFops(RailwayCrimeaMco product) {
        RailwayProductHelper.updateFops(product);
    }

    /**
     * Contractors live in the sales chain of BaseProduct, so the ticket helper serves this MCO
     * unchanged.
     */
    public static EntityReference<Organization> getSupplier(RailwayCrimeaMco product) {
        return RailwayProductHelper.getSupplier(product);
    }

    public static EntityReference<Organization> getAgency(RailwayCrimeaMco product) {
        return RailwayProductHelper.getAgency(product);
    }

    public static EntityReference<Organization> getSubagency(RailwayCrimeaMco product) {
        return RailwayProductHelper.getSubagency(product);
    }

    /**
     * The ticket helper creates a sales chain first where the MCO has none.
     */
    public static void setSupplier(RailwayCrimeaMco product, EntityReference<Organization> value) {
        RailwayProductHelper.setSupplier(product, value);
    }

    public static void setAgency(RailwayCrimeaMco product, EntityReference<Organization> value) {
        RailwayProductHelper.setAgency(product, value);
    }

    public static void setSubagency(RailwayCrimeaMco product, EntityReference<Organization> value) {
        RailwayProductHelper.setSubagency(product, value);
    }

    /**
     * Blank names are left out, so the list can be shorter than the passengers.
     */
    public static List<String> getTravellersNames(RailwayCrimeaMco product) {
        return RailwayProductHelper.names(product.getPassengers());
    }

    /**
     * The full route, with " - " inside a segment and " / " where a segment does not start where
     * the previous one ended.
     */
    public static String getRouteString(RailwayCrimeaMco product) {
        return RailwayProductHelper.routeString(product.getSegments(), false);
    }

    public static TransportationType getTransportationType(RailwayCrimeaMco product) {
        return RailwayProductHelper.getTransportationType(product.getSegments());
    }

    public static List<String> getSCNs(RailwayCrimeaMco product) {
        List<String> result = new ArrayList<>();
        // Only the MCO's own SCN is taken; a blank one gives an empty list.
        if (TextUtil.nonBlank(product.getScn())) {
            result.add(product.getScn());
        }
        return result;
    }

    public static BigDecimal calculateTotalEquivalentFare(RailwayCrimeaMco product) {
        // Example: total fare null and fare 1500 give 1500; no service fare or taxes are added,
        // unlike the ticket total.
        return product.getTotalEquivalentFare() != null ? product.getTotalEquivalentFare() : product.getEquivalentFare();
    }

    public static BigDecimal calculateTotalEquivalentVat(RailwayCrimeaMco product) {
        return product.getTotalEquivalentVat() != null ? product.getTotalEquivalentVat() : product.getEquivalentVat();
    }

    /**
     * Copies every property of the source into the target.
     */
    public static void copy(RailwayCrimeaMco source, RailwayCrimeaMco target) throws Exception {
        // No new uid is set here, unlike RailwayProductHelper.copy with newUids.
        Element elm = XUtil.createElement(XUtil.ROOT);
        source.toXML(elm);
        target.fromXML(elm);
    }
}
