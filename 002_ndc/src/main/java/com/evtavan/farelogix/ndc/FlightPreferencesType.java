/*
 * Converts a tree of flight preferences to and from XML through JiBX contexts. The root holds
 * three optional children (Aircraft, Characteristic and WaitListing) and a refs attribute, and
 * each nested type follows the same static protocol. newinstance reuses or creates the object, and
 * unmarshalAttr reads attributes while the parser sits on the start tag. unmarshal then reads the
 * child content. marshalAttr writes attributes between opening and closing the start tag, and
 * marshal writes the child content. The parent always drives the tag moves around each child, so
 * the calls must run in that order. Aircraft also keeps a selector that allows only one of Cabins
 * or Classes.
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
 * Root type of the binding. Because it implements IMarshallable and IUnmarshallable, a JiBX
 * context can ask it to read or write itself. Its instance marshal and unmarshal methods look up
 * the handler registered under the class name and hand control to it. The static JiBX_* methods
 * below carry the actual field-by-field work, and the enclosing bindings call them directly.
 */
public class FlightPreferencesType implements Serializable, IUnmarshallable, IMarshallable {
  /**
   * Each of the three child references is optional. A null value means the matching element is
   * skipped on output, and unmarshal sets it to null when the element is absent from input.
   */
  private FlightPreferencesType.Aircraft aircraft;
  private FlightPreferencesType.Characteristic characteristic;
  private FlightPreferencesType.WaitListing waitListing;
  /**
   * Value of the refs attribute. A null value means the attribute is not written, and it also
   * becomes null whenever a read finds no refs attribute.
   */
  private String refs;
  /**
   * JiBX reads this static pipe-delimited list to find the binding factory class for this type. It
   * must keep its exact name and format for the runtime lookup to work.
   */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

  public FlightPreferencesType.Aircraft getAircraft() {
    return this.aircraft;
  }

  public void setAircraft(FlightPreferencesType.Aircraft aircraft) {
    this.aircraft = aircraft;
  }

  public FlightPreferencesType.Characteristic getCharacteristic() {
    return this.characteristic;
  }

  public void setCharacteristic(FlightPreferencesType.Characteristic characteristic) {
    this.characteristic = characteristic;
  }

  public FlightPreferencesType.WaitListing getWaitListing() {
    return this.waitListing;
  }

  public void setWaitListing(FlightPreferencesType.WaitListing waitListing) {
    this.waitListing = waitListing;
  }

  public String getRefs() {
    return this.refs;
  }

  public void setRefs(String refs) {
    this.refs = refs;
  }

