/*
 * Merges one Aura railway sell document into a railway product that an earlier step has already
 * found. process takes the document holder and the product search result from the message context
 * and hands them to update, which always works from the current document data. update fills
 * booking-file and traveller gaps, overwrites the product's own fields, and then rebuilds
 * segments, fops and commissions. The per-document AuraParserMetaInfo entry records the uids this
 * document added, so processing the same document again replaces its earlier contribution without
 * touching items added by other documents. Last, the product's fops are recomputed unless the
 * ticket is FAKE.
 */
package com.evtavan.xtrip.server.railway.parsers.aura;

import com.evtavan.xtrip.common.model.booking.AuraParserMetaInfo;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.TravellerHelper;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

public class AuraUpdateRailwaySellProductProductProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        AuraDataHolder<AuraRailwayProductData> data = context.getMandatoryObject(
                IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        ProductSearchResult result = context.getMandatoryObject(IBusParsersContextKeys.PRODUCT_SEARCH_RESULT);
        // The cast assumes the search result holds a RailwayProduct; any other product type ends
        // in a ClassCastException here.
        RailwayProduct product = (RailwayProduct) result.getProduct();
        // related is always false from this entry point, so update reads the current data and
        // never the previous data.
        update(product, data, false);
    }

    /**
     * related picks which half of the holder is merged: true reads getPreviousData, false reads
     * getCurrentData; everything below reads only that one object d.
     */
    private void update(RailwayProduct product, AuraDataHolder<AuraRailwayProductData> data, boolean related) throws Exception {
        AuraRailwayProductData d = related ? data.getPreviousData() : data.getCurrentData();
        BookingFile file = product.getReservation().getBookingFile();
        // The booking file's agency and customer profile are filled only when empty, so a value
        // set by an earlier document survives this one.
        if(file.getAgency()==null){
            file.setAgency(d.getAgency());
        }
        if(file.getCustomerProfile()==null){
            file.setCustomerProfile(d.getClient());
        }
        List<Traveller> list=new ArrayList<>();
        // Each document traveller is matched against the booking file's travellers with
        // TravellerHelper.equals. A match only has its null fields filled from the document; a
        // traveller with no match is appended to the file. Either way, list collects the instance
        // that lives in the file, in document order, so the product's passengers end up as the
        // same objects the booking file holds.
        for (Traveller t:d.getTravellers()){
            Traveller fileTraveller = CollectionUtil.find(file.getTravellers(), t, (o1, o2) -> TravellerHelper.equals(o1, o2));
            if(fileTraveller!=null){
                if(fileTraveller.getName()==null){
                    fileTraveller.setName(t.getName());
                }
                if(fileTraveller.getCyrillicName()==null){
                    fileTraveller.setCyrillicName(t.getCyrillicName());
                }
                if(fileTraveller.getNameInGds()==null){
                    fileTraveller.setNameInGds(t.getNameInGds());
                }
                if(fileTraveller.getBirthday()==null){
                    fileTraveller.setBirthday(t.getBirthday());
                }
                // When the file traveller already has a passport, only its null number and
                // birthday are filled in (and only if the document has a passport); otherwise the
                // document's passport object is attached whole.
                if(fileTraveller.getPassport()!=null){
                    if(t.getPassport()!=null){
                        if(fileTraveller.getPassport().getNumber()==null){
                            fileTraveller.getPassport().setNumber(t.getPassport().getNumber());
                        }
                        if(fileTraveller.getPassport().getBirthday()==null){
                            fileTraveller.getPassport().setBirthday(t.getPassport().getBirthday());
                        }
                    }
                }else{
                    fileTraveller.setPassport(t.getPassport());
                }
                list.add(fileTraveller);
            }else{
                file.getTravellers().add(t);
                list.add(t);
            }
        }
        Reservation reservation = product.getReservation();
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation, d.getGds(), RecordLocatorType.DEFAULT, d.getPnr());
        // Ticket type is taken from the document unconditionally here; the FAKE check at the end
        // reads this new value.
        product.setTicketType(d.getTicketType());
        // A VOID product keeps VOID; any other status is replaced by the document's status.
        if (product.getStatus() != ProductStatus.VOID) {
            product.setStatus(d.getStatus());
        }
        product.setBlankOwnerRef(d.getBlankOwner());
        RailwayProductHelper.setSupplier(product, d.getSupplier());
        RailwayProductHelper.setAgency(product, d.getAgency());
        RailwayProductHelper.setSubagency(product, d.getSubagency());
        product.setSalesPoint(d.getSalesPoint());
        product.setCashier(d.getAgent());
        product.setBlankType(d.getBlankType());
        product.setIssueDate(d.getIssueDate());
        product.setPcc(d.getPcc());
        product.setValidatorCode(d.getValidatorNumber());
        product.setTotalEquivalentVAT(d.getTotalVat());
        product.setSystemNumber(d.getSystemNumber());
        // Passengers are replaced wholesale with the document travellers as matched in the booking
        // file (list), and passenger types are cleared.
        product.getPassengers().clear();
        product.getPassengers().addAll(list);
        product.getPassengerTypes().clear();
        List<AuraParserMetaInfo> infos = product.getAuraParserMetaInfos();
        // The meta info whose id matches this document's id acts as the ledger of what this
        // document contributed; computeIfAbsent supplies a new AuraParserMetaInfo when none
        // matches, and its id is then set from d.
        AuraParserMetaInfo info = CollectionUtil.computeIfAbsent(product.getAuraParserMetaInfos(),item -> TextUtil.isSame(item.getId(), d.getId()),()->new AuraParserMetaInfo());
        String sortingNumber = AuraHelper.getSortingNumber(d.getDataType(), d.getProductType(), d.getTransactionType(), d.getSupplementType(), d.getSystemNumber());
        info.setId(d.getId());
        info.setSortingNumber(sortingNumber);
        // The infos are ordered by the sorting number that AuraHelper builds from data type,
        // product type, transaction type, supplement type and system number.
        Collections.sort(infos, MiscUtil.comparator(item -> item.getSortingNumber()));
        // Segments this document added last time, found by the uids stored in info, are removed
        // before the current segments are added, so reprocessing replaces instead of duplicating
        // them. Segments from other documents are kept because their uids are not in this info.
        product.getSegments().removeIf(item->info.getSegmentUids().contains(item.getUid()));
        product.getSegments().addAll(d.getSegments());
        // The ledger is reset to the uids just added, which makes the removal above target exactly
        // these segments next time.
        info.getSegmentUids().clear();
        info.getSegmentUids().addAll(d.getSegments().stream().map(item->item.getUid()).collect(Collectors.toList()));
        product.setEquivalentFare(d.getEquivalentFare());
        product.setTotalEquivalentFare(d.getTotalFare());
        product.setPenalty(d.getPenalty());
        product.setEticket(d.isEticket());
        RailwayProductContractRelationData vendorContractRelation = RailwayProductHelper.getVendorContractRelation(product);
        RailwayProductContractRelationData subagentContractRelation = RailwayProductHelper.getSubagentContractRelation(product, false);
        RailwayProductContractRelationData clientContractRelation = RailwayProductHelper.getClientContractRelation(product);
        // Vendor fops are grouped by type in first-seen order, which LinkedHashMap keeps. For each
        // type, the first fop is deep-cloned, so the document's own fops are never changed, and
        // later fops of that type add their amount to the clone. For example, CASH 100 RUB
        // followed by CASH 50 with a blank currency gives one CASH fop of 150 RUB. An amount with
        // neither a value nor a currency is skipped. groupingBy throws NullPointerException for a
        // fop whose type is null.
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
            // Same ledger pattern as segments: remove the merged fops this document added before,
            // add the new merged ones, and record their uids.
            vendorContractRelation.getFops().removeIf(item->info.getVendorFopUids().contains(item.getUid()));
            vendorContractRelation.getFops().addAll(vendorFops);
            info.getVendorFopUids().clear();
            info.getVendorFopUids().addAll(vendorFops.stream().map(item->item.getUid()).collect(Collectors.toList()));
        }
        // Subagent fops go in as the document gives them, without merging by type, under the same
        // remove-add-record ledger.
        if(subagentContractRelation!=null){
            subagentContractRelation.getFops().removeIf(item->info.getSubagentFopUids().contains(item.getUid()));
            subagentContractRelation.getFops().addAll(d.getSubagentFops());
            info.getSubagentFopUids().clear();
            info.getSubagentFopUids().addAll(d.getSubagentFops().stream().map(item->item.getUid()).
                    collect(Collectors.toList()));
        }
        if(clientContractRelation!=null){
            // The mediator is filled only when absent, so one already set on the client contract
            // is kept.
            if(clientContractRelation.getGeneralData().getMediator()==null){
                clientContractRelation.getGeneralData().setMediator(d.getMediator());
            }
            // Client commissions and client fops each keep their own uid list in info, so
            // replacing one never removes items of the other.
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
        // The helper's fop recomputation runs only for non-FAKE tickets; a FAKE ticket keeps the
        // fop lists exactly as merged above.
        if (product.getTicketType() != TicketType.FAKE) {
            RailwayProductHelper.updateFops(product);
        }
    }

}
