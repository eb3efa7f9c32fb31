/*
 * Holds a corporate fare entry and converts it to and from XML through JiBX. The entry is an
 * optional CompanyIndex element followed by at most one of Contract or Account, each a text value
 * with an optional refs attribute, on top of the attributes handled by KeyObjectBaseType. Reading
 * runs a newinstance step, then an attribute step while the start tag is current, then a body
 * step. Writing runs an attribute step, then a body step. The choiceSelect selector is shared by
 * the setters, the if-tests and the marshal step, so only the selected member of the
 * Contract/Account pair is ever written out.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class CorporateFare extends KeyObjectBaseType implements Serializable, IUnmarshallable, IMarshallable {

   /**
    * Text element with an optional refs attribute. Attributes and body are handled by separate
    * static methods because JiBX reads attributes while the start tag is current and reads the
    * text only after moving past it.
    */
   static public class CompanyIndex implements Serializable {
      private String value;
      private String refs;
      
      public String getString() {return this.value;}
      public void setString(String value) {this.value = value;}
      public String getRefs() {return this.refs;}
      public void setRefs(String refs) {this.refs = refs;}
      public CompanyIndex() {}
      /**
       * Reuses the instance passed in when there is one, so unmarshalling into an existing
       * CorporateFare refills its current CompanyIndex in place; only a null argument creates a
       * new object.
       */
      public static CompanyIndex JiBX_farelogix_ndc_newinstance_1_0
       (CompanyIndex obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
         if (obj == null) obj = new CompanyIndex();
         return obj;
      }
      
      public static CompanyIndex JiBX_farelogix_ndc_unmarshalAttr_1_0
       (CompanyIndex obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
         // Each step pushes the object onto the context's object stack and pops it before
         // returning, so every push must stay paired with its pop.
         ctx.pushTrackedObject(obj);
         // refs falls back to null when the attribute is absent, and the marshal step below omits
         // a null refs, so an absent attribute stays absent across a read-then-write round trip.
         obj.setRefs
          (ctx.attributeText(null, "refs", null));
         
         ctx.popObject();
         return obj;
      }
      
      public static CompanyIndex JiBX_farelogix_ndc_unmarshal_1_0
       (CompanyIndex obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
         ctx.pushObject(obj);
         
         obj.setString
          (ctx.parseContentText());
         ctx.popObject();
         return obj;
      }

      public static void JiBX_farelogix_ndc_marshalAttr_1_0
       (CompanyIndex obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
         ctx.pushObject(obj);
         
         // A null refs produces no attribute at all, rather than an attribute with some
         // placeholder value.
         if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
         }
         ctx.popObject();
         
      }
      
      public static void JiBX_farelogix_ndc_marshal_1_0
       (CompanyIndex obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
         ctx.pushObject(obj);
         
         // Writes the stored text as the element body; the caller must already have closed the
         // start tag.
         ctx.content(
            obj.getString()
         );
         ctx.popObject();
         
      }
   }
   /**
    * Same shape as CompanyIndex: a text body plus an optional refs attribute, handled by attribute
    * and body methods that must run in that order.
    */
   static public class Contract implements Serializable {
      private String value;
      private String refs;
      
      public String getString() {return this.value;}
      public void setString(String value) {this.value = value;}
      public String getRefs() {return this.refs;}
      public void setRefs(String refs) {this.refs = refs;}
      public Contract() {}
      public static Contract JiBX_farelogix_ndc_newinstance_1_0
       (Contract obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
         if (obj == null) obj = new Contract();
         return obj;
      }
      
      public static Contract JiBX_farelogix_ndc_unmarshalAttr_1_0
       (Contract obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
         ctx.pushTrackedObject(obj);
         obj.setRefs
          (ctx.attributeText(null, "refs", null));
         
         ctx.popObject();
         return obj;
      }
      
      public static Contract JiBX_farelogix_ndc_unmarshal_1_0
       (Contract obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
         ctx.pushObject(obj);
         
         obj.setString
          (ctx.parseContentText());
         ctx.popObject();
         return obj;
      }

      public static void JiBX_farelogix_ndc_marshalAttr_1_0
       (Contract obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
         ctx.pushObject(obj);
         
         if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
         }
         ctx.popObject();
         
      }
      
      public static void JiBX_farelogix_ndc_marshal_1_0
       (Contract obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
         ctx.pushObject(obj);
         
         ctx.content(
            obj.getString()
         );
         ctx.popObject();
         
      }
   }
   /**
    * Same shape as Contract; it is the second member of the Contract/Account choice, selected
    * through ACCOUNT_CHOICE.
    */
   static public class Account implements Serializable {
      private String value;
      private String refs;
      
      public String getString() {return this.value;}
      public void setString(String value) {this.value = value;}
      public String getRefs() {return this.refs;}
      public void setRefs(String refs) {this.refs = refs;}
      public Account() {}
      public static Account JiBX_farelogix_ndc_newinstance_1_0
       (Account obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
         if (obj == null) obj = new Account();
         return obj;
      }
      
      public static Account JiBX_farelogix_ndc_unmarshalAttr_1_0
       (Account obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
         ctx.pushTrackedObject(obj);
         obj.setRefs
          (ctx.attributeText(null, "refs", null));
         
         ctx.popObject();
         return obj;
      }
      
      public static Account JiBX_farelogix_ndc_unmarshal_1_0
       (Account obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
         ctx.pushObject(obj);
         
         obj.setString
          (ctx.parseContentText());
         ctx.popObject();
         return obj;
      }

      public static void JiBX_farelogix_ndc_marshalAttr_1_0
       (Account obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
         ctx.pushObject(obj);
         
         if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
         }
         ctx.popObject();
         
      }
      
      public static void JiBX_farelogix_ndc_marshal_1_0
       (Account obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
         ctx.pushObject(obj);
         
         ctx.content(
            obj.getString()
         );
         ctx.popObject();
         
      }
   }
   private CompanyIndex companyIndex;
   // which member of the Contract/Account choice is set, -1 when none
   private int choiceSelect = -1; 
   private static final int CONTRACT_CHOICE = 0;
   private Contract contract;
   private static final int ACCOUNT_CHOICE = 1;
   private Account account;
   
   public CompanyIndex getCompanyIndex() {return this.companyIndex;}
   public void setCompanyIndex(CompanyIndex companyIndex) {this.companyIndex = companyIndex;}
   /**
    * Records the choice the first time and accepts repeated calls with the same value. The
    * unmarshaller relies on this because it calls setContract or setAccount twice per element.
    * Selecting the other member while one is set throws IllegalStateException, so a caller
    * switching between Contract and Account must call clearChoiceSelect first.
    */
   private void setChoiceSelect(int choice) {
      if (this.choiceSelect == -1) {
         this.choiceSelect = choice;
      } else if (this.choiceSelect != choice) {
         throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
      }
   }
   
   /**
    * Only resets the selector; the contract and account fields keep their objects, but marshalling
    * ignores both until a setter selects one again.
    */
   public void clearChoiceSelect() {this.choiceSelect = -1;}
   public boolean ifContract() {
      return choiceSelect == CONTRACT_CHOICE;
   }
   
   public Contract getContract() {return this.contract;}
   /**
    * Selects the Contract member even when the argument is null, and leaves the account field
    * untouched.
    */
   public void setContract(Contract contract) {
      setChoiceSelect(CONTRACT_CHOICE);
      this.contract = contract;
   }
   
   public boolean ifAccount() {
      return choiceSelect == ACCOUNT_CHOICE;
   }
   
   public Account getAccount() {return this.account;}
   public void setAccount(Account account) {
      setChoiceSelect(ACCOUNT_CHOICE);
      this.account = account;
   }
   /**
    * Reuses a passed-in instance, so its existing choiceSelect carries into the unmarshal step
    * that follows.
    */
   public static CorporateFare JiBX_farelogix_ndc_newinstance_2_0
    (CorporateFare obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      if (obj == null) obj = new CorporateFare();
      return obj;
   }
   
   /**
    * Delegates the inherited attributes to KeyObjectBaseType while this object is on the stack;
    * CorporateFare reads no attributes of its own.
    */
   public static CorporateFare JiBX_farelogix_ndc_unmarshalAttr_2_0
    (CorporateFare obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.pushTrackedObject(obj);
      
      KeyObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
      ctx.popObject();
      return obj;
   }
   
   public static CorporateFare JiBX_farelogix_ndc_unmarshal_2_0
    (CorporateFare obj, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      // Child elements are read in a fixed order: first an optional CompanyIndex, then either
      // Contract or Account. The marshal step writes them in the same order, so the two methods
      // must change together.
      ctx.pushObject(obj);
      
      // isAt checks the next start tag without consuming it, so a missing CompanyIndex stores null
      // instead of failing the parse.
      if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "CompanyIndex")) {
         ctx.parseToStartTag(null, "CompanyIndex");
         // The attribute step runs on the start tag, then parsePastStartTag moves into the body
         // for the text step. The same object flows through both steps, so newinstance reuse keeps
         // a single CompanyIndex.
         obj.setCompanyIndex(
            CompanyIndex.JiBX_farelogix_ndc_unmarshalAttr_1_0(CompanyIndex.JiBX_farelogix_ndc_newinstance_1_0(obj.getCompanyIndex(), ctx), ctx)
        );
         ctx.parsePastStartTag(null, "CompanyIndex");
         obj.setCompanyIndex(
            CompanyIndex.JiBX_farelogix_ndc_unmarshal_1_0(obj.getCompanyIndex(), ctx));
         ctx.parsePastCurrentEndTag(null, "CompanyIndex");
      } else {
         
         obj.setCompanyIndex((com.evtavan.farelogix.ndc.CorporateFare.CompanyIndex)null);
      }
      // Only one of the two branches runs. When neither element is present, choiceSelect keeps its
      // prior value, which is -1 for a fresh object, so nothing is selected.
      if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Contract")) {
         
         if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Contract")) {
            ctx.parseToStartTag(null, "Contract");
            // setContract is called here and again after the body is read; the second call passes
            // setChoiceSelect because the choice is already CONTRACT_CHOICE. On a reused instance
            // that already holds the Account choice, this call throws IllegalStateException.
            obj.setContract(
               Contract.JiBX_farelogix_ndc_unmarshalAttr_1_0(Contract.JiBX_farelogix_ndc_newinstance_1_0(obj.getContract(), ctx), ctx)
           );
            ctx.parsePastStartTag(null, "Contract");
            obj.setContract(
               Contract.JiBX_farelogix_ndc_unmarshal_1_0(obj.getContract(), ctx));
            ctx.parsePastCurrentEndTag(null, "Contract");
         } else {
            
            obj.setContract((com.evtavan.farelogix.ndc.CorporateFare.Contract)null);
         }
      } else if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Account")) {
         
         if (((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Account")) {
            ctx.parseToStartTag(null, "Account");
            obj.setAccount(
               Account.JiBX_farelogix_ndc_unmarshalAttr_1_0(Account.JiBX_farelogix_ndc_newinstance_1_0(obj.getAccount(), ctx), ctx)
           );
            ctx.parsePastStartTag(null, "Account");
            obj.setAccount(
               Account.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAccount(), ctx));
            ctx.parsePastCurrentEndTag(null, "Account");
         } else {
            
            obj.setAccount((com.evtavan.farelogix.ndc.CorporateFare.Account)null);
         }
      }
      ctx.popObject();
      return obj;
   }
   
   /**
    * Looks up the unmarshaller registered under this class name and runs it on this instance.
    */
   public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CorporateFare").unmarshal(this, ctx);
   }
   
   /**
    * Returns the fully qualified class name, which is the key used to look up this type's
    * marshaller and unmarshaller.
    */
   public String JiBX_getName() {
      return "com.evtavan.farelogix.ndc.CorporateFare";
   }

   /**
    * Writes only the inherited KeyObjectBaseType attributes, so it must run while the start tag is
    * still open.
    */
   public static void JiBX_farelogix_ndc_marshalAttr_2_0
    (CorporateFare obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.pushObject(obj);
      
      KeyObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
      ctx.popObject();
      
   }
   
   public static void JiBX_farelogix_ndc_marshal_2_0
    (CorporateFare obj, org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.pushObject(obj);
      
      // CompanyIndex is written only when it is set. The sequence mirrors the reader: open the
      // start tag, add refs, close the start tag, write the text, then end the tag.
      if (obj.getCompanyIndex() != null) {
         CompanyIndex companyIndex = obj.getCompanyIndex();
         ctx.startTagAttributes(0, "CompanyIndex");
         CompanyIndex.JiBX_farelogix_ndc_marshalAttr_1_0(companyIndex, ctx);
         ctx.closeStartContent();
         CompanyIndex.JiBX_farelogix_ndc_marshal_1_0(companyIndex, ctx);
         ctx.endTag(0, "CompanyIndex");
      } 
      // The selector decides which element is written, not the field values. For example, after
      // clearChoiceSelect with contract still holding an object, ifContract is false and no
      // Contract element is written.
      if (obj.ifContract()) {
         Contract contract = obj.getContract();
         ctx.startTagAttributes(0, "Contract");
         Contract.JiBX_farelogix_ndc_marshalAttr_1_0(contract, ctx);
         ctx.closeStartContent();
         Contract.JiBX_farelogix_ndc_marshal_1_0(contract, ctx);
         ctx.endTag(0, "Contract");
      } else if (obj.ifAccount()) {
         Account account = obj.getAccount();
         ctx.startTagAttributes(0, "Account");
         Account.JiBX_farelogix_ndc_marshalAttr_1_0(account, ctx);
         ctx.closeStartContent();
         Account.JiBX_farelogix_ndc_marshal_1_0(account, ctx);
         ctx.endTag(0, "Account");
      }
      ctx.popObject();
      
   }

   /**
    * Looks up the marshaller registered under this class name and runs it on this instance.
    */
   public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
      ctx.getMarshaller("com.evtavan.farelogix.ndc.CorporateFare").marshal(this, ctx);
   }

   /**
    * Names the binding factory class, between bar delimiters, that holds this type's mappings.
    */
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.CorporateFare";
   }
}
