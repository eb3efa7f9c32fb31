/*
 * Static helpers shared by the auto-refund processors and target providers. They filter a
 * reservation's products down to those in SELL status, resolve the vendor contracts for one
 * product, and keep a per-product map of refund finance details in the message context. They also
 * tell whether a refund request touches MCO products only.
 */
package com.evtavan.xtrip.server.gds.ibus.autorefund;

import com.evtavan.xtrip.common.midoffice.model.GdsProductRefundFinanceDetails;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.handlers.rules.AirRulesHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public final class AutoRefundHelper {
    private AutoRefundHelper() {
    }

    /**
     * Takes products of every category from GDSHelper and keeps only those whose status is SELL.
     * The result is a fresh list that callers may change.
     */
    public static List<Product> extractRefundableProducts(Reservation res) {
        List<Product> appropriateProducts = new ArrayList<>();
        for (Product product : GDSHelper.getProducts(res)) {
            if (product.getStatus() == ProductStatus.SELL )
                appropriateProducts.add(product);
        }
        return appropriateProducts;
    }

    /**
     * Same SELL filter as the overload above, but GDSHelper first narrows the products to the
     * given categories.
     */
    public static List<Product> extractRefundableProducts(Reservation res, ProductCategory... categories) {
        List<Product> appropriateProducts = new ArrayList<>();
        for (Product product : GDSHelper.getProducts(res, categories)) {
            if (product.getStatus() == ProductStatus.SELL )
                appropriateProducts.add(product);
        }
        return appropriateProducts;
    }

    /**
     * Tries three sources in turn and stops at the first that gives a result. First comes the
     * manual contract on the product's vendor contract relation, then the single VENDOR contract
     * matched from blank owner, supplier and agency, and last every older vendor contract valid at
     * the current time.
     */
    public static List<EntityContainer<Contract>> getVendorContractContainers(Product product) throws Exception {
        EntityReference<Organization> supplier = AirProductHelper.getSupplier(product);
        EntityReference<Organization> agency = AirProductHelper.getAgency(product);
        EntityReference<Organization> blankOwner = product.getBlankOwnerRef();
        EntityContainer<Contract> contract = EntityStorage.get().resolve(GeneralProductHelper.getVendorContractRelation(product)
                .getGeneralData()
                .getContractData()
                .getManualContract());
        if (null == contract) {
            contract = AirRulesHelper.getContract(ContractType.VENDOR, product, blankOwner, supplier, agency);
        }
        if (contract != null) {
            // A contract found either way comes back as a one-element list, so callers handle each
            // outcome as a list.
            return Collections.singletonList(contract);
        } else {
            // no single matching contract: fall back to all old vendor contracts valid now
            MiscUtil.Pair<List<EntityContainer<Contract>>, List<ContractCustomerInfo>> collectContracts = AirRulesHelper.collectOldContracts(ContractType.VENDOR, product, blankOwner, supplier, agency, new Date());
            // Only the contract list of the pair is returned. The customer info that comes with it
            // is dropped.
            return collectContracts.getFirst();
        }
    }

    /**
     * Looks up the record by product uid and puts a new empty record into the caller's map on a
     * miss. A second call for the same product therefore returns the same record, and changes to
     * it show through the map.
     */
    public static GdsProductRefundFinanceDetails getOrCreateRecord(Product product, Map<String, GdsProductRefundFinanceDetails> map) {
        GdsProductRefundFinanceDetails record = map.get(product.getUid());
        if (record == null) {
            record = new GdsProductRefundFinanceDetails();
            map.put(product.getUid(), record);
        }
        return record;
    }


    /**
     * Returns the details map stored in the context, creating and storing an empty HashMap on
     * first use. After that, every step in the same message works on one shared map.
     */
    public static Map<String, GdsProductRefundFinanceDetails> getOrCreateMap(MessageContext ctx) {
        Map<String, GdsProductRefundFinanceDetails> map =
                (Map<String, GdsProductRefundFinanceDetails>) ctx.getObject(IBusGdsContextKeys.AUTOREFUND_GDS_DETAILS);
        if (map == null) {
            map = new HashMap<>();
            ctx.putObject(IBusGdsContextKeys.AUTOREFUND_GDS_DETAILS, map);
        }
        return map;
    }

    /**
     * True when every uid that the request maps to REFUND belongs to an MCO product of the
     * reservation. For example, with MCO uids {a, b}, a request {a: REFUND, c: SELL} gives true,
     * while {c: REFUND} gives false. A request with no REFUND entries also gives true, because
     * containsAll of an empty set is true.
     */
    public static boolean isOnlyMcoRefund(Reservation reservation, Map<String, ProductStatus> request ) {
        Set<String> mcoUids = AirProductHelper.getProducts(reservation).stream()
                .filter(p ->p.getProductCategory() == ProductCategory.MCO)
                .map(BaseIdentity::getUid)
                .collect(Collectors.toSet());
        return mcoUids.containsAll(request.entrySet().stream()
                        .filter(e -> e.getValue() == ProductStatus.REFUND)
                        .map(Map.Entry::getKey)
                        .collect(Collectors.toSet())
                );
    }


}
