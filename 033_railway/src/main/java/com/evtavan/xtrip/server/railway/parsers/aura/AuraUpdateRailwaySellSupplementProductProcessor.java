/*
 * Merges an Aura railway supplement document into an existing railway product. It follows the same
 * path as the sell-product processor: process reads the holder and product from the context and
 * update merges the current data. It leaves travellers, passengers, segments, fares, blank type
 * and issue date alone. The ticket type changes only when it is missing or FAKE. The per-document
 * AuraParserMetaInfo ledger again lets a reprocessed document replace its own fops and commissions
 * without disturbing items from other documents.
 */
package com.evtavan.xtrip.server.railway.parsers.aura;

import com.evtavan.xtrip.common.model.booking.AuraParserMetaInfo;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.aura.AuraDataHolder;
import com.evtavan.xtrip.server.parsers2.aura.AuraHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

public class AuraUpdateRailwaySellSupplementProductProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        AuraDataHolder<AuraRailwayProductData> data = context.getMandatoryObject(
                IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        ProductSearchResult result = context.getMandatoryObject(IBusParsersContextKeys.PRODUCT_SEARCH_RESULT);
        // The cast assumes the search found a RailwayProduct; any other type ends in a
        // ClassCastException.
        RailwayProduct product = (RailwayProduct) result.getProduct();
        // related is always false here, so only the current document data is merged.
        update(product, data, false);
    }

    private void update(RailwayProduct product, AuraDataHolder<AuraRailwayProductData> data, boolean related) throws Exception {
        // The related flag chooses the previous or the current document data; all later reads use
        // d.
        AuraRailwayProductData d = related ? data.getPreviousData() : data.getCurrentData();
        BookingFile file = product.getReservation().getBookingFile();
        // Agency and customer profile are written to the booking file only when it has none yet.
        if(file.getAgency()==null){
            file.setAgency(d.getAgency());
        }
        if(file.getCustomerProfile()==null){
            file.setCustomerProfile(d.getClient());
        }
        Reservation reservation = product.getReservation();
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, d.getGds(), RecordLocatorType.DEFAULT, d.getPnr());
        // A real ticket type already on the product wins over the supplement's. For example, a
        // product typed FAKE or with no type takes d's type, while any other type stays as it is.
        if(product.getTicketType()==null || product.getTicketType() == TicketType.FAKE) {
            product.setTicketType(d.getTicketType());
        }
        // VOID is never overwritten; any other status takes the document's value.
        if (product.getStatus() != ProductStatus.VOID) {
            product.setStatus(d.getStatus());
        }
        product.setBlankOwnerRef(d.getBlankOwner());
        RailwayProductHelper.setSupplier(product, d.getSupplier());
        RailwayProductHelper.setAgency(product, d.getAgency());
        RailwayProductHelper.setSubagency(product, d.getSubagency());
        product.setSalesPoint(d.getSalesPoint());
        product.setCashier(d.getAgent());
        product.setSystemNumber(d.getSystemNumber());
        List<AuraParserMetaInfo> infos = product.getAuraParserMetaInfos();
        // The info matching d's id, or a new one from computeIfAbsent, records which fops and
        // commissions this document added, and it is re-sorted by the AuraHelper sorting number.
        AuraParserMetaInfo info = CollectionUtil.computeIfAbsent(product.getAuraParserMetaInfos(),item -> TextUtil.isSame(item.getId(), d.getId()),()->new AuraParserMetaInfo());
        String sortingNumber = AuraHelper.getSortingNumber(d.getDataType(), d.getProductType(), d.getTransactionType(), d.getSupplementType(), d.getSystemNumber());
        info.setId(d.getId());
        info.setSortingNumber(sortingNumber);
        Collections.sort(infos, MiscUtil.comparator(item -> item.getSortingNumber()));
        RailwayProductContractRelationData vendorContractRelation = RailwayProductHelper.getVendorContractRelation(product);
        RailwayProductContractRelationData subagentContractRelation = RailwayProductHelper.getSubagentContractRelation(product, false);
        RailwayProductContractRelationData clientContractRelation = RailwayProductHelper.getClientContractRelation(product);
        // Vendor fops of the same type collapse into one deep-cloned fop whose amount is the sum
        // of the group. For example, two CARD fops of 30 and 20 give one CARD fop of 50, with the
        // currency taken from the first non-blank one. A null fop type makes groupingBy throw.
        if(vendorContractRelation!=null){
            // merge vendor fops of the same type into one, summing their amounts
            Collection<RailwayProductFop> vendorFops = d.getVendorFops().stream().collect(
                    Collectors.groupingBy(RailwayProductFop::getType, LinkedHashMap::new,
                            Collectors.reducing(null, (identity, item) -> {
                                if (identity != null) {
                                    if (item.getAmount()!=null && (item.getAmount().getValue() != null ||
                                            !TextUtil.isBlank(item.getAmount().getCurrency()))) {
                                        Money money = MiscUtil.computeIfNull(identity, RailwayProductFop::getAmount,
                                                RailwayProductFop::setAmount, Money::new);
                                        money.setValue(MiscUtil.sum(money.getValue(), item.getAmount().getValue()));
                                        if (TextUtil.isBlank(money.getCurrency()))
                                            money.setCurrency(item.getAmount().getCurrency());
                                    }
                                } else {
                                    identity = MiscUtil.uncheckCall(() -> (RailwayProductFop) item.clone(true, new HashMap<>()));
                                }
                                return identity;
                            }
                            )
                    )).values();
            // The fops this document added earlier are dropped by uid before the new merged ones
            // are added and their uids recorded.
            vendorContractRelation.getFops().removeIf(item->info.getVendorFopUids().contains(item.getUid()));
            vendorContractRelation.getFops().addAll(vendorFops);
            info.getVendorFopUids().clear();
            info.getVendorFopUids().addAll(vendorFops.stream().map(item->item.getUid()).collect(Collectors.toList()));
        }
        // Subagent fops are copied unmerged, with the same remove-add-record steps.
        if(subagentContractRelation!=null){
            subagentContractRelation.getFops().removeIf(item->info.getSubagentFopUids().contains(item.getUid()));
            subagentContractRelation.getFops().addAll(d.getSubagentFops());
            info.getSubagentFopUids().clear();
            info.getSubagentFopUids().addAll(d.getSubagentFops().stream().map(item->item.getUid()).
                    collect(Collectors.toList()));
        }
        // The mediator is filled only when missing; commissions and client fops are replaced
        // through their own uid lists in info.
        if(clientContractRelation!=null){
            if(clientContractRelation.getGeneralData().getMediator()==null){
                clientContractRelation.getGeneralData().setMediator(d.getMediator());
            }
            clientContractRelation.getCommissions().removeIf(item->info.getClientCommissionUids().contains(item.getUid()));
            clientContractRelation.getCommissions().addAll(d.getCommissions());
            info.getClientCommissionUids().clear();
            info.getClientCommissionUids().addAll(d.getCommissions().stream().map(item->item.getUid()).
                    collect(Collectors.toList()));
            clientContractRelation.getFops().removeIf(item->info.getClientFopUids().contains(item.getUid()));
            clientContractRelation.getFops().addAll(d.getClientFops());
            info.getClientFopUids().clear();
            info.getClientFopUids().addAll(d.getClientFops().stream().map(item->item.getUid()).
                    collect(Collectors.toList()));
        }
        // The status of the ticket type is read after the conditional update above, so a product
        // still FAKE skips the fop recomputation.
        if (product.getTicketType() != TicketType.FAKE) {
            RailwayProductHelper.updateFops(product);
        }
    }

}
