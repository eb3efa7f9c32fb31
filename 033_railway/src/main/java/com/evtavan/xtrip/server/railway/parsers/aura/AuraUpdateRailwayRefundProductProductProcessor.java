/*
 * Applies one parsed Aura railway document to a railway product that has already been found, and
 * to that product's booking file. process reads the data holder and the product search result from
 * the message context and hands both to update. update fills empty booking-file fields, merges
 * travellers, completes the previous product and overwrites the product's own fields. It then
 * swaps in the segments, fops and commissions taken from this document. An AuraParserMetaInfo
 * entry keyed by the document id records the UIDs it added, so a repeated run first removes its
 * own earlier items and leaves items from other documents in place.
 */
package com.evtavan.xtrip.server.railway.parsers.aura;

import com.evtavan.xtrip.common.model.booking.AuraParserMetaInfo;
import com.evtavan.xtrip.common.model.booking.BookingFile;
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

@SuppressWarnings("Duplicates")
public class AuraUpdateRailwayRefundProductProductProcessor extends BaseProcessor {

    /**
     * Both context objects are fetched with getMandatoryObject, and the found product is cast to
     * RailwayProduct. related is passed as false, so update reads the holder's current data.
     */
    @Override
    public void process(MessageContext context) throws Exception {
        AuraDataHolder<AuraRailwayProductData> holder=context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
        ProductSearchResult searchResult=context.getMandatoryObject(IBusParsersContextKeys.PRODUCT_SEARCH_RESULT);
        RailwayProduct product=(RailwayProduct) searchResult.getProduct();
        update(product,holder,false);
    }

