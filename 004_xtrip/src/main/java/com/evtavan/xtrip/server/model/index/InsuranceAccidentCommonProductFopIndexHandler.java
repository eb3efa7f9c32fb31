/*
 * Builds form-of-payment index rows for the accident-insurance products of a booking file. create
 * walks the products of every reservation, keeps the InsuranceAccident items whose status is not a
 * void status, and hands each one to updateData. updateData emits one CommonProductFopIndexData
 * for each vendor, subagent and client payment, filling product-level fields through
 * updateProductData and payment-level fields through updateFopData. A single DataAggregator
 * gathers each row's values; its text is stored on the row and then reset, so both fill methods
 * must run between creating a row and that reset.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndex;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndexData;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccidentHelper;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductStatusHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.CardVendor;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Index handler keyed on BookingFile entities that produces CommonProductFopIndex rows, returning
 * CommonProductFopIndexData as the concrete data class.
 */
public class InsuranceAccidentCommonProductFopIndexHandler implements IndexHandler<BookingFile,CommonProductFopIndex> {

    /**
     * Used in the shown code only to report a failure to resolve the blank owner.
     */
    protected Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public Class<? extends BaseIndexData<BookingFile,CommonProductFopIndex>> getDataClass() {
        return CommonProductFopIndexData.class;
    }

    @Override
    public Class<CommonProductFopIndex> getIndexClass() {
        return CommonProductFopIndex.class;
    }

    @Override
    public Class<BookingFile> getEntityType() {
        return BookingFile.class;
    }

    @Override
    public void create(EntityContainer<BookingFile> entity, Collection<BaseIndexData<BookingFile,CommonProductFopIndex>> datas) {
        // Each qualifying product adds zero or more rows to datas; nothing already in the
        // collection is removed or replaced.
        for (Reservation r:entity.getEntity().getReservations()){
            for (BaseProduct p:r.getProducts()){
                if (!(p instanceof InsuranceAccident)){
                    continue;
                }
                InsuranceAccident product=(InsuranceAccident)p;
                // Products in any void status produce no rows at all, so their payments drop out
                // of the index.
                if (ProductStatusHandler.getAllVoidStatuses().contains(product.getStatus())){
                    continue;
                }
                updateData(datas, product);
            }
        }

    }

    protected void updateData(Collection<BaseIndexData<BookingFile,CommonProductFopIndex>> datas, InsuranceAccident product){
        // One aggregator is reused for every row of this product, which is why each row's text is
        // read and the aggregator reset before the next row is built.
        DataAggregator aggregator=new DataAggregator();
        for (GeneralProductFop fop:InsuranceAccidentHelper.getVendorFops(product)){
            CommonProductFopIndexData data=new CommonProductFopIndexData();
            updateProductData(data, aggregator, product);
            data.setContractType(ContractType.VENDOR);
            updateFopData(data, aggregator, fop, product);
            // Must run before reset, otherwise the row would get empty aggregated text; skipping
            // the reset would leak this row's values into the next row.
            data.setAggregatedData(aggregator.toString());
            aggregator.reset();
            datas.add(data);
        }
        // Subagent rows are built the same way as vendor rows and differ only in contract type.
        for (GeneralProductFop fop:InsuranceAccidentHelper.getSubagentFops(product, false)){
            CommonProductFopIndexData data=new CommonProductFopIndexData();
            updateProductData(data, aggregator, product);
            data.setContractType(ContractType.SUBAGENCY);
            updateFopData(data, aggregator, fop, product);
            data.setAggregatedData(aggregator.toString());
            aggregator.reset();
            datas.add(data);
        }
        for (GeneralProductFop fop:InsuranceAccidentHelper.getClientFops(product)){
            CommonProductFopIndexData data=new CommonProductFopIndexData();
            updateProductData(data, aggregator, product);
            data.setContractType(ContractType.CLIENT);
            updateFopData(data, aggregator, fop, product);
            // Only client rows carry the refused flag; vendor and subagent rows leave it at the
            // data object's default.
            data.setRefuse(fop.isRefused());
            data.setAggregatedData(aggregator.toString());
            aggregator.reset();
            datas.add(data);
        }
    }

