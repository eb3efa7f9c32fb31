package com.evtavan.farelogix.ndc;

/**
 * This represents Time Period between two Time and Dates.
 */
public class TimePeriodRepType implements java.io.Serializable , org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
  /**
   * Both values are held as raw text; no parsing or date check is done, so any string is accepted
   * and written back unchanged.
   */
  private String effective;
  private String expiration;
  /** binding factory object name */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
  
  public String getEffective() {
    return this.effective;
  }

  public void setEffective(String effective) {
    this.effective = effective;
  }
  
  public String getExpiration() {
    return this.expiration;
  }

  public void setExpiration(String expiration) {
    this.expiration = expiration;
  }
  
  /** Factory method for un-marshalling from a bound XML stream.
   * @param obj existing instance, may be <code>null</code>
   * @param ictx input unmarshalling context
   * @return existing instance, or a new instance if none was supplied
   * @exception JiBXException on error
   */
  public static TimePeriodRepType JiBX_farelogix_ndc_newinstance_1_0 (TimePeriodRepType obj, org.jibx.runtime.impl.UnmarshallingContext ictx)
  throws org.jibx.runtime.JiBXException
  {
    if (obj == null) {TimePeriodRepType ob = new TimePeriodRepType(); return ob;
    } else return obj;
  }
  
  /** Body method for un-marshalling from a bound XML stream.
   * @param instance TimePeriodRepType object
   * @param ctx input unmarshalling context
   * @return resulting object
   * @exception JiBXException on error
   */
  public static TimePeriodRepType JiBX_farelogix_ndc_unmarshal_1_0 (TimePeriodRepType instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
  throws org.jibx.runtime.JiBXException
  {
    // Effective comes before Expiration; with the null default, either element may be missing and
    // its field becomes null.
    ctx.pushTrackedObject(instance);
    
    // unmarshal Effective element text
    instance.setEffective(ctx.parseElementText(null, "Effective", null));
    
    // unmarshal Expiration element text
    instance.setExpiration(ctx.parseElementText(null, "Expiration", null));
    
    ctx.popObject();
    return instance;
  }
  
  // Virtual unmarshaller method
  public void unmarshal (org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType").unmarshal(this, ctx);
  }
  
  /**
   * Get the unmarshaller name for this class.
   * 
   * @return name
   */
  public String JiBX_getName() {
    return "com.evtavan.farelogix.ndc.TimePeriodRepType";
  }
  
  /** Body method for marshalling to a bound XML stream.
   * @param instance TimePeriodRepType object to be marshalled
   * @param ctx output marshalling context
   */
  public static void JiBX_farelogix_ndc_marshal_1_0(TimePeriodRepType instance, org.jibx.runtime.impl.MarshallingContext ctx)
  throws org.jibx.runtime.JiBXException
  {
    ctx.pushObject(instance);
    
    // marshal Effective element text
    if (instance.getEffective() != null)
    {
      // A null value writes no element, so a round trip keeps a missing element missing.
      ctx.element(0, "Effective", instance.getEffective());
    }
    
    // marshal Expiration element text
    if (instance.getExpiration() != null)
    {
      ctx.element(0, "Expiration", instance.getExpiration());
    }
    
    ctx.popObject();
  }
  
  // Virtual marshaller method
  public void marshal (org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
    ctx.getMarshaller("com.evtavan.farelogix.ndc.TimePeriodRepType").marshal(this, ctx);
  }
  
  /** Test if at start tag for class.
   * @param ictx input unmarshalling context
   * @return <code>true</code> if this is start tag for class
   * @exception JiBXException on error
   */
  public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ictx)
  throws org.jibx.runtime.JiBXException
  {
    // True when the parser is at either child, so a period that has only Expiration still matches.
    return ictx.isAt(null, "Effective") || ictx.isAt(null, "Expiration");
  }
  
  public String JiBX_className() {
      return "com.evtavan.farelogix.ndc.TimePeriodRepType";
  }
}
