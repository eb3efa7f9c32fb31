package com.evtavan.farelogix.ndc;

/**
 * Binding class for an element holding six optional time-limit children, read and written in the
 * fixed order PaymentTimeLimit, PriceGuaranteeTimeLimit, DepositTimeLimit, TicketingTimeLimit,
 * NamingTimeLimit, BilateralTimeLimits; any of the six may be null.
 */
public class TimeLimits implements java.io.Serializable , org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
  private PaymentTimeLimit paymentTimeLimit;
  private PriceGuarTimeLimitType priceGuaranteeTimeLimit;
  private DepositTimeLimitType depositTimeLimit;
  private TicketingTimeLimitType ticketingTimeLimits;
  private NamingTimeLimitType namingTimeLimit;
  private BilateralTimeLimitsType bilateralTimeLimits;
  /** binding factory object name */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
  
  public PaymentTimeLimit getPaymentTimeLimit() {
    return this.paymentTimeLimit;
  }
  
  public void setPaymentTimeLimit(PaymentTimeLimit paymentTimeLimit) {
    this.paymentTimeLimit = paymentTimeLimit;
  }
  
  public PriceGuarTimeLimitType getPriceGuaranteeTimeLimit() {
    return this.priceGuaranteeTimeLimit;
  }
  
  public void setPriceGuaranteeTimeLimit(PriceGuarTimeLimitType priceGuaranteeTimeLimit) {
    this.priceGuaranteeTimeLimit = priceGuaranteeTimeLimit;
  }
  
  public DepositTimeLimitType getDepositTimeLimit() {
    return this.depositTimeLimit;
  }
  
  public void setDepositTimeLimit(DepositTimeLimitType depositTimeLimit) {
    this.depositTimeLimit = depositTimeLimit;
  }
  
  public TicketingTimeLimitType getTicketingTimeLimits() {
    return this.ticketingTimeLimits;
  }
  
  public void setTicketingTimeLimits(TicketingTimeLimitType ticketingTimeLimits) {
    this.ticketingTimeLimits = ticketingTimeLimits;
  }
  
  public NamingTimeLimitType getNamingTimeLimit() {
    return this.namingTimeLimit;
  }
  
  public void setNamingTimeLimit(NamingTimeLimitType namingTimeLimit) {
    this.namingTimeLimit = namingTimeLimit;
  }
  
  public BilateralTimeLimitsType getBilateralTimeLimits() {
    return this.bilateralTimeLimits;
  }
  
  public void setBilateralTimeLimits(BilateralTimeLimitsType bilateralTimeLimits) {
    this.bilateralTimeLimits = bilateralTimeLimits;
  }
  
  /** Factory method for un-marshalling from a bound XML stream.
   * @param obj existing instance, may be <code>null</code>
   * @param ictx input unmarshalling context
   * @return existing instance, or a new instance if none was supplied
   * @exception JiBXException on error
   */
  public static TimeLimits JiBX_farelogix_ndc_newinstance_1_0 (TimeLimits obj, org.jibx.runtime.impl.UnmarshallingContext ictx)
  throws org.jibx.runtime.JiBXException
  {
    if (obj == null) {TimeLimits ob = new TimeLimits(); return ob;
    } else return obj;
  }
  
  /** Body method for un-marshalling from a bound XML stream.
   * @param instance TimeLimits object
   * @param ctx input unmarshalling context
   * @return resulting object
   * @exception JiBXException on error
   */
  public static TimeLimits JiBX_farelogix_ndc_unmarshal_1_0 (TimeLimits instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
  throws org.jibx.runtime.JiBXException
  {
    Object obj;
    ctx.pushTrackedObject(instance);
    
    // unmarshal optional PaymentTimeLimit complex type object element
    if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "PaymentTimeLimit"))
    {
      ctx.parseToStartTag(null, "PaymentTimeLimit");
      // The existing child instance is passed in so it is reused if present, and only attributes
      // are read because the element is treated as having no content.
      instance.setPaymentTimeLimit(PaymentTimeLimit.JiBX_farelogix_ndc_unmarshalAttr_2_0(PaymentTimeLimit.JiBX_farelogix_ndc_newinstance_2_0(instance.getPaymentTimeLimit(), ctx), ctx));
      // Only the attributes were read above, so the parser still stands inside the start tag and
      // must be moved past it.
      ctx.parsePastStartTag(null, "PaymentTimeLimit");
      // Any content the PaymentTimeLimit element carries is skipped up to its end tag rather than
      // read.
      ctx.parsePastCurrentEndTag(null, "PaymentTimeLimit");
    }
    else
    {
      // An absent element clears the field, so reusing an instance drops a value left from an
      // earlier parse.
      instance.setPaymentTimeLimit((PaymentTimeLimit)null);
    }
    
    // unmarshal optional PriceGuaranteeTimeLimit complex type object element
    if (((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PriceGuarTimeLimitType").isPresent(ctx))
    {
      // The current value is handed to the registered unmarshaller so it can fill the existing
      // object instead of creating one.
      obj = instance.getPriceGuaranteeTimeLimit();
      obj = (PriceGuarTimeLimitType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PriceGuarTimeLimitType").unmarshal(obj, ctx);
    }
    else
    {
      // When the child is absent the field is reset to null, never left at its previous value.
      obj = null;
    }
    // One shared variable carries each child in turn, so every branch must assign it before the
    // setter runs.
    instance.setPriceGuaranteeTimeLimit((PriceGuarTimeLimitType)obj);
    
    // unmarshal optional DepositTimeLimit complex type object element
    if (((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DepositTimeLimitType").isPresent(ctx))
    {
      obj = instance.getDepositTimeLimit();
      obj = (DepositTimeLimitType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DepositTimeLimitType").unmarshal(obj, ctx);
    }
    else
    {
      obj = null;
    }
    instance.setDepositTimeLimit((DepositTimeLimitType)obj);
    
    // unmarshal optional TicketingTimeLimit complex type object element
    if (((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TicketingTimeLimitType").isPresent(ctx))
    {
      obj = instance.getTicketingTimeLimits();
      obj = (TicketingTimeLimitType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.TicketingTimeLimitType").unmarshal(obj, ctx);
    }
    else
    {
      obj = null;
    }
    instance.setTicketingTimeLimits((TicketingTimeLimitType)obj);
    
    // unmarshal optional NamingTimeLimit complex type object element
    if (((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.NamingTimeLimitType").isPresent(ctx))
    {
      obj = instance.getNamingTimeLimit();
      obj = (NamingTimeLimitType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.NamingTimeLimitType").unmarshal(obj, ctx);
    }
    else
    {
      obj = null;
    }
    instance.setNamingTimeLimit((NamingTimeLimitType)obj);
    
    // unmarshal optional BilateralTimeLimits complex type object element
    if (((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BilateralTimeLimitsType").isPresent(ctx))
    {
      obj = instance.getBilateralTimeLimits();
      obj = (BilateralTimeLimitsType)((org.jibx.runtime.IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.BilateralTimeLimitsType").unmarshal(obj, ctx);
    }
    else
    {
      obj = null;
    }
    instance.setBilateralTimeLimits((BilateralTimeLimitsType)obj);
    
    // Pops the instance pushed on entry; every exit path has to balance the tracked-object stack.
    ctx.popObject();
    return instance;
  }
  
  // Virtual unmarshaller method
  public void unmarshal (org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TimeLimits").unmarshal(this, ctx);
  }
  
  /**
   * Get the unmarshaller name for this class.
   * 
   * @return name
   */
  public String JiBX_getName() {
    return "com.evtavan.farelogix.ndc.TimeLimits";
  }
  
  /** Body method for marshalling to a bound XML stream.
   * @param instance TimeLimits object to be marshalled
   * @param ctx output marshalling context
   */
  public static void JiBX_farelogix_ndc_marshal_1_0(TimeLimits instance, org.jibx.runtime.impl.MarshallingContext ctx)
  throws org.jibx.runtime.JiBXException
  {
    // Children are written in the same order the unmarshaller expects them, so reordering these
    // blocks breaks reading back.
    Object obj;
    ctx.pushObject(instance);
    
    // marshal optional PaymentTimeLimit complex type object element
    obj = instance.getPaymentTimeLimit();
    // A null field writes no element at all, which matches the unmarshaller treating the element
    // as optional.
    if (obj != null)
    {
      ctx.startTagAttributes(0, "PaymentTimeLimit");
      PaymentTimeLimit.JiBX_farelogix_ndc_marshalAttr_2_0((PaymentTimeLimit)obj, ctx);
      // PaymentTimeLimit is written as an empty element holding attributes only, so any content it
      // had on input is not written back.
      ctx.closeStartEmpty();
    }
    
    // marshal optional PriceGuaranteeTimeLimit complex type object element
    obj = instance.getPriceGuaranteeTimeLimit();
    if (obj != null)
    {
      ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.PriceGuarTimeLimitType").marshal(obj, ctx);
    }
    
    // marshal optional DepositTimeLimit complex type object element
    obj = instance.getDepositTimeLimit();
    if (obj != null)
    {
      ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.DepositTimeLimitType").marshal(obj, ctx);
    }
    
    // marshal optional TicketingTimeLimit complex type object element
    obj = instance.getTicketingTimeLimits();
    if (obj != null)
    {
      ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.TicketingTimeLimitType").marshal(obj, ctx);
    }
    
    // marshal optional NamingTimeLimit complex type object element
    obj = instance.getNamingTimeLimit();
    if (obj != null)
    {
      ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.NamingTimeLimitType").marshal(obj, ctx);
    }
    
    // marshal optional BilateralTimeLimits complex type object element
    obj = instance.getBilateralTimeLimits();
    if (obj != null)
    {
      ((org.jibx.runtime.IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.BilateralTimeLimitsType").marshal(obj, ctx);
    }
    
    ctx.popObject();
  }
  
  // Virtual marshaller method
  public void marshal (org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
    ctx.getMarshaller("com.evtavan.farelogix.ndc.TimeLimits").marshal(this, ctx);
  }
  
  /**
   * PaymentTimeLimit adds a single refs attribute to the date attributes inherited from
   * CoreDateGrpType.
   */
  public static class PaymentTimeLimit extends CoreDateGrpType implements java.io.Serializable
  {
    private String refs;
    
    public String getRefs() {
      return this.refs;
    }
    
    public void setRefs(String refs) {
      this.refs = refs;
    }
    
    /** Factory method for un-marshalling from a bound XML stream.
     * @param obj existing instance, may be <code>null</code>
     * @param ictx input unmarshalling context
     * @return existing instance, or a new instance if none was supplied
     * @exception JiBXException on error
     */
    public static TimeLimits.PaymentTimeLimit JiBX_farelogix_ndc_newinstance_2_0 (TimeLimits.PaymentTimeLimit obj, org.jibx.runtime.impl.UnmarshallingContext ictx)
    throws org.jibx.runtime.JiBXException
    {
      if (obj == null) {TimeLimits.PaymentTimeLimit ob = new TimeLimits.PaymentTimeLimit(); return ob;
      } else return obj;
    }
    
    /** Attribute method for un-marshalling from a bound XML stream.
     * @param instance PaymentTimeLimit object
     * @param ctx input unmarshalling context
     * @return resulting object
     * @exception JiBXException on error
     */
    public static TimeLimits.PaymentTimeLimit JiBX_farelogix_ndc_unmarshalAttr_2_0 (TimeLimits.PaymentTimeLimit instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
    throws org.jibx.runtime.JiBXException
    {
      // The inherited attributes must be read while this instance is on the tracked stack, before
      // refs.
      ctx.pushTrackedObject(instance);
      
      // unmarshal CoreDateGrpType attributes
      CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
      
      // unmarshal refs attribute
      instance.setRefs(ctx.attributeText(null, "refs", null));
      
      ctx.popObject();
      return instance;
    }
    
    /** Attribute method for marshalling to a bound XML stream.
     * @param instance PaymentTimeLimit object to be marshalled
     * @param ctx output marshalling context
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(TimeLimits.PaymentTimeLimit instance, org.jibx.runtime.impl.MarshallingContext ctx)
    throws org.jibx.runtime.JiBXException
    {
      // The base-class attributes are written first, then refs; refs is left out when it is null.
      ctx.pushObject(instance);
      
      // marshal CoreDateGrpType attributes(s)
      CoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
      
      // marshal refs attribute
      if (instance.getRefs() != null)
      {
        ctx.attribute(0, "refs", instance.getRefs());
      }
      
      ctx.popObject();
    }
  }
  
  public String JiBX_className() {
      return "com.evtavan.farelogix.ndc.TimeLimits";
  }
}