    protected void updateProductData(CommonProductFopIndexData data,
                                     DataAggregator aggregator, 
                                     InsuranceAccident product) {
        data.setProductUid(product.getUid());

        // The full booking number comes from the booking file that owns this product's
        // reservation.
        String n=TextUtil.buildFullNumber(product.getReservation().getBookingFile());
        data.setBookingNumber(n);
        aggregator.aggregate(n);

        data.setProductType(ProductType.INSURANCE_ACCIDENT);
        aggregator.aggregate(ProductType.INSURANCE_ACCIDENT);

        data.setClient(product.getReservation().getBookingFile().getCustomerProfile());
        aggregator.aggregate(product.getReservation().getBookingFile().getCustomerProfile());

        data.setBlankOwner(product.getBlankOwner());
        aggregator.aggregate(product.getBlankOwner());

        EntityReference<Organization> eo= InsuranceAccidentHelper.getSupplier(product);
        data.setSupplier(eo);
        aggregator.aggregate(eo);

        eo=InsuranceAccidentHelper.getAgency(product);
        data.setAgency(eo);
        aggregator.aggregate(eo);

        eo=InsuranceAccidentHelper.getSubagency(product);
        data.setSubagency(eo);
        aggregator.aggregate(eo);

        // Holding is filled only when the customer profile resolves in entity storage; otherwise
        // it stays unset and nothing is aggregated for it.
        EntityContainer<Organization> cont=EntityStorage.get().resolve(product.getReservation().getBookingFile().getCustomerProfile());
        if (cont!=null){
            data.setHolding(cont.getEntity().getHolding());
            aggregator.aggregate(cont.getEntity().getHolding());
        }

        data.setBranch(product.getBranch());
        aggregator.aggregate(product.getBranch());

        data.setSalesPoint(product.getSalesPoint());
        aggregator.aggregate(product.getSalesPoint());

        data.setAgent(product.getAgent());
        aggregator.aggregate(product.getAgent());

        data.setTicketType(product.getTicketType());
        aggregator.aggregate(product.getTicketType());

        IndexBuilderHelper.updateReservationGdsNameInfo(product.getReservation(), data, aggregator);

        // The issue date fills both the date and the date-time field, while the unhold fields are
        // always cleared to null.
        data.setIssueDate(product.getIssueDate());
        data.setIssueDateTime(product.getIssueDate());
        data.setUnholdDate(null);
        data.setUnholdDateTime(null);

        data.setStatus(product.getStatus());
        aggregator.aggregate(product.getStatus());

        String blankOwnerCode=null;
        String blankOwnerAirlineNumber=null;
        // Any exception while resolving the blank owner is logged and both values stay null. If
        // the organization resolves but its airline does not, the code is set and the airline
        // number stays null. The null values are still aggregated.
        if (product.getBlankOwner()!=null){
            try{
                EntityContainer<Organization> blankOwnerContainer=EntityStorage.get().resolve(product.getBlankOwner());
                if (blankOwnerContainer!=null){
                    Airline airline=DictionaryCache.get().resolveReference(blankOwnerContainer.getEntity().getAirline());
                    if (airline!=null){
                        blankOwnerAirlineNumber=airline.getAirlineNumber();
                    }
                    blankOwnerCode=blankOwnerContainer.getEntity().getCode();
                }
            }catch (Exception e){
                log.error("unable to resolve blank owner", e);
            }
        }
        data.setBlankOwnerCode(blankOwnerCode);
        aggregator.aggregate(blankOwnerCode);
        data.setBlankOwnerAirlineNumber(blankOwnerAirlineNumber);
        aggregator.aggregate(blankOwnerAirlineNumber);
        // The list holds at most one entry, the product's system number; a blank number gives an
        // empty list.
        List<String> systemNumbers=new ArrayList<>();
        if (!TextUtil.isBlank(product.getSystemNumber())){
            systemNumbers.add(product.getSystemNumber());
        }
        data.setSystemNumbers(systemNumbers);
        aggregator.aggregate(systemNumbers);

        // Blank route lines skip the length check and are kept as they are; for example a
        // 300-character line is replaced, while a 255-character one is stored unchanged.
        String s= InsuranceAccidentHelper.getRouteLine(product);
        // route lines longer than 255 characters are replaced by a placeholder
        s=TextUtil.isBlank(s)||s.length()<=255?s:"???";
        data.setRouteLine(s);
        aggregator.aggregate(s);

        // The set holds at most one name, that of the traveller matched by the product's traveller
        // uid; no match or a null name leaves it empty.
        Set<String> set=new HashSet<>();
        Traveller t= BookingHelper.findTraveller(product.getReservation().getBookingFile(), product.getTravellerUid());
        if (t!=null && t.getName()!=null){
            set.add(t.getName());
        }
        data.setTravellersNames(set);
        aggregator.aggregate(set);

        // The single departure date serves as both first and last travel date and is aggregated
        // once.
        data.setFirstTravelDate(product.getDepartureDate());
        data.setLastTravelDate(product.getDepartureDate());
        aggregator.aggregate(product.getDepartureDate());

        // Every accident-insurance row is marked domestic, whatever the route.
        data.setServiceLocationType(ServiceLocationType.DOMESTIC);
        aggregator.aggregate(ServiceLocationType.DOMESTIC);
    }

