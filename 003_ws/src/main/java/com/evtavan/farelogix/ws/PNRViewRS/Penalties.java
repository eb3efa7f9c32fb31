/*
 * Maps a fare's penalty rules to and from XML through the JiBX runtime. Refundable, Reusable and
 * ConsumedAtIssuance each hold Y or N and travel as attributes. The Change and Cancel groups
 * travel as child content inside the nested Sequence. Attributes and content are handled by
 * separate static method pairs. For writing, the attribute method runs while the enclosing start
 * tag is open, and the content method writes the children. For reading, each method fills an
 * instance that the newinstance methods either supply or reuse. An absent attribute or group
 * always leaves the matching field null.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * This element provides Sequence objects Change and Cancel,
 * also Refundable, Reusable and ConsumedAtIssuance attributes.
 */
public class Penalties implements Serializable, IUnmarshallable, IMarshallable
 {

    /**
     * Null when the source XML had neither a Change nor a Cancel group; marshalling then writes no
     * child content for penalties.
     */
    private com.evtavan.farelogix.ws.PNRViewRS.Penalties.Sequence sequence;

    /**
     * Null means the Refundable attribute is omitted on output and was absent or blank on input.
     */
    private com.evtavan.farelogix.ws.PNRViewRS.Penalties.Refundable refundable;

    private com.evtavan.farelogix.ws.PNRViewRS.Penalties.Reusable reusable;

    private com.evtavan.farelogix.ws.PNRViewRS.Penalties.ConsumedAtIssuance consumedAtIssuance;

    /**
     * Names the binding factory class that the JiBX runtime reads from this field to find the
     * bindings covering this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

  /**
   * Default constructor.
   */

  public Penalties()
  {
    super();
  }

  public com.evtavan.farelogix.ws.PNRViewRS.Penalties.Sequence getSequence()
  {
    return sequence;
  }

  public void setSequence(com.evtavan.farelogix.ws.PNRViewRS.Penalties.Sequence sequence)
  {
    this.sequence = sequence;
  }

  public com.evtavan.farelogix.ws.PNRViewRS.Penalties.Refundable getRefundable()
  {
    return refundable;
  }

  public void setRefundable(com.evtavan.farelogix.ws.PNRViewRS.Penalties.Refundable refundable)
  {
    this.refundable = refundable;
  }

  public com.evtavan.farelogix.ws.PNRViewRS.Penalties.Reusable getReusable()
  {
    return reusable;
  }

  public void setReusable(com.evtavan.farelogix.ws.PNRViewRS.Penalties.Reusable reusable)
  {
    this.reusable = reusable;
  }

  public com.evtavan.farelogix.ws.PNRViewRS.Penalties.ConsumedAtIssuance getConsumedAtIssuance()
  {
    return consumedAtIssuance;
  }

  public void setConsumedAtIssuance(com.evtavan.farelogix.ws.PNRViewRS.Penalties.ConsumedAtIssuance consumedAtIssuance)
  {
    this.consumedAtIssuance = consumedAtIssuance;
  }


  /**
   * Utility method for marshalling fields using field order method.
   */
  public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Penalties obj, MarshallingContext ctx)
    throws JiBXException
  {
    // Writes only the three optional attributes, each skipped when its field is null, so an
    // all-null object produces a bare start tag.
    ctx.pushObject(obj);
    // attribute Refundable
    if (obj.getRefundable() != null) {
      // Because name() is used, the attribute text is exactly the constant name, Y or N.
      ctx.attribute(0,"Refundable",obj.getRefundable().name());
    }
    // attribute Reusable
    if (obj.getReusable() != null) {
      ctx.attribute(0,"Reusable",obj.getReusable().name());
    }
    // attribute ConsumedAtIssuance
    if (obj.getConsumedAtIssuance() != null) {
      ctx.attribute(0,"ConsumedAtIssuance",obj.getConsumedAtIssuance().name());
    }
    // Pops the object pushed above, keeping the context's object stack balanced for the caller.
    ctx.popObject();
  }

  /**
   * Utility method for marshalling fields using field order method.
   */
  public static void JiBX_binding_PNRViewRS_marshal_1_0(Penalties obj, MarshallingContext ctx)
    throws JiBXException
  {
    // Writes the element content; when the sequence is null, nothing is emitted between the start
    // and end tags.
    ctx.pushObject(obj);
    // Change and Cancel sequence
    if (obj.getSequence() != null) {
      // Delegates to the Sequence writer, which emits the Change list first and then the Cancel
      // list.
      com.evtavan.farelogix.ws.PNRViewRS.Penalties.Sequence.JiBX_binding_PNRViewRS_marshal_1_0(obj.getSequence(),ctx);
    }
    ctx.popObject();
  }

  /**
   * Marshal method implementation.
   */
  public void marshal(IMarshallingContext ictx) throws JiBXException
  {
    // Looks the marshaller up by the fully qualified class name, so the string must match the name
    // the binding registers.
    ictx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Penalties").marshal(this,ictx);
  }

  /**
   * Name-based marshal dispatch method.
   */
  public String JiBX_getName() { return "com.evtavan.farelogix.ws.PNRViewRS.Penalties"; }

  /**
   * Returns the same qualified name that marshal and unmarshal use for marshaller lookup.
   */
  public String JiBX_className() {
      return "com.evtavan.farelogix.ws.PNRViewRS.Penalties";
  }

  /**
   * Mapping definition create instance method.
   */
  public static Penalties JiBX_binding_PNRViewRS_newinstance_1_0(Penalties obj, UnmarshallingContext ctx)
    throws JiBXException
  {
    // Reuses a supplied instance and creates one only when none is given, so unmarshalling into an
    // existing object overwrites its fields in place.
    if (obj == null) {
      obj = new Penalties();
    }
    return obj;
  }

  /**
   * Utility method for unmarshalling fields using field order method.
   */
  public static Penalties JiBX_binding_PNRViewRS_unmarshalAttr_1_0
    (Penalties obj, UnmarshallingContext ctx) throws JiBXException
  {
    // Reads the three attributes in the order they are written; reading order is not significant
    // for XML attributes, but every field is set, either to a value or to null.
    ctx.pushTrackedObject(obj);
    String value;
    // The trailing null is the default returned when the attribute is missing.
    value = ctx.attributeText(null,"Refundable", null);
    if ((value=WhitespaceConversions.trim(value))!=null) {
      // Refundable.valueOf is exact and case-sensitive on the trimmed text. For example, " Y "
      // trims to "Y" and gives Refundable.Y, while "y" or "Yes" throws IllegalArgumentException
      // out of this method.
      obj.setRefundable(Refundable.valueOf(value));
    } else {
      // Clearing the field explicitly stops a reused instance from keeping the previous document's
      // value.
      obj.setRefundable(null);
    }
    value = ctx.attributeText(null,"Reusable", null);
    if ((value=WhitespaceConversions.trim(value))!=null) {
      obj.setReusable(Reusable.valueOf(value));
    } else {
      obj.setReusable(null);
    }
    value = ctx.attributeText(null,"ConsumedAtIssuance", null);
    if ((value=WhitespaceConversions.trim(value))!=null) {
      obj.setConsumedAtIssuance(ConsumedAtIssuance.valueOf(value));
    } else {
      obj.setConsumedAtIssuance(null);
    }
    ctx.popObject();
    return obj;
  }

  /**
   * Utility method for unmarshalling fields using field order method.
   */
  public static Penalties JiBX_binding_PNRViewRS_unmarshal_1_0
    (Penalties obj, UnmarshallingContext ctx) throws JiBXException
  {
    ctx.pushObject(obj);
    // Checks whether a Change or Cancel group is present at the current position without consuming
    // it.
    if (Sequence.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
      obj.setSequence(Sequence.JiBX_binding_PNRViewRS_unmarshal_1_0(Sequence.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getSequence(),ctx),ctx));
    } else {
      // With no group present, any Sequence left from earlier use is discarded.
      obj.setSequence(null);
    }
    ctx.popObject();
    return obj;
  }

  /**
   * Unmarshal method implementation.
   */
  public void unmarshal(IUnmarshallingContext ictx) throws JiBXException
  {
    ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Penalties")
        .unmarshal(this,ictx);
  }

  /**
   * Sequence of Change and Cancel groups.
   */
  public static class Sequence implements Serializable 
  {

    /**
     * Repeating Change groups
     */
    private List<Change> changeList;

    /**
     * Repeating Cancel groups
     */
    private List<Cancel> cancelList;

  /**
   * Default constructor.
   */

  public Sequence()
  {
    super();
    // A freshly built Sequence starts with empty lists, but unmarshalling can replace either list
    // with null.
    changeList=new ArrayList<>();
    cancelList=new ArrayList<>();
  }

    /**
     * Repeating Change groups
     */
  public List<Change> getChangeList()
  {
    // Returns the stored list itself, so changes a caller makes to it are seen when the object is
    // marshalled.
    return changeList;
  }

    /**
     * Repeating Change groups
     */
  public void setChangeList(List<Change> changeList)
  {
    // Stores the reference as given; null is accepted and makes the marshaller skip Change output.
    this.changeList = changeList;
  }

    /**
     * Repeating Cancel groups
     */
  public List<Cancel> getCancelList()
  {
    return cancelList;
  }

    /**
     * Repeating Cancel groups
     */
  public void setCancelList(List<Cancel> cancelList)
  {
    this.cancelList = cancelList;
  }


  /**
   * Utility method for marshalling fields using field order method.
   */
  public static void JiBX_binding_PNRViewRS_marshal_1_0(Sequence obj, MarshallingContext ctx)
    throws JiBXException
  {
    ctx.pushObject(obj);
    // collection element Change
    java.util.List changeList = obj.getChangeList();
    // A null list is skipped, while an empty list is passed on to the adapter.
    if (changeList != null) {
      JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_417(changeList,ctx);
    }
    // collection element Cancel
    java.util.List cancelList = obj.getCancelList();
    if (cancelList != null) {
      JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_418(cancelList,ctx);
    }
    ctx.popObject();
  }

  /**
   * Mapping definition test method: true when a Change or Cancel group is present.
   */
  public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException
  {
    // Short-circuits: the Cancel test runs only when the Change test is false, so either group
    // alone makes the sequence present.
    return JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_415(ctx) ||
      JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_416(ctx);
  }

  /**
   * Mapping definition create instance method.
   */
  public static Sequence JiBX_binding_PNRViewRS_newinstance_1_0(Sequence obj, UnmarshallingContext ctx)
    throws JiBXException
  {
    // Reuses the caller's Sequence when one exists, keeping its list fields until the unmarshal
    // step replaces them.
    if (obj == null) {
      obj = new Sequence();
    }
    return obj;
  }

  /**
   * Utility method for unmarshalling fields using field order method.
   */
  public static Sequence JiBX_binding_PNRViewRS_unmarshal_1_0
    (Sequence obj, UnmarshallingContext ctx) throws JiBXException
  {
    ctx.pushTrackedObject(obj);
    // The Change list is read before the Cancel list, matching the order in which they are
    // written.
    if (JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_415(ctx)) {
      obj.setChangeList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_416(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getChangeList(),ctx),ctx));
    } else {
      // After reading, getChangeList can return null rather than an empty list when no Change
      // group was found.
      obj.setChangeList(null);
    }
    if (JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_416(ctx)) {
      obj.setCancelList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_417(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getCancelList(),ctx),ctx));
    } else {
      obj.setCancelList(null);
    }
    ctx.popObject();
    return obj;
  }

  }
  /**
   * Each flag allows only Y or N, and those names are the literal XML attribute values.
   */
  public enum Refundable implements Serializable
  {
    Y,
    N
  }
  public enum Reusable implements Serializable
  {
    Y,
    N
  }
  public enum ConsumedAtIssuance implements Serializable
  {
    Y,
    N
  }
}
