/*
 * Maps a traveler's loyalty-program entry to and from XML with the JiBX runtime. The entry holds
 * an airline identifier, an optional Account element, an optional ProgramID element, and a refs
 * attribute on the outer element. Account in turn holds an optional SignInID, a required Number
 * with its own refs attribute, and an optional FQTVStatus. Reading each type follows one order:
 * obtain an instance through newinstance, read attributes through unmarshalAttr while the parser
 * sits on the start tag, then read child elements through unmarshal. Writing mirrors that order:
 * marshalAttr runs before the start tag is closed, then marshal writes the content.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TravelerFQTVType implements Serializable {
	private AirlineIDType airlineID;
	private Account account;
	private String programID;
	/**
	 * Holds the raw text of the refs attribute; nothing here splits or checks it.
	 */
	private String refs;

	public AirlineIDType getAirlineID() {
		return this.airlineID;
	}
	
	public void setAirlineID(AirlineIDType airlineID) {
		this.airlineID = airlineID;
	}
	
	public Account getAccount() {
		return this.account;
	}
	
	public void setAccount(Account account) {
		this.account = account;
	}
	
	public String getProgramID() {
		return this.programID;
	}
	
	public void setProgramID(String programID) {
		this.programID = programID;
	}
	
	public String getRefs() {
		return this.refs;
	}
	
	public void setRefs(String refs) {
		this.refs = refs;
	}
	
	/**
	 * Reuses the object passed in when unmarshalling into an existing instance; only a null
	 * argument makes a new one.
	 */
	public static TravelerFQTVType JiBX_farelogix_ndc_newinstance_1_0(TravelerFQTVType obj, UnmarshallingContext ctx) throws JiBXException {
		if (obj == null) {
			obj = new TravelerFQTVType();
		}
		return obj;
	}
	
	/**
	 * Tells the caller whether the current element carries an attribute this type reads, and refs
	 * is the only one.
	 */
	public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
		return (ctx.hasAttribute(null, "refs"));
	}
	
	/**
	 * Must run while the parser is still on the start tag, because only then are its attributes
	 * readable; an absent refs yields the null default.
	 */
	public static TravelerFQTVType JiBX_farelogix_ndc_unmarshalAttr_1_0(TravelerFQTVType obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(obj);
		obj.setRefs(ctx.attributeText(null, "refs", null));
		ctx.popObject();
		return obj;
	}
	
	/**
	 * Writes refs only when it is set, so a null field leaves no attribute. It must run after the
	 * start tag is opened and before closeStartContent ends it.
	 */
	public static void JiBX_farelogix_ndc_marshalAttr_1_0(TravelerFQTVType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		if (obj.getRefs() != null) {
			ctx.attribute(0, "refs", obj.getRefs());
		}
		ctx.popObject();
	}
	
	/**
	 * True when the parser sits on any child this type can begin with: content the AirlineIDType
	 * mapping recognises, an Account element, or a ProgramID element.
	 */
	public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
		return (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").isPresent(ctx) || ((IUnmarshallingContext)ctx).isAt(null, "Account") || ctx.isAt(null, "ProgramID"));
	}
	
	/**
	 * Reads children in a fixed order: airline ID, then Account, then ProgramID. The airline ID is
	 * read with no presence test, so the input must begin with it.
	 */
	public static TravelerFQTVType JiBX_farelogix_ndc_unmarshal_1_0(TravelerFQTVType obj, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		AirlineIDType airlineID = obj.getAirlineID();
		obj.setAirlineID((AirlineIDType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").unmarshal(airlineID, ctx));
		// When Account is missing, the field is set to null rather than left alone, so a reused
		// object does not keep an account from earlier input.
		if (((IUnmarshallingContext)ctx).isAt(null, "Account")) {
			// Account's refs attribute is read after reaching its start tag and before moving past
			// it, the only window in which that tag's attributes are visible.
			ctx.parseToStartTag(null, "Account");
			obj.setAccount(Account.JiBX_farelogix_ndc_unmarshalAttr_1_0(Account.JiBX_farelogix_ndc_newinstance_1_0(obj.getAccount(), ctx), ctx));
			ctx.parsePastStartTag(null, "Account");
			obj.setAccount(Account.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAccount(), ctx));
			ctx.parsePastCurrentEndTag(null, "Account");
		} else {
			obj.setAccount(null);
		}
		// ProgramID is optional, and the null default is stored when the element is absent.
		obj.setProgramID(ctx.parseElementText(null, "ProgramID", null));
		ctx.popObject();
		return obj;
	}
		
	/**
	 * Writes the same sequence the unmarshal method expects: airline ID, Account, then ProgramID.
	 * Any other order would not read back.
	 */
	public static void JiBX_farelogix_ndc_marshal_1_0(TravelerFQTVType obj, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(obj);
		AirlineIDType airlineID = obj.getAirlineID();
		((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.AirlineIDType").marshal(airlineID, ctx);
		// Account and ProgramID are each skipped when null, matching how they are treated as
		// optional on input.
		if (obj.getAccount() != null) {
			Account account = obj.getAccount();
			// startTagAttributes leaves the tag open so Account's refs can be added.
			// closeStartContent then ends the tag before the child content is written.
			ctx.startTagAttributes(0, "Account");
			Account.JiBX_farelogix_ndc_marshalAttr_1_0(account, ctx);
			ctx.closeStartContent();
			Account.JiBX_farelogix_ndc_marshal_1_0(account, ctx);
			ctx.endTag(0, "Account");
		}
		if (obj.getProgramID() != null) {
			ctx.element(0, "ProgramID", obj.getProgramID());
		}
		ctx.popObject();
	}
	
	/**
	 * numberRefs is the refs attribute of the Number child, kept apart from refs, which belongs to
	 * the Account element itself.
	 */
	public static class Account implements Serializable {
		private SignInID signInID;
		private String numberString;
		private String numberRefs;
		private String FQTVStatus;
		private String refs;
	
		public SignInID getSignInID() {
			return this.signInID;
		}
	
		public void setSignInID(SignInID signInID) {
			this.signInID = signInID;
		}
	
		public String getNumberString() {
			return this.numberString;
		}
	
		public void setNumberString(String numberString) {
			this.numberString = numberString;
		}
	
		public String getNumberRefs() {
			return this.numberRefs;
		}
	
		public void setNumberRefs(String numberRefs) {
			this.numberRefs = numberRefs;
		}
	
		public String getFQTVStatus() {
			return this.FQTVStatus;
		}
	
		public void setFQTVStatus(String FQTVStatus) {
			this.FQTVStatus = FQTVStatus;
		}
	
		public String getRefs() {
			return this.refs;
		}
	
		public void setRefs(String refs) {
			this.refs = refs;
		}
	
		public static Account JiBX_farelogix_ndc_newinstance_1_0(Account obj, UnmarshallingContext ctx) throws JiBXException {
			if (obj == null) {
				obj = new Account();
			}
			return obj;
		}
	
		public static Account JiBX_farelogix_ndc_unmarshalAttr_1_0(Account obj, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(obj);
			obj.setRefs(ctx.attributeText(null, "refs", null));
			ctx.popObject();
			return obj;
		}
	
		public static void JiBX_farelogix_ndc_marshalAttr_1_0(Account obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			if (obj.getRefs() != null) {
				ctx.attribute(0, "refs", obj.getRefs());
			}
			ctx.popObject();
		}
	
		/**
		 * SignInID and FQTVStatus are optional, but Number has no presence test, so the parser
		 * must be at a Number start tag at that point.
		 */
		public static Account JiBX_farelogix_ndc_unmarshal_1_0(Account obj, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			if (((IUnmarshallingContext)ctx).isAt(null, "SignInID")) {
				ctx.parseToStartTag(null, "SignInID");
				obj.setSignInID(SignInID.JiBX_farelogix_ndc_unmarshalAttr_1_0(SignInID.JiBX_farelogix_ndc_newinstance_1_0(obj.getSignInID(), ctx), ctx));
				ctx.parsePastStartTag(null, "SignInID");
				obj.setSignInID(SignInID.JiBX_farelogix_ndc_unmarshal_1_0(obj.getSignInID(), ctx));
				ctx.parsePastCurrentEndTag(null, "SignInID");
			} else {
				obj.setSignInID(null);
			}
			ctx.parseToStartTag(null, "Number");
			// Number's refs is taken while the parser is on Number's start tag and stored in
			// numberRefs. It does not touch the Account-level refs set by unmarshalAttr.
			obj.setNumberRefs(ctx.attributeText(null, "refs", null));
			ctx.parsePastStartTag(null, "Number");
			obj.setNumberString(ctx.parseContentText());
			ctx.parsePastCurrentEndTag(null, "Number");
			// A missing FQTVStatus element stores null.
			obj.setFQTVStatus(ctx.parseElementText(null, "FQTVStatus", null));
			ctx.popObject();
			return obj;
		}
			
		public static void JiBX_farelogix_ndc_marshal_1_0(Account obj, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(obj);
			if (obj.getSignInID() != null) {
				SignInID signInID = obj.getSignInID();
				ctx.startTagAttributes(0, "SignInID");
				SignInID.JiBX_farelogix_ndc_marshalAttr_1_0(signInID, ctx);
				ctx.closeStartContent();
				SignInID.JiBX_farelogix_ndc_marshal_1_0(signInID, ctx);
				ctx.endTag(0, "SignInID");
			}
			// Number is written whatever the field values are, and its start tag declares
			// namespace index 3 under the prefix "ns1". Each chained call returns the context used
			// by the next, so the attribute comes before closeStartContent, then the text, then
			// the end tag.
			MarshallingContext context = ctx.startTagNamespaces(0, "Number", new int[] { 3 }, new String[] { "ns1" });
			if (obj.getNumberRefs() != null) {
				context = context.attribute(0, "refs", obj.getNumberRefs());
			}
			context.closeStartContent().content(obj.getNumberString()).endTag(0, "Number");
			if (obj.getFQTVStatus() != null) {
				ctx.element(0, "FQTVStatus", obj.getFQTVStatus());
			}
			ctx.popObject();
		}
		
		/**
		 * Element whose text content goes to string and whose refs attribute goes to refs.
		 */
		public static class SignInID implements Serializable {
			private String string;
			private String refs;
		
			public String getString() {
				return this.string;
			}
		
			public void setString(String string) {
				this.string = string;
			}
		
			public String getRefs() {
				return this.refs;
			}
		
			public void setRefs(String refs) {
				this.refs = refs;
			}
		
			public static SignInID JiBX_farelogix_ndc_newinstance_1_0(SignInID obj, UnmarshallingContext ctx) throws JiBXException {
				if (obj == null) {
					obj = new SignInID();
				}
				return obj;
			}
		
			public static SignInID JiBX_farelogix_ndc_unmarshalAttr_1_0(SignInID obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(obj);
				obj.setRefs(ctx.attributeText(null, "refs", null));
				ctx.popObject();
				return obj;
			}
		
			public static void JiBX_farelogix_ndc_marshalAttr_1_0(SignInID obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				if (obj.getRefs() != null) {
					ctx.attribute(0, "refs", obj.getRefs());
				}
				ctx.popObject();
			}
		
			/**
			 * Reads only the text content. The refs attribute is read earlier by unmarshalAttr,
			 * which Account calls before moving past the SignInID start tag.
			 */
			public static SignInID JiBX_farelogix_ndc_unmarshal_1_0(SignInID obj, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				obj.setString(ctx.parseContentText());
				ctx.popObject();
				return obj;
			}
		
			public static void JiBX_farelogix_ndc_marshal_1_0(SignInID obj, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(obj);
				ctx.content(obj.getString());
				ctx.popObject();
			}
		}

	}

	/**
	 * Pipe-delimited name of the binding factory class; the JiBX runtime reads this static field
	 * to find the binding for the class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
	}