    protected void updateFopData(CommonProductFopIndexData data, DataAggregator aggregator, GeneralProductFop fop, InsuranceAccident product) {
        data.setFopUid(fop.getUid());

        // The payment category is derived by GeneralProductHelper from the fop, separately from
        // the raw payment type set below.
        FopType ft= GeneralProductHelper.getFopType(fop);
        data.setFopType(ft);
        aggregator.aggregate(ft);

        data.setPaymentType(fop.getType());
        aggregator.aggregate(fop.getType());

        // Refund and exchange products store the equivalent amount negated, so 150.00 becomes
        // -150.00; a null amount stays null. The amount is not aggregated.
        BigDecimal amount=fop.getEquivalentAmount();
        if (amount!=null && (product.getStatus()==ProductStatus.REFUND || product.getStatus()==ProductStatus.EXCHANGE)){
            amount=amount.negate();
        }
        data.setAmount(amount);


        // The currency is the equivalent-currency preference, not a value from the fop. Any
        // exception is swallowed, leaving the currency unset and unaggregated.
        try{
            String s= DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, (String) null);
            data.setCurrency(s);
            aggregator.aggregate(s);
        }catch (Exception e){
        }

        // The security code is always null. Without a card, vendor and number are also null but
        // are still stored and aggregated.
        CardVendor vendor=null;
        String cn=null;
        String csc=null;
        if (fop.getCard()!=null){
            Card card=fop.getCard();
            vendor=card.getVendor();
            // Only the masked form of the card number reaches the row and the aggregator.
            cn=BaseCommonProductFopIndexHandler.maskCardNumber(card.getNumber());
        }
        data.setCardVendor(vendor);
        aggregator.aggregate(vendor);
        data.setCardNumber(cn);
        aggregator.aggregate(cn);
        data.setCardSecurityCode(csc);
        aggregator.aggregate(csc);

        // The related ticket number and the fop agent are copied straight from the payment and
        // both go into the aggregated text.
        data.setRelatedTicketNumber(fop.getRelatedTicketNumber());
        aggregator.aggregate(fop.getRelatedTicketNumber());

        data.setFopAgent(fop.getAgent());
        aggregator.aggregate(fop.getAgent());

        // The operation date is stored but not aggregated.
        data.setFopDate(fop.getOperationDate());

        // The flag is true when the owning booking file has non-blank notes, so every row of the
        // same booking file gets the same value.
        data.setHasComments(!TextUtil.isBlank(product.getReservation().getBookingFile().getNotes()));

    }


}
