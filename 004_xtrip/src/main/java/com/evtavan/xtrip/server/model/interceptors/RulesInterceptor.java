/*
 * After each booking file save, it runs the general rules and then compares the booking file
 * against its state before this operation to decide whether shipment-date rules must run again.
 * There are three triggers: a product entering SELL or leaving the statuses allowed for shipment,
 * a change in the set of vendor finance document types that have both a number and a date, or a
 * contract relation whose form-of-payment equivalent total crosses between zero and non-zero.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.VendorFinanceDocumentData;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.handlers.rules.ShipmentsDateRulesHelper;
import com.evtavan.xtrip.server.model.rules.RulesHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public class RulesInterceptor implements EntityInterceptor {
    
    /**
     * Public constant, so other code can refer to where this interceptor sits in the priority
     * order.
     */
    public static final double PRIORITY = 3;

    @Override
    public double getPriority() {
        return PRIORITY;
    }

    @Override
    public void onDelete(SessionCallback session, EntityContainer<?> data) throws Exception{}

    @Override
    public void onSave(SessionCallback session,EntityContainer<?> data) throws Exception {
        if(!BookingFile.class.getName().equals(data.getEntityType().getName()))
            return ;
        
        // The general rules run first on every booking file save, so all the "new" values compared
        // below already include their effects.
        RulesHelper.applyRules((EntityContainer<BookingFile>)data);

        EntityContainer<BookingFile> bookingCtr = (EntityContainer<BookingFile>)data;
        // The old container comes from the local operation context for this reference. When it is
        // null, every map built from it is empty.
        EntityContainer<BookingFile> oldBookingCtr = LogicalStorage.get().getEntityStorage()
                .getLocalOperationContext(data.toReference()).getOldCtr();
        // Keys are product objects from the old booking file and are looked up with products from
        // the new one, so a match depends on BaseProduct equality. Collectors.toMap throws if two
        // products are equal.
        Map<BaseProduct, ProductStatus> statuses = 
                oldBookingCtr != null ? 
                        oldBookingCtr.getEntity().getReservations().stream()
                            .flatMap(r -> r.getProducts().stream())
                            .collect(Collectors.toMap(Function.identity(), p -> ProductHandler.of(p).getStatus(p))) : 
                        Collections.emptyMap();
        // A product absent from the old map has a null status, which counts as "not SELL". So if
        // there is no old booking file, every product now in SELL is included. The false values
        // are passed on to ShipmentsDateRulesHelper as the per-product map.
        Map<BaseProduct, Boolean> contractRulesAppliedInfo = 
                bookingCtr.getEntity().getReservations().stream()
                    .flatMap(r -> r.getProducts().stream())
                    .filter(p -> (statuses.get(p) != ProductStatus.SELL && ProductHandler.of(p).getStatus(p) == ProductStatus.SELL)
                            || (FinanceDocumentsHelper.allowedProductStatusesShipment.contains(statuses.get(p)) && 
                                    !FinanceDocumentsHelper.allowedProductStatusesShipment.contains(ProductHandler.of(p).getStatus(p))))
                    .collect(Collectors.toMap(Function.identity(), p -> false));
        // For each old product, collects the document types whose vendor number is non-blank and
        // whose vendor date is set. A product with no such documents maps to an empty set.
        Map<BaseProduct, Set<FinanceDocumentType>> vendorFinanceDocumentsData = 
                oldBookingCtr != null ?
                        oldBookingCtr.getEntity().getReservations().stream()
                            .flatMap(r -> r.getProducts().stream())
                            .collect(Collectors.toMap(Function.identity(), 
                                    p -> p.getVendorFinanceDocumentsData().stream()
                                        .filter(item -> TextUtil.nonBlank(item.getVendorNumber()) && item.getVendorDate() != null)
                                        .map(VendorFinanceDocumentData::getType)
                                        .collect(Collectors.toSet()))) : 
                        Collections.emptyMap();
        // Only products that already existed are compared; a new product gets null from the old
        // map and is skipped. Example: old types {A} and new types {A, B} count as a change.
        Map<BaseProduct, Boolean> vendorFinanceDocumentsDataChanges = 
                bookingCtr.getEntity().getReservations().stream()
                    .flatMap(r -> r.getProducts().stream())
                    .filter(p -> vendorFinanceDocumentsData.get(p) != null
                        && !vendorFinanceDocumentsData.get(p)
                            .equals(p.getVendorFinanceDocumentsData().stream()
                                .filter(item -> TextUtil.nonBlank(item.getVendorNumber()) && item.getVendorDate() != null)
                                .map(VendorFinanceDocumentData::getType)
                                .collect(Collectors.toSet())))
                    .collect(Collectors.toMap(Function.identity(), p -> false));
        boolean applyRules = false;
        // For each old product, keeps only the contract relations that have at least one FOP with
        // an equivalent amount, each mapped to its computed equivalent total.
        Map<BaseProduct, Map<GeneralProductContractRelationData, BigDecimal>> fopsEquivalentValues = 
                oldBookingCtr != null ?
                        oldBookingCtr.getEntity().getReservations().stream()
                            .flatMap(r -> r.getProducts().stream())
                            .collect(Collectors.toMap(Function.identity(), 
                                p -> ProductHandler.of(p).getUnmodifiableContractRelations(p).stream()
                                    .filter(cr -> cr.getFops().stream().anyMatch(fop -> fop.getEquivalentAmount() != null))
                                    .collect(Collectors.toMap(Function.identity(), 
                                            cr -> GeneralProductHelper.calculateFopsEquivalentValue(cr.getFops()))))) : 
                        Collections.emptyMap();
        List<BaseProduct> products = bookingCtr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .collect(Collectors.toList());
        for (BaseProduct product : products) {
            // Products with no old entry, such as new ones, cannot trigger this check.
            Map<GeneralProductContractRelationData, BigDecimal> values = fopsEquivalentValues.get(product);
            if (values == null)
                continue;
            List<GeneralProductContractRelationData> contractRelations = ProductHandler.of(product).getUnmodifiableContractRelations(product);
            for (GeneralProductContractRelationData contractRelation : contractRelations) {
                BigDecimal oldValue = values.get(contractRelation);
                BigDecimal newValue = GeneralProductHelper.calculateFopsEquivalentValue(contractRelation.getFops());
                // Only a crossing between zero and non-zero sets the flag. For example, 0 to 50 or
                // 50 to 0 triggers it, but 100 to 50 does not.
                if (MiscUtil.compare(oldValue, BigDecimal.ZERO) == 0 && MiscUtil.compare(newValue, BigDecimal.ZERO) != 0 ||
                        MiscUtil.compare(oldValue, BigDecimal.ZERO) != 0 && MiscUtil.compare(newValue, BigDecimal.ZERO) == 0){
                    applyRules = true;
                }
            }
        }
        // Any one trigger is enough. contractRulesAppliedInfo may be empty when the run was
        // triggered only by vendor documents or FOP totals.
        if (!contractRulesAppliedInfo.isEmpty() || !vendorFinanceDocumentsDataChanges.isEmpty() || applyRules) {
            ShipmentsDateRulesHelper.applyRules(bookingCtr, contractRulesAppliedInfo, false,
                    false, new ArrayList<>());
        }
    }
    
}
