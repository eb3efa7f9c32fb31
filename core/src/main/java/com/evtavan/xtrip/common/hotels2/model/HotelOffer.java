/*
 * Carries one room offer as a plain bean with no logic of its own. Lombok makes a getter for every
 * field and a setter only for the non-final ones, so lists and nested objects are filled in place.
 * Offers are sent for pricing in PricingParameters and collected in the hotelOffers list of
 * HotelCard.
 */
package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalService;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalServiceType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.EssentialInfoData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductCommission;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelSubProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.RateType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.TaxInfo;
import com.evtavan.xtrip.common.model.booking.xtriphotels.service.HotelsServiceAvailability;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.Money;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * An offer of a room of a hotel found for the travellers of a room and the dates of a search:
 * the account and provider it came from, the room, its price, daily breakdown, VAT, taxes and
 * commission, meal, options and additional services, guarantees, cancellation and stay policy.
 */
@Getter
@Setter
public class HotelOffer {

    /**
     * Held as a reference, not the account itself; it is the same reference type that
     * HotelsAggregatorGdsAccountProvider returns.
     */
    private EntityReference<HotelsAggregatorGdsAccount> gdsAccount;
    private EntityReference<Organization> subagency;
    private EntityReference<Contract> contract;
    private String hotelCardNumber;
    private HotelProvider provider;
    private DictionaryReference<HotelSubProvider> subProvider;
    private String providerHotelCode;
    private String vendor;
    private String blankOwnerCode;
    private String offerToken;
    private String id;
    private String searchOfferId;
    /**
     * Primitive flags such as this one read false until set, while boxed fields such as
     * roomsNumber and minClientPrice stay null until a value is set.
     */
    private boolean freeForSale;
    private String roomName;
    private String roomDescription;
    private String roomSize;
    private Integer roomsNumber;
    private RoomInfo roomInfo;
    private Money basePrice;
    private Money rackRate;
    private BigDecimal minClientPrice;
    private BigDecimal minClientPriceByNight;
    /**
     * Final collections are created with each offer and get no Lombok setter, so their getters
     * never return null; callers add to them rather than replace them.
     */
    private final List<Money> breakdowns = new ArrayList<>();
    /**
     * Always present, even before any VAT data is set; its own fields are boxed and each may be
     * null.
     */
    private final ProviderVatInfo providerVatInfo = new ProviderVatInfo();
    private HotelProductCommission hotelCommission;
    private final List<TaxInfo> taxInfoList = new ArrayList<>();
    private final List<String> essentialInfo = new ArrayList<>();
    private final List<EssentialInfoData> essentialInfoList = new ArrayList<>();
    private MealPlan mealIncluded;
    private final HotelOptions options = new HotelOptions();
    private final List<AdditionalService> additionalServices = new ArrayList<>();
    private final List<AdditionalServiceType> requestedByRemark = new ArrayList<>();
    private final List<ExtraBedsVariant> extraBedsVariants = new ArrayList<>();
    private final List<GuestField> mandatoryGuestField = new ArrayList<>();
    private final List<Guarantee> guarantees = new ArrayList<>();
    private final List<Remark> remarkList = new ArrayList<>();
    private HotelsServiceAvailability availability;
    private RateType rateType;
    /**
     * May hold a NonCancellablePolicy, which is a subclass of CancellationPolicy.
     */
    private CancellationPolicy cancellationPolicy;
    private boolean cancellationPolicyCostsMayChange;
    private HotelsStayPolicy stayPolicy;
    private String additionalInfo;
    private boolean tripartiteContract;
    private String clientTariffCode;
    private boolean commentAllowed;
}
