/*
 * Adds one optional Comment child element to the carrier mapping. In both directions the inherited
 * CarrierType content is handled first and the comment after it. The XML is processed in document
 * order, so this sequence fixes where Comment must appear.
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

public class OperatingCarrier extends CarrierType
  implements Serializable, IUnmarshallable, IMarshallable
{
  private String comment;

  public String getComment()
  {
    return this.comment;
  }

  public void setComment(String comment)
  {
    this.comment = comment;
  }

  /**
   * Reuses the passed object when it is non-null and creates a new OperatingCarrier only when
   * given null.
   */
  public static OperatingCarrier JiBX_binding_CommonTicketingTypes_newinstance_3_0(OperatingCarrier instance, UnmarshallingContext ctx)
    throws JiBXException
  {
    if (instance == null) {
      instance = new OperatingCarrier();
    }
    return instance;
  }

  public static OperatingCarrier JiBX_binding_CommonTicketingTypes_unmarshal_3_0(OperatingCarrier instance, UnmarshallingContext ctx) throws JiBXException
  {
    ctx.pushTrackedObject(instance);

    // The superclass content is read from the stream before Comment, so the parent's elements have
    // to come before Comment in the input.
    CarrierType.JiBX_binding_CommonTicketingTypes_unmarshal_2_0(instance, ctx);

    // Because the default is null, an absent Comment element yields null instead of an error,
    // which makes the comment optional.
    instance.setComment(ctx.parseElementText(null, "Comment", null));
    ctx.popObject();
    return instance;
  }

  @Override
  public void unmarshal(IUnmarshallingContext ctx)
    throws JiBXException
  {
    ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").unmarshal(this, ctx);
  }

  @Override
  public String JiBX_getName()
  {
    return "com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier";
  }

  public String JiBX_className() {
      return "com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier";
  }

  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

  public static void JiBX_binding_CommonTicketingTypes_marshal_3_0(OperatingCarrier instance, MarshallingContext ctx) throws JiBXException
  {
    ctx.pushObject(instance);

    CarrierType.JiBX_binding_CommonTicketingTypes_marshal_2_0(instance, ctx);

    // Comment is written only when it is set. This matches the optional read above, so a null
    // comment round-trips as no element at all.
    if ((instance.getComment() != null))
      ctx.element(0, "Comment", instance.getComment());
    ctx.popObject();
  }

  @Override
  public void marshal(IMarshallingContext ctx)
    throws JiBXException
  {
    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OperatingCarrier").marshal(this, ctx);
  }
}
