/*
 * Maps a period of optional Effective and Expiration child elements, stored as Joda DateTime
 * values with a time zone, to and from XML. Reading parses the two elements in order, trims the
 * text and converts it through the zoned date-time conversion. Writing serializes each non-null
 * value with the matching zoned conversion. The instance marshal and unmarshal methods look up
 * this class's marshaller by the name JiBX_getName returns.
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
import org.joda.time.DateTime;

public class DateTimePeriodRepType
  implements Serializable, IUnmarshallable, IMarshallable
{
  private DateTime effective;
  private DateTime expiration;
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

  public DateTime getEffective()
  {
    return this.effective;
  }

  public void setEffective(DateTime effective) {
    this.effective = effective;
  }

  public DateTime getExpiration() {
    return this.expiration;
  }

  public void setExpiration(DateTime expiration) {
    this.expiration = expiration;
  }

  public static DateTimePeriodRepType JiBX_farelogix_ndc_unmarshal_1_0(DateTimePeriodRepType obj, UnmarshallingContext ctx)
    throws JiBXException
  {
    // The object is pushed before any field is set and popObject removes it at the end, which
    // keeps the stack balanced even when both elements are absent.
    ctx.pushTrackedObject(obj);

    // each element is parsed once; the text is kept before conversion
    String effectiveText = WhitespaceConversions.trim(ctx.parseElementText(null, "Effective", null));
    // An absent element gives null text and a null field; present text is trimmed first so
    // surrounding whitespace does not reach the date-time parser.
    obj.setEffective(effectiveText == null ? null : JodaConvert.deserializeZonedDateTime(effectiveText));

    String expirationText = WhitespaceConversions.trim(ctx.parseElementText(null, "Expiration", null));
    obj.setExpiration(expirationText == null ? null : JodaConvert.deserializeZonedDateTime(expirationText));

    ctx.popObject();

    return obj;
  }

  public static void JiBX_farelogix_ndc_marshal_1_0(DateTimePeriodRepType obj, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(obj);

    MarshallingContext _mapped = ctx;
    // Fields left null are skipped, so only the bounds that are set appear, with Effective always
    // ahead of Expiration.
    if (obj.getEffective() != null) {
      _mapped = _mapped.element(0, "Effective", JodaConvert.serializeZonedDateTime(obj.getEffective()));
    }
    if (obj.getExpiration() != null) {
      _mapped.element(0, "Expiration", JodaConvert.serializeZonedDateTime(obj.getExpiration()));
    }

    ctx.popObject();
  }

  public static DateTimePeriodRepType JiBX_farelogix_ndc_newinstance_1_0(DateTimePeriodRepType obj, UnmarshallingContext ctx)
    throws JiBXException
  {
    if (obj == null) {
      obj = new DateTimePeriodRepType();
    }
    return obj;
  }

  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType").unmarshal(this, ctx);
  }

  public String JiBX_getName() {
    return "com.evtavan.farelogix.ndc.DateTimePeriodRepType";
  }

  public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("com.evtavan.farelogix.ndc.DateTimePeriodRepType").marshal(this, ctx);
  }

  public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
    // Returns true only if the current element is Effective or Expiration.
    if ((ctx.isAt(null, "Effective")) || 
      (ctx.isAt(null, "Expiration"))) {
      return true;
    }
    return false;
  }
  public String JiBX_className() {
      return "com.evtavan.farelogix.ndc.DateTimePeriodRepType";
  }
}
