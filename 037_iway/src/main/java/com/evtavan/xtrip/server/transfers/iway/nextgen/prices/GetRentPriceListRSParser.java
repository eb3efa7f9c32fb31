/*
 * Turns each result of an i'way rent price list response into a search response item and appends
 * it to the search result collection already held in the message context. process pulls the GDS
 * account, sales context, parsed response and that collection from the context, all as mandatory
 * objects, then passes each result to convert. convert resolves the car class from the dictionary
 * and hands off to createResultItem. createResultItem wraps the result in an anonymous provider
 * whose getters TransfersHelper reads to build the item. Rent data travels in RentParams, while
 * extra services and flexible tariffs are reported as absent.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.prices;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.transfers.AdditionalService;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.CarClassReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.transfers.IwayGdsAccount;
import com.evtavan.xtrip.common.model.transfers.RentParams;
import com.evtavan.xtrip.common.transfers.GdsPlaceInfo;
import com.evtavan.xtrip.common.transfers.model.BaseTransferGdsAccount;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.SearchGdsResponse;
import com.evtavan.xtrip.server.transfers.ibus.IBusTransfersContextKeys;
import com.evtavan.xtrip.server.transfers.ibus.TransfersHelper;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayAPIHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.GetRentPriceListRS;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GetRentPriceListRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<IwayGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        GetRentPriceListRS response = ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_NG_RESPONSE);
        Collection<SearchGdsResponse> resultItems = ctx.getMandatoryObject(IBusTransfersContextKeys.TRANSFERS_GDS_SEARCH_RESPONSE);
        // Results are appended in response order. The collection is not created here, so it must
        // already be present under TRANSFERS_GDS_SEARCH_RESPONSE when this step runs.
        for (GetRentPriceListRS.Result result : response.getResult()) {
            try {
                resultItems.add(convert(result, accountCtr, salesContext.getSalesPoint()));
            } catch (Throwable t) {
                log.error("error in parsing i'way search response", t);
            }
        }
    }

    private SearchGdsResponse convert(GetRentPriceListRS.Result result, EntityContainer<IwayGdsAccount> accountCtr, EntityReference<SalesPoint> salesPoint) throws Exception {
        // The dictionary lookup happens before the provider is built, so an unknown car class id
        // aborts only this result, through the catch in process.
        CarClassReference carClass = IwayHelper.getDictionaryCarClassRef(result.getCarClass().getCarClassId());
        return createResultItem(result, carClass, accountCtr, salesPoint);
    }

    private SearchGdsResponse createResultItem(GetRentPriceListRS.Result result, CarClassReference carClassRef, EntityContainer<IwayGdsAccount> accountCtr, EntityReference<SalesPoint> salesPoint) {

        // The anonymous provider captures the result, account container, car class reference and
        // sales point, and each getter maps one field of the item from them.
        return TransfersHelper.createSearchResponseItem(new TransfersHelper.GetSearchResponseProvider() {
            @Override
            public EntityReference<SalesPoint> getSalesPoint() {
                return salesPoint;
            }

            @Override
            public EntityReference<? extends BaseTransferGdsAccount> getGdsAccount() {
                return accountCtr.toReference();
            }

            @Override
            public int getCancellationNoPenaltyHours() {
                return result.getCancellationTime();
            }

            @Override
            public GdsPlaceInfo getStartPlace() {
                return IwayAPIHelper.convertPriceListRest2PlaceInfo(result.getStartPlace());
            }

            @Override
            public GdsPlaceInfo getEndPlace() {
                return IwayAPIHelper.convertPriceListRest2PlaceInfo(result.getFinishPlace());
            }

            @Override
            public DictionaryReference<CarClass> getCarClassRef() {
                return carClassRef;
            }

            @Override
            public int getCapacity() {
                return result.getCarClass().getCapacity();
            }

            @Override
            public String getModels() {
                // Model names are joined with a comma and a space, so ["A", "B"] gives "A, B".
                return String.join(", ", result.getCarClass().getModels());
            }

            @Override
            public BigDecimal getPrice() {
                // The price passes through doubleValue, and BigDecimal.valueOf uses the double's
                // shortest string form, so 12.5 becomes 12.5 with scale 1.
                return BigDecimal.valueOf(result.getPrice().doubleValue());
            }

            @Override
            public int getAllowableSubaddressesCount() {
                // Rent offers always report zero allowable subaddresses, whereas the transfer
                // parser takes the count from the result.
                return 0;
            }

            @Override
            public BigDecimal getSubaddressPrice() {
                // intValue drops any fraction before the conversion, so 150.75 gives 150.
                return BigDecimal.valueOf(result.getPriceSubaddress().intValue());
            }

            @Override
            public Integer getGdsTripId() {
                return result.getPriceId();
            }

            @Override
            public String getImageUrl() {
                // The photo value is appended directly to the account's image base, and no
                // separator is added here.
                return IwayHelper.getImageUrl(accountCtr) + result.getCarClass().getPhoto();
            }

            @Override
            public EntityReference<Organization> getBlankOwner() {
                return accountCtr.getEntity().getBlankOwner();
            }

            @Override
            public List<AdditionalService> getAvailableAdditionalServices() {
                // A new, empty, mutable list is returned because rent results carry no additional
                // services.
                return new ArrayList<>();
            }

            @Override
            public RentParams getRentParams() {
                RentParams params = new RentParams();
                // The minimum duration is boxed into a Double for RentParams, and the hourly price
                // and car delivery fee are copied unchanged.
                params.setMinimumDuration(Double.valueOf(result.getMinimumDuration()));
                params.setPricePerHour(result.getPricePerHour());
                params.setCarDeliveranceFee(result.getCarDeliveranceFee());
                return params;
            }

            @Override
            public boolean isFlexibleTariff() {
                // Rent offers are never marked as a flexible tariff or a flexible tariff
                // agreement.
                return false;
            }

            @Override
            public boolean isFlexibleTariffAgreement() {
                return false;
            }

            @Override
            public String getCurrency() {
                return result.getCurrency();
            }
        });
    }
}
