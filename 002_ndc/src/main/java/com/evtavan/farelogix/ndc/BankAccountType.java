/*
 * Maps a bank account record to and from XML and holds its values between the two. The account
 * carries two optional attributes, refs and ChecksAcceptedInd, and up to four optional child
 * elements in fixed order: Name, BankID, AccountType and AccountNumber. The nested Name, BankID
 * and AccountNumber types each hold one text value plus an optional refs attribute. Reading runs
 * in two steps: the attribute method runs while the start tag is current, and the content method
 * runs after the caller has moved past it. Writing mirrors this, and every method pushes the
 * object on the context stack and pops it before returning.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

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
 * Банковский счет
 */



@SuppressWarnings("All")
public class BankAccountType implements Serializable, IUnmarshallable, IMarshallable {

	/**
	 * Null when the Name element is absent from the input; a null value leaves the element out of
	 * the output.
	 */
	private Name name;
	private BankID bankID;
	/**
	 * Kept as plain text with no check against allowed values; read with a null default and
	 * written only when non-null.
	 */
	private String accountType;
	private AccountNumber accountNumber;
	/**
	 * Both refs and ChecksAcceptedInd are attributes of the account element itself, not child
	 * elements, and both stay null when the attribute is missing.
	 */
	private String refs;
	private Boolean checksAcceptedInd;

	
	// methods

	public Name getName() {
		return name;
	}

	public void setName(Name name) {
		this.name = name;
	}

	public BankID getBankID() {
		return bankID;
	}

	public void setBankID(BankID bankID) {
		this.bankID = bankID;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public AccountNumber getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(AccountNumber accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getRefs() {
		return refs;
	}

	public void setRefs(String refs) {
		this.refs = refs;
	}

	public Boolean getChecksAcceptedInd() {
		return checksAcceptedInd;
	}

	public void setChecksAcceptedInd(Boolean checksAcceptedInd) {
		this.checksAcceptedInd = checksAcceptedInd;
	}

	// structure

   public BankAccountType() {
		super();
	}


	// JiBX Methods for Unmarshalling

   public static BankAccountType JiBX_farelogix_ndc_newinstance_1_0(BankAccountType a_instance, UnmarshallingContext ctx) throws JiBXException {
      // Returns a non-null instance unchanged, so unmarshalling into an existing object updates it
      // in place; only a null argument gets a fresh object.
      if(a_instance == null)
      {
         // create instance object
         a_instance = new BankAccountType();
      }

      // return created/updated object
      return a_instance;
   }


   public static BankAccountType JiBX_farelogix_ndc_unmarshalAttr_1_0(BankAccountType a_instance, UnmarshallingContext ctx) throws JiBXException {
      // Must run while the account start tag is still current, because attributes can only be read
      // from the start tag; the closing popObject keeps the context stack balanced for the caller.
      ctx.pushTrackedObject(a_instance);

      String value;
      // With a null default, a missing refs attribute stores null and clears any earlier value on
      // a reused instance.
      value = ctx.attributeText(null, "refs", null);
      a_instance.setRefs(value);

      value = ctx.attributeText(null, "ChecksAcceptedInd", null);
      // The text is trimmed before parsing, so " 1 " becomes "1" and is read as true; text that is
      // not a boolean makes deserializeBoolean throw a JiBXException.
      if(value != null) { value = WhitespaceConversions.trim(value); }
      a_instance.setChecksAcceptedInd(value == null ? null : Utility.deserializeBoolean(value));
      ctx.popObject();
      return a_instance;
   }


   /**
    * Expects the parser to be past the account start tag. Children are checked in the fixed order
    * Name, BankID, AccountType, AccountNumber, and each check looks only at the current element,
    * so an element out of that order is not taken by its branch.
    */
   public static BankAccountType JiBX_farelogix_ndc_unmarshal_1_0(BankAccountType a_instance, UnmarshallingContext ctx) throws JiBXException {
      IUnmarshallingContext    ictx        = (IUnmarshallingContext)ctx;

      ctx.pushObject(a_instance);

      // process the child elements

      if(ictx.isAt(null, "Name"))
      {
         // Each complex child follows the same steps: move to its start tag, read its attributes
         // into the existing or a new child object, step past the start tag, read its text, then
         // step past its end tag. The attributes must be read before parsePastStartTag, while the
         // start tag is current.
         ctx.parseToStartTag(null, "Name");

         // look for Name attributes
      	a_instance.setName(Name.JiBX_farelogix_ndc_unmarshalAttr_1_0(Name.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getName(), ctx), ctx));
         ctx.parsePastStartTag(null, "Name");
         
         // look for Name content
         a_instance.setName(Name.JiBX_farelogix_ndc_unmarshal_1_0(a_instance.getName(), ctx));
         ctx.parsePastCurrentEndTag(null, "Name");

      }
      else
      {
         // Name element absent
         a_instance.setName((Name)null);

      }

      if(ictx.isAt(null, "BankID"))
      {
         ctx.parseToStartTag(null, "BankID");

         // look for BankID attributes
      	a_instance.setBankID(BankID.JiBX_farelogix_ndc_unmarshalAttr_1_0(BankID.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getBankID(), ctx), ctx));
         ctx.parsePastStartTag(null, "BankID");
         
         // look for BankID content
         a_instance.setBankID(BankID.JiBX_farelogix_ndc_unmarshal_1_0(a_instance.getBankID(), ctx));
         ctx.parsePastCurrentEndTag(null, "BankID");

      }
      else
      {
         // BankID element absent
         a_instance.setBankID((BankID)null);

      }

      // Returns the null default when the current element is not AccountType, so the field is
      // cleared rather than an exception thrown.
      a_instance.setAccountType(ctx.parseElementText(null, "AccountType", null));

      if(ictx.isAt(null, "AccountNumber"))
      {
         ctx.parseToStartTag(null, "AccountNumber");

         // look for AccountNumber attributes
      	a_instance.setAccountNumber(AccountNumber.JiBX_farelogix_ndc_unmarshalAttr_1_0(AccountNumber.JiBX_farelogix_ndc_newinstance_1_0(a_instance.getAccountNumber(), ctx), ctx));
         ctx.parsePastStartTag(null, "AccountNumber");
         
         // look for AccountNumber content
         a_instance.setAccountNumber(AccountNumber.JiBX_farelogix_ndc_unmarshal_1_0(a_instance.getAccountNumber(), ctx));
         ctx.parsePastCurrentEndTag(null, "AccountNumber");

      }
      else
      {
         // AccountNumber element absent
         a_instance.setAccountNumber((AccountNumber)null);

      }
      // Pops the object pushed at the start of the method, leaving the context stack as the caller
      // left it.
      ctx.popObject();
      return a_instance;
   }

