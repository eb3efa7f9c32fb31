/*
 * Holds exactly one of three alternative offer instructions (a class-of-service upgrade, a
 * remark-style free-form text, or a plain special booking instruction string) and reads or writes
 * it as XML through JiBX marshalling contexts. The choiceSelect field records which alternative is
 * active. Each setter locks in its alternative, so switching to another needs clearChoiceSelect()
 * first. Unmarshalling looks at the current element name and fills only the first alternative that
 * matches. Marshalling writes the element for whichever alternative the selector names.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class OfferInstructionType implements Serializable {
  
  /**
   * Selector for the active alternative: -1 means none chosen yet, otherwise one of the three
   * constants below.
   */
  private int choiceSelect = -1;
  
  private static final int CLASS_OF_SERVICE_UPGRADE_CHOICE = 0;
  private static final int FREE_FORM_TEXT_INSTRUCTION_CHOICE = 1;
  private static final int SPECIAL_BOOKING_INSTRUCTION_CHOICE = 2;
  
  private InstrClassUpgradeType classOfServiceUpgrade;
  private RemarkType freeFormTextInstruction;
  private String specialBookingInstruction;
  
  /**
   * The first call fixes the choice. Repeating the same choice is allowed, so a setter can replace
   * its own value, but a different choice throws; for example, calling setClassOfServiceUpgrade
   * and then setSpecialBookingInstruction raises IllegalStateException.
   */
  private void setChoiceSelect(int choice) {
    if (choiceSelect == -1)
    {
      choiceSelect = choice;
    }
    else if (choiceSelect != choice)
    {
      throw new IllegalStateException("Need to call clearChoiceSelect() " +
                                      "before changing existing choice");
    }
  }
  /**
   * Resets only the selector. Values stored earlier in the three fields are left as they were.
   */
  public void clearChoiceSelect() {
    choiceSelect = -1;
  }
  
  public boolean ifClassOfServiceUpgrade() {
    return choiceSelect == CLASS_OF_SERVICE_UPGRADE_CHOICE;
  }
  public InstrClassUpgradeType getClassOfServiceUpgrade() {
    return classOfServiceUpgrade;
  }
  /**
   * Passing null still selects this alternative, so marshalling will then emit a
   * ClassOfServiceUpgrade element for it.
   */
  public void setClassOfServiceUpgrade(InstrClassUpgradeType classOfServiceUpgrade) {
    setChoiceSelect(CLASS_OF_SERVICE_UPGRADE_CHOICE);
    this.classOfServiceUpgrade = classOfServiceUpgrade;
  }
  
  public boolean ifFreeFormTextInstruction() {
    return choiceSelect == FREE_FORM_TEXT_INSTRUCTION_CHOICE;
  }
  public RemarkType getFreeFormTextInstruction() {
    return freeFormTextInstruction;
  }
  public void setFreeFormTextInstruction(RemarkType freeFormTextInstruction) {
    setChoiceSelect(FREE_FORM_TEXT_INSTRUCTION_CHOICE);
    this.freeFormTextInstruction = freeFormTextInstruction;
  }
  
  public boolean ifSpecialBookingInstruction() {
    return choiceSelect == SPECIAL_BOOKING_INSTRUCTION_CHOICE;
  }
  public String getSpecialBookingInstruction() {
    return specialBookingInstruction;
  }
  public void setSpecialBookingInstruction(String specialBookingInstruction) {
    setChoiceSelect(SPECIAL_BOOKING_INSTRUCTION_CHOICE);
    this.specialBookingInstruction = specialBookingInstruction;
  }
  
  public static final String JiBX_bindingList =
    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
  
  /**
   * The element names are tested in order and at most one alternative is read. If the cursor is at
   * none of them, nothing is consumed and the instance comes back unchanged. The instance is
   * pushed as a tracked object for the duration and popped before returning.
   */
  public static OfferInstructionType JiBX_farelogix_ndc_unmarshal_1_0
    (OfferInstructionType instance, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(instance);
    if (((IUnmarshallingContext)ctx).isAt(null, "ClassOfServiceUpgrade")) 
    {
      if (((IUnmarshallingContext)ctx).isAt(null, "ClassOfServiceUpgrade")) {
        ctx.parsePastStartTag(null, "ClassOfServiceUpgrade");
        // Reuses any upgrade object already held, because newinstance allocates only when it is
        // given null.
        instance.setClassOfServiceUpgrade(InstrClassUpgradeType.JiBX_farelogix_ndc_unmarshal_1_0(InstrClassUpgradeType.JiBX_farelogix_ndc_newinstance_1_0(instance.getClassOfServiceUpgrade(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "ClassOfServiceUpgrade");
      } else {
        instance.setClassOfServiceUpgrade((InstrClassUpgradeType)null);
      }
      
    } else if (((IUnmarshallingContext)ctx).isAt(null, "FreeFormTextInstruction")) 
    {
      if (((IUnmarshallingContext)ctx).isAt(null, "FreeFormTextInstruction")) {
        // This positions the cursor at the start tag without consuming it, so the attributes can
        // be read before parsePastStartTag moves into the element content.
        ctx.parseToStartTag(null, "FreeFormTextInstruction");
        instance.setFreeFormTextInstruction(RemarkType.JiBX_farelogix_ndc_unmarshalAttr_1_0(RemarkType.JiBX_farelogix_ndc_newinstance_1_0(instance.getFreeFormTextInstruction(), ctx), ctx));
        ctx.parsePastStartTag(null, "FreeFormTextInstruction");
        // The setter is called a second time with the same choice, which setChoiceSelect accepts.
        instance.setFreeFormTextInstruction(RemarkType.JiBX_farelogix_ndc_unmarshal_1_0(instance.getFreeFormTextInstruction(), ctx));
        ctx.parsePastCurrentEndTag(null, "FreeFormTextInstruction");
      } else {
        instance.setFreeFormTextInstruction((RemarkType)null);
      }
      
    } else if (((IUnmarshallingContext)ctx).isAt(null, "SpecialBookingInstruction")) 
    {
      // Reads the element's text content and consumes the whole element.
      instance.setSpecialBookingInstruction(ctx.parseElementText(null, "SpecialBookingInstruction"));
    }
    ctx.popObject();
    return instance;
  }
  
  /**
   * The selector holds a single value, so at most one of the three blocks below runs. With the
   * selector at -1, nothing is written between the push and the pop.
   */
  public static void JiBX_farelogix_ndc_marshal_1_0
    (OfferInstructionType instance, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(instance);
    
    if (instance.ifClassOfServiceUpgrade()) 
    {
      InstrClassUpgradeType value_ = instance.getClassOfServiceUpgrade();
      ctx.startTag(0, "ClassOfServiceUpgrade");
      InstrClassUpgradeType.JiBX_farelogix_ndc_marshal_1_0(value_, ctx);
      ctx.endTag(0, "ClassOfServiceUpgrade");
    }
    if (instance.ifFreeFormTextInstruction()) 
    {
      RemarkType value_2 = instance.getFreeFormTextInstruction();
      // The start tag is left open so the remark's attributes can be written, and
      // closeStartContent ends it before the content.
      ctx.startTagAttributes(0, "FreeFormTextInstruction");
      RemarkType.JiBX_farelogix_ndc_marshalAttr_1_0(value_2, ctx);
      ctx.closeStartContent();
      RemarkType.JiBX_farelogix_ndc_marshal_1_0(value_2, ctx);
      ctx.endTag(0, "FreeFormTextInstruction");
    }
    if (instance.ifSpecialBookingInstruction()) 
    {
      ctx.element(0, "SpecialBookingInstruction", instance.getSpecialBookingInstruction());
    }
    ctx.popObject();
  }
  
  /**
   * Returns the instance it was given when that is non-null, so existing objects are filled in
   * place rather than replaced.
   */
  public static OfferInstructionType JiBX_farelogix_ndc_newinstance_1_0
    (OfferInstructionType instance, UnmarshallingContext ctx) throws JiBXException {
    if (instance == null) {
      instance = new OfferInstructionType();
    }
    return instance;
  }
  
  /**
   * Checks only the current parse position, returning true when any of the three alternatives
   * could start here.
   */
  public static boolean JiBX_farelogix_ndc_test_1_0
    (UnmarshallingContext ctx) throws JiBXException {
    return ((IUnmarshallingContext)ctx).isAt(null, "ClassOfServiceUpgrade") || 
      ((IUnmarshallingContext)ctx).isAt(null, "FreeFormTextInstruction") || 
      ctx.isAt(null, "SpecialBookingInstruction");
  }
}
