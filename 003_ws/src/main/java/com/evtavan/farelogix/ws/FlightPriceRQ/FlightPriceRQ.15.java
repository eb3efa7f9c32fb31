package com.evtavan.farelogix.ws.FlightPriceRQ;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root request type; the nested classes hold their own JiBX read and write logic for each element.
 */
public class FlightPriceRQ implements Serializable, IUnmarshallable, IMarshallable{
	
	public static class PricingInfo implements Serializable{
		
		public static class PrivateFares implements Serializable{		
			
			public static class Office implements Serializable{
				private String officeString;
				private com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider officeProvider;
				private com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Type officeType;
				
				public String getOfficeString() {
					return officeString;
				}
				public void setOfficeString(String officeString) {
					this.officeString = officeString;
				}
				public com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider getOfficeProvider() {
					return officeProvider;
				}
				public void setOfficeProvider(
						com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider officeProvider) {
					this.officeProvider = officeProvider;
				}
				public com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Type getOfficeType() {
					return officeType;
				}
				public void setOfficeType(
						com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Type officeType) {
					this.officeType = officeType;
				}
				public static boolean JiBX_binding_FlightPriceRQ_test_1_0
				(
				 org.jibx.runtime.impl.UnmarshallingContext ctx
				 ) throws org.jibx.runtime.JiBXException
				{
					return ((org.jibx.runtime.IUnmarshallingContext)ctx).isAt(null, "Office");
				}
				
				public static Office JiBX_binding_FlightPriceRQ_newinstance_1_0
				(
				 Office obj, 
				 org.jibx.runtime.impl.UnmarshallingContext ctx
				 ) throws org.jibx.runtime.JiBXException
				{
					// Reuses a passed-in instance so unmarshalling can fill an existing object;
					// creates one only when none is given.
					if (obj==null) obj = new Office();
					return obj;
				}
				
				public static Office JiBX_binding_FlightPriceRQ_unmarshal_1_0
				(
				 Office obj, 
				 org.jibx.runtime.impl.UnmarshallingContext ctx
				 ) throws org.jibx.runtime.JiBXException
				{ctx.pushTrackedObject(obj);
				
					
					// unmarshal attribute data into field
					ctx.parseToStartTag(null, "Office");
					// Provider is read through its own xmlValue table, so the wire code "1A" maps
					// to _1_A; a code outside the table makes the whole unmarshal fail with
					// JiBXException. A missing attribute leaves the provider null.
					String tvalue = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "Provider"));
					obj.setOfficeProvider(tvalue==null ? null :
										Provider._jibx_deserialize(tvalue));
					
					
					// unmarshal attribute data into field
					tvalue = org.jibx.runtime.WhitespaceConversions.trim(ctx.attributeText(null, "Type", null
							));
					obj.setOfficeType(tvalue==null ? null :
										Type.valueOf(tvalue));
					
					
					// Both attributes must be read before moving past the start tag, because the
					// attribute values are only reachable while the parser sits on it.
					ctx.parsePastStartTag(null, "Office");
					
					
					// element text becomes the office string
					obj.setOfficeString(ctx.parseContentText());
					ctx.parsePastCurrentEndTag(null, "Office");
					
					ctx.popObject();
					return obj;
					
				}
				
				public static void JiBX_binding_FlightPriceRQ_marshal_1_0
				(
				 Office obj, 
				 org.jibx.runtime.impl.MarshallingContext ctx
				 ) throws org.jibx.runtime.JiBXException
				{
					ctx.pushObject(obj);
					
					// begin element open
					org.jibx.runtime.impl.MarshallingContext s = ctx.startTagAttributes(0, "Office");
					
					
					// marshal attribute data from field
					s = s.attribute(0, "Provider", Provider._jibx_serialize(
							obj.getOfficeProvider()));
					
					
					// optional Type attribute
					if (obj.getOfficeType() != null)
					{
						s = s.attribute(0, "Type", obj.getOfficeType().name());
					}
					
					s = s.closeStartContent();
					
					
					// element text from the office string
					s = s.writeContent(obj.getOfficeString()
							);
					s.endTag(0, "Office");
					
					ctx.popObject();
					
				}
				
				/**
				 * Each constant carries the wire code it is written as; constant names cannot
				 * start with a digit, hence the leading underscore on most of them.
				 */
				public static enum Provider implements Serializable
				{
					_1_A("1A"),
					_1_B("1B"),
					_1_S("1S"),
					_1_V("1V"),
					_1_G("1G"),
					_1_P("1P"),
					_1_W("1W"),
					F1("F1"),
					_1_U("1U"),
					XS("XS");
					private final String value;