   /**
    * Delegates to the unmarshaller registered in the binding under this class name, so the string
    * must match the registered name exactly.
    */
   public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BankAccountType").unmarshal(this, ctx);}

   public String JiBX_getName() {return "com.evtavan.farelogix.ndc.BankAccountType";}



	/**
	 * Holds the text content of the Name element and its optional refs attribute; BankID and
	 * AccountNumber below share this exact layout and reading and writing steps.
	 */
	public static class Name implements Serializable {

		private String string;
		private String refs;

		public String getString() {
			return string;
		}

		public void setString(String string) {
			this.string = string;
		}

		public String getRefs() {
			return refs;
		}

		public void setRefs(String refs) {
			this.refs = refs;
		}

		// structure

	   public Name() {
			super();
		}


		// JiBX Methods for Unmarshalling

	   public static Name JiBX_farelogix_ndc_newinstance_1_0(Name a_instance, UnmarshallingContext ctx) throws JiBXException {
	      if(a_instance == null)
	      {
	         // create instance object
	         a_instance = new Name();
	      }

	      // return created/updated object
	      return a_instance;
	   }


	   public static Name JiBX_farelogix_ndc_unmarshalAttr_1_0(Name a_instance, UnmarshallingContext ctx) throws JiBXException {
	      ctx.pushTrackedObject(a_instance);

	      String value;
	      value = ctx.attributeText(null, "refs", null);
	      a_instance.setRefs(value);
	      ctx.popObject();
	      return a_instance;
	   }


	   /**
	    * parseContentText reads the text but leaves the end tag to the caller, which then calls
	    * parsePastCurrentEndTag.
	    */
	   public static Name JiBX_farelogix_ndc_unmarshal_1_0(Name a_instance, UnmarshallingContext ctx) throws JiBXException {
	      ctx.pushObject(a_instance);

	      // process the content and any child elements

	      a_instance.setString(ctx.parseContentText());
	      ctx.popObject();
	      return a_instance;
	   }


	   // JiBX Methods for Marshalling


