/*
 * Static helpers for RailwayMcoProduct, whose contract relations are
 * GeneralProductContractRelationData, so relation lookups go through GeneralProductHelper.
 * Contractors, traveller names, route and transportation type reuse RailwayProductHelper on the
 * MCO's passengers and segments. No default relations are added, and of the relation lookups only
 * getSubagentFops with create changes the relation list. A missing relation yields an empty list:
 * read-only for commissions, and a detached, changeable one for forms of payment.
 */
package com.evtavan.xtrip.common.railway.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.TransportationType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayMcoProduct;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.xml.XUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Contract relations, forms of payment and route of railway MCO; their relations are general ones.
 */
public final class RailwayMcoProductHelper {

    private RailwayMcoProductHelper() {
    }

    /**
     * The live list, with no defaults filled in.
     */
    public static List<GeneralProductContractRelationData> getContractRelations(RailwayMcoProduct product) {
        return product.getContractRelations();
    }

    public static List<GeneralProductCommission> getUnmodifiableCommissions(RailwayMcoProduct product, ContractType type) {
        GeneralProductContractRelationData relation = GeneralProductHelper.findContractRelation(product.getContractRelations(), type);
        // Commissions are wrapped read-only, so callers cannot change the relation through this
        // list.
        return relation == null ? Collections.emptyList() : Collections.unmodifiableList(relation.getCommissions());
    }

    public static List<GeneralProductFop> getClientFops(RailwayMcoProduct product) {
        // The relation of the type comes from GeneralProductHelper; with none, fops gives an empty
        // list.
        return fops(GeneralProductHelper.findContractRelation(product.getContractRelations(), ContractType.CLIENT));
    }

    public static List<GeneralProductFop> getVendorFops(RailwayMcoProduct product) {
        return fops(GeneralProductHelper.findContractRelation(product.getContractRelations(), ContractType.VENDOR));
    }

    /**
     * The forms of payment of the last subagency relation; with create a missing relation is added.
     */
    public static List<GeneralProductFop> getSubagentFops(RailwayMcoProduct product, boolean create) {
        GeneralProductContractRelationData result = null;
        // The whole list is scanned without a break, so among several subagency relations the last
        // one wins, as in RailwayProductHelper.getContractRelation.
        for (GeneralProductContractRelationData item : product.getContractRelations()) {
            if (GeneralProductHelper.getContractType(item.getDescription()) == ContractType.SUBAGENCY) {
                result = item;
            }
        }
        // Without create, a missing relation yields a detached empty list.
        if (result == null && create) {
            result = new GeneralProductContractRelationData();
            result.setDescription(GeneralProductHelper.findSubagencyRelationDescription());
            // Appended at the end, so the scan above finds it as the last subagency relation next
            // time.
            product.getContractRelations().add(result);
        }
        return fops(result);
    }

    private static List<GeneralProductFop> fops(GeneralProductContractRelationData relation) {
        // A new list on each call when there is no relation, so additions to it are lost; with a
        // relation the live list is returned and changes stick.
        return relation == null ? new ArrayList<>() : relation.getFops();
    }

    /**
     * Contractors sit in the sales chain of BaseProduct, so the ticket helper works on the MCO as
     * it is.
     */
    public static EntityReference<Organization> getSupplier(RailwayMcoProduct product) {
        return RailwayProductHelper.getSupplier(product);
    }

    public static EntityReference<Organization> getAgency(RailwayMcoProduct product) {
        return RailwayProductHelper.getAgency(product);
    }

    public static EntityReference<Organization> getSubagency(RailwayMcoProduct product) {
        return RailwayProductHelper.getSubagency(product);
    }

    /**
     * The ticket helper makes a sales chain first where the MCO has none.
     */
    public static void setSupplier(RailwayMcoProduct product, EntityReference<Organization> value) {
        RailwayProductHelper.setSupplier(product, value);
    }

    public static void setAgency(RailwayMcoProduct product, EntityReference<Organization> value) {
        RailwayProductHelper.setAgency(product, value);
    }

    public static void setSubagency(RailwayMcoProduct product, EntityReference<Organization> value) {
        RailwayProductHelper.setSubagency(product, value);
    }

    public static List<String> getTravellersNames(RailwayMcoProduct product) {
        return RailwayProductHelper.names(product.getPassengers());
    }

    public static String getRouteString(RailwayMcoProduct product) {
        // Example: segments A to B and C to D give "A - B / C - D".
        return RailwayProductHelper.routeString(product.getSegments(), false);
    }

    public static TransportationType getTransportationType(RailwayMcoProduct product) {
        return RailwayProductHelper.getTransportationType(product.getSegments());
    }

    public static int getSeatsCount(RailwayMcoProduct product) {
        // Example: two segments with 2 and 1 places give 3; a segment with no places adds 0.
        return product.getSegments().stream().mapToInt(item -> item.getPlaces().size()).sum();
    }

    /**
     * Copies every property of the source into the target.
     */
    public static void copy(RailwayMcoProduct source, RailwayMcoProduct target) throws Exception {
        // Writes the source into a fresh root element and reads that into the target; unlike the
        // ticket copy, no new uid is ever set.
        Element elm = XUtil.createElement(XUtil.ROOT);
        source.toXML(elm);
        target.fromXML(elm);
    }
}
