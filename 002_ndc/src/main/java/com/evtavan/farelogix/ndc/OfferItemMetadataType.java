/*
 * Maps an offer item's metadata to and from XML with the JiBX runtime, adding seven optional child
 * elements after the content handled by MetadataObjectBaseType. Reading runs in a fixed sequence:
 * newinstance creates or reuses the object, unmarshalAttr reads the base attributes, and unmarshal
 * reads the base content and then ATPCO, Incentives, Matches, Terms, TimeLimits, Rule and Status
 * in that order. Writing follows the same order and emits a child only when its field is non-null.
 * Terms, TimeLimits and Rule each wrap their AugPointInfoType in an extra AugmentationPoint
 * element, and the nested ATPCO and Matches classes supply their own static read and write
 * methods.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Serializable for plain Java use, and IUnmarshallable/IMarshallable so a JiBX context can read or
 * write an instance directly through unmarshal and marshal.
 */
public class OfferItemMetadataType extends MetadataObjectBaseType implements Serializable, IUnmarshallable, IMarshallable {
  /**
   * Names the binding factory class between vertical-bar delimiters.
   */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
  /**
   * The field is named ATPCO1 but maps to the XML element ATPCO. Null means the element was absent
   * or has not been set.
   */
  private ATPCO ATPCO1;
  private OfferIncentiveType incentives;
  private Matches matches;
  private AugPointInfoType terms;
  private AugPointInfoType timeLimits;
  private AugPointInfoType rule;
  private OfferStatusType status;

  public ATPCO getATPCO1() {
    return this.ATPCO1;
  }

  public void setATPCO1(ATPCO ATPCO1) {
    this.ATPCO1 = ATPCO1;
  }

  public OfferIncentiveType getIncentives() {
    return this.incentives;
  }

  public void setIncentives(OfferIncentiveType incentives) {
    this.incentives = incentives;
  }

  public Matches getMatches() {
    return this.matches;
  }

  public void setMatches(Matches matches) {
    this.matches = matches;
  }

  public AugPointInfoType getTerms() {
    return this.terms;
  }

  public void setTerms(AugPointInfoType terms) {
    this.terms = terms;
  }

  public AugPointInfoType getTimeLimits() {
    return this.timeLimits;
  }

  public void setTimeLimits(AugPointInfoType timeLimits) {
    this.timeLimits = timeLimits;
  }

  public AugPointInfoType getRule() {
    return this.rule;
  }

  public void setRule(AugPointInfoType rule) {
    this.rule = rule;
  }

  public OfferStatusType getStatus() {
    return this.status;
  }

  public void setStatus(OfferStatusType status) {
    this.status = status;
  }

  /**
   * Returns the caller's object when one is given, so unmarshalling can fill an existing instance.
   * A new object is created only for a null argument.
   */
  public static OfferItemMetadataType JiBX_farelogix_ndc_newinstance_2_0(OfferItemMetadataType instance, UnmarshallingContext ctx) throws JiBXException {
    if(instance == null) {
      instance = new OfferItemMetadataType();
    }

    return instance;
  }

  /**
   * This type declares no attributes of its own, so only the base type's attributes are read while
   * the instance sits on the context's object stack.
   */
  public static OfferItemMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0(OfferItemMetadataType instance, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(instance);
    MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(instance, ctx);
    ctx.popObject();
    return instance;
  }

