/*
 * Holds an effective and expiration LocalDate pair carried as optional attributes of an enclosing
 * element rather than as child elements. The attribute reader trims each value and converts it to
 * a date, leaving the field null when the attribute is absent. The attribute writer emits only the
 * dates that are set, and the attribute test reports whether either attribute exists.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.LocalDate;

public class DatePeriodType
  implements Serializable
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

  public static DatePeriodType JiBX_farelogix_ndc_newinstance_1_0(DatePeriodType obj, UnmarshallingContext ctx)
    throws JiBXException
  {
    if (obj == null) {
      obj = new DatePeriodType();
    }
    return obj;
  }

  public static DatePeriodType JiBX_farelogix_ndc_unmarshalAttr_1_0(DatePeriodType obj, UnmarshallingContext ctx) throws JiBXException
  {
    ctx.pushTrackedObject(obj);

    // Both attributes are optional: a missing one gives null text, so conversion is skipped and
    // the field is set to null.
    String effectiveText = WhitespaceConversions.trim(ctx.attributeText(null, "Effective", null));
    obj.setEffective(effectiveText == null ? null : JodaConvert.deserializeLocalDate(effectiveText));

    String expirationText = WhitespaceConversions.trim(ctx.attributeText(null, "Expiration", null));
    obj.setExpiration(expirationText == null ? null : JodaConvert.deserializeLocalDate(expirationText));

    ctx.popObject();

    return obj;
  }

  public static void JiBX_farelogix_ndc_marshalAttr_1_0(DatePeriodType obj, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(obj);

    MarshallingContext _mapped = ctx;
    // Effective is written before Expiration, and only for non-null values, so a period with just
    // an expiration date produces one attribute.
    if (obj.getEffective() != null) {
      _mapped = _mapped.attribute(0, "Effective", JodaConvert.serializeLocalDate(obj.getEffective()));
    }
    if (obj.getExpiration() != null) {
      _mapped.attribute(0, "Expiration", JodaConvert.serializeLocalDate(obj.getExpiration()));
    }

    ctx.popObject();
  }

  public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
    // Returns true as soon as either attribute is found.
    if ((ctx.hasAttribute(null, "Effective")) || 
      (ctx.hasAttribute(null, "Expiration"))) {
      return true;
    }
    return false;
  }
}