					private Provider(String v) {
						value = v;
					}

					public String xmlValue() {
						return value;
					}

					/**
					 * Unlike the JiBX deserializer, this lookup returns null for an unknown or
					 * null code instead of throwing.
					 */
					public static Provider convert(String v) {
						Provider[] vals = values();
						for (int i = 0; i < vals.length; i++) {
							if (vals[i].xmlValue().equals(v)) {
								return vals[i];
							}
						}
						return null;
					}

					/**
					 * Null-safe: a null provider serializes to null instead of throwing.
					 */
					public static String _com_evtavan_farelogix_ws_FlightPriceRQ_FlightPriceRQ$PricingInfo$PrivateFares$Office$Provider_jibx_serialize(
							com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider obj) {
						return obj == null ? null : obj.xmlValue();
					}

					public static String _jibx_serialize(
							com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider obj) {
						return _com_evtavan_farelogix_ws_FlightPriceRQ_FlightPriceRQ$PricingInfo$PrivateFares$Office$Provider_jibx_serialize(obj);
					}

					public static com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider _com_evtavan_farelogix_ws_FlightPriceRQ_FlightPriceRQ$PricingInfo$PrivateFares$Office$Provider_jibx_deserialize(
							String s) throws org.jibx.runtime.JiBXException {
						// A null string maps back to a null provider rather than an error.
						if (s == null) {
							return null;
						}
						com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider[] vals = com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider
						.values();
						// Scan runs from the last constant down to index 0; if no xmlValue equals
						// s, i ends at -1 and the JiBXException below fires. Matching is exact and
						// case-sensitive, so " 1a" or "1a" is rejected.
						int i = vals.length;
						do {
							i--;
						} while (i >= 0 && !s.equals(vals[i].xmlValue()));
						if (i < 0) {
							throw new org.jibx.runtime.JiBXException(
									"No match found for value '" + s + "' in enum class "
											+ "com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ$PricingInfo$PrivateFares$Office$Provider");
						}
						return vals[i];
					}

					public static com.evtavan.farelogix.ws.FlightPriceRQ.FlightPriceRQ.PricingInfo.PrivateFares.Office.Provider _jibx_deserialize(
							String s) throws org.jibx.runtime.JiBXException {
						return _com_evtavan_farelogix_ws_FlightPriceRQ_FlightPriceRQ$PricingInfo$PrivateFares$Office$Provider_jibx_deserialize(s);
					}
				};
				/**
				 * Serialized by constant name, so renaming a constant changes the XML it reads and
				 * writes.
				 */
				public static enum Type implements Serializable
				{
					PCC,
					IATA;
				};
			}
			
			public static class Corporate implements Serializable{
				private com.evtavan.farelogix.ws.CommonTypes.AirlineCode corporateAirlineCode;
				private Account account;
				private Contract contract;
				
				public com.evtavan.farelogix.ws.CommonTypes.AirlineCode getCorporateAirlineCode() {
					return corporateAirlineCode;
				}
				public void setCorporateAirlineCode(
						com.evtavan.farelogix.ws.CommonTypes.AirlineCode corporateAirlineCode) {
					this.corporateAirlineCode = corporateAirlineCode;
				}
				public Account getAccount() {
					return account;
				}
				public void setAccount(Account account) {
					this.account = account;
				}
				public Contract getContract() {
					return contract;
				}
				public void setContract(Contract contract) {
					this.contract = contract;
				}

				/**
				 * Tells the caller whether the parser stands on a Corporate start tag, so an
				 * absent element can be left null.
				 */
				public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
				throws JiBXException
				{
					return ((IUnmarshallingContext)ctx).isAt(null, "Corporate");
				}
				
				public static Corporate JiBX_binding_FlightPriceRQ_newinstance_1_0
				(
				 Corporate obj, 
				 UnmarshallingContext ctx
				 ) throws JiBXException
				{
					if (obj==null) obj = new Corporate();
					return obj;
				}
				
