/*
 * Applies an Aura refund-supplement document to a railway product that has already been found and
 * to its booking file. process passes the context's data holder and product to update, which fills
 * empty booking-file fields, sets the record locator and updates a limited set of product fields.
 * It then replaces the vendor, subagent and client fops and the client commissions that this
 * document added before, tracked by UID in an AuraParserMetaInfo entry keyed by the document id.
 * Travellers, segments and fares are not touched here.
 */
package com.evtavan.xtrip.server.railway.parsers.aura;

import com.evtavan.xtrip.common.model.booking.AuraParserMetaInfo;
import com.evtavan.xtrip.common.model.booking.BookingFile;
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

@SuppressWarnings("Duplicates")
public class AuraUpdateRailwayRefundSupplementProductProcessor extends BaseProcessor {

    /**
     * Reads the holder and search result from the context, casts the product to RailwayProduct,
     * and calls update with related false, so the current data is used.
     */
    @Override
    public void process(MessageContext context) throws Exception {
        AuraDataHolder<AuraRailwayProductData> holder=context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        ProductSearchResult searchResult=context.getMandatoryObject(IBusParsersContextKeys.PRODUCT_SEARCH_RESULT);
        RailwayProduct product=(RailwayProduct) searchResult.getProduct();
        update(product,holder,false);
    }