    /**
     * related picks the holder's previous data when true and its current data when false. Items
     * are removed by remembered UID before new ones are added. The later steps rely on the meta
     * info entry being found or created before any segment or fop list is touched.
     */
    private void update(RailwayProduct product, AuraDataHolder<AuraRailwayProductData> holder, boolean related) throws Exception{
        AuraRailwayProductData data=related?holder.getPreviousData():holder.getCurrentData();
        BookingFile bookingFile=product.getReservation().getBookingFile();
        // Booking-file agency and customer profile are set only when empty, so values already on
        // the file win over the document.
        if(bookingFile.getAgency()==null){
            bookingFile.setAgency(data.getAgency());
        }
        if(bookingFile.getCustomerProfile()==null){
            bookingFile.setCustomerProfile(data.getClient());
        }
        // Collects the booking-file instances that will become this product's passengers, in the
        // document's traveller order.
        List<Traveller> productTravellers=new ArrayList<>();
        for(Traveller traveller: data.getTravellers()){
            // A match is found with TravellerHelper.equals against the booking file. On a match,
            // only the null fields of the existing traveller are filled, so data already stored is
            // never overwritten.
            Traveller v=CollectionUtil.find(bookingFile.getTravellers(),traveller,
                    (x,y)->TravellerHelper.equals(x,y));
            if(v!=null){
                if(v.getName()==null){
                    v.setName(traveller.getName());
                }
                if(v.getCyrillicName()==null){
                    v.setCyrillicName(traveller.getCyrillicName());
                }
                if(v.getNameInGds()==null){
                    v.setNameInGds(traveller.getNameInGds());
                }
                if(v.getBirthday()==null){
                    v.setBirthday(traveller.getBirthday());
                }
                // When the stored traveller already has a passport, only its null number and
                // birthday are filled, and only if the document also carries a passport. When it
                // has none, it takes the document's passport object as a whole.
                if(v.getPassport()!=null){
                    if(traveller.getPassport()!=null){
                        if(v.getPassport().getNumber()==null){
                            v.getPassport().setNumber(traveller.getPassport().getNumber());
                        }
                        if(v.getPassport().getBirthday()==null){
                            v.getPassport().setBirthday(traveller.getPassport().getBirthday());
                        }
                    }
                }else{
                    v.setPassport(traveller.getPassport());
                }
                productTravellers.add(v);
            }else{
                // An unmatched document traveller is appended to the booking file, so it becomes
                // both a booking-file traveller and a passenger.
                bookingFile.getTravellers().add(traveller);
                productTravellers.add(traveller);
            }
        }
        Reservation reservation=product.getReservation();
        CommonReservationGdsNameInfoHelper.setRecordLocator(reservation,data.getGds(),RecordLocatorType.DEFAULT,data.getPnr());
        // The previous product gets the current data's system number when it has none. Its issue
        // date and fop operation dates always come from holder.getPreviousData(), whatever the
        // related flag is.
        if(product.getPreviousProduct()!=null){
            RailwayProduct pp=product.getPreviousProduct();
            if(pp.getSystemNumber()==null){
                pp.setSystemNumber(data.getSystemNumber());
            }
            if(pp.getIssueDate()==null){
                pp.setIssueDate(holder.getPreviousData().getIssueDate());
            }
            List<RailwayProductFop> fops1=RailwayProductHelper.getContractRelations(pp).stream()
                    .flatMap(v-> v.getFops().stream())
                    .collect(Collectors.toList());
            for(RailwayProductFop fop:fops1){
                // Only fops without an operation date get the previous document's issue
                // date; existing dates are kept.
                if(fop.getOperationDate()==null){
                    fop.setOperationDate(holder.getPreviousData().getIssueDate());
                }
            }
        }
        // From here the product's own fields are overwritten unconditionally with the document
        // values, null values included.
        product.setTicketType(data.getTicketType());
        product.setStatus(data.getStatus());
        product.setBlankOwnerRef(data.getBlankOwner());
        RailwayProductHelper.setSupplier(product,data.getSupplier());
        RailwayProductHelper.setAgency(product,data.getAgency());
        RailwayProductHelper.setSubagency(product,data.getSubagency());
        product.setSalesPoint(data.getSalesPoint());
        product.setCashier(data.getAgent());
        product.setBlankType(data.getBlankType());
        product.setIssueDate(data.getIssueDate());
        product.setPcc(data.getPcc());
        product.setValidatorCode(data.getValidatorNumber());
        product.setTotalEquivalentVAT(data.getTotalVat());
        product.setSystemNumber(data.getSystemNumber());
        // Passengers are replaced outright by productTravellers, so the matched booking-file
        // instances are the ones linked here.
        product.getPassengers().clear();
        product.getPassengers().addAll(productTravellers);
        product.getPassengerTypes().clear();
        // Finds the meta info entry whose id matches the document id, or creates a new one. The
        // entry holds the UIDs of the segments, fops and commissions this document contributed on
        // an earlier run.
        List<AuraParserMetaInfo> metaInfos=product.getAuraParserMetaInfos();
        AuraParserMetaInfo metaInfo=CollectionUtil.computeIfAbsent(product.getAuraParserMetaInfos(), v-> TextUtil.isSame(v.getId(), data.getId()),
                ()->new AuraParserMetaInfo());
        String sortingNumber=AuraHelper.getSortingNumber(data.getDataType(),data.getProductType(),data.getTransactionType(), data.getSupplementType(),data.getSystemNumber());
        metaInfo.setId(data.getId());
        metaInfo.setSortingNumber(sortingNumber);
        // The entries are sorted by the sorting number just built from the data type, product
        // type, transaction type, supplement type and system number.
        Collections.sort(metaInfos,MiscUtil.comparator(v->v.getSortingNumber()));
        // Only segments this document added before are removed, then its current segments are
        // added and their UIDs recorded. For example, if the entry holds {s1, s2} and the data now
        // has s3, the product loses s1 and s2, keeps segments from other documents, and gains s3.
        product.getSegments().removeIf(v-> metaInfo.getSegmentUids().contains(v.getUid()));
        product.getSegments().addAll(data.getSegments());
        metaInfo.getSegmentUids().clear();
        metaInfo.getSegmentUids().addAll(data.getSegments().stream().map(v->v.getUid()).collect(Collectors.toList()));
        product.setEquivalentFare(data.getEquivalentFare());
        product.setTotalEquivalentFare(data.getTotalFare());
        product.setPenalty(data.getPenalty());
        product.setEticket(data.isEticket());
        // A relation helper that returns null skips its whole block, so the fops and commissions
        // of that party are left untouched.
        RailwayProductContractRelationData vendorRelation=RailwayProductHelper.getVendorContractRelation(product);
        RailwayProductContractRelationData subagentRelation=RailwayProductHelper.getSubagentContractRelation(product,false);
        RailwayProductContractRelationData clientRelation=RailwayProductHelper.getClientContractRelation(product);
        if(vendorRelation!=null){
            // Vendor fops are merged into one fop per type, in first-seen order. The first fop of
            // a type is cloned, and each later fop of that type adds its amount through
            // MiscUtil.sum. The currency is taken from a later fop only while the running one is
            // blank. For example, types A, B, A give two fops, A then B, where A carries the sum
            // of both A amounts.
            Collection<RailwayProductFop> newFops=data.getVendorFops().stream()
                    .collect(Collectors.groupingBy(v-> v.getType(),()->new LinkedHashMap<>(),
                            Collectors.reducing(null,(RailwayProductFop sum, RailwayProductFop inc)->{
                                if(sum==null){
                                    sum=MiscUtil.uncheckCall(()->inc.clone(true,new HashMap()));
                                }else{
                                    // An incoming amount with neither a value nor a currency is
                                    // ignored. If the running fop has no Money yet, a new one is
                                    // created before adding.
                                    if(inc.getAmount()!=null&&(inc.getAmount().getValue()!=null||!TextUtil.isBlank(inc.getAmount().getCurrency()))){
                                        Money amount=MiscUtil.computeIfNull(sum, RailwayProductFop::getAmount,RailwayProductFop::setAmount, Money::new);
                                        amount.setValue(MiscUtil.sum(amount.getValue(), inc.getAmount().getValue()));
                                        if(TextUtil.isBlank(amount.getCurrency())){
                                            amount.setCurrency(inc.getAmount().getCurrency());
                                        }
                                    }
                                }
                                return sum;
                            })))
                    .values();
            // The UIDs recorded afterwards are those of the merged clones, so the next run removes
            // these merged fops and not the raw document fops.
            vendorRelation.getFops().removeIf(v-> metaInfo.getVendorFopUids().contains(v.getUid()));
            vendorRelation.getFops().addAll(newFops);
            metaInfo.getVendorFopUids().clear();
            metaInfo.getVendorFopUids().addAll(newFops.stream().map(v->v.getUid()).collect(Collectors.toList()));
        }
        // Subagent fops are taken as they are, without merging by type.
        if(subagentRelation!=null){
            subagentRelation.getFops().removeIf(v-> metaInfo.getSubagentFopUids().contains(v.getUid()));
            subagentRelation.getFops().addAll(data.getSubagentFops());
            metaInfo.getSubagentFopUids().clear();
            metaInfo.getSubagentFopUids().addAll(data.getSubagentFops().stream().map(v->v.getUid()).collect(Collectors.toList()));
        }
        if(clientRelation!=null){
            // The mediator is set only when the client relation has none. Commissions and client
            // fops are then replaced by the same remove-by-UID, add, re-record sequence.
            if(clientRelation.getGeneralData().getMediator()==null){
                clientRelation.getGeneralData().setMediator(data.getMediator());
            }
            clientRelation.getCommissions().removeIf(v-> metaInfo.getClientCommissionUids().contains(v.getUid()));
            clientRelation.getCommissions().addAll(data.getCommissions());
            metaInfo.getClientCommissionUids().clear();
            metaInfo.getClientCommissionUids().addAll(data.getCommissions().stream().map(v->v.getUid()).collect(Collectors.toList()));
            clientRelation.getFops().removeIf(v-> metaInfo.getClientFopUids().contains(v.getUid()));
            clientRelation.getFops().addAll(data.getClientFops());
            metaInfo.getClientFopUids().clear();
            metaInfo.getClientFopUids().addAll(data.getClientFops().stream().map(v->v.getUid()).collect(Collectors.toList()));
        }
        // Fop recalculation is skipped for FAKE tickets. The ticket type was just overwritten from
        // the document, so this check uses the document's ticket type.
        if(product.getTicketType()!=TicketType.FAKE) {
            RailwayProductHelper.updateFops(product);
        }
    }
}
