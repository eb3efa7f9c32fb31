package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The annotation makes this class a JAXB registry. When a JAXBContext is built from this package
 * name, the runtime loads ObjectFactory from the package and binds every class a create method
 * here returns. It also binds the classes those reach through their properties. A class that is
 * neither returned here nor reachable from a bound class stays unknown to such a context, and
 * marshalling an instance of it fails. The annotation comes from javax.xml.bind, which left the
 * JDK in Java 11, so the JAXB API and a matching runtime must be on the classpath. A runtime for
 * the jakarta.xml.bind namespace does not read javax annotations.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel._1_01
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link NotifType }
     * 
     */
    public NotifType createNotifType() {
        // Every create method here builds a fresh object with the public no-arg constructor, and
        // nothing is cached or shared between calls, so callers may fill in and change the result
        // freely. The factory has no fields, so one instance can serve any number of callers, and
        // the order of calls does not matter.
        return new NotifType();
    }

    /**
     * Create an instance of {@link ShoppingCriteriaType }
     * 
     */
    public ShoppingCriteriaType createShoppingCriteriaType() {
        // These methods call each class's no-arg constructor directly, so that constructor must
        // stay visible from this package. Removing it or making it private breaks this file at
        // compile time.
        return new ShoppingCriteriaType();
    }

    /**
     * Create an instance of {@link IATAPayloadStandardAttributesType }
     * 
     */
    public IATAPayloadStandardAttributesType createIATAPayloadStandardAttributesType() {
        // No field is set here beyond what the constructor itself sets. Anything a message needs
        // must be assigned by the caller before marshalling.
        return new IATAPayloadStandardAttributesType();
    }

    /**
     * Create an instance of {@link PaxRefWithOriginRef }
     * 
     */
    public PaxRefWithOriginRef createPaxRefWithOriginRef() {
        // The order of methods has no effect on which classes get bound, so a new class can be
        // added anywhere in this file.
        return new PaxRefWithOriginRef();
    }

    /**
     * Create an instance of {@link RoomListType }
     * 
     */
    public RoomListType createRoomListType() {
        return new RoomListType();
    }

    /**
     * Create an instance of {@link MixOrderType }
     * 
     */
    public MixOrderType createMixOrderType() {
        return new MixOrderType();
    }

    /**
     * Create an instance of {@link HotelProviderBookingInfoType }
     * 
     */
    public HotelProviderBookingInfoType createHotelProviderBookingInfoType() {
        return new HotelProviderBookingInfoType();
    }

    /**
     * Create an instance of {@link CalendarDateCriteriaType }
     * 
     */
    public CalendarDateCriteriaType createCalendarDateCriteriaType() {
        return new CalendarDateCriteriaType();
    }

    /**
     * Create an instance of {@link WeightAllowanceType }
     * 
     */
    public WeightAllowanceType createWeightAllowanceType() {
        return new WeightAllowanceType();
    }

    /**
     * Create an instance of {@link CarrierFlightType }
     * 
     */
    public CarrierFlightType createCarrierFlightType() {
        return new CarrierFlightType();
    }

    /**
     * Create an instance of {@link FareInfoType }
     * 
     */
    public FareInfoType createFareInfoType() {
        return new FareInfoType();
    }

    /**
     * Create an instance of {@link PaymentSupportedMethodType }
     * 
     */
    public PaymentSupportedMethodType createPaymentSupportedMethodType() {
        return new PaymentSupportedMethodType();
    }

    /**
     * Create an instance of {@link SecurePaymentVersion2Type }
     * 
     */
    public SecurePaymentVersion2Type createSecurePaymentVersion2Type() {
        return new SecurePaymentVersion2Type();
    }

    /**
     * Create an instance of {@link OrderRefType }
     * 
     */
    public OrderRefType createOrderRefType() {
        return new OrderRefType();
    }

    /**
     * Create an instance of {@link OtherServiceInfoType }
     * 
     */
    public OtherServiceInfoType createOtherServiceInfoType() {
        return new OtherServiceInfoType();
    }

    /**
     * Create an instance of {@link BookingInstructionsType }
     * 
     */
    public BookingInstructionsType createBookingInstructionsType() {
        return new BookingInstructionsType();
    }

    /**
     * Create an instance of {@link OrderIDRefType }
     * 
     */
    public OrderIDRefType createOrderIDRefType() {
        return new OrderIDRefType();
    }

    /**
     * Create an instance of {@link OrderInstructionType }
     * 
     */
    public OrderInstructionType createOrderInstructionType() {
        return new OrderInstructionType();
    }

    /**
     * Create an instance of {@link PricingParameterType }
     * 
     */
    public PricingParameterType createPricingParameterType() {
        return new PricingParameterType();
    }

    /**
     * Create an instance of {@link LocationCodeType }
     * 
     */
    public LocationCodeType createLocationCodeType() {
        return new LocationCodeType();
    }

    /**
     * Create an instance of {@link ServiceDefinitionType }
     * 
     */
    public ServiceDefinitionType createServiceDefinitionType() {
        return new ServiceDefinitionType();
    }

    /**
     * Create an instance of {@link OperationType }
     * 
     */
    public OperationType createOperationType() {
        return new OperationType();
    }

    /**
     * Create an instance of {@link AmenitiesRecordType }
     * 
     */
    public AmenitiesRecordType createAmenitiesRecordType() {
        return new AmenitiesRecordType();
    }

    /**
     * Create an instance of {@link MixOrderRefExtendedType }
     * 
     */
    public MixOrderRefExtendedType createMixOrderRefExtendedType() {
        return new MixOrderRefExtendedType();
    }

    /**
     * Create an instance of {@link CarInfoType }
     * 
     */
    public CarInfoType createCarInfoType() {
        return new CarInfoType();
    }

    /**
     * Create an instance of {@link MixOrderRefType }
     * 
     */
    public MixOrderRefType createMixOrderRefType() {
        return new MixOrderRefType();
    }

    /**
     * Create an instance of {@link FareDetailTicketDocInfoType }
     * 
     */
    public FareDetailTicketDocInfoType createFareDetailTicketDocInfoType() {
        return new FareDetailTicketDocInfoType();
    }

    /**
     * Create an instance of {@link TicketDocInfoType }
     * 
     */
    public TicketDocInfoType createTicketDocInfoType() {
        return new TicketDocInfoType();
    }

    /**
     * Create an instance of {@link PaxType }
     * 
     */
    public PaxType createPaxType() {
        return new PaxType();
    }

    /**
     * Create an instance of {@link ResponseParametersRequestType }
     * 
     */
    public ResponseParametersRequestType createResponseParametersRequestType() {
        return new ResponseParametersRequestType();
    }

    /**
     * Create an instance of {@link EnabledSystemType }
     * 
     */
    public EnabledSystemType createEnabledSystemType() {
        return new EnabledSystemType();
    }

    /**
     * Create an instance of {@link PaymentTimeLimitType }
     * 
     */
    public PaymentTimeLimitType createPaymentTimeLimitType() {
        return new PaymentTimeLimitType();
    }

    /**
     * Create an instance of {@link FareCalculationInfoType }
     * 
     */
    public FareCalculationInfoType createFareCalculationInfoType() {
        return new FareCalculationInfoType();
    }

    /**
     * Create an instance of {@link OrderItemType }
     * 
     */
    public OrderItemType createOrderItemType() {
        return new OrderItemType();
    }

    /**
     * Create an instance of {@link QuotaBalanceType }
     * 
     */
    public QuotaBalanceType createQuotaBalanceType() {
        return new QuotaBalanceType();
    }

    /**
     * Create an instance of {@link FareComponentType }
     * 
     */
    public FareComponentType createFareComponentType() {
        return new FareComponentType();
    }

    /**
     * Create an instance of {@link OfferALaCarteType }
     * 
     */
    public OfferALaCarteType createOfferALaCarteType() {
        return new OfferALaCarteType();
    }

    /**
     * Create an instance of {@link DirectCarriageType }
     * 
     */
    public DirectCarriageType createDirectCarriageType() {
        return new DirectCarriageType();
    }

    /**
     * Create an instance of {@link CoordinatesType }
     * 
     */
    public CoordinatesType createCoordinatesType() {
        return new CoordinatesType();
    }

    /**
     * Create an instance of {@link NoShowPolicyType }
     * 
     */
    public NoShowPolicyType createNoShowPolicyType() {
        return new NoShowPolicyType();
    }

    /**
     * Create an instance of {@link CurParameterType }
     * 
     */
    public CurParameterType createCurParameterType() {
        return new CurParameterType();
    }

    /**
     * Create an instance of {@link HotelRoomBedType }
     * 
     */
    public HotelRoomBedType createHotelRoomBedType() {
        return new HotelRoomBedType();
    }

    /**
     * Create an instance of {@link OrderItemRoomListType }
     * 
     */
    public OrderItemRoomListType createOrderItemRoomListType() {
        return new OrderItemRoomListType();
    }

    /**
     * Create an instance of {@link WifiAmenitiesRSType }
     * 
     */
    public WifiAmenitiesRSType createWifiAmenitiesRSType() {
        return new WifiAmenitiesRSType();
    }

    /**
     * Create an instance of {@link BaggageAssociationsType }
     * 
     */
    public BaggageAssociationsType createBaggageAssociationsType() {
        return new BaggageAssociationsType();
    }

    /**
     * Create an instance of {@link OperationListType }
     * 
     */
    public OperationListType createOperationListType() {
        return new OperationListType();
    }

    /**
     * Create an instance of {@link FareRuleType }
     * 
     */
    public FareRuleType createFareRuleType() {
        return new FareRuleType();
    }

    /**
     * Create an instance of {@link LangUsageType }
     * 
     */
    public LangUsageType createLangUsageType() {
        return new LangUsageType();
    }

    /**
     * Create an instance of {@link BaseAmountsType }
     * 
     */
    public BaseAmountsType createBaseAmountsType() {
        return new BaseAmountsType();
    }

    /**
     * Create an instance of {@link HotelInfoTextType }
     * 
     */
    public HotelInfoTextType createHotelInfoTextType() {
        return new HotelInfoTextType();
    }

    /**
     * Create an instance of {@link OriginDestCriteriaType }
     * 
     */
    public OriginDestCriteriaType createOriginDestCriteriaType() {
        return new OriginDestCriteriaType();
    }

    /**
     * Create an instance of {@link OfferItemType }
     * 
     */
    public OfferItemType createOfferItemType() {
        return new OfferItemType();
    }

    /**
     * Create an instance of {@link SeatAssignmentType }
     * 
     */
    public SeatAssignmentType createSeatAssignmentType() {
        return new SeatAssignmentType();
    }

    /**
     * Create an instance of {@link DatedOperatingSegmentType }
     * 
     */
    public DatedOperatingSegmentType createDatedOperatingSegmentType() {
        return new DatedOperatingSegmentType();
    }

    /**
     * Create an instance of {@link CurConversionType }
     * 
     */
    public CurConversionType createCurConversionType() {
        return new CurConversionType();
    }

    /**
     * Create an instance of {@link StationCriteriaType }
     * 
     */
    public StationCriteriaType createStationCriteriaType() {
        return new StationCriteriaType();
    }

    /**
     * Create an instance of {@link RBDAvailType }
     * 
     */
    public RBDAvailType createRBDAvailType() {
        return new RBDAvailType();
    }

    /**
     * Create an instance of {@link BaggageAllowanceType }
     * 
     */
    public BaggageAllowanceType createBaggageAllowanceType() {
        return new BaggageAllowanceType();
    }

    /**
     * Create an instance of {@link PaymentProcessingCreateDetailsType }
     * 
     */
    public PaymentProcessingCreateDetailsType createPaymentProcessingCreateDetailsType() {
        return new PaymentProcessingCreateDetailsType();
    }

    /**
     * Create an instance of {@link HotelPax }
     * 
     */
    public HotelPax createHotelPax() {
        // Factory names are always "create" followed by the class name as it stands, whatever
        // suffix the class carries or lacks.
        return new HotelPax();
    }

    /**
     * Create an instance of {@link AirlineInformationType }
     * 
     */
    public AirlineInformationType createAirlineInformationType() {
        return new AirlineInformationType();
    }

    /**
     * Create an instance of {@link FareDetailType }
     * 
     */
    public FareDetailType createFareDetailType() {
        return new FareDetailType();
    }

    /**
     * Create an instance of {@link EmergencyType }
     * 
     */
    public EmergencyType createEmergencyType() {
        return new EmergencyType();
    }

    /**
     * Create an instance of {@link PriceType }
     * 
     */
    public PriceType createPriceType() {
        return new PriceType();
    }

    /**
     * Create an instance of {@link ServiceDefinitionRefType }
     * 
     */
    public ServiceDefinitionRefType createServiceDefinitionRefType() {
        return new ServiceDefinitionRefType();
    }

    /**
     * Create an instance of {@link EntertainmentPropertiesRSType }
     * 
     */
    public EntertainmentPropertiesRSType createEntertainmentPropertiesRSType() {
        return new EntertainmentPropertiesRSType();
    }

    /**
     * Create an instance of {@link BilateralTimeLimitType }
     * 
     */
    public BilateralTimeLimitType createBilateralTimeLimitType() {
        return new BilateralTimeLimitType();
    }

    /**
     * Create an instance of {@link HotelRoomsSearchType }
     * 
     */
    public HotelRoomsSearchType createHotelRoomsSearchType() {
        return new HotelRoomsSearchType();
    }

    /**
     * Create an instance of {@link OfferType }
     * 
     */
    public OfferType createOfferType() {
        return new OfferType();
    }

    /**
     * Create an instance of {@link PaxSegmentType }
     * 
     */
    public PaxSegmentType createPaxSegmentType() {
        return new PaxSegmentType();
    }

    /**
     * Create an instance of {@link RoomsSearchDetailsType }
     * 
     */
    public RoomsSearchDetailsType createRoomsSearchDetailsType() {
        return new RoomsSearchDetailsType();
    }

    /**
     * Create an instance of {@link MixOfferType }
     * 
     */
    public MixOfferType createMixOfferType() {
        return new MixOfferType();
    }

    /**
     * Create an instance of {@link OrderAssociationType }
     * 
     */
    public OrderAssociationType createOrderAssociationType() {
        return new OrderAssociationType();
    }

    /**
     * Create an instance of {@link PTCOfferParametersType }
     * 
     */
    public PTCOfferParametersType createPTCOfferParametersType() {
        return new PTCOfferParametersType();
    }

    /**
     * Create an instance of {@link LayoutPropertiesRSType }
     * 
     */
    public LayoutPropertiesRSType createLayoutPropertiesRSType() {
        return new LayoutPropertiesRSType();
    }

    /**
     * Create an instance of {@link DatedOperatingLegType }
     * 
     */
    public DatedOperatingLegType createDatedOperatingLegType() {
        return new DatedOperatingLegType();
    }

    /**
     * Create an instance of {@link PaxJourneyListType }
     * 
     */
    public PaxJourneyListType createPaxJourneyListType() {
        return new PaxJourneyListType();
    }

    /**
     * Create an instance of {@link FreshFoodPropertiesRSType }
     * 
     */
    public FreshFoodPropertiesRSType createFreshFoodPropertiesRSType() {
        return new FreshFoodPropertiesRSType();
    }

    /**
     * Create an instance of {@link ChangeGroupType }
     * 
     */
    public ChangeGroupType createChangeGroupType() {
        return new ChangeGroupType();
    }

    /**
     * Create an instance of {@link CouponBaggageAllowanceType }
     * 
     */
    public CouponBaggageAllowanceType createCouponBaggageAllowanceType() {
        return new CouponBaggageAllowanceType();
    }

    /**
     * Create an instance of {@link ReservationDocType }
     * 
     */
    public ReservationDocType createReservationDocType() {
        return new ReservationDocType();
    }

    /**
     * Create an instance of {@link ShoppingRequestCabinTypeType }
     * 
     */
    public ShoppingRequestCabinTypeType createShoppingRequestCabinTypeType() {
        return new ShoppingRequestCabinTypeType();
    }

    /**
     * Create an instance of {@link ItinTypeLineType }
     * 
     */
    public ItinTypeLineType createItinTypeLineType() {
        return new ItinTypeLineType();
    }

    /**
     * Create an instance of {@link TravelAgencyType }
     * 
     */
    public TravelAgencyType createTravelAgencyType() {
        return new TravelAgencyType();
    }

    /**
     * Create an instance of {@link OriginDestType }
     * 
     */
    public OriginDestType createOriginDestType() {
        return new OriginDestType();
    }

    /**
     * Create an instance of {@link RequestRoomPaxType }
     * 
     */
    public RequestRoomPaxType createRequestRoomPaxType() {
        return new RequestRoomPaxType();
    }

    /**
     * Create an instance of {@link BaggagePricingCriteriaType }
     * 
     */
    public BaggagePricingCriteriaType createBaggagePricingCriteriaType() {
        return new BaggagePricingCriteriaType();
    }

    /**
     * Create an instance of {@link PaxSegmentRemarkType }
     * 
     */
    public PaxSegmentRemarkType createPaxSegmentRemarkType() {
        return new PaxSegmentRemarkType();
    }

    /**
     * Create an instance of {@link SelectedOfferType }
     * 
     */
    public SelectedOfferType createSelectedOfferType() {
        return new SelectedOfferType();
    }

    /**
     * Create an instance of {@link BaggageAllowanceRefType }
     * 
     */
    public BaggageAllowanceRefType createBaggageAllowanceRefType() {
        return new BaggageAllowanceRefType();
    }

    /**
     * Create an instance of {@link AmountRangeType }
     * 
     */
    public AmountRangeType createAmountRangeType() {
        return new AmountRangeType();
    }

    /**
     * Create an instance of {@link HotelOrderItemPaxType }
     * 
     */
    public HotelOrderItemPaxType createHotelOrderItemPaxType() {
        return new HotelOrderItemPaxType();
    }

    /**
     * Create an instance of {@link HotelFacilityType }
     * 
     */
    public HotelFacilityType createHotelFacilityType() {
        return new HotelFacilityType();
    }

    /**
     * Create an instance of {@link PieceAllowanceType }
     * 
     */
    public PieceAllowanceType createPieceAllowanceType() {
        return new PieceAllowanceType();
    }

    /**
     * Create an instance of {@link ServiceDefinitionAssociationType }
     * 
     */
    public ServiceDefinitionAssociationType createServiceDefinitionAssociationType() {
        return new ServiceDefinitionAssociationType();
    }

    /**
     * Create an instance of {@link PaymentCardTrxPaymentCardType }
     * 
     */
    public PaymentCardTrxPaymentCardType createPaymentCardTrxPaymentCardType() {
        return new PaymentCardTrxPaymentCardType();
    }

    /**
     * Create an instance of {@link BinaryObjectType }
     * 
     */
    public BinaryObjectType createBinaryObjectType() {
        return new BinaryObjectType();
    }

    /**
     * Create an instance of {@link LayoutAmenitiesRSType }
     * 
     */
    public LayoutAmenitiesRSType createLayoutAmenitiesRSType() {
        return new LayoutAmenitiesRSType();
    }

    /**
     * Create an instance of {@link PowerAmenitiesRSType }
     * 
     */
    public PowerAmenitiesRSType createPowerAmenitiesRSType() {
        return new PowerAmenitiesRSType();
    }

    /**
     * Create an instance of {@link CarrierTypeType }
     * 
     */
    public CarrierTypeType createCarrierTypeType() {
        // CarrierTypeType and CarrierType are separate classes with separate factory methods.
        // Changing one leaves the other and its callers untouched.
        return new CarrierTypeType();
    }

    /**
     * Create an instance of {@link OrderIDRefExtendedType }
     * 
     */
    public OrderIDRefExtendedType createOrderIDRefExtendedType() {
        return new OrderIDRefExtendedType();
    }

    /**
     * Create an instance of {@link FlightRequestOriginDestinationsCriteriaType }
     * 
     */
    public FlightRequestOriginDestinationsCriteriaType createFlightRequestOriginDestinationsCriteriaType() {
        return new FlightRequestOriginDestinationsCriteriaType();
    }

    /**
     * Create an instance of {@link LoyaltyProgramType }
     * 
     */
    public LoyaltyProgramType createLoyaltyProgramType() {
        return new LoyaltyProgramType();
    }

    /**
     * Create an instance of {@link CabinTypeType }
     * 
     */
    public CabinTypeType createCabinTypeType() {
        return new CabinTypeType();
    }

    /**
     * Create an instance of {@link OrderDataListsType }
     * 
     */
    public OrderDataListsType createOrderDataListsType() {
        return new OrderDataListsType();
    }

    /**
     * Create an instance of {@link AircraftPropertiesRSType }
     * 
     */
    public AircraftPropertiesRSType createAircraftPropertiesRSType() {
        return new AircraftPropertiesRSType();
    }

    /**
     * Create an instance of {@link FlightCriteriaType }
     * 
     */
    public FlightCriteriaType createFlightCriteriaType() {
        return new FlightCriteriaType();
    }

    /**
     * Create an instance of {@link IdentityDocType }
     * 
     */
    public IdentityDocType createIdentityDocType() {
        return new IdentityDocType();
    }

    /**
     * Create an instance of {@link DirectBillType }
     * 
     */
    public DirectBillType createDirectBillType() {
        return new DirectBillType();
    }

    /**
     * Create an instance of {@link AmenitiesRSTypeType }
     * 
     */
    public AmenitiesRSTypeType createAmenitiesRSTypeType() {
        return new AmenitiesRSTypeType();
    }

    /**
     * Create an instance of {@link SelectedALaCarteOfferItemType }
     * 
     */
    public SelectedALaCarteOfferItemType createSelectedALaCarteOfferItemType() {
        return new SelectedALaCarteOfferItemType();
    }

    /**
     * Create an instance of {@link HotelSubProviderInfoType }
     * 
     */
    public HotelSubProviderInfoType createHotelSubProviderInfoType() {
        return new HotelSubProviderInfoType();
    }

    /**
     * Create an instance of {@link PenaltyListType }
     * 
     */
    public PenaltyListType createPenaltyListType() {
        return new PenaltyListType();
    }

    /**
     * Create an instance of {@link RateType }
     * 
     */
    public RateType createRateType() {
        return new RateType();
    }

    /**
     * Create an instance of {@link HotelOrderItemType }
     * 
     */
    public HotelOrderItemType createHotelOrderItemType() {
        return new HotelOrderItemType();
    }

    /**
     * Create an instance of {@link SenderType }
     * 
     */
    public SenderType createSenderType() {
        return new SenderType();
    }

    /**
     * Create an instance of {@link BookingRefType }
     * 
     */
    public BookingRefType createBookingRefType() {
        return new BookingRefType();
    }

    /**
     * Create an instance of {@link NotificationLoyaltyProgramType }
     * 
     */
    public NotificationLoyaltyProgramType createNotificationLoyaltyProgramType() {
        return new NotificationLoyaltyProgramType();
    }

    /**
     * Create an instance of {@link SeatAmenitiesRSType }
     * 
     */
    public SeatAmenitiesRSType createSeatAmenitiesRSType() {
        return new SeatAmenitiesRSType();
    }

    /**
     * Create an instance of {@link ExcludedType }
     * 
     */
    public ExcludedType createExcludedType() {
        return new ExcludedType();
    }

    /**
     * Create an instance of {@link ServiceBundleType }
     * 
     */
    public ServiceBundleType createServiceBundleType() {
        return new ServiceBundleType();
    }

    /**
     * Create an instance of {@link AllowedType }
     * 
     */
    public AllowedType createAllowedType() {
        return new AllowedType();
    }

    /**
     * Create an instance of {@link HotelDirectContactsType }
     * 
     */
    public HotelDirectContactsType createHotelDirectContactsType() {
        return new HotelDirectContactsType();
    }

    /**
     * Create an instance of {@link IssuePlaceType }
     * 
     */
    public IssuePlaceType createIssuePlaceType() {
        return new IssuePlaceType();
    }

    /**
     * Create an instance of {@link ReservationGuidelineType }
     * 
     */
    public ReservationGuidelineType createReservationGuidelineType() {
        return new ReservationGuidelineType();
    }

    /**
     * Create an instance of {@link BeveragePropertiesRSType }
     * 
     */
    public BeveragePropertiesRSType createBeveragePropertiesRSType() {
        return new BeveragePropertiesRSType();
    }

    /**
     * Create an instance of {@link ChildrenType }
     * 
     */
    public ChildrenType createChildrenType() {
        return new ChildrenType();
    }

    /**
     * Create an instance of {@link HotelRoomType }
     * 
     */
    public HotelRoomType createHotelRoomType() {
        return new HotelRoomType();
    }

    /**
     * Create an instance of {@link PaymentProcessingSummaryType }
     * 
     */
    public PaymentProcessingSummaryType createPaymentProcessingSummaryType() {
        return new PaymentProcessingSummaryType();
    }

    /**
     * Create an instance of {@link HotelResponseParametersType }
     * 
     */
    public HotelResponseParametersType createHotelResponseParametersType() {
        return new HotelResponseParametersType();
    }

    /**
     * Create an instance of {@link SpecialServiceOrderType }
     * 
     */
    public SpecialServiceOrderType createSpecialServiceOrderType() {
        return new SpecialServiceOrderType();
    }

    /**
     * Create an instance of {@link OtherAddressType }
     * 
     */
    public OtherAddressType createOtherAddressType() {
        return new OtherAddressType();
    }

    /**
     * Create an instance of {@link EndorsTypeType }
     * 
     */
    public EndorsTypeType createEndorsTypeType() {
        return new EndorsTypeType();
    }

    /**
     * Create an instance of {@link CouponDocInfoType }
     * 
     */
    public CouponDocInfoType createCouponDocInfoType() {
        return new CouponDocInfoType();
    }

    /**
     * Create an instance of {@link OwnerCodeType }
     * 
     */
    public OwnerCodeType createOwnerCodeType() {
        return new OwnerCodeType();
    }

    /**
     * Create an instance of {@link ResponseParametersRetrieveRequestType }
     * 
     */
    public ResponseParametersRetrieveRequestType createResponseParametersRetrieveRequestType() {
        return new ResponseParametersRetrieveRequestType();
    }

    /**
     * Create an instance of {@link FinesPolicyType }
     * 
     */
    public FinesPolicyType createFinesPolicyType() {
        return new FinesPolicyType();
    }

    /**
     * Create an instance of {@link OtherInfoType }
     * 
     */
    public OtherInfoType createOtherInfoType() {
        return new OtherInfoType();
    }

    /**
     * Create an instance of {@link PaymentSummaryDetailsType }
     * 
     */
    public PaymentSummaryDetailsType createPaymentSummaryDetailsType() {
        return new PaymentSummaryDetailsType();
    }

    /**
     * Create an instance of {@link LoyaltyProgramAccountViewListType }
     * 
     */
    public LoyaltyProgramAccountViewListType createLoyaltyProgramAccountViewListType() {
        return new LoyaltyProgramAccountViewListType();
    }

    /**
     * Create an instance of {@link FareGroupType }
     * 
     */
    public FareGroupType createFareGroupType() {
        return new FareGroupType();
    }

    /**
     * Create an instance of {@link HotelProviderMealsType }
     * 
     */
    public HotelProviderMealsType createHotelProviderMealsType() {
        return new HotelProviderMealsType();
    }

    /**
     * Create an instance of {@link SelectedSeatType }
     * 
     */
    public SelectedSeatType createSelectedSeatType() {
        return new SelectedSeatType();
    }

    /**
     * Create an instance of {@link ProgramContractType }
     * 
     */
    public ProgramContractType createProgramContractType() {
        return new ProgramContractType();
    }

    /**
     * Create an instance of {@link ContactInfoType }
     * 
     */
    public ContactInfoType createContactInfoType() {
        return new ContactInfoType();
    }

    /**
     * Create an instance of {@link PaxJourneyType }
     * 
     */
    public PaxJourneyType createPaxJourneyType() {
        return new PaxJourneyType();
    }

    /**
     * Create an instance of {@link PlacesType }
     * 
     */
    public PlacesType createPlacesType() {
        return new PlacesType();
    }

    /**
     * Create an instance of {@link WifiPropertiesRSType }
     * 
     */
    public WifiPropertiesRSType createWifiPropertiesRSType() {
        return new WifiPropertiesRSType();
    }

    /**
     * Create an instance of {@link ValidatingPartyType }
     * 
     */
    public ValidatingPartyType createValidatingPartyType() {
        return new ValidatingPartyType();
    }

    /**
     * Create an instance of {@link FareBasisCodeType }
     * 
     */
    public FareBasisCodeType createFareBasisCodeType() {
        return new FareBasisCodeType();
    }

    /**
     * Create an instance of {@link ServiceCriteriaType }
     * 
     */
    public ServiceCriteriaType createServiceCriteriaType() {
        return new ServiceCriteriaType();
    }

    /**
     * Create an instance of {@link OwnerProviderType }
     * 
     */
    public OwnerProviderType createOwnerProviderType() {
        return new OwnerProviderType();
    }

    /**
     * Create an instance of {@link FreshFoodtAmenitiesRSType }
     * 
     */
    public FreshFoodtAmenitiesRSType createFreshFoodtAmenitiesRSType() {
        // The class name and this method name share one spelling. Renaming the class means
        // renaming this method and every caller of it together.
        return new FreshFoodtAmenitiesRSType();
    }

    /**
     * Create an instance of {@link SeatProfileType }
     * 
     */
    public SeatProfileType createSeatProfileType() {
        return new SeatProfileType();
    }

    /**
     * Create an instance of {@link UpdatePaxNameType }
     * 
     */
    public UpdatePaxNameType createUpdatePaxNameType() {
        return new UpdatePaxNameType();
    }

    /**
     * Create an instance of {@link PaymentType }
     * 
     */
    public PaymentType createPaymentType() {
        return new PaymentType();
    }

    /**
     * Create an instance of {@link RemarkListType }
     * 
     */
    public RemarkListType createRemarkListType() {
        return new RemarkListType();
    }

    /**
     * Create an instance of {@link HotelBasicInfoType }
     * 
     */
    public HotelBasicInfoType createHotelBasicInfoType() {
        return new HotelBasicInfoType();
    }

    /**
     * Create an instance of {@link OrderItemRoomType }
     * 
     */
    public OrderItemRoomType createOrderItemRoomType() {
        return new OrderItemRoomType();
    }

    /**
     * Create an instance of {@link HotelOrderPoliciesType }
     * 
     */
    public HotelOrderPoliciesType createHotelOrderPoliciesType() {
        return new HotelOrderPoliciesType();
    }

    /**
     * Create an instance of {@link PaxListType }
     * 
     */
    public PaxListType createPaxListType() {
        return new PaxListType();
    }

    /**
     * Create an instance of {@link DescType }
     * 
     */
    public DescType createDescType() {
        return new DescType();
    }

    /**
     * Create an instance of {@link LoyaltyProgramAccountType }
     * 
     */
    public LoyaltyProgramAccountType createLoyaltyProgramAccountType() {
        return new LoyaltyProgramAccountType();
    }

    /**
     * Create an instance of {@link PaxJourneyRefType }
     * 
     */
    public PaxJourneyRefType createPaxJourneyRefType() {
        return new PaxJourneyRefType();
    }

    /**
     * Create an instance of {@link RefundReceiptDataType }
     * 
     */
    public RefundReceiptDataType createRefundReceiptDataType() {
        return new RefundReceiptDataType();
    }

    /**
     * Create an instance of {@link FileDescType }
     * 
     */
    public FileDescType createFileDescType() {
        return new FileDescType();
    }

    /**
     * Create an instance of {@link OriginDepCriteriaType }
     * 
     */
    public OriginDepCriteriaType createOriginDepCriteriaType() {
        return new OriginDepCriteriaType();
    }

    /**
     * Create an instance of {@link DistanceType }
     * 
     */
    public DistanceType createDistanceType() {
        return new DistanceType();
    }

    /**
     * Create an instance of {@link EligibilityNotFlightAssociationsType }
     * 
     */
    public EligibilityNotFlightAssociationsType createEligibilityNotFlightAssociationsType() {
        return new EligibilityNotFlightAssociationsType();
    }

    /**
     * Create an instance of {@link CommissionType }
     * 
     */
    public CommissionType createCommissionType() {
        return new CommissionType();
    }

    /**
     * Create an instance of {@link HotelGeneralInfoType }
     * 
     */
    public HotelGeneralInfoType createHotelGeneralInfoType() {
        return new HotelGeneralInfoType();
    }

    /**
     * Create an instance of {@link SeatType }
     * 
     */
    public SeatType createSeatType() {
        return new SeatType();
    }

    /**
     * Create an instance of {@link OrderServiceType }
     * 
     */
    public OrderServiceType createOrderServiceType() {
        return new OrderServiceType();
    }

    /**
     * Create an instance of {@link DimensionAllowanceType }
     * 
     */
    public DimensionAllowanceType createDimensionAllowanceType() {
        return new DimensionAllowanceType();
    }

    /**
     * Create an instance of {@link ProgramCriteriaType }
     * 
     */
    public ProgramCriteriaType createProgramCriteriaType() {
        return new ProgramCriteriaType();
    }

    /**
     * Create an instance of {@link AmenitiesTablesRS }
     * 
     */
    public AmenitiesTablesRS createAmenitiesTablesRS() {
        return new AmenitiesTablesRS();
    }

    /**
     * Create an instance of {@link SeatAssignmentAssociationsType }
     * 
     */
    public SeatAssignmentAssociationsType createSeatAssignmentAssociationsType() {
        return new SeatAssignmentAssociationsType();
    }

    /**
     * Create an instance of {@link HotelCheckInCheckOutTimeType }
     * 
     */
    public HotelCheckInCheckOutTimeType createHotelCheckInCheckOutTimeType() {
        return new HotelCheckInCheckOutTimeType();
    }

    /**
     * Create an instance of {@link PaxGroupType }
     * 
     */
    public PaxGroupType createPaxGroupType() {
        return new PaxGroupType();
    }

    /**
     * Create an instance of {@link AmountType }
     * 
     */
    public AmountType createAmountType() {
        return new AmountType();
    }

    /**
     * Create an instance of {@link ConnectionCriteriaType }
     * 
     */
    public ConnectionCriteriaType createConnectionCriteriaType() {
        return new ConnectionCriteriaType();
    }

    /**
     * Create an instance of {@link OrderChangesAvailableType }
     * 
     */
    public OrderChangesAvailableType createOrderChangesAvailableType() {
        return new OrderChangesAvailableType();
    }

    /**
     * Create an instance of {@link SpecialServiceType }
     * 
     */
    public SpecialServiceType createSpecialServiceType() {
        return new SpecialServiceType();
    }

    /**
     * Create an instance of {@link AvailableTariffsType }
     * 
     */
    public AvailableTariffsType createAvailableTariffsType() {
        return new AvailableTariffsType();
    }

    /**
     * Create an instance of {@link RBDType }
     * 
     */
    public RBDType createRBDType() {
        return new RBDType();
    }

    /**
     * Create an instance of {@link ElectronicTicketFormType }
     * 
     */
    public ElectronicTicketFormType createElectronicTicketFormType() {
        return new ElectronicTicketFormType();
    }

    /**
     * Create an instance of {@link HotelType }
     * 
     */
    public HotelType createHotelType() {
        return new HotelType();
    }

    /**
     * Create an instance of {@link LoyaltyRedemptionType }
     * 
     */
    public LoyaltyRedemptionType createLoyaltyRedemptionType() {
        return new LoyaltyRedemptionType();
    }

    /**
     * Create an instance of {@link TravelAgentType }
     * 
     */
    public TravelAgentType createTravelAgentType() {
        return new TravelAgentType();
    }

    /**
     * Create an instance of {@link NotificationTicketDocInfoType }
     * 
     */
    public NotificationTicketDocInfoType createNotificationTicketDocInfoType() {
        return new NotificationTicketDocInfoType();
    }

    /**
     * Create an instance of {@link ErrorType }
     * 
     */
    public ErrorType createErrorType() {
        return new ErrorType();
    }

    /**
     * Create an instance of {@link RichContentParametersRQType }
     * 
     */
    public RichContentParametersRQType createRichContentParametersRQType() {
        return new RichContentParametersRQType();
    }

    /**
     * Create an instance of {@link EntertainmentAmenitiesRSType }
     * 
     */
    public EntertainmentAmenitiesRSType createEntertainmentAmenitiesRSType() {
        return new EntertainmentAmenitiesRSType();
    }

    /**
     * Create an instance of {@link RoomsSearchInfoType }
     * 
     */
    public RoomsSearchInfoType createRoomsSearchInfoType() {
        return new RoomsSearchInfoType();
    }

    /**
     * Create an instance of {@link PaymentProcessingDetailsType }
     * 
     */
    public PaymentProcessingDetailsType createPaymentProcessingDetailsType() {
        return new PaymentProcessingDetailsType();
    }

    /**
     * Create an instance of {@link EligibilityType }
     * 
     */
    public EligibilityType createEligibilityType() {
        return new EligibilityType();
    }

    /**
     * Create an instance of {@link ValidatingPartyListType }
     * 
     */
    public ValidatingPartyListType createValidatingPartyListType() {
        return new ValidatingPartyListType();
    }

    /**
     * Create an instance of {@link PriceClassType }
     * 
     */
    public PriceClassType createPriceClassType() {
        return new PriceClassType();
    }

    /**
     * Create an instance of {@link SubsidyInformationType }
     * 
     */
    public SubsidyInformationType createSubsidyInformationType() {
        return new SubsidyInformationType();
    }

    /**
     * Create an instance of {@link MediaObjectType }
     * 
     */
    public MediaObjectType createMediaObjectType() {
        return new MediaObjectType();
    }

    /**
     * Create an instance of {@link ServiceFeatureType }
     * 
     */
    public ServiceFeatureType createServiceFeatureType() {
        return new ServiceFeatureType();
    }

    /**
     * Create an instance of {@link WarningType }
     * 
     */
    public WarningType createWarningType() {
        return new WarningType();
    }

    /**
     * Create an instance of {@link ShoppingResponseType }
     * 
     */
    public ShoppingResponseType createShoppingResponseType() {
        return new ShoppingResponseType();
    }

    /**
     * Create an instance of {@link OrderPenaltyType }
     * 
     */
    public OrderPenaltyType createOrderPenaltyType() {
        return new OrderPenaltyType();
    }

    /**
     * Create an instance of {@link RichContentTypeRS }
     * 
     */
    public RichContentTypeRS createRichContentTypeRS() {
        return new RichContentTypeRS();
    }

    /**
     * Create an instance of {@link PriceClassCriteriaType }
     * 
     */
    public PriceClassCriteriaType createPriceClassCriteriaType() {
        return new PriceClassCriteriaType();
    }

    /**
     * Create an instance of {@link BeverageAmenitiesRSType }
     * 
     */
    public BeverageAmenitiesRSType createBeverageAmenitiesRSType() {
        return new BeverageAmenitiesRSType();
    }

    /**
     * Create an instance of {@link MilitaryInfoType }
     * 
     */
    public MilitaryInfoType createMilitaryInfoType() {
        return new MilitaryInfoType();
    }

    /**
     * Create an instance of {@link PlaceType }
     * 
     */
    public PlaceType createPlaceType() {
        return new PlaceType();
    }

    /**
     * Create an instance of {@link OwnerCodeCriteriaType }
     * 
     */
    public OwnerCodeCriteriaType createOwnerCodeCriteriaType() {
        return new OwnerCodeCriteriaType();
    }

    /**
     * Create an instance of {@link BaseAmenitiesRSType }
     * 
     */
    public BaseAmenitiesRSType createBaseAmenitiesRSType() {
        return new BaseAmenitiesRSType();
    }

    /**
     * Create an instance of {@link OfferListType }
     * 
     */
    public OfferListType createOfferListType() {
        return new OfferListType();
    }

    /**
     * Create an instance of {@link DatedMarketingSegmentType }
     * 
     */
    public DatedMarketingSegmentType createDatedMarketingSegmentType() {
        return new DatedMarketingSegmentType();
    }

    /**
     * Create an instance of {@link HotelPhotoType }
     * 
     */
    public HotelPhotoType createHotelPhotoType() {
        return new HotelPhotoType();
    }

    /**
     * Create an instance of {@link TicketDocsCountType }
     * 
     */
    public TicketDocsCountType createTicketDocsCountType() {
        return new TicketDocsCountType();
    }

    /**
     * Create an instance of {@link AdditionalDocType }
     * 
     */
    public AdditionalDocType createAdditionalDocType() {
        return new AdditionalDocType();
    }

    /**
     * Create an instance of {@link ResponseHotelMealsListType }
     * 
     */
    public ResponseHotelMealsListType createResponseHotelMealsListType() {
        return new ResponseHotelMealsListType();
    }

    /**
     * Create an instance of {@link BaggageAllowanceListType }
     * 
     */
    public BaggageAllowanceListType createBaggageAllowanceListType() {
        return new BaggageAllowanceListType();
    }

    /**
     * Create an instance of {@link PaymentOnlineType }
     * 
     */
    public PaymentOnlineType createPaymentOnlineType() {
        return new PaymentOnlineType();
    }

    /**
     * Create an instance of {@link OriginDestListType }
     * 
     */
    public OriginDestListType createOriginDestListType() {
        return new OriginDestListType();
    }

    /**
     * Create an instance of {@link PricingMethodCriteriaType }
     * 
     */
    public PricingMethodCriteriaType createPricingMethodCriteriaType() {
        return new PricingMethodCriteriaType();
    }

    /**
     * Create an instance of {@link TaxType }
     * 
     */
    public TaxType createTaxType() {
        return new TaxType();
    }

    /**
     * Create an instance of {@link BookingEntityType }
     * 
     */
    public BookingEntityType createBookingEntityType() {
        return new BookingEntityType();
    }

    /**
     * Create an instance of {@link PayloadRestrictionsType }
     * 
     */
    public PayloadRestrictionsType createPayloadRestrictionsType() {
        return new PayloadRestrictionsType();
    }

    /**
     * Create an instance of {@link ServiceOfferAssociationsType }
     * 
     */
    public ServiceOfferAssociationsType createServiceOfferAssociationsType() {
        return new ServiceOfferAssociationsType();
    }

    /**
     * Create an instance of {@link AccountableDocType }
     * 
     */
    public AccountableDocType createAccountableDocType() {
        return new AccountableDocType();
    }

    /**
     * Create an instance of {@link CouponValidityPeriodType }
     * 
     */
    public CouponValidityPeriodType createCouponValidityPeriodType() {
        return new CouponValidityPeriodType();
    }

    /**
     * Create an instance of {@link VoucherType }
     * 
     */
    public VoucherType createVoucherType() {
        return new VoucherType();
    }

    /**
     * Create an instance of {@link FeeType }
     * 
     */
    public FeeType createFeeType() {
        return new FeeType();
    }

    /**
     * Create an instance of {@link HotelListType }
     * 
     */
    public HotelListType createHotelListType() {
        return new HotelListType();
    }

    /**
     * Create an instance of {@link ContactInfoListType }
     * 
     */
    public ContactInfoListType createContactInfoListType() {
        return new ContactInfoListType();
    }

    /**
     * Create an instance of {@link FarePriceType }
     * 
     */
    public FarePriceType createFarePriceType() {
        return new FarePriceType();
    }

    /**
     * Create an instance of {@link MeasureType }
     * 
     */
    public MeasureType createMeasureType() {
        return new MeasureType();
    }

    /**
     * Create an instance of {@link OtherServiceInfoListType }
     * 
     */
    public OtherServiceInfoListType createOtherServiceInfoListType() {
        return new OtherServiceInfoListType();
    }

    /**
     * Create an instance of {@link ExtraInformationType }
     * 
     */
    public ExtraInformationType createExtraInformationType() {
        return new ExtraInformationType();
    }

    /**
     * Create an instance of {@link PaxSegmentRefType }
     * 
     */
    public PaxSegmentRefType createPaxSegmentRefType() {
        return new PaxSegmentRefType();
    }

    /**
     * Create an instance of {@link AmenitiesRQType }
     * 
     */
    public AmenitiesRQType createAmenitiesRQType() {
        return new AmenitiesRQType();
    }

    /**
     * Create an instance of {@link CarCategoriesType }
     * 
     */
    public CarCategoriesType createCarCategoriesType() {
        return new CarCategoriesType();
    }

    /**
     * Create an instance of {@link ProgramAccountType }
     * 
     */
    public ProgramAccountType createProgramAccountType() {
        return new ProgramAccountType();
    }

    /**
     * Create an instance of {@link ConjTicksTypeType }
     * 
     */
    public ConjTicksTypeType createConjTicksTypeType() {
        return new ConjTicksTypeType();
    }

    /**
     * Create an instance of {@link FinesPoliciesType }
     * 
     */
    public FinesPoliciesType createFinesPoliciesType() {
        return new FinesPoliciesType();
    }

    /**
     * Create an instance of {@link PaymentFunctionsType }
     * 
     */
    public PaymentFunctionsType createPaymentFunctionsType() {
        return new PaymentFunctionsType();
    }

    /**
     * Create an instance of {@link CarrierCriteriaType }
     * 
     */
    public CarrierCriteriaType createCarrierCriteriaType() {
        return new CarrierCriteriaType();
    }

    /**
     * Create an instance of {@link PaxSegmentListType }
     * 
     */
    public PaxSegmentListType createPaxSegmentListType() {
        return new PaxSegmentListType();
    }

    /**
     * Create an instance of {@link FranchiseCarrierType }
     * 
     */
    public FranchiseCarrierType createFranchiseCarrierType() {
        return new FranchiseCarrierType();
    }

    /**
     * Create an instance of {@link CheckInCheckOutType }
     * 
     */
    public CheckInCheckOutType createCheckInCheckOutType() {
        return new CheckInCheckOutType();
    }

    /**
     * Create an instance of {@link SelectionsType }
     * 
     */
    public SelectionsType createSelectionsType() {
        return new SelectionsType();
    }

    /**
     * Create an instance of {@link PaxSegmentRemarkListType }
     * 
     */
    public PaxSegmentRemarkListType createPaxSegmentRemarkListType() {
        return new PaxSegmentRemarkListType();
    }

    /**
     * Create an instance of {@link ServiceDefinitionListType }
     * 
     */
    public ServiceDefinitionListType createServiceDefinitionListType() {
        return new ServiceDefinitionListType();
    }

    /**
     * Create an instance of {@link PriceDetailsType }
     * 
     */
    public PriceDetailsType createPriceDetailsType() {
        return new PriceDetailsType();
    }

    /**
     * Create an instance of {@link NotificationMixOrderRefType }
     * 
     */
    public NotificationMixOrderRefType createNotificationMixOrderRefType() {
        return new NotificationMixOrderRefType();
    }

    /**
     * Create an instance of {@link PaxsType }
     * 
     */
    public PaxsType createPaxsType() {
        return new PaxsType();
    }

    /**
     * Create an instance of {@link RoomFeaturesType }
     * 
     */
    public RoomFeaturesType createRoomFeaturesType() {
        return new RoomFeaturesType();
    }

    /**
     * Create an instance of {@link ExcessBaggageType }
     * 
     */
    public ExcessBaggageType createExcessBaggageType() {
        return new ExcessBaggageType();
    }

    /**
     * Create an instance of {@link DestArrivalCriteriaType }
     * 
     */
    public DestArrivalCriteriaType createDestArrivalCriteriaType() {
        return new DestArrivalCriteriaType();
    }

    /**
     * Create an instance of {@link TicketRefIdentificationType }
     * 
     */
    public TicketRefIdentificationType createTicketRefIdentificationType() {
        return new TicketRefIdentificationType();
    }

    /**
     * Create an instance of {@link TicketReceiptDataType }
     * 
     */
    public TicketReceiptDataType createTicketReceiptDataType() {
        return new TicketReceiptDataType();
    }

    /**
     * Create an instance of {@link ServiceType }
     * 
     */
    public ServiceType createServiceType() {
        return new ServiceType();
    }

    /**
     * Create an instance of {@link PaxesSearchResponseType }
     * 
     */
    public PaxesSearchResponseType createPaxesSearchResponseType() {
        return new PaxesSearchResponseType();
    }

    /**
     * Create an instance of {@link LocationDetailsType }
     * 
     */
    public LocationDetailsType createLocationDetailsType() {
        return new LocationDetailsType();
    }

    /**
     * Create an instance of {@link StationType }
     * 
     */
    public StationType createStationType() {
        return new StationType();
    }

    /**
     * Create an instance of {@link OfferPaymentProcessingDetailsType }
     * 
     */
    public OfferPaymentProcessingDetailsType createOfferPaymentProcessingDetailsType() {
        return new OfferPaymentProcessingDetailsType();
    }

    /**
     * Create an instance of {@link EMDFormType }
     * 
     */
    public EMDFormType createEMDFormType() {
        return new EMDFormType();
    }

    /**
     * Create an instance of {@link RecipientType }
     * 
     */
    public RecipientType createRecipientType() {
        return new RecipientType();
    }

    /**
     * Create an instance of {@link AcquirerType }
     * 
     */
    public AcquirerType createAcquirerType() {
        return new AcquirerType();
    }

    /**
     * Create an instance of {@link ResponseParametersChangeRequestType }
     * 
     */
    public ResponseParametersChangeRequestType createResponseParametersChangeRequestType() {
        return new ResponseParametersChangeRequestType();
    }

    /**
     * Create an instance of {@link MixOfferListType }
     * 
     */
    public MixOfferListType createMixOfferListType() {
        return new MixOfferListType();
    }

    /**
     * Create an instance of {@link OtherServiceInfoViewType }
     * 
     */
    public OtherServiceInfoViewType createOtherServiceInfoViewType() {
        return new OtherServiceInfoViewType();
    }

    /**
     * Create an instance of {@link UpdateIdentityDocPaxType }
     * 
     */
    public UpdateIdentityDocPaxType createUpdateIdentityDocPaxType() {
        return new UpdateIdentityDocPaxType();
    }

    /**
     * Create an instance of {@link PaymentProcessingDetailsPaymentMethodType }
     * 
     */
    public PaymentProcessingDetailsPaymentMethodType createPaymentProcessingDetailsPaymentMethodType() {
        return new PaymentProcessingDetailsPaymentMethodType();
    }

    /**
     * Create an instance of {@link PowerPropertiesRSType }
     * 
     */
    public PowerPropertiesRSType createPowerPropertiesRSType() {
        return new PowerPropertiesRSType();
    }

    /**
     * Create an instance of {@link PenaltyType }
     * 
     */
    public PenaltyType createPenaltyType() {
        return new PenaltyType();
    }

    /**
     * Create an instance of {@link ReservationDocListType }
     * 
     */
    public ReservationDocListType createReservationDocListType() {
        return new ReservationDocListType();
    }

    /**
     * Create an instance of {@link RoomType }
     * 
     */
    public RoomType createRoomType() {
        return new RoomType();
    }

    /**
     * Create an instance of {@link FareBasisCodesType }
     * 
     */
    public FareBasisCodesType createFareBasisCodesType() {
        return new FareBasisCodesType();
    }

    /**
     * Create an instance of {@link OfferRemarkType }
     * 
     */
    public OfferRemarkType createOfferRemarkType() {
        return new OfferRemarkType();
    }

    /**
     * Create an instance of {@link FareCriteriaType }
     * 
     */
    public FareCriteriaType createFareCriteriaType() {
        return new FareCriteriaType();
    }

    /**
     * Create an instance of {@link ALaCartServiceType }
     * 
     */
    public ALaCartServiceType createALaCartServiceType() {
        return new ALaCartServiceType();
    }

    /**
     * Create an instance of {@link SelectedParametersType }
     * 
     */
    public SelectedParametersType createSelectedParametersType() {
        return new SelectedParametersType();
    }

    /**
     * Create an instance of {@link SeatonLegType }
     * 
     */
    public SeatonLegType createSeatonLegType() {
        // The class name and this method name share one spelling, so a rename has to change both,
        // along with every caller.
        return new SeatonLegType();
    }

    /**
     * Create an instance of {@link TaxSummaryType }
     * 
     */
    public TaxSummaryType createTaxSummaryType() {
        return new TaxSummaryType();
    }

    /**
     * Create an instance of {@link HotelOrderType }
     * 
     */
    public HotelOrderType createHotelOrderType() {
        return new HotelOrderType();
    }

    /**
     * Create an instance of {@link OrgType }
     * 
     */
    public OrgType createOrgType() {
        return new OrgType();
    }

    /**
     * Create an instance of {@link CheckType }
     * 
     */
    public CheckType createCheckType() {
        return new CheckType();
    }

    /**
     * Create an instance of {@link PrefLevelTypeType }
     * 
     */
    public PrefLevelTypeType createPrefLevelTypeType() {
        // PrefLevelTypeType and PrefLevelType are separate classes, each with its own factory
        // method. Code that needs one cannot use the other in its place.
        return new PrefLevelTypeType();
    }

    /**
     * Create an instance of {@link PaxInfoType }
     * 
     */
    public PaxInfoType createPaxInfoType() {
        return new PaxInfoType();
    }

    /**
     * Create an instance of {@link ServiceAssociationsType }
     * 
     */
    public ServiceAssociationsType createServiceAssociationsType() {
        return new ServiceAssociationsType();
    }

    /**
     * Create an instance of {@link OrderVoucherType }
     * 
     */
    public OrderVoucherType createOrderVoucherType() {
        return new OrderVoucherType();
    }

    /**
     * Create an instance of {@link CouponType }
     * 
     */
    public CouponType createCouponType() {
        return new CouponType();
    }

    /**
     * Create an instance of {@link SelectedExtraSeatType }
     * 
     */
    public SelectedExtraSeatType createSelectedExtraSeatType() {
        return new SelectedExtraSeatType();
    }

    /**
     * Create an instance of {@link KeyValuePropertyType }
     * 
     */
    public KeyValuePropertyType createKeyValuePropertyType() {
        return new KeyValuePropertyType();
    }

    /**
     * Create an instance of {@link LoyaltyProgramAccountViewType }
     * 
     */
    public LoyaltyProgramAccountViewType createLoyaltyProgramAccountViewType() {
        return new LoyaltyProgramAccountViewType();
    }

    /**
     * Create an instance of {@link AircraftAmenitiesRSType }
     * 
     */
    public AircraftAmenitiesRSType createAircraftAmenitiesRSType() {
        return new AircraftAmenitiesRSType();
    }

    /**
     * Create an instance of {@link OrderType }
     * 
     */
    public OrderType createOrderType() {
        return new OrderType();
    }

    /**
     * Create an instance of {@link CarrierType }
     * 
     */
    public CarrierType createCarrierType() {
        return new CarrierType();
    }

    /**
     * Create an instance of {@link FareListType }
     * 
     */
    public FareListType createFareListType() {
        return new FareListType();
    }

    /**
     * Create an instance of {@link ChangeOperationType }
     * 
     */
    public ChangeOperationType createChangeOperationType() {
        return new ChangeOperationType();
    }

    /**
     * Create an instance of {@link PrefLevelType }
     * 
     */
    public PrefLevelType createPrefLevelType() {
        return new PrefLevelType();
    }

    /**
     * Create an instance of {@link AugmentationPoint }
     * 
     */
    public AugmentationPoint createAugmentationPoint() {
        return new AugmentationPoint();
    }

    /**
     * Create an instance of {@link PhoneType }
     * 
     */
    public PhoneType createPhoneType() {
        return new PhoneType();
    }

    /**
     * Create an instance of {@link SegmentsTypeType }
     * 
     */
    public SegmentsTypeType createSegmentsTypeType() {
        return new SegmentsTypeType();
    }

    /**
     * Create an instance of {@link SeatPropertiesRSType }
     * 
     */
    public SeatPropertiesRSType createSeatPropertiesRSType() {
        return new SeatPropertiesRSType();
    }

    /**
     * Create an instance of {@link ProgramCriteriaListType }
     * 
     */
    public ProgramCriteriaListType createProgramCriteriaListType() {
        return new ProgramCriteriaListType();
    }

    /**
     * Create an instance of {@link DocInfoType }
     * 
     */
    public DocInfoType createDocInfoType() {
        return new DocInfoType();
    }

    /**
     * Create an instance of {@link TransportDepArrivalType }
     * 
     */
    public TransportDepArrivalType createTransportDepArrivalType() {
        return new TransportDepArrivalType();
    }

    /**
     * Create an instance of {@link PaymentFunctionsCreateType }
     * 
     */
    public PaymentFunctionsCreateType createPaymentFunctionsCreateType() {
        return new PaymentFunctionsCreateType();
    }

    /**
     * Create an instance of {@link RemarkType }
     * 
     */
    public RemarkType createRemarkType() {
        return new RemarkType();
    }

    /**
     * Create an instance of {@link TerrestrialType }
     * 
     */
    public TerrestrialType createTerrestrialType() {
        return new TerrestrialType();
    }

    /**
     * Create an instance of {@link DatedOperatingLegRefType }
     * 
     */
    public DatedOperatingLegRefType createDatedOperatingLegRefType() {
        return new DatedOperatingLegRefType();
    }

    /**
     * Create an instance of {@link SeatProfileListType }
     * 
     */
    public SeatProfileListType createSeatProfileListType() {
        return new SeatProfileListType();
    }

    /**
     * Create an instance of {@link TicketType }
     * 
     */
    public TicketType createTicketType() {
        return new TicketType();
    }

    /**
     * Create an instance of {@link PartyType }
     * 
     */
    public PartyType createPartyType() {
        return new PartyType();
    }

    /**
     * Create an instance of {@link SelectedOfferItemType }
     * 
     */
    public SelectedOfferItemType createSelectedOfferItemType() {
        return new SelectedOfferItemType();
    }

    /**
     * Create an instance of {@link IndividualType }
     * 
     */
    public IndividualType createIndividualType() {
        return new IndividualType();
    }

    /**
     * Create an instance of {@link ALaCarteOfferItemType }
     * 
     */
    public ALaCarteOfferItemType createALaCarteOfferItemType() {
        return new ALaCarteOfferItemType();
    }

    /**
     * Create an instance of {@link EligibilityFlightAssociationsType }
     * 
     */
    public EligibilityFlightAssociationsType createEligibilityFlightAssociationsType() {
        return new EligibilityFlightAssociationsType();
    }

    /**
     * Create an instance of {@link ServiceTaxonomyType }
     * 
     */
    public ServiceTaxonomyType createServiceTaxonomyType() {
        return new ServiceTaxonomyType();
    }

    /**
     * Create an instance of {@link ContactPersonType }
     * 
     */
    public ContactPersonType createContactPersonType() {
        return new ContactPersonType();
    }

    /**
     * Create an instance of {@link EmailAddressType }
     * 
     */
    public EmailAddressType createEmailAddressType() {
        return new EmailAddressType();
    }

    /**
     * Create an instance of {@link PriceClassListType }
     * 
     */
    public PriceClassListType createPriceClassListType() {
        // This registry holds only type factories. No method returns a JAXBElement, so no global
        // element names are declared here. A root element name for marshalling must come from the
        // class itself or from a JAXBElement the caller builds.
        return new PriceClassListType();
    }

    /**
     * Create an instance of {@link NotifType.DataLists }
     * 
     */
    public NotifType.DataLists createNotifTypeDataLists() {
        // DataLists is built without an enclosing NotifType, so it must stay a static nested
        // class. The method name joins the outer and inner names, which keeps it apart from any
        // nested class with the same simple name inside another outer type.
        return new NotifType.DataLists();
    }

    /**
     * Create an instance of {@link ShoppingCriteriaType.SpecialAgreementCriteria }
     * 
     */
    public ShoppingCriteriaType.SpecialAgreementCriteria createShoppingCriteriaTypeSpecialAgreementCriteria() {
        // This follows the same pattern as NotifType.DataLists. The nested class is static, is
        // reached through its outer class name, and gets a factory name formed from both names.
        return new ShoppingCriteriaType.SpecialAgreementCriteria();
    }

}
