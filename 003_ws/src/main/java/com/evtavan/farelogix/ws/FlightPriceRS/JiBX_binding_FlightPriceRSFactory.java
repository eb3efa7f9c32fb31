package com.evtavan.farelogix.ws.FlightPriceRS;

import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.impl.BindingFactoryBase;

/**
 * Binding factory for the FlightPriceRS binding. The shared instance of the
 * factory is obtained by calling the {@link #getInstance} method.
 */
public class JiBX_binding_FlightPriceRSFactory extends BindingFactoryBase
    implements IBindingFactory {
    
    public int getCompilerVersion() {
        return 196608;
    }
    
    public String getCompilerDistribution() {
        return "jibx_1_2_5-SNAPSHOT";
    }
    
    public int getTypeIndex(String name) {
        return -1;
    }
    
    private static IBindingFactory m_inst;
    
    private static String getClassList() {
        return
        "com.evtavan.farelogix.ws.FlightPriceRS.Amount|" +
        ".....Cancel|" +
        ".....Change|" +
        ".....DayOfWeek|" +
        ".....DayOfWeek$Day|" +
        ".....ElectronicTicketing|" +
        ".....ExemptedTaxes|" +
        ".....FlightPriceRS|" +
        ".....FlightPriceRS$Choice|" +
        ".....$Choice$FareGroup|" +
        ".....$$FareGroup$Awards|" +
        ".....$$$Awards$Award|" +
        ".....$$$BaggageData|" +
        ".....$$$BaggageData$Allowance|" +
        ".....$$$$Allowance$ChoiceInner|" +
        ".....$$$$$ChoiceInner$BaggageDescription|" +
        ".....$$$$$$Sequence|" +
        ".....$$$$$$Sequence$MaxLengthPerPiece|" +
        ".....$$$$$$$MaxWeightPerPiece|" +
        ".....$$$$$Piece|" +
        ".....$$$$$Piece$DescriptionDetails|" +
        ".....$$$$$$MaxDimensions|" +
        ".....$$$$$$MaxWeight|" +
        ".....$$$$$SegmentIDRef|" +
        ".....$$$$$TicketBox|" +
        ".....$$$$$TicketBox$Concept|" +
        ".....$$$$$TotalWeight|" +
        ".....$$$$Bags|" +
        ".....$$$$Bags$Bag|" +
        ".....$$$$$Bag$SegmentIDRef|" +
        ".....$$$$CarryOnAllowance|" +
        ".....$$$$CarryOnAllowance$ChoiceInner|" +
        ".....$$$$$ChoiceInner$BaggageDescription|" +
        ".....$$$$$$Sequence|" +
        ".....$$$$$$Sequence$MaxLengthPerPiece|" +
        ".....$$$$$$$MaxWeightPerPiece|" +
        ".....$$$$$Piece|" +
        ".....$$$$$Piece$DescriptionDetails|" +
        ".....$$$$$$MaxDimensions|" +
        ".....$$$$$$MaxWeight|" +
        ".....$$$$$SegmentIDRef|" +
        ".....$$$$$TotalWeight|" +
        ".....$$$$USDOT|" +
        ".....$$$IncludedServices|" +
        ".....$$$OptionalServices|" +
        ".....$$$Redemption|" +
        ".....$$$Redemption$Redeem|" +
        ".....$$$$Redeem$Offer|" +
        ".....$$$$$Offer$Units|" +
        ".....$$$$$$Units$BookingDates|" +
        ".....$$$$$$$BookingDates$EffectiveDate|" +
        ".....$$$$$$$$ExpirationDate|" +
        ".....$$$$$$$DiscountLevel|" +
        ".....$$$$$$$TravelDates|" +
        ".....$$$$$$$TravelDates$EffectiveDate|" +
        ".....$$$$$$$$ExpirationDate|" +
        ".....$$$$$Operation|" +
        ".....$$$$$Operation$Adjustment|" +
        ".....$$$$$$DescriptionDetails|" +
        ".....$$$TravelerGroup|" +
        ".....$$$TravelerGroup$AdvancePurchase|" +
        ".....$$$$AdvanceTicketing|" +
        ".....$$$$AdvanceTicketing$AdvanceDeparture|" +
        ".....$$$$$AdvanceReservation|" +
        ".....$$$$Certificates|" +
        ".....$$$$CommissionGroup|" +
        ".....$$$$CommissionGroup$Commission|" +
        ".....$$$$CorporateFares|" +
        ".....$$$$CorporateFares$AccountNumber|" +
        ".....$$$$$ContractCode|" +
        ".....$$$$Endorsement|" +
        ".....$$$$ExchangeInfo|" +
        ".....$$$$ExchangeInfo$CommPenalty|" +
        ".....$$$$$Penalty|" +
        ".....$$$$$ValueOfOldTicket|" +
        ".....$$$$FCICode|" +
        ".....$$$$FareInfo|" +
        ".....$$$$FareInfo$FareComponent|" +
        ".....$$$$$FareComponent$Discount|" +
        ".....$$$$$$Markup|" +
        ".....$$$$$$Surcharges|" +
        ".....$$$$$$Surcharges$Surcharge|" +
        ".....$$$$$FareRulesRemarks|" +
        ".....$$$$$RelatedSegment|" +
        ".....$$$$$RelatedSegment$ArrivalCode|" +
        ".....$$$$$$BaggageAllowance|" +
        ".....$$$$$$Cabin|" +
        ".....$$$$$$DepartureCode|" +
        ".....$$$$$$DepartureDate|" +
        ".....$$$$$$FlightCharacteristic|" +
        ".....$$$$$$Meals|" +
        ".....$$$$$$OperatingCarrier|" +
        ".....$$$$FeeGroup|" +
        ".....$$$$FeeGroup$Fee|" +
        ".....$$$$$Fee$DescriptionDetails|" +
        ".....$$$$InstantPurchase|" +
        ".....$$$$MaximumStay|" +
        ".....$$$$MinimumStay|" +
        ".....$$$$Remark|" +
        ".....$$$$RuleBuster|" +
        ".....$$$$RuleBuster$Exchangeability|" +
        ".....$$$$$Exchangeability$Amount|" +
        ".....$$$$$HoldGuarantee|" +
        ".....$$$$$Refundability|" +
        ".....$$$$$Refundability$Amount|" +
        ".....$$$$Ticketless|" +
        ".....$$OptionalServices|" +
        ".....$Images|" +
        ".....$Images$Image|" +
        ".....$$ImageID|" +
        ".....$$Video|" +
        ".....$ShoppingResponseIDs|" +
        ".....JiBX_binding_FlightPriceRSAmount_access|" +
        ".....JiBX_binding_FlightPriceRSCancel_access|" +
        ".....JiBX_binding_FlightPriceRSChange_access|" +
        ".....JiBX_binding_FlightPriceRSDayOfWeek_access|" +
        ".....JiBX_binding_FlightPriceRSElectronicTicketing_access|" +
        ".....JiBX_binding_FlightPriceRSExemptedTaxes_access|" +
        ".....JiBX_binding_FlightPriceRSFactory|" +
        ".....JiBX_binding_FlightPriceRSFlightPriceRS_access|" +
        ".....JiBX_binding_FlightPriceRSMungeAdapter|" +
        ".....JiBX_binding_FlightPriceRSPenalty_access|" +
        ".....JiBX_binding_FlightPriceRSServicePrice_access|" +
        ".....JiBX_binding_FlightPriceRSService_access|" +
        ".....JiBX_binding_FlightPriceRSTax_access|" +
        ".....JiBX_binding_FlightPriceRSTaxes_access|" +
        ".....JiBX_binding_FlightPriceRSTicketByDate_access|" +
        ".....JiBX_binding_FlightPriceRSValue_access|" +
        ".....Penalty|" +
        ".....Penalty$Failure|" +
        ".....$FeeApplies|" +
        ".....$Replace|" +
        ".....$TicketText|" +
        ".....Service|" +
        ".....Service$Attributes|" +
        ".....$Attributes$Desc1|" +
        ".....$$Desc2|" +
        ".....$$SubGroup|" +
        ".....$BookingInstructions|" +
        ".....$BookingInstructions$SSRCode|" +
        ".....$$UpgradeMethod|" +
        ".....$$UserInput|" +
        ".....$$UserInput$UserChoices|" +
        ".....$$$UserChoices$Flight|" +
        ".....$$$$Flight$Equipment|" +
        ".....$$$$$FlightDuration|" +
        ".....$$$$$Information|" +
        ".....$$$$$Meals|" +
        ".....$$$$$NumberOfStops|" +
        ".....$$$$$OperatingCarrier|" +
        ".....$$$$$OperatingCarrier$Comment|" +
        ".....$$$UserDropdown|" +
        ".....$$$UserText|" +
        ".....$Combinability|" +
        ".....$Combinability$ServiceItem|" +
        ".....$DescriptionDetails|" +
        ".....$Diagnostics|" +
        ".....$Endorsement|" +
        ".....$IncentiveData|" +
        ".....$IncentiveData$Offer|" +
        ".....$$Offer$DiscountLevel|" +
        ".....$InstantPurchase|" +
        ".....$Penalties|" +
        ".....$Redemption|" +
        ".....$Redemption$Redeem|" +
        ".....$$Redeem$Offer|" +
        ".....$$$Offer$Units|" +
        ".....$$$$Units$BookingDates|" +
        ".....$$$$$BookingDates$EffectiveDate|" +
        ".....$$$$$$ExpirationDate|" +
        ".....$$$$$DiscountLevel|" +
        ".....$$$$$TravelDates|" +
        ".....$$$$$TravelDates$EffectiveDate|" +
        ".....$$$$$$ExpirationDate|" +
        ".....$$$Operation|" +
        ".....$$$Operation$Adjustment|" +
        ".....$$$$DescriptionDetails|" +
        ".....$ServiceDate|" +
        ".....$Type|" +
        ".....$WebLinks|" +
        ".....ServicePrice|" +
        ".....ServicePrice$ItemPrice|" +
        ".....$ItemPrice$Taxes|" +
        ".....$$Taxes$Tax|" +
        ".....$$$Tax$Sequence|" +
        ".....$Taxes|" +
        ".....$Taxes$Tax|" +
        ".....$$Tax$Sequence|" +
        ".....Tax|" +
        ".....Tax$CollectionPoint|" +
        ".....$Description|" +
        ".....$Designator|" +
        ".....$Nature|" +
        ".....Taxes|" +
        ".....TicketByDate|" +
        ".....Value";
    }
    
    private static String mappedClassList() {
        return
        "com.evtavan.farelogix.ws.CommonTypes.AirlineCode|" +
        ".....AirportCode|" +
        ".....Arrival|" +
        ".....AltTicketingDate|" +
        "BaseFareType|" +
        "BasicCreditCardType|" +
        "BasicEndorsement|" +
        "com.evtavan.farelogix.ws.CommonTypes.BookingSource|" +
        "CarHotelSupplementalInformationType|" +
        "CarLocation|" +
        "CertificateType|" +
        "com.evtavan.farelogix.ws.CommonTypes.Certificates|" +
        "Children|" +
        "com.evtavan.farelogix.ws.CommonTypes.CityCode|" +
        ".....ClassOfService|" +
        ".....Code|" +
        "CommissionType|" +
        "com.evtavan.farelogix.ws.CommonTypes.Control|" +
        ".....CountryCode|" +
        ".....CurrencyCode|" +
        "CurrencyCodeType|" +
        "com.evtavan.farelogix.ws.CommonTypes.CustomRequest|" +
        ".....CustomResponse|" +
        ".....Date|" +
        ".....DateOfBirth|" +
        ".....Departure|" +
        "DerivationType|" +
        "com.evtavan.farelogix.ws.CommonTypes.DerivationType|" +
        ".....Diagnostics|" +
        ".....DispAmount|" +
        "....._Error|" +
        ".....FareRefKey|" +
        ".....FiledAmount|" +
        ".....FiledCurrencyCode|" +
        ".....FiledIn|" +
        "FlightNumberWithSuffixType|" +
        "com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType|" +
        ".....ForInfo|" +
        ".....Gender|" +
        ".....GeoCoded|" +
        ".....GivenName|" +
        ".....HistoricalPricingInfo|" +
        ".....HistoricPricingDate|" +
        ".....HotelRating|" +
        ".....Identification|" +
        ".....InfoGroup|" +
        ".....Initial|" +
        ".....Latitude|" +
        ".....Longitude|" +
        "MarketingDataType|" +
        "com.evtavan.farelogix.ws.CommonTypes.MarketingData|" +
        "Media|" +
        "MediaType|" +
        "com.evtavan.farelogix.ws.CommonTypes.NegoRateCode|" +
        ".....NVA|" +
        ".....NVB|" +
        ".....POIDistance|" +
        ".....PriceRefKey|" +
        ".....ReferenceData|" +
        ".....ReferenceDefinitions|" +
        "RequestForCarLocation|" +
        "com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime|" +
        ".....Response|" +
        ".....S5|" +
        ".....S7|" +
        ".....SaleInfo|" +
        ".....SegmentIDRef|" +
        "SegmentIDRef|" +
        "SourceStdAttributes|" +
        "com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes|" +
        "SurchargesType|" +
        "SurchargeType|" +
        "SurchargeTypeBasic|" +
        "com.evtavan.farelogix.ws.CommonTypes.Surname|" +
        ".....Terminal|" +
        ".....Text|" +
        ".....Time|" +
        "PayloadStdAttributes-AttributeGroup|" +
        "com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef|" +
        ".....ValidatingCarrier|" +
        "....FlightPriceRS.FlightPriceRS|" +
        ".....Amount|" +
        ".....Cancel|" +
        ".....Change|" +
        ".....DayOfWeek|" +
        ".....ElectronicTicketing|" +
        ".....ExemptedTaxes|" +
        ".....Penalty|" +
        ".....Service|" +
        ".....ServicePrice|" +
        ".....Tax|" +
        ".....Taxes|" +
        ".....TicketByDate|" +
        ".....Value";
    }
    
    private static String mapperFactoryList() {
        return
        "com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesAirlineCode_access|" +
        ".....JiBX_binding_CommonTypesAirportCode_access|" +
        ".....JiBX_binding_CommonTypesArrival_access|" +
        ".....JiBX_binding_CommonTypesAltTicketingDate_access|" +
        "|||.....JiBX_binding_CommonTypesBookingSource_access|" +
        "|||.....JiBX_binding_CommonTypesCertificates_access|" +
        "|.....JiBX_binding_CommonTypesCityCode_access|" +
        ".....JiBX_binding_CommonTypesClassOfService_access|" +
        ".....JiBX_binding_CommonTypesCode_access|" +
        "|.....JiBX_binding_CommonTypesControl_access|" +
        ".....JiBX_binding_CommonTypesCountryCode_access|" +
        ".....JiBX_binding_CommonTypesCurrencyCode_access|" +
        "|.....JiBX_binding_CommonTypesCustomRequest_access|" +
        ".....JiBX_binding_CommonTypesCustomResponse_access|" +
        ".....JiBX_binding_CommonTypesDate_access|" +
        ".....JiBX_binding_CommonTypesDateOfBirth_access|" +
        ".....JiBX_binding_CommonTypesDeparture_access|" +
        "|.....JiBX_binding_CommonTypesDerivationType_access|" +
        ".....JiBX_binding_CommonTypesDiagnostics_access|" +
        ".....JiBX_binding_CommonTypesDispAmount_access|" +
        ".....JiBX_binding_CommonTypes_Error_access|" +
        ".....JiBX_binding_CommonTypesFareRefKey_access|" +
        ".....JiBX_binding_CommonTypesFiledAmount_access|" +
        ".....JiBX_binding_CommonTypesFiledCurrencyCode_access|" +
        ".....JiBX_binding_CommonTypesFiledIn_access|" +
        "|.....JiBX_binding_CommonTypesFlightNumberWithSuffixType_access|" +
        ".....JiBX_binding_CommonTypesForInfo_access|" +
        ".....JiBX_binding_CommonTypesGender_access|" +
        ".....JiBX_binding_CommonTypesGeoCoded_access|" +
        ".....JiBX_binding_CommonTypesGivenName_access|" +
        ".....JiBX_binding_CommonTypesHistoricalPricingInfo_access|" +
        ".....JiBX_binding_CommonTypesHistoricPricingDate_access|" +
        ".....JiBX_binding_CommonTypesHotelRating_access|" +
        ".....JiBX_binding_CommonTypesIdentification_access|" +
        ".....JiBX_binding_CommonTypesInfoGroup_access|" +
        ".....JiBX_binding_CommonTypesInitial_access|" +
        ".....JiBX_binding_CommonTypesLatitude_access|" +
        ".....JiBX_binding_CommonTypesLongitude_access|" +
        "|.....JiBX_binding_CommonTypesMarketingData_access|" +
        "||.....JiBX_binding_CommonTypesNegoRateCode_access|" +
        ".....JiBX_binding_CommonTypesNVA_access|" +
        ".....JiBX_binding_CommonTypesNVB_access|" +
        ".....JiBX_binding_CommonTypesPOIDistance_access|" +
        ".....JiBX_binding_CommonTypesPriceRefKey_access|" +
        ".....JiBX_binding_CommonTypesReferenceData_access|" +
        ".....JiBX_binding_CommonTypesReferenceDefinitions_access|" +
        "|.....JiBX_binding_CommonTypesReservationsDateTime_access|" +
        ".....JiBX_binding_CommonTypesResponse_access|" +
        ".....JiBX_binding_CommonTypesS5_access|" +
        ".....JiBX_binding_CommonTypesS7_access|" +
        ".....JiBX_binding_CommonTypesSaleInfo_access|" +
        ".....JiBX_binding_CommonTypesSegmentIDRef_access|" +
        "||.....JiBX_binding_CommonTypesSourceStdAttributes_access|" +
        "|||.....JiBX_binding_CommonTypesSurname_access|" +
        ".....JiBX_binding_CommonTypesTerminal_access|" +
        ".....JiBX_binding_CommonTypesText_access|" +
        ".....JiBX_binding_CommonTypesTime_access|" +
        "|.....JiBX_binding_CommonTypesTravelerIDRef_access|" +
        ".....JiBX_binding_CommonTypesValidatingCarrier_access|" +
        "....FlightPriceRS.JiBX_binding_FlightPriceRSFlightPriceRS_access|" +
        ".....JiBX_binding_FlightPriceRSAmount_access|" +
        ".....JiBX_binding_FlightPriceRSCancel_access|" +
        ".....JiBX_binding_FlightPriceRSChange_access|" +
        ".....JiBX_binding_FlightPriceRSDayOfWeek_access|" +
        ".....JiBX_binding_FlightPriceRSElectronicTicketing_access|" +
        ".....JiBX_binding_FlightPriceRSExemptedTaxes_access|" +
        ".....JiBX_binding_FlightPriceRSPenalty_access|" +
        ".....JiBX_binding_FlightPriceRSService_access|" +
        ".....JiBX_binding_FlightPriceRSServicePrice_access|" +
        ".....JiBX_binding_FlightPriceRSTax_access|" +
        ".....JiBX_binding_FlightPriceRSTaxes_access|" +
        ".....JiBX_binding_FlightPriceRSTicketByDate_access|" +
        ".....JiBX_binding_FlightPriceRSValue_access";
    }
    
    private static String mapperFactoryClass =
        "com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory";
    
    private static String[] nsArray = new String[] {
        "",
        "http://www.w3.org/XML/1998/namespace",
        "http://www.w3.org/2001/XMLSchema-instance"
    };
    
    private static String[] prefixArray = new String[] {
        "",
        "xml",
        "xsi"
    };
    
    private static String elementNames =
        "AirlineCode|AirportCode|Arrival|AltTicketingDate||||BookingSource||||" +
        "Certificates||CityCode|ClassOfService|Code||Control|CountryCode|CurrencyCode||" +
        "CustomRequest|CustomResponse|Date|DateOfBirth|Departure||Derivation|Diagnostics|" +
        "DispAmount|Error|FareRefKey|FiledAmount|FiledCurrencyCode|FiledIn||FlightNumber|" +
        "ForInfo|Gender|GeoCoded|GivenName|HistoricalPricingInfo|HistoricPricingDate|" +
        "HotelRating|Identification|InfoGroup|Initial|Latitude|Longitude||MarketingData|||" +
        "NegoRateCode|NVA|NVB|POIDistance|PriceRefKey|ReferenceData|ReferenceDefinitions||" +
        "ReservationsDateTime|Response|S5|S7|SaleInfo|SegmentIDRef|||SourceStdAttributes||||" +
        "Surname|Terminal|Text|Time||TravelerIDRef|ValidatingCarrier|FlightPriceRS|Amount|" +
        "Cancel|Change|DayOfWeek|ElectronicTicketing|ExemptedTaxes|Penalty|Service|" +
        "ServicePrice|Tax|Taxes|TicketByDate|Value";
    
    private static String namespaceIndex =
        "\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001" +
        "\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001" +
        "\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001" +
        "\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001" +
        "\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001" +
        "\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001" +
        "\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001" +
        "\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001" +
        "\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001" +
        "\u0001\u0001\u0001\u0001";
    
    private static String extensionList = "BaseFareType|com.evtavan.farelogix.ws.CommonTypes.BaseFareType|.....BaseFareType.JiBX_binding_CommonTypes_newinstance_1_0|||......" +
        "JiBX_binding_CommonTypes_attrTest_1_0|......JiBX_binding_CommonTypes_unmarshalAttr_1_0|" +
        "......JiBX_binding_CommonTypes_marshalAttr_1_0|......JiBX_binding_CommonTypes_test_1_0|" +
        "......JiBX_binding_CommonTypes_unmarshal_1_0|......JiBX_binding_CommonTypes_marshal_1_0|" +
        "BasicCreditCardType|com.evtavan.farelogix.ws.CommonTypes.BasicCreditCardType|.....BasicCreditCardType.JiBX_binding_CommonTypes_newinstance_1_0||||||" +
        "......JiBX_binding_CommonTypes_test_1_0|......JiBX_binding_CommonTypes_unmarshal_1_0|" +
        "......JiBX_binding_CommonTypes_marshal_1_0|BasicEndorsement|com.evtavan.farelogix.ws.CommonTypes.BasicEndorsement|.....BasicEndorsement.JiBX_binding_CommonTypes_newinstance_1_0||||||" +
        "......JiBX_binding_CommonTypes_test_1_0|......JiBX_binding_CommonTypes_unmarshal_1_0|" +
        "......JiBX_binding_CommonTypes_marshal_1_0|CarHotelSupplementalInformationType|com.evtavan.farelogix.ws.CommonTypes.CarHotelSupplementalInformationType|.....CarHotelSupplementalInformationType.JiBX_binding_CommonTypes_newinstance_1_0||||||" +
        "......JiBX_binding_CommonTypes_test_1_0|......JiBX_binding_CommonTypes_unmarshal_1_0|" +
        "......JiBX_binding_CommonTypes_marshal_1_0|CarLocation|com.evtavan.farelogix.ws.CommonTypes.CarLocation|.....CarLocation.JiBX_binding_CommonTypes_newinstance_1_0||||||" +
        "......JiBX_binding_CommonTypes_test_1_0|......JiBX_binding_CommonTypes_unmarshal_1_0|" +
        "......JiBX_binding_CommonTypes_marshal_1_0|CertificateType|com.evtavan.farelogix.ws.CommonTypes.CertificateType|.....CertificateType.JiBX_binding_CommonTypes_newinstance_1_0||||||" +
        "......JiBX_binding_CommonTypes_test_1_0|......JiBX_binding_CommonTypes_unmarshal_1_0|" +
        "......JiBX_binding_CommonTypes_marshal_1_0|Children|com.evtavan.farelogix.ws.CommonTypes.Children|.....Children.JiBX_binding_CommonTypes_newinstance_1_0||||||" +
        "......JiBX_binding_CommonTypes_test_1_0|......JiBX_binding_CommonTypes_unmarshal_1_0|" +
        "......JiBX_binding_CommonTypes_marshal_1_0|CommissionType|com.evtavan.farelogix.ws.CommonTypes.CommissionType|.....CommissionType.JiBX_binding_CommonTypes_newinstance_1_0|||" +
        "......JiBX_binding_CommonTypes_attrTest_1_0|......JiBX_binding_CommonTypes_unmarshalAttr_1_0|" +
        "......JiBX_binding_CommonTypes_marshalAttr_1_0|......JiBX_binding_CommonTypes_test_1_0|" +
        "......JiBX_binding_CommonTypes_unmarshal_1_0|......JiBX_binding_CommonTypes_marshal_1_0|" +
        "CurrencyCodeType|com.evtavan.farelogix.ws.CommonTypes.CurrencyCodeType|.....CurrencyCodeType.JiBX_binding_CommonTypes_newinstance_1_0|||" +
        "......JiBX_binding_CommonTypes_attrTest_1_0|......JiBX_binding_CommonTypes_unmarshalAttr_1_0|" +
        "......JiBX_binding_CommonTypes_marshalAttr_1_0|......JiBX_binding_CommonTypes_test_1_0|" +
        "......JiBX_binding_CommonTypes_unmarshal_1_0|......JiBX_binding_CommonTypes_marshal_1_0|" +
        "DerivationType|com.evtavan.farelogix.ws.CommonTypes.DerivationType|.....DerivationType.JiBX_binding_CommonTypes_newinstance_1_0||||||" +
        "......JiBX_binding_CommonTypes_test_1_0|......JiBX_binding_CommonTypes_unmarshal_1_0|" +
        "......JiBX_binding_CommonTypes_marshal_1_0|FlightNumberWithSuffixType|com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType|.....FlightNumberWithSuffixType.JiBX_binding_CommonTypes_newinstance_1_0|||" +
        "......JiBX_binding_CommonTypes_attrTest_1_0|......JiBX_binding_CommonTypes_unmarshalAttr_1_0|" +
        "......JiBX_binding_CommonTypes_marshalAttr_1_0|......JiBX_binding_CommonTypes_test_1_0|" +
        "......JiBX_binding_CommonTypes_unmarshal_1_0|......JiBX_binding_CommonTypes_marshal_1_0|" +
        "MarketingDataType|com.evtavan.farelogix.ws.CommonTypes.MarketingDataType|.....MarketingDataType.JiBX_binding_CommonTypes_newinstance_1_0|||" +
        "......JiBX_binding_CommonTypes_attrTest_1_0|......JiBX_binding_CommonTypes_unmarshalAttr_1_0|" +
        "......JiBX_binding_CommonTypes_marshalAttr_1_0|......JiBX_binding_CommonTypes_test_1_0|" +
        "......JiBX_binding_CommonTypes_unmarshal_1_0|......JiBX_binding_CommonTypes_marshal_1_0|" +
        "Media|com.evtavan.farelogix.ws.CommonTypes.Media|.....Media.JiBX_binding_CommonTypes_newinstance_2_0||||||" +
        "......JiBX_binding_CommonTypes_test_2_0|......JiBX_binding_CommonTypes_unmarshal_2_0|" +
        "......JiBX_binding_CommonTypes_marshal_2_0|MediaType|com.evtavan.farelogix.ws.CommonTypes.MediaType|.....MediaType.JiBX_binding_CommonTypes_newinstance_1_0||||||" +
        "......JiBX_binding_CommonTypes_test_1_0|......JiBX_binding_CommonTypes_unmarshal_1_0|" +
        "......JiBX_binding_CommonTypes_marshal_1_0|RequestForCarLocation|com.evtavan.farelogix.ws.CommonTypes.RequestForCarLocation|.....RequestForCarLocation.JiBX_binding_CommonTypes_newinstance_1_0||||||" +
        "......JiBX_binding_CommonTypes_test_1_0|......JiBX_binding_CommonTypes_unmarshal_1_0|" +
        "......JiBX_binding_CommonTypes_marshal_1_0|SegmentIDRef|com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef1|.....SegmentIDRef1.JiBX_binding_CommonTypes_newinstance_1_0|||" +
        "......JiBX_binding_CommonTypes_attrTest_1_0|......JiBX_binding_CommonTypes_unmarshalAttr_1_0|" +
        "......JiBX_binding_CommonTypes_marshalAttr_1_0||||SourceStdAttributes|com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes|.....SourceStdAttributes.JiBX_binding_CommonTypes_newinstance_1_0|||" +
        "......JiBX_binding_CommonTypes_attrTest_1_0|......JiBX_binding_CommonTypes_unmarshalAttr_1_0|" +
        "......JiBX_binding_CommonTypes_marshalAttr_1_0||||SurchargesType|com.evtavan.farelogix.ws.CommonTypes.SurchargesType|.....SurchargesType.JiBX_binding_CommonTypes_newinstance_1_0|||" +
        "......JiBX_binding_CommonTypes_attrTest_1_0|......JiBX_binding_CommonTypes_unmarshalAttr_1_0|" +
        "......JiBX_binding_CommonTypes_marshalAttr_1_0|......JiBX_binding_CommonTypes_test_1_0|" +
        "......JiBX_binding_CommonTypes_unmarshal_1_0|......JiBX_binding_CommonTypes_marshal_1_0|" +
        "SurchargeType|com.evtavan.farelogix.ws.CommonTypes.SurchargeType|.....SurchargeType.JiBX_binding_CommonTypes_newinstance_2_0|||" +
        "......JiBX_binding_CommonTypes_attrTest_2_0|......JiBX_binding_CommonTypes_unmarshalAttr_2_0|" +
        "......JiBX_binding_CommonTypes_marshalAttr_2_0|......JiBX_binding_CommonTypes_test_2_0|" +
        "......JiBX_binding_CommonTypes_unmarshal_2_0|......JiBX_binding_CommonTypes_marshal_2_0|" +
        "SurchargeTypeBasic|com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic|.....SurchargeTypeBasic.JiBX_binding_CommonTypes_newinstance_1_0|||" +
        "......JiBX_binding_CommonTypes_attrTest_1_0|......JiBX_binding_CommonTypes_unmarshalAttr_1_0|" +
        "......JiBX_binding_CommonTypes_marshalAttr_1_0|......JiBX_binding_CommonTypes_test_1_0|" +
        "......JiBX_binding_CommonTypes_unmarshal_1_0|......JiBX_binding_CommonTypes_marshal_1_0|" +
        "PayloadStdAttributes-AttributeGroup|com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes|.....PayloadStdAttributes.JiBX_binding_CommonTypes_newinstance_1_0|||" +
        "......JiBX_binding_CommonTypes_attrTest_1_0|......JiBX_binding_CommonTypes_unmarshalAttr_1_0|" +
        "......JiBX_binding_CommonTypes_marshalAttr_1_0|||";
    
    private static String extensionIndex =
        "\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001" +
        "\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001\u0001" +
        "\u0001\u0001\u0001";
    
    /**
     * Private constructor; the factory is obtained through the static
     * {@link #getInstance} method.
     */
    private JiBX_binding_FlightPriceRSFactory() {
        super(
            "binding_FlightPriceRS",
            0,
            0,
            JiBX_binding_FlightPriceRSFactory.getClassList(),
            JiBX_binding_FlightPriceRSFactory.mappedClassList(),
            JiBX_binding_FlightPriceRSFactory.mapperFactoryList(),
            JiBX_binding_FlightPriceRSFactory.mapperFactoryList(),
            JiBX_binding_FlightPriceRSFactory.nsArray,
            JiBX_binding_FlightPriceRSFactory.prefixArray,
            JiBX_binding_FlightPriceRSFactory.elementNames,
            JiBX_binding_FlightPriceRSFactory.namespaceIndex,
            null,
            JiBX_binding_FlightPriceRSFactory.extensionList,
            JiBX_binding_FlightPriceRSFactory.extensionIndex,
            "binding_CommonTypes",
            JiBX_binding_FlightPriceRSFactory.mapperFactoryClass,
            "\u8D12\u0DE5",
            new String[1]
        );
    }
    
    
    /**
     * Get shared binding factory instance. This creates a default factory
     * instance if necessary, then returns the factory.
     *
     * @return factory instance
     */
    public static IBindingFactory getInstance() {
        if (m_inst == null) {
            m_inst = new JiBX_binding_FlightPriceRSFactory();
        }
        return m_inst;
    }
}