  /**
   * Children are matched in strict sequence, and isAt only tests the current element. A child that
   * appears after a later sibling, for example ATPCO after Status, is not read by this method.
   */
  public static OfferItemMetadataType JiBX_farelogix_ndc_unmarshal_2_0(OfferItemMetadataType instance, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushObject(instance);
    MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(instance, ctx);
    // Every optional child follows the same pattern. When the element is present, the current
    // field value becomes the target, is filled, and is stored back. When it is absent, the field
    // is set to null so a reused instance keeps no stale value.
    if(ctx.isAt((String)null, "ATPCO")) {
      ctx.parsePastStartTag((String)null, "ATPCO");
      ATPCO atpco = instance.getATPCO1();
      atpco = ATPCO.JiBX_farelogix_ndc_newinstance_1_0(atpco, ctx);
      atpco = ATPCO.JiBX_farelogix_ndc_unmarshal_1_0(atpco, ctx);
      instance.setATPCO1(atpco);
      ctx.parsePastCurrentEndTag((String)null, "ATPCO");
    } else {
      instance.setATPCO1((ATPCO)null);
    }

    // Incentives is read only after the ATPCO check has either consumed its element or found none.
    if(ctx.isAt((String)null, "Incentives")) {
      ctx.parsePastStartTag((String)null, "Incentives");
      OfferIncentiveType incentives = instance.getIncentives();
      incentives = OfferIncentiveType.JiBX_farelogix_ndc_newinstance_1_0(incentives, ctx);
      incentives = OfferIncentiveType.JiBX_farelogix_ndc_unmarshal_1_0(incentives, ctx);
      instance.setIncentives(incentives);
      ctx.parsePastCurrentEndTag((String)null, "Incentives");
    } else {
      instance.setIncentives((OfferIncentiveType)null);
    }

    // Matches delegates to the nested class, which fills its list through the adapter.
    if(ctx.isAt((String)null, "Matches")) {
      ctx.parsePastStartTag((String)null, "Matches");
      Matches matches = instance.getMatches();
      matches = Matches.JiBX_farelogix_ndc_newinstance_1_0(matches, ctx);
      matches = Matches.JiBX_farelogix_ndc_unmarshal_1_0(matches, ctx);
      instance.setMatches(matches);
      ctx.parsePastCurrentEndTag((String)null, "Matches");
    } else {
      instance.setMatches((Matches)null);
    }

    // Terms, TimeLimits and Rule all share the AugPointInfoType mapping but are told apart only by
    // their outer element name.
    if(ctx.isAt((String)null, "Terms")) {
      ctx.parsePastStartTag((String)null, "Terms");
      AugPointInfoType terms = instance.getTerms();
      terms = AugPointInfoType.JiBX_farelogix_ndc_newinstance_1_0(terms, ctx);
      // The AugPointInfoType content sits one level deeper, inside an AugmentationPoint element.
      // That element must be entered before the nested call and left after it, matching the
      // wrapper the marshal method writes.
      ctx.parsePastStartTag((String)null, "AugmentationPoint");
      terms = AugPointInfoType.JiBX_farelogix_ndc_unmarshal_1_0(terms, ctx);
      ctx.parsePastCurrentEndTag((String)null, "AugmentationPoint");
      instance.setTerms(terms);
      ctx.parsePastCurrentEndTag((String)null, "Terms");
    } else {
      instance.setTerms((AugPointInfoType)null);
    }

    if(ctx.isAt((String)null, "TimeLimits")) {
      ctx.parsePastStartTag((String)null, "TimeLimits");
      AugPointInfoType timeLimits = instance.getTimeLimits();
      timeLimits = AugPointInfoType.JiBX_farelogix_ndc_newinstance_1_0(timeLimits, ctx);
      // Same AugmentationPoint wrapper as Terms.
      ctx.parsePastStartTag((String)null, "AugmentationPoint");
      timeLimits = AugPointInfoType.JiBX_farelogix_ndc_unmarshal_1_0(timeLimits, ctx);
      ctx.parsePastCurrentEndTag((String)null, "AugmentationPoint");
      instance.setTimeLimits(timeLimits);
      ctx.parsePastCurrentEndTag((String)null, "TimeLimits");
    } else {
      instance.setTimeLimits((AugPointInfoType)null);
    }

    if(ctx.isAt((String)null, "Rule")) {
      ctx.parsePastStartTag((String)null, "Rule");
      AugPointInfoType rule = instance.getRule();
      rule = AugPointInfoType.JiBX_farelogix_ndc_newinstance_1_0(rule, ctx);
      // Same AugmentationPoint wrapper as Terms.
      ctx.parsePastStartTag((String)null, "AugmentationPoint");
      rule = AugPointInfoType.JiBX_farelogix_ndc_unmarshal_1_0(rule, ctx);
      ctx.parsePastCurrentEndTag((String)null, "AugmentationPoint");
      instance.setRule(rule);
      ctx.parsePastCurrentEndTag((String)null, "Rule");
    } else {
      instance.setRule((AugPointInfoType)null);
    }

    if(ctx.isAt((String)null, "Status")) {
      ctx.parsePastStartTag((String)null, "Status");
      OfferStatusType status = instance.getStatus();
      status = OfferStatusType.JiBX_farelogix_ndc_newinstance_1_0(status, ctx);
      status = OfferStatusType.JiBX_farelogix_ndc_unmarshal_1_0(status, ctx);
      instance.setStatus(status);
      ctx.parsePastCurrentEndTag((String)null, "Status");
    } else {
      instance.setStatus((OfferStatusType)null);
    }

    // Pops the instance pushed on entry so the context's object stack is balanced when control
    // returns to the caller.
    ctx.popObject();
    return instance;
  }