	   public static void JiBX_farelogix_ndc_marshalAttr_1_0(Name a_instance, MarshallingContext ctx) throws JiBXException {
	      ctx.pushObject(a_instance);
	      // The attribute is written only when refs is non-null, so a null value leaves it out
	      // rather than writing an empty attribute.
	      if(a_instance.getRefs() != null)
	      {
	         ctx.attribute(0, "refs", a_instance.getRefs());
	      }
	      ctx.popObject();
	   }

	   public static void JiBX_farelogix_ndc_marshal_1_0(Name a_instance, MarshallingContext ctx) throws JiBXException {
	      ctx.pushObject(a_instance);

	      // handle marshalling of nested content

	      ctx.content(a_instance.getString());
	      ctx.popObject();
	   }
	}







	/**
	 * Same shape as Name: the element text plus an optional refs attribute, read and written by
	 * the same steps.
	 */
	public static class BankID implements Serializable {

		private String string;
		private String refs;

		public String getString() {
			return string;
		}

		public void setString(String string) {
			this.string = string;
		}

		public String getRefs() {
			return refs;
		}

		public void setRefs(String refs) {
			this.refs = refs;
		}

		// structure

	   public BankID() {
			super();
		}


		// JiBX Methods for Unmarshalling

	   public static BankID JiBX_farelogix_ndc_newinstance_1_0(BankID a_instance, UnmarshallingContext ctx) throws JiBXException {
	      if(a_instance == null)
	      {
	         // create instance object
	         a_instance = new BankID();
	      }

	      // return created/updated object
	      return a_instance;
	   }


	   public static BankID JiBX_farelogix_ndc_unmarshalAttr_1_0(BankID a_instance, UnmarshallingContext ctx) throws JiBXException {
	      ctx.pushTrackedObject(a_instance);

	      String value;
	      value = ctx.attributeText(null, "refs", null);
	      a_instance.setRefs(value);
	      ctx.popObject();
	      return a_instance;
	   }


	   public static BankID JiBX_farelogix_ndc_unmarshal_1_0(BankID a_instance, UnmarshallingContext ctx) throws JiBXException {
	      ctx.pushObject(a_instance);

	      // process the content and any child elements

	      a_instance.setString(ctx.parseContentText());
	      ctx.popObject();
	      return a_instance;
	   }


	   // JiBX Methods for Marshalling


	   public static void JiBX_farelogix_ndc_marshalAttr_1_0(BankID a_instance, MarshallingContext ctx) throws JiBXException {
	      ctx.pushObject(a_instance);
	      if(a_instance.getRefs() != null)
	      {
	         ctx.attribute(0, "refs", a_instance.getRefs());
	      }
	      ctx.popObject();
	   }

	   public static void JiBX_farelogix_ndc_marshal_1_0(BankID a_instance, MarshallingContext ctx) throws JiBXException {
	      ctx.pushObject(a_instance);

	      // handle marshalling of nested content

	      ctx.content(a_instance.getString());
	      ctx.popObject();
	   }
	}







	/**
	 * Same shape as Name and BankID: the element text plus an optional refs attribute.
	 */
	public static class AccountNumber implements Serializable {

		private String string;
		private String refs;

		public String getString() {
			return string;
		}

		public void setString(String string) {
			this.string = string;
		}

		public String getRefs() {
			return refs;
		}

		public void setRefs(String refs) {
			this.refs = refs;
		}

		// structure

	   public AccountNumber() {
			super();
		}


		// JiBX Methods for Unmarshalling

	   public static AccountNumber JiBX_farelogix_ndc_newinstance_1_0(AccountNumber a_instance, UnmarshallingContext ctx) throws JiBXException {
	      if(a_instance == null)
	      {
	         // create instance object
	         a_instance = new AccountNumber();
	      }

	      // return created/updated object
	      return a_instance;
	   }


	   public static AccountNumber JiBX_farelogix_ndc_unmarshalAttr_1_0(AccountNumber a_instance, UnmarshallingContext ctx) throws JiBXException {
	      ctx.pushTrackedObject(a_instance);

	      String value;
	      value = ctx.attributeText(null, "refs", null);
	      a_instance.setRefs(value);
	      ctx.popObject();
	      return a_instance;
	   }


	   public static AccountNumber JiBX_farelogix_ndc_unmarshal_1_0(AccountNumber a_instance, UnmarshallingContext ctx) throws JiBXException {
	      ctx.pushObject(a_instance);

	      // process the content and any child elements

	      a_instance.setString(ctx.parseContentText());
	      ctx.popObject();
	      return a_instance;
	   }


