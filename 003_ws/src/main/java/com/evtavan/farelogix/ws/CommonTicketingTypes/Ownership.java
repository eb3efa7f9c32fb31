/*
 * Groups three optional child elements, CRSID, Agency and PseudoCityCode, each read and written by
 * the handler registered under that child's class name. Reading checks each child in turn with
 * isPresent, then either unmarshals it into the existing child object or sets the field to null.
 * Writing emits each non-null child in the same order. Because both directions follow this fixed
 * order, output written here reads back into the same fields.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Ownership
  implements Serializable, IUnmarshallable, IMarshallable
{
  private CRSID CRSID;
  private Agency agency;
  private PseudoCityCode pseudoCityCode;

  public CRSID getCRSID()
  {
    return this.CRSID;
  }

  public void setCRSID(CRSID CRSID)
  {
    this.CRSID = CRSID;
  }

  public Agency getAgency()
  {
    return this.agency;
  }

  public void setAgency(Agency agency)
  {
    this.agency = agency;
  }

  public PseudoCityCode getPseudoCityCode()
  {
    return this.pseudoCityCode;
  }

  public void setPseudoCityCode(PseudoCityCode pseudoCityCode)
  {
    this.pseudoCityCode = pseudoCityCode;
  }

  /**
   * Returns the caller's object when given one, so the existing child objects stay available to be
   * filled in place, and creates a new Ownership only for null.
   */
  public static Ownership JiBX_binding_CommonTicketingTypes_newinstance_1_0(Ownership instance, UnmarshallingContext ctx)
    throws JiBXException
  {
    if (instance == null) {
      instance = new Ownership();
    }
    return instance;
  }

  public static Ownership JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Ownership instance, UnmarshallingContext ctx) throws JiBXException
  {
    ctx.pushTrackedObject(instance);

    CRSID tmpCRSID;
    // isPresent tests the current input position, so CRSID is recognised only ahead of Agency and
    // PseudoCityCode. When it is present, the current CRSID is passed in to be filled and the
    // result is cast back. When it is absent, the field becomes null, which clears any value a
    // reused object held.
    if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CRSID").isPresent(ctx)) tmpCRSID = null;
    else tmpCRSID = (CRSID)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CRSID").unmarshal(instance.getCRSID(), ctx);
    instance.setCRSID(tmpCRSID);

    Agency tmpAgency;
    // Same pattern for Agency, checked only after the CRSID step has consumed its element or found
    // none.
    if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Agency").isPresent(ctx)) tmpAgency = null;
    else tmpAgency = (Agency)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Agency").unmarshal(instance.getAgency(), ctx);
    instance.setAgency(tmpAgency);

    PseudoCityCode tmpPseudoCityCode;
    // PseudoCityCode is checked last, and as with the others an absent element nulls the field.
    if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PseudoCityCode").isPresent(ctx)) tmpPseudoCityCode = null;
    else tmpPseudoCityCode = (PseudoCityCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PseudoCityCode").unmarshal(instance.getPseudoCityCode(), ctx);
    instance.setPseudoCityCode(tmpPseudoCityCode);
    ctx.popObject();
    return instance;
  }

  public void unmarshal(IUnmarshallingContext ctx)
    throws JiBXException
  {
    ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Ownership").unmarshal(this, ctx);
  }

  public String JiBX_getName()
  {
    return "com.evtavan.farelogix.ws.CommonTicketingTypes.Ownership";
  }

  public String JiBX_className() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.Ownership";
  }

  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

  public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Ownership instance, MarshallingContext ctx) throws JiBXException
  {
    ctx.pushObject(instance);

    // Null children are skipped, so a missing element on write matches the null that reading sets
    // for an absent one.
    if ((instance.getCRSID() != null))
      ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CRSID").marshal(instance.getCRSID(), ctx);
    if ((instance.getAgency() != null))
      ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Agency").marshal(instance.getAgency(), ctx);
    if ((instance.getPseudoCityCode() != null))
      ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PseudoCityCode").marshal(instance.getPseudoCityCode(), ctx);
    ctx.popObject();
  }

  /**
   * Delegates to the marshaller registered under this class name, which writes the three children
   * through the static method above.
   */
  public void marshal(IMarshallingContext ctx)
    throws JiBXException
  {
    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Ownership").marshal(this, ctx);
  }
}