  /**
   * Delegates to the unmarshaller the context has registered under this class's fully qualified
   * name.
   */
  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferItemMetadataType").unmarshal(this, ctx);
  }

  public String JiBX_getName() {
    return "com.evtavan.farelogix.ndc.OfferItemMetadataType";
  }

  /**
   * Writes only the base type's attributes, mirroring JiBX_farelogix_ndc_unmarshalAttr_2_0.
   */
  public static void JiBX_farelogix_ndc_marshalAttr_2_0(OfferItemMetadataType instance, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(instance);
    MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(instance, ctx);
    ctx.popObject();
  }

  /**
   * Writes the base content first, then the children in the same order
   * JiBX_farelogix_ndc_unmarshal_2_0 expects them. A null field produces no element at all.
   */
  public static void JiBX_farelogix_ndc_marshal_2_0(OfferItemMetadataType instance, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(instance);
    MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(instance, ctx);
    // Each child is written as a start tag, the nested type's content, and the matching end tag.
    if(instance.getATPCO1() != null) {
      ATPCO atpco = instance.getATPCO1();
      ctx.startTag(0, "ATPCO");
      ATPCO.JiBX_farelogix_ndc_marshal_1_0(atpco, ctx);
      ctx.endTag(0, "ATPCO");
    }

    if(instance.getIncentives() != null) {
      OfferIncentiveType incentives = instance.getIncentives();
      ctx.startTag(0, "Incentives");
      OfferIncentiveType.JiBX_farelogix_ndc_marshal_1_0(incentives, ctx);
      ctx.endTag(0, "Incentives");
    }

    if(instance.getMatches() != null) {
      Matches matches = instance.getMatches();
      ctx.startTag(0, "Matches");
      Matches.JiBX_farelogix_ndc_marshal_1_0(matches, ctx);
      ctx.endTag(0, "Matches");
    }

    if(instance.getTerms() != null) {
      AugPointInfoType terms = instance.getTerms();
      ctx.startTag(0, "Terms");
      // Opens AugmentationPoint with the prefix ns1 declared on it, then closes the start tag so
      // the nested content follows. The unmarshal method steps over this same wrapper.
      ctx.startTagNamespaces(0, "AugmentationPoint", new int[]{3}, new String[]{"ns1"}).closeStartContent();
      AugPointInfoType.JiBX_farelogix_ndc_marshal_1_0(terms, ctx);
      ctx.endTag(0, "AugmentationPoint");
      ctx.endTag(0, "Terms");
    }

    if(instance.getTimeLimits() != null) {
      AugPointInfoType timeLimits = instance.getTimeLimits();
      ctx.startTag(0, "TimeLimits");
      ctx.startTagNamespaces(0, "AugmentationPoint", new int[]{3}, new String[]{"ns1"}).closeStartContent();
      AugPointInfoType.JiBX_farelogix_ndc_marshal_1_0(timeLimits, ctx);
      ctx.endTag(0, "AugmentationPoint");
      ctx.endTag(0, "TimeLimits");
    }

    if(instance.getRule() != null) {
      AugPointInfoType rule = instance.getRule();
      ctx.startTag(0, "Rule");
      ctx.startTagNamespaces(0, "AugmentationPoint", new int[]{3}, new String[]{"ns1"}).closeStartContent();
      AugPointInfoType.JiBX_farelogix_ndc_marshal_1_0(rule, ctx);
      ctx.endTag(0, "AugmentationPoint");
      ctx.endTag(0, "Rule");
    }

    if(instance.getStatus() != null) {
      OfferStatusType status = instance.getStatus();
      ctx.startTag(0, "Status");
      OfferStatusType.JiBX_farelogix_ndc_marshal_1_0(status, ctx);
      ctx.endTag(0, "Status");
    }

    // Balances the push at the start of the method.
    ctx.popObject();
  }

  /**
   * Delegates to the marshaller the context has registered under this class's fully qualified
   * name.
   */
  public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("com.evtavan.farelogix.ndc.OfferItemMetadataType").marshal(this, ctx);
  }

  /**
   * Defers entirely to the base type's attribute test, since this type adds no attributes.
   */
  public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx) throws JiBXException {
    return MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
  }

  /**
   * True when the current element begins any content this type reads: either base content or one
   * of the seven optional children, checked in the same order they are unmarshalled.
   */
  public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx) throws JiBXException {
    return MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ctx) || ctx.isAt((String)null, "ATPCO") || ctx.isAt((String)null, "Incentives") || ctx.isAt((String)null, "Matches") || ctx.isAt((String)null, "Terms") || ctx.isAt((String)null, "TimeLimits") || ctx.isAt((String)null, "Rule") || ctx.isAt((String)null, "Status");
  }

  /**
   * Content of the ATPCO element: an optional attributes block followed by an optional
   * augmentation point. Each part is handled by a reader or writer the context looks up by class
   * name.
   */
  public static class ATPCO implements Serializable {
    private AttributesType attributes;
    private AugPointInfoType augmentationPoint;

    public AttributesType getAttributes() {
      return this.attributes;
    }

    public void setAttributes(AttributesType attributes) {
      this.attributes = attributes;
    }

    public AugPointInfoType getAugmentationPoint() {
      return this.augmentationPoint;
    }

    public void setAugmentationPoint(AugPointInfoType augmentationPoint) {
      this.augmentationPoint = augmentationPoint;
    }

    public static ATPCO JiBX_farelogix_ndc_newinstance_1_0(ATPCO instance, UnmarshallingContext ctx) throws JiBXException {
      if(instance == null) {
        instance = new ATPCO();
      }

      return instance;
    }

    /**
     * Each part is read only when its registered unmarshaller reports it present. Otherwise the
     * field is set to null, so an instance reused through newinstance loses its earlier value.
     * Attributes are checked before the augmentation point.
     */
    public static ATPCO JiBX_farelogix_ndc_unmarshal_1_0(ATPCO instance, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(instance);
      AttributesType attributes;
      if(!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AttributesType").isPresent(ctx)) {
        attributes = null;
      } else {
        attributes = instance.getAttributes();
        attributes = (AttributesType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AttributesType").unmarshal(attributes, ctx);
      }

      instance.setAttributes(attributes);
      AugPointInfoType augmentationPoint;
      if(!ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").isPresent(ctx)) {
        augmentationPoint = null;
      } else {
        augmentationPoint = instance.getAugmentationPoint();
        augmentationPoint = (AugPointInfoType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").unmarshal(augmentationPoint, ctx);
      }

      instance.setAugmentationPoint(augmentationPoint);
      ctx.popObject();
      return instance;
    }

    /**
     * Skips null parts and writes attributes before the augmentation point, the order the
     * unmarshal method checks them.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(ATPCO instance, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(instance);
      AttributesType attributes;
      if(instance.getAttributes() != null) {
        attributes = instance.getAttributes();
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AttributesType").marshal(attributes, ctx);
      }

      AugPointInfoType augmentationPoint;
      if(instance.getAugmentationPoint() != null) {
        augmentationPoint = instance.getAugmentationPoint();
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AugPointInfoType").marshal(augmentationPoint, ctx);
      }

      ctx.popObject();
    }
  }

  /**
   * Holds the AugPointInfoType entries found under a Matches element.
   */
  public static class Matches implements Serializable {
    /**
     * Starts as an empty list rather than null, so a fresh object hands a usable list to the
     * adapter.
     */
    private List<AugPointInfoType> matchList = new ArrayList<>();

    public List<AugPointInfoType> getMatchList() {
      return this.matchList;
    }

    public void setMatchList(List<AugPointInfoType> matchList) {
      this.matchList = matchList;
    }

    public static Matches JiBX_farelogix_ndc_newinstance_1_0(Matches instance, UnmarshallingContext ctx) throws JiBXException {
      if(instance == null) {
        instance = new Matches();
      }

      return instance;
    }

    /**
     * Passes the current list through the adapter's newinstance and then its unmarshal method, and
     * stores whatever list comes back. The adapter therefore decides whether the list is reused or
     * replaced.
     */
    public static Matches JiBX_farelogix_ndc_unmarshal_1_0(Matches instance, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(instance);
      List<AugPointInfoType> matchList = instance.getMatchList();
      matchList = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_355(
          JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(matchList, ctx), ctx);
      instance.setMatchList(matchList);
      ctx.popObject();
      return instance;
    }

    /**
     * Delegates writing of the whole list to the adapter.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(Matches instance, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(instance);
      List<AugPointInfoType> matchList = instance.getMatchList();
      JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_363(matchList, ctx);
      ctx.popObject();
    }
  }
  /**
   * Returns the same fully qualified name as JiBX_getName.
   */
  public String JiBX_className() {
      return "com.evtavan.farelogix.ndc.OfferItemMetadataType";
  }
}