				public static Corporate JiBX_binding_FlightPriceRQ_unmarshal_1_0
				(
				 Corporate obj, 
				 UnmarshallingContext ctx
				 ) throws JiBXException
				{ctx.pushTrackedObject(obj);
				
					
					
					// Children are read in fixed order: airline code, then Account, then Contract.
					// Each is optional, but one out of that order is not picked up here and the
					// end-tag step then fails.
					ctx.parsePastStartTag(null, "Corporate");
					
					
					// The airline code is read through the unmarshaller registered for
					// AirlineCode; it stays null when that element is not at the current position.
					obj.setCorporateAirlineCode(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").isPresent(ctx) ? 
							(com.evtavan.farelogix.ws.CommonTypes.AirlineCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(obj.getCorporateAirlineCode(), ctx) : null);
					
					
					// The existing Account is passed in so it can be reused; a new one is made
					// only when none is set.
					obj.setAccount(Account.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? Account.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Account.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getAccount(), ctx), ctx) : null);
					
					
					obj.setContract(Contract.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? Contract.JiBX_binding_FlightPriceRQ_unmarshal_1_0(Contract.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getContract(), ctx), ctx) : null);
					
					ctx.parsePastCurrentEndTag(null, "Corporate");
					
					ctx.popObject();
					return obj;
					
				}
				
				public static void JiBX_binding_FlightPriceRQ_marshal_1_0
				(
				 Corporate obj, 
				 MarshallingContext ctx
				 ) throws JiBXException
				{
					ctx.pushObject(obj);
					
					// begin element open
					MarshallingContext s = ctx.startTag(0, "Corporate");				
					
					// Null children are omitted rather than written as empty elements.
					if (obj.getCorporateAirlineCode() != null)
					{
						com.evtavan.farelogix.ws.CommonTypes.AirlineCode TCORA = obj.getCorporateAirlineCode();
						((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(TCORA, ctx);					
					}
					
					
					
					Account TACC = obj.getAccount();
					if (TACC != null)
					{ Account.JiBX_binding_FlightPriceRQ_marshal_1_0(TACC, ctx);					
					}
					
					
					
					Contract TCT = obj.getContract();
					if (TCT != null)
					{ Contract.JiBX_binding_FlightPriceRQ_marshal_1_0(TCT, ctx);					
					}
					
					s.endTag(0, "Corporate");
					
					ctx.popObject();
					
				}
									
				public static class Account implements Serializable{
					private String account;

					public String getAccount() {
						return account;
					}

					public void setAccount(String account) {
						this.account = account;
					}

					public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
					throws JiBXException
					{
						return (ctx).isAt(null, "Account");
					}
					
					public static Account JiBX_binding_FlightPriceRQ_newinstance_1_0
					(
					 Account obj, 
					 UnmarshallingContext ctx
					 ) throws JiBXException
					{
						if (obj==null) obj = new Account();
						return obj;
					}
					
					public static Account JiBX_binding_FlightPriceRQ_unmarshal_1_0
					(
					 Account obj, 
					 UnmarshallingContext ctx
					 ) throws JiBXException
					{ctx.pushTrackedObject(obj);
					
						
						
						// Reads the whole Account element, start tag, text and end tag, in one
						// call.
						obj.setAccount(ctx.parseElementText(null, "Account"
								));
						
						ctx.popObject();
						return obj;
						
					}
					
					public static void JiBX_binding_FlightPriceRQ_marshal_1_0
					(
					 Account obj, 
					 MarshallingContext ctx
					 ) throws JiBXException
					{
						ctx.pushObject(obj);
						
						
						
						// Writes a complete Account element with the string as its text.
						ctx.element(0, "Account", 
								obj.getAccount()
								);
						ctx.popObject();
						
					}
					
				}
				
				
				public static class Contract implements Serializable{
					private String contract;
					
					public String getContract() {
						return contract;
					}

					public void setContract(String contract) {
						this.contract = contract;
					}

					public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx)
					throws JiBXException
					{
						return (ctx).isAt(null, "Contract");
					}
					
					public static Contract JiBX_binding_FlightPriceRQ_newinstance_1_0
					(
					 Contract obj, 
					 UnmarshallingContext ctx
					 ) throws JiBXException
					{
						if (obj==null) obj = new Contract();
						return obj;
					}
					
					public static Contract JiBX_binding_FlightPriceRQ_unmarshal_1_0
					(
					 Contract obj, 
					 UnmarshallingContext ctx
					 ) throws JiBXException
					{ctx.pushTrackedObject(obj);
					
						// Reads the whole Contract element and keeps its text.
						obj.setContract(ctx.parseElementText(null, "Contract"
								));
						
						ctx.popObject();
						return obj;
						
					}
					
					public static void JiBX_binding_FlightPriceRQ_marshal_1_0
					(
					 Contract obj, 
					 MarshallingContext ctx
					 ) throws JiBXException
					{
						ctx.pushObject(obj);
						
						ctx.element(0, "Contract", 
								obj.getContract()
								);
						ctx.popObject();
						
					}
				}
			}
			
		}
	}
}