  /**
   * Returns the object it was given when there is one, so reading into an existing tree refills
   * the same child objects instead of replacing them. A fresh instance is built only when obj is
   * null, for example the first time an Aircraft element is seen under a new parent.
   */
  public static FlightPreferencesType JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType obj, UnmarshallingContext ictx) throws JiBXException {
    if (obj == null) {
      obj = new FlightPreferencesType();
    }
    return obj;
  }

  /**
   * Must be called while the parser is still positioned on this element's start tag, before
   * parsePastStartTag moves beyond it. After that point the attributes can no longer be read. The
   * push and pop bracket the object on the context's stack for the duration of the read.
   */
  public static FlightPreferencesType JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType obj, UnmarshallingContext ictx) throws JiBXException {
    ictx.pushTrackedObject(obj);
    // The null default makes a missing refs attribute store null, so a reused instance never keeps
    // a refs value from an earlier read.
    obj.setRefs(ictx.attributeText((String)null, "refs", (String)null));
    ictx.popObject();
    return obj;
  }

  /**
   * Runs after the caller has passed this element's start tag. It reads the optional children
   * strictly in the order Aircraft, Characteristic, WaitListing. Each check looks only at the
   * current element, so order matters. For input <WaitListing/><Aircraft/>, aircraft and
   * characteristic become null and WaitListing is read. The trailing Aircraft element is then left
   * unread for the caller.
   */
  public static FlightPreferencesType JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType obj, UnmarshallingContext ictx) throws JiBXException {
    ictx.pushObject(obj);
    // isAt only peeks at the current start tag without consuming anything. A null namespace means
    // the element is matched with no namespace.
    if (ictx.isAt((String)null, "Aircraft")) {
      // This is the first of five steps: move to the start tag, read attributes into the
      // reused-or-new child, pass the start tag, read content, then consume the end tag. Reading
      // attributes after parsePastStartTag would find them gone.
      ictx.parseToStartTag((String)null, "Aircraft");
      // Passing the current getAircraft() into newinstance is what makes a re-read reuse the
      // existing Aircraft object.
      obj.setAircraft(FlightPreferencesType.Aircraft.JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Aircraft.JiBX_farelogix_ndc_newinstance_1_0(obj.getAircraft(), ictx), ictx));
      ictx.parsePastStartTag((String)null, "Aircraft");
      obj.setAircraft(FlightPreferencesType.Aircraft.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAircraft(), ictx));
      // Consuming the end tag leaves the parser on the next sibling, which the Characteristic
      // check then examines.
      ictx.parsePastCurrentEndTag((String)null, "Aircraft");
    } else {
      // Clearing the field on absence keeps a reused root from carrying an Aircraft left over from
      // an earlier document.
      obj.setAircraft((FlightPreferencesType.Aircraft)null);
    }

    if (ictx.isAt((String)null, "Characteristic")) {
      ictx.parseToStartTag((String)null, "Characteristic");
      obj.setCharacteristic(FlightPreferencesType.Characteristic.JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Characteristic.JiBX_farelogix_ndc_newinstance_1_0(obj.getCharacteristic(), ictx), ictx));
      ictx.parsePastStartTag((String)null, "Characteristic");
      obj.setCharacteristic(FlightPreferencesType.Characteristic.JiBX_farelogix_ndc_unmarshal_1_0(obj.getCharacteristic(), ictx));
      ictx.parsePastCurrentEndTag((String)null, "Characteristic");
    } else {
      obj.setCharacteristic((FlightPreferencesType.Characteristic)null);
    }

    if (ictx.isAt((String)null, "WaitListing")) {
      ictx.parseToStartTag((String)null, "WaitListing");
      obj.setWaitListing(FlightPreferencesType.WaitListing.JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.WaitListing.JiBX_farelogix_ndc_newinstance_1_0(obj.getWaitListing(), ictx), ictx));
      ictx.parsePastStartTag((String)null, "WaitListing");
      obj.setWaitListing(FlightPreferencesType.WaitListing.JiBX_farelogix_ndc_unmarshal_1_0(obj.getWaitListing(), ictx));
      ictx.parsePastCurrentEndTag((String)null, "WaitListing");
    } else {
      obj.setWaitListing((FlightPreferencesType.WaitListing)null);
    }

    ictx.popObject();
    return obj;
  }

  /**
   * Looks up the unmarshaller registered under the class name string and passes itself to it. That
   * string must stay identical to what JiBX_getName returns for the lookup to find this binding.
   */
  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    ctx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightPreferencesType").unmarshal(this, ctx);
  }

  /**
   * Supplies the key under which this class's marshaller and unmarshaller are registered with the
   * JiBX contexts.
   */
  public String JiBX_getName() {
    return "com.evtavan.farelogix.ndc.FlightPreferencesType";
  }

  /**
   * Writes only attributes, so it has to run after the parent calls startTagAttributes and before
   * closeStartContent. When refs is null, no refs attribute appears in the output.
   */
  public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType obj, MarshallingContext ictx) throws JiBXException {
    ictx.pushObject(obj);
    if (obj.getRefs() != null) {
      ictx.attribute(0, "refs", obj.getRefs());
    }

    ictx.popObject();
  }

  /**
   * Writes the children in the same order unmarshal expects, so the output reads back into an
   * equal tree. Null children are skipped entirely. For example, with only characteristic set, the
   * output is a single Characteristic element carrying its refs attribute (if any) and its
   * preference children.
   */
  public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType obj, MarshallingContext ictx) throws JiBXException {
    ictx.pushObject(obj);
    if (obj.getAircraft() != null) {
      FlightPreferencesType.Aircraft aircraft = obj.getAircraft();
      // startTagAttributes leaves the tag open so the child's marshalAttr can add attributes.
      // closeStartContent then ends the start tag before the child's content and endTag are
      // written.
      ictx.startTagAttributes(0, "Aircraft");
      FlightPreferencesType.Aircraft.JiBX_farelogix_ndc_marshalAttr_1_0(aircraft, ictx);
      ictx.closeStartContent();
      FlightPreferencesType.Aircraft.JiBX_farelogix_ndc_marshal_1_0(aircraft, ictx);
      ictx.endTag(0, "Aircraft");
    }

    if (obj.getCharacteristic() != null) {
      FlightPreferencesType.Characteristic characteristic = obj.getCharacteristic();
      ictx.startTagAttributes(0, "Characteristic");
      FlightPreferencesType.Characteristic.JiBX_farelogix_ndc_marshalAttr_1_0(characteristic, ictx);
      ictx.closeStartContent();
      FlightPreferencesType.Characteristic.JiBX_farelogix_ndc_marshal_1_0(characteristic, ictx);
      ictx.endTag(0, "Characteristic");
    }

    if (obj.getWaitListing() != null) {
      FlightPreferencesType.WaitListing waitListing = obj.getWaitListing();
      ictx.startTagAttributes(0, "WaitListing");
      FlightPreferencesType.WaitListing.JiBX_farelogix_ndc_marshalAttr_1_0(waitListing, ictx);
      ictx.closeStartContent();
      FlightPreferencesType.WaitListing.JiBX_farelogix_ndc_marshal_1_0(waitListing, ictx);
      ictx.endTag(0, "WaitListing");
    }

    ictx.popObject();
  }

  /**
   * Looks up the marshaller registered under the same class-name key as unmarshal and lets it
   * write this object.
   */
  public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("com.evtavan.farelogix.ndc.FlightPreferencesType").marshal(this, ctx);
  }

  /**
   * Reports whether the current start tag carries a refs attribute, without reading it. An
   * enclosing binding can use it to decide whether this type's attributes are present.
   */
  public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ictx) throws JiBXException {
    return ictx.hasAttribute((String)null, "refs");
  }

  /**
   * True when the parser sits on any of the three child elements. An element with none of them, or
   * with the children in some other first position, returns false.
   */
  public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ictx) throws JiBXException {
    return ictx.isAt((String)null, "Aircraft") || ictx.isAt((String)null, "Characteristic") || ictx.isAt((String)null, "WaitListing");
  }

  /**
   * Wait-list wrapper: one optional WaitListPreferences child plus its own refs attribute. It is
   * read and written with the same tag steps as the root's children.
   */
  public static class WaitListing implements Serializable {
    /**
     * Null means no WaitListPreferences element is written, and it is reset to null when the
     * element is missing on read.
     */
    private FlightPreferencesType.WaitListing.WaitListPreferences waitListPreferences;
    private String refs;

    public FlightPreferencesType.WaitListing.WaitListPreferences getWaitListPreferences() {
      return this.waitListPreferences;
    }

    public void setWaitListPreferences(FlightPreferencesType.WaitListing.WaitListPreferences waitListPreferences) {
      this.waitListPreferences = waitListPreferences;
    }

    public String getRefs() {
      return this.refs;
    }

    public void setRefs(String refs) {
      this.refs = refs;
    }

    /**
     * Same reuse rule as the other newinstance methods: an existing WaitListing passed in by the
     * parent is returned as is and refilled.
     */
    public static FlightPreferencesType.WaitListing JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.WaitListing obj, UnmarshallingContext ictx) throws JiBXException {
      if (obj == null) {
        obj = new FlightPreferencesType.WaitListing();
      }

      return obj;
    }

    /**
     * Called by the root while the parser is on the WaitListing start tag. A missing refs
     * attribute yields null.
     */
    public static FlightPreferencesType.WaitListing JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.WaitListing obj, UnmarshallingContext ictx) throws JiBXException {
      ictx.pushTrackedObject(obj);
      obj.setRefs(ictx.attributeText((String)null, "refs", (String)null));
      ictx.popObject();
      return obj;
    }

    /**
     * Reads at most one WaitListPreferences child. If the next element is anything else, the child
     * field is cleared and the parser is left where it was.
     */
    public static FlightPreferencesType.WaitListing JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.WaitListing obj, UnmarshallingContext ictx) throws JiBXException {
      ictx.pushObject(obj);
      // The same five-step sequence as at the root level, applied to the single text-valued
      // preferences child.
      if (ictx.isAt((String)null, "WaitListPreferences")) {
        ictx.parseToStartTag((String)null, "WaitListPreferences");
        obj.setWaitListPreferences(FlightPreferencesType.WaitListing.WaitListPreferences.JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.WaitListing.WaitListPreferences.JiBX_farelogix_ndc_newinstance_1_0(obj.getWaitListPreferences(), ictx), ictx));
        ictx.parsePastStartTag((String)null, "WaitListPreferences");
        obj.setWaitListPreferences(FlightPreferencesType.WaitListing.WaitListPreferences.JiBX_farelogix_ndc_unmarshal_1_0(obj.getWaitListPreferences(), ictx));
        ictx.parsePastCurrentEndTag((String)null, "WaitListPreferences");
      } else {
        // Clearing on absence matches the marshal side, which omits the element when this field is
        // null.
        obj.setWaitListPreferences((FlightPreferencesType.WaitListing.WaitListPreferences)null);
      }

      ictx.popObject();
      return obj;
    }

    /**
     * Runs inside WaitListing's still-open start tag, which the root opened with
     * startTagAttributes.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType.WaitListing obj, MarshallingContext ictx) throws JiBXException {
      ictx.pushObject(obj);
      if (obj.getRefs() != null) {
        ictx.attribute(0, "refs", obj.getRefs());
      }

      ictx.popObject();
    }

    /**
     * Emits the WaitListPreferences element only when it is set, wrapping the child's attribute
     * and text output in its own tags.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.WaitListing obj, MarshallingContext ictx) throws JiBXException {
      ictx.pushObject(obj);
      if (obj.getWaitListPreferences() != null) {
        FlightPreferencesType.WaitListing.WaitListPreferences waitListPreferences = obj.getWaitListPreferences();
        ictx.startTagAttributes(0, "WaitListPreferences");
        FlightPreferencesType.WaitListing.WaitListPreferences.JiBX_farelogix_ndc_marshalAttr_1_0(waitListPreferences, ictx);
        ictx.closeStartContent();
        FlightPreferencesType.WaitListing.WaitListPreferences.JiBX_farelogix_ndc_marshal_1_0(waitListPreferences, ictx);
        ictx.endTag(0, "WaitListPreferences");
      }

      ictx.popObject();
    }

    /**
     * Text-only element: string holds the element's character content and preferencesContext holds
     * an optional PreferencesContext attribute. No child elements are read or written.
     */
    public static class WaitListPreferences implements Serializable {
      private String string;
      /**
       * A null value means the PreferencesContext attribute is neither present on input nor
       * written on output.
       */
      private String preferencesContext;

      public String getString() {
        return this.string;
      }

      public void setString(String string) {
        this.string = string;
      }

      public String getPreferencesContext() {
        return this.preferencesContext;
      }

      public void setPreferencesContext(String preferencesContext) {
        this.preferencesContext = preferencesContext;
      }

      /**
       * Reuses a WaitListPreferences passed in from the parent; it creates one only when that is
       * null.
       */
      public static FlightPreferencesType.WaitListing.WaitListPreferences JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.WaitListing.WaitListPreferences obj, UnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
          obj = new FlightPreferencesType.WaitListing.WaitListPreferences();
        }

        return obj;
      }

      /**
       * Reads the PreferencesContext attribute while on the start tag. Absence gives null, which
       * also overwrites any value on a reused instance.
       */
      public static FlightPreferencesType.WaitListing.WaitListPreferences JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.WaitListing.WaitListPreferences obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        obj.setPreferencesContext(ictx.attributeText((String)null, "PreferencesContext", (String)null));
        ictx.popObject();
        return obj;
      }

      /**
       * Reads the element's character content into string. The parent then consumes the end tag
       * with parsePastCurrentEndTag, so this method must not move past it.
       */
      public static FlightPreferencesType.WaitListing.WaitListPreferences JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.WaitListing.WaitListPreferences obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        obj.setString(ictx.parseContentText());
        ictx.popObject();
        return obj;
      }

      /**
       * Adds PreferencesContext inside the open start tag only when it is non-null.
       */
      public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType.WaitListing.WaitListPreferences obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        if (obj.getPreferencesContext() != null) {
          ictx.attribute(0, "PreferencesContext", obj.getPreferencesContext());
        }

        ictx.popObject();
      }

      /**
       * Writes string as the element's text between the start and end tags that
       * WaitListing.marshal emits. Unlike the attribute, the text write is not guarded by a null
       * check.
       */
      public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.WaitListing.WaitListPreferences obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        ictx.content(obj.getString());
        ictx.popObject();
      }
    }
  }

  /**
   * Groups five optional text-valued preferences (NonStop, Direct, OvernightStop, AirportChange,
   * RedEye) plus a refs attribute. They are read and written in that fixed order.
   */
  public static class Characteristic implements Serializable {
    /**
     * Each of the five preference fields is null when its element is absent, and a null field is
     * skipped on output.
     */
    private FlightPreferencesType.Characteristic.NonStopPreferences nonStopPreferences;
    private FlightPreferencesType.Characteristic.DirectPreferences directPreferences;
    private FlightPreferencesType.Characteristic.OvernightStopPreferences overnightStopPreferences;
    private FlightPreferencesType.Characteristic.AirportChangePreferences airportChangePreferences;
    private FlightPreferencesType.Characteristic.RedEyePreferences redEyePreferences;
    private String refs;

    public FlightPreferencesType.Characteristic.NonStopPreferences getNonStopPreferences() {
      return this.nonStopPreferences;
    }

    public void setNonStopPreferences(FlightPreferencesType.Characteristic.NonStopPreferences nonStopPreferences) {
      this.nonStopPreferences = nonStopPreferences;
    }

    public FlightPreferencesType.Characteristic.DirectPreferences getDirectPreferences() {
      return this.directPreferences;
    }

    public void setDirectPreferences(FlightPreferencesType.Characteristic.DirectPreferences directPreferences) {
      this.directPreferences = directPreferences;
    }

    public FlightPreferencesType.Characteristic.OvernightStopPreferences getOvernightStopPreferences() {
      return this.overnightStopPreferences;
    }

    public void setOvernightStopPreferences(FlightPreferencesType.Characteristic.OvernightStopPreferences overnightStopPreferences) {
      this.overnightStopPreferences = overnightStopPreferences;
    }

    public FlightPreferencesType.Characteristic.AirportChangePreferences getAirportChangePreferences() {
      return this.airportChangePreferences;
    }

    public void setAirportChangePreferences(FlightPreferencesType.Characteristic.AirportChangePreferences airportChangePreferences) {
      this.airportChangePreferences = airportChangePreferences;
    }

    public FlightPreferencesType.Characteristic.RedEyePreferences getRedEyePreferences() {
      return this.redEyePreferences;
    }

    public void setRedEyePreferences(FlightPreferencesType.Characteristic.RedEyePreferences redEyePreferences) {
      this.redEyePreferences = redEyePreferences;
    }

    public String getRefs() {
      return this.refs;
    }

    public void setRefs(String refs) {
      this.refs = refs;
    }

    /**
     * Returns the parent's existing Characteristic when there is one, so repeated reads refill it
     * in place.
     */
    public static FlightPreferencesType.Characteristic JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.Characteristic obj, UnmarshallingContext ictx) throws JiBXException {
      if (obj == null) {
        obj = new FlightPreferencesType.Characteristic();
      }

      return obj;
    }

    /**
     * Reads refs from the Characteristic start tag. A missing attribute yields null.
     */
    public static FlightPreferencesType.Characteristic JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Characteristic obj, UnmarshallingContext ictx) throws JiBXException {
      ictx.pushTrackedObject(obj);
      obj.setRefs(ictx.attributeText((String)null, "refs", (String)null));
      ictx.popObject();
      return obj;
    }

    /**
     * Walks the five optional children in fixed order, with each check seeing only the current
     * element. For
     * <DirectPreferences>x</DirectPreferences><NonStopPreferences>y</NonStopPreferences>, NonStop
     * is set to null, Direct reads "x", and the remaining three become null. The NonStop element
     * is then left unconsumed for the caller.
     */
    public static FlightPreferencesType.Characteristic JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.Characteristic obj, UnmarshallingContext ictx) throws JiBXException {
      ictx.pushObject(obj);
      // The NonStop branch follows the same move, attributes, pass, content, end-tag sequence used
      // for every element child.
      if (ictx.isAt((String)null, "NonStopPreferences")) {
        ictx.parseToStartTag((String)null, "NonStopPreferences");
        obj.setNonStopPreferences(FlightPreferencesType.Characteristic.NonStopPreferences.JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Characteristic.NonStopPreferences.JiBX_farelogix_ndc_newinstance_1_0(obj.getNonStopPreferences(), ictx), ictx));
        ictx.parsePastStartTag((String)null, "NonStopPreferences");
        obj.setNonStopPreferences(FlightPreferencesType.Characteristic.NonStopPreferences.JiBX_farelogix_ndc_unmarshal_1_0(obj.getNonStopPreferences(), ictx));
        ictx.parsePastCurrentEndTag((String)null, "NonStopPreferences");
      } else {
        // Resetting to null keeps a reused Characteristic from keeping a preference that the new
        // input lacks.
        obj.setNonStopPreferences((FlightPreferencesType.Characteristic.NonStopPreferences)null);
      }

      if (ictx.isAt((String)null, "DirectPreferences")) {
        ictx.parseToStartTag((String)null, "DirectPreferences");
        obj.setDirectPreferences(FlightPreferencesType.Characteristic.DirectPreferences.JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Characteristic.DirectPreferences.JiBX_farelogix_ndc_newinstance_1_0(obj.getDirectPreferences(), ictx), ictx));
        ictx.parsePastStartTag((String)null, "DirectPreferences");
        obj.setDirectPreferences(FlightPreferencesType.Characteristic.DirectPreferences.JiBX_farelogix_ndc_unmarshal_1_0(obj.getDirectPreferences(), ictx));
        ictx.parsePastCurrentEndTag((String)null, "DirectPreferences");
      } else {
        // Same clearing rule for DirectPreferences when the element does not appear at this point.
        obj.setDirectPreferences((FlightPreferencesType.Characteristic.DirectPreferences)null);
      }

      if (ictx.isAt((String)null, "OvernightStopPreferences")) {
        ictx.parseToStartTag((String)null, "OvernightStopPreferences");
        obj.setOvernightStopPreferences(FlightPreferencesType.Characteristic.OvernightStopPreferences.JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Characteristic.OvernightStopPreferences.JiBX_farelogix_ndc_newinstance_1_0(obj.getOvernightStopPreferences(), ictx), ictx));
        ictx.parsePastStartTag((String)null, "OvernightStopPreferences");
        obj.setOvernightStopPreferences(FlightPreferencesType.Characteristic.OvernightStopPreferences.JiBX_farelogix_ndc_unmarshal_1_0(obj.getOvernightStopPreferences(), ictx));
        ictx.parsePastCurrentEndTag((String)null, "OvernightStopPreferences");
      } else {
        // Same clearing rule for OvernightStopPreferences.
        obj.setOvernightStopPreferences((FlightPreferencesType.Characteristic.OvernightStopPreferences)null);
      }

      if (ictx.isAt((String)null, "AirportChangePreferences")) {
        ictx.parseToStartTag((String)null, "AirportChangePreferences");
        obj.setAirportChangePreferences(FlightPreferencesType.Characteristic.AirportChangePreferences.JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Characteristic.AirportChangePreferences.JiBX_farelogix_ndc_newinstance_1_0(obj.getAirportChangePreferences(), ictx), ictx));
        ictx.parsePastStartTag((String)null, "AirportChangePreferences");
        obj.setAirportChangePreferences(FlightPreferencesType.Characteristic.AirportChangePreferences.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAirportChangePreferences(), ictx));
        ictx.parsePastCurrentEndTag((String)null, "AirportChangePreferences");
      } else {
        // Same clearing rule for AirportChangePreferences.
        obj.setAirportChangePreferences((FlightPreferencesType.Characteristic.AirportChangePreferences)null);
      }

      if (ictx.isAt((String)null, "RedEyePreferences")) {
        ictx.parseToStartTag((String)null, "RedEyePreferences");
        obj.setRedEyePreferences(FlightPreferencesType.Characteristic.RedEyePreferences.JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Characteristic.RedEyePreferences.JiBX_farelogix_ndc_newinstance_1_0(obj.getRedEyePreferences(), ictx), ictx));
        ictx.parsePastStartTag((String)null, "RedEyePreferences");
        obj.setRedEyePreferences(FlightPreferencesType.Characteristic.RedEyePreferences.JiBX_farelogix_ndc_unmarshal_1_0(obj.getRedEyePreferences(), ictx));
        ictx.parsePastCurrentEndTag((String)null, "RedEyePreferences");
      } else {
        // Same clearing rule for RedEyePreferences, the last expected child.
        obj.setRedEyePreferences((FlightPreferencesType.Characteristic.RedEyePreferences)null);
      }

      ictx.popObject();
      return obj;
    }

    /**
     * Adds refs to the Characteristic start tag that the root left open. A null value is omitted.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType.Characteristic obj, MarshallingContext ictx) throws JiBXException {
      ictx.pushObject(obj);
      if (obj.getRefs() != null) {
        ictx.attribute(0, "refs", obj.getRefs());
      }

      ictx.popObject();
    }

    /**
     * Writes each non-null preference as its own element in the order the reader expects. For
     * example, with only redEye set, the output is a single RedEyePreferences element.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.Characteristic obj, MarshallingContext ictx) throws JiBXException {
      ictx.pushObject(obj);
      if (obj.getNonStopPreferences() != null) {
        FlightPreferencesType.Characteristic.NonStopPreferences nonStopPreferences = obj.getNonStopPreferences();
        // The open, attributes, close, text, end pattern lets each preference add its
        // PreferencesContext attribute before its text is written.
        ictx.startTagAttributes(0, "NonStopPreferences");
        FlightPreferencesType.Characteristic.NonStopPreferences.JiBX_farelogix_ndc_marshalAttr_1_0(nonStopPreferences, ictx);
        ictx.closeStartContent();
        FlightPreferencesType.Characteristic.NonStopPreferences.JiBX_farelogix_ndc_marshal_1_0(nonStopPreferences, ictx);
        ictx.endTag(0, "NonStopPreferences");
      }

      if (obj.getDirectPreferences() != null) {
        FlightPreferencesType.Characteristic.DirectPreferences directPreferences = obj.getDirectPreferences();
        ictx.startTagAttributes(0, "DirectPreferences");
        FlightPreferencesType.Characteristic.DirectPreferences.JiBX_farelogix_ndc_marshalAttr_1_0(directPreferences, ictx);
        ictx.closeStartContent();
        FlightPreferencesType.Characteristic.DirectPreferences.JiBX_farelogix_ndc_marshal_1_0(directPreferences, ictx);
        ictx.endTag(0, "DirectPreferences");
      }

      if (obj.getOvernightStopPreferences() != null) {
        FlightPreferencesType.Characteristic.OvernightStopPreferences overnightStopPreferences = obj.getOvernightStopPreferences();
        ictx.startTagAttributes(0, "OvernightStopPreferences");
        FlightPreferencesType.Characteristic.OvernightStopPreferences.JiBX_farelogix_ndc_marshalAttr_1_0(overnightStopPreferences, ictx);
        ictx.closeStartContent();
        FlightPreferencesType.Characteristic.OvernightStopPreferences.JiBX_farelogix_ndc_marshal_1_0(overnightStopPreferences, ictx);
        ictx.endTag(0, "OvernightStopPreferences");
      }

      if (obj.getAirportChangePreferences() != null) {
        FlightPreferencesType.Characteristic.AirportChangePreferences airportChangePreferences = obj.getAirportChangePreferences();
        ictx.startTagAttributes(0, "AirportChangePreferences");
        FlightPreferencesType.Characteristic.AirportChangePreferences.JiBX_farelogix_ndc_marshalAttr_1_0(airportChangePreferences, ictx);
        ictx.closeStartContent();
        FlightPreferencesType.Characteristic.AirportChangePreferences.JiBX_farelogix_ndc_marshal_1_0(airportChangePreferences, ictx);
        ictx.endTag(0, "AirportChangePreferences");
      }

      if (obj.getRedEyePreferences() != null) {
        FlightPreferencesType.Characteristic.RedEyePreferences redEyePreferences = obj.getRedEyePreferences();
        ictx.startTagAttributes(0, "RedEyePreferences");
        FlightPreferencesType.Characteristic.RedEyePreferences.JiBX_farelogix_ndc_marshalAttr_1_0(redEyePreferences, ictx);
        ictx.closeStartContent();
        FlightPreferencesType.Characteristic.RedEyePreferences.JiBX_farelogix_ndc_marshal_1_0(redEyePreferences, ictx);
        ictx.endTag(0, "RedEyePreferences");
      }

      ictx.popObject();
    }

    /**
     * Text element with an optional PreferencesContext attribute. Its layout matches the other
     * four preference types under Characteristic.
     */
    public static class RedEyePreferences implements Serializable {
      private String string;
      private String preferencesContext;

      public String getString() {
        return this.string;
      }

      public void setString(String string) {
        this.string = string;
      }

      public String getPreferencesContext() {
        return this.preferencesContext;
      }

      public void setPreferencesContext(String preferencesContext) {
        this.preferencesContext = preferencesContext;
      }

      /**
       * Reuses an existing RedEyePreferences from the parent, creating one only when it is null.
       */
      public static FlightPreferencesType.Characteristic.RedEyePreferences JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.Characteristic.RedEyePreferences obj, UnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
          obj = new FlightPreferencesType.Characteristic.RedEyePreferences();
        }

        return obj;
      }

      /**
       * Reads PreferencesContext from the start tag. Absence stores null.
       */
      public static FlightPreferencesType.Characteristic.RedEyePreferences JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Characteristic.RedEyePreferences obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        obj.setPreferencesContext(ictx.attributeText((String)null, "PreferencesContext", (String)null));
        ictx.popObject();
        return obj;
      }

      /**
       * Captures the element's text. The closing tag is consumed by Characteristic.unmarshal
       * afterward.
       */
      public static FlightPreferencesType.Characteristic.RedEyePreferences JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.Characteristic.RedEyePreferences obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        obj.setString(ictx.parseContentText());
        ictx.popObject();
        return obj;
      }

      /**
       * Adds PreferencesContext only when it is set.
       */
      public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType.Characteristic.RedEyePreferences obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        if (obj.getPreferencesContext() != null) {
          ictx.attribute(0, "PreferencesContext", obj.getPreferencesContext());
        }

        ictx.popObject();
      }

      /**
       * Writes the stored text as element content between the tags written by the parent.
       */
      public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.Characteristic.RedEyePreferences obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        ictx.content(obj.getString());
        ictx.popObject();
      }
    }

    /**
     * Text element with an optional PreferencesContext attribute, read and written in fourth
     * position under Characteristic.
     */
    public static class AirportChangePreferences implements Serializable {
      private String string;
      private String preferencesContext;

      public String getString() {
        return this.string;
      }

      public void setString(String string) {
        this.string = string;
      }

      public String getPreferencesContext() {
        return this.preferencesContext;
      }

      public void setPreferencesContext(String preferencesContext) {
        this.preferencesContext = preferencesContext;
      }

      /**
       * Returns the caller's instance if non-null, otherwise a new one.
       */
      public static FlightPreferencesType.Characteristic.AirportChangePreferences JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.Characteristic.AirportChangePreferences obj, UnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
          obj = new FlightPreferencesType.Characteristic.AirportChangePreferences();
        }

        return obj;
      }

      /**
       * The PreferencesContext attribute is read only here, while still on the start tag. A
       * missing attribute gives null.
       */
      public static FlightPreferencesType.Characteristic.AirportChangePreferences JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Characteristic.AirportChangePreferences obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        obj.setPreferencesContext(ictx.attributeText((String)null, "PreferencesContext", (String)null));
        ictx.popObject();
        return obj;
      }

      /**
       * Stores the text content. The parent's parsePastCurrentEndTag then finishes the element.
       */
      public static FlightPreferencesType.Characteristic.AirportChangePreferences JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.Characteristic.AirportChangePreferences obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        obj.setString(ictx.parseContentText());
        ictx.popObject();
        return obj;
      }

      /**
       * Writes PreferencesContext inside the open start tag when present.
       */
      public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType.Characteristic.AirportChangePreferences obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        if (obj.getPreferencesContext() != null) {
          ictx.attribute(0, "PreferencesContext", obj.getPreferencesContext());
        }

        ictx.popObject();
      }

      /**
       * Emits the text content for the AirportChangePreferences element.
       */
      public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.Characteristic.AirportChangePreferences obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        ictx.content(obj.getString());
        ictx.popObject();
      }
    }

    /**
     * Text element with an optional PreferencesContext attribute, third in Characteristic's order.
     */
    public static class OvernightStopPreferences implements Serializable {
      private String string;
      private String preferencesContext;

      public String getString() {
        return this.string;
      }

      public void setString(String string) {
        this.string = string;
      }

      public String getPreferencesContext() {
        return this.preferencesContext;
      }

      public void setPreferencesContext(String preferencesContext) {
        this.preferencesContext = preferencesContext;
      }

      /**
       * Reuse-or-create step used before attribute reading.
       */
      public static FlightPreferencesType.Characteristic.OvernightStopPreferences JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.Characteristic.OvernightStopPreferences obj, UnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
          obj = new FlightPreferencesType.Characteristic.OvernightStopPreferences();
        }

        return obj;
      }

      /**
       * Reads PreferencesContext on the start tag, giving null when absent.
       */
      public static FlightPreferencesType.Characteristic.OvernightStopPreferences JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Characteristic.OvernightStopPreferences obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        obj.setPreferencesContext(ictx.attributeText((String)null, "PreferencesContext", (String)null));
        ictx.popObject();
        return obj;
      }

      /**
       * Reads the element text into string. The end tag is left for the parent.
       */
      public static FlightPreferencesType.Characteristic.OvernightStopPreferences JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.Characteristic.OvernightStopPreferences obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        obj.setString(ictx.parseContentText());
        ictx.popObject();
        return obj;
      }

      /**
       * Adds the attribute only for a non-null PreferencesContext.
       */
      public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType.Characteristic.OvernightStopPreferences obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        if (obj.getPreferencesContext() != null) {
          ictx.attribute(0, "PreferencesContext", obj.getPreferencesContext());
        }

        ictx.popObject();
      }

      /**
       * Writes the stored string as this element's content.
       */
      public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.Characteristic.OvernightStopPreferences obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        ictx.content(obj.getString());
        ictx.popObject();
      }
    }

    /**
     * Text element with an optional PreferencesContext attribute, second in Characteristic's
     * order.
     */
    public static class DirectPreferences implements Serializable {
      private String string;
      private String preferencesContext;

      public String getString() {
        return this.string;
      }

      public void setString(String string) {
        this.string = string;
      }

      public String getPreferencesContext() {
        return this.preferencesContext;
      }

      public void setPreferencesContext(String preferencesContext) {
        this.preferencesContext = preferencesContext;
      }

      /**
       * Returns the existing DirectPreferences if one was passed, else a fresh one.
       */
      public static FlightPreferencesType.Characteristic.DirectPreferences JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.Characteristic.DirectPreferences obj, UnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
          obj = new FlightPreferencesType.Characteristic.DirectPreferences();
        }

        return obj;
      }

      /**
       * A null default means a DirectPreferences without the attribute ends up with
       * preferencesContext null.
       */
      public static FlightPreferencesType.Characteristic.DirectPreferences JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Characteristic.DirectPreferences obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        obj.setPreferencesContext(ictx.attributeText((String)null, "PreferencesContext", (String)null));
        ictx.popObject();
        return obj;
      }

      /**
       * Reads the text content. The parent consumes the closing tag.
       */
      public static FlightPreferencesType.Characteristic.DirectPreferences JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.Characteristic.DirectPreferences obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        obj.setString(ictx.parseContentText());
        ictx.popObject();
        return obj;
      }

      /**
       * Writes PreferencesContext only when non-null.
       */
      public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType.Characteristic.DirectPreferences obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        if (obj.getPreferencesContext() != null) {
          ictx.attribute(0, "PreferencesContext", obj.getPreferencesContext());
        }

        ictx.popObject();
      }

      /**
       * Writes the stored text between the tags the parent writes.
       */
      public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.Characteristic.DirectPreferences obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        ictx.content(obj.getString());
        ictx.popObject();
      }
    }

    /**
     * Text element with an optional PreferencesContext attribute, first in Characteristic's order.
     */
    public static class NonStopPreferences implements Serializable {
      private String string;
      private String preferencesContext;

      public String getString() {
        return this.string;
      }

      public void setString(String string) {
        this.string = string;
      }

      public String getPreferencesContext() {
        return this.preferencesContext;
      }

      public void setPreferencesContext(String preferencesContext) {
        this.preferencesContext = preferencesContext;
      }

      /**
       * Reuse-or-create step for NonStopPreferences.
       */
      public static FlightPreferencesType.Characteristic.NonStopPreferences JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.Characteristic.NonStopPreferences obj, UnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
          obj = new FlightPreferencesType.Characteristic.NonStopPreferences();
        }

        return obj;
      }

      /**
       * Reads PreferencesContext from the start tag. Absence yields null.
       */
      public static FlightPreferencesType.Characteristic.NonStopPreferences JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Characteristic.NonStopPreferences obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        obj.setPreferencesContext(ictx.attributeText((String)null, "PreferencesContext", (String)null));
        ictx.popObject();
        return obj;
      }

      /**
       * Stores the NonStopPreferences text. The end tag is handled by the caller.
       */
      public static FlightPreferencesType.Characteristic.NonStopPreferences JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.Characteristic.NonStopPreferences obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        obj.setString(ictx.parseContentText());
        ictx.popObject();
        return obj;
      }

      /**
       * Adds PreferencesContext to the open start tag only when set.
       */
      public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType.Characteristic.NonStopPreferences obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        if (obj.getPreferencesContext() != null) {
          ictx.attribute(0, "PreferencesContext", obj.getPreferencesContext());
        }

        ictx.popObject();
      }

      /**
       * Writes the text content for NonStopPreferences.
       */
      public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.Characteristic.NonStopPreferences obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        ictx.content(obj.getString());
        ictx.popObject();
      }
    }
  }

  /**
   * Aircraft preferences in fixed order: optional Equipment, then either Cabins or Classes, then
   * Seats, Rows, Features and TailNumbers, plus a refs attribute. choiceSelect records which of
   * Cabins or Classes is in force, and marshal uses it rather than null checks to decide which of
   * the two to write.
   */
  public static class Aircraft implements Serializable {
    private AircraftCodeQueryType equipment;
    /**
     * -1 means no choice has been made, 0 (CABINS_CHOICE) means Cabins and 1 (CLASSES_CHOICE)
     * means Classes. The setters write it and ifCabins and ifClasses read it.
     */
    private int choiceSelect = -1;
    private static final int CABINS_CHOICE = 0;
    private static final int CLASSES_CHOICE = 1;
    private FlightPreferencesType.Aircraft.Cabins cabins;
    private FlightPreferencesType.Aircraft.Classes classes;
    private FlightPreferencesType.Aircraft.Seats seats;
    private FlightPreferencesType.Aircraft.Rows rows;
    private AircraftFeaturesQueryType features;
    private AircraftTailNmbrQueryType tailNumbers;
    private String refs;

    public AircraftCodeQueryType getEquipment() {
      return this.equipment;
    }

    public void setEquipment(AircraftCodeQueryType equipment) {
      this.equipment = equipment;
    }

    /**
     * The first call fixes the choice, and repeating the same choice is allowed. Asking for the
     * other choice throws IllegalStateException. For example, setCabins(a) then setClasses(b)
     * throws, while setCabins(a) then setCabins(c) is fine.
     */
    private void setChoiceSelect(int which) {
      if (this.choiceSelect == -1) {
        this.choiceSelect = which;
      } else if (this.choiceSelect != which) {
        throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
      }

    }

    /**
     * Resets only the selector to -1. The cabins and classes fields keep their values, but neither
     * is written by marshal until a setter selects it again.
     */
    public void clearChoiceSelect() {
      this.choiceSelect = -1;
    }

    /**
     * Tests the selector, not the field. After setCabins(null) this still returns true.
     */
    public boolean ifCabins() {
      return this.choiceSelect == 0;
    }

    public FlightPreferencesType.Aircraft.Cabins getCabins() {
      return this.cabins;
    }

    /**
     * The selector is checked before the field is assigned, so a call rejected with
     * IllegalStateException leaves cabins unchanged.
     */
    public void setCabins(FlightPreferencesType.Aircraft.Cabins cabins) {
      this.setChoiceSelect(0);
      this.cabins = cabins;
    }

    /**
     * Tests for selector value 1, which only setClasses sets.
     */
    public boolean ifClasses() {
      return this.choiceSelect == 1;
    }

    public FlightPreferencesType.Aircraft.Classes getClasses() {
      return this.classes;
    }

    /**
     * Same ordering as setCabins: a rejected call leaves classes unchanged.
     */
    public void setClasses(FlightPreferencesType.Aircraft.Classes classes) {
      this.setChoiceSelect(1);
      this.classes = classes;
    }

    public FlightPreferencesType.Aircraft.Seats getSeats() {
      return this.seats;
    }

    public void setSeats(FlightPreferencesType.Aircraft.Seats seats) {
      this.seats = seats;
    }

    public FlightPreferencesType.Aircraft.Rows getRows() {
      return this.rows;
    }

    public void setRows(FlightPreferencesType.Aircraft.Rows rows) {
      this.rows = rows;
    }

    public AircraftFeaturesQueryType getFeatures() {
      return this.features;
    }

    public void setFeatures(AircraftFeaturesQueryType features) {
      this.features = features;
    }

    public AircraftTailNmbrQueryType getTailNumbers() {
      return this.tailNumbers;
    }

    public void setTailNumbers(AircraftTailNmbrQueryType tailNumbers) {
      this.tailNumbers = tailNumbers;
    }

    public String getRefs() {
      return this.refs;
    }

    public void setRefs(String refs) {
      this.refs = refs;
    }

    /**
     * Reuses the parent's existing Aircraft if present. A reused instance also keeps its
     * choiceSelect from earlier reads.
     */
    public static FlightPreferencesType.Aircraft JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.Aircraft obj, UnmarshallingContext ictx) throws JiBXException {
      if (obj == null) {
        obj = new FlightPreferencesType.Aircraft();
      }

      return obj;
    }

    /**
     * Reads refs from the Aircraft start tag. A missing attribute gives null.
     */
    public static FlightPreferencesType.Aircraft JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Aircraft obj, UnmarshallingContext ictx) throws JiBXException {
      ictx.pushTrackedObject(obj);
      obj.setRefs(ictx.attributeText((String)null, "refs", (String)null));
      ictx.popObject();
      return obj;
    }

    /**
     * Reads children in fixed order, each optional and each matched only at the current element.
     * The Cabins/Classes step takes whichever appears first and does not clear the other. When
     * neither appears, both fields and the selector are left untouched. Reading Cabins into a
     * reused Aircraft whose selector already says Classes throws IllegalStateException from
     * setCabins.
     */
    public static FlightPreferencesType.Aircraft JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.Aircraft obj, UnmarshallingContext ictx) throws JiBXException {
      ictx.pushObject(obj);
      // Equipment is read through AircraftCodeQueryType's own attribute and content methods, using
      // the same five tag steps.
      if (ictx.isAt((String)null, "Equipment")) {
        ictx.parseToStartTag((String)null, "Equipment");
        obj.setEquipment(AircraftCodeQueryType.JiBX_farelogix_ndc_unmarshalAttr_1_0(AircraftCodeQueryType.JiBX_farelogix_ndc_newinstance_1_0(obj.getEquipment(), ictx), ictx));
        ictx.parsePastStartTag((String)null, "Equipment");
        obj.setEquipment(AircraftCodeQueryType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getEquipment(), ictx));
        ictx.parsePastCurrentEndTag((String)null, "Equipment");
      } else {
        obj.setEquipment((AircraftCodeQueryType)null);
      }

      // Choice point: Cabins is checked first, and Classes is considered only if the current
      // element is not Cabins.
      if (ictx.isAt((String)null, "Cabins")) {
        if (ictx.isAt((String)null, "Cabins")) {
          ictx.parseToStartTag((String)null, "Cabins");
          // setCabins also sets the selector to 0, which later lets marshal write Cabins.
          obj.setCabins(FlightPreferencesType.Aircraft.Cabins.JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Aircraft.Cabins.JiBX_farelogix_ndc_newinstance_1_0(obj.getCabins(), ictx), ictx));
          ictx.parsePastStartTag((String)null, "Cabins");
          obj.setCabins(FlightPreferencesType.Aircraft.Cabins.JiBX_farelogix_ndc_unmarshal_1_0(obj.getCabins(), ictx));
          ictx.parsePastCurrentEndTag((String)null, "Cabins");
        } else {
          obj.setCabins((FlightPreferencesType.Aircraft.Cabins)null);
        }
      } else if (ictx.isAt((String)null, "Classes")) {
        if (ictx.isAt((String)null, "Classes")) {
          ictx.parseToStartTag((String)null, "Classes");
          // setClasses sets the selector to 1. It fails if the selector was already fixed to
          // Cabins on this instance.
          obj.setClasses(FlightPreferencesType.Aircraft.Classes.JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Aircraft.Classes.JiBX_farelogix_ndc_newinstance_1_0(obj.getClasses(), ictx), ictx));
          ictx.parsePastStartTag((String)null, "Classes");
          obj.setClasses(FlightPreferencesType.Aircraft.Classes.JiBX_farelogix_ndc_unmarshal_1_0(obj.getClasses(), ictx));
          ictx.parsePastCurrentEndTag((String)null, "Classes");
        } else {
          obj.setClasses((FlightPreferencesType.Aircraft.Classes)null);
        }
      }

      // Seats is optional. Its attributes and content go through the nested Seats methods.
      if (ictx.isAt((String)null, "Seats")) {
        ictx.parseToStartTag((String)null, "Seats");
        obj.setSeats(FlightPreferencesType.Aircraft.Seats.JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Aircraft.Seats.JiBX_farelogix_ndc_newinstance_1_0(obj.getSeats(), ictx), ictx));
        ictx.parsePastStartTag((String)null, "Seats");
        obj.setSeats(FlightPreferencesType.Aircraft.Seats.JiBX_farelogix_ndc_unmarshal_1_0(obj.getSeats(), ictx));
        ictx.parsePastCurrentEndTag((String)null, "Seats");
      } else {
        obj.setSeats((FlightPreferencesType.Aircraft.Seats)null);
      }

      // Rows has no attribute step. The parser goes straight past the start tag, and the Rows
      // content reader then runs on a reused-or-new instance.
      if (ictx.isAt((String)null, "Rows")) {
        ictx.parsePastStartTag((String)null, "Rows");
        obj.setRows(FlightPreferencesType.Aircraft.Rows.JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.Aircraft.Rows.JiBX_farelogix_ndc_newinstance_1_0(obj.getRows(), ictx), ictx));
        ictx.parsePastCurrentEndTag((String)null, "Rows");
      } else {
        obj.setRows((FlightPreferencesType.Aircraft.Rows)null);
      }

      // Features is handled by AircraftFeaturesQueryType with the same attribute-then-content
      // sequence.
      if (ictx.isAt((String)null, "Features")) {
        ictx.parseToStartTag((String)null, "Features");
        obj.setFeatures(AircraftFeaturesQueryType.JiBX_farelogix_ndc_unmarshalAttr_1_0(AircraftFeaturesQueryType.JiBX_farelogix_ndc_newinstance_1_0(obj.getFeatures(), ictx), ictx));
        ictx.parsePastStartTag((String)null, "Features");
        obj.setFeatures(AircraftFeaturesQueryType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getFeatures(), ictx));
        ictx.parsePastCurrentEndTag((String)null, "Features");
      } else {
        obj.setFeatures((AircraftFeaturesQueryType)null);
      }

      // TailNumbers is the last expected child. Anything after it is left for the caller.
      if (ictx.isAt((String)null, "TailNumbers")) {
        ictx.parseToStartTag((String)null, "TailNumbers");
        obj.setTailNumbers(AircraftTailNmbrQueryType.JiBX_farelogix_ndc_unmarshalAttr_1_0(AircraftTailNmbrQueryType.JiBX_farelogix_ndc_newinstance_1_0(obj.getTailNumbers(), ictx), ictx));
        ictx.parsePastStartTag((String)null, "TailNumbers");
        obj.setTailNumbers(AircraftTailNmbrQueryType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getTailNumbers(), ictx));
        ictx.parsePastCurrentEndTag((String)null, "TailNumbers");
      } else {
        obj.setTailNumbers((AircraftTailNmbrQueryType)null);
      }

      ictx.popObject();
      return obj;
    }

    /**
     * Adds refs to the open Aircraft start tag when it is non-null.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType.Aircraft obj, MarshallingContext ictx) throws JiBXException {
      ictx.pushObject(obj);
      if (obj.getRefs() != null) {
        ictx.attribute(0, "refs", obj.getRefs());
      }

      ictx.popObject();
    }

    /**
     * Writes children in the same order the reader expects. Cabins or Classes is chosen by the
     * selector, so at most one of the two is written. All other children are written only when
     * non-null.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.Aircraft obj, MarshallingContext ictx) throws JiBXException {
      ictx.pushObject(obj);
      if (obj.getEquipment() != null) {
        AircraftCodeQueryType equipment = obj.getEquipment();
        ictx.startTagAttributes(0, "Equipment");
        AircraftCodeQueryType.JiBX_farelogix_ndc_marshalAttr_1_0(equipment, ictx);
        ictx.closeStartContent();
        AircraftCodeQueryType.JiBX_farelogix_ndc_marshal_1_0(equipment, ictx);
        ictx.endTag(0, "Equipment");
      }

      // The selector decides here. A cabins value left behind after clearChoiceSelect or
      // setClasses is not written.
      if (obj.ifCabins()) {
        FlightPreferencesType.Aircraft.Cabins cabins = obj.getCabins();
        ictx.startTagAttributes(0, "Cabins");
        FlightPreferencesType.Aircraft.Cabins.JiBX_farelogix_ndc_marshalAttr_1_0(cabins, ictx);
        ictx.closeStartContent();
        FlightPreferencesType.Aircraft.Cabins.JiBX_farelogix_ndc_marshal_1_0(cabins, ictx);
        ictx.endTag(0, "Cabins");
      }

      // Written only when the selector is 1. Since the selector holds a single value, this never
      // runs together with the Cabins branch.
      if (obj.ifClasses()) {
        FlightPreferencesType.Aircraft.Classes classes = obj.getClasses();
        ictx.startTagAttributes(0, "Classes");
        FlightPreferencesType.Aircraft.Classes.JiBX_farelogix_ndc_marshalAttr_1_0(classes, ictx);
        ictx.closeStartContent();
        FlightPreferencesType.Aircraft.Classes.JiBX_farelogix_ndc_marshal_1_0(classes, ictx);
        ictx.endTag(0, "Classes");
      }

      if (obj.getSeats() != null) {
        FlightPreferencesType.Aircraft.Seats seats = obj.getSeats();
        ictx.startTagAttributes(0, "Seats");
        FlightPreferencesType.Aircraft.Seats.JiBX_farelogix_ndc_marshalAttr_1_0(seats, ictx);
        ictx.closeStartContent();
        FlightPreferencesType.Aircraft.Seats.JiBX_farelogix_ndc_marshal_1_0(seats, ictx);
        ictx.endTag(0, "Seats");
      }

      if (obj.getRows() != null) {
        FlightPreferencesType.Aircraft.Rows rows = obj.getRows();
        // startTag closes the start tag at once, because Rows contributes no attributes. This
        // mirrors the reader, which skips the attribute step for Rows.
        ictx.startTag(0, "Rows");
        FlightPreferencesType.Aircraft.Rows.JiBX_farelogix_ndc_marshal_1_0(rows, ictx);
        ictx.endTag(0, "Rows");
      }

      if (obj.getFeatures() != null) {
        AircraftFeaturesQueryType features = obj.getFeatures();
        ictx.startTagAttributes(0, "Features");
        AircraftFeaturesQueryType.JiBX_farelogix_ndc_marshalAttr_1_0(features, ictx);
        ictx.closeStartContent();
        AircraftFeaturesQueryType.JiBX_farelogix_ndc_marshal_1_0(features, ictx);
        ictx.endTag(0, "Features");
      }

      if (obj.getTailNumbers() != null) {
        AircraftTailNmbrQueryType tailNumbers = obj.getTailNumbers();
        ictx.startTagAttributes(0, "TailNumbers");
        AircraftTailNmbrQueryType.JiBX_farelogix_ndc_marshalAttr_1_0(tailNumbers, ictx);
        ictx.closeStartContent();
        AircraftTailNmbrQueryType.JiBX_farelogix_ndc_marshal_1_0(tailNumbers, ictx);
        ictx.endTag(0, "TailNumbers");
      }

      ictx.popObject();
    }

    /**
     * Row preferences: two repeated element lists, Feature entries then Number entries. Both are
     * read and written through the shared adapter methods, and Rows has no attributes.
     */
    public static class Rows implements Serializable {
      /**
       * Both lists start empty. A read can replace either with null when its elements are absent.
       */
      private List<FlightPreferencesType.Aircraft.Rows.Feature> featureList = new ArrayList();
      private List<FlightPreferencesType.Aircraft.Rows._Number> numberList = new ArrayList();

      public List<FlightPreferencesType.Aircraft.Rows.Feature> getFeatureList() {
        return this.featureList;
      }

      public void setFeatureList(List<FlightPreferencesType.Aircraft.Rows.Feature> featureList) {
        this.featureList = featureList;
      }

      public List<FlightPreferencesType.Aircraft.Rows._Number> getNumberList() {
        return this.numberList;
      }

      public void setNumberList(List<FlightPreferencesType.Aircraft.Rows._Number> numberList) {
        this.numberList = numberList;
      }

      public static FlightPreferencesType.Aircraft.Rows JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.Aircraft.Rows obj, UnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
          obj = new FlightPreferencesType.Aircraft.Rows();
        }

        return obj;
      }

      public static FlightPreferencesType.Aircraft.Rows JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.Aircraft.Rows obj, UnmarshallingContext ictx) throws JiBXException {
        // This is the only reader for Rows, entered after the parent has already passed the start
        // tag. It reads only child content.
        ictx.pushTrackedObject(obj);
        // If the test finds no Feature element, the list becomes null, discarding even the initial
        // empty list. Otherwise the current list goes through the adapter's newinstance and
        // unmarshal, and the result is stored.
        obj.setFeatureList(!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_435(ictx)?null:JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_436(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getFeatureList(), ictx), ictx));
        // Same pattern for Number entries, gated by a separate test method and filled by a
        // separate adapter reader.
        obj.setNumberList(!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_189(ictx)?null:JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_437(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getNumberList(), ictx), ictx));
        ictx.popObject();
        return obj;
      }

      /**
       * Writes the Feature list and then the Number list. Each is skipped when null, which mirrors
       * the reader setting absent lists to null.
       */
      public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.Aircraft.Rows obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        List<FlightPreferencesType.Aircraft.Rows.Feature> featureList = obj.getFeatureList();
        if (featureList != null) {
          JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_443(featureList, ictx);
        }

        List<FlightPreferencesType.Aircraft.Rows._Number> numberList = obj.getNumberList();
        if (numberList != null) {
          JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_444(numberList, ictx);
        }

        ictx.popObject();
      }

      /**
       * Text entry in the Rows Number list. It can carry attributes that PreferenceAttrGroup holds
       * as a group.
       */
      public static class _Number implements Serializable {
        private String string;
        /**
         * Null when none of the group's attributes appear on the element. In that case no group
         * attributes are written.
         */
        private PreferenceAttrGroup preferenceAttrGroup;

        public String getString() {
          return this.string;
        }

        public void setString(String string) {
          this.string = string;
        }

        public PreferenceAttrGroup getPreferenceAttrGroup() {
          return this.preferenceAttrGroup;
        }

        public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
          this.preferenceAttrGroup = preferenceAttrGroup;
        }

        /**
         * Creates a _Number only when the caller passes null, otherwise it returns the one given.
         */
        public static FlightPreferencesType.Aircraft.Rows._Number JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.Aircraft.Rows._Number obj, UnmarshallingContext ictx) throws JiBXException {
          if (obj == null) {
            obj = new FlightPreferencesType.Aircraft.Rows._Number();
          }

          return obj;
        }

        /**
         * Runs on the entry's start tag. The group is built only if PreferenceAttrGroup's
         * attribute test finds its attributes, so a plain entry keeps the group null.
         */
        public static FlightPreferencesType.Aircraft.Rows._Number JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Aircraft.Rows._Number obj, UnmarshallingContext ictx) throws JiBXException {
          ictx.pushTrackedObject(obj);
          // The attrTest gate avoids creating an empty PreferenceAttrGroup for elements without
          // those attributes.
          obj.setPreferenceAttrGroup(!PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ictx)?null:PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getPreferenceAttrGroup(), ictx), ictx));
          ictx.popObject();
          return obj;
        }

        /**
         * Reads the entry's text into string. The end tag is left for whoever iterates the list.
         */
        public static FlightPreferencesType.Aircraft.Rows._Number JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.Aircraft.Rows._Number obj, UnmarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          obj.setString(ictx.parseContentText());
          ictx.popObject();
          return obj;
        }

        /**
         * Delegates attribute writing to PreferenceAttrGroup when a group is present, and writes
         * nothing otherwise.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType.Aircraft.Rows._Number obj, MarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          PreferenceAttrGroup preferenceAttrGroup = obj.getPreferenceAttrGroup();
          if (preferenceAttrGroup != null) {
            PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(preferenceAttrGroup, ictx);
          }

          ictx.popObject();
        }

        /**
         * Writes the entry text as the element's content.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.Aircraft.Rows._Number obj, MarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          ictx.content(obj.getString());
          ictx.popObject();
        }
      }

      /**
       * Text entry in the Rows Feature list, with the same optional PreferenceAttrGroup attributes
       * as _Number.
       */
      public static class Feature implements Serializable {
        private String string;
        private PreferenceAttrGroup preferenceAttrGroup;

        public String getString() {
          return this.string;
        }

        public void setString(String string) {
          this.string = string;
        }

        public PreferenceAttrGroup getPreferenceAttrGroup() {
          return this.preferenceAttrGroup;
        }

        public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
          this.preferenceAttrGroup = preferenceAttrGroup;
        }

        /**
         * Reuse-or-create step used by the list reader for each Feature entry.
         */
        public static FlightPreferencesType.Aircraft.Rows.Feature JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.Aircraft.Rows.Feature obj, UnmarshallingContext ictx) throws JiBXException {
          if (obj == null) {
            obj = new FlightPreferencesType.Aircraft.Rows.Feature();
          }

          return obj;
        }

        /**
         * Builds the attribute group only when its attribute test passes while on the start tag.
         * Otherwise it stores null.
         */
        public static FlightPreferencesType.Aircraft.Rows.Feature JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Aircraft.Rows.Feature obj, UnmarshallingContext ictx) throws JiBXException {
          ictx.pushTrackedObject(obj);
          obj.setPreferenceAttrGroup(!PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ictx)?null:PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getPreferenceAttrGroup(), ictx), ictx));
          ictx.popObject();
          return obj;
        }

        /**
         * Stores the Feature element's text. The closing tag is not consumed here.
         */
        public static FlightPreferencesType.Aircraft.Rows.Feature JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.Aircraft.Rows.Feature obj, UnmarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          obj.setString(ictx.parseContentText());
          ictx.popObject();
          return obj;
        }

        /**
         * Writes group attributes only when a PreferenceAttrGroup is attached.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType.Aircraft.Rows.Feature obj, MarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          PreferenceAttrGroup preferenceAttrGroup = obj.getPreferenceAttrGroup();
          if (preferenceAttrGroup != null) {
            PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(preferenceAttrGroup, ictx);
          }

          ictx.popObject();
        }

        /**
         * Writes the Feature text between the tags produced by the list writer.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.Aircraft.Rows.Feature obj, MarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          ictx.content(obj.getString());
          ictx.popObject();
        }
      }
    }

    /**
     * Seat preferences: a repeated Characteristic list, then an optional Position, with a refs
     * attribute on the Seats element.
     */
    public static class Seats implements Serializable {
      /**
       * Starts empty, and each read replaces it with the list the adapter returns.
       */
      private List<FlightPreferencesType.Aircraft.Seats.Characteristic> characteristicList = new ArrayList();
      private FlightPreferencesType.Aircraft.Seats.Position position;
      private String refs;

      public List<FlightPreferencesType.Aircraft.Seats.Characteristic> getCharacteristicList() {
        return this.characteristicList;
      }

      public void setCharacteristicList(List<FlightPreferencesType.Aircraft.Seats.Characteristic> characteristicList) {
        this.characteristicList = characteristicList;
      }

      public FlightPreferencesType.Aircraft.Seats.Position getPosition() {
        return this.position;
      }

      public void setPosition(FlightPreferencesType.Aircraft.Seats.Position position) {
        this.position = position;
      }

      public String getRefs() {
        return this.refs;
      }

      public void setRefs(String refs) {
        this.refs = refs;
      }

      /**
       * Returns the parent's Seats if present, so the characteristic list handed to the adapter on
       * a re-read is the existing one.
       */
      public static FlightPreferencesType.Aircraft.Seats JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.Aircraft.Seats obj, UnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
          obj = new FlightPreferencesType.Aircraft.Seats();
        }

        return obj;
      }

      /**
       * Reads refs while on the Seats start tag. A missing attribute gives null.
       */
      public static FlightPreferencesType.Aircraft.Seats JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Aircraft.Seats obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        obj.setRefs(ictx.attributeText((String)null, "refs", (String)null));
        ictx.popObject();
        return obj;
      }

      /**
       * Reads the characteristic list first, then the optional Position, in the same order marshal
       * writes them.
       */
      public static FlightPreferencesType.Aircraft.Seats JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.Aircraft.Seats obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        // Unlike Rows, there is no presence test: the adapter result is always stored, starting
        // from the current list passed through newinstance.
        obj.setCharacteristicList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_435(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getCharacteristicList(), ictx), ictx));
        if (ictx.isAt((String)null, "Position")) {
          ictx.parseToStartTag((String)null, "Position");
          // Position uses the _2_0 method variants, which first run CodesetType's own attribute or
          // content handling and then add Position's extra field.
          obj.setPosition(FlightPreferencesType.Aircraft.Seats.Position.JiBX_farelogix_ndc_unmarshalAttr_2_0(FlightPreferencesType.Aircraft.Seats.Position.JiBX_farelogix_ndc_newinstance_2_0(obj.getPosition(), ictx), ictx));
          ictx.parsePastStartTag((String)null, "Position");
          obj.setPosition(FlightPreferencesType.Aircraft.Seats.Position.JiBX_farelogix_ndc_unmarshal_2_0(obj.getPosition(), ictx));
          ictx.parsePastCurrentEndTag((String)null, "Position");
        } else {
          // Clearing on absence keeps a reused Seats from writing an old Position.
          obj.setPosition((FlightPreferencesType.Aircraft.Seats.Position)null);
        }

        ictx.popObject();
        return obj;
      }

      /**
       * Adds refs to the Seats start tag opened by Aircraft.marshal when it is set.
       */
      public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType.Aircraft.Seats obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        if (obj.getRefs() != null) {
          ictx.attribute(0, "refs", obj.getRefs());
        }

        ictx.popObject();
      }

      /**
       * Writes characteristics and then Position, mirroring the reader's order so the output reads
       * back the same way.
       */
      public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.Aircraft.Seats obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        // The characteristic list is handed to the adapter without a null check, unlike the Rows
        // lists.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_442(obj.getCharacteristicList(), ictx);

        if (obj.getPosition() != null) {
          FlightPreferencesType.Aircraft.Seats.Position position = obj.getPosition();
          // Position is written with the same open, attributes, close, content, end sequence,
          // using its _2_0 methods.
          ictx.startTagAttributes(0, "Position");
          FlightPreferencesType.Aircraft.Seats.Position.JiBX_farelogix_ndc_marshalAttr_2_0(position, ictx);
          ictx.closeStartContent();
          FlightPreferencesType.Aircraft.Seats.Position.JiBX_farelogix_ndc_marshal_2_0(position, ictx);
          ictx.endTag(0, "Position");
        }

        ictx.popObject();
      }

      /**
       * Extends CodesetType with one more field, an optional SeatRowNmber child element read and
       * written after the inherited content.
       */
      public static class Position extends CodesetType implements Serializable {
        private String seatRowNmber;

        public String getSeatRowNmber() {
          return this.seatRowNmber;
        }

        public void setSeatRowNmber(String seatRowNmber) {
          this.seatRowNmber = seatRowNmber;
        }

        /**
         * Reuse-or-create step for Position, named _2_0 to pair with its other _2_0 methods.
         */
        public static FlightPreferencesType.Aircraft.Seats.Position JiBX_farelogix_ndc_newinstance_2_0(FlightPreferencesType.Aircraft.Seats.Position obj, UnmarshallingContext ictx) throws JiBXException {
          if (obj == null) {
            obj = new FlightPreferencesType.Aircraft.Seats.Position();
          }

          return obj;
        }

        /**
         * Position adds no attributes of its own, so attribute reading is fully delegated to
         * CodesetType on the same object.
         */
        public static FlightPreferencesType.Aircraft.Seats.Position JiBX_farelogix_ndc_unmarshalAttr_2_0(FlightPreferencesType.Aircraft.Seats.Position obj, UnmarshallingContext ictx) throws JiBXException {
          ictx.pushTrackedObject(obj);
          CodesetType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ictx);
          ictx.popObject();
          return obj;
        }

        /**
         * The inherited content must be read before SeatRowNmber, because the parser moves forward
         * only and SeatRowNmber follows the base content.
         */
        public static FlightPreferencesType.Aircraft.Seats.Position JiBX_farelogix_ndc_unmarshal_2_0(FlightPreferencesType.Aircraft.Seats.Position obj, UnmarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          CodesetType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
          // parseElementText with a null default reads a whole SeatRowNmber element when it is the
          // current one, and yields null when it is absent.
          obj.setSeatRowNmber(ictx.parseElementText((String)null, "SeatRowNmber", (String)null));
          ictx.popObject();
          return obj;
        }

        /**
         * Delegates to CodesetType, the only source of Position's attributes.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_2_0(FlightPreferencesType.Aircraft.Seats.Position obj, MarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          CodesetType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
          ictx.popObject();
        }

        /**
         * Writes the inherited content first and then the optional SeatRowNmber, matching the read
         * order.
         */
        public static void JiBX_farelogix_ndc_marshal_2_0(FlightPreferencesType.Aircraft.Seats.Position obj, MarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          CodesetType.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
          if (obj.getSeatRowNmber() != null) {
            // element writes a complete start tag, text and end tag in one call. It is skipped for
            // null, which reads back as null.
            ictx.element(0, "SeatRowNmber", obj.getSeatRowNmber());
          }

          ictx.popObject();
        }
      }

      /**
       * Text entry in the Seats characteristic list, with optional PreferenceAttrGroup attributes.
       * It is distinct from the outer Characteristic type of the same simple name.
       */
      public static class Characteristic implements Serializable {
        private String string;
        private PreferenceAttrGroup preferenceAttrGroup;

        public String getString() {
          return this.string;
        }

        public void setString(String string) {
          this.string = string;
        }

        public PreferenceAttrGroup getPreferenceAttrGroup() {
          return this.preferenceAttrGroup;
        }

        public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
          this.preferenceAttrGroup = preferenceAttrGroup;
        }

        /**
         * Creates a Seats.Characteristic only when none is supplied.
         */
        public static FlightPreferencesType.Aircraft.Seats.Characteristic JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.Aircraft.Seats.Characteristic obj, UnmarshallingContext ictx) throws JiBXException {
          if (obj == null) {
            obj = new FlightPreferencesType.Aircraft.Seats.Characteristic();
          }

          return obj;
        }

        /**
         * Attaches a PreferenceAttrGroup only when its attribute test succeeds on the start tag.
         * Otherwise it stores null.
         */
        public static FlightPreferencesType.Aircraft.Seats.Characteristic JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Aircraft.Seats.Characteristic obj, UnmarshallingContext ictx) throws JiBXException {
          ictx.pushTrackedObject(obj);
          obj.setPreferenceAttrGroup(!PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ictx)?null:PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getPreferenceAttrGroup(), ictx), ictx));
          ictx.popObject();
          return obj;
        }

        /**
         * Stores the element's text. The list iteration handles the end tag.
         */
        public static FlightPreferencesType.Aircraft.Seats.Characteristic JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.Aircraft.Seats.Characteristic obj, UnmarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          obj.setString(ictx.parseContentText());
          ictx.popObject();
          return obj;
        }

        /**
         * Writes group attributes only when a group is attached.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType.Aircraft.Seats.Characteristic obj, MarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          PreferenceAttrGroup preferenceAttrGroup = obj.getPreferenceAttrGroup();
          if (preferenceAttrGroup != null) {
            PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(preferenceAttrGroup, ictx);
          }

          ictx.popObject();
        }

        /**
         * Writes the characteristic text as element content.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.Aircraft.Seats.Characteristic obj, MarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          ictx.content(obj.getString());
          ictx.popObject();
        }
      }
    }

    /**
     * Class preferences: a repeated _Class list plus a refs attribute. This is the alternative to
     * Cabins inside Aircraft.
     */
    public static class Classes implements Serializable {
      /**
       * Starts empty, and reading replaces it with the adapter's result.
       */
      private List<FlightPreferencesType.Aircraft.Classes._Class> classList = new ArrayList();
      private String refs;

      public List<FlightPreferencesType.Aircraft.Classes._Class> getClassList() {
        return this.classList;
      }

      public void setClassList(List<FlightPreferencesType.Aircraft.Classes._Class> classList) {
        this.classList = classList;
      }

      public String getRefs() {
        return this.refs;
      }

      public void setRefs(String refs) {
        this.refs = refs;
      }

      /**
       * Reuses an existing Classes from Aircraft, which keeps its list for the adapter to receive.
       */
      public static FlightPreferencesType.Aircraft.Classes JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.Aircraft.Classes obj, UnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
          obj = new FlightPreferencesType.Aircraft.Classes();
        }

        return obj;
      }

      /**
       * Reads refs from the Classes start tag. A missing attribute gives null.
       */
      public static FlightPreferencesType.Aircraft.Classes JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Aircraft.Classes obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        obj.setRefs(ictx.attributeText((String)null, "refs", (String)null));
        ictx.popObject();
        return obj;
      }

      /**
       * Classes content is only the class list, so the adapter's result fully defines it after a
       * read.
       */
      public static FlightPreferencesType.Aircraft.Classes JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.Aircraft.Classes obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        obj.setClassList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_434(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getClassList(), ictx), ictx));
        ictx.popObject();
        return obj;
      }

      /**
       * Adds refs inside the open Classes start tag when non-null.
       */
      public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType.Aircraft.Classes obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        if (obj.getRefs() != null) {
          ictx.attribute(0, "refs", obj.getRefs());
        }

        ictx.popObject();
      }

      /**
       * Passes the class list straight to the adapter writer, with no null check in between.
       */
      public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.Aircraft.Classes obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_441(obj.getClassList(), ictx);
        ictx.popObject();
      }

      /**
       * Text entry in the Classes list, with optional PreferenceAttrGroup attributes.
       */
      public static class _Class implements Serializable {
        private String string;
        private PreferenceAttrGroup preferenceAttrGroup;

        public String getString() {
          return this.string;
        }

        public void setString(String string) {
          this.string = string;
        }

        public PreferenceAttrGroup getPreferenceAttrGroup() {
          return this.preferenceAttrGroup;
        }

        public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
          this.preferenceAttrGroup = preferenceAttrGroup;
        }

        /**
         * Reuse-or-create step for each _Class entry.
         */
        public static FlightPreferencesType.Aircraft.Classes._Class JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.Aircraft.Classes._Class obj, UnmarshallingContext ictx) throws JiBXException {
          if (obj == null) {
            obj = new FlightPreferencesType.Aircraft.Classes._Class();
          }

          return obj;
        }

        /**
         * The attribute group is created only when its attributes are detected, and left null
         * otherwise.
         */
        public static FlightPreferencesType.Aircraft.Classes._Class JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Aircraft.Classes._Class obj, UnmarshallingContext ictx) throws JiBXException {
          ictx.pushTrackedObject(obj);
          obj.setPreferenceAttrGroup(!PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ictx)?null:PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getPreferenceAttrGroup(), ictx), ictx));
          ictx.popObject();
          return obj;
        }

        /**
         * Reads the class text. The end tag is left to the list iteration.
         */
        public static FlightPreferencesType.Aircraft.Classes._Class JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.Aircraft.Classes._Class obj, UnmarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          obj.setString(ictx.parseContentText());
          ictx.popObject();
          return obj;
        }

        /**
         * Group attributes are written only when a group exists.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType.Aircraft.Classes._Class obj, MarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          PreferenceAttrGroup preferenceAttrGroup = obj.getPreferenceAttrGroup();
          if (preferenceAttrGroup != null) {
            PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(preferenceAttrGroup, ictx);
          }

          ictx.popObject();
        }

        /**
         * Writes the class text as element content.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.Aircraft.Classes._Class obj, MarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          ictx.content(obj.getString());
          ictx.popObject();
        }
      }
    }

    /**
     * Cabin preferences: a repeated Cabin list plus a refs attribute. This is the branch Aircraft
     * checks before Classes.
     */
    public static class Cabins implements Serializable {
      /**
       * Starts empty, and the adapter's result replaces it on each read.
       */
      private List<FlightPreferencesType.Aircraft.Cabins.Cabin> cabinList = new ArrayList();
      private String refs;

      public List<FlightPreferencesType.Aircraft.Cabins.Cabin> getCabinList() {
        return this.cabinList;
      }

      public void setCabinList(List<FlightPreferencesType.Aircraft.Cabins.Cabin> cabinList) {
        this.cabinList = cabinList;
      }

      public String getRefs() {
        return this.refs;
      }

      public void setRefs(String refs) {
        this.refs = refs;
      }

      /**
       * Reuses the existing Cabins when Aircraft already has one.
       */
      public static FlightPreferencesType.Aircraft.Cabins JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.Aircraft.Cabins obj, UnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
          obj = new FlightPreferencesType.Aircraft.Cabins();
        }

        return obj;
      }

      /**
       * Reads refs while on the Cabins start tag. Absence gives null.
       */
      public static FlightPreferencesType.Aircraft.Cabins JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Aircraft.Cabins obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);
        obj.setRefs(ictx.attributeText((String)null, "refs", (String)null));
        ictx.popObject();
        return obj;
      }

      /**
       * Cabins content is only the cabin list, read entirely by the adapter starting from the
       * current list.
       */
      public static FlightPreferencesType.Aircraft.Cabins JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.Aircraft.Cabins obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        obj.setCabinList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_433(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getCabinList(), ictx), ictx));
        ictx.popObject();
        return obj;
      }

      /**
       * Adds refs to the open Cabins start tag only when it is set.
       */
      public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType.Aircraft.Cabins obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        if (obj.getRefs() != null) {
          ictx.attribute(0, "refs", obj.getRefs());
        }

        ictx.popObject();
      }

      /**
       * Hands the cabin list to the adapter writer, with no null check in between.
       */
      public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.Aircraft.Cabins obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_440(obj.getCabinList(), ictx);
        ictx.popObject();
      }

      /**
       * Text entry in the Cabins list, with optional PreferenceAttrGroup attributes.
       */
      public static class Cabin implements Serializable {
        private String string;
        private PreferenceAttrGroup preferenceAttrGroup;

        public String getString() {
          return this.string;
        }

        public void setString(String string) {
          this.string = string;
        }

        public PreferenceAttrGroup getPreferenceAttrGroup() {
          return this.preferenceAttrGroup;
        }

        public void setPreferenceAttrGroup(PreferenceAttrGroup preferenceAttrGroup) {
          this.preferenceAttrGroup = preferenceAttrGroup;
        }

        /**
         * Creates a Cabin only when the caller passes null.
         */
        public static FlightPreferencesType.Aircraft.Cabins.Cabin JiBX_farelogix_ndc_newinstance_1_0(FlightPreferencesType.Aircraft.Cabins.Cabin obj, UnmarshallingContext ictx) throws JiBXException {
          if (obj == null) {
            obj = new FlightPreferencesType.Aircraft.Cabins.Cabin();
          }

          return obj;
        }

        /**
         * Builds the PreferenceAttrGroup only if its attributes are present on the start tag, and
         * keeps null otherwise.
         */
        public static FlightPreferencesType.Aircraft.Cabins.Cabin JiBX_farelogix_ndc_unmarshalAttr_1_0(FlightPreferencesType.Aircraft.Cabins.Cabin obj, UnmarshallingContext ictx) throws JiBXException {
          ictx.pushTrackedObject(obj);
          obj.setPreferenceAttrGroup(!PreferenceAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ictx)?null:PreferenceAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(PreferenceAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getPreferenceAttrGroup(), ictx), ictx));
          ictx.popObject();
          return obj;
        }

        /**
         * Stores the cabin text. The end tag is consumed by the list reader.
         */
        public static FlightPreferencesType.Aircraft.Cabins.Cabin JiBX_farelogix_ndc_unmarshal_1_0(FlightPreferencesType.Aircraft.Cabins.Cabin obj, UnmarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          obj.setString(ictx.parseContentText());
          ictx.popObject();
          return obj;
        }

        /**
         * Writes group attributes only for a non-null group.
         */
        public static void JiBX_farelogix_ndc_marshalAttr_1_0(FlightPreferencesType.Aircraft.Cabins.Cabin obj, MarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          PreferenceAttrGroup preferenceAttrGroup = obj.getPreferenceAttrGroup();
          if (preferenceAttrGroup != null) {
            PreferenceAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(preferenceAttrGroup, ictx);
          }

          ictx.popObject();
        }

        /**
         * Writes the cabin text between the tags produced by the list writer.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(FlightPreferencesType.Aircraft.Cabins.Cabin obj, MarshallingContext ictx) throws JiBXException {
          ictx.pushObject(obj);
          ictx.content(obj.getString());
          ictx.popObject();
        }
      }
    }
  }
  /**
   * Returns the same class-name string as JiBX_getName, so both report the one key this type is
   * registered under.
   */
  public String JiBX_className() {
      return "com.evtavan.farelogix.ndc.FlightPreferencesType";
  }
}
