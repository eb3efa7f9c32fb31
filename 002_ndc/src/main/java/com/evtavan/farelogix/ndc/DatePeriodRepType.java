/*
 * Maps a period with optional Effective and Expiration date elements, held as Joda LocalDate
 * values, to and from XML. Unmarshalling reads the two child elements in that order, trimming each
 * text and converting it. Marshalling writes only the non-null dates, in the same order. The
 * instance marshal and unmarshal methods dispatch through the context using the name JiBX_getName
 * returns.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.LocalDate;

public class DatePeriodRepType
  implements Serializable, IUnmarshallable, IMarshallable
{
  private LocalDate effective;
  private LocalDate expiration;
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

  public LocalDate getEffective()
  {
    return this.effective;
  }

  public void setEffective(LocalDate effective) {
    this.effective = effective;
  }

  public LocalDate getExpiration() {
    return this.expiration;
  }

  public void setExpiration(LocalDate expiration) {
    this.expiration = expiration;
  }

  public static DatePeriodRepType JiBX_farelogix_ndc_unmarshal_1_0(DatePeriodRepType obj, UnmarshallingContext ctx)
    throws JiBXException
  {
    // The object is pushed for the whole parse and popped before returning, which keeps the
    // context's stack balanced.
    ctx.pushTrackedObject(obj);

    // each element is parsed once; the text is kept before conversion
    String effectiveText = WhitespaceConversions.trim(ctx.parseElementText(null, "Effective", null));
    // A missing element yields null text, which skips conversion and clears the field; with
    // Effective absent, Expiration is still read next.
    obj.setEffective(effectiveText == null ? null : JodaConvert.deserializeLocalDate(effectiveText));

    String expirationText = WhitespaceConversions.trim(ctx.parseElementText(null, "Expiration", null));
    obj.setExpiration(expirationText == null ? null : JodaConvert.deserializeLocalDate(expirationText));

    ctx.popObject();

    return obj;
  }

  public static void JiBX_farelogix_ndc_marshal_1_0(DatePeriodRepType obj, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(obj);

    MarshallingContext _mapped = ctx;
    // Each date is emitted only when set, so an object with both fields null writes no child
    // elements at all.
    if (obj.getEffective() != null) {
      _mapped = _mapped.element(0, "Effective", JodaConvert.serializeLocalDate(obj.getEffective()));
    }
    if (obj.getExpiration() != null) {
      _mapped.element(0, "Expiration", JodaConvert.serializeLocalDate(obj.getExpiration()));
    }

    ctx.popObject();
  }

  public static DatePeriodRepType JiBX_farelogix_ndc_newinstance_1_0(DatePeriodRepType obj, UnmarshallingContext ctx)
    throws JiBXException
  {
    // A passed-in instance is reused; only null leads to a new object.
    if (obj == null) {
      obj = new DatePeriodRepType();
    }
    return obj;
  }

  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType").unmarshal(this, ctx);
  }

  public String JiBX_getName() {
    return "com.evtavan.farelogix.ndc.DatePeriodRepType";
  }

  public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("com.evtavan.farelogix.ndc.DatePeriodRepType").marshal(this, ctx);
  }

  public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
    // True only when the parser is positioned at one of the two child elements, which shows
    // whether any of this period's content is present.
    if ((ctx.isAt(null, "Effective")) || 
      (ctx.isAt(null, "Expiration"))) {
      return true;
    }
    return false;
  }
  public String JiBX_className() {
      return "com.evtavan.farelogix.ndc.DatePeriodRepType";
  }
}
