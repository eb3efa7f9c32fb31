/*
 * Registry that JAXB scans to learn the bound classes of the offer price package; each method
 * returns a new, empty instance, and list fields are created later on first access. A request is
 * built by nesting these objects: a MixvelOfferPriceRQ holds a RequestType, which holds a
 * PricedOfferType and an optional ResponseParametersRequestType, and so on down the tree.
 */
package https.www_mixvel_com.api.xsd.mixvel_offerpricerq._1_00;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {




    public ObjectFactory() {
    }

    
    public MixvelOfferPriceRQ createMixvelOfferPriceRQ() {
        return new MixvelOfferPriceRQ();
    }

    
    public RequestType createRequestType() {
        return new RequestType();
    }

    
    public IndividualType createIndividualType() {
        return new IndividualType();
    }

    
    public SelectedOfferType createSelectedOfferType() {
        return new SelectedOfferType();
    }

    
    public IdentityDocType createIdentityDocType() {
        return new IdentityDocType();
    }

    
    public PricingParameterType createPricingParameterType() {
        return new PricingParameterType();
    }

    
    public PricedOfferType createPricedOfferType() {
        return new PricedOfferType();
    }

    
    public CommissionType createCommissionType() {
        return new CommissionType();
    }

    
    public IncludeSubsidyQuotaType createIncludeSubsidyQuotaType() {
        return new IncludeSubsidyQuotaType();
    }

    
    public CommissionIncludedType createCommissionIncludedType() {
        return new CommissionIncludedType();
    }

    
    /**
     * Returns this package's subclass, which adds pricing, subsidy quota and single-ticket options
     * to the shared base type.
     */
    public ResponseParametersRequestType createResponseParametersRequestType() {
        return new ResponseParametersRequestType();
    }

    
    public PaxType createPaxType() {
        return new PaxType();
    }

    
    public SelectedOfferItemType createSelectedOfferItemType() {
        return new SelectedOfferItemType();
    }

}