    /**
     * Only empty booking-file agency and customer profile are filled from the document.
     */
    private void update(RailwayProduct product, AuraDataHolder<AuraRailwayProductData> holder, boolean related) throws Exception {
        AuraRailwayProductData data = related ? holder.getPreviousData() : holder.getCurrentData();
        BookingFile bookingFile = product.getReservation().getBookingFile();
        if (bookingFile.getAgency() == null) {
            bookingFile.setAgency(data.getAgency());
        }
        if (bookingFile.getCustomerProfile() == null) {
            bookingFile.setCustomerProfile(data.getClient());
        }
        Reservation reservation = product.getReservation();

        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, data.getGds(), RecordLocatorType.DEFAULT, data.getPnr());
        // The previous product receives only a missing system number, taken from the current data.
        if (product.getPreviousProduct() != null) {
            RailwayProduct pp = product.getPreviousProduct();
            if (pp.getSystemNumber() == null) {
                pp.setSystemNumber(data.getSystemNumber());
            }
        }
        // The ticket type is replaced only when it is null or FAKE, so a real ticket type already
        // set on the product is kept.
        if(product.getTicketType()==null||product.getTicketType()== TicketType.FAKE) {
            product.setTicketType(data.getTicketType());
        }
        // The status, owner, supplier, agency, subagency, sales point, cashier and system number
        // are overwritten unconditionally.
        product.setStatus(data.getStatus());
        product.setBlankOwnerRef(data.getBlankOwner());
        RailwayProductHelper.setSupplier(product, data.getSupplier());
        RailwayProductHelper.setAgency(product, data.getAgency());
        RailwayProductHelper.setSubagency(product, data.getSubagency());
        product.setSalesPoint(data.getSalesPoint());
        product.setCashier(data.getAgent());
        product.setSystemNumber(data.getSystemNumber());
        List<AuraParserMetaInfo> infos = product.getAuraParserMetaInfos();
        // Finds or creates the meta info entry for this document id. The entries are then sorted
        // by the sorting number built from the document's type fields and system number.
        AuraParserMetaInfo info = CollectionUtil.computeIfAbsent(product.getAuraParserMetaInfos(), v -> TextUtil.isSame(v.getId(), data.getId()),
                () -> new AuraParserMetaInfo());
        String sortingNumber = AuraHelper.getSortingNumber(data.getDataType(), data.getProductType(), data.getTransactionType(), data.getSupplementType(), data.getSystemNumber());
        info.setId(data.getId());
        info.setSortingNumber(sortingNumber);
        Collections.sort(infos, MiscUtil.comparator(v -> v.getSortingNumber()));
        RailwayProductContractRelationData vendorRelation = RailwayProductHelper.getVendorContractRelation(product);
        RailwayProductContractRelationData subagentRelation = RailwayProductHelper.getSubagentContractRelation(product, false);
        RailwayProductContractRelationData clientRelation = RailwayProductHelper.getClientContractRelation(product);
        // Vendor fops are collapsed to one per type in first-seen order. The first fop is cloned
        // and later amounts of the same type are summed into it. Its currency is filled from a
        // later fop only while blank. For example, two fops of type A and one of type B give an A
        // fop with the summed amount followed by the B fop.
        if (vendorRelation != null) {
            Collection<RailwayProductFop> newFops = data.getVendorFops().stream()
                    .collect(Collectors.groupingBy(v -> v.getType(), () -> new LinkedHashMap<>(),
                            Collectors.reducing(null, (RailwayProductFop sum, RailwayProductFop inc) -> {
                                if (sum == null) {
                                    sum = MiscUtil.uncheckCall(() -> inc.clone(true, new HashMap()));
                                } else {
                                    // An incoming amount that has neither a value nor a currency
                                    // adds nothing.
                                    if (inc.getAmount() != null && (inc.getAmount().getValue() != null || !TextUtil.isBlank(inc.getAmount().getCurrency()))) {
                                        Money amount = MiscUtil.computeIfNull(sum, RailwayProductFop::getAmount, RailwayProductFop::setAmount, Money::new);
                                        amount.setValue(MiscUtil.sum(amount.getValue(), inc.getAmount().getValue()));
                                        if (TextUtil.isBlank(amount.getCurrency())) {
                                            amount.setCurrency(inc.getAmount().getCurrency());
                                        }
                                    }
                                }
                                return sum;
                            })))
                    .values();
            // Removing by the recorded UIDs before adding keeps a re-run from duplicating this
            // document's fops while leaving fops from other documents in place. The merged clones'
            // UIDs are what gets recorded.
            vendorRelation.getFops().removeIf(v -> info.getVendorFopUids().contains(v.getUid()));
            vendorRelation.getFops().addAll(newFops);
            info.getVendorFopUids().clear();
            info.getVendorFopUids().addAll(newFops.stream().map(v -> v.getUid()).collect(Collectors.toList()));
        }
        // Subagent fops are copied without merging, and their UIDs are recorded for the next run.
        if (subagentRelation != null) {
            subagentRelation.getFops().removeIf(v -> info.getSubagentFopUids().contains(v.getUid()));
            subagentRelation.getFops().addAll(data.getSubagentFops());
            info.getSubagentFopUids().clear();
            info.getSubagentFopUids().addAll(data.getSubagentFops().stream().map(v -> v.getUid()).collect(Collectors.toList()));
        }
        if (clientRelation != null) {
            // An existing mediator is kept. Commissions and client fops each go through the same
            // remove, add and re-record sequence.
            if (clientRelation.getGeneralData().getMediator() == null) {
                clientRelation.getGeneralData().setMediator(data.getMediator());
            }
            clientRelation.getCommissions().removeIf(v -> info.getClientCommissionUids().contains(v.getUid()));
            clientRelation.getCommissions().addAll(data.getCommissions());
            info.getClientCommissionUids().clear();
            info.getClientCommissionUids().addAll(data.getCommissions().stream().map(v -> v.getUid()).collect(Collectors.toList()));
            clientRelation.getFops().removeIf(v -> info.getClientFopUids().contains(v.getUid()));
            clientRelation.getFops().addAll(data.getClientFops());
            info.getClientFopUids().clear();
            info.getClientFopUids().addAll(data.getClientFops().stream().map(v -> v.getUid()).collect(Collectors.toList()));
        }
        // The fop update through RailwayProductHelper is skipped while the ticket type is FAKE.
        // This includes the case where the document itself supplied FAKE at the step above.
        if(product.getTicketType()!=TicketType.FAKE) {
            RailwayProductHelper.updateFops(product);
        }
    }
}
