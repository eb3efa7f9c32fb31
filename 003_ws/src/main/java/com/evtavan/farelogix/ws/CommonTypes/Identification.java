package com.evtavan.farelogix.ws.CommonTypes;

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

public class Identification implements Serializable, IUnmarshallable, IMarshallable {

	private Sequence sequence;
	
	private String requestorInfoRequestorID;
	
	private String requestorInfoRequestorIATA;
	
	private String requestorInfoReportingAgency;
	
	private String requestorInfoDocStock;
	
	private String requestorInfoRequestorName;
	
	private String requestorInfoRequestorPW;
	
	private String requestorInfoRequestorType;
	
	private List<AggregatorInfo> AggregatorInfoList = new ArrayList<>();

	// binding factories this class is bound with
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

	public Identification() {
		super();
	}

	public Sequence getSequence() {
		return sequence;
	}

	public void setSequence(Sequence sequence) {
		this.sequence = sequence;
	}

	public String getRequestorInfoRequestorID() {
		return requestorInfoRequestorID;
	}

	public void setRequestorInfoRequestorID(String requestorInfoRequestorID) {
		this.requestorInfoRequestorID = requestorInfoRequestorID;
	}

	public String getRequestorInfoRequestorIATA() {
		return requestorInfoRequestorIATA;
	}

	public void setRequestorInfoRequestorIATA(String requestorInfoRequestorIATA) {
		this.requestorInfoRequestorIATA = requestorInfoRequestorIATA;
	}

	public String getRequestorInfoReportingAgency() {
		return requestorInfoReportingAgency;
	}

	public void setRequestorInfoReportingAgency(
			String requestorInfoReportingAgency) {
		this.requestorInfoReportingAgency = requestorInfoReportingAgency;
	}

	public String getRequestorInfoDocStock() {
		return requestorInfoDocStock;
	}

	public void setRequestorInfoDocStock(String requestorInfoDocStock) {
		this.requestorInfoDocStock = requestorInfoDocStock;
	}

	public String getRequestorInfoRequestorName() {
		return requestorInfoRequestorName;
	}

	public void setRequestorInfoRequestorName(String requestorInfoRequestorName) {
		this.requestorInfoRequestorName = requestorInfoRequestorName;
	}

	public String getRequestorInfoRequestorPW() {
		return requestorInfoRequestorPW;
	}

	public void setRequestorInfoRequestorPW(String requestorInfoRequestorPW) {
		this.requestorInfoRequestorPW = requestorInfoRequestorPW;
	}

	public String getRequestorInfoRequestorType() {
		return requestorInfoRequestorType;
	}

	public void setRequestorInfoRequestorType(String requestorInfoRequestorType) {
		this.requestorInfoRequestorType = requestorInfoRequestorType;
	}

	public List<AggregatorInfo> getAggregatorInfoList() {
		return AggregatorInfoList;
	}

	public void setAggregatorInfoList(List<AggregatorInfo> aggregatorInfoList) {
		AggregatorInfoList = aggregatorInfoList;
	}
	

	/**
	* Instance factory method for class Identification.
	*
	* @param obj incoming object (pass in null for construction of new object)
	* @param ctx unmarshalling context.
	* @return instance of class Identification.
	* @throws JiBXException if error in unmarshalling
	*/
	public static Identification JiBX_binding_CommonTypes_newinstance_1_0(Identification obj, UnmarshallingContext ctx) throws JiBXException {
	        // construct IUnmarshallable object if none available yet
	        if (obj == null) {
	                obj = new Identification();
	        }

	        // return constructed or existing object
	        return obj;
	}

	/**
	* Unmarshalling method for object field values.
	*
	* @param obj object to be unmarshalled.
	* @param ctx unmarshalling context.
	* @return unmarshalled object.
	* @throws JiBXException on unmarshalling error
	*/
	public static Identification JiBX_binding_CommonTypes_unmarshal_1_0(Identification obj, UnmarshallingContext ctx)
	    throws JiBXException {

	    // push object onto the unmarshalling stack
	    ctx.pushTrackedObject(obj);
	    // parse attributes of RequestorInfo
	    ctx.parseToStartTag(null, "RequestorInfo");
	    // RequestorID is read with the two-argument form, so a missing attribute makes
	    // unmarshalling fail; the other RequestorInfo attributes pass a null default and stay null
	    // when absent.
	    obj.setRequestorInfoRequestorID(ctx.attributeText(null, "RequestorID"));
	    obj.setRequestorInfoRequestorIATA(ctx.attributeText(null, "RequestorIATA", null));
	    obj.setRequestorInfoReportingAgency(ctx.attributeText(null, "ReportingAgency", null));
	    obj.setRequestorInfoDocStock(ctx.attributeText(null, "DocStock", null));
	    obj.setRequestorInfoRequestorName(ctx.attributeText(null, "RequestorName", null));
	    obj.setRequestorInfoRequestorPW(ctx.attributeText(null, "RequestorPW", null));
	    obj.setRequestorInfoRequestorType(ctx.attributeText(null, "RequestorType", null));
	    // trying to parse field requestorInfo/sequence
	    ctx.parsePastStartTag(null, "RequestorInfo");
	    // Sequence is optional: the test only accepts a UserInfo, AccountInfo or SourceInfo child,
	    // so a RequestorInfo with no such child leaves sequence null. The current value is passed
	    // to the factory so an existing Sequence is refilled in place rather than replaced.
	    obj.setSequence(Sequence.JiBX_binding_CommonTypes_test_1_0(ctx) ?
	        Sequence.JiBX_binding_CommonTypes_unmarshal_1_0(Sequence.JiBX_binding_CommonTypes_newinstance_1_0(obj.getSequence(), ctx), ctx) : null);
	    // Requires the RequestorInfo end tag right after the optional Sequence content; any other
	    // child element there makes unmarshalling fail.
	    ctx.parsePastCurrentEndTag(null, "RequestorInfo");
	    // trying to parse collection field aggregatorInfoList without enclosing tag
	    obj.setAggregatorInfoList(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_test_1_12(ctx) ?
	        JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_unmarshal_1_12(JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_newinstance_1_0(obj.getAggregatorInfoList(), ctx), ctx) :
	        null);

	    // pop stack and return the object
	    ctx.popObject();
	    return obj;
	}