	   // JiBX Methods for Marshalling


	   public static void JiBX_farelogix_ndc_marshalAttr_1_0(AccountNumber a_instance, MarshallingContext ctx) throws JiBXException {
	      ctx.pushObject(a_instance);
	      if(a_instance.getRefs() != null)
	      {
	         ctx.attribute(0, "refs", a_instance.getRefs());
	      }
	      ctx.popObject();
	   }

	   public static void JiBX_farelogix_ndc_marshal_1_0(AccountNumber a_instance, MarshallingContext ctx) throws JiBXException {
	      ctx.pushObject(a_instance);

	      // handle marshalling of nested content

	      ctx.content(a_instance.getString());
	      ctx.popObject();
	   }
	}









	// JiBX Methods for Marshalling


	   public static void JiBX_farelogix_ndc_marshalAttr_1_0(BankAccountType a_instance, MarshallingContext ctx) throws JiBXException {
	      // Must be called after startTagAttributes and before closeStartContent for the account
	      // element, since attributes can only be added while the start tag is open.
	      ctx.pushObject(a_instance);
	      if(a_instance.getRefs() != null)
	      {
	         ctx.attribute(0, "refs", a_instance.getRefs());
	      }
	      if(a_instance.getChecksAcceptedInd() != null)
	      {
	         // serializeBoolean turns Boolean.TRUE into the text "true" and FALSE into "false".
	         ctx.attribute(0, "ChecksAcceptedInd", Utility.serializeBoolean(a_instance.getChecksAcceptedInd()));
	      }
	      ctx.popObject();
	   }

	   /**
	    * Writes the children in the same order the content method reads them, and skips each one
	    * that is null, so an account read without a child is written back without it.
	    */
	   public static void JiBX_farelogix_ndc_marshal_1_0(BankAccountType a_instance, MarshallingContext ctx) throws JiBXException {
	      ctx.pushObject(a_instance);

	      // handle marshalling of nested content

	      if(a_instance.getName() != null)
	      {
	         Name obj = a_instance.getName();
	         // The order matters: open the start tag, add the attributes, close the start tag,
	         // write the text, then close the element.
	         ctx.startTagAttributes(0, "Name");
	         Name.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
	         ctx.closeStartContent();
	         Name.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
	         ctx.endTag(0, "Name");

	      }
	      if(a_instance.getBankID() != null)
	      {
	         BankID obj = a_instance.getBankID();
	         ctx.startTagAttributes(0, "BankID");
	         BankID.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
	         ctx.closeStartContent();
	         BankID.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
	         ctx.endTag(0, "BankID");

	      }
	      if(a_instance.getAccountType() != null)
	      {
	         ctx.element(0, "AccountType", a_instance.getAccountType());

	      }
	      if(a_instance.getAccountNumber() != null)
	      {
	         AccountNumber obj = a_instance.getAccountNumber();
	         ctx.startTagAttributes(0, "AccountNumber");
	         AccountNumber.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
	         ctx.closeStartContent();
	         AccountNumber.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
	         ctx.endTag(0, "AccountNumber");

	      }
	      ctx.popObject();
	   }

	   /**
	    * Delegates to the marshaller registered in the binding under this class name.
	    */
	   public void marshal(IMarshallingContext ctx) throws JiBXException {ctx.getMarshaller("com.evtavan.farelogix.ndc.BankAccountType").marshal(this, ctx);}

	   /**
	    * True when either attribute is present; for example, an element carrying only
	    * ChecksAcceptedInd matches.
	    */
	   public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
	      boolean match = false;
	      match = ctx.hasAttribute(null, "refs") ||
	                ctx.hasAttribute(null, "ChecksAcceptedInd");
	      return match;
	   }

	   /** Test if current element matches structure. */

	   public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
	      boolean match = false;
	      // True when the current element is any one of the four children; an element with none of
	      // them yields false.
	      match = ctx.isAt(null, "Name") ||
	                ctx.isAt(null, "BankID") ||
	                ctx.isAt(null, "AccountType") ||
	                ctx.isAt(null, "AccountNumber");
	      return match;
	   }

	// constants

	public static final String JiBX_bindingList =
	      "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|"
	      ;

   /**
    * Returns the same class name string as JiBX_getName.
    */
   public String JiBX_className() {
       return "com.evtavan.farelogix.ndc.BankAccountType";
   }
}
