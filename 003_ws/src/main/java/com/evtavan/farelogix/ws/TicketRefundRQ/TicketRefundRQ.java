/*
 * Models a ticket refund request as a tree of beans and converts it to and from XML through the
 * JiBX runtime, with static read and write helpers on each nested type. Reading starts at
 * unmarshal, which hands this object to the unmarshaller registered for the class. Nested types
 * with attributes have them read by unmarshalAttr while the parser sits on the start tag, and
 * their content read afterwards. Writing mirrors this: marshalAttr adds attributes to an opened
 * start tag, and marshal writes child elements in the order the reader expects them. The root and
 * two nested types keep an int selector recording which branch of an XML choice is in use; setters
 * fix it and reject a switch until it is cleared. Collections guarded by a presence test become
 * null when absent on read and are skipped when null on write.
 */
package com.evtavan.farelogix.ws.TicketRefundRQ;

import com.evtavan.farelogix.ws.CommonTicketingTypes.Address;
import com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization;
import com.evtavan.farelogix.ws.CommonTicketingTypes.City;
import com.evtavan.farelogix.ws.CommonTicketingTypes.PostalCode;
import com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber;
import com.evtavan.farelogix.ws.CommonTicketingTypes.StateCode;
import com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.TktPrinterGroup;
import com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode;
import com.evtavan.farelogix.ws.CommonTypes.CountryCode;
import com.evtavan.farelogix.ws.CommonTypes.GivenName;
import com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.SaleInfo;
import com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic;
import com.evtavan.farelogix.ws.CommonTypes.Surname;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root request bean. A few fields (saleInfo, payloadStdAttributes, type) sit outside the choice.
 * Every setter in the large record-locator group pins choiceSelect to RECORD_LOCATOR_CHOICE, and
 * flagRefundQuoteIDPresent pins it to REFUND_QUOTE_ID_CHOICE. Setting values on both sides without
 * clearChoiceSelect() in between throws IllegalStateException.
 */
public class TicketRefundRQ implements Serializable, IUnmarshallable, IMarshallable {
  
  
  /**
   * Ticket entry, read and written as a Number attribute plus coupon-number content. The attribute
   * step and the content step are separate static helpers, so the caller can read attributes while
   * the parser is still on the start tag and then move into the content.
   */
  public static class Ticket implements Serializable {
    
    /**
     * Required on read: the two-argument attributeText makes JiBX throw when the Number attribute
     * is absent. It is kept as raw text, so leading zeros survive a round trip unchanged.
     */
    private String number;
    
    /**
     * Starts as an empty list, but unmarshal replaces it with whatever list the adapter returns.
     * setCouponNumberList accepts null, and the marshal helper passes the field to the adapter as
     * is.
     */
    private List<Integer> couponNumberList = new ArrayList<Integer>();
    
    public List<Integer> getCouponNumberList()  {
      return couponNumberList;
    }
    
    public void setCouponNumberList(List<Integer> couponNumberList)  {
      
      this.couponNumberList = couponNumberList;
    }
    
    public String getNumber()  {
      return number;
    }
    
    public void setNumber(String number)  {
      
      this.number = number;
    }
    
    /**
     * Reuse-or-create step used by every nested type. An object left from an earlier parse is
     * filled in place; otherwise a fresh one is built. On a reused object, fields that the
     * following read calls do not overwrite keep their old values.
     */
    public static Ticket JiBX_binding_TicketRefundRQ_newinstance_1_0(Ticket obj, UnmarshallingContext ctx) throws JiBXException {
      
      if (obj == null) {
        
        obj = new Ticket();
      }
      return obj;
    }
    
    /**
     * Must run while the parser still sits on the Ticket start tag, before the caller moves past
     * it, because attributes are only readable there. The object is pushed for the duration of the
     * call and popped before returning, so the context's object stack stays balanced.
     */
    public static Ticket JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(Ticket obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushTrackedObject(obj);
      String value;
      
      // retrieve attribute Number
      value = ctx.attributeText(null, "Number");
      obj.setNumber(value);
      ctx.popObject();
      return obj;
    }
    
    /**
     * Reads the element content. The current coupon list goes through the adapter's newinstance
     * call, the adapter's unmarshal reads the following elements into it, and the list it returns
     * is stored.
     */
    public static Ticket JiBX_binding_TicketRefundRQ_unmarshal_1_0(Ticket obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      // unmarshal coupon number list from current context
      obj.setCouponNumberList(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_unmarshal_1_1(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getCouponNumberList(), ctx), ctx));
      ctx.popObject();
      return obj;
    }
    
    /**
     * Writes the Number attribute. The caller must already have opened the start tag with
     * startTagAttributes and must close it afterwards; a null number is passed straight to
     * attribute.
     */
    public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(Ticket obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      ctx.attribute(0, "Number", obj.getNumber());
      ctx.popObject();
    }
    
    /**
     * Writes the coupon numbers as child content through the adapter. The caller must already have
     * closed the start tag.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_0(Ticket obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_marshal_1_12(obj.getCouponNumberList(), ctx);
      ctx.popObject();
    }
  }
  
  
  /**
   * Tax line inside the ticket price. It inherits the TaxType attributes and content and adds an
   * optional Refundable flag. Each helper runs the base-type step first, so base attributes are
   * read and written before Refundable.
   */
  public static class Tax extends TaxType implements Serializable {
    
    /**
     * The constant names are the XML text: parsing uses valueOf and writing uses name(), so only Y
     * and N are accepted, with exact case.
     */
    public enum Refundable implements Serializable {
      
      Y, N
    }
    
    
    /**
     * Null means the Refundable attribute is absent; marshalAttr then omits it instead of writing
     * an empty value.
     */
    private Refundable refundable;
    
    public Refundable getRefundable()  {
      return refundable;
    }
    
    public void setRefundable(Refundable refundable)  {
      
      this.refundable = refundable;
    }
    
    public static Tax JiBX_binding_TicketRefundRQ_newinstance_2_0(Tax obj, UnmarshallingContext ctx) throws JiBXException {
      
      if (obj == null) {
        
        obj = new Tax();
      }
      return obj;
    }
    
    /**
     * Reads the base TaxType attributes, then Refundable with a default of null. Example:
     * Refundable=" Y " is trimmed to "Y" and becomes Y. "y" or "Yes" makes valueOf throw
     * IllegalArgumentException, which aborts the parse.
     */
    public static Tax JiBX_binding_TicketRefundRQ_unmarshalAttr_2_0(Tax obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushTrackedObject(obj);
      String value;
      
      // attributes of the base type
      TaxType.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(obj, ctx);
      // retrieve attribute Refundable
      value = WhitespaceConversions.trim(ctx.attributeText(null, "Refundable", null));
      obj.setRefundable(value == null ? null : Refundable.valueOf(value));
      ctx.popObject();
      return obj;
    }
    
    /**
     * The content belongs entirely to the base type; Tax adds no child elements of its own.
     */
    public static Tax JiBX_binding_TicketRefundRQ_unmarshal_2_0(Tax obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      // content of the base type
      TaxType.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj, ctx);
      ctx.popObject();
      return obj;
    }
    
    /**
     * Writes the base attributes first, then Refundable only when it is set, so a null flag
     * produces no attribute rather than an empty one.
     */
    public static void JiBX_binding_TicketRefundRQ_marshalAttr_2_0(Tax obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      // attributes of the base type
      TaxType.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(obj, ctx);
      if (obj.getRefundable() != null) {
        
        ctx.attribute(0, "Refundable", obj.getRefundable().name());
      }
      ctx.popObject();
    }
    
