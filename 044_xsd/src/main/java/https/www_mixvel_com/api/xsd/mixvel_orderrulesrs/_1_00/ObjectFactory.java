package https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00 package.
 *
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {


  /**
   * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_orderrulesrs._1_00
   *
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link MixvelOrderRulesRS }
   *
   */
  public MixvelOrderRulesRS createMixvelOrderRulesRS() {
    // Each call returns a new, empty instance with all fields null.
    return new MixvelOrderRulesRS();
  }

  /**
   * Create an instance of {@link ResponseType }
   *
   */
  public ResponseType createResponseType() {
    // Every factory method here returns a fresh object with nothing shared or cached, so one
    // instance per call.
    return new ResponseType();
  }

  /**
   * Create an instance of {@link CarrierCriteriaType }
   *
   */
  public CarrierCriteriaType createCarrierCriteriaType() {
    return new CarrierCriteriaType();
  }

  /**
   * Create an instance of {@link RBDType }
   *
   */
  public RBDType createRBDType() {
    // The factory can create RBDType, and it lives in this package.
    return new RBDType();
  }

  /**
   * Create an instance of {@link CabinType }
   *
   */
  public CabinType createCabinType() {
    return new CabinType();
  }

  /**
   * Create an instance of {@link FareFlightCriteriaType }
   *
   */
  public FareFlightCriteriaType createFareFlightCriteriaType() {
    return new FareFlightCriteriaType();
  }

  /**
   * Create an instance of {@link FareType }
   *
   */
  public FareType createFareType() {
    return new FareType();
  }

  /**
   * Create an instance of {@link PaxSegmentListType }
   *
   */
  public PaxSegmentListType createPaxSegmentListType() {
    // Creates the list container; its segment list stays unallocated until getPaxSegment is first
    // called.
    return new PaxSegmentListType();
  }

  /**
   * Create an instance of {@link RemarkType }
   *
   */
  public RemarkType createRemarkType() {
    return new RemarkType();
  }

  /**
   * Create an instance of {@link FareTotalAmountType }
   *
   */
  public FareTotalAmountType createFareTotalAmountType() {
    return new FareTotalAmountType();
  }

  /**
   * Create an instance of {@link FareCarrierFlightType }
   *
   */
  public FareCarrierFlightType createFareCarrierFlightType() {
    return new FareCarrierFlightType();
  }

  /**
   * Create an instance of {@link FareListType }
   *
   */
  public FareListType createFareListType() {
    return new FareListType();
  }

  /**
   * Create an instance of {@link FareRuleTextType }
   *
   */
  public FareRuleTextType createFareRuleTextType() {
    return new FareRuleTextType();
  }

  /**
   * Create an instance of {@link FarePaxType }
   *
   */
  public FarePaxType createFarePaxType() {
    return new FarePaxType();
  }

  /**
   * Create an instance of {@link DataListsType }
   *
   */
  public DataListsType createDataListsType() {
    return new DataListsType();
  }

  /**
   * Create an instance of {@link RulesType }
   *
   */
  public RulesType createRulesType() {
    // A new RulesType starts with its required DesigCode and PaxSegmentRefID unset, so callers
    // must fill them in before marshalling.
    return new RulesType();
  }

  /**
   * Create an instance of {@link FareRemarkType }
   *
   */
  public FareRemarkType createFareRemarkType() {
    return new FareRemarkType();
  }

}
