package https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01 package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_ordercreaterq._1_01
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelOrderCreateRQ }
     * 
     */
    public MixvelOrderCreateRQ createMixvelOrderCreateRQ() {
        // MixvelOrderCreateRQ is the only class in this package with @XmlRootElement, so it can be
        // marshalled directly without a JAXBElement wrapper.
        return new MixvelOrderCreateRQ();
    }

    /**
     * Create an instance of {@link RequestType }
     * 
     */
    public RequestType createRequestType() {
        return new RequestType();
    }

    /**
     * Create an instance of {@link OtherServiceInfoCreateListType }
     * 
     */
    public OtherServiceInfoCreateListType createOtherServiceInfoCreateListType() {
        return new OtherServiceInfoCreateListType();
    }

    /**
     * Create an instance of {@link CreateOrderType }
     * 
     */
    public CreateOrderType createCreateOrderType() {
        return new CreateOrderType();
    }

    /**
     * Create an instance of {@link PricingParameterType }
     * 
     */
    public PricingParameterType createPricingParameterType() {
        return new PricingParameterType();
    }

    /**
     * Create an instance of {@link ExternalBookingRefType }
     * 
     */
    public ExternalBookingRefType createExternalBookingRefType() {
        return new ExternalBookingRefType();
    }

    /**
     * Create an instance of {@link BookingEntityType }
     * 
     */
    public BookingEntityType createBookingEntityType() {
        return new BookingEntityType();
    }

    /**
     * Create an instance of {@link CommissionType }
     * 
     */
    public CommissionType createCommissionType() {
        return new CommissionType();
    }

    /**
     * Create an instance of {@link PaxGroupType }
     * 
     */
    public PaxGroupType createPaxGroupType() {
        return new PaxGroupType();
    }

    /**
     * Create an instance of {@link CommissionIncludedType }
     * 
     */
    public CommissionIncludedType createCommissionIncludedType() {
        return new CommissionIncludedType();
    }

    /**
     * Create an instance of {@link PaxSegmentRemarkCreateListType }
     * 
     */
    public PaxSegmentRemarkCreateListType createPaxSegmentRemarkCreateListType() {
        return new PaxSegmentRemarkCreateListType();
    }

    /**
     * Create an instance of {@link ResponseParametersRequestType }
     * 
     */
    public ResponseParametersRequestType createResponseParametersRequestType() {
        // This builds the ResponseParametersRequestType from this package, not the one of the same
        // name in the shared 1_01 package.
        return new ResponseParametersRequestType();
    }

    /**
     * Create an instance of {@link LoyaltyProgramAccountCreateType }
     * 
     */
    public LoyaltyProgramAccountCreateType createLoyaltyProgramAccountCreateType() {
        return new LoyaltyProgramAccountCreateType();
    }

    /**
     * Create an instance of {@link DataListsType }
     * 
     */
    public DataListsType createDataListsType() {
        return new DataListsType();
    }

    /**
     * Create an instance of {@link OtherServiceInfoCreateType }
     * 
     */
    public OtherServiceInfoCreateType createOtherServiceInfoCreateType() {
        return new OtherServiceInfoCreateType();
    }

    /**
     * Create an instance of {@link LoyaltyProgramAccountCreateListType }
     * 
     */
    public LoyaltyProgramAccountCreateListType createLoyaltyProgramAccountCreateListType() {
        return new LoyaltyProgramAccountCreateListType();
    }

    /**
     * Create an instance of {@link PaxSegmentRemarkCreateType }
     * 
     */
    public PaxSegmentRemarkCreateType createPaxSegmentRemarkCreateType() {
        return new PaxSegmentRemarkCreateType();
    }

}
