/*
 * Maps a set of offer item time limits to and from XML with JiBX, holding them as a list of
 * TimeLimit entries. The outer class pushes itself on the context and hands the list to adapter
 * methods for testing, reading and writing. Each TimeLimit reads its refs attribute in a separate
 * step from its content. That content is a price guarantee time limit followed by a ticket-by time
 * limit, both handled by unmarshallers and marshallers looked up by class name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OfferItemTimeLimitSetType implements Serializable {
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
  /**
   * Starts empty, so the getter returns a non-null list on a fresh object unless the setter stores
   * null.
   */
  private List<TimeLimit> timeLimitList = new ArrayList<>();

  public List<TimeLimit> getTimeLimitList() {
    return this.timeLimitList;
  }

  public void setTimeLimitList(List<TimeLimit> timeLimitList) {
    this.timeLimitList = timeLimitList;
  }

  public static OfferItemTimeLimitSetType JiBX_farelogix_ndc_newinstance_1_0(OfferItemTimeLimitSetType instance, UnmarshallingContext ctx) throws JiBXException {
    if(instance == null) {
      instance = new OfferItemTimeLimitSetType();
    }

    return instance;
  }

  /**
   * Whether time-limit content begins at the current position is decided by the adapter alone.
   */
  public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
    return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_506(ctx);
  }

  /**
   * The existing list goes through the adapter's newinstance and unmarshal methods, and the
   * returned list replaces the field.
   */
  public static OfferItemTimeLimitSetType JiBX_farelogix_ndc_unmarshal_1_0(OfferItemTimeLimitSetType instance, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(instance);
    List<TimeLimit> timeLimitList = instance.getTimeLimitList();
    timeLimitList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_506(
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(timeLimitList, ctx), ctx);
    instance.setTimeLimitList(timeLimitList);
    ctx.popObject();
    return instance;
  }

  /**
   * Pushes this object, lets the adapter write the entries, then pops to keep the context stack
   * balanced.
   */
  public static void JiBX_farelogix_ndc_marshal_1_0(OfferItemTimeLimitSetType instance, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(instance);
    List<TimeLimit> timeLimitList = instance.getTimeLimitList();
    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_506(timeLimitList, ctx);
    ctx.popObject();
  }

  /**
   * One entry of the set: two time-limit parts plus an optional refs attribute string.
   */
  public static class TimeLimit implements Serializable {
    private PriceGuarTimeLimitType priceGuaranteeTimeLimit;
    private TicketByTimeLimitType ticketByTimeLimit;
    private String refs;

    public PriceGuarTimeLimitType getPriceGuaranteeTimeLimit() {
      return this.priceGuaranteeTimeLimit;
    }

    public void setPriceGuaranteeTimeLimit(PriceGuarTimeLimitType priceGuaranteeTimeLimit) {
      this.priceGuaranteeTimeLimit = priceGuaranteeTimeLimit;
    }

    public TicketByTimeLimitType getTicketByTimeLimit() {
      return this.ticketByTimeLimit;
    }

    public void setTicketByTimeLimit(TicketByTimeLimitType ticketByTimeLimit) {
      this.ticketByTimeLimit = ticketByTimeLimit;
    }

    public String getRefs() {
      return this.refs;
    }

    public void setRefs(String refs) {
      this.refs = refs;
    }

    public static TimeLimit JiBX_farelogix_ndc_newinstance_1_0(TimeLimit instance, UnmarshallingContext ctx) throws JiBXException {
      if(instance == null) {
        instance = new TimeLimit();
      }

      return instance;
    }

    /**
     * attributeText with a null default yields null when refs is missing, which also clears any
     * earlier value on a reused instance.
     */
    public static TimeLimit JiBX_farelogix_ndc_unmarshalAttr_1_0(TimeLimit instance, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(instance);
      String refs = ctx.attributeText((String)null, "refs", (String)null);
      instance.setRefs(refs);
      ctx.popObject();
      return instance;
    }

    /**
     * Both parts are handed straight to their registered unmarshallers, price guarantee first.
     * Each call uses the current field as its target and stores the returned object.
     */
    public static TimeLimit JiBX_farelogix_ndc_unmarshal_1_0(TimeLimit instance, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushObject(instance);
      PriceGuarTimeLimitType priceGuaranteeTimeLimit = instance.getPriceGuaranteeTimeLimit();
      instance.setPriceGuaranteeTimeLimit((PriceGuarTimeLimitType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceGuarTimeLimitType").unmarshal(priceGuaranteeTimeLimit, ctx));
      TicketByTimeLimitType ticketByTimeLimit = instance.getTicketByTimeLimit();
      instance.setTicketByTimeLimit((TicketByTimeLimitType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.TicketByTimeLimitType").unmarshal(ticketByTimeLimit, ctx));
      ctx.popObject();
      return instance;
    }

    /**
     * The refs attribute is written only when set, matching the null default used when reading.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(TimeLimit instance, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(instance);
      String refs;
      if(instance.getRefs() != null) {
        refs = instance.getRefs();
        ctx.attribute(0, "refs", refs);
      }

      ctx.popObject();
    }

    /**
     * Writes the two parts in the same order the unmarshal method reads them.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(TimeLimit instance, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(instance);
      PriceGuarTimeLimitType priceGuaranteeTimeLimit = instance.getPriceGuaranteeTimeLimit();
      ctx.getMarshaller("com.evtavan.farelogix.ndc.PriceGuarTimeLimitType").marshal(priceGuaranteeTimeLimit, ctx);
      TicketByTimeLimitType ticketByTimeLimit = instance.getTicketByTimeLimit();
      ctx.getMarshaller("com.evtavan.farelogix.ndc.TicketByTimeLimitType").marshal(ticketByTimeLimit, ctx);
      ctx.popObject();
    }
  }
}
