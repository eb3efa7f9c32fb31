/*
 * Maps a period whose optional Effective and Expiration child elements are each a DayRepType with
 * both attributes and content. For each bound, reading moves to the start tag, reads its
 * attributes, moves past the start tag, reads the content and then consumes the end tag. Writing
 * mirrors this: it opens the tag, writes attributes, closes the start tag, writes content and ends
 * the tag. The instance marshal and unmarshal methods dispatch by the name JiBX_getName returns.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class DayPeriodRepType
  implements Serializable, IUnmarshallable, IMarshallable
{
  private DayRepType effective;
  private DayRepType expiration;
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

  public DayRepType getEffective()
  {
    return this.effective;
  }

  public void setEffective(DayRepType effective) {
    this.effective = effective;
  }

  public DayRepType getExpiration() {
    return this.expiration;
  }

  public void setExpiration(DayRepType expiration) {
    this.expiration = expiration;
  }

  public static DayPeriodRepType JiBX_farelogix_ndc_newinstance_1_0(DayPeriodRepType obj, UnmarshallingContext ctx)
    throws JiBXException
  {
    if (obj == null) {
      obj = new DayPeriodRepType();
    }
    return obj;
  }

  public static DayPeriodRepType JiBX_farelogix_ndc_unmarshal_1_0(DayPeriodRepType obj, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(obj);

    // Effective is checked before Expiration because the elements are read in document order; a
    // missing one is set to null rather than kept from a reused object.
    if (ctx.isAt(null, "Effective")) {
      ctx.parseToStartTag(null, "Effective");

      // Attributes must be read while the parser sits on the start tag, before parsePastStartTag
      // moves into the content.
      obj.setEffective(DayRepType.JiBX_farelogix_ndc_unmarshalAttr_1_0(DayRepType.JiBX_farelogix_ndc_newinstance_1_0(obj.getEffective(), ctx), ctx));

      ctx.parsePastStartTag(null, "Effective");

      // The same DayRepType instance filled from the attributes is passed on, so its content is
      // added to that object.
      obj.setEffective(DayRepType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getEffective(), ctx));

      ctx.parsePastCurrentEndTag(null, "Effective");
    } else {
      obj.setEffective((DayRepType)null);
    }
    if (ctx.isAt(null, "Expiration")) {
      ctx.parseToStartTag(null, "Expiration");

      obj.setExpiration(DayRepType.JiBX_farelogix_ndc_unmarshalAttr_1_0(DayRepType.JiBX_farelogix_ndc_newinstance_1_0(obj.getExpiration(), ctx), ctx));

      ctx.parsePastStartTag(null, "Expiration");

      obj.setExpiration(DayRepType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getExpiration(), ctx));

      ctx.parsePastCurrentEndTag(null, "Expiration");
    } else {
      obj.setExpiration((DayRepType)null);
    }

    ctx.popObject();

    return obj;
  }

  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType").unmarshal(this, ctx);
  }

  public String JiBX_getName() {
    return "com.evtavan.farelogix.ndc.DayPeriodRepType";
  }

  public static void JiBX_farelogix_ndc_marshal_1_0(DayPeriodRepType obj, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(obj);

    if (obj.getEffective() != null) {
      DayRepType effective = obj.getEffective();

      // The start tag stays open so the attribute writer can add to it; closeStartContent must
      // come after the attributes and before any content.
      ctx.startTagAttributes(0, "Effective");

      DayRepType.JiBX_farelogix_ndc_marshalAttr_1_0(effective, ctx);
      ctx.closeStartContent();
      DayRepType.JiBX_farelogix_ndc_marshal_1_0(effective, ctx);
      ctx.endTag(0, "Effective");
    }
    if (obj.getExpiration() != null) {
      DayRepType expiration = obj.getExpiration();

      ctx.startTagAttributes(0, "Expiration");

      DayRepType.JiBX_farelogix_ndc_marshalAttr_1_0(expiration, ctx);
      ctx.closeStartContent();
      DayRepType.JiBX_farelogix_ndc_marshal_1_0(expiration, ctx);
      ctx.endTag(0, "Expiration");
    }

    ctx.popObject();
  }

  public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("com.evtavan.farelogix.ndc.DayPeriodRepType").marshal(this, ctx);
  }

  public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
    // Returns true only when the parser is at either child element.
    if ((ctx.isAt(null, "Effective")) || 
      (ctx.isAt(null, "Expiration"))) {
      return true;
    }
    return false;
  }
  public String JiBX_className() {
      return "com.evtavan.farelogix.ndc.DayPeriodRepType";
  }
}