    public static void JiBX_binding_TicketRefundRQ_marshal_2_0(Tax obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      // content of the base type
      TaxType.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj, ctx);
      ctx.popObject();
    }
  }
  /**
   * Names the binding factory class that the JiBX runtime looks up for this type. Entries sit
   * between vertical bars, so the same string could list further factories.
   */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.TicketRefundRQ.JiBX_binding_TicketRefundRQFactory|";
  
  /**
   * Optional SaleInfo block, read and written through the registered SaleInfo mapping. It lies
   * before the choice in the XML, so its setter leaves choiceSelect alone.
   */
  private SaleInfo saleInfo;
  
  // choice flagging for RefundQuoteID, RecordLocator
  private int choiceSelect = -1;
  
  /**
   * Selector values for the RefundQuoteID / RecordLocator choice. A choiceSelect of -1 means no
   * branch is chosen yet, and marshal then writes neither branch.
   */
  private static final int REFUND_QUOTE_ID_CHOICE = 0;
  
  /**
   * Presence flag for RefundQuoteID, separate from the selector. Marshal writes the empty
   * RefundQuoteID element only when this is true, even if ifRefundQuoteID() reports that branch as
   * chosen.
   */
  private boolean refundQuoteID;
  
  private static final int RECORD_LOCATOR_CHOICE = 1;
  
  /**
   * Form of payment inside TicketData: any number of CreditCard entries and any number of Other
   * entries. FeesAndPenalties.FormOfPayment differs: it holds exactly one of the two.
   */
  public static class FormOfPayment implements Serializable {
    
    /**
     * Both lists start empty, but unmarshal sets either one to null when no matching element is
     * found, so code reading a parsed object must handle null.
     */
    private List<CreditCard> creditCardList = new ArrayList<CreditCard>();
    
    private List<Other> otherList = new ArrayList<Other>();
    
    public List<CreditCard> getCreditCardList()  {
      return creditCardList;
    }
    
    public void setCreditCardList(List<CreditCard> creditCardList)  {
      
      this.creditCardList = creditCardList;
    }
    
    public List<Other> getOtherList()  {
      return otherList;
    }
    
    public void setOtherList(List<Other> otherList)  {
      
      this.otherList = otherList;
    }
    
    public static FormOfPayment JiBX_binding_TicketRefundRQ_newinstance_1_0(FormOfPayment obj, UnmarshallingContext ctx) throws JiBXException {
      
      if (obj == null) {
        
        obj = new FormOfPayment();
      }
      return obj;
    }
    
    /**
     * Each list is read only when the adapter's presence test matches at the current position;
     * otherwise the field becomes null. Example: a FormOfPayment with two Other elements and no
     * CreditCard leaves creditCardList null and otherList holding two entries.
     */
    public static FormOfPayment JiBX_binding_TicketRefundRQ_unmarshal_1_0(FormOfPayment obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushTrackedObject(obj);
      if (JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_test_1_2(ctx)) {
        
        obj.setCreditCardList(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_unmarshal_1_3(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getCreditCardList(), ctx), ctx));
      } else {
        
        // set resolved empty value for collection
        obj.setCreditCardList(null);
      }
      if (JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_test_1_3(ctx)) {
        
        obj.setOtherList(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_unmarshal_1_4(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getOtherList(), ctx), ctx));
      } else {
        
        // set resolved empty value for collection
        obj.setOtherList(null);
      }
      ctx.popObject();
      return obj;
    }
    
    /**
     * Writes credit cards before others, matching the read order. A null list is skipped; an empty
     * list is still handed to the adapter.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_0(FormOfPayment obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      List<CreditCard> creditCardList = obj.getCreditCardList();
      if (creditCardList != null) {
        
        JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_marshal_1_14(creditCardList, ctx);
      }
      List<Other> otherList = obj.getOtherList();
      if (otherList != null) {
        
        JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_marshal_1_15(otherList, ctx);
      }
      ctx.popObject();
    }
    
    /**
     * One card entry: optional ActualAmount and PartialAmount attributes, required CCCode and
     * CCNumber, a required CCExpiration with Month and Year, and an optional cardholder name
     * sequence.
     */
    public static class CreditCard implements Serializable {
      
      private String creditCardCCCode;
      
      private String creditCardCCNumber;
      
      /**
       * Month and year are parsed as BigInteger from trimmed element text, so integers of any size
       * are accepted. "07" becomes 7 and is written back as "7".
       */
      private BigInteger creditCardMonth;
      
      private BigInteger creditCardYear;
      
      private Sequence sequence;
      
      private String creditCardActualAmount;
      
      private String creditCardPartialAmount;
      
      public String getCreditCardCCCode()  {
        return creditCardCCCode;
      }
      
      public void setCreditCardCCCode(String creditCardCCCode)  {
        
        this.creditCardCCCode = creditCardCCCode;
      }
      
      public String getCreditCardCCNumber()  {
        return creditCardCCNumber;
      }
      
      public void setCreditCardCCNumber(String creditCardCCNumber)  {
        
        this.creditCardCCNumber = creditCardCCNumber;
      }
      
      public BigInteger getCreditCardMonth()  {
        return creditCardMonth;
      }
      
      public void setCreditCardMonth(BigInteger creditCardMonth)  {
        
        this.creditCardMonth = creditCardMonth;
      }
      
      public BigInteger getCreditCardYear()  {
        return creditCardYear;
      }
      
      public void setCreditCardYear(BigInteger creditCardYear)  {
        
        this.creditCardYear = creditCardYear;
      }
      
      public Sequence getSequence()  {
        return sequence;
      }
      
      public void setSequence(Sequence sequence)  {
        
        this.sequence = sequence;
      }
      
      public String getCreditCardActualAmount()  {
        return creditCardActualAmount;
      }
      
      public void setCreditCardActualAmount(String creditCardActualAmount)  {
        
        this.creditCardActualAmount = creditCardActualAmount;
      }
      
      public String getCreditCardPartialAmount()  {
        return creditCardPartialAmount;
      }
      
      public void setCreditCardPartialAmount(String creditCardPartialAmount)  {
        
        this.creditCardPartialAmount = creditCardPartialAmount;
      }
      
      /**
       * Presence test used to decide whether a CreditCard element starts at the current position;
       * only the element name is checked.
       */
      public static boolean JiBX_binding_TicketRefundRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ((IUnmarshallingContext)ctx).isAt(null, "CreditCard");
      }
      
      public static CreditCard JiBX_binding_TicketRefundRQ_newinstance_1_0(CreditCard obj, UnmarshallingContext ctx) throws JiBXException {
        
        if (obj == null) {
          
          obj = new CreditCard();
        }
        return obj;
      }
      
      /**
       * Steps through the XML in a fixed order: attributes on the CreditCard start tag, then
       * CCCode, CCNumber, CCExpiration with Month and Year, an optional name sequence and the
       * closing tag. A required element that is missing or out of order makes the parse call throw
       * JiBXException.
       */
      public static CreditCard JiBX_binding_TicketRefundRQ_unmarshal_1_0(CreditCard obj, UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(obj);
        String value;
        
        // step to start tag for element with attributes
        ctx.parseToStartTag(null, "CreditCard");
        // retrieve attribute ActualAmount
        value = ctx.attributeText(null, "ActualAmount", null);
        // Both amount attributes are optional and kept as raw strings; null means the attribute
        // was absent.
        obj.setCreditCardActualAmount(value);
        // retrieve attribute PartialAmount
        value = ctx.attributeText(null, "PartialAmount", null);
        obj.setCreditCardPartialAmount(value);
        // Moves past the start tag only after both attributes have been read; after this call they
        // are no longer reachable.
        ctx.parsePastStartTag(null, "CreditCard");
        // Required elements: the two-argument parseElementText throws when the element is missing.
        obj.setCreditCardCCCode(ctx.parseElementText(null, "CCCode"));
        obj.setCreditCardCCNumber(ctx.parseElementText(null, "CCNumber"));
        // CCExpiration has no field of its own. Only its Month and Year children are kept,
        // flattened into this object.
        ctx.parsePastStartTag(null, "CCExpiration");
        value = WhitespaceConversions.trim(ctx.parseElementText(null, "Month"));
        // A non-numeric month such as "Jan" makes the BigInteger constructor throw
        // NumberFormatException. The range is not checked, so 13 is accepted.
        obj.setCreditCardMonth(value == null ? null : new BigInteger(value));
        value = WhitespaceConversions.trim(ctx.parseElementText(null, "Year"));
        obj.setCreditCardYear(value == null ? null : new BigInteger(value));
        ctx.parsePastCurrentEndTag(null, "CCExpiration");
        // optional cardholder name sequence
        if (Sequence.JiBX_binding_TicketRefundRQ_test_1_0(ctx)) {
          
          // Reads the optional name block when its test sees CardholderFirstName or
          // CardholderLastName next; an existing Sequence is reused through newinstance.
          obj.setSequence(Sequence.JiBX_binding_TicketRefundRQ_unmarshal_1_0(Sequence.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getSequence(), ctx), ctx));
        } else {
          
          // Set to null explicitly, so a reused CreditCard does not keep a name from an earlier
          // parse.
          obj.setSequence(null);
        }
        // Skips to and past the CreditCard end tag, leaving the parser at the next sibling
        // element.
        ctx.parsePastCurrentEndTag(null, "CreditCard");
        ctx.popObject();
        return obj;
      }
      
      /**
       * Opens CreditCard with attributes, adds the two optional amounts, closes the start tag and
       * writes children in read order. Month and Year must be non-null, because their toString()
       * calls throw NullPointerException otherwise.
       */
      public static void JiBX_binding_TicketRefundRQ_marshal_1_0(CreditCard obj, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        // startTagAttributes leaves the tag open, so the following attribute calls land on
        // CreditCard.
        MarshallingContext mCtx = ctx.startTagAttributes(0, "CreditCard");
        if (obj.getCreditCardActualAmount() != null) {
          
          mCtx = mCtx.attribute(0, "ActualAmount", obj.getCreditCardActualAmount());
        }
        if (obj.getCreditCardPartialAmount() != null) {
          
          mCtx = mCtx.attribute(0, "PartialAmount", obj.getCreditCardPartialAmount());
        }
        // closeStartContent ends the attribute list; CCCode and CCNumber follow as simple text
        // elements.
        MarshallingContext mCtx1 = mCtx.closeStartContent()
            .element(0, "CCCode", obj.getCreditCardCCCode())
            .element(0, "CCNumber", obj.getCreditCardCCNumber());
        // Written through ctx while mCtx1 is kept for the closing tag. Output follows call order,
        // so CCExpiration lands after CCNumber.
        ctx.startTag(0, "CCExpiration").element(0, "Month", obj.getCreditCardMonth().toString())
            .element(0, "Year", obj.getCreditCardYear().toString()).endTag(0, "CCExpiration");
        Sequence sequence = obj.getSequence();
        if (sequence != null) {
          
          // The name sequence is written only when present, after CCExpiration, matching the read
          // order.
          Sequence.JiBX_binding_TicketRefundRQ_marshal_1_0(sequence, ctx);
        }
        // Closes CreditCard last, after any name sequence, so nested elements stay inside it.
        mCtx1.endTag(0, "CreditCard");
        ctx.popObject();
      }
      
      /**
       * Cardholder name inside a TicketData credit card: an optional first-name wrapper followed
       * by a required last name.
       */
      public static class Sequence implements Serializable {
        
        private CardholderFirstName cardholderFirstName;
        
        private String cardholderLastName;
        
        public CardholderFirstName getCardholderFirstName()  {
          return cardholderFirstName;
        }
        
        public void setCardholderFirstName(CardholderFirstName cardholderFirstName)  {
          
          this.cardholderFirstName = cardholderFirstName;
        }
        
        
        public String getCardholderLastName()  {
          return cardholderLastName;
        }
        
        public void setCardholderLastName(String cardholderLastName)  {
          
          this.cardholderLastName = cardholderLastName;
        }
        
        /**
         * True when either the first-name or the last-name element is next, so a block holding
         * only CardholderLastName is still recognised.
         */
        public static boolean JiBX_binding_TicketRefundRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
          return CardholderFirstName.JiBX_binding_TicketRefundRQ_test_1_0(ctx) || ctx.isAt(null, "CardholderLastName");
        }
        
        public static Sequence JiBX_binding_TicketRefundRQ_newinstance_1_0(Sequence obj, UnmarshallingContext ctx) throws JiBXException {
          
          if (obj == null) {
            
            obj = new Sequence();
          }
          return obj;
        }
        
        /**
         * Reads the optional first name, then the required last name. A block that starts with
         * CardholderFirstName but has no CardholderLastName makes the parse throw.
         */
        public static Sequence JiBX_binding_TicketRefundRQ_unmarshal_1_0(Sequence obj, UnmarshallingContext ctx) throws JiBXException {
          
          ctx.pushTrackedObject(obj);
          // optional first name element
          if (CardholderFirstName.JiBX_binding_TicketRefundRQ_test_1_0(ctx)) {
            
            obj.setCardholderFirstName(CardholderFirstName.JiBX_binding_TicketRefundRQ_unmarshal_1_0(CardholderFirstName.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getCardholderFirstName(), ctx), ctx));
          } else {
            
            // Null here means there was no CardholderFirstName element; it also clears a value
            // left on a reused object.
            obj.setCardholderFirstName(null);
          }
          // step to text for childless element
          obj.setCardholderLastName(ctx.parseElementText(null, "CardholderLastName"));
          ctx.popObject();
          return obj;
        }
        
        /**
         * Writes the first name only when its wrapper is non-null. The last name element is always
         * written, even when its value is null.
         */
        public static void JiBX_binding_TicketRefundRQ_marshal_1_0(Sequence obj, MarshallingContext ctx) throws JiBXException {
          
          ctx.pushObject(obj);
          CardholderFirstName cardholderFirstName = obj.getCardholderFirstName();
          if (cardholderFirstName != null) {
            
            CardholderFirstName.JiBX_binding_TicketRefundRQ_marshal_1_0(cardholderFirstName, ctx);
          }
          ctx.element(0, "CardholderLastName", obj.getCardholderLastName());
          ctx.popObject();
        }
        
        /**
         * Wrapper around the first-name text, so its presence can be tested and carried as a
         * separate object.
         */
        public static class CardholderFirstName implements Serializable {
          
          private String cardholderFirstName;
          
          public String getCardholderFirstName()  {
            return cardholderFirstName;
          }
          
          public void setCardholderFirstName(String cardholderFirstName)  {
            
            this.cardholderFirstName = cardholderFirstName;
          }
          
          public static boolean JiBX_binding_TicketRefundRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "CardholderFirstName");
          }
          
          public static CardholderFirstName JiBX_binding_TicketRefundRQ_newinstance_1_0(CardholderFirstName obj, UnmarshallingContext ctx) throws JiBXException {
            
            if (obj == null) {
              
              obj = new CardholderFirstName();
            }
            return obj;
          }
          
          /**
           * parseElementText consumes the whole CardholderFirstName element, start tag to end tag,
           * and returns its text.
           */
          public static CardholderFirstName JiBX_binding_TicketRefundRQ_unmarshal_1_0(CardholderFirstName obj, UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushTrackedObject(obj);
            // step to text for childless element
            obj.setCardholderFirstName(ctx.parseElementText(null, "CardholderFirstName"));
            ctx.popObject();
            return obj;
          }
          
          public static void JiBX_binding_TicketRefundRQ_marshal_1_0(CardholderFirstName obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            ctx.element(0, "CardholderFirstName", obj.getCardholderFirstName());
            ctx.popObject();
          }
        }
      }
    }
    
    /**
     * Non-card payment entry in TicketData: free text content plus optional ActualAmount and
     * PartialAmount attributes, all kept as strings.
     */
    public static class Other implements Serializable {
      
      private String string;
      
      private String actualAmount;
      
      private String partialAmount;
      
      public String getString()  {
        return string;
      }
      
      public void setString(String string)  {
        
        this.string = string;
      }
      
      public String getActualAmount()  {
        return actualAmount;
      }
      
      public void setActualAmount(String actualAmount)  {
        
        this.actualAmount = actualAmount;
      }
      
      public String getPartialAmount()  {
        return partialAmount;
      }
      
      public void setPartialAmount(String partialAmount)  {
        
        this.partialAmount = partialAmount;
      }
      
      public static Other JiBX_binding_TicketRefundRQ_newinstance_1_0(Other obj, UnmarshallingContext ctx) throws JiBXException {
        
        if (obj == null) {
          
          obj = new Other();
        }
        return obj;
      }
      
      /**
       * Both attributes use the three-argument attributeText, so either may be missing and is then
       * stored as null.
       */
      public static Other JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(Other obj, UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(obj);
        String value;
        
        // retrieve attribute ActualAmount
        value = ctx.attributeText(null, "ActualAmount", null);
        obj.setActualAmount(value);
        // retrieve attribute PartialAmount
        value = ctx.attributeText(null, "PartialAmount", null);
        obj.setPartialAmount(value);
        ctx.popObject();
        return obj;
      }
      
      /**
       * Reads the element's text content. The caller moves past the start tag before this call and
       * past the end tag after it.
       */
      public static Other JiBX_binding_TicketRefundRQ_unmarshal_1_0(Other obj, UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        // step to element content
        obj.setString(ctx.parseContentText());
        ctx.popObject();
        return obj;
      }
      
      /**
       * Adds each amount attribute only when it is set; with both null, the element gets no
       * attributes.
       */
      public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(Other obj, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        MarshallingContext mCtx = ctx;
        if (obj.getActualAmount() != null) {
          
          mCtx = mCtx.attribute(0, "ActualAmount", obj.getActualAmount());
        }
        if (obj.getPartialAmount() != null) {
          
          mCtx.attribute(0, "PartialAmount", obj.getPartialAmount());
        }
        ctx.popObject();
      }
      
      /**
       * Writes the text content; the caller writes the enclosing start and end tags.
       */
      public static void JiBX_binding_TicketRefundRQ_marshal_1_0(Other obj, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        ctx.content(obj.getString());
        ctx.popObject();
      }
    }
  }
  
  
  /**
   * Commission entry under OriginalIssueData: text content with a required Type attribute and an
   * optional NumberOfDecimals.
   */
  public static class Commission implements Serializable {
    
    private String string;
    
    private String type;
    
    /**
     * Integer, not BigInteger, so a NumberOfDecimals above 2147483647 fails with
     * NumberFormatException on read.
     */
    private Integer numberOfDecimals;
    
    public String getString()  {
      return string;
    }
    
    public void setString(String string)  {
      
      this.string = string;
    }
    
    public String getType()  {
      return type;
    }
    
    public void setType(String type)  {
      
      this.type = type;
    }
    
    public Integer getNumberOfDecimals()  {
      return numberOfDecimals;
    }
    
    public void setNumberOfDecimals(Integer numberOfDecimals)  {
      
      this.numberOfDecimals = numberOfDecimals;
    }
    
    public static Commission JiBX_binding_TicketRefundRQ_newinstance_1_0(Commission obj, UnmarshallingContext ctx) throws JiBXException {
      
      if (obj == null) {
        
        obj = new Commission();
      }
      return obj;
    }
    
    /**
     * Type uses the two-argument attributeText and is required; NumberOfDecimals defaults to null
     * when absent.
     */
    public static Commission JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(Commission obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushTrackedObject(obj);
      String value;
      
      // retrieve attribute Type
      value = ctx.attributeText(null, "Type");
      obj.setType(value);
      // retrieve attribute NumberOfDecimals
      value = WhitespaceConversions.trim(ctx.attributeText(null, "NumberOfDecimals", null));
      // Example: NumberOfDecimals=" 2 " is trimmed and becomes 2; "2.5" throws
      // NumberFormatException.
      obj.setNumberOfDecimals(value == null ? null : new Integer(value));
      ctx.popObject();
      return obj;
    }
    
    /**
     * The commission value stays as raw text; no numeric parsing is applied to it.
     */
    public static Commission JiBX_binding_TicketRefundRQ_unmarshal_1_0(Commission obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      // step to element content
      obj.setString(ctx.parseContentText());
      ctx.popObject();
      return obj;
    }
    
    /**
     * Type is written unconditionally and NumberOfDecimals only when set, mirroring which
     * attributes are required on read.
     */
    public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(Commission obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      MarshallingContext mCtx = ctx.attribute(0, "Type", obj.getType());
      if (obj.getNumberOfDecimals() != null) {
        
        mCtx.attribute(0, "NumberOfDecimals", obj.getNumberOfDecimals().toString());
      }
      ctx.popObject();
    }
    
    public static void JiBX_binding_TicketRefundRQ_marshal_1_0(Commission obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      ctx.content(obj.getString());
      ctx.popObject();
    }
  }
  
  
  /**
   * Credit block in TicketData: a required Amount attribute and the issue place and date of a
   * referenced document. DocNumber elements are skipped on read and written empty, so no document
   * number is held.
   */
  public static class Credit implements Serializable {
    
    private String inReferenceToDocIssuePlace;
    
    private Date inReferenceToDocIssueDate;
    
    public String getInReferenceToDocIssuePlace()  {
      return inReferenceToDocIssuePlace;
    }
    
    public void setInReferenceToDocIssuePlace(String inReferenceToDocIssuePlace)  {
      
      this.inReferenceToDocIssuePlace = inReferenceToDocIssuePlace;
    }
    
    public Date getInReferenceToDocIssueDate()  {
      return inReferenceToDocIssueDate;
    }
    
    public void setInReferenceToDocIssueDate(Date inReferenceToDocIssueDate)  {
      
      this.inReferenceToDocIssueDate = inReferenceToDocIssueDate;
    }
    
    /**
     * Required Amount attribute parsed as BigInteger. marshalAttr calls toString on it, so it must
     * be non-null before writing.
     */
    private BigInteger amount;
    
    public BigInteger getAmount()  {
      return amount;
    }
    
    public void setAmount(BigInteger amount)  {
      
      this.amount = amount;
    }
    
    public static Credit JiBX_binding_TicketRefundRQ_newinstance_1_0(Credit obj, UnmarshallingContext ctx) throws JiBXException {
      
      if (obj == null) {
        
        obj = new Credit();
      }
      return obj;
    }
    
    public static Credit JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(Credit obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushTrackedObject(obj);
      String value;
      
      // retrieve attribute Amount
      value = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
      obj.setAmount(value == null ? null : new BigInteger(value));
      ctx.popObject();
      return obj;
    }
    
    /**
     * Expects DocNumber, then InReferenceTo holding another DocNumber, DocIssuePlace and
     * DocIssueDate. The Credit end tag is consumed by the caller.
     */
    public static Credit JiBX_binding_TicketRefundRQ_unmarshal_1_0(Credit obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      String value;
      
      // parsePastElement skips the whole element, discarding whatever content or attributes it
      // carries.
      ctx.parsePastElement(null, "DocNumber");
      ctx.parsePastStartTag(null, "InReferenceTo");
      ctx.parsePastElement(null, "DocNumber");
      // step to text for childless element
      obj.setInReferenceToDocIssuePlace(ctx.parseElementText(null, "DocIssuePlace"));
      value = WhitespaceConversions.trim(ctx.parseElementText(null, "DocIssueDate"));
      // DocIssueDate text is trimmed and parsed by Utility.deserializeSqlDate as an XML Schema
      // date; a malformed value throws JiBXException.
      obj.setInReferenceToDocIssueDate(value == null ? null : Utility.deserializeSqlDate(value));
      ctx.parsePastCurrentEndTag(null, "InReferenceTo");
      ctx.popObject();
      return obj;
    }
    
    /**
     * Amount must be non-null, since toString() is called on it.
     */
    public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(Credit obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      ctx.attribute(0, "Amount", obj.getAmount().toString());
      ctx.popObject();
    }
    
    /**
     * Mirrors the read order: an empty DocNumber, then InReferenceTo containing an empty
     * DocNumber, DocIssuePlace and DocIssueDate.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_0(Credit obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      // closeStartEmpty writes a self-closing element, so DocNumber carries no value in the
      // output.
      ctx.startTagAttributes(0, "DocNumber").closeStartEmpty();
      MarshallingContext mCtx = ctx.startTag(0, "InReferenceTo");
      ctx.startTagAttributes(0, "DocNumber").closeStartEmpty();
      // DocIssuePlace and DocIssueDate are written without null checks, since both are required on
      // read.
      mCtx.element(0, "DocIssuePlace", obj.getInReferenceToDocIssuePlace())
          .element(0, "DocIssueDate", Utility.serializeSqlDate(obj.getInReferenceToDocIssueDate()))
          .endTag(0, "InReferenceTo");
      ctx.popObject();
    }
  }
  
  
  /**
   * Surcharges inside BaseFare: a required Amount attribute and a list of surcharge entries
   * handled by the adapter.
   */
  public static class Surcharges implements Serializable {
    
    private List<SurchargeTypeBasic> surchargeList = new ArrayList<SurchargeTypeBasic>();
    
    public List<SurchargeTypeBasic> getSurchargeList()  {
      return surchargeList;
    }
    
    public void setSurchargeList(List<SurchargeTypeBasic> surchargeList)  {
      
      this.surchargeList = surchargeList;
    }
    
    private BigInteger amount;
    
    public BigInteger getAmount()  {
      return amount;
    }
    
    public void setAmount(BigInteger amount)  {
      
      this.amount = amount;
    }
    
    public static Surcharges JiBX_binding_TicketRefundRQ_newinstance_1_0(Surcharges obj, UnmarshallingContext ctx) throws JiBXException {
      
      if (obj == null) {
        
        obj = new Surcharges();
      }
      return obj;
    }
    
    /**
     * Amount is required; trimmed text such as " 1500 " becomes 1500.
     */
    public static Surcharges JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(Surcharges obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushTrackedObject(obj);
      String value;
      
      // retrieve attribute Amount
      value = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
      obj.setAmount(value == null ? null : new BigInteger(value));
      ctx.popObject();
      return obj;
    }
    
    /**
     * The surcharge list always goes through the adapter, with no presence test, unlike the
     * optional lists elsewhere.
     */
    public static Surcharges JiBX_binding_TicketRefundRQ_unmarshal_1_0(Surcharges obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      // unmarshal surcharge list from current context
      obj.setSurchargeList(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_unmarshal_1_5(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getSurchargeList(), ctx), ctx));
      ctx.popObject();
      return obj;
    }
    
    public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(Surcharges obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      ctx.attribute(0, "Amount", obj.getAmount().toString());
      ctx.popObject();
    }
    
    /**
     * Hands the list to the adapter without a null check.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_0(Surcharges obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_marshal_1_16(obj.getSurchargeList(), ctx);
      ctx.popObject();
    }
  }
  
  
  /**
   * Fare rules inside FareData, holding only an optional TourCode.
   */
  public static class FareRules implements Serializable {
    
    private String tourCode;
    
    public String getTourCode()  {
      return tourCode;
    }
    
    public void setTourCode(String tourCode)  {
      
      this.tourCode = tourCode;
    }
    
    public static FareRules JiBX_binding_TicketRefundRQ_newinstance_1_0(FareRules obj, UnmarshallingContext ctx) throws JiBXException {
      
      if (obj == null) {
        
        obj = new FareRules();
      }
      return obj;
    }
    
    /**
     * parseElementText with a null default returns null when TourCode is absent, so an empty
     * FareRules element is accepted.
     */
    public static FareRules JiBX_binding_TicketRefundRQ_unmarshal_1_0(FareRules obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushTrackedObject(obj);
      // step to text for optional element
      obj.setTourCode(ctx.parseElementText(null, "TourCode", null));
      ctx.popObject();
      return obj;
    }
    
    /**
     * TourCode is written only when set; with none, FareRules is just the caller's start and end
     * tags.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_0(FareRules obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      if (obj.getTourCode() != null) {
        
        ctx.element(0, "TourCode", obj.getTourCode());
      }
      ctx.popObject();
    }
  }
  
  
  /**
   * Same shape and rules as Commission, but bound to the Commission element inside FareData rather
   * than the one inside OriginalIssueData. Both share the element name; position in the document
   * decides which class reads it.
   */
  public static class Commission1 implements Serializable {
    
    private String string;
    
    private String type;
    
    private Integer numberOfDecimals;
    
    public String getString()  {
      return string;
    }
    
    public void setString(String string)  {
      
      this.string = string;
    }
    
    public String getType()  {
      return type;
    }
    
    public void setType(String type)  {
      
      this.type = type;
    }
    
    public Integer getNumberOfDecimals()  {
      return numberOfDecimals;
    }
    
    public void setNumberOfDecimals(Integer numberOfDecimals)  {
      
      this.numberOfDecimals = numberOfDecimals;
    }
    
    public static Commission1 JiBX_binding_TicketRefundRQ_newinstance_1_0(Commission1 obj, UnmarshallingContext ctx) throws JiBXException {
      
      if (obj == null) {
        
        obj = new Commission1();
      }
      return obj;
    }
    
    /**
     * Type is required and NumberOfDecimals optional, exactly as for Commission.
     */
    public static Commission1 JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(Commission1 obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushTrackedObject(obj);
      String value;
      
      // retrieve attribute Type
      value = ctx.attributeText(null, "Type");
      obj.setType(value);
      // retrieve attribute NumberOfDecimals
      value = WhitespaceConversions.trim(ctx.attributeText(null, "NumberOfDecimals", null));
      obj.setNumberOfDecimals(value == null ? null : new Integer(value));
      ctx.popObject();
      return obj;
    }
    
    public static Commission1 JiBX_binding_TicketRefundRQ_unmarshal_1_0(Commission1 obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      // step to element content
      obj.setString(ctx.parseContentText());
      ctx.popObject();
      return obj;
    }
    
    public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(Commission1 obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      MarshallingContext mCtx = ctx.attribute(0, "Type", obj.getType());
      if (obj.getNumberOfDecimals() != null) {
        
        mCtx.attribute(0, "NumberOfDecimals", obj.getNumberOfDecimals().toString());
      }
      ctx.popObject();
    }
    
    public static void JiBX_binding_TicketRefundRQ_marshal_1_0(Commission1 obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      ctx.content(obj.getString());
      ctx.popObject();
    }
  }
  
  
  /**
   * Remark block after FareData in TicketData, holding a list of text lines.
   */
  public static class TicketRemark implements Serializable {
    
    private List<String> textList = new ArrayList<String>();
    
    public List<String> getTextList()  {
      return textList;
    }
    
    public void setTextList(List<String> textList)  {
      
      this.textList = textList;
    }
    
    public static TicketRemark JiBX_binding_TicketRefundRQ_newinstance_1_0(TicketRemark obj, UnmarshallingContext ctx) throws JiBXException {
      
      if (obj == null) {
        
        obj = new TicketRemark();
      }
      return obj;
    }
    
    /**
     * The text list always goes through the adapter; only the surrounding list of TicketRemark
     * entries is optional.
     */
    public static TicketRemark JiBX_binding_TicketRefundRQ_unmarshal_1_0(TicketRemark obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushTrackedObject(obj);
      // unmarshal text list from current context
      obj.setTextList(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_unmarshal_1_7(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getTextList(), ctx), ctx));
      ctx.popObject();
      return obj;
    }
    
    public static void JiBX_binding_TicketRefundRQ_marshal_1_0(TicketRemark obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_marshal_1_18(obj.getTextList(), ctx);
      ctx.popObject();
    }
  }
  
  
  public SaleInfo getSaleInfo()  {
    return saleInfo;
  }
  
  /**
   * Does not touch choiceSelect, because SaleInfo comes before the choice in the XML.
   */
  public void setSaleInfo(SaleInfo saleInfo)  {
    
    this.saleInfo = saleInfo;
  }
  
  /**
   * Fixes the choice on first use and rejects a change. With choiceSelect at -1 the branch is
   * taken; setting the same branch again does nothing; another branch throws
   * IllegalStateException. Example: setRecordLocatorString(...) followed by
   * flagRefundQuoteIDPresent(true) throws until clearChoiceSelect() is called.
   */
  private void setChoiceSelect(int num)  {
    if (choiceSelect == -1) {
      
      choiceSelect = num;
    } else if (choiceSelect != num) {
      
      throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
    }
  }
  
  /**
   * Resets only the selector. Values already stored in either branch stay in their fields and are
   * written again if that branch is selected later.
   */
  public void clearChoiceSelect()  {
    choiceSelect = -1;
  }
  
  /**
   * True once flagRefundQuoteIDPresent has run, even with false; marshal checks the presence flag
   * rather than this.
   */
  public boolean ifRefundQuoteID()  {
    return choiceSelect == REFUND_QUOTE_ID_CHOICE;
  }
  
  /**
   * The flag marshal uses to decide whether to emit RefundQuoteID.
   */
  public boolean ifRefundQuoteIDPresent()  {
    return refundQuoteID;
  }
  
  /**
   * Selects the RefundQuoteID branch and stores whether the element was present; unmarshal calls
   * this once per parse.
   */
  public void flagRefundQuoteIDPresent(boolean refundQuoteID)  {
    
    setChoiceSelect(REFUND_QUOTE_ID_CHOICE);
    this.refundQuoteID = refundQuoteID;
  }
  
  /**
   * Gate for the whole record-locator section in marshal. It becomes true only through the
   * setters, so filling a list obtained from a getter does not select the branch.
   */
  public boolean ifRecordLocator()  {
    return choiceSelect == RECORD_LOCATOR_CHOICE;
  }
  
  private String recordLocatorString;
  
  public String getRecordLocatorString()  {
    return recordLocatorString;
  }
  
  /**
   * Every setter in the record-locator group calls setChoiceSelect(RECORD_LOCATOR_CHOICE). Any one
   * of them selects the branch, and all of them throw once RefundQuoteID has been chosen.
   */
  public void setRecordLocatorString(String recordLocatorString)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.recordLocatorString = recordLocatorString;
  }
  
  private String recordLocatorAggregatorLocator;
  
  public String getRecordLocatorAggregatorLocator()  {
    return recordLocatorAggregatorLocator;
  }
  
  /**
   * Optional AggregatorLocator attribute of RecordLocator; marshal omits it when null.
   */
  public void setRecordLocatorAggregatorLocator(String recordLocatorAggregatorLocator)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.recordLocatorAggregatorLocator = recordLocatorAggregatorLocator;
  }
  
  /**
   * Traveler surname and given name are read and written through their registered CommonTypes
   * mappings inside TravelerName.
   */
  private Surname travelerSurname;
  
  public Surname getTravelerSurname()  {
    return travelerSurname;
  }
  
  public void setTravelerSurname(Surname travelerSurname)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.travelerSurname = travelerSurname;
  }
  
  private GivenName travelerGivenName;
  
  public GivenName getTravelerGivenName()  {
    return travelerGivenName;
  }
  
  public void setTravelerGivenName(GivenName travelerGivenName)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.travelerGivenName = travelerGivenName;
  }
  
  /**
   * Required TktIssueDate, converted with the XML Schema date helpers in Utility.
   */
  private Date originalIssueDataTktIssueDate;
  
  public Date getOriginalIssueDataTktIssueDate()  {
    return originalIssueDataTktIssueDate;
  }
  
  public void setOriginalIssueDataTktIssueDate(Date originalIssueDataTktIssueDate)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.originalIssueDataTktIssueDate = originalIssueDataTktIssueDate;
  }
  
  /**
   * Optional TktIssueTime; null when absent on read and skipped on write.
   */
  private Time originalIssueDataTktIssueTime;
  
  public Time getOriginalIssueDataTktIssueTime()  {
    return originalIssueDataTktIssueTime;
  }
  
  public void setOriginalIssueDataTktIssueTime(Time originalIssueDataTktIssueTime)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.originalIssueDataTktIssueTime = originalIssueDataTktIssueTime;
  }
  
  /**
   * IATA and PseudoCityCode are required text elements of OriginalIssueData, kept exactly as read.
   */
  private String originalIssueDataIATA;
  
  public String getOriginalIssueDataIATA()  {
    return originalIssueDataIATA;
  }
  
  public void setOriginalIssueDataIATA(String originalIssueDataIATA)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.originalIssueDataIATA = originalIssueDataIATA;
  }
  
  private String originalIssueDataPseudoCityCode;
  
  public String getOriginalIssueDataPseudoCityCode()  {
    return originalIssueDataPseudoCityCode;
  }
  
  public void setOriginalIssueDataPseudoCityCode(String originalIssueDataPseudoCityCode)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.originalIssueDataPseudoCityCode = originalIssueDataPseudoCityCode;
  }
  
  /**
   * Commission under OriginalIssueData; commission1 holds the one inside FareData.
   */
  private Commission commission;
  
  public Commission getCommission()  {
    return commission;
  }
  
  public void setCommission(Commission commission)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.commission = commission;
  }
  
  /**
   * Starts as an empty list. getTicketList() does not select the branch, so on a fresh object
   * whose only change is getTicketList().add(...), choiceSelect stays -1 and marshal writes no
   * record-locator section.
   */
  private List<Ticket> ticketList = new ArrayList<Ticket>();
  
  public List<Ticket> getTicketList()  {
    return ticketList;
  }
  
  public void setTicketList(List<Ticket> ticketList)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.ticketList = ticketList;
  }
  
  /**
   * TicketData form of payment with card and other lists; FeesAndPenalties has its own,
   * differently shaped FormOfPayment.
   */
  private FormOfPayment formOfPayment;
  
  public FormOfPayment getFormOfPayment()  {
    return formOfPayment;
  }
  
  public void setFormOfPayment(FormOfPayment formOfPayment)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.formOfPayment = formOfPayment;
  }
  
  /**
   * Optional Credit block, written after FormOfPayment inside TicketData.
   */
  private Credit credit;
  
  public Credit getCredit()  {
    return credit;
  }
  
  public void setCredit(Credit credit)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.credit = credit;
  }
  
  /**
   * Text of the CurrencyCode element inside FareData; its NumberOfDecimals attribute is the next
   * field.
   */
  private String ticketDataCurrencyCodeString;
  
  public String getTicketDataCurrencyCodeString()  {
    return ticketDataCurrencyCodeString;
  }
  
  public void setTicketDataCurrencyCodeString(String ticketDataCurrencyCodeString)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.ticketDataCurrencyCodeString = ticketDataCurrencyCodeString;
  }
  
  /**
   * Required on read. Marshal calls toString() on it, so it must be set before the record-locator
   * branch is written.
   */
  private BigInteger ticketDataCurrencyCodeNumberOfDecimals;
  
  public BigInteger getTicketDataCurrencyCodeNumberOfDecimals()  {
    return ticketDataCurrencyCodeNumberOfDecimals;
  }
  
  public void setTicketDataCurrencyCodeNumberOfDecimals(BigInteger ticketDataCurrencyCodeNumberOfDecimals)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.ticketDataCurrencyCodeNumberOfDecimals = ticketDataCurrencyCodeNumberOfDecimals;
  }
  
  /**
   * Optional Surcharges block nested inside BaseFare.
   */
  private Surcharges surcharges;
  
  public Surcharges getSurcharges()  {
    return surcharges;
  }
  
  public void setSurcharges(Surcharges surcharges)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.surcharges = surcharges;
  }
  
  /**
   * Amount attribute of BaseFare; required on read and converted with toString() on write.
   */
  private BigInteger ticketDataPriceBaseFareAmount;
  
  public BigInteger getTicketDataPriceBaseFareAmount()  {
    return ticketDataPriceBaseFareAmount;
  }
  
  public void setTicketDataPriceBaseFareAmount(BigInteger ticketDataPriceBaseFareAmount)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.ticketDataPriceBaseFareAmount = ticketDataPriceBaseFareAmount;
  }
  
  /**
   * Tax lines inside the Taxes element; always handed to the adapter, with no presence test.
   */
  private List<Tax> taxList = new ArrayList<Tax>();
  
  public List<Tax> getTaxList()  {
    return taxList;
  }
  
  public void setTaxList(List<Tax> taxList)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.taxList = taxList;
  }
  
  /**
   * Amount attribute of Taxes; required and written with toString().
   */
  private BigInteger ticketDataPriceTaxesAmount;
  
  public BigInteger getTicketDataPriceTaxesAmount()  {
    return ticketDataPriceTaxesAmount;
  }
  
  public void setTicketDataPriceTaxesAmount(BigInteger ticketDataPriceTaxesAmount)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.ticketDataPriceTaxesAmount = ticketDataPriceTaxesAmount;
  }
  
  /**
   * Total attribute of Price, kept as raw text rather than a number, so its format in the input is
   * carried through unchanged.
   */
  private String ticketDataPriceTotal;
  
  public String getTicketDataPriceTotal()  {
    return ticketDataPriceTotal;
  }
  
  public void setTicketDataPriceTotal(String ticketDataPriceTotal)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.ticketDataPriceTotal = ticketDataPriceTotal;
  }
  
  /**
   * Optional FareRules block inside FareData, after Price.
   */
  private FareRules fareRules;
  
  public FareRules getFareRules()  {
    return fareRules;
  }
  
  public void setFareRules(FareRules fareRules)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.fareRules = fareRules;
  }
  
  /**
   * The second Commission element, inside FareData after FareRules.
   */
  private Commission1 commission1;
  
  public Commission1 getCommission1()  {
    return commission1;
  }
  
  public void setCommission1(Commission1 commission1)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.commission1 = commission1;
  }
  
  /**
   * Set to null on read when the adapter's test finds no TicketRemark; marshal skips a null list.
   */
  private List<TicketRemark> ticketRemarkList = new ArrayList<TicketRemark>();
  
  public List<TicketRemark> getTicketRemarkList()  {
    return ticketRemarkList;
  }
  
  public void setTicketRemarkList(List<TicketRemark> ticketRemarkList)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.ticketRemarkList = ticketRemarkList;
  }
  
  /**
   * CurrencyCode text inside RefundData, separate from the TicketData one.
   */
  private String refundDataCurrencyCodeString;
  
  public String getRefundDataCurrencyCodeString()  {
    return refundDataCurrencyCodeString;
  }
  
  public void setRefundDataCurrencyCodeString(String refundDataCurrencyCodeString)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.refundDataCurrencyCodeString = refundDataCurrencyCodeString;
  }
  
  /**
   * NumberOfDecimals attribute of the RefundData CurrencyCode; it must be non-null for marshal.
   */
  private BigInteger refundDataCurrencyCodeNumberOfDecimals;
  
  public BigInteger getRefundDataCurrencyCodeNumberOfDecimals()  {
    return refundDataCurrencyCodeNumberOfDecimals;
  }
  
  public void setRefundDataCurrencyCodeNumberOfDecimals(BigInteger refundDataCurrencyCodeNumberOfDecimals)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.refundDataCurrencyCodeNumberOfDecimals = refundDataCurrencyCodeNumberOfDecimals;
  }
  
  /**
   * Fees and penalties inside RefundData: a required Amount attribute and optional children in
   * fixed order: tax list, CancellationCommission, CancellationPenalty, FormOfPayment and CommFee.
   * Its setters use no selector.
   */
  public static class FeesAndPenalties implements Serializable {
    
    private BigInteger amount;
    
    public BigInteger getAmount()  {
      return amount;
    }
    
    public void setAmount(BigInteger amount)  {
      
      this.amount = amount;
    }
    
    /**
     * TaxType entries, without the Refundable flag that Tax adds; null after read when no entry is
     * found.
     */
    private List<TaxType> taxList = new ArrayList<TaxType>();
    
    public List<TaxType> getTaxList()  {
      return taxList;
    }
    
    public void setTaxList(List<TaxType> taxList)  {
      
      this.taxList = taxList;
    }
    
    
    public CancellationCommission getCancellationCommission()  {
      return cancellationCommission;
    }
    
    public void setCancellationCommission(CancellationCommission cancellationCommission)  {
      
      this.cancellationCommission = cancellationCommission;
    }
    
    /**
     * Integer from trimmed text; null when the element is absent.
     */
    private Integer cancellationPenalty;
    
    public Integer getCancellationPenalty()  {
      return cancellationPenalty;
    }
    
    public void setCancellationPenalty(Integer cancellationPenalty)  {
      
      this.cancellationPenalty = cancellationPenalty;
    }
    
    /**
     * Refers to the nested FeesAndPenalties.FormOfPayment, which shadows the outer TicketData
     * FormOfPayment within this class.
     */
    private FormOfPayment formOfPayment;
    
    public FormOfPayment getFormOfPayment()  {
      return formOfPayment;
    }
    
    public void setFormOfPayment(FormOfPayment formOfPayment)  {
      
      this.formOfPayment = formOfPayment;
    }
    
    
    /**
     * Optional CancellationCommission with a required Type attribute and a text value.
     */
    private CancellationCommission cancellationCommission;
    
    public BigInteger getCommFee()  {
      return commFee;
    }
    
    public void setCommFee(BigInteger commFee)  {
      
      this.commFee = commFee;
    }
    
    /**
     * Single payment entry under FeesAndPenalties: either one CreditCard with its detail fields or
     * one Other value. All card setters select CREDIT_CARD_CHOICE and setOther selects
     * OTHER_CHOICE, so mixing them without clearFormOfPaymentSelect() throws
     * IllegalStateException.
     */
    public static class FormOfPayment implements Serializable {
      
      // choice flagging for CreditCard, Other
      private int formOfPaymentSelect = -1;
      
      /**
       * formOfPaymentSelect stays -1 until a setter runs. With -1, neither ifCreditCard nor
       * ifOther is true, and marshal writes nothing.
       */
      private static final int CREDIT_CARD_CHOICE = 0;
      
      /**
       * Resets only the selector; stored card fields and the Other value remain.
       */
      public void clearFormOfPaymentSelect()  {
        formOfPaymentSelect = -1;
      }
      
      public boolean ifCreditCard()  {
        return formOfPaymentSelect == CREDIT_CARD_CHOICE;
      }
      
      private String creditCardCCCode;
      
      public String getCreditCardCCCode()  {
        return creditCardCCCode;
      }
      
      /**
       * Each credit-card setter selects CREDIT_CARD_CHOICE even when passed null, so clearing a
       * field with null still locks the branch.
       */
      public void setCreditCardCCCode(String creditCardCCCode)  {
        
        setFormOfPaymentSelect(CREDIT_CARD_CHOICE);
        this.creditCardCCCode = creditCardCCCode;
      }
      
      private String creditCardCCNumber;
      
      public String getCreditCardCCNumber()  {
        return creditCardCCNumber;
      }
      
      public void setCreditCardCCNumber(String creditCardCCNumber)  {
        
        setFormOfPaymentSelect(CREDIT_CARD_CHOICE);
        this.creditCardCCNumber = creditCardCCNumber;
      }
      
      private BigInteger creditCardMonth;
      
      public BigInteger getCreditCardMonth()  {
        return creditCardMonth;
      }
      
      public void setCreditCardMonth(BigInteger creditCardMonth)  {
        
        setFormOfPaymentSelect(CREDIT_CARD_CHOICE);
        this.creditCardMonth = creditCardMonth;
      }
      
      private BigInteger creditCardYear;
      
      public BigInteger getCreditCardYear()  {
        return creditCardYear;
      }
      
      public void setCreditCardYear(BigInteger creditCardYear)  {
        
        setFormOfPaymentSelect(CREDIT_CARD_CHOICE);
        this.creditCardYear = creditCardYear;
      }
      
      /**
       * Optional SecurityID; null when the element is absent.
       */
      private String creditCardSecurityID;
      
      public String getCreditCardSecurityID()  {
        return creditCardSecurityID;
      }
      
      public void setCreditCardSecurityID(String creditCardSecurityID)  {
        
        setFormOfPaymentSelect(CREDIT_CARD_CHOICE);
        this.creditCardSecurityID = creditCardSecurityID;
      }
      
      /**
       * Optional ReportingData. Its wrapper element is opened and closed by the FormOfPayment
       * helpers, not by ReportingData itself.
       */
      private ReportingData reportingData;
      
      public ReportingData getReportingData()  {
        return reportingData;
      }
      
      public void setReportingData(ReportingData reportingData)  {
        
        setFormOfPaymentSelect(CREDIT_CARD_CHOICE);
        this.reportingData = reportingData;
      }
      
      
      /**
       * Optional authorization, read and written through the registered Authorization mapping.
       */
      private Authorization creditCardAuthorization;
      
      public Authorization getCreditCardAuthorization()  {
        return creditCardAuthorization;
      }
      
      public void setCreditCardAuthorization(Authorization creditCardAuthorization)  {
        
        setFormOfPaymentSelect(CREDIT_CARD_CHOICE);
        this.creditCardAuthorization = creditCardAuthorization;
      }
      
      /**
       * Optional cardholder name choice between a first/last name pair and a full name.
       */
      private Choice choice;
      
      public Choice getChoice()  {
        return choice;
      }
      
      public void setChoice(Choice choice)  {
        
        setFormOfPaymentSelect(CREDIT_CARD_CHOICE);
        this.choice = choice;
      }
      
      private String creditCardApprovalCode;
      
      public String getCreditCardApprovalCode()  {
        return creditCardApprovalCode;
      }
      
      public void setCreditCardApprovalCode(String creditCardApprovalCode)  {
        
        setFormOfPaymentSelect(CREDIT_CARD_CHOICE);
        this.creditCardApprovalCode = creditCardApprovalCode;
      }
      
      /**
       * Optional CCAddressGroup. As with ReportingData, its wrapper tags are handled here rather
       * than in the nested class.
       */
      private CCAddressGroup CCAddressGroup1;
      
      public CCAddressGroup getCCAddressGroup1()  {
        return CCAddressGroup1;
      }
      
      public void setCCAddressGroup1(CCAddressGroup CCAddressGroup1)  {
        
        setFormOfPaymentSelect(CREDIT_CARD_CHOICE);
        this.CCAddressGroup1 = CCAddressGroup1;
      }
      
      public boolean ifOther()  {
        return formOfPaymentSelect == OTHER_CHOICE;
      }
      
      /**
       * Selector value for the Other branch. It is declared after ifOther uses it, which is fine
       * because static final int constants are resolved at compile time.
       */
      private static final int OTHER_CHOICE = 1;
      
      private Other other;
      
      public Other getOther()  {
        return other;
      }
      
      /**
       * Selects OTHER_CHOICE; a FormOfPayment already holding card data throws
       * IllegalStateException.
       */
      public void setOther(Other other)  {
        
        setFormOfPaymentSelect(OTHER_CHOICE);
        this.other = other;
      }
      
      public static FormOfPayment JiBX_binding_TicketRefundRQ_newinstance_1_0(FormOfPayment obj, UnmarshallingContext ctx) throws JiBXException {
        
        if (obj == null) {
          
          obj = new FormOfPayment();
        }
        return obj;
      }
      
      /**
       * Same first-set-wins rule as the root selector: -1 takes the new value, the same value is
       * accepted again, any other value throws.
       */
      private void setFormOfPaymentSelect(int num)  {
        if (formOfPaymentSelect == -1) {
          
          formOfPaymentSelect = num;
        } else if (formOfPaymentSelect != num) {
          
          throw new IllegalStateException("Need to call clearFormOfPaymentSelect() before changing existing choice");
        }
      }
      
      /**
       * Dispatches on the next element: CreditCard reads the card branch, Other reads the enum
       * value, and anything else leaves the object untouched with no branch selected. Values are
       * stored through the setters, so parsing into a reused object that already holds the other
       * branch throws IllegalStateException.
       */
      public static FormOfPayment JiBX_binding_TicketRefundRQ_unmarshal_1_0(FormOfPayment obj, UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(obj);
        if (((IUnmarshallingContext)ctx).isAt(null, "CreditCard")) {
          
          if (((IUnmarshallingContext)ctx).isAt(null, "CreditCard")) {
            
            String value;
            
            // CreditCard here has no attributes, so the parser moves straight past the start tag.
            ctx.parsePastStartTag(null, "CreditCard");
            obj.setCreditCardCCCode(ctx.parseElementText(null, "CCCode"));
            obj.setCreditCardCCNumber(ctx.parseElementText(null, "CCNumber"));
            ctx.parsePastStartTag(null, "CCExpiration");
            value = WhitespaceConversions.trim(ctx.parseElementText(null, "Month"));
            obj.setCreditCardMonth(value == null ? null : new BigInteger(value));
            value = WhitespaceConversions.trim(ctx.parseElementText(null, "Year"));
            obj.setCreditCardYear(value == null ? null : new BigInteger(value));
            ctx.parsePastCurrentEndTag(null, "CCExpiration");
            // step to text for optional element
            obj.setCreditCardSecurityID(ctx.parseElementText(null, "SecurityID", null));
            // The ReportingData wrapper is consumed here; ReportingData's own unmarshal reads only
            // the children.
            if (((IUnmarshallingContext)ctx).isAt(null, "ReportingData")) {
              
              ctx.parsePastStartTag(null, "ReportingData");
              obj.setReportingData(ReportingData.JiBX_binding_TicketRefundRQ_unmarshal_1_0(ReportingData.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getReportingData(), ctx), ctx));
              ctx.parsePastCurrentEndTag(null, "ReportingData");
            } else {
              
              obj.setReportingData((ReportingData)null);
            }
            Authorization authorization;
            // isPresent on the registered Authorization unmarshaller decides whether an
            // authorization element comes next; if not, the field becomes null.
            if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization").isPresent(ctx)) {
              
              authorization = (Authorization)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization").unmarshal(obj.getCreditCardAuthorization(), ctx);
            } else {
              
              authorization = null;
            }
            obj.setCreditCardAuthorization(authorization);
            // The Choice test accepts CardholderFirstName, CardholderLastName or
            // CardholderFullName as the start of the name choice.
            if (Choice.JiBX_binding_TicketRefundRQ_test_1_0(ctx)) {
              
              obj.setChoice(Choice.JiBX_binding_TicketRefundRQ_unmarshal_1_0(Choice.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getChoice(), ctx), ctx));
            } else {
              
              obj.setChoice(null);
            }
            // step to text for optional element
            obj.setCreditCardApprovalCode(ctx.parseElementText(null, "ApprovalCode", null));
            // The CCAddressGroup wrapper is consumed here, and its children are read by
            // CCAddressGroup's unmarshal.
            if (((IUnmarshallingContext)ctx).isAt(null, "CCAddressGroup")) {
              
              ctx.parsePastStartTag(null, "CCAddressGroup");
              obj.setCCAddressGroup1(CCAddressGroup.JiBX_binding_TicketRefundRQ_unmarshal_1_0(CCAddressGroup.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getCCAddressGroup1(), ctx), ctx));
              ctx.parsePastCurrentEndTag(null, "CCAddressGroup");
            } else {
              
              obj.setCCAddressGroup1((CCAddressGroup)null);
            }
            // Closes the card branch. Every optional field that was absent has been set to null on
            // the way.
            ctx.parsePastCurrentEndTag(null, "CreditCard");
          }
        } else if (((IUnmarshallingContext)ctx).isAt(null, "Other")) {
          
          if (((IUnmarshallingContext)ctx).isAt(null, "Other")) {
            
            ctx.parsePastStartTag(null, "Other");
            String value;
            
            // Other is read as trimmed text and mapped to the enum by exact match. Example: " CASH
            // " becomes CASH; "cash" throws JiBXException, because matching is case-sensitive.
            value = WhitespaceConversions.trim(ctx.parseContentText());
            obj.setOther(value == null ? null : Other._jibx_deserialize(value));
            ctx.parsePastCurrentEndTag(null, "Other");
          }
        }
        ctx.popObject();
        return obj;
      }
      
      /**
       * Writes at most one branch, chosen by the selector. Card fields are emitted in the same
       * order unmarshal reads them.
       */
      public static void JiBX_binding_TicketRefundRQ_marshal_1_0(FormOfPayment obj, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        if (obj.ifCreditCard()) {
          
          // CreditCard is opened without attributes through startTag, followed by CCCode and
          // CCNumber.
          MarshallingContext mCtx = ctx.startTag(0, "CreditCard")
              .element(0, "CCCode", obj.getCreditCardCCCode())
              .element(0, "CCNumber", obj.getCreditCardCCNumber());
          // Month and Year must be non-null; toString() on null throws NullPointerException during
          // marshalling.
          ctx.startTag(0, "CCExpiration").element(0, "Month", obj.getCreditCardMonth().toString())
              .element(0, "Year", obj.getCreditCardYear().toString()).endTag(0, "CCExpiration");
          if (obj.getCreditCardSecurityID() != null) {
            
            // Optional elements written through mCtx appear in call order with the rest, so
            // SecurityID comes after CCExpiration.
            mCtx = mCtx.element(0, "SecurityID", obj.getCreditCardSecurityID());
          }
          ReportingData reportingData = obj.getReportingData();
          if (reportingData != null) {
            
            // The wrapper is written here because ReportingData's marshal emits only the inner
            // elements.
            ctx.startTag(0, "ReportingData");
            ReportingData.JiBX_binding_TicketRefundRQ_marshal_1_0(reportingData, ctx);
            ctx.endTag(0, "ReportingData");
          }
          Authorization creditCardAuthorization = obj.getCreditCardAuthorization();
          // Goes through the marshaller registered for Authorization rather than a direct call,
          // matching how the value is read.
          if (creditCardAuthorization != null) {
            
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Authorization").marshal(creditCardAuthorization, ctx);
          }
          Choice choice = obj.getChoice();
          if (choice != null) {
            
            // The name choice is written only when set; Choice decides internally which form to
            // emit.
            Choice.JiBX_binding_TicketRefundRQ_marshal_1_0(choice, ctx);
          }
          if (obj.getCreditCardApprovalCode() != null) {
            
            mCtx = mCtx.element(0, "ApprovalCode", obj.getCreditCardApprovalCode());
          }
          CCAddressGroup ccAddressGroup1 = obj.getCCAddressGroup1();
          if (ccAddressGroup1 != null) {
            
            // CCAddressGroup wrapper around the address fields, emitted only when the group is
            // set.
            ctx.startTag(0, "CCAddressGroup");
            CCAddressGroup.JiBX_binding_TicketRefundRQ_marshal_1_0(ccAddressGroup1, ctx);
            ctx.endTag(0, "CCAddressGroup");
          }
          // Ends CreditCard after every optional child, keeping them nested inside it.
          mCtx.endTag(0, "CreditCard");
        }
        // A separate if rather than an else, but the selector holds a single value, so at most one
        // of the two blocks runs.
        if (obj.ifOther()) {
          
          // Other._jibx_serialize turns the enum into its XML text; a null Other yields null
          // content.
          ctx.startTag(0, "Other").content(Other._jibx_serialize(obj.getOther())).endTag(0, "Other");
        }
        ctx.popObject();
      }
      
      /**
       * Reporting data block: AccountNumber, CostCenter, Department and EmployeeID, each optional
       * and in that order, then an optional list of GenericElement entries.
       */
      public static class ReportingData implements Serializable {
        
        private AccountNumber accountNumber;
        
        private CostCenter costCenter;
        
        private Department department;
        
        private EmployeeID employeeID;
        
        private List<GenericElement> genericElementList = new ArrayList<GenericElement>();
        
        public AccountNumber getAccountNumber()  {
          return accountNumber;
        }
        
        public void setAccountNumber(AccountNumber accountNumber)  {
          
          this.accountNumber = accountNumber;
        }
        
        
        public CostCenter getCostCenter()  {
          return costCenter;
        }
        
        public void setCostCenter(CostCenter costCenter)  {
          
          this.costCenter = costCenter;
        }
        
        
        public Department getDepartment()  {
          return department;
        }
        
        public void setDepartment(Department department)  {
          
          this.department = department;
        }
        
        
        public EmployeeID getEmployeeID()  {
          return employeeID;
        }
        
        public void setEmployeeID(EmployeeID employeeID)  {
          
          this.employeeID = employeeID;
        }
        
        
        public List<GenericElement> getGenericElementList()  {
          return genericElementList;
        }
        
        public void setGenericElementList(List<GenericElement> genericElementList)  {
          
          this.genericElementList = genericElementList;
        }
        
        public static ReportingData JiBX_binding_TicketRefundRQ_newinstance_1_0(ReportingData obj, UnmarshallingContext ctx) throws JiBXException {
          
          if (obj == null) {
            
            obj = new ReportingData();
          }
          return obj;
        }
        
        /**
         * For each optional element that is next: stop on its start tag, read attributes into a
         * reused or new object, move past the start tag, read the text content and consume the end
         * tag. When it is not next, store null.
         */
        public static ReportingData JiBX_binding_TicketRefundRQ_unmarshal_1_0(ReportingData obj, UnmarshallingContext ctx) throws JiBXException {
          
          ctx.pushTrackedObject(obj);
          // optional nested mapping AccountNumber
          if (((IUnmarshallingContext)ctx).isAt(null, "AccountNumber")) {
            
            // parseToStartTag stops on the start tag, so the attribute helper can still see the
            // attributes; parsePastStartTag afterwards moves into the content.
            ctx.parseToStartTag(null, "AccountNumber");
            obj.setAccountNumber(AccountNumber.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(AccountNumber.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getAccountNumber(), ctx), ctx));
            ctx.parsePastStartTag(null, "AccountNumber");
            obj.setAccountNumber(AccountNumber.JiBX_binding_TicketRefundRQ_unmarshal_1_0(obj.getAccountNumber(), ctx));
            ctx.parsePastCurrentEndTag(null, "AccountNumber");
          } else {
            
            obj.setAccountNumber((AccountNumber)null);
          }
          // optional nested mapping CostCenter
          if (((IUnmarshallingContext)ctx).isAt(null, "CostCenter")) {
            
            ctx.parseToStartTag(null, "CostCenter");
            obj.setCostCenter(CostCenter.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(CostCenter.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getCostCenter(), ctx), ctx));
            ctx.parsePastStartTag(null, "CostCenter");
            obj.setCostCenter(CostCenter.JiBX_binding_TicketRefundRQ_unmarshal_1_0(obj.getCostCenter(), ctx));
            ctx.parsePastCurrentEndTag(null, "CostCenter");
          } else {
            
            obj.setCostCenter((CostCenter)null);
          }
          // optional nested mapping Department
          if (((IUnmarshallingContext)ctx).isAt(null, "Department")) {
            
            ctx.parseToStartTag(null, "Department");
            obj.setDepartment(Department.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(Department.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getDepartment(), ctx), ctx));
            ctx.parsePastStartTag(null, "Department");
            obj.setDepartment(Department.JiBX_binding_TicketRefundRQ_unmarshal_1_0(obj.getDepartment(), ctx));
            ctx.parsePastCurrentEndTag(null, "Department");
          } else {
            
            obj.setDepartment((Department)null);
          }
          // optional nested mapping EmployeeID
          if (((IUnmarshallingContext)ctx).isAt(null, "EmployeeID")) {
            
            ctx.parseToStartTag(null, "EmployeeID");
            obj.setEmployeeID(EmployeeID.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(EmployeeID.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getEmployeeID(), ctx), ctx));
            ctx.parsePastStartTag(null, "EmployeeID");
            obj.setEmployeeID(EmployeeID.JiBX_binding_TicketRefundRQ_unmarshal_1_0(obj.getEmployeeID(), ctx));
            ctx.parsePastCurrentEndTag(null, "EmployeeID");
          } else {
            
            obj.setEmployeeID((EmployeeID)null);
          }
          // The generic element list is read only when the adapter's test matches, and set to null
          // otherwise.
          if (JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_test_1_9(ctx)) {
            
            obj.setGenericElementList(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_unmarshal_1_10(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getGenericElementList(), ctx), ctx));
          } else {
            
            // set resolved empty value for collection
            obj.setGenericElementList(null);
          }
          ctx.popObject();
          return obj;
        }
        
        /**
         * For each present element: open the start tag with startTagAttributes, add attributes
         * through its helper, close the tag with closeStartContent, write the text and add the end
         * tag. The element order matches the read order.
         */
        public static void JiBX_binding_TicketRefundRQ_marshal_1_0(ReportingData obj, MarshallingContext ctx) throws JiBXException {
          
          ctx.pushObject(obj);
          AccountNumber accountNumber = obj.getAccountNumber();
          if (accountNumber != null) {
            
            ctx.startTagAttributes(0, "AccountNumber");
            AccountNumber.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(accountNumber, ctx);
            ctx.closeStartContent();
            AccountNumber.JiBX_binding_TicketRefundRQ_marshal_1_0(accountNumber, ctx);
            ctx.endTag(0, "AccountNumber");
          }
          CostCenter costCenter = obj.getCostCenter();
          if (costCenter != null) {
            
            ctx.startTagAttributes(0, "CostCenter");
            CostCenter.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(costCenter, ctx);
            ctx.closeStartContent();
            CostCenter.JiBX_binding_TicketRefundRQ_marshal_1_0(costCenter, ctx);
            ctx.endTag(0, "CostCenter");
          }
          Department department = obj.getDepartment();
          if (department != null) {
            
            ctx.startTagAttributes(0, "Department");
            Department.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(department, ctx);
            ctx.closeStartContent();
            Department.JiBX_binding_TicketRefundRQ_marshal_1_0(department, ctx);
            ctx.endTag(0, "Department");
          }
          EmployeeID employeeID = obj.getEmployeeID();
          if (employeeID != null) {
            
            ctx.startTagAttributes(0, "EmployeeID");
            EmployeeID.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(employeeID, ctx);
            ctx.closeStartContent();
            EmployeeID.JiBX_binding_TicketRefundRQ_marshal_1_0(employeeID, ctx);
            ctx.endTag(0, "EmployeeID");
          }
          List<GenericElement> genericElementList = obj.getGenericElementList();
          if (genericElementList != null) {
            
            JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_marshal_1_21(genericElementList, ctx);
          }
          ctx.popObject();
        }
        
        /**
         * Account number value: text content plus optional Min, Max, Format and Mandatory
         * attributes and required DataElementID and DataElementName, all kept as strings.
         */
        public static class AccountNumber implements Serializable {
          
          private String string;
          
          private String min;
          
          private String max;
          
          private String format;
          
          private String mandatory;
          
          private String dataElementID;
          
          private String dataElementName;
          
          public String getString()  {
            return string;
          }
          
          public void setString(String string)  {
            
            this.string = string;
          }
          
          public String getMin()  {
            return min;
          }
          
          public void setMin(String min)  {
            
            this.min = min;
          }
          
          public String getMax()  {
            return max;
          }
          
          public void setMax(String max)  {
            
            this.max = max;
          }
          
          public String getFormat()  {
            return format;
          }
          
          public void setFormat(String format)  {
            
            this.format = format;
          }
          
          public String getMandatory()  {
            return mandatory;
          }
          
          public void setMandatory(String mandatory)  {
            
            this.mandatory = mandatory;
          }
          
          public String getDataElementID()  {
            return dataElementID;
          }
          
          public void setDataElementID(String dataElementID)  {
            
            this.dataElementID = dataElementID;
          }
          
          public String getDataElementName()  {
            return dataElementName;
          }
          
          public void setDataElementName(String dataElementName)  {
            
            this.dataElementName = dataElementName;
          }
          
          public static AccountNumber JiBX_binding_TicketRefundRQ_newinstance_1_0(AccountNumber obj, UnmarshallingContext ctx) throws JiBXException {
            
            if (obj == null) {
              
              obj = new AccountNumber();
            }
            return obj;
          }
          
          /**
           * Min, Max, Format and Mandatory use the defaulting form and may be absent.
           * DataElementID and DataElementName use the two-argument form and make the parse throw
           * when missing.
           */
          public static AccountNumber JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(AccountNumber obj, UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushTrackedObject(obj);
            String value;
            
            // retrieve attribute Min
            value = ctx.attributeText(null, "Min", null);
            obj.setMin(value);
            // retrieve attribute Max
            value = ctx.attributeText(null, "Max", null);
            obj.setMax(value);
            // retrieve attribute Format
            value = ctx.attributeText(null, "Format", null);
            obj.setFormat(value);
            // retrieve attribute Mandatory
            value = ctx.attributeText(null, "Mandatory", null);
            obj.setMandatory(value);
            // retrieve attribute DataElementID
            value = ctx.attributeText(null, "DataElementID");
            obj.setDataElementID(value);
            // retrieve attribute DataElementName
            value = ctx.attributeText(null, "DataElementName");
            obj.setDataElementName(value);
            ctx.popObject();
            return obj;
          }
          
          public static AccountNumber JiBX_binding_TicketRefundRQ_unmarshal_1_0(AccountNumber obj, UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            // step to element content
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
          }
          
          /**
           * Optional attributes are added only when set; the two identifying attributes are always
           * written, in the same order they are read.
           */
          public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(AccountNumber obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            MarshallingContext mCtx = ctx;
            if (obj.getMin() != null) {
              
              mCtx = mCtx.attribute(0, "Min", obj.getMin());
            }
            if (obj.getMax() != null) {
              
              mCtx = mCtx.attribute(0, "Max", obj.getMax());
            }
            if (obj.getFormat() != null) {
              
              mCtx = mCtx.attribute(0, "Format", obj.getFormat());
            }
            if (obj.getMandatory() != null) {
              
              mCtx = mCtx.attribute(0, "Mandatory", obj.getMandatory());
            }
            // Written without null checks, matching their required status on read.
            mCtx.attribute(0, "DataElementID", obj.getDataElementID())
                .attribute(0, "DataElementName", obj.getDataElementName());
            ctx.popObject();
          }
          
          public static void JiBX_binding_TicketRefundRQ_marshal_1_0(AccountNumber obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            ctx.content(obj.getString());
            ctx.popObject();
          }
        }
        
        /**
         * Same attribute set and rules as AccountNumber, bound to the CostCenter element.
         */
        public static class CostCenter implements Serializable {
          
          private String string;
          
          private String min;
          
          private String max;
          
          private String format;
          
          private String mandatory;
          
          private String dataElementID;
          
          private String dataElementName;
          
          public String getString()  {
            return string;
          }
          
          public void setString(String string)  {
            
            this.string = string;
          }
          
          public String getMin()  {
            return min;
          }
          
          public void setMin(String min)  {
            
            this.min = min;
          }
          
          public String getMax()  {
            return max;
          }
          
          public void setMax(String max)  {
            
            this.max = max;
          }
          
          public String getFormat()  {
            return format;
          }
          
          public void setFormat(String format)  {
            
            this.format = format;
          }
          
          public String getMandatory()  {
            return mandatory;
          }
          
          public void setMandatory(String mandatory)  {
            
            this.mandatory = mandatory;
          }
          
          public String getDataElementID()  {
            return dataElementID;
          }
          
          public void setDataElementID(String dataElementID)  {
            
            this.dataElementID = dataElementID;
          }
          
          public String getDataElementName()  {
            return dataElementName;
          }
          
          public void setDataElementName(String dataElementName)  {
            
            this.dataElementName = dataElementName;
          }
          
          public static CostCenter JiBX_binding_TicketRefundRQ_newinstance_1_0(CostCenter obj, UnmarshallingContext ctx) throws JiBXException {
            
            if (obj == null) {
              
              obj = new CostCenter();
            }
            return obj;
          }
          
          /**
           * Optional Min, Max, Format and Mandatory; required DataElementID and DataElementName.
           */
          public static CostCenter JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(CostCenter obj, UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushTrackedObject(obj);
            String value;
            
            // retrieve attribute Min
            value = ctx.attributeText(null, "Min", null);
            obj.setMin(value);
            // retrieve attribute Max
            value = ctx.attributeText(null, "Max", null);
            obj.setMax(value);
            // retrieve attribute Format
            value = ctx.attributeText(null, "Format", null);
            obj.setFormat(value);
            // retrieve attribute Mandatory
            value = ctx.attributeText(null, "Mandatory", null);
            obj.setMandatory(value);
            // retrieve attribute DataElementID
            value = ctx.attributeText(null, "DataElementID");
            obj.setDataElementID(value);
            // retrieve attribute DataElementName
            value = ctx.attributeText(null, "DataElementName");
            obj.setDataElementName(value);
            ctx.popObject();
            return obj;
          }
          
          public static CostCenter JiBX_binding_TicketRefundRQ_unmarshal_1_0(CostCenter obj, UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            // step to element content
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
          }
          
          /**
           * Writes the four optional attributes when set and the two identifiers unconditionally.
           */
          public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(CostCenter obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            MarshallingContext mCtx = ctx;
            if (obj.getMin() != null) {
              
              mCtx = mCtx.attribute(0, "Min", obj.getMin());
            }
            if (obj.getMax() != null) {
              
              mCtx = mCtx.attribute(0, "Max", obj.getMax());
            }
            if (obj.getFormat() != null) {
              
              mCtx = mCtx.attribute(0, "Format", obj.getFormat());
            }
            if (obj.getMandatory() != null) {
              
              mCtx = mCtx.attribute(0, "Mandatory", obj.getMandatory());
            }
            mCtx.attribute(0, "DataElementID", obj.getDataElementID())
                .attribute(0, "DataElementName", obj.getDataElementName());
            ctx.popObject();
          }
          
          public static void JiBX_binding_TicketRefundRQ_marshal_1_0(CostCenter obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            ctx.content(obj.getString());
            ctx.popObject();
          }
        }
        
        /**
         * Same attribute set and rules as AccountNumber, bound to the Department element.
         */
        public static class Department implements Serializable {
          
          private String string;
          
          private String min;
          
          private String max;
          
          private String format;
          
          private String mandatory;
          
          private String dataElementID;
          
          private String dataElementName;
          
          public String getString()  {
            return string;
          }
          
          public void setString(String string)  {
            
            this.string = string;
          }
          
          public String getMin()  {
            return min;
          }
          
          public void setMin(String min)  {
            
            this.min = min;
          }
          
          public String getMax()  {
            return max;
          }
          
          public void setMax(String max)  {
            
            this.max = max;
          }
          
          public String getFormat()  {
            return format;
          }
          
          public void setFormat(String format)  {
            
            this.format = format;
          }
          
          public String getMandatory()  {
            return mandatory;
          }
          
          public void setMandatory(String mandatory)  {
            
            this.mandatory = mandatory;
          }
          
          public String getDataElementID()  {
            return dataElementID;
          }
          
          public void setDataElementID(String dataElementID)  {
            
            this.dataElementID = dataElementID;
          }
          
          public String getDataElementName()  {
            return dataElementName;
          }
          
          public void setDataElementName(String dataElementName)  {
            
            this.dataElementName = dataElementName;
          }
          
          public static Department JiBX_binding_TicketRefundRQ_newinstance_1_0(Department obj, UnmarshallingContext ctx) throws JiBXException {
            
            if (obj == null) {
              
              obj = new Department();
            }
            return obj;
          }
          
          /**
           * Optional Min, Max, Format and Mandatory; required DataElementID and DataElementName.
           */
          public static Department JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(Department obj, UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushTrackedObject(obj);
            String value;
            
            // retrieve attribute Min
            value = ctx.attributeText(null, "Min", null);
            obj.setMin(value);
            // retrieve attribute Max
            value = ctx.attributeText(null, "Max", null);
            obj.setMax(value);
            // retrieve attribute Format
            value = ctx.attributeText(null, "Format", null);
            obj.setFormat(value);
            // retrieve attribute Mandatory
            value = ctx.attributeText(null, "Mandatory", null);
            obj.setMandatory(value);
            // retrieve attribute DataElementID
            value = ctx.attributeText(null, "DataElementID");
            obj.setDataElementID(value);
            // retrieve attribute DataElementName
            value = ctx.attributeText(null, "DataElementName");
            obj.setDataElementName(value);
            ctx.popObject();
            return obj;
          }
          
          public static Department JiBX_binding_TicketRefundRQ_unmarshal_1_0(Department obj, UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            // step to element content
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
          }
          
          /**
           * Optional attributes only when set, identifiers always.
           */
          public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(Department obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            MarshallingContext mCtx = ctx;
            if (obj.getMin() != null) {
              
              mCtx = mCtx.attribute(0, "Min", obj.getMin());
            }
            if (obj.getMax() != null) {
              
              mCtx = mCtx.attribute(0, "Max", obj.getMax());
            }
            if (obj.getFormat() != null) {
              
              mCtx = mCtx.attribute(0, "Format", obj.getFormat());
            }
            if (obj.getMandatory() != null) {
              
              mCtx = mCtx.attribute(0, "Mandatory", obj.getMandatory());
            }
            mCtx.attribute(0, "DataElementID", obj.getDataElementID())
                .attribute(0, "DataElementName", obj.getDataElementName());
            ctx.popObject();
          }
          
          public static void JiBX_binding_TicketRefundRQ_marshal_1_0(Department obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            ctx.content(obj.getString());
            ctx.popObject();
          }
        }
        
        /**
         * Same attribute set and rules as AccountNumber, bound to the EmployeeID element.
         */
        public static class EmployeeID implements Serializable {
          
          private String string;
          
          private String min;
          
          private String max;
          
          private String format;
          
          private String mandatory;
          
          private String dataElementID;
          
          private String dataElementName;
          
          public String getString()  {
            return string;
          }
          
          public void setString(String string)  {
            
            this.string = string;
          }
          
          public String getMin()  {
            return min;
          }
          
          public void setMin(String min)  {
            
            this.min = min;
          }
          
          public String getMax()  {
            return max;
          }
          
          public void setMax(String max)  {
            
            this.max = max;
          }
          
          public String getFormat()  {
            return format;
          }
          
          public void setFormat(String format)  {
            
            this.format = format;
          }
          
          public String getMandatory()  {
            return mandatory;
          }
          
          public void setMandatory(String mandatory)  {
            
            this.mandatory = mandatory;
          }
          
          public String getDataElementID()  {
            return dataElementID;
          }
          
          public void setDataElementID(String dataElementID)  {
            
            this.dataElementID = dataElementID;
          }
          
          public String getDataElementName()  {
            return dataElementName;
          }
          
          public void setDataElementName(String dataElementName)  {
            
            this.dataElementName = dataElementName;
          }
          
          public static EmployeeID JiBX_binding_TicketRefundRQ_newinstance_1_0(EmployeeID obj, UnmarshallingContext ctx) throws JiBXException {
            
            if (obj == null) {
              
              obj = new EmployeeID();
            }
            return obj;
          }
          
          /**
           * Optional Min, Max, Format and Mandatory; required DataElementID and DataElementName.
           */
          public static EmployeeID JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(EmployeeID obj, UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushTrackedObject(obj);
            String value;
            
            // retrieve attribute Min
            value = ctx.attributeText(null, "Min", null);
            obj.setMin(value);
            // retrieve attribute Max
            value = ctx.attributeText(null, "Max", null);
            obj.setMax(value);
            // retrieve attribute Format
            value = ctx.attributeText(null, "Format", null);
            obj.setFormat(value);
            // retrieve attribute Mandatory
            value = ctx.attributeText(null, "Mandatory", null);
            obj.setMandatory(value);
            // retrieve attribute DataElementID
            value = ctx.attributeText(null, "DataElementID");
            obj.setDataElementID(value);
            // retrieve attribute DataElementName
            value = ctx.attributeText(null, "DataElementName");
            obj.setDataElementName(value);
            ctx.popObject();
            return obj;
          }
          
          public static EmployeeID JiBX_binding_TicketRefundRQ_unmarshal_1_0(EmployeeID obj, UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            // step to element content
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
          }
          
          /**
           * Optional attributes only when set, identifiers always.
           */
          public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(EmployeeID obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            MarshallingContext mCtx = ctx;
            if (obj.getMin() != null) {
              
              mCtx = mCtx.attribute(0, "Min", obj.getMin());
            }
            if (obj.getMax() != null) {
              
              mCtx = mCtx.attribute(0, "Max", obj.getMax());
            }
            if (obj.getFormat() != null) {
              
              mCtx = mCtx.attribute(0, "Format", obj.getFormat());
            }
            if (obj.getMandatory() != null) {
              
              mCtx = mCtx.attribute(0, "Mandatory", obj.getMandatory());
            }
            mCtx.attribute(0, "DataElementID", obj.getDataElementID())
                .attribute(0, "DataElementName", obj.getDataElementName());
            ctx.popObject();
          }
          
          public static void JiBX_binding_TicketRefundRQ_marshal_1_0(EmployeeID obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            ctx.content(obj.getString());
            ctx.popObject();
          }
        }
        
        /**
         * Generic reporting entry: the AccountNumber attribute set plus an optional SystemProcess
         * attribute. ReportingData carries these entries as a list.
         */
        public static class GenericElement implements Serializable {
          
          private String string;
          
          private String min;
          
          private String max;
          
          private String format;
          
          private String mandatory;
          
          private String dataElementID;
          
          private String dataElementName;
          
          private String systemProcess;
          
          public String getString()  {
            return string;
          }
          
          public void setString(String string)  {
            
            this.string = string;
          }
          
          public String getMin()  {
            return min;
          }
          
          public void setMin(String min)  {
            
            this.min = min;
          }
          
          public String getMax()  {
            return max;
          }
          
          public void setMax(String max)  {
            
            this.max = max;
          }
          
          public String getFormat()  {
            return format;
          }
          
          public void setFormat(String format)  {
            
            this.format = format;
          }
          
          public String getMandatory()  {
            return mandatory;
          }
          
          public void setMandatory(String mandatory)  {
            
            this.mandatory = mandatory;
          }
          
          public String getDataElementID()  {
            return dataElementID;
          }
          
          public void setDataElementID(String dataElementID)  {
            
            this.dataElementID = dataElementID;
          }
          
          public String getDataElementName()  {
            return dataElementName;
          }
          
          public void setDataElementName(String dataElementName)  {
            
            this.dataElementName = dataElementName;
          }
          
          public String getSystemProcess()  {
            return systemProcess;
          }
          
          public void setSystemProcess(String systemProcess)  {
            
            this.systemProcess = systemProcess;
          }
          
          public static GenericElement JiBX_binding_TicketRefundRQ_newinstance_1_0(GenericElement obj, UnmarshallingContext ctx) throws JiBXException {
            
            if (obj == null) {
              
              obj = new GenericElement();
            }
            return obj;
          }
          
          /**
           * SystemProcess comes last and is optional; the identifiers before it are required.
           */
          public static GenericElement JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(GenericElement obj, UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushTrackedObject(obj);
            String value;
            
            // retrieve attribute Min
            value = ctx.attributeText(null, "Min", null);
            obj.setMin(value);
            // retrieve attribute Max
            value = ctx.attributeText(null, "Max", null);
            obj.setMax(value);
            // retrieve attribute Format
            value = ctx.attributeText(null, "Format", null);
            obj.setFormat(value);
            // retrieve attribute Mandatory
            value = ctx.attributeText(null, "Mandatory", null);
            obj.setMandatory(value);
            // retrieve attribute DataElementID
            value = ctx.attributeText(null, "DataElementID");
            obj.setDataElementID(value);
            // retrieve attribute DataElementName
            value = ctx.attributeText(null, "DataElementName");
            obj.setDataElementName(value);
            // retrieve attribute SystemProcess
            value = ctx.attributeText(null, "SystemProcess", null);
            obj.setSystemProcess(value);
            ctx.popObject();
            return obj;
          }
          
          public static GenericElement JiBX_binding_TicketRefundRQ_unmarshal_1_0(GenericElement obj, UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            // step to element content
            obj.setString(ctx.parseContentText());
            ctx.popObject();
            return obj;
          }
          
          public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(GenericElement obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            MarshallingContext mCtx = ctx;
            if (obj.getMin() != null) {
              
              mCtx = mCtx.attribute(0, "Min", obj.getMin());
            }
            if (obj.getMax() != null) {
              
              mCtx = mCtx.attribute(0, "Max", obj.getMax());
            }
            if (obj.getFormat() != null) {
              
              mCtx = mCtx.attribute(0, "Format", obj.getFormat());
            }
            if (obj.getMandatory() != null) {
              
              mCtx = mCtx.attribute(0, "Mandatory", obj.getMandatory());
            }
            MarshallingContext mCtx1 = mCtx.attribute(0, "DataElementID", obj.getDataElementID())
                .attribute(0, "DataElementName", obj.getDataElementName());
            // SystemProcess follows the required identifiers and is added only when set.
            if (obj.getSystemProcess() != null) {
              
              mCtx1.attribute(0, "SystemProcess", obj.getSystemProcess());
            }
            ctx.popObject();
          }
          
          public static void JiBX_binding_TicketRefundRQ_marshal_1_0(GenericElement obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            ctx.content(obj.getString());
            ctx.popObject();
          }
        }
      }
      
      /**
       * Cardholder name choice for the FeesAndPenalties credit card: a first/last name sequence or
       * a single full name, tracked by its own selector.
       */
      public static class Choice implements Serializable {
        
        // choice flagging for CardholderFirstName, CardholderFullName
        private int choiceSelect = -1;
        
        private static final int CARDHOLDER_FIRST_NAME_CHOICE = 0;
        
        private static final int CARDHOLDER_FULL_NAME_CHOICE = 1;
        
        /**
         * Despite its name, this holds the whole Sequence: first and last name together.
         */
        private Sequence cardholderFirstName;
        
        private String cardholderFullName;
        
        /**
         * First-set-wins selector: -1 accepts any branch, the same branch is accepted again, and a
         * different one throws IllegalStateException.
         */
        private void setChoiceSelect(int num)  {
          if (choiceSelect == -1) {
            
            choiceSelect = num;
          } else if (choiceSelect != num) {
            
            throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
          }
        }
        
        public void clearChoiceSelect()  {
          choiceSelect = -1;
        }
        
        public boolean ifCardholderFirstName()  {
          return choiceSelect == CARDHOLDER_FIRST_NAME_CHOICE;
        }
        
        public Sequence getCardholderFirstName()  {
          return cardholderFirstName;
        }
        
        /**
         * Selects the sequence branch even when passed null.
         */
        public void setCardholderFirstName(Sequence cardholderFirstName)  {
          
          setChoiceSelect(CARDHOLDER_FIRST_NAME_CHOICE);
          this.cardholderFirstName = cardholderFirstName;
        }
        
        public boolean ifCardholderFullName()  {
          return choiceSelect == CARDHOLDER_FULL_NAME_CHOICE;
        }
        
        public String getCardholderFullName()  {
          return cardholderFullName;
        }
        
        public void setCardholderFullName(String cardholderFullName)  {
          
          setChoiceSelect(CARDHOLDER_FULL_NAME_CHOICE);
          this.cardholderFullName = cardholderFullName;
        }
        
        /**
         * True when a first name, last name or full name element is next.
         */
        public static boolean JiBX_binding_TicketRefundRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
          return Sequence.JiBX_binding_TicketRefundRQ_test_1_0(ctx) || ctx.isAt(null, "CardholderFullName");
        }
        
        public static Choice JiBX_binding_TicketRefundRQ_newinstance_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
          
          if (obj == null) {
            
            obj = new Choice();
          }
          return obj;
        }
        
        /**
         * Takes the sequence branch when a first or last name is next, otherwise reads
         * CardholderFullName if it is next. With neither, no branch is selected and nothing is
         * stored.
         */
        public static Choice JiBX_binding_TicketRefundRQ_unmarshal_1_0(Choice obj, UnmarshallingContext ctx) throws JiBXException {
          
          ctx.pushTrackedObject(obj);
          if (Sequence.JiBX_binding_TicketRefundRQ_test_1_0(ctx)) {
            
            // Within this branch the repeated test is true, so the sequence helper always runs and
            // its result is stored.
            obj.setCardholderFirstName(!Sequence.JiBX_binding_TicketRefundRQ_test_1_0(ctx) ? null
                : Sequence.JiBX_binding_TicketRefundRQ_unmarshal_1_0(Sequence.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getCardholderFirstName(), ctx), ctx));
          } else if (ctx.isAt(null, "CardholderFullName")) {
            
            // On this path the full name is a single required text element.
            obj.setCardholderFullName(ctx.parseElementText(null, "CardholderFullName"));
          }
          ctx.popObject();
          return obj;
        }
        
        /**
         * The sequence is written whenever the field is non-null; the full name only when its
         * branch is selected.
         */
        public static void JiBX_binding_TicketRefundRQ_marshal_1_0(Choice obj, MarshallingContext ctx) throws JiBXException {
          
          ctx.pushObject(obj);
          Sequence cardholderFirstName = obj.getCardholderFirstName();
          if (cardholderFirstName != null) {
            
            Sequence.JiBX_binding_TicketRefundRQ_marshal_1_0(cardholderFirstName, ctx);
          }
          if (obj.ifCardholderFullName()) {
            
            ctx.element(0, "CardholderFullName", obj.getCardholderFullName());
          }
          ctx.popObject();
        }
        
        /**
         * First and last name pair: the first name is optional, the last name required.
         */
        public static class Sequence implements Serializable {
          
          private String cardholderFirstName;
          
          private String cardholderLastName;
          
          public String getCardholderFirstName()  {
            return cardholderFirstName;
          }
          
          public void setCardholderFirstName(String cardholderFirstName)  {
            
            this.cardholderFirstName = cardholderFirstName;
          }
          
          
          public String getCardholderLastName()  {
            return cardholderLastName;
          }
          
          public void setCardholderLastName(String cardholderLastName)  {
            
            this.cardholderLastName = cardholderLastName;
          }
          
          /**
           * True on either name element, so a block holding only the last name is recognised.
           */
          public static boolean JiBX_binding_TicketRefundRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "CardholderFirstName") || ctx.isAt(null, "CardholderLastName");
          }
          
          public static Sequence JiBX_binding_TicketRefundRQ_newinstance_1_0(Sequence obj, UnmarshallingContext ctx) throws JiBXException {
            
            if (obj == null) {
              
              obj = new Sequence();
            }
            return obj;
          }
          
          /**
           * The first name uses the defaulting form and may be absent; the last name is required,
           * and a missing one throws.
           */
          public static Sequence JiBX_binding_TicketRefundRQ_unmarshal_1_0(Sequence obj, UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushTrackedObject(obj);
            // step to text for optional element
            obj.setCardholderFirstName(ctx.parseElementText(null, "CardholderFirstName", null));
            // step to text for childless element
            obj.setCardholderLastName(ctx.parseElementText(null, "CardholderLastName"));
            ctx.popObject();
            return obj;
          }
          
          /**
           * Writes the first name only when set and the last name always.
           */
          public static void JiBX_binding_TicketRefundRQ_marshal_1_0(Sequence obj, MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            MarshallingContext mCtx = ctx;
            if (obj.getCardholderFirstName() != null) {
              
              mCtx = mCtx.element(0, "CardholderFirstName", obj.getCardholderFirstName());
            }
            mCtx.element(0, "CardholderLastName", obj.getCardholderLastName());
            ctx.popObject();
          }
        }
      }
      
      /**
       * Card billing address: address lines, required City, PostalCode and CountryCode, optional
       * StateCode and StreetNumber. The named parts are mapped through the marshallers registered
       * for the CommonTicketingTypes and CommonTypes classes.
       */
      public static class CCAddressGroup implements Serializable {
        
        private List<Address> addressList = new ArrayList<Address>();
        
        private City city;
        
        private PostalCode postalCode;
        
        private StateCode stateCode;
        
        private CountryCode countryCode;
        
        private String streetNumber;
        
        public List<Address> getAddressList()  {
          return addressList;
        }
        
        public void setAddressList(List<Address> addressList)  {
          
          this.addressList = addressList;
        }
        
        
        public City getCity()  {
          return city;
        }
        
        public void setCity(City city)  {
          
          this.city = city;
        }
        
        
        public PostalCode getPostalCode()  {
          return postalCode;
        }
        
        public void setPostalCode(PostalCode postalCode)  {
          
          this.postalCode = postalCode;
        }
        
        
        public StateCode getStateCode()  {
          return stateCode;
        }
        
        public void setStateCode(StateCode stateCode)  {
          
          this.stateCode = stateCode;
        }
        
        
        public CountryCode getCountryCode()  {
          return countryCode;
        }
        
        public void setCountryCode(CountryCode countryCode)  {
          
          this.countryCode = countryCode;
        }
        
        
        public String getStreetNumber()  {
          return streetNumber;
        }
        
        public void setStreetNumber(String streetNumber)  {
          
          this.streetNumber = streetNumber;
        }
        
        public static CCAddressGroup JiBX_binding_TicketRefundRQ_newinstance_1_0(CCAddressGroup obj, UnmarshallingContext ctx) throws JiBXException {
          
          if (obj == null) {
            
            obj = new CCAddressGroup();
          }
          return obj;
        }
        
        /**
         * Reads in a fixed order: address list, City, PostalCode, optional StateCode, CountryCode,
         * optional StreetNumber.
         */
        public static CCAddressGroup JiBX_binding_TicketRefundRQ_unmarshal_1_0(CCAddressGroup obj, UnmarshallingContext ctx) throws JiBXException {
          
          ctx.pushTrackedObject(obj);
          // unmarshal address list from current context
          obj.setAddressList(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_unmarshal_1_11(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getAddressList(), ctx), ctx));
          // City and PostalCode go straight to their registered unmarshallers with no presence
          // test, so both must be present.
          obj.setCity((City)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.City").unmarshal(obj.getCity(), ctx));
          obj.setPostalCode((PostalCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PostalCode").unmarshal(obj.getPostalCode(), ctx));
          StateCode stateCode;
          
          // see if optional nested mapping present
          if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.StateCode").isPresent(ctx)) {
            
            stateCode = (StateCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.StateCode").unmarshal(obj.getStateCode(), ctx);
          } else {
            
            stateCode = null;
          }
          // StateCode is null when its unmarshaller's isPresent check fails, instead of failing
          // the parse.
          obj.setStateCode(stateCode);
          // CountryCode is read without a presence test, so it is required.
          obj.setCountryCode((CountryCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").unmarshal(obj.getCountryCode(), ctx));
          // step to text for optional element
          obj.setStreetNumber(ctx.parseElementText(null, "StreetNumber", null));
          ctx.popObject();
          return obj;
        }
        
        /**
         * Writes in the read order. City, PostalCode and CountryCode are always passed to their
         * marshallers; StateCode and StreetNumber only when set.
         */
        public static void JiBX_binding_TicketRefundRQ_marshal_1_0(CCAddressGroup obj, MarshallingContext ctx) throws JiBXException {
          
          ctx.pushObject(obj);
          JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_marshal_1_22(obj.getAddressList(), ctx);
          ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.City").marshal(obj.getCity(), ctx);
          ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PostalCode").marshal(obj.getPostalCode(), ctx);
          if (obj.getStateCode() != null) {
            
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.StateCode").marshal(obj.getStateCode(), ctx);
          }
          ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").marshal(obj.getCountryCode(), ctx);
          if (obj.getStreetNumber() != null) {
            
            ctx.element(0, "StreetNumber", obj.getStreetNumber());
          }
          ctx.popObject();
        }
      }
      
      /**
       * Non-card payment kinds; each constant carries the exact XML text it is read from and
       * written as.
       */
      public enum Other implements Serializable {
        
        CASH("CASH"), CHECK("CHECK"), __("");
        private final String value;
        
        Other(String value)  {
          this.value = value;
        }
        
        public String xmlValue()  {
          return value;
        }
        
        /**
         * Linear search by XML text. It returns null for unknown text, unlike _jibx_deserialize,
         * which throws.
         */
        public static Other convert(String value)  {
          for (Other inst : values()) {
            if (inst.xmlValue().equals(value)) {
              
              return inst;
            }
          }
          return null;
        }
        
        /**
         * null maps to null, so an unset Other produces no text.
         */
        public static String _com_evtavan_farelogix_ws_TicketRefundRQ_TicketRefundRQ$FeesAndPenalties$FormOfPayment$Other_jibx_serialize(Other obj)  {
          
          if (obj == null) {
            
            return null;
          }
          return obj.xmlValue();
        }
        
        public static String _jibx_serialize(Other obj)  {
          
          return _com_evtavan_farelogix_ws_TicketRefundRQ_TicketRefundRQ$FeesAndPenalties$FormOfPayment$Other_jibx_serialize(obj);
        }
        
        /**
         * Exact, case-sensitive match on the XML text. null gives null; unknown text throws
         * JiBXException naming the value.
         */
        public static Other _com_evtavan_farelogix_ws_TicketRefundRQ_TicketRefundRQ$FeesAndPenalties$FormOfPayment$Other_jibx_deserialize(String obj) throws JiBXException {
          
          if (obj == null) {
            
            return null;
          } else {
            
            for (Other inst : values()) {
              if (obj.equals(inst.xmlValue())) {
                
                return inst;
              }
            }
            throw new JiBXException("No match found for value '" + obj + "' in enum class com.evtavan.farelogix.ws.TicketRefundRQ.TicketRefundRQ$FeesAndPenalties$FormOfPayment$Other");
          }
        }
        
        public static Other _jibx_deserialize(String obj) throws JiBXException {
          
          return _com_evtavan_farelogix_ws_TicketRefundRQ_TicketRefundRQ$FeesAndPenalties$FormOfPayment$Other_jibx_deserialize(obj);
        }
      }
    }
    
    /**
     * Cancellation commission: a text value with a required Type attribute limited to A or P.
     */
    public static class CancellationCommission implements Serializable {
      
      /**
       * Parsed with valueOf and written with name(), so the XML text must be exactly A or P.
       */
      public enum Type implements Serializable {
        
        A, P
      }
      
      
      private Type type;
      
      public Type getType()  {
        return type;
      }
      
      public void setType(Type type)  {
        
        this.type = type;
      }
      
      private String string;
      
      public String getString()  {
        return string;
      }
      
      public void setString(String string)  {
        
        this.string = string;
      }
      
      public static CancellationCommission JiBX_binding_TicketRefundRQ_newinstance_1_0(CancellationCommission obj, UnmarshallingContext ctx) throws JiBXException {
        
        if (obj == null) {
          
          obj = new CancellationCommission();
        }
        return obj;
      }
      
      public static CancellationCommission JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(CancellationCommission obj, UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(obj);
        String value;
        
        // retrieve attribute Type
        value = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
        // Example: Type=" P " is trimmed and becomes P; "p" makes valueOf throw
        // IllegalArgumentException.
        obj.setType(value == null ? null : Type.valueOf(value));
        ctx.popObject();
        return obj;
      }
      
      public static CancellationCommission JiBX_binding_TicketRefundRQ_unmarshal_1_0(CancellationCommission obj, UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        // step to element content
        obj.setString(ctx.parseContentText());
        ctx.popObject();
        return obj;
      }
      
      public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(CancellationCommission obj, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        // Type must be set before writing; name() on null throws NullPointerException.
        ctx.attribute(0, "Type", obj.getType().name());
        ctx.popObject();
      }
      
      public static void JiBX_binding_TicketRefundRQ_marshal_1_0(CancellationCommission obj, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        ctx.content(obj.getString());
        ctx.popObject();
      }
    }
    
    /**
     * Optional CommFee, parsed as BigInteger from trimmed text.
     */
    private BigInteger commFee;
    
    public static FeesAndPenalties JiBX_binding_TicketRefundRQ_newinstance_1_0(FeesAndPenalties obj, UnmarshallingContext ctx) throws JiBXException {
      
      if (obj == null) {
        
        obj = new FeesAndPenalties();
      }
      return obj;
    }
    
    /**
     * Amount is required; the value is trimmed and parsed as BigInteger.
     */
    public static FeesAndPenalties JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(FeesAndPenalties obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushTrackedObject(obj);
      String value;
      
      // retrieve attribute Amount
      value = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
      obj.setAmount(value == null ? null : new BigInteger(value));
      ctx.popObject();
      return obj;
    }
    
    /**
     * Reads the optional children in a fixed order, storing each absent one as null, so a reused
     * object does not keep old values.
     */
    public static FeesAndPenalties JiBX_binding_TicketRefundRQ_unmarshal_1_0(FeesAndPenalties obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      String value;
      
      if (JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_test_1_8(ctx)) {
        
        obj.setTaxList(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_unmarshal_1_9(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getTaxList(), ctx), ctx));
      } else {
        
        // set resolved empty value for collection
        obj.setTaxList(null);
      }
      // optional nested mapping CancellationCommission
      if (((IUnmarshallingContext)ctx).isAt(null, "CancellationCommission")) {
        
        // Stops on the start tag to read the Type attribute, then moves past it to read the text.
        ctx.parseToStartTag(null, "CancellationCommission");
        obj.setCancellationCommission(CancellationCommission.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(CancellationCommission.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getCancellationCommission(), ctx), ctx));
        ctx.parsePastStartTag(null, "CancellationCommission");
        obj.setCancellationCommission(CancellationCommission.JiBX_binding_TicketRefundRQ_unmarshal_1_0(obj.getCancellationCommission(), ctx));
        ctx.parsePastCurrentEndTag(null, "CancellationCommission");
      } else {
        
        obj.setCancellationCommission((CancellationCommission)null);
      }
      // step to text for optional element
      value = WhitespaceConversions.trim(ctx.parseElementText(null, "CancellationPenalty", null));
      // Example: " 25 " becomes 25; a non-integer such as "25.00" throws NumberFormatException.
      obj.setCancellationPenalty(value == null ? null : new Integer(value));
      // optional nested mapping FormOfPayment
      if (((IUnmarshallingContext)ctx).isAt(null, "FormOfPayment")) {
        
        // FormOfPayment has no attributes here, so the parser moves past its start tag before the
        // nested helper reads the chosen branch.
        ctx.parsePastStartTag(null, "FormOfPayment");
        obj.setFormOfPayment(FormOfPayment.JiBX_binding_TicketRefundRQ_unmarshal_1_0(FormOfPayment.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getFormOfPayment(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "FormOfPayment");
      } else {
        
        obj.setFormOfPayment((FormOfPayment)null);
      }
      // step to text for optional element
      value = WhitespaceConversions.trim(ctx.parseElementText(null, "CommFee", null));
      obj.setCommFee(value == null ? null : new BigInteger(value));
      ctx.popObject();
      return obj;
    }
    
    /**
     * Amount must be set; toString() on null throws NullPointerException.
     */
    public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(FeesAndPenalties obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      ctx.attribute(0, "Amount", obj.getAmount().toString());
      ctx.popObject();
    }
    
    /**
     * Writes the children in the order they are read, each only when present.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_0(FeesAndPenalties obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      MarshallingContext mCtx = ctx;
      List<TaxType> taxList = obj.getTaxList();
      if (taxList != null) {
        
        JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_marshal_1_20(taxList, ctx);
      }
      CancellationCommission cancellationCommission = obj.getCancellationCommission();
      if (cancellationCommission != null) {
        
        ctx.startTagAttributes(0, "CancellationCommission");
        CancellationCommission.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(cancellationCommission, ctx);
        ctx.closeStartContent();
        CancellationCommission.JiBX_binding_TicketRefundRQ_marshal_1_0(cancellationCommission, ctx);
        ctx.endTag(0, "CancellationCommission");
      }
      if (obj.getCancellationPenalty() != null) {
        
        // CancellationPenalty and CommFee are written in call order with the blocks around them,
        // so they keep their positions before and after FormOfPayment.
        mCtx = mCtx.element(0, "CancellationPenalty", obj.getCancellationPenalty().toString());
      }
      FormOfPayment formOfPayment = obj.getFormOfPayment();
      if (formOfPayment != null) {
        
        ctx.startTag(0, "FormOfPayment");
        FormOfPayment.JiBX_binding_TicketRefundRQ_marshal_1_0(formOfPayment, ctx);
        ctx.endTag(0, "FormOfPayment");
      }
      if (obj.getCommFee() != null) {
        
        mCtx.element(0, "CommFee", obj.getCommFee().toString());
      }
      ctx.popObject();
    }
  }
  
  /**
   * Optional FeesAndPenalties block in RefundData; its setter selects the record-locator branch.
   */
  private FeesAndPenalties feesAndPenalties;
  
  public FeesAndPenalties getFeesAndPenalties()  {
    return feesAndPenalties;
  }
  
  public void setFeesAndPenalties(FeesAndPenalties feesAndPenalties)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.feesAndPenalties = feesAndPenalties;
  }
  
  /**
   * Total refund, carried only as attributes: a required Amount and an optional Refund, both
   * integers. The element has no content.
   */
  public static class TotalRefund implements Serializable {
    
    private BigInteger amount;
    
    public BigInteger getAmount()  {
      return amount;
    }
    
    public void setAmount(BigInteger amount)  {
      
      this.amount = amount;
    }
    
    private BigInteger refund;
    
    public BigInteger getRefund()  {
      return refund;
    }
    
    public void setRefund(BigInteger refund)  {
      
      this.refund = refund;
    }
    
    public static TotalRefund JiBX_binding_TicketRefundRQ_newinstance_1_0(TotalRefund obj, UnmarshallingContext ctx) throws JiBXException {
      
      if (obj == null) {
        
        obj = new TotalRefund();
      }
      return obj;
    }
    
    /**
     * Amount is required; Refund defaults to null when absent.
     */
    public static TotalRefund JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(TotalRefund obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushTrackedObject(obj);
      String value;
      
      // retrieve attribute Amount
      value = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
      obj.setAmount(value == null ? null : new BigInteger(value));
      // retrieve attribute Refund
      value = WhitespaceConversions.trim(ctx.attributeText(null, "Refund", null));
      obj.setRefund(value == null ? null : new BigInteger(value));
      ctx.popObject();
      return obj;
    }
    
    /**
     * Writes attributes onto an element that the caller then closes empty with closeStartEmpty.
     */
    public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(TotalRefund obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      MarshallingContext mCtx = ctx.attribute(0, "Amount", obj.getAmount().toString());
      if (obj.getRefund() != null) {
        
        mCtx.attribute(0, "Refund", obj.getRefund().toString());
      }
      ctx.popObject();
    }
  }
  
  private TotalRefund totalRefund;
  
  public TotalRefund getTotalRefund()  {
    return totalRefund;
  }
  
  public void setTotalRefund(TotalRefund totalRefund)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.totalRefund = totalRefund;
  }
  
  /**
   * Total credit, carried as attributes: a required integer Amount and a required Refund kept as
   * text.
   */
  public static class TotalCredit implements Serializable {
    
    private BigInteger amount;
    
    public BigInteger getAmount()  {
      return amount;
    }
    
    public void setAmount(BigInteger amount)  {
      
      this.amount = amount;
    }
    
    /**
     * String here, unlike the BigInteger Refund of TotalRefund; both the read and the write path
     * treat it as text.
     */
    private String refund;
    
    public String getRefund()  {
      return refund;
    }
    
    public void setRefund(String refund)  {
      
      this.refund = refund;
    }
    
    public static TotalCredit JiBX_binding_TicketRefundRQ_newinstance_1_0(TotalCredit obj, UnmarshallingContext ctx) throws JiBXException {
      
      if (obj == null) {
        
        obj = new TotalCredit();
      }
      return obj;
    }
    
    /**
     * Both attributes use the two-argument form and must be present.
     */
    public static TotalCredit JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(TotalCredit obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushTrackedObject(obj);
      String value;
      
      // retrieve attribute Amount
      value = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
      obj.setAmount(value == null ? null : new BigInteger(value));
      // retrieve attribute Refund
      value = ctx.attributeText(null, "Refund");
      obj.setRefund(value);
      ctx.popObject();
      return obj;
    }
    
    /**
     * Amount must be non-null; Refund is written as given.
     */
    public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(TotalCredit obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      ctx.attribute(0, "Amount", obj.getAmount().toString()).attribute(0, "Refund", obj.getRefund());
      ctx.popObject();
    }
  }
  
  private TotalCredit totalCredit;
  
  public TotalCredit getTotalCredit()  {
    return totalCredit;
  }
  
  public void setTotalCredit(TotalCredit totalCredit)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.totalCredit = totalCredit;
  }
  
  /**
   * Optional refund authorization number, stored only when its registered unmarshaller reports it
   * present.
   */
  private RefundAuthNumber refundDataRefundAuthNumber;
  
  public RefundAuthNumber getRefundDataRefundAuthNumber()  {
    return refundDataRefundAuthNumber;
  }
  
  public void setRefundDataRefundAuthNumber(RefundAuthNumber refundDataRefundAuthNumber)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.refundDataRefundAuthNumber = refundDataRefundAuthNumber;
  }
  
  /**
   * Optional waiver code, handled the same way as the refund authorization number.
   */
  private WaiverCode refundDataWaiverCode;
  
  public WaiverCode getRefundDataWaiverCode()  {
    return refundDataWaiverCode;
  }
  
  public void setRefundDataWaiverCode(WaiverCode refundDataWaiverCode)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.refundDataWaiverCode = refundDataWaiverCode;
  }
  
  /**
   * Flown segment: CouponNumber and TicketNumber attributes, a BaseFareUsed amount with its
   * decimals, required FareBasisCode and TicketDesignator, and optional SurchargesUsed.
   */
  public static class FlownSegment implements Serializable {
    
    /**
     * Integer text of BaseFareUsed; the number of decimals is stored separately and not applied to
     * it.
     */
    private BigInteger baseFareUsedInteger;
    
    public BigInteger getBaseFareUsedInteger()  {
      return baseFareUsedInteger;
    }
    
    public void setBaseFareUsedInteger(BigInteger baseFareUsedInteger)  {
      
      this.baseFareUsedInteger = baseFareUsedInteger;
    }
    
    private BigInteger baseFareUsedNumberOfDecimals;
    
    public BigInteger getBaseFareUsedNumberOfDecimals()  {
      return baseFareUsedNumberOfDecimals;
    }
    
    public void setBaseFareUsedNumberOfDecimals(BigInteger baseFareUsedNumberOfDecimals)  {
      
      this.baseFareUsedNumberOfDecimals = baseFareUsedNumberOfDecimals;
    }
    
    private String fareBasisCode;
    
    public String getFareBasisCode()  {
      return fareBasisCode;
    }
    
    public void setFareBasisCode(String fareBasisCode)  {
      
      this.fareBasisCode = fareBasisCode;
    }
    
    private String ticketDesignator;
    
    public String getTicketDesignator()  {
      return ticketDesignator;
    }
    
    public void setTicketDesignator(String ticketDesignator)  {
      
      this.ticketDesignator = ticketDesignator;
    }
    
    private SurchargesUsed surchargesUsed;
    
    public SurchargesUsed getSurchargesUsed()  {
      return surchargesUsed;
    }
    
    public void setSurchargesUsed(SurchargesUsed surchargesUsed)  {
      
      this.surchargesUsed = surchargesUsed;
    }
    
    
    
    public Integer getCouponNumber()  {
      return couponNumber;
    }
    
    public void setCouponNumber(Integer couponNumber)  {
      
      this.couponNumber = couponNumber;
    }
    
    private Integer couponNumber;
    
    public Long getTicketNumber()  {
      return ticketNumber;
    }
    
    public void setTicketNumber(Long ticketNumber)  {
      
      this.ticketNumber = ticketNumber;
    }
    
    /**
     * Long rather than Integer: a 13-digit value such as 1234567890123 exceeds Integer.MAX_VALUE
     * (2147483647) but fits in a long.
     */
    private Long ticketNumber;
    
    public static FlownSegment JiBX_binding_TicketRefundRQ_newinstance_1_0(FlownSegment obj, UnmarshallingContext ctx) throws JiBXException {
      
      if (obj == null) {
        
        obj = new FlownSegment();
      }
      return obj;
    }
    
    /**
     * Both attributes are required and trimmed before parsing.
     */
    public static FlownSegment JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(FlownSegment obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushTrackedObject(obj);
      String value;
      
      // retrieve attribute CouponNumber
      value = WhitespaceConversions.trim(ctx.attributeText(null, "CouponNumber"));
      obj.setCouponNumber(value == null ? null : new Integer(value));
      // retrieve attribute TicketNumber
      value = WhitespaceConversions.trim(ctx.attributeText(null, "TicketNumber"));
      // Leading zeros are dropped on a round trip: "0012345678901" parses to 12345678901 and is
      // written back as "12345678901".
      obj.setTicketNumber(value == null ? null : new Long(value));
      ctx.popObject();
      return obj;
    }
    
    /**
     * Both attributes must be set; toString() on null throws NullPointerException.
     */
    public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(FlownSegment obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      ctx.attribute(0, "CouponNumber", obj.getCouponNumber().toString())
          .attribute(0, "TicketNumber", obj.getTicketNumber().toString());
      ctx.popObject();
    }
    
    /**
     * Surcharges used on a segment: integer text content with a required NumberOfDecimals
     * attribute.
     */
    public static class SurchargesUsed implements Serializable {
      
      private BigInteger integer;
      
      public BigInteger getInteger()  {
        return integer;
      }
      
      public void setInteger(BigInteger integer)  {
        
        this.integer = integer;
      }
      
      private BigInteger numberOfDecimals;
      
      public BigInteger getNumberOfDecimals()  {
        return numberOfDecimals;
      }
      
      public void setNumberOfDecimals(BigInteger numberOfDecimals)  {
        
        this.numberOfDecimals = numberOfDecimals;
      }
      
      public static SurchargesUsed JiBX_binding_TicketRefundRQ_newinstance_1_0(SurchargesUsed obj, UnmarshallingContext ctx) throws JiBXException {
        
        if (obj == null) {
          
          obj = new SurchargesUsed();
        }
        return obj;
      }
      
      /**
       * NumberOfDecimals is required and parsed as BigInteger.
       */
      public static SurchargesUsed JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(SurchargesUsed obj, UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(obj);
        String value;
        
        // retrieve attribute NumberOfDecimals
        value = WhitespaceConversions.trim(ctx.attributeText(null, "NumberOfDecimals"));
        obj.setNumberOfDecimals(value == null ? null : new BigInteger(value));
        ctx.popObject();
        return obj;
      }
      
      /**
       * The content is trimmed and parsed as BigInteger; a value such as "12.50" throws
       * NumberFormatException.
       */
      public static SurchargesUsed JiBX_binding_TicketRefundRQ_unmarshal_1_0(SurchargesUsed obj, UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        // step to element content
        String value;
        value = WhitespaceConversions.trim(ctx.parseContentText());
        obj.setInteger(value == null ? null : new BigInteger(value));
        ctx.popObject();
        return obj;
      }
      
      public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(SurchargesUsed obj, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        ctx.attribute(0, "NumberOfDecimals", obj.getNumberOfDecimals().toString());
        ctx.popObject();
      }
      
      /**
       * The integer content must be non-null when writing.
       */
      public static void JiBX_binding_TicketRefundRQ_marshal_1_0(SurchargesUsed obj, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        ctx.content(obj.getInteger().toString());
        ctx.popObject();
      }
    }
    
    /**
     * Reads BaseFareUsed (attribute first, then text), FareBasisCode, TicketDesignator and the
     * optional SurchargesUsed, in that order. The FlownSegment attributes have already been read
     * by unmarshalAttr.
     */
    public static FlownSegment JiBX_binding_TicketRefundRQ_unmarshal_1_0(FlownSegment obj, UnmarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      String value;
      
      // step to start tag for element with attributes
      ctx.parseToStartTag(null, "BaseFareUsed");
      // Read while positioned on the BaseFareUsed start tag, before moving into its content.
      value = WhitespaceConversions.trim(ctx.attributeText(null, "NumberOfDecimals"));
      obj.setBaseFareUsedNumberOfDecimals(value == null ? null : new BigInteger(value));
      // step to element content
      ctx.parsePastStartTag(null, "BaseFareUsed");
      value = WhitespaceConversions.trim(ctx.parseContentText());
      obj.setBaseFareUsedInteger(value == null ? null : new BigInteger(value));
      ctx.parsePastCurrentEndTag(null, "BaseFareUsed");
      // step to text for childless element
      obj.setFareBasisCode(ctx.parseElementText(null, "FareBasisCode"));
      // step to text for childless element
      obj.setTicketDesignator(ctx.parseElementText(null, "TicketDesignator"));
      // optional nested mapping SurchargesUsed
      if (((IUnmarshallingContext)ctx).isAt(null, "SurchargesUsed")) {
        
        // Same attribute-then-content sequence as BaseFareUsed, but only when SurchargesUsed is
        // next.
        ctx.parseToStartTag(null, "SurchargesUsed");
        obj.setSurchargesUsed(SurchargesUsed.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(SurchargesUsed.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getSurchargesUsed(), ctx), ctx));
        ctx.parsePastStartTag(null, "SurchargesUsed");
        obj.setSurchargesUsed(SurchargesUsed.JiBX_binding_TicketRefundRQ_unmarshal_1_0(obj.getSurchargesUsed(), ctx));
        ctx.parsePastCurrentEndTag(null, "SurchargesUsed");
      } else {
        
        obj.setSurchargesUsed((SurchargesUsed)null);
      }
      ctx.popObject();
      return obj;
    }
    
    /**
     * BaseFareUsed's decimals and integer must be non-null. The optional SurchargesUsed follows
     * the two required text elements.
     */
    public static void JiBX_binding_TicketRefundRQ_marshal_1_0(FlownSegment obj, MarshallingContext ctx) throws JiBXException {
      
      ctx.pushObject(obj);
      ctx.startTagAttributes(0, "BaseFareUsed")
          .attribute(0, "NumberOfDecimals", obj.getBaseFareUsedNumberOfDecimals().toString())
          .closeStartContent().content(obj.getBaseFareUsedInteger().toString())
          .endTag(0, "BaseFareUsed");
      ctx.element(0, "FareBasisCode", obj.getFareBasisCode())
          .element(0, "TicketDesignator", obj.getTicketDesignator());
      SurchargesUsed surchargesUsed = obj.getSurchargesUsed();
      if (surchargesUsed != null) {
        
        ctx.startTagAttributes(0, "SurchargesUsed");
        SurchargesUsed.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(surchargesUsed, ctx);
        ctx.closeStartContent();
        SurchargesUsed.JiBX_binding_TicketRefundRQ_marshal_1_0(surchargesUsed, ctx);
        ctx.endTag(0, "SurchargesUsed");
      }
      ctx.popObject();
    }
  }
  
  /**
   * Null after read when the adapter's presence test finds no FlownSegment.
   */
  private List<FlownSegment> flownSegmentList = new ArrayList<FlownSegment>();
  
  public List<FlownSegment> getFlownSegmentList()  {
    return flownSegmentList;
  }
  
  public void setFlownSegmentList(List<FlownSegment> flownSegmentList)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.flownSegmentList = flownSegmentList;
  }
  
  /**
   * Optional PrinterGroup after the flown segments; its wrapper tags are handled by the root
   * helpers.
   */
  private TktPrinterGroup printerGroup;
  
  public TktPrinterGroup getPrinterGroup()  {
    return printerGroup;
  }
  
  public void setPrinterGroup(TktPrinterGroup printerGroup)  {
    
    setChoiceSelect(RECORD_LOCATOR_CHOICE);
    this.printerGroup = printerGroup;
  }
  
  /**
   * Standard payload attributes on the root element, read only when their attribute test finds
   * them; they lie outside the choice.
   */
  private PayloadStdAttributes payloadStdAttributes;
  
  public PayloadStdAttributes getPayloadStdAttributes()  {
    return payloadStdAttributes;
  }
  
  public void setPayloadStdAttributes(PayloadStdAttributes payloadStdAttributes)  {
    
    this.payloadStdAttributes = payloadStdAttributes;
  }
  
  /**
   * Refund type for the root Type attribute; each constant maps to its capitalised XML text.
   */
  public enum Type implements Serializable {
    
    /**
     * Example: "Full" reads as FULL and FULL writes "Full"; "FULL" in the XML matches no constant
     * and throws on read.
     */
    FULL("Full"), PARTIAL("Partial");
    private final String value;
    
    Type(String value)  {
      this.value = value;
    }
    
    public String xmlValue()  {
      return value;
    }
    
    /**
     * Returns null for unknown text instead of throwing.
     */
    public static Type convert(String value)  {
      for (Type inst : values()) {
        if (inst.xmlValue().equals(value)) {
          
          return inst;
        }
      }
      return null;
    }
    
    /**
     * null maps to null.
     */
    public static String _com_evtavan_farelogix_ws_TicketRefundRQ_TicketRefundRQ$Type_jibx_serialize(Type obj)  {
      
      if (obj == null) {
        
        return null;
      }
      return obj.xmlValue();
    }
    
    public static String _jibx_serialize(Type obj)  {
      
      return _com_evtavan_farelogix_ws_TicketRefundRQ_TicketRefundRQ$Type_jibx_serialize(obj);
    }
    
    /**
     * Case-sensitive match on the XML text; unknown text throws JiBXException with the value in
     * the message.
     */
    public static Type _com_evtavan_farelogix_ws_TicketRefundRQ_TicketRefundRQ$Type_jibx_deserialize(String obj) throws JiBXException {
      
      if (obj == null) {
        
        return null;
      } else {
        
        for (Type inst : values()) {
          if (obj.equals(inst.xmlValue())) {
            
            return inst;
          }
        }
        throw new JiBXException("No match found for value '" + obj + "' in enum class com.evtavan.farelogix.ws.TicketRefundRQ.TicketRefundRQ$Type");
      }
    }
    
    public static Type _jibx_deserialize(String obj) throws JiBXException {
      
      return _com_evtavan_farelogix_ws_TicketRefundRQ_TicketRefundRQ$Type_jibx_deserialize(obj);
    }
  }
  
  /**
   * Required root attribute Type, held as the refund type enum.
   */
  private Type type;
  
  public Type getType()  {
    return type;
  }
  
  public void setType(Type type)  {
    
    this.type = type;
  }
  
  /**
   * Reuses an existing request when the caller passes one, so unmarshal(IUnmarshallingContext)
   * fills this instance in place. Because values are stored through setters, parsing the other
   * branch of the choice into an instance that already has one selected throws
   * IllegalStateException.
   */
  public static TicketRefundRQ JiBX_binding_TicketRefundRQ_newinstance_1_0(TicketRefundRQ obj, UnmarshallingContext ctx) throws JiBXException {
    
    if (obj == null) {
      
      obj = new TicketRefundRQ();
    }
    return obj;
  }
  
  /**
   * Reads the root attributes: the payload attributes only when their test detects them, then the
   * required Type.
   */
  public static TicketRefundRQ JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(TicketRefundRQ obj, UnmarshallingContext ctx) throws JiBXException {
    
    ctx.pushTrackedObject(obj);
    String value;
    
    // see if optional nested attribute mapping is present
    if (PayloadStdAttributes.JiBX_binding_CommonTypes_attrTest_1_0(ctx)) {
      
      obj.setPayloadStdAttributes(PayloadStdAttributes.JiBX_binding_CommonTypes_unmarshalAttr_1_0(PayloadStdAttributes.JiBX_binding_CommonTypes_newinstance_1_0(obj.getPayloadStdAttributes(), ctx), ctx));
    } else {
      
      obj.setPayloadStdAttributes(null);
    }
    // retrieve attribute Type
    value = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
    // Type._jibx_deserialize converts the trimmed text; an unknown value throws JiBXException.
    obj.setType(value == null ? null : Type._jibx_deserialize(value));
    ctx.popObject();
    return obj;
  }
  
  /**
   * Reads the optional SaleInfo, then one branch of the choice: RefundQuoteID elements, or the
   * record-locator sequence when any of its elements is next, or nothing. Values are stored
   * through the public setters, so each stored field also fixes choiceSelect.
   */
  public static TicketRefundRQ JiBX_binding_TicketRefundRQ_unmarshal_1_0(TicketRefundRQ obj, UnmarshallingContext ctx) throws JiBXException {
    
    ctx.pushObject(obj);
    String value;
    SaleInfo saleInfo;
    
    // see if optional nested mapping present
    if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo").isPresent(ctx)) {
      
      // Delegates to the registered SaleInfo unmarshaller, passing the current value so it can be
      // reused.
      saleInfo = (SaleInfo)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo").unmarshal(obj.getSaleInfo(), ctx);
    } else {
      
      saleInfo = null;
    }
    obj.setSaleInfo(saleInfo);
    // RefundQuoteID branch: element content is discarded and only presence is kept.
    if (((IUnmarshallingContext)ctx).isAt(null, "RefundQuoteID")) {
      
      // flag presence from the first occurrence, then skip all occurrences
      boolean first = true;
      while (true) {
        
        boolean present = ((IUnmarshallingContext)ctx).isAt(null, "RefundQuoteID");
        if (first) {
          
          // Records presence once, from the first check. Trace with two RefundQuoteID elements:
          // pass one flags true and skips the first, pass two skips the second, pass three finds
          // none and breaks. The flag is true and both elements are consumed.
          obj.flagRefundQuoteIDPresent(present);
        }
        if (!present) {
          
          break;
        }
        // parsePastElement drops the element's content; marshal later writes back a single empty
        // RefundQuoteID.
        ctx.parsePastElement(null, "RefundQuoteID");
        first = false;
      }
    } else if (((IUnmarshallingContext)ctx).isAt(null, "RecordLocator") || ((IUnmarshallingContext)ctx).isAt(null, "Traveler") || ((IUnmarshallingContext)ctx).isAt(null, "OriginalIssueData") || ((IUnmarshallingContext)ctx).isAt(null, "TicketData") || ((IUnmarshallingContext)ctx).isAt(null, "RefundData") || JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_test_1_0(ctx) || ((IUnmarshallingContext)ctx).isAt(null, "PrinterGroup")) {
      
      // RecordLocator with optional attribute
      ctx.parseToStartTag(null, "RecordLocator");
      // The record-locator branch starts with RecordLocator. The parser stops on its start tag to
      // read the optional AggregatorLocator attribute before moving into the text.
      obj.setRecordLocatorAggregatorLocator(ctx.attributeText(null, "AggregatorLocator", null));
      ctx.parsePastStartTag(null, "RecordLocator");
      // The locator value itself is the element's text content.
      obj.setRecordLocatorString(ctx.parseContentText());
      ctx.parsePastCurrentEndTag(null, "RecordLocator");
      // Traveler
      ctx.parsePastStartTag(null, "Traveler");
      // Traveler and TravelerName are required wrappers with no stored data; only Surname and
      // GivenName inside them are kept.
      ctx.parsePastStartTag(null, "TravelerName");
      // Surname and GivenName go through their registered unmarshallers with no presence tests, so
      // both are required.
      obj.setTravelerSurname((Surname)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Surname").unmarshal(obj.getTravelerSurname(), ctx));
      obj.setTravelerGivenName((GivenName)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.GivenName").unmarshal(obj.getTravelerGivenName(), ctx));
      ctx.parsePastCurrentEndTag(null, "TravelerName");
      ctx.parsePastCurrentEndTag(null, "Traveler");
      // OriginalIssueData
      ctx.parsePastStartTag(null, "OriginalIssueData");
      // Required TktIssueDate, trimmed and parsed as an XML Schema date.
      value = WhitespaceConversions.trim(ctx.parseElementText(null, "TktIssueDate"));
      obj.setOriginalIssueDataTktIssueDate(value == null ? null : Utility.deserializeSqlDate(value));
      // Optional TktIssueTime, parsed with deserializeSqlTime when present.
      value = WhitespaceConversions.trim(ctx.parseElementText(null, "TktIssueTime", null));
      obj.setOriginalIssueDataTktIssueTime(value == null ? null : Utility.deserializeSqlTime(value));
      // IATA and PseudoCityCode are required text elements, kept as given.
      obj.setOriginalIssueDataIATA(ctx.parseElementText(null, "IATA"));
      obj.setOriginalIssueDataPseudoCityCode(ctx.parseElementText(null, "PseudoCityCode"));
      // optional nested mapping Commission
      if (((IUnmarshallingContext)ctx).isAt(null, "Commission")) {
        
        // First of the two Commission elements: this one sits in OriginalIssueData and is read by
        // the Commission class.
        ctx.parseToStartTag(null, "Commission");
        obj.setCommission(Commission.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(Commission.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getCommission(), ctx), ctx));
        ctx.parsePastStartTag(null, "Commission");
        obj.setCommission(Commission.JiBX_binding_TicketRefundRQ_unmarshal_1_0(obj.getCommission(), ctx));
        ctx.parsePastCurrentEndTag(null, "Commission");
      } else {
        
        obj.setCommission((Commission)null);
      }
      // Leaves OriginalIssueData after the optional Commission.
      ctx.parsePastCurrentEndTag(null, "OriginalIssueData");
      // TicketData
      ctx.parsePastStartTag(null, "TicketData");
      // TicketData starts with the ticket list, handed to the adapter with no presence test.
      obj.setTicketList(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_unmarshal_1_2(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getTicketList(), ctx), ctx));
      // optional nested mapping FormOfPayment
      if (((IUnmarshallingContext)ctx).isAt(null, "FormOfPayment")) {
        
        // The outer FormOfPayment wrapper is consumed here; the nested helper reads the card and
        // other lists.
        ctx.parsePastStartTag(null, "FormOfPayment");
        obj.setFormOfPayment(FormOfPayment.JiBX_binding_TicketRefundRQ_unmarshal_1_0(FormOfPayment.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getFormOfPayment(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "FormOfPayment");
      } else {
        
        obj.setFormOfPayment((FormOfPayment)null);
      }
      // optional nested mapping Credit
      if (((IUnmarshallingContext)ctx).isAt(null, "Credit")) {
        
        // Credit's Amount attribute is read on the start tag before its children.
        ctx.parseToStartTag(null, "Credit");
        obj.setCredit(Credit.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(Credit.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getCredit(), ctx), ctx));
        ctx.parsePastStartTag(null, "Credit");
        obj.setCredit(Credit.JiBX_binding_TicketRefundRQ_unmarshal_1_0(obj.getCredit(), ctx));
        ctx.parsePastCurrentEndTag(null, "Credit");
      } else {
        
        obj.setCredit((Credit)null);
      }
      // FareData
      ctx.parsePastStartTag(null, "FareData");
      // FareData CurrencyCode: the NumberOfDecimals attribute first, then the currency text.
      ctx.parseToStartTag(null, "CurrencyCode");
      value = WhitespaceConversions.trim(ctx.attributeText(null, "NumberOfDecimals"));
      obj.setTicketDataCurrencyCodeNumberOfDecimals(value == null ? null : new BigInteger(value));
      ctx.parsePastStartTag(null, "CurrencyCode");
      obj.setTicketDataCurrencyCodeString(ctx.parseContentText());
      ctx.parsePastCurrentEndTag(null, "CurrencyCode");
      ctx.parseToStartTag(null, "Price");
      // Total is required and kept as text; Price's children follow once the parser moves past its
      // start tag.
      obj.setTicketDataPriceTotal(ctx.attributeText(null, "Total"));
      ctx.parsePastStartTag(null, "Price");
      // BaseFare's Amount attribute is read before entering it, since Surcharges may be nested
      // inside.
      ctx.parseToStartTag(null, "BaseFare");
      value = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
      obj.setTicketDataPriceBaseFareAmount(value == null ? null : new BigInteger(value));
      ctx.parsePastStartTag(null, "BaseFare");
      // optional nested mapping Surcharges
      if (((IUnmarshallingContext)ctx).isAt(null, "Surcharges")) {
        
        ctx.parseToStartTag(null, "Surcharges");
        obj.setSurcharges(Surcharges.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(Surcharges.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getSurcharges(), ctx), ctx));
        ctx.parsePastStartTag(null, "Surcharges");
        obj.setSurcharges(Surcharges.JiBX_binding_TicketRefundRQ_unmarshal_1_0(obj.getSurcharges(), ctx));
        ctx.parsePastCurrentEndTag(null, "Surcharges");
      } else {
        
        obj.setSurcharges((Surcharges)null);
      }
      // Ends BaseFare after the optional Surcharges, then opens Taxes.
      ctx.parsePastCurrentEndTag(null, "BaseFare");
      ctx.parseToStartTag(null, "Taxes");
      value = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
      obj.setTicketDataPriceTaxesAmount(value == null ? null : new BigInteger(value));
      ctx.parsePastStartTag(null, "Taxes");
      // The tax list is read through the adapter between the Taxes tags.
      obj.setTaxList(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_unmarshal_1_6(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getTaxList(), ctx), ctx));
      ctx.parsePastCurrentEndTag(null, "Taxes");
      // Closes Price after Taxes; FareRules and the second Commission follow inside FareData.
      ctx.parsePastCurrentEndTag(null, "Price");
      // optional nested mapping FareRules
      if (((IUnmarshallingContext)ctx).isAt(null, "FareRules")) {
        
        ctx.parsePastStartTag(null, "FareRules");
        obj.setFareRules(FareRules.JiBX_binding_TicketRefundRQ_unmarshal_1_0(FareRules.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getFareRules(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "FareRules");
      } else {
        
        obj.setFareRules((FareRules)null);
      }
      // optional nested mapping Commission
      if (((IUnmarshallingContext)ctx).isAt(null, "Commission")) {
        
        // Second Commission element, inside FareData after FareRules, stored in commission1;
        // position alone decides which class reads it.
        ctx.parseToStartTag(null, "Commission");
        obj.setCommission1(Commission1.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(Commission1.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getCommission1(), ctx), ctx));
        ctx.parsePastStartTag(null, "Commission");
        obj.setCommission1(Commission1.JiBX_binding_TicketRefundRQ_unmarshal_1_0(obj.getCommission1(), ctx));
        ctx.parsePastCurrentEndTag(null, "Commission");
      } else {
        
        obj.setCommission1((Commission1)null);
      }
      ctx.parsePastCurrentEndTag(null, "FareData");
      // Remarks follow FareData inside TicketData; the list is null when none are found.
      if (JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_test_1_6(ctx)) {
        
        obj.setTicketRemarkList(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_unmarshal_1_8(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getTicketRemarkList(), ctx), ctx));
      } else {
        
        // set resolved empty value for collection
        obj.setTicketRemarkList(null);
      }
      // Ends TicketData; RefundData is required next.
      ctx.parsePastCurrentEndTag(null, "TicketData");
      // RefundData
      ctx.parsePastStartTag(null, "RefundData");
      // RefundData opens with its own CurrencyCode, read the same way as the FareData one.
      ctx.parseToStartTag(null, "CurrencyCode");
      value = WhitespaceConversions.trim(ctx.attributeText(null, "NumberOfDecimals"));
      obj.setRefundDataCurrencyCodeNumberOfDecimals(value == null ? null : new BigInteger(value));
      ctx.parsePastStartTag(null, "CurrencyCode");
      obj.setRefundDataCurrencyCodeString(ctx.parseContentText());
      ctx.parsePastCurrentEndTag(null, "CurrencyCode");
      // optional nested mapping FeesAndPenalties
      if (((IUnmarshallingContext)ctx).isAt(null, "FeesAndPenalties")) {
        
        ctx.parseToStartTag(null, "FeesAndPenalties");
        obj.setFeesAndPenalties(FeesAndPenalties.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(FeesAndPenalties.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getFeesAndPenalties(), ctx), ctx));
        ctx.parsePastStartTag(null, "FeesAndPenalties");
        obj.setFeesAndPenalties(FeesAndPenalties.JiBX_binding_TicketRefundRQ_unmarshal_1_0(obj.getFeesAndPenalties(), ctx));
        ctx.parsePastCurrentEndTag(null, "FeesAndPenalties");
      } else {
        
        obj.setFeesAndPenalties((FeesAndPenalties)null);
      }
      // optional nested mapping TotalRefund
      if (((IUnmarshallingContext)ctx).isAt(null, "TotalRefund")) {
        
        // TotalRefund has attributes only: after they are read, the parser moves past the start
        // tag and on past the end tag, with no content read.
        ctx.parseToStartTag(null, "TotalRefund");
        obj.setTotalRefund(TotalRefund.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(TotalRefund.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getTotalRefund(), ctx), ctx));
        ctx.parsePastStartTag(null, "TotalRefund");
        ctx.parsePastCurrentEndTag(null, "TotalRefund");
      } else {
        
        obj.setTotalRefund((TotalRefund)null);
      }
      // optional nested mapping TotalCredit
      if (((IUnmarshallingContext)ctx).isAt(null, "TotalCredit")) {
        
        // TotalCredit is handled like TotalRefund: attributes only, no content read.
        ctx.parseToStartTag(null, "TotalCredit");
        obj.setTotalCredit(TotalCredit.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(TotalCredit.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getTotalCredit(), ctx), ctx));
        ctx.parsePastStartTag(null, "TotalCredit");
        ctx.parsePastCurrentEndTag(null, "TotalCredit");
      } else {
        
        obj.setTotalCredit((TotalCredit)null);
      }
      RefundAuthNumber refundAuthNumber;
      // RefundAuthNumber and WaiverCode are each optional. Each is checked with its registered
      // unmarshaller's isPresent and stored as null when absent.
      if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber").isPresent(ctx)) {
        
        refundAuthNumber = (RefundAuthNumber)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber").unmarshal(obj.getRefundDataRefundAuthNumber(), ctx);
      } else {
        
        refundAuthNumber = null;
      }
      obj.setRefundDataRefundAuthNumber(refundAuthNumber);
      WaiverCode waiverCode;
      if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode").isPresent(ctx)) {
        
        waiverCode = (WaiverCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode").unmarshal(obj.getRefundDataWaiverCode(), ctx);
      } else {
        
        waiverCode = null;
      }
      obj.setRefundDataWaiverCode(waiverCode);
      // Ends RefundData before the flown segments.
      ctx.parsePastCurrentEndTag(null, "RefundData");
      // The same adapter test that also triggers the record-locator branch above now decides
      // whether the FlownSegment list is present.
      if (JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_test_1_0(ctx)) {
        
        obj.setFlownSegmentList(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_unmarshal_1_12(JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_newinstance_1_0(obj.getFlownSegmentList(), ctx), ctx));
      } else {
        
        // set resolved empty value for collection
        obj.setFlownSegmentList(null);
      }
      // optional nested mapping PrinterGroup
      if (((IUnmarshallingContext)ctx).isAt(null, "PrinterGroup")) {
        
        // The PrinterGroup wrapper is consumed here, and its content is read by the
        // TktPrinterGroup helper from CommonTicketingTypes.
        ctx.parsePastStartTag(null, "PrinterGroup");
        obj.setPrinterGroup(TktPrinterGroup.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(TktPrinterGroup.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getPrinterGroup(), ctx), ctx));
        ctx.parsePastCurrentEndTag(null, "PrinterGroup");
      } else {
        
        obj.setPrinterGroup((TktPrinterGroup)null);
      }
    }
    ctx.popObject();
    return obj;
  }
  
  /**
   * Fills this instance in place: the unmarshaller registered under the class name receives this
   * object as its target.
   */
  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    
    ctx.getUnmarshaller("com.evtavan.farelogix.ws.TicketRefundRQ.TicketRefundRQ").unmarshal(this, ctx);
  }
  
  /**
   * Class name used as the key when looking up this type's marshaller and unmarshaller; it matches
   * the string used in marshal and unmarshal.
   */
  public String JiBX_getName()  {
    return "com.evtavan.farelogix.ws.TicketRefundRQ.TicketRefundRQ";
  }

  public String JiBX_className() {
      return "com.evtavan.farelogix.ws.TicketRefundRQ.TicketRefundRQ";
  }
  
  /**
   * Writes the payload attributes when set, then Type; called while the root start tag is still
   * open.
   */
  public static void JiBX_binding_TicketRefundRQ_marshalAttr_1_0(TicketRefundRQ obj, MarshallingContext ctx) throws JiBXException {
    
    ctx.pushObject(obj);
    PayloadStdAttributes payloadStdAttributes = obj.getPayloadStdAttributes();
    if (payloadStdAttributes != null) {
      
      // process attributes from nested object
      PayloadStdAttributes.JiBX_binding_CommonTypes_marshalAttr_1_0(payloadStdAttributes, ctx);
    }
    // Type is converted to its XML text; for example, PARTIAL becomes "Partial".
    ctx.attribute(0, "Type", Type._jibx_serialize(obj.getType()));
    ctx.popObject();
  }
  
  /**
   * Writes SaleInfo if set, then the RefundQuoteID element or the record-locator section,
   * depending on the stored flag and the selector. With neither, only SaleInfo is written, if
   * present.
   */
  public static void JiBX_binding_TicketRefundRQ_marshal_1_0(TicketRefundRQ obj, MarshallingContext ctx) throws JiBXException {
    
    ctx.pushObject(obj);
    if (obj.getSaleInfo() != null) {
      
      ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo").marshal(obj.getSaleInfo(), ctx);
    }
    // The presence flag, not the selector, decides this, so a choice flagged with false writes
    // nothing.
    if (obj.ifRefundQuoteIDPresent()) {
      
      ctx.startTagAttributes(0, "RefundQuoteID").closeStartEmpty();
    }
    // Record-locator section: written only when the selector holds RECORD_LOCATOR_CHOICE, in
    // exactly the order unmarshal reads it.
    if (obj.ifRecordLocator()) {
      
      MarshallingContext mCtx = ctx.startTagAttributes(0, "RecordLocator");
      if (obj.getRecordLocatorAggregatorLocator() != null) {
        
        mCtx = mCtx.attribute(0, "AggregatorLocator", obj.getRecordLocatorAggregatorLocator());
      }
      // Closes the attribute list, writes the locator text and ends RecordLocator.
      mCtx.closeStartContent().content(obj.getRecordLocatorString()).endTag(0, "RecordLocator");
      
      // Traveler and TravelerName are opened in turn and closed in reverse order below, keeping
      // them properly nested.
      MarshallingContext travelerCtx = ctx.startTag(0, "Traveler");
      MarshallingContext travelerNameCtx = ctx.startTag(0, "TravelerName");
      ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Surname").marshal(obj.getTravelerSurname(), ctx);
      ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.GivenName").marshal(obj.getTravelerGivenName(), ctx);
      travelerNameCtx.endTag(0, "TravelerName");
      travelerCtx.endTag(0, "Traveler");
      
      // TktIssueDate is written without a null check, since it is required on read.
      MarshallingContext issueCtx = ctx.startTag(0, "OriginalIssueData")
          .element(0, "TktIssueDate", Utility.serializeSqlDate(obj.getOriginalIssueDataTktIssueDate()));
      // TktIssueTime is written only when set.
      if (obj.getOriginalIssueDataTktIssueTime() != null) {
        
        issueCtx = issueCtx.element(0, "TktIssueTime", Utility.serializeSqlTime(obj.getOriginalIssueDataTktIssueTime()));
      }
      MarshallingContext issueCtx1 = issueCtx.element(0, "IATA", obj.getOriginalIssueDataIATA())
          .element(0, "PseudoCityCode", obj.getOriginalIssueDataPseudoCityCode());
      Commission commission = obj.getCommission();
      if (commission != null) {
        
        // The OriginalIssueData Commission uses Commission's attribute-then-content helpers.
        ctx.startTagAttributes(0, "Commission");
        Commission.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(commission, ctx);
        ctx.closeStartContent();
        Commission.JiBX_binding_TicketRefundRQ_marshal_1_0(commission, ctx);
        ctx.endTag(0, "Commission");
      }
      // Closes OriginalIssueData after the optional Commission.
      issueCtx1.endTag(0, "OriginalIssueData");
      
      MarshallingContext ticketDataCtx = ctx.startTag(0, "TicketData");
      // The ticket list is handed to the adapter as is.
      JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_marshal_1_13(obj.getTicketList(), ctx);
      FormOfPayment formOfPayment = obj.getFormOfPayment();
      if (formOfPayment != null) {
        
        ctx.startTag(0, "FormOfPayment");
        FormOfPayment.JiBX_binding_TicketRefundRQ_marshal_1_0(formOfPayment, ctx);
        ctx.endTag(0, "FormOfPayment");
      }
      Credit credit = obj.getCredit();
      if (credit != null) {
        
        ctx.startTagAttributes(0, "Credit");
        Credit.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(credit, ctx);
        ctx.closeStartContent();
        Credit.JiBX_binding_TicketRefundRQ_marshal_1_0(credit, ctx);
        ctx.endTag(0, "Credit");
      }
      // Opens FareData. Its CurrencyCode needs a non-null NumberOfDecimals, because toString() is
      // called on it.
      MarshallingContext fareDataCtx = ctx.startTag(0, "FareData");
      ctx.startTagAttributes(0, "CurrencyCode")
          .attribute(0, "NumberOfDecimals", obj.getTicketDataCurrencyCodeNumberOfDecimals().toString())
          .closeStartContent().content(obj.getTicketDataCurrencyCodeString()).endTag(0, "CurrencyCode");
      // Price stays open across BaseFare and Taxes; both are closed before Price ends.
      MarshallingContext priceCtx = ctx.startTagAttributes(0, "Price")
          .attribute(0, "Total", obj.getTicketDataPriceTotal()).closeStartContent();
      // BaseFare Amount must be non-null; Surcharges may be nested before BaseFare closes.
      MarshallingContext baseFareCtx = ctx.startTagAttributes(0, "BaseFare")
          .attribute(0, "Amount", obj.getTicketDataPriceBaseFareAmount().toString()).closeStartContent();
      Surcharges surcharges = obj.getSurcharges();
      if (surcharges != null) {
        
        ctx.startTagAttributes(0, "Surcharges");
        Surcharges.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(surcharges, ctx);
        ctx.closeStartContent();
        Surcharges.JiBX_binding_TicketRefundRQ_marshal_1_0(surcharges, ctx);
        ctx.endTag(0, "Surcharges");
      }
      baseFareCtx.endTag(0, "BaseFare");
      // Taxes Amount must be non-null; the tax list follows as its content.
      MarshallingContext taxesCtx = ctx.startTagAttributes(0, "Taxes")
          .attribute(0, "Amount", obj.getTicketDataPriceTaxesAmount().toString()).closeStartContent();
      JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_marshal_1_17(obj.getTaxList(), ctx);
      taxesCtx.endTag(0, "Taxes");
      // Closes Price after Taxes; FareRules and the second Commission follow inside FareData.
      priceCtx.endTag(0, "Price");
      FareRules fareRules = obj.getFareRules();
      if (fareRules != null) {
        
        ctx.startTag(0, "FareRules");
        FareRules.JiBX_binding_TicketRefundRQ_marshal_1_0(fareRules, ctx);
        ctx.endTag(0, "FareRules");
      }
      Commission1 commission1 = obj.getCommission1();
      if (commission1 != null) {
        
        // commission1 is written under the same Commission element name, inside FareData.
        ctx.startTagAttributes(0, "Commission");
        Commission1.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(commission1, ctx);
        ctx.closeStartContent();
        Commission1.JiBX_binding_TicketRefundRQ_marshal_1_0(commission1, ctx);
        ctx.endTag(0, "Commission");
      }
      // Closes FareData; remarks follow inside TicketData.
      fareDataCtx.endTag(0, "FareData");
      List<TicketRemark> ticketRemarkList = obj.getTicketRemarkList();
      if (ticketRemarkList != null) {
        
        JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_marshal_1_19(ticketRemarkList, ctx);
      }
      ticketDataCtx.endTag(0, "TicketData");
      
      MarshallingContext refundDataCtx = ctx.startTag(0, "RefundData");
      // The RefundData CurrencyCode needs a non-null NumberOfDecimals.
      ctx.startTagAttributes(0, "CurrencyCode")
          .attribute(0, "NumberOfDecimals", obj.getRefundDataCurrencyCodeNumberOfDecimals().toString())
          .closeStartContent().content(obj.getRefundDataCurrencyCodeString()).endTag(0, "CurrencyCode");
      FeesAndPenalties feesAndPenalties = obj.getFeesAndPenalties();
      if (feesAndPenalties != null) {
        
        ctx.startTagAttributes(0, "FeesAndPenalties");
        FeesAndPenalties.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(feesAndPenalties, ctx);
        ctx.closeStartContent();
        FeesAndPenalties.JiBX_binding_TicketRefundRQ_marshal_1_0(feesAndPenalties, ctx);
        ctx.endTag(0, "FeesAndPenalties");
      }
      TotalRefund totalRefund = obj.getTotalRefund();
      if (totalRefund != null) {
        
        // TotalRefund is written as an element with attributes and no content; closeStartEmpty
        // ends it.
        ctx.startTagAttributes(0, "TotalRefund");
        TotalRefund.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(totalRefund, ctx);
        ctx.closeStartEmpty();
      }
      TotalCredit totalCredit = obj.getTotalCredit();
      if (totalCredit != null) {
        
        ctx.startTagAttributes(0, "TotalCredit");
        TotalCredit.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(totalCredit, ctx);
        ctx.closeStartEmpty();
      }
      // RefundAuthNumber and WaiverCode are written through their registered marshallers, each
      // only when set.
      if (obj.getRefundDataRefundAuthNumber() != null) {
        
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber").marshal(obj.getRefundDataRefundAuthNumber(), ctx);
      }
      if (obj.getRefundDataWaiverCode() != null) {
        
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode").marshal(obj.getRefundDataWaiverCode(), ctx);
      }
      // Closes RefundData before the flown segments and the printer group.
      refundDataCtx.endTag(0, "RefundData");
      
      List<FlownSegment> flownSegmentList = obj.getFlownSegmentList();
      if (flownSegmentList != null) {
        
        // Flown segments are written only when the list is non-null.
        JiBX_binding_TicketRefundRQMungeAdapter.JiBX_binding_TicketRefundRQ_marshal_1_23(flownSegmentList, ctx);
      }
      TktPrinterGroup printerGroup = obj.getPrinterGroup();
      if (printerGroup != null) {
        
        // The PrinterGroup wrapper is written here around the TktPrinterGroup content.
        ctx.startTag(0, "PrinterGroup");
        TktPrinterGroup.JiBX_binding_CommonTicketingTypes_marshal_1_0(printerGroup, ctx);
        ctx.endTag(0, "PrinterGroup");
      }
    }
    ctx.popObject();
  }
  
  /**
   * Looks up the marshaller registered under this class name and hands it this object.
   */
  public void marshal(IMarshallingContext ctx) throws JiBXException {
    
    ctx.getMarshaller("com.evtavan.farelogix.ws.TicketRefundRQ.TicketRefundRQ").marshal(this, ctx);
  }
}
