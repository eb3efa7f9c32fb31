/*
 * Supplies empty instances of the order-reshop response's bound classes, one factory method per
 * class, so JAXB and callers can build objects for this schema package without naming
 * constructors. The @XmlRegistry marker lets a JAXBContext built on this package find the classes
 * through these methods. Each method calls a no-argument constructor and returns a new object.
 * Nothing is shared or cached between calls, and the lists in the returned objects are only
 * created when their getters are first called.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {


    /**
     * Holds no state, so one instance can serve any number of calls from any caller.
     */
    public ObjectFactory() {
    }

    /**
     * Each call returns a distinct OfferType, so several offers can be filled in independently
     * without sharing lists or values.
     */
    public OfferType createOfferType() {
        return new OfferType();
    }

    /**
     * Returns a fresh MixvelOrderReshopRS. Nothing is reused between calls, so each response built
     * from it starts from its own object and is filled through its setters and list getters before
     * marshalling.
     */
    public MixvelOrderReshopRS createMixvelOrderReshopRS() {
        return new MixvelOrderReshopRS();
    }

    public ResponseType createResponseType() {
        return new ResponseType();
    }

    public ServiceAssociationsType createServiceAssociationsType() {
        return new ServiceAssociationsType();
    }

    public ReshopPriceType createReshopPriceType() {
        return new ReshopPriceType();
    }

    public Price1Type createPrice1Type() {
        return new Price1Type();
    }

    public PriceAndFareDetailsType createPriceAndFareDetailsType() {
        return new PriceAndFareDetailsType();
    }

    public OfferItemType createOfferItemType() {
        return new OfferItemType();
    }

    public NameChangeServiceType createNameChangeServiceType() {
        return new NameChangeServiceType();
    }

    public ReshopOffersType createReshopOffersType() {
        return new ReshopOffersType();
    }

    public PenaltyPriceType createPenaltyPriceType() {
        return new PenaltyPriceType();
    }

    public CurConversionType createCurConversionType() {
        return new CurConversionType();
    }

    public NameChangeOfferItemType createNameChangeOfferItemType() {
        return new NameChangeOfferItemType();
    }

    public TaxType createTaxType() {
        return new TaxType();
    }

    public CountryType createCountryType() {
        return new CountryType();
    }

    public ExistingServiceType createExistingServiceType() {
        return new ExistingServiceType();
    }

    public PenaltyTypeType createPenaltyTypeType() {
        return new PenaltyTypeType();
    }

    public NoPriceChangeIndType createNoPriceChangeIndType() {
        return new NoPriceChangeIndType();
    }

    public PenaltyType createPenaltyType() {
        return new PenaltyType();
    }

    public DatedOperatingLegRefType createDatedOperatingLegRefType() {
        return new DatedOperatingLegRefType();
    }

    public UpgradePriceType createUpgradePriceType() {
        return new UpgradePriceType();
    }

    public PenaltyListType createPenaltyListType() {
        return new PenaltyListType();
    }

    public DataListsType createDataListsType() {
        return new DataListsType();
    }

    public RateType createRateType() {
        return new RateType();
    }

    public ReshopResultsType createReshopResultsType() {
        return new ReshopResultsType();
    }

    public ExistingOrderItemType createExistingOrderItemType() {
        return new ExistingOrderItemType();
    }

    public CountrySubDivisionType createCountrySubDivisionType() {
        return new CountrySubDivisionType();
    }

    public OrderItemDeletionOfferItemType createOrderItemDeletionOfferItemType() {
        return new OrderItemDeletionOfferItemType();
    }

    public CollectionPointTaxType createCollectionPointTaxType() {
        return new CollectionPointTaxType();
    }

    public PriceAndFareDetailType createPriceAndFareDetailType() {
        return new PriceAndFareDetailType();
    }

    public OfferALaCarteType createOfferALaCarteType() {
        return new OfferALaCarteType();
    }

    public ALaCarteOfferItemType createALaCarteOfferItemType() {
        return new ALaCarteOfferItemType();
    }

    public NewPriceAndDiffPriceType createNewPriceAndDiffPriceType() {
        return new NewPriceAndDiffPriceType();
    }

    public TaxSummaryType createTaxSummaryType() {
        return new TaxSummaryType();
    }

    public PriceDifferentialType createPriceDifferentialType() {
        return new PriceDifferentialType();
    }

    /**
     * The nested class is named through OfferType because it is a static member there. It binds
     * the anonymous type under OfferType's IdentityPaxDocChangeOfferItem element, so there is no
     * top-level class to create instead.
     */
    public OfferType.IdentityPaxDocChangeOfferItem createOfferTypeIdentityPaxDocChangeOfferItem() {
        return new OfferType.IdentityPaxDocChangeOfferItem();
    }

}
