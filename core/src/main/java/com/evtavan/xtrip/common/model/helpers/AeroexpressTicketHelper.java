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
        GeneralProductContractRelationData result = GeneralProductHelper.getSubagentContractRelation(product);
        if (result == null && create) {
            result = new GeneralProductContractRelationData();
            product.getContractRelations().add(result);
        }
        return result;
    }

    public static List<GeneralProductFop> getClientFops(AeroexpressTicket product) {
        return GeneralProductHelper.getClientFops(product);
    }

    public static List<GeneralProductFop> getVendorFops(AeroexpressTicket product) {
        return GeneralProductHelper.getVendorFops(product);
    }

    public static List<GeneralProductFop> getSubagentFops(AeroexpressTicket product, boolean create) {
        GeneralProductContractRelationData relation = getSubagentContractRelation(product, create);
        return relation == null ? Collections.emptyList() : relation.getFops();
    }

    public static List<GeneralProductCommission> getUnmodifiableCommissions(AeroexpressTicket product, ContractType type) {
        return GeneralProductHelper.getUnmodifiableCommissions(product, type);
    }

    public static EntityReference<Organization> getSupplier(AeroexpressTicket product) {
        return GeneralProductHelper.getSupplier(product);
    }

    public static void setSupplier(AeroexpressTicket product, EntityReference<Organization> value) {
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


    public static String getRouteLine(AeroexpressTicket product) {
        return join(code(product.getDepartureLocation()), code(product.getArrivalLocation()));
    }

    public static String getLocalizedRouteLine(AeroexpressTicket product) {
        Locale locale = LocaleHelper.getCurrentLocale();
        return join(caption(product.getDepartureLocation(), locale), caption(product.getArrivalLocation(), locale));
    }

    private static String code(GeoLocationReference location) {
        return location == null ? null : location.getCode();
    }

    private static String caption(GeoLocationReference location, Locale locale) {
        return location == null ? null : location.toString(locale);
    }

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
        return GeneralProductHelper.createFollowingProduct(product, ProductStatus.EXCHANGE);
    }
}
