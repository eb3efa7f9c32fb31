/*
 * Turns an i'way transfer price list response into search response items, collected in a new list
 * that process puts into the message context. process registers the empty list first and stops if
 * the response has no results. Otherwise it converts each result through convert and
 * createResultItem, logging and skipping any result that fails. The anonymous provider maps result
 * fields onto the item. For small cars it rewrites the table service into a free, fixed one,
 * depending on capacity, the flexible tariff flags and the start place type.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.prices;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.transfers.AdditionalService;
import com.evtavan.xtrip.common.model.booking.transfers.AdditionalServiceType;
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
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.GetTransferPriceListRS;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class GetTransferPriceListRSParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<IwayGdsAccount> accountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        GetTransferPriceListRS response = ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_NG_RESPONSE);
        Collection<SearchGdsResponse> resultItems = new ArrayList<>();
        // The list goes into the context before the null check, so later steps always find a
        // collection under TRANSFERS_GDS_SEARCH_RESPONSE, empty when there are no results. The
        // rent parser reads this same key and adds to it without creating it.
        ctx.putObject(IBusTransfersContextKeys.TRANSFERS_GDS_SEARCH_RESPONSE, resultItems);
        if (response.getResult() == null) return;
        for (int i = 0; i < response.getResult().size(); i++) {
            GetTransferPriceListRS.Result result = response.getResult().get(i);
            // A failing conversion is logged and that result is left out, while the other results
            // are still added.
            try {
                resultItems.add(convert(result, accountCtr, salesContext.getSalesPoint()));
            } catch (Throwable t) {
                log.error("error in parsing i'way search response", t);
            }
        }
    }

    private SearchGdsResponse convert(GetTransferPriceListRS.Result result, EntityContainer<IwayGdsAccount> accountCtr, EntityReference<SalesPoint> salesPoint) throws Exception {
        // The car class is resolved before the provider is built, so an unknown id throws into the
        // catch in process and drops only this result.
        CarClassReference carClass = IwayHelper.getDictionaryCarClassRef(result.getCarClass().getCarClassId());
        return createResultItem(result, carClass, accountCtr, salesPoint);
    }

    private SearchGdsResponse createResultItem(GetTransferPriceListRS.Result result, CarClassReference carClassRef, EntityContainer<IwayGdsAccount> accountCtr, EntityReference<SalesPoint> salesPoint) {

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
                return String.join(", ", result.getCarClass().getModels());
            }

            @Override
            public BigDecimal getPrice() {
                return BigDecimal.valueOf(result.getPrice().doubleValue());
            }

            @Override
            public int getAllowableSubaddressesCount() {
                // Unlike rent offers, the allowable subaddress count comes from the result itself.
                return result.getAllowableSubaddress();
            }

            @Override
            public BigDecimal getSubaddressPrice() {
                // intValue drops any fraction, so a subaddress price of 150.75 becomes 150.
                return BigDecimal.valueOf(result.getPriceSubaddress().intValue());
            }

            @Override
            public Integer getGdsTripId() {
                return result.getPriceId();
            }

            @Override
            public String getImageUrl() {
                return IwayHelper.getImageUrl(accountCtr) + result.getCarClass().getPhoto();
            }

            @Override
            public EntityReference<Organization> getBlankOwner() {
                return accountCtr.getEntity().getBlankOwner();
            }

            @Override
            public List<AdditionalService> getAvailableAdditionalServices() {
                // Each service from the response is converted on its own, and the collected list
                // is then changed in place below.
                List<AdditionalService> additionalServices =  result.getAdditionalServices().stream().map(IwayAPIHelper::convertRest2AdditionalService).collect(Collectors.toList());
                // small cars starting from certain place types get a fixed free table service instead of the paid one
                AdditionalService freeTableService = new AdditionalService();
                // Cars with a capacity above 3 keep their services exactly as converted.
                if (3 >= result.getCarClass().getCapacity().intValue()) {
                    if (!result.getFlexibleTariff()) {
                        // Without a flexible tariff, start place types 2, 3 and 10 qualify.
                        // Example: capacity 3, no flexible tariff, start type 10 and services
                        // [TABLE id 7 priced 5, other] end as [other, TABLE id 7 at price 0,
                        // fixed, included by default, in the result's currency].
                        if (2 == result.getStartPlace().getType().intValue() || 3 == result.getStartPlace().getType().intValue() || 10 == result.getStartPlace().getType().intValue()) {

                            if (additionalServices.stream().anyMatch(as -> as.getType() == AdditionalServiceType.TABLE)) {
                                // The free service keeps the id of the first TABLE service, and
                                // then every TABLE entry is removed so only the zero-priced one
                                // remains.
                                freeTableService.setId(additionalServices.stream().filter(as -> as.getType() == AdditionalServiceType.TABLE).findFirst().get().getId());
                                additionalServices.removeIf(as -> as.getType() == AdditionalServiceType.TABLE);
                            }
                            freeTableService.setFixed(true);
                            freeTableService.setDefaultInclude(true);
                            freeTableService.setType(AdditionalServiceType.TABLE);
                            freeTableService.setPrice(BigDecimal.ZERO);
                            freeTableService.setCurrency(result.getCurrency());
                            additionalServices.add(freeTableService);
                        }
                    } else if (!result.getFlexibleTariffAgreement() && (2 == result.getStartPlace().getType().intValue() || 3 == result.getStartPlace().getType().intValue())) {
                        if (additionalServices.stream().anyMatch(as -> as.getType() == AdditionalServiceType.TABLE)) {
                            freeTableService.setId(additionalServices.stream().filter(as -> as.getType() == AdditionalServiceType.TABLE).findFirst().get().getId());
                            additionalServices.removeIf(as -> as.getType() == AdditionalServiceType.TABLE);
                        }
                        freeTableService.setFixed(true);
                        freeTableService.setDefaultInclude(true);
                        freeTableService.setType(AdditionalServiceType.TABLE);
                        freeTableService.setPrice(BigDecimal.ZERO);
                        freeTableService.setCurrency(result.getCurrency());
                        additionalServices.add(freeTableService);
                    }
                }
                return additionalServices;
            }

            @Override
            public RentParams getRentParams() {
                // Transfer results carry no rent parameters, so this returns null.
                return null;
            }

            @Override
            public boolean isFlexibleTariff() {
                // Both tariff flags are read from the result, and the same flags also decide the
                // free table rule above.
                return result.getFlexibleTariff();
            }

            @Override
            public boolean isFlexibleTariffAgreement() {
                return result.getFlexibleTariffAgreement();
            }

            @Override
            public String getCurrency() {
                return result.getCurrency();
            }
        });
    }
}
