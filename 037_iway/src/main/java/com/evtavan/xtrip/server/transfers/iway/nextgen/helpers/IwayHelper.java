/*
 * Helpers for reservations booked with the transfer supplier: reading its record locators, finding
 * or creating sell and refund Transfer products, and translating supplier codes for cities, car
 * classes and order statuses into dictionary values. The product helpers work on the reservation's
 * own product list, so a created product is visible to later searchProduct calls at once.
 * getSalesContextData finds the agent, agency, subagency and sales point behind an agent code
 * through the GDS reference index. It returns them in an IwaySalesContextData holder.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.helpers;

import com.evtavan.xtrip.common.midoffice.helper.CodeTranslator;
import com.evtavan.xtrip.common.midoffice.helper.ReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.transfers.TransferProvider;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.CarClassReference;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.GdsReferenceIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.transfers.IwayGdsAccount;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.IwayOrder;

import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

public class IwayHelper {

    /**
     * Translator bound to the TRANSFERS_IWAY code system, shared by all city lookups.
     */
    private static final CodeTranslator CODE_TRANSLATOR = new CodeTranslator(CodeSystem.TRANSFERS_IWAY.name());

    /**
     * Resolves a supplier city code to a GeoLocation reference restricted to the CITY location
     * type.
     */
    public static DictionaryReference<GeoLocation> resolveCityCode(String code) {
        return CODE_TRANSLATOR.resolveNativeCode(GeoLocation.class, code, LocationType.CITY, false);
    }

    /**
     * Order id and transaction id are separate online record locators stored on the reservation
     * under different locator types.
     */
    public static String getOrderId(Reservation reservation) {
        return ReservationGdsNameInfoHelper.getOnlineRecordLocator(reservation, RecordLocatorType.IWAY_ORDER_ID);
    }

    public static String getTransactionId(Reservation reservation) {
        return ReservationGdsNameInfoHelper.getOnlineRecordLocator(reservation, RecordLocatorType.IWAY_TRANSACTION);
    }

    /**
     * Returns the first Transfer, in product order, whose system number matches and whose status
     * equals the given one. Non-transfer products are skipped, and null means no match. A sell and
     * a refund with the same number are told apart by status.
     */
    public static Transfer searchProduct(Reservation reservation, String productNumber, ProductStatus status){
        for(BaseProduct product:reservation.getProducts()){
            if(!(product instanceof Transfer))continue;
            Transfer transfer = (Transfer)product;
            if(!TextUtil.isSame(transfer.getSystemNumber(), productNumber, true) || transfer.getStatus()!=status) continue;
            return transfer;
        }
        return null;
    }

    /**
     * Creates a SELL transfer, links it to the reservation and appends it to the reservation's
     * products. Nothing here stops a second product with the same number and status from being
     * added.
     */
    public static Transfer createSellProduct(Reservation reservation, String productNumber){
        Transfer sellProduct = new Transfer();
        sellProduct.setStatus(ProductStatus.SELL);
        sellProduct.setSystemNumber(productNumber);
        sellProduct.setProvider(TransferProvider.IWAY);
        sellProduct.setReservation(reservation);
        reservation.getProducts().add(sellProduct);
        return sellProduct;
    }

    /**
     * Creates a REFUND transfer and links it both ways to the given sell product, replacing any
     * next product the sell already had. It then adds the refund to the reservation.
     */
    public static Transfer createRefundProduct(Reservation reservation, Transfer sellProduct, String productNumber){
        Transfer refundProduct = new Transfer();
        refundProduct.setStatus(ProductStatus.REFUND);
        refundProduct.setSystemNumber(productNumber);
        refundProduct.setProvider(TransferProvider.IWAY);
        // Both links are set so the chain can be walked from either product.
        sellProduct.setNextProduct(refundProduct);
        refundProduct.setPreviousProduct(sellProduct);
        refundProduct.setReservation(reservation);
        reservation.getProducts().add(refundProduct);
        return refundProduct;
    }

    /**
     * Finds the owners of a supplier agent code through GdsReferenceIndex. The gds name must be
     * IWAY, and the reference is matched against the code with SearchCriterion.ieq.
     */
    public static IwaySalesContextData getSalesContextData(String agentCode, Date date){
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(GdsReferenceIndex.Property.gdsName.name(), GdsName.IWAY));
        query.getCriteria().getCriterions().add(SearchCriterion.ieq(GdsReferenceIndex.Property.reference.name(), agentCode));
        // With a date, only references valid on it match: opened on or before it or with no open
        // date, and closed on or after it or with no close date. Without a date, every period
        // matches.
        if(date!=null){
            query.getCriteria().getCriterions().add(
                    SearchCriterion.or(
                            SearchCriterion.le(GdsReferenceIndex.Property.opened.name(), date),
                            SearchCriterion.eq(GdsReferenceIndex.Property.opened.name(), null)));
            query.getCriteria().getCriterions().add(
                    SearchCriterion.or(
                            SearchCriterion.ge(GdsReferenceIndex.Property.closed.name(), date),
                            SearchCriterion.eq(GdsReferenceIndex.Property.closed.name(), null)));
        }
        List<GdsReferenceIndex> gdsReferenceIndexes = EntityStorage.get().search(GdsReferenceIndex.class, query).getData();
        // Exactly one match is required; none or several give null, so an ambiguous code never
        // picks an agent.
        if(gdsReferenceIndexes.size()==1){
            IwaySalesContextData data = new IwaySalesContextData();
            data.setAgent(gdsReferenceIndexes.get(0).getSource());
            data.setAgency(gdsReferenceIndexes.get(0).getAgency());
            data.setSubagency(gdsReferenceIndexes.get(0).getSubagency());
            data.setSalesPoint(gdsReferenceIndexes.get(0).getSalesPoint());
            return data;
        }
        return null;
    }

    /**
     * Returns the account's image base URL, or a fixed default when it is blank; the account
     * container must be non-null.
     */
    public static String getImageUrl(EntityContainer<IwayGdsAccount> accountCtr){
        String imageUrl = accountCtr.getEntity().getImageUrl();
        if(TextUtil.isBlank(imageUrl)){
            imageUrl = "https://iwayex.com/images/cars/";
        }
        return imageUrl;
    }

    /**
     * Plain holder for the four references found by getSalesContextData; each starts as null.
     */
    public static class IwaySalesContextData{
        private EntityReference<Person> agent;
        private EntityReference<Organization> agency;
        private EntityReference<Organization> subagency;
        private EntityReference<SalesPoint> salesPoint;

        public EntityReference<Person> getAgent() {
            return agent;
        }

        public void setAgent(EntityReference<Person> agent) {
            this.agent = agent;
        }

        public EntityReference<Organization> getAgency() {
            return agency;
        }

        public void setAgency(EntityReference<Organization> agency) {
            this.agency = agency;
        }

        public EntityReference<Organization> getSubagency() {
            return subagency;
        }

        public void setSubagency(EntityReference<Organization> subagency) {
            this.subagency = subagency;
        }

        public EntityReference<SalesPoint> getSalesPoint() {
            return salesPoint;
        }

        public void setSalesPoint(EntityReference<SalesPoint> salesPoint) {
            this.salesPoint = salesPoint;
        }
    }

    /**
     * Looks up the dictionary car class whose TRANSFERS_IWAY code variant is the id as decimal
     * text, e.g. 3 becomes "3". A missing class throws a checked Exception naming the id and the
     * gds.
     */
    public static CarClassReference getDictionaryCarClassRef(int carClassId) throws Exception{
        final CarClass carClass = DictHelper.findCarsClassByCodeVariant(Integer.toString(carClassId), CodeSystem.TRANSFERS_IWAY);
        if (carClass == null) {
            final String exceptionMessage = "Car class with id " + carClassId + " gds " + GdsName.IWAY.name();
            throw new Exception(exceptionMessage);
        } else {
            return carClass.toReference();
        }
    }

    /**
     * Sets city and country from a supplier city code through the two callbacks. A null code does
     * nothing. The city setter runs only when the code resolves, and the country setter only when
     * that reference also resolves to a GeoLocation, so a caller can end up with a city but no
     * country.
     */
    public static void setCityWithCountry(Integer code, Consumer<DictionaryReference<GeoLocation>> citySetter, Consumer<DictionaryReference<Country>> countrySetter) {
        if (code == null) {
            return;
        }
        DictionaryReference<GeoLocation> cityRef = IwayHelper.resolveCityCode(String.valueOf(code));
        if (cityRef != null) {
            citySetter.accept(cityRef);
            GeoLocation startCity = DictHelper.resolve(cityRef);
            if (startCity != null) {
                countrySetter.accept(startCity.getCountry());
            }
        }
    }

    /**
     * Maps the supplier order status: six active statuses give SELL, and two refund statuses give
     * REFUND. Any other status returns null, so callers must handle an unmapped status.
     */
    public static ProductStatus getProductStatus(IwayOrder iwayOrder){
        switch (iwayOrder.getOrderStatus()){
            case WAIT_FOR_PROCESSING:
            case PROCESSING:
            case ACCEPTED:
            case DONE:
            case NOT_PAYED:
            case CHANGED:{
                return ProductStatus.SELL;
            }
            case REFUND_WITH_PENALTY:
            case REFUND_NO_PENALTY:{
                return ProductStatus.REFUND;
            }
        }
        return null;
    }
}
