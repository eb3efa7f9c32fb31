/*
 * Keeps an effective and expiration DateTime pair, with a time zone, that travels as optional
 * attributes on an enclosing element. Its static methods create or reuse an instance and read both
 * attributes by trimming and converting their text. They write back only the values that are set
 * and test whether either attribute is present on the current element.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.DateTime;

public class DateTimePeriodType
  implements Serializable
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

  public static DateTimePeriodType JiBX_farelogix_ndc_newinstance_1_0(DateTimePeriodType obj, UnmarshallingContext ctx)
    throws JiBXException
  {
    // Reuses the given object so attribute values land in an existing instance; only null creates
    // a new one.
    if (obj == null) {
      obj = new DateTimePeriodType();
    }
    return obj;
  }

  public static DateTimePeriodType JiBX_farelogix_ndc_unmarshalAttr_1_0(DateTimePeriodType obj, UnmarshallingContext ctx) throws JiBXException
  {
    ctx.pushTrackedObject(obj);

    // An absent attribute yields null, which skips conversion and clears the field rather than
    // leaving an older value.
    String effectiveText = WhitespaceConversions.trim(ctx.attributeText(null, "Effective", null));
    obj.setEffective(effectiveText == null ? null : JodaConvert.deserializeZonedDateTime(effectiveText));

    String expirationText = WhitespaceConversions.trim(ctx.attributeText(null, "Expiration", null));
    obj.setExpiration(expirationText == null ? null : JodaConvert.deserializeZonedDateTime(expirationText));

    ctx.popObject();

    return obj;
  }

  public static void JiBX_farelogix_ndc_marshalAttr_1_0(DateTimePeriodType obj, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(obj);

    MarshallingContext _mapped = ctx;
    // Null values are not written, so reading the output back leaves those fields null as well.
    if (obj.getEffective() != null) {
      _mapped = _mapped.attribute(0, "Effective", JodaConvert.serializeZonedDateTime(obj.getEffective()));
    }
    if (obj.getExpiration() != null) {
      _mapped.attribute(0, "Expiration", JodaConvert.serializeZonedDateTime(obj.getExpiration()));
    }

    ctx.popObject();
  }

  public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
    // True when either attribute appears, for example when only Expiration is set.
    if ((ctx.hasAttribute(null, "Effective")) || 
      (ctx.hasAttribute(null, "Expiration"))) {
      return true;
    }
    return false;
  }
}
