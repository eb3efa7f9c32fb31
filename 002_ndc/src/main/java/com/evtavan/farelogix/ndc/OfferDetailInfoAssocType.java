package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 *  OfferDetailInfo Associations Type
 */
public class OfferDetailInfoAssocType implements
Serializable,
IUnmarshallable, IMarshallable  {

 /** Field offerInstructionReferences type */
  private OfferInstructionReferences offerInstructionReferences;

 /** Field offerPenaltyReferences type */
  private OfferPenaltyReferences offerPenaltyReferences;

 /** Field offerTermReferences type */
  private OfferTermReferences offerTermReferences;

  /**
   * Lists the binding factory this class is registered with; the JiBX runtime reads this constant
   * to find the binding.
   */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

  
  //
  // Public methods
  //
  
  /**
   * Get the OfferInstructionReferences field.
   *  OfferDetailInfoAssocType OfferInstructionRefs
   *
   * @return OfferInstructionReferences.
   */
  public OfferInstructionReferences getOfferInstructionReferences() {
    
    return this.offerInstructionReferences;
  }
  
  /**
   * Set the OfferInstructionReferences field.
   *  OfferDetailInfoAssocType OfferInstructionRefs
   *
   * @param offerInstructionReferences
   */
  public void setOfferInstructionReferences(
      OfferInstructionReferences offerInstructionReferences) {
    
    this.offerInstructionReferences = offerInstructionReferences;
  }
  
  /**
   * Get the OfferPenaltyReferences field.
   *  OfferDetailInfoAssocType OfferPenaltyRefs
   *
   * @return OfferPenaltyReferences.
   */
  public OfferPenaltyReferences getOfferPenaltyReferences() {
    
    return this.offerPenaltyReferences;
  }
  
  /**
   * Set the OfferPenaltyReferences field.
   *  OfferDetailInfoAssocType OfferPenaltyRefs
   *
   * @param offerPenaltyReferences
   */
  public void setOfferPenaltyReferences(
      OfferPenaltyReferences offerPenaltyReferences) {
    
    this.offerPenaltyReferences = offerPenaltyReferences;
  }
  
  /**
   * Get the OfferTermReferences field.
   *  OfferDetailInfoAssocType OfferTermRefs
   *
   * @return OfferTermReferences.
   */
  public OfferTermReferences getOfferTermReferences() {
    
    return this.offerTermReferences;
  }
  
  /**
   * Set the OfferTermReferences field.
   *  OfferDetailInfoAssocType OfferTermRefs
   *
   * @param offerTermReferences
   */
  public void setOfferTermReferences(
      OfferTermReferences offerTermReferences) {
    
    this.offerTermReferences = offerTermReferences;
  }
  
  //
  // Static methods
  //
  /**
   * Static access test for unmarshaller test contexts.
   * @return true if data present, false otherwise
   */
  public static boolean JiBX_farelogix_ndc_test_1_0(
      UnmarshallingContext ctx) throws JiBXException {
    
    // True if any of the three reference groups begins at the current position. The checks go
    // through the registered unmarshallers, so the element names they match come from those
    // bindings, not from this class.
    return (((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ndc.OfferInstructionReferences").isPresent( ctx)) || (((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ndc.OfferPenaltyReferences").isPresent( ctx)) || (((IUnmarshallingContext)ctx).getUnmarshaller( "com.evtavan.farelogix.ndc.OfferTermReferences").isPresent( ctx));
  }
  
  /**
   * Returns the given instance, or a new one if none is given.
   */
  public static OfferDetailInfoAssocType JiBX_farelogix_ndc_newinstance_1_0(
      OfferDetailInfoAssocType instance, UnmarshallingContext ctx) throws JiBXException {
    
    if (instance == null) instance = new OfferDetailInfoAssocType();
    return instance;
  }
  
  // Static unmarshal method for this class.
  public static OfferDetailInfoAssocType JiBX_farelogix_ndc_unmarshal_1_0(
      OfferDetailInfoAssocType instance, UnmarshallingContext ictx) throws JiBXException {
    
    OfferDetailInfoAssocType s_inst = instance;
    OfferInstructionReferences t_inst = null;
    OfferPenaltyReferences r_inst = null;
    OfferTermReferences e_inst = null;
    OfferDetailInfoAssocType object = instance;
    
    // 'OfferInstructionReferences' element 'OfferInstructionReferences' subinstance (info)
    t_inst = s_inst.getOfferInstructionReferences();
    // Must be balanced by popObject before returning so that child lookups see this object as
    // their parent.
    ictx.pushTrackedObject( object );
    
    // All three reference groups are optional and are tried in a fixed order: instruction,
    // penalty, term. A group appearing out of that order is not read by its own branch.
    if (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferInstructionReferences").isPresent( ictx) ) {
      
      // value present, unmarshal instance and use
      t_inst = (OfferInstructionReferences)((IUnmarshallingContext)ictx).getUnmarshaller(
        "com.evtavan.farelogix.ndc.OfferInstructionReferences").unmarshal( t_inst, ictx );
      s_inst.setOfferInstructionReferences(t_inst);
    } else {
      // Cleared explicitly so that a reused instance does not keep a value from an earlier parse.
      s_inst.setOfferInstructionReferences((OfferInstructionReferences)null);
    }
    
    // 'OfferPenaltyReferences' element 'OfferPenaltyReferences' subinstance (info)
    r_inst = s_inst.getOfferPenaltyReferences();
    
    if (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferPenaltyReferences").isPresent( ictx) ) {
      
      // value present, unmarshal instance and use
      r_inst = (OfferPenaltyReferences)((IUnmarshallingContext)ictx).getUnmarshaller(
        "com.evtavan.farelogix.ndc.OfferPenaltyReferences").unmarshal( r_inst, ictx );
      s_inst.setOfferPenaltyReferences(r_inst);
    } else {
      // Cleared explicitly so that a reused instance does not keep a value from an earlier parse.
      s_inst.setOfferPenaltyReferences((OfferPenaltyReferences)null);
    }
    
    // 'OfferTermReferences' element 'OfferTermReferences' subinstance (info)
    e_inst = s_inst.getOfferTermReferences();
    
    if (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OfferTermReferences").isPresent( ictx) ) {
      
      // value present, unmarshal instance and use
      e_inst = (OfferTermReferences)((IUnmarshallingContext)ictx).getUnmarshaller(
        "com.evtavan.farelogix.ndc.OfferTermReferences").unmarshal( e_inst, ictx );
      s_inst.setOfferTermReferences(e_inst);
    } else {
      // Cleared explicitly so that a reused instance does not keep a value from an earlier parse.
      s_inst.setOfferTermReferences((OfferTermReferences)null);
    }
    // end of element parse section
    ictx.popObject();
    
    // all parsing complete for this instance
    return object;
  }
  
  // Implementation of the IUnmarshallable interface unmarshal method
  //  for mapped objects.
  public void unmarshal(
      IUnmarshallingContext ictx) throws JiBXException {
    
    // Delegates to the unmarshaller registered under this class name.
    ictx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferDetailInfoAssocType").unmarshal(this, ictx);
  }
  
  /**
   * Get name of the bound object class.
   * @return name of the bound object class
   */
  public String JiBX_getName() {
    
    return "com.evtavan.farelogix.ndc.OfferDetailInfoAssocType";
  }
  
  // Static marshal method for this class.
  public static void JiBX_farelogix_ndc_marshal_1_0(
      OfferDetailInfoAssocType instance, MarshallingContext ictx) throws JiBXException {
    
    OfferDetailInfoAssocType object = instance;
    OfferInstructionReferences t_inst = null;
    OfferPenaltyReferences r_inst = null;
    OfferTermReferences e_inst = null;
    // Must be balanced by the popObject at the end.
    ictx.pushObject(object);
    
    // 'OfferInstructionReferences' element 'OfferInstructionReferences' subinstance (info)
    t_inst = object.getOfferInstructionReferences();
    
    // Null groups are left out, so an instance with all three null writes nothing inside its
    // enclosing OfferDetails element.
    if (t_inst != null) {
      // element present, serialize content
      ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.OfferInstructionReferences").marshal( t_inst, ictx);
    }
    
    // 'OfferPenaltyReferences' element 'OfferPenaltyReferences' subinstance (info)
    r_inst = object.getOfferPenaltyReferences();
    
    if (r_inst != null) {
      // element present, serialize content
      ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.OfferPenaltyReferences").marshal( r_inst, ictx);
    }
    
    // 'OfferTermReferences' element 'OfferTermReferences' subinstance (info)
    e_inst = object.getOfferTermReferences();
    
    // Written last, keeping the same order the unmarshal method expects when reading back.
    if (e_inst != null) {
      // element present, serialize content
      ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.OfferTermReferences").marshal( e_inst, ictx);
    }
    ictx.popObject();
  }
  
  // Implementation of the IMarshallable interface marshal method
  //  for mapped objects.
  public void marshal(
      IMarshallingContext ictx) throws JiBXException {
    
    // Delegates to the marshaller registered under this class name.
    ictx.getMarshaller("com.evtavan.farelogix.ndc.OfferDetailInfoAssocType").marshal(this, ictx);
  }
  public String JiBX_className() {
      return "com.evtavan.farelogix.ndc.OfferDetailInfoAssocType";
  }
}
