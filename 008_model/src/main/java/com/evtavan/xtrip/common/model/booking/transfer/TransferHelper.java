/*
 * Static helpers over a Transfer. Most of them hand the product to GeneralProductHelper for
 * contract relations, forms of payment, commissions and the sales-chain contractors, while the
 * rest read the transfer's own fields. The subagent relation can be created on demand and is then
 * added to the product, so a call with create set to true changes the product it is given.
 * getRouteLine builds one display line from the addresses, and the last two methods turn a
 * provider id or a provider into an organization reference through ProfileHelper.
 */
package com.evtavan.xtrip.common.model.booking.transfer;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.transfers.TransferProvider;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransferHelper {

    /**
     * Private, so the class is used only through its static methods.
     */
    private TransferHelper() {
    }

    /**
     * Returns the product's own list, not a copy, so adding or removing entries here changes the
     * product.
     */
    public static List<GeneralProductContractRelationData> getContractRelations(Transfer product) {
        return product.getContractRelations();
    }

    public static GeneralProductContractRelationData getClientContractRelation(Transfer product) {
        return GeneralProductHelper.getClientContractRelation(product);
    }

    public static GeneralProductContractRelationData getVendorContractRelation(Transfer product) {
        return GeneralProductHelper.getVendorContractRelation(product);
    }

    /**
     * The subagency relation of the product; with create a missing one is added to the product.
     */
    public static GeneralProductContractRelationData getSubagentContractRelation(Transfer product, boolean create) {
        GeneralProductContractRelationData result = GeneralProductHelper.getSubagentContractRelation(product);
        // A new relation is built only when the lookup finds none and the caller asked for one. It
        // gets the subagency description and is appended to the product's list, so the product
        // keeps it after the call; without create, a missing relation yields null.
        if (result == null && create) {
            result = new GeneralProductContractRelationData();
            result.setDescription(GeneralProductHelper.findSubagencyRelationDescription());
            product.getContractRelations().add(result);
        }
        return result;
    }

    public static List<GeneralProductFop> getClientFops(Transfer product) {
        return GeneralProductHelper.getClientFops(product);
    }

    public static List<GeneralProductFop> getVendorFops(Transfer product) {
        return GeneralProductHelper.getVendorFops(product);
    }

    public static List<GeneralProductFop> getSubagentFops(Transfer product, boolean create) {
        GeneralProductContractRelationData relation = getSubagentContractRelation(product, create);
        // With no relation the result is Collections.emptyList(), which rejects adds with
        // UnsupportedOperationException. Otherwise it is the relation's own list, so edits to it
        // reach the product.
        return relation == null ? Collections.emptyList() : relation.getFops();
    }

    public static List<GeneralProductCommission> getUnmodifiableCommissions(Transfer product, ContractType type) {
        return GeneralProductHelper.getUnmodifiableCommissions(product, type);
    }

    public static EntityReference<Organization> getSupplier(Transfer product) {
        return GeneralProductHelper.getSupplier(product);
    }

    public static void setSupplier(Transfer product, EntityReference<Organization> value) {
        // Writes into the SalesChain that the Transfer constructor sets up, so a freshly built
        // transfer already has a chain to fill.
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUPPLIER, value, 0);
    }

    public static EntityReference<Organization> getAgency(Transfer product) {
        return GeneralProductHelper.getAgency(product);
    }

    public static void setAgency(Transfer product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.AGENCY, value, 0);
    }

    public static EntityReference<Organization> getSubagency(Transfer product) {
        return GeneralProductHelper.getSubagency(product);
    }

    public static void setSubagency(Transfer product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUBAGENCY, value, 0);
    }

    public static Traveller getTraveller(Transfer product) {
        // The first traveller, or null when the list is empty; any further travellers are ignored.
        return product.getTravellers().isEmpty() ? null : product.getTravellers().get(0);
    }

    public static String getRouteLine(Transfer product) {
        // Parts go in the order start, each intermediate stop, end. join drops null and empty
        // parts, so start "A", stops ["", "B"] and end "C" give "A - B - C", and a transfer with
        // no addresses gives "".
        List<String> parts = new ArrayList<>();
        parts.add(product.getStartAddress());
        parts.addAll(product.getSubAddresses());
        parts.add(product.getEndAddress());
        return join(parts.toArray(new String[0]));
    }

    private static String join(String... parts) {
        StringBuilder result = new StringBuilder();
        for (String item : parts) {
            if (item != null && !item.isEmpty()) {
                // The separator is added only before a second or later kept item, so the text
                // never starts or ends with " - ".
                if (result.length() > 0) {
                    result.append(" - ");
                }
                result.append(item);
            }
        }
        return result.toString();
    }

    /**
     * A refund of the product: a copy of it that follows it in its reservation.
     */
    public static Transfer createRefund(Transfer product) throws Exception {
        return GeneralProductHelper.createFollowingProduct(product, ProductStatus.REFUND);
    }

    /**
     * The organization that owns the blanks of the transfers of the provider, the one whose code is
     * the provider's id; null where none.
     */
    public static EntityReference<Organization> getBlankOwnerFor(String providerId) {
        // A null or blank id gives null without any lookup. Otherwise the id is trimmed first, so
        // " X " and "X" look up the same code.
        return providerId == null || providerId.trim().isEmpty() ? null : ProfileHelper.findOrganizationRef(providerId.trim());
    }

    /**
     * The organization supplying the transfers of the provider, the one whose code is the
     * provider's name; null where none.
     */
    public static EntityReference<Organization> getSupplierFor(TransferProvider provider) {
        // The lookup key is the enum constant's name() and nothing else the constant may carry; a
        // null provider gives null.
        return provider == null ? null : ProfileHelper.findOrganizationRef(provider.name());
    }
}