	/**
	* Unmarshalling method called from nested unmarshaller.
	*
	* @param ctx unmarshalling context.
	* @throws JiBXException on unmarshalling error
	*/
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
	        // delegate unmarshalling to the unmarshaller registered for this class
	        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Identification").unmarshal(this, ctx);
	}

	/**
	* Access method to retrieve class name.
	*
	* @return name of this class.
	*/
	public String JiBX_getName() {
	    return "com.evtavan.farelogix.ws.CommonTypes.Identification";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.CommonTypes.Identification";
	}

	/**
	* Marshalling method for object field values.
	*
	* @param obj object to be marshalled.
	* @param ctx marshalling context.
	* @throws JiBXException on marshalling error
	*/
	public static void JiBX_binding_CommonTypes_marshal_1_0(Identification obj, MarshallingContext ctx) throws JiBXException {
	    String objtmp1;
	    List collobj1;
	    Identification.Sequence objtmp2;

	    // push object for use in child marshaller method invocations
	    ctx.pushObject(obj);

	    // begin start tag for element as child of current element, with defined namespace
	    // output mapped field values as attributes at this level
	    ctx.startTagAttributes(0, "RequestorInfo").attribute(0, "RequestorID", obj.getRequestorInfoRequestorID());
	    // Optional attributes are written only when non-null, so a null value round-trips as an
	    // absent attribute; RequestorID above is always written and is expected to be set.
	    objtmp1 = obj.getRequestorInfoRequestorIATA();
	    if (objtmp1 != null) {
	        ctx.attribute(0, "RequestorIATA", objtmp1);
	    }
	    objtmp1 = obj.getRequestorInfoReportingAgency();
	    if (objtmp1 != null) {
	        ctx.attribute(0, "ReportingAgency", objtmp1);
	    }
	    objtmp1 = obj.getRequestorInfoDocStock();
	    if (objtmp1 != null) {
	        ctx.attribute(0, "DocStock", objtmp1);
	    }
	    objtmp1 = obj.getRequestorInfoRequestorName();
	    if (objtmp1 != null) {
	        ctx.attribute(0, "RequestorName", objtmp1);
	    }
	    objtmp1 = obj.getRequestorInfoRequestorPW();
	    if (objtmp1 != null) {
	        ctx.attribute(0, "RequestorPW", objtmp1);
	    }
	    objtmp1 = obj.getRequestorInfoRequestorType();
	    if (objtmp1 != null) {
	        ctx.attribute(0, "RequestorType", objtmp1);
	    }
	    // Closes the start tag so child elements can follow; no attribute can be added after this
	    // call.
	    ctx.closeStartContent();

	    // output mapped field values for elements at this level
	    objtmp2 = obj.getSequence();
	    if (objtmp2 != null) {
	        Identification.Sequence.JiBX_binding_CommonTypes_marshal_1_0(objtmp2, ctx);
	    }
	    // The RequestorInfo end tag is written before the aggregator list, so aggregators appear
	    // as siblings of RequestorInfo, matching the order the unmarshaller reads them.
	    ctx.endTag(0, "RequestorInfo");

	    // output mapped field values for collection elements without enclosing tag
	    collobj1 = obj.getAggregatorInfoList();
	    // A null list writes nothing; an empty list is handed to the adapter.
	    if (collobj1 != null) {
	        JiBX_binding_CommonTypesMungeAdapter.JiBX_binding_CommonTypes_marshal_1_12(collobj1, ctx);
	    }

	    // pop object to remove from stack
	    ctx.popObject();
	}

	/**
	* Marshalling method called from nested marshaller.
	*
	* @param ctx marshalling context.
	* @throws JiBXException on marshalling error.
	*/
	public void marshal(IMarshallingContext ctx) throws JiBXException {
	        // delegate marshalling to the marshaller registered for this class
	        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Identification").marshal(this, ctx);
	}
	
	public static class Sequence implements Serializable {

		private UserInfo userInfo;
		
		private AccountInfo accountInfo;
		
		private String sourceInfoIPAddress;
		
		private String sourceInfoIPPort;

		public Sequence() {
		}

		public UserInfo getUserInfo() {
			return userInfo;
		}

		public void setUserInfo(UserInfo userInfo) {
			this.userInfo = userInfo;
		}

		public AccountInfo getAccountInfo() {
			return accountInfo;
		}

		public void setAccountInfo(AccountInfo accountInfo) {
			this.accountInfo = accountInfo;
		}

		public String getSourceInfoIPAddress() {
			return sourceInfoIPAddress;
		}

		public void setSourceInfoIPAddress(String sourceInfoIPAddress) {
			this.sourceInfoIPAddress = sourceInfoIPAddress;
		}

		public String getSourceInfoIPPort() {
			return sourceInfoIPPort;
		}

		public void setSourceInfoIPPort(String sourceInfoIPPort) {
			this.sourceInfoIPPort = sourceInfoIPPort;
		}

		/**
		 * Test method to determine if object instance corresponds to mapping. <p>
		 * 
		 * @param ctx unmarshalling context.
		 * @return <code>true</code> if object instance corresponds to mapping,
		 *         <code>false</code> if not.
		 * @throws JiBXException on error.
		 */

		public static boolean JiBX_binding_CommonTypes_test_1_0(UnmarshallingContext ctx)
				throws JiBXException {

			// Any of the three child elements marks the start of a Sequence, so this test is true
			// whenever at least one of them comes next.
			return ctx.isAt(null, "UserInfo") || ctx.isAt(null, "AccountInfo")
					|| ctx.isAt(null, "SourceInfo");
		}

		/**
		 * Instance factory method for class Identification.Sequence.
		 * 
		 * @param obj
		 *            incoming object (pass in null for construction of new
		 *            object)
		 * @param ctx
		 *            unmarshalling context.
		 * @return instance of class Identification.Sequence.
		 * @throws JiBXException
		 *             if error in unmarshalling
		 */

		public static Identification.Sequence JiBX_binding_CommonTypes_newinstance_1_0(
				Identification.Sequence obj, UnmarshallingContext ctx)
				throws JiBXException {

			// construct basic object if none available yet
			if (obj == null) {
				obj = new Identification.Sequence();
			}

			// return constructed or existing object
			return obj;
		}

		/**
		 * Unmarshalling method for object field values.
		 * 
		 * @param obj
		 *            object to be unmarshalled.
		 * @param ctx
		 *            unmarshalling context.
		 * @return unmarshalled object.
		 * @throws JiBXException
		 *             on unmarshalling error
		 */

		public static Identification.Sequence JiBX_binding_CommonTypes_unmarshal_1_0(
				Identification.Sequence obj, UnmarshallingContext ctx)
				throws JiBXException {

			// push object onto the unmarshalling stack
			ctx.pushTrackedObject(obj);
			// trying to parse optional element UserInfo
			if (ctx.isAt(null, "UserInfo")) {
				ctx.parseToStartTag(null, "UserInfo");
				// Attributes are read while the parser is still on the start tag; the text content
				// is read only after parsePastStartTag on the following lines.
				obj.setUserInfo(UserInfo.JiBX_binding_CommonTypes_unmarshalAttr_1_0(
						UserInfo.JiBX_binding_CommonTypes_newinstance_1_0(
								obj.getUserInfo(), ctx), ctx));
				ctx.parsePastStartTag(null, "UserInfo");
				obj.setUserInfo(UserInfo.JiBX_binding_CommonTypes_unmarshal_1_0(
						obj.getUserInfo(), ctx));
				ctx.parsePastCurrentEndTag(null, "UserInfo");
			} else {
				obj.setUserInfo(null);
			}
			// trying to parse optional element AccountInfo
			if (ctx.isAt(null, "AccountInfo")) {
				ctx.parseToStartTag(null, "AccountInfo");
				obj.setAccountInfo(AccountInfo.JiBX_binding_CommonTypes_unmarshalAttr_1_0(
						AccountInfo.JiBX_binding_CommonTypes_newinstance_1_0(
								obj.getAccountInfo(), ctx), ctx));
				ctx.parsePastStartTag(null, "AccountInfo");
				obj.setAccountInfo(AccountInfo.JiBX_binding_CommonTypes_unmarshal_1_0(
						obj.getAccountInfo(), ctx));
				ctx.parsePastCurrentEndTag(null, "AccountInfo");
			} else {
				obj.setAccountInfo(null);
			}
			// trying to parse text as element sourceInfo<-sourceInfo/IPAddress
			ctx.parsePastStartTag(null, "SourceInfo");
			obj.setSourceInfoIPAddress(ctx.parseElementText(null, "IPAddress"));
			// trying to parse element sourceInfo<-sourceInfo/IPPort
			obj.setSourceInfoIPPort(ctx.parseElementText(null, "IPPort", null));
			ctx.parsePastCurrentEndTag(null, "SourceInfo");
			// pop stack and return the object
			ctx.popObject();

			return obj;
		}

		/**
		 * Marshalling method for object field values.
		 * 
		 * @param obj
		 *            object to be marshalled.
		 * @param ctx
		 *            marshalling context.
		 * @throws JiBXException
		 *             on marshalling error
		 */

		public static void JiBX_binding_CommonTypes_marshal_1_0(
				Identification.Sequence obj, MarshallingContext ctx)
				throws JiBXException {
			Identification.Sequence.UserInfo objtmp2;
			AccountInfo objtmp3;

			// push object for use in child marshaller method invocations
			ctx.pushObject(obj);

			// output mapped field values for elements at this level
			objtmp2 = obj.getUserInfo();
			// Each optional child is written only when non-null, and in the same order the
			// unmarshaller expects: UserInfo, then AccountInfo, then SourceInfo.
			if (objtmp2 != null) {
				ctx.startTagAttributes(0, "UserInfo");
				Identification.Sequence.UserInfo
						.JiBX_binding_CommonTypes_marshalAttr_1_0(objtmp2, ctx);
				ctx.closeStartContent();
				Identification.Sequence.UserInfo
						.JiBX_binding_CommonTypes_marshal_1_0(objtmp2, ctx);
				ctx.endTag(0, "UserInfo");
			}
			objtmp3 = obj.getAccountInfo();
			if (objtmp3 != null) {
				ctx.startTagAttributes(0, "AccountInfo");
				AccountInfo
						.JiBX_binding_CommonTypes_marshalAttr_1_0(objtmp3, ctx);
				ctx.closeStartContent();
				AccountInfo
						.JiBX_binding_CommonTypes_marshal_1_0(objtmp3, ctx);
				ctx.endTag(0, "AccountInfo");
			}

			// begin start tag for element as child of current element, with
			// defined namespace
			// output mapped field values as child elements
			ctx.startTag(0, "SourceInfo").element(0, "IPAddress",
					obj.getSourceInfoIPAddress());
			String objtmp4 = obj.getSourceInfoIPPort();
			if (objtmp4 != null) {
				ctx.element(0, "IPPort", objtmp4);
			}
			ctx.endTag(0, "SourceInfo");

			// pop object to remove from stack
			ctx.popObject();
		}
		
		/**
		 * Holds the UserInfo element, with its attributes in the named fields and its text content
		 * in string.
		 */
		public static class UserInfo implements Serializable {
			
			private String string;
			
			private String userID;
			
			private String userRole;
			
			private String userPW;
			
			private String dutyCode;
			
			private String signOn;
			
			private String LNIATA;

			public UserInfo() {
			}

			public String getString() {
				return string;
			}

			public void setString(String string) {
				this.string = string;
			}

			public String getUserID() {
				return userID;
			}

			public void setUserID(String userID) {
				this.userID = userID;
			}

			public String getUserRole() {
				return userRole;
			}

			public void setUserRole(String userRole) {
				this.userRole = userRole;
			}

			public String getUserPW() {
				return userPW;
			}

			public void setUserPW(String userPW) {
				this.userPW = userPW;
			}

			public String getDutyCode() {
				return dutyCode;
			}

			public void setDutyCode(String dutyCode) {
				this.dutyCode = dutyCode;
			}

			public String getSignOn() {
				return signOn;
			}

			public void setSignOn(String signOn) {
				this.signOn = signOn;
			}

			public String getLNIATA() {
				return LNIATA;
			}

			public void setLNIATA(String lNIATA) {
				LNIATA = lNIATA;
			}

			/**
			 * Instance factory method for class UserInfo.
			 * 
			 * @param obj
			 *            incoming object (pass in null for construction of new
			 *            object)
			 * @param ctx
			 *            unmarshalling context.
			 * @return instance of class UserInfo.
			 * @throws JiBXException
			 *             if error in unmarshalling
			 */

			public static Identification.Sequence.UserInfo JiBX_binding_CommonTypes_newinstance_1_0(
					Identification.Sequence.UserInfo obj, UnmarshallingContext ctx)
					throws JiBXException {

				// construct basic object if none available yet
				if (obj == null) {
					obj = new Identification.Sequence.UserInfo();
				}

				// return constructed or existing object
				return obj;
			}

			/**
			 * Unmarshalling method for object attribute values.
			 * 
			 * @param obj
			 *            object to be unmarshalled.
			 * @param ctx
			 *            unmarshalling context.
			 * @return unmarshalled object.
			 * @throws JiBXException
			 *             on unmarshalling error
			 */

			public static Identification.Sequence.UserInfo JiBX_binding_CommonTypes_unmarshalAttr_1_0(
					Identification.Sequence.UserInfo obj, UnmarshallingContext ctx)
					throws JiBXException {

				// push object onto the unmarshalling stack
				ctx.pushTrackedObject(obj);
				// trying to parse attribute userInfo/UserID text
				obj.setUserID(ctx.attributeText(null, "UserID"));
				// trying to parse attribute userInfo/UserRole text
				obj.setUserRole(ctx.attributeText(null, "UserRole", null));
				// trying to parse attribute userInfo/UserPW text
				obj.setUserPW(ctx.attributeText(null, "UserPW", null));
				// trying to parse attribute userInfo/DutyCode text
				obj.setDutyCode(ctx.attributeText(null, "DutyCode", null));
				// trying to parse attribute userInfo/SignOn text
				obj.setSignOn(ctx.attributeText(null, "SignOn", null));
				// trying to parse attribute userInfo/LNIATA text
				obj.setLNIATA(ctx.attributeText(null, "LNIATA", null));
				// pop stack and return the object
				ctx.popObject();

				return obj;
			}

			/**
			 * Unmarshalling method for object field values.
			 * 
			 * @param obj
			 *            object to be unmarshalled.
			 * @param ctx
			 *            unmarshalling context.
			 * @return unmarshalled object.
			 * @throws JiBXException
			 *             on unmarshalling error
			 */

			public static Identification.Sequence.UserInfo JiBX_binding_CommonTypes_unmarshal_1_0(
					Identification.Sequence.UserInfo obj, UnmarshallingContext ctx)
					throws JiBXException {

				// push object onto the unmarshalling stack
				ctx.pushObject(obj);
				// trying to parse text as content userInfo<-userInfo/string
				obj.setString(ctx.parseContentText());
				// pop stack and return the object
				ctx.popObject();

				return obj;
			}

			/**
			 * Marshalling method for object attribute values.
			 * 
			 * @param obj
			 *            object to be marshalled.
			 * @param ctx
			 *            marshalling context.
			 * @throws JiBXException
			 *             on marshalling error
			 */

			public static void JiBX_binding_CommonTypes_marshalAttr_1_0(
					Identification.Sequence.UserInfo obj, MarshallingContext ctx)
					throws JiBXException {
				String objtmp2;

				// push object for use in child marshaller method invocations
				ctx.pushObject(obj);

				// output mapped field values as attributes at this level
				ctx.attribute(0, "UserID", obj.getUserID());
				objtmp2 = obj.getUserRole();
				if (objtmp2 != null) {
					ctx.attribute(0, "UserRole", objtmp2);
				}
				objtmp2 = obj.getUserPW();
				if (objtmp2 != null) {
					ctx.attribute(0, "UserPW", objtmp2);
				}
				objtmp2 = obj.getDutyCode();
				if (objtmp2 != null) {
					ctx.attribute(0, "DutyCode", objtmp2);
				}
				objtmp2 = obj.getSignOn();
				if (objtmp2 != null) {
					ctx.attribute(0, "SignOn", objtmp2);
				}
				objtmp2 = obj.getLNIATA();
				if (objtmp2 != null) {
					ctx.attribute(0, "LNIATA", objtmp2);
				}
				// pop object to remove from stack
				ctx.popObject();
			}

			/**
			 * Marshalling method for object field values.
			 * 
			 * @param obj
			 *            object to be marshalled.
			 * @param ctx
			 *            marshalling context.
			 * @throws JiBXException
			 *             on marshalling error
			 */

			public static void JiBX_binding_CommonTypes_marshal_1_0(
					Identification.Sequence.UserInfo obj, MarshallingContext ctx)
					throws JiBXException {

				// push object for use in child marshaller method invocations
				ctx.pushObject(obj);

				// output mapped field values as content at this level
				ctx.content(obj.getString());
				// pop object to remove from stack
				ctx.popObject();
			}
		}

		/**
		 * Holds the AccountInfo element: a required AccountID attribute and optional nested
		 * content in sequence.
		 */
		public static class AccountInfo implements Serializable {

			private Identification.Sequence.AccountInfo.SequenceInner sequence;
			
			private String accountID;

			public AccountInfo() {
				super();
			}

			public Identification.Sequence.AccountInfo.SequenceInner getSequence() {
				return sequence;
			}

			public void setSequence(Identification.Sequence.AccountInfo.SequenceInner sequence) {
				this.sequence = sequence;
			}

			public String getAccountID() {
				return accountID;
			}

			public void setAccountID(String accountID) {
				this.accountID = accountID;
			}

			/**
			 * Instance factory method for class AccountInfo.
			 * 
			 * @param obj
			 *            incoming object (pass in null for construction of new
			 *            object)
			 * @param ctx
			 *            unmarshalling context.
			 * @return instance of class Identification.Sequence.AccountInfo.
			 * @throws JiBXException
			 *             if error in unmarshalling
			 */

			public static Identification.Sequence.AccountInfo JiBX_binding_CommonTypes_newinstance_1_0(
					Identification.Sequence.AccountInfo obj,
					UnmarshallingContext ctx) throws JiBXException {

				// construct basic object if none available yet
				if (obj == null) {
					obj = new Identification.Sequence.AccountInfo();
				}

				// return constructed or existing object
				return obj;
			}

			/**
			 * Unmarshalling method for object attribute values.
			 * 
			 * @param obj
			 *            object to be unmarshalled.
			 * @param ctx
			 *            unmarshalling context.
			 * @return unmarshalled object.
			 * @throws JiBXException
			 *             on unmarshalling error
			 */

			public static Identification.Sequence.AccountInfo JiBX_binding_CommonTypes_unmarshalAttr_1_0(
					Identification.Sequence.AccountInfo obj,
					UnmarshallingContext ctx) throws JiBXException {

				// push object onto the unmarshalling stack
				ctx.pushTrackedObject(obj);
				// trying to parse attribute accountInfo/AccountID text
				obj.setAccountID(ctx.attributeText(null, "AccountID"));
				// pop stack and return the object
				ctx.popObject();

				return obj;
			}

			/**
			 * Unmarshalling method for object field values.
			 * 
			 * @param obj
			 *            object to be unmarshalled.
			 * @param ctx
			 *            unmarshalling context.
			 * @return unmarshalled object.
			 * @throws JiBXException
			 *             on unmarshalling error
			 */

			public static Identification.Sequence.AccountInfo JiBX_binding_CommonTypes_unmarshal_1_0(
					Identification.Sequence.AccountInfo obj,
					UnmarshallingContext ctx) throws JiBXException {

				// push object onto the unmarshalling stack
				ctx.pushObject(obj);
				// trying to parse field accountInfo/sequence
				obj.setSequence(Identification.Sequence.AccountInfo.SequenceInner.JiBX_binding_CommonTypes_test_1_0(ctx) ? Identification.Sequence.AccountInfo.SequenceInner
						.JiBX_binding_CommonTypes_unmarshal_1_0(
								Identification.Sequence.AccountInfo.SequenceInner
										.JiBX_binding_CommonTypes_newinstance_1_0(
												obj.getSequence(), ctx), ctx)
						: null);
				// pop stack and return the object
				ctx.popObject();

				return obj;
			}

			/**
			 * Marshalling method for object attribute values.
			 * 
			 * @param obj
			 *            object to be marshalled.
			 * @param ctx
			 *            marshalling context.
			 * @throws JiBXException
			 *             on marshalling error
			 */

			public static void JiBX_binding_CommonTypes_marshalAttr_1_0(
					Identification.Sequence.AccountInfo obj,
					MarshallingContext ctx) throws JiBXException {

				// push object for use in child marshaller method invocations
				ctx.pushObject(obj);

				// output mapped field values as attributes at this level
				ctx.attribute(0, "AccountID", obj.getAccountID());
				// pop object to remove from stack
				ctx.popObject();
			}

			/**
			 * Marshalling method for object field values.
			 * 
			 * @param obj
			 *            object to be marshalled.
			 * @param ctx
			 *            marshalling context.
			 * @throws JiBXException
			 *             on marshalling error
			 */

			public static void JiBX_binding_CommonTypes_marshal_1_0(
					Identification.Sequence.AccountInfo obj,
					MarshallingContext ctx) throws JiBXException {
				Identification.Sequence.AccountInfo.SequenceInner objtmp2;

				// push object for use in child marshaller method invocations
				ctx.pushObject(obj);

				// output mapped field values for elements at this level
				objtmp2 = obj.getSequence();
				// Nothing is written for a null sequence, which gives an AccountInfo element with
				// no children.
				if (objtmp2 != null) {
					Identification.Sequence.AccountInfo.SequenceInner
							.JiBX_binding_CommonTypes_marshal_1_0(objtmp2, ctx);
				}
				// pop object to remove from stack
				ctx.popObject();
			}
			
			public static class SequenceInner implements Serializable {
				
				private String accountUserInfoString;
				
				private String accountUserInfoAccountUserID;
				
				private Identification.Sequence.AccountInfo.SequenceInner.SourceInfo sourceInfo;

				public SequenceInner() {
					super();
				}

				public String getAccountUserInfoString() {
					return accountUserInfoString;
				}

				public void setAccountUserInfoString(String accountUserInfoString) {
					this.accountUserInfoString = accountUserInfoString;
				}

				public String getAccountUserInfoAccountUserID() {
					return accountUserInfoAccountUserID;
				}

				public void setAccountUserInfoAccountUserID(
						String accountUserInfoAccountUserID) {
					this.accountUserInfoAccountUserID = accountUserInfoAccountUserID;
				}

				public Identification.Sequence.AccountInfo.SequenceInner.SourceInfo getSourceInfo() {
					return sourceInfo;
				}

				public void setSourceInfo(Identification.Sequence.AccountInfo.SequenceInner.SourceInfo sourceInfo) {
					this.sourceInfo = sourceInfo;
				}

				/**
				 * Test method to determine if object instance corresponds to mapping. <p>
				 * 
				 * @param ctx unmarshalling context.
				 * @return <code>true</code> if object instance corresponds to mapping,
				 *         <code>false</code> if not.
				 * @throws JiBXException on error.
				 */

				public static boolean JiBX_binding_CommonTypes_test_1_0(UnmarshallingContext ctx)
					throws JiBXException {

					// Either element starts the inner sequence, but the unmarshaller below
					// requires AccountUserInfo, so input that begins with SourceInfo passes this
					// test and then fails.
					return ctx.isAt(null, "AccountUserInfo") ||
				    	ctx.isAt(null, "SourceInfo");
				}

				/**
				 * Instance factory method for class SequenceInner.
				 *
				 * @param obj incoming object (pass in null for construction of new object)
				 * @param ctx unmarshalling context.
				 * @return instance of class SequenceInner.
				 * @throws JiBXException if error in unmarshalling
				 */


				public static Identification.Sequence.AccountInfo.SequenceInner JiBX_binding_CommonTypes_newinstance_1_0(Identification.Sequence.AccountInfo.SequenceInner obj,
				    UnmarshallingContext ctx) throws JiBXException {
				        // construct basic object if none available yet
				        if (obj == null) {
				                obj = new Identification.Sequence.AccountInfo.SequenceInner();
				        }

				        // return constructed or existing object
				        return obj;
				}




				/**
				 * Unmarshalling method for object field values.
				 *
				 * @param obj object to be unmarshalled.
				 * @param ctx unmarshalling context.
				 * @return unmarshalled object.
				 * @throws JiBXException on unmarshalling error
				 */


				public static Identification.Sequence.AccountInfo.SequenceInner JiBX_binding_CommonTypes_unmarshal_1_0(Identification.Sequence.AccountInfo.SequenceInner obj,
				    UnmarshallingContext ctx) throws JiBXException {

				    // push object onto the unmarshalling stack
				    ctx.pushTrackedObject(obj);
				    // trying to parse attribute AccountUserInfo/AccountUserID text
				    ctx.parseToStartTag(null, "AccountUserInfo");
				    obj.setAccountUserInfoAccountUserID(ctx.attributeText(null, "AccountUserID"));
				    // trying to parse text as content of AccountUserInfo
				    ctx.parsePastStartTag(null, "AccountUserInfo");
				    obj.setAccountUserInfoString(ctx.parseContentText());
				    ctx.parsePastCurrentEndTag(null, "AccountUserInfo");
				    // trying to parse optional element SourceInfo
				    if (ctx.isAt(null, "SourceInfo")) {
				        ctx.parsePastStartTag(null, "SourceInfo");
				        obj.setSourceInfo(Identification.Sequence.AccountInfo.SequenceInner.SourceInfo.JiBX_binding_CommonTypes_unmarshal_1_0(Identification.Sequence.AccountInfo.SequenceInner.SourceInfo.JiBX_binding_CommonTypes_newinstance_1_0(obj.getSourceInfo(), ctx), ctx));
				        ctx.parsePastCurrentEndTag(null, "SourceInfo");
				    } else {
				        obj.setSourceInfo(null);
				    }

				    // pop stack and return the object
				    ctx.popObject();
				    return obj;
				}



				/**
				 * Marshalling method for object field values.
				 *
				 * @param obj object to be marshalled.
				 * @param ctx marshalling context.
				 * @throws JiBXException on marshalling error
				 */


				public static void JiBX_binding_CommonTypes_marshal_1_0(Identification.Sequence.AccountInfo.SequenceInner obj,
				    MarshallingContext ctx) throws JiBXException {
				    Identification.Sequence.AccountInfo.SequenceInner.SourceInfo objtmp1;

				    // push object for use in child marshaller method invocations
				    ctx.pushObject(obj);

				    // begin start tag for element as child of current element, with defined namespace
				    // output mapped field values as attributes at this level
				    ctx.startTagAttributes(0, "AccountUserInfo").attribute(0, "AccountUserID", obj.getAccountUserInfoAccountUserID()).closeStartContent();

				    // output mapped field values as content at this level
				    ctx.content(obj.getAccountUserInfoString());
				    // closing tag for element with defined namespace
				    ctx.endTag(0, "AccountUserInfo");
				    objtmp1 = obj.getSourceInfo();
				    if (objtmp1 != null) {
				        // The SourceInfo wrapper tags are written here, so the nested marshaller
				        // writes only the IPAddress and IPPort children.
				        ctx.startTag(0, "SourceInfo");
				        Identification.Sequence.AccountInfo.SequenceInner.SourceInfo.JiBX_binding_CommonTypes_marshal_1_0(objtmp1, ctx);
				        ctx.endTag(0, "SourceInfo");
				    }

				    // pop object to remove from stack
				    ctx.popObject();
				}

				/**
				 * Holds the IPAddress and IPPort children of a SourceInfo element; the enclosing
				 * element's tags are handled by the caller.
				 */
				public static class SourceInfo implements Serializable {
					private String IPAddress;
					
					private String IPPort;

					public SourceInfo() {
						super();
					}

					public String getIPAddress() {
						return IPAddress;
					}

					public void setIPAddress(String iPAddress) {
						IPAddress = iPAddress;
					}

					public String getIPPort() {
						return IPPort;
					}

					public void setIPPort(String iPPort) {
						IPPort = iPPort;
					}

					/**
					 * Instance factory method for class SourceInfo.
					 * 
					 * @param obj
					 *            incoming object (pass in null for construction of new
					 *            object)
					 * @param ctx
					 *            unmarshalling context.
					 * @return instance of class SourceInfo.
					 * @throws JiBXException
					 *             if error in unmarshalling
					 */

					public static Identification.Sequence.AccountInfo.SequenceInner.SourceInfo JiBX_binding_CommonTypes_newinstance_1_0(
							Identification.Sequence.AccountInfo.SequenceInner.SourceInfo obj,
							UnmarshallingContext ctx) throws JiBXException {

						// construct basic object if none available yet
						if (obj == null) {
							obj = new Identification.Sequence.AccountInfo.SequenceInner.SourceInfo();
						}

						// return constructed or existing object
						return obj;
					}

					/**
					 * Unmarshalling method for object field values.
					 * 
					 * @param obj
					 *            object to be unmarshalled.
					 * @param ctx
					 *            unmarshalling context.
					 * @return unmarshalled object.
					 * @throws JiBXException
					 *             on unmarshalling error
					 */

					public static Identification.Sequence.AccountInfo.SequenceInner.SourceInfo JiBX_binding_CommonTypes_unmarshal_1_0(
							Identification.Sequence.AccountInfo.SequenceInner.SourceInfo obj,
							UnmarshallingContext ctx) throws JiBXException {

						// push object onto the unmarshalling stack
						ctx.pushTrackedObject(obj);
						// trying to parse text as element sourceInfo<-sourceInfo/IPAddress
						obj.setIPAddress(ctx.parseElementText(null, "IPAddress"));
						// trying to parse element sourceInfo<-sourceInfo/IPPort
						obj.setIPPort(ctx.parseElementText(null, "IPPort", null));
						// pop stack and return the object
						ctx.popObject();

						return obj;
					}

					/**
					 * Marshalling method for object field values.
					 * 
					 * @param obj
					 *            object to be marshalled.
					 * @param ctx
					 *            marshalling context.
					 * @throws JiBXException
					 *             on marshalling error
					 */

					public static void JiBX_binding_CommonTypes_marshal_1_0(
							Identification.Sequence.AccountInfo.SequenceInner.SourceInfo obj,
							MarshallingContext ctx) throws JiBXException {
						String objtmp2;

						// push object for use in child marshaller method invocations
						ctx.pushObject(obj);

						// output mapped field values as elements at this level
						ctx.element(0, "IPAddress", obj.getIPAddress());
						// IPPort is written only when non-null, so a null value round-trips as an
						// absent element.
						objtmp2 = obj.getIPPort();
						if (objtmp2 != null) {
							ctx.element(0, "IPPort", objtmp2);
						}
						// pop object to remove from stack
						ctx.popObject();
					}
				}
			}
		}
	}
	
	/**
	 * One entry of the aggregator list: required AggregatorID, optional AggregatorPW and
	 * AggregatorType attributes, and an optional SourceInfo child.
	 */
	public static class AggregatorInfo implements Serializable {

		private SourceInfo sourceInfo;
		
		private String aggregatorID;
		
		private String aggregatorPW;
		
		private String aggregatorType;

		public AggregatorInfo() {
			super();
		}

		public SourceInfo getSourceInfo() {
			return sourceInfo;
		}

		public void setSourceInfo(SourceInfo sourceInfo) {
			this.sourceInfo = sourceInfo;
		}

		public String getAggregatorID() {
			return aggregatorID;
		}

		public void setAggregatorID(String aggregatorID) {
			this.aggregatorID = aggregatorID;
		}

		public String getAggregatorPW() {
			return aggregatorPW;
		}

		public void setAggregatorPW(String aggregatorPW) {
			this.aggregatorPW = aggregatorPW;
		}

		public String getAggregatorType() {
			return aggregatorType;
		}

		public void setAggregatorType(String aggregatorType) {
			this.aggregatorType = aggregatorType;
		}

		/**
		 * Instance factory method for class AggregatorInfo.
		 * 
		 * @param obj
		 *            incoming object (pass in null for construction of new
		 *            object)
		 * @param ctx
		 *            unmarshalling context.
		 * @return instance of class AggregatorInfo.
		 * @throws JiBXException
		 *             if error in unmarshalling
		 */

		public static Identification.AggregatorInfo JiBX_binding_CommonTypes_newinstance_1_0(
				Identification.AggregatorInfo obj, UnmarshallingContext ctx)
				throws JiBXException {

			// construct basic object if none available yet
			if (obj == null) {
				obj = new Identification.AggregatorInfo();
			}

			// return constructed or existing object
			return obj;
		}

		/**
		 * Unmarshalling method for object field values.
		 * 
		 * @param obj
		 *            object to be unmarshalled.
		 * @param ctx
		 *            unmarshalling context.
		 * @return unmarshalled object.
		 * @throws JiBXException
		 *             on unmarshalling error
		 */

		public static Identification.AggregatorInfo JiBX_binding_CommonTypes_unmarshal_1_0(
				Identification.AggregatorInfo obj, UnmarshallingContext ctx)
				throws JiBXException {

			// push object onto the unmarshalling stack
			ctx.pushObject(obj);
			// trying to parse optional element SourceInfo
			if (ctx.isAt(null, "SourceInfo")) {
				ctx.parsePastStartTag(null, "SourceInfo");
				obj.setSourceInfo(SourceInfo
						.JiBX_binding_CommonTypes_unmarshal_1_0(
								SourceInfo
										.JiBX_binding_CommonTypes_newinstance_1_0(
												obj.getSourceInfo(), ctx), ctx));
				ctx.parsePastCurrentEndTag(null, "SourceInfo");
			} else {
				obj.setSourceInfo(null);
			}
			// pop stack and return the object
			ctx.popObject();

			return obj;
		}

		/**
		 * Unmarshalling method for object attribute values.
		 * 
		 * @param obj
		 *            object to be unmarshalled.
		 * @param ctx
		 *            unmarshalling context.
		 * @return unmarshalled object.
		 * @throws JiBXException
		 *             on unmarshalling error
		 */

		public static Identification.AggregatorInfo JiBX_binding_CommonTypes_unmarshalAttr_1_0(
				Identification.AggregatorInfo obj, UnmarshallingContext ctx)
				throws JiBXException {

			// push object onto the unmarshalling stack
			ctx.pushTrackedObject(obj);
			// trying to parse attribute aggregatorInfo/AggregatorID text
			obj.setAggregatorID(ctx.attributeText(null, "AggregatorID"));
			// trying to parse attribute aggregatorInfo/AggregatorPW text
			obj.setAggregatorPW(ctx.attributeText(null, "AggregatorPW", null));
			// trying to parse attribute aggregatorInfo/AggregatorType text
			obj.setAggregatorType(ctx.attributeText(null, "AggregatorType",
					null));
			// pop stack and return the object
			ctx.popObject();

			return obj;
		}

		/**
		 * Marshalling method for object attribute values.
		 * 
		 * @param obj
		 *            object to be marshalled.
		 * @param ctx
		 *            marshalling context.
		 * @throws JiBXException
		 *             on marshalling error
		 */

		public static void JiBX_binding_CommonTypes_marshalAttr_1_0(
				Identification.AggregatorInfo obj, MarshallingContext ctx)
				throws JiBXException {
			String objtmp3;

			// push object for use in child marshaller method invocations
			ctx.pushObject(obj);

			// output mapped field values as attributes at this level
			ctx.attribute(0, "AggregatorID", obj.getAggregatorID());
			objtmp3 = obj.getAggregatorPW();
			if (objtmp3 != null) {
				ctx.attribute(0, "AggregatorPW", objtmp3);
			}
			objtmp3 = obj.getAggregatorType();
			if (objtmp3 != null) {
				ctx.attribute(0, "AggregatorType", objtmp3);
			}
			// pop object to remove from stack
			ctx.popObject();
		}

		/**
		 * Marshalling method for object field values.
		 * 
		 * @param obj
		 *            object to be marshalled.
		 * @param ctx
		 *            marshalling context.
		 * @throws JiBXException
		 *             on marshalling error
		 */

		public static void JiBX_binding_CommonTypes_marshal_1_0(
				Identification.AggregatorInfo obj, MarshallingContext ctx)
				throws JiBXException {
			Identification.AggregatorInfo.SourceInfo objtmp4;

			// push object for use in child marshaller method invocations
			ctx.pushObject(obj);

			// output mapped field values for elements at this level
			objtmp4 = obj.getSourceInfo();
			// The wrapper tags are written here, so the nested marshaller writes only the child
			// elements.
			if (objtmp4 != null) {
				ctx.startTag(0, "SourceInfo");
				SourceInfo.JiBX_binding_CommonTypes_marshal_1_0(objtmp4,
						ctx);
				ctx.endTag(0, "SourceInfo");
			}
			// pop object to remove from stack
			ctx.popObject();
		}
		
		/**
		 * Same shape as the SourceInfo under AccountInfo but a separate type: IPAddress is
		 * required and IPPort is optional.
		 */
		public static class SourceInfo implements Serializable {

			private String IPAddress;
			
			private String IPPort;

			public SourceInfo() {
			}

			public String getIPAddress() {
				return IPAddress;
			}

			public void setIPAddress(String iPAddress) {
				IPAddress = iPAddress;
			}

			public String getIPPort() {
				return IPPort;
			}

			public void setIPPort(String iPPort) {
				IPPort = iPPort;
			}

			/**
			 * Instance factory method for class SourceInfo.
			 * 
			 * @param obj
			 *            incoming object (pass in null for construction of new
			 *            object)
			 * @param ctx
			 *            unmarshalling context.
			 * @return instance of class SourceInfo.
			 * @throws JiBXException
			 *             if error in unmarshalling
			 */

			public static Identification.AggregatorInfo.SourceInfo JiBX_binding_CommonTypes_newinstance_1_0(
					Identification.AggregatorInfo.SourceInfo obj, UnmarshallingContext ctx)
					throws JiBXException {

				// construct basic object if none available yet
				if (obj == null) {
					obj = new Identification.AggregatorInfo.SourceInfo();
				}

				// return constructed or existing object
				return obj;
			}

			/**
			 * Unmarshalling method for object field values.
			 * 
			 * @param obj
			 *            object to be unmarshalled.
			 * @param ctx
			 *            unmarshalling context.
			 * @return unmarshalled object.
			 * @throws JiBXException
			 *             on unmarshalling error
			 */

			public static Identification.AggregatorInfo.SourceInfo JiBX_binding_CommonTypes_unmarshal_1_0(
					Identification.AggregatorInfo.SourceInfo obj, UnmarshallingContext ctx)
					throws JiBXException {

				// push object onto the unmarshalling stack
				ctx.pushTrackedObject(obj);
				// trying to parse text as element sourceInfo<-sourceInfo/IPAddress
				obj.setIPAddress(ctx.parseElementText(null, "IPAddress"));
				// trying to parse element sourceInfo<-sourceInfo/IPPort
				obj.setIPPort(ctx.parseElementText(null, "IPPort", null));
				// pop stack and return the object
				ctx.popObject();

				return obj;
			}

			/**
			 * Marshalling method for object field values.
			 * 
			 * @param obj
			 *            object to be marshalled.
			 * @param ctx
			 *            marshalling context.
			 * @throws JiBXException
			 *             on marshalling error
			 */

			public static void JiBX_binding_CommonTypes_marshal_1_0(
					Identification.AggregatorInfo.SourceInfo obj, MarshallingContext ctx)
					throws JiBXException {
				String objtmp5;

				// push object for use in child marshaller method invocations
				ctx.pushObject(obj);

				// output mapped field values as elements at this level
				ctx.element(0, "IPAddress", obj.getIPAddress());
				objtmp5 = obj.getIPPort();
				if (objtmp5 != null) {
					ctx.element(0, "IPPort", objtmp5);
				}
				// pop object to remove from stack
				ctx.popObject();
			}
		}
	}
}
