package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.Arrival;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.Departure;
import com.evtavan.farelogix.ws.CommonTypes.Text;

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

public class BookingInstructions implements Serializable, IUnmarshallable, IMarshallable {
	
	/**
	 * Fields
	 * */
	private List<SSRCode> SSRCodeList=new ArrayList<SSRCode>();
	private List<String> OSITexts=new ArrayList<String>();
	/**
	 * Records only whether a Method element appeared; its content is not kept.
	 */
	private boolean method;
	private UpgradeMethod upgradeMethod;
	private List<Text> textList=new ArrayList<Text>();
	private UserInput userInput;
	private Equipment equipment;
	/**
	 * Lists the binding factory for this class. JiBX uses it to locate the registered marshallers
	 * and unmarshallers.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

	
	
	/**
	 * Getters and Setters
	 * */
	public List<SSRCode> getSSRCodeList() {
		return SSRCodeList;
	}
	public void setSSRCodeList(List<SSRCode> ssrCodeList) {
		SSRCodeList = ssrCodeList;
	}
	public List<String> getOSITexts() {
		return OSITexts;
	}
	public void setOSITexts(List<String> osiTexts) {
		OSITexts = osiTexts;
	}
	/**
	 * True when at least one Method element was read, or when the flag was set by hand.
	 */
	public boolean ifMethodPresent() {
		return method;
	}
	public void flagMethodPresent(boolean method) {
		this.method = method;
	}
	public UpgradeMethod getUpgradeMethod() {
		return upgradeMethod;
	}
	public void setUpgradeMethod(UpgradeMethod upgradeMethod) {
		this.upgradeMethod = upgradeMethod;
	}
	public List<Text> getTextList() {
		return textList;
	}
	public void setTextList(List<Text> textList) {
		this.textList = textList;
	}
	public UserInput getUserInput() {
		return userInput;
	}
	public void setUserInput(UserInput userInput) {
		this.userInput = userInput;
	}
	public Equipment getEquipment() {
		return equipment;
	}
	public void setEquipment(Equipment equipment) {
		this.equipment = equipment;
	}
	
	
	
	/**
	 * The different inner classes called from SSR class
	 * */
	public static class SSRCode implements Serializable{
		private String SSRCode1;

		public String getSSRCode1() {
			return SSRCode1;
		}

		public void setSSRCode1(String ssrCode) {
			SSRCode1 = ssrCode;
		}
		
		/**
		 * Binding methods for class SSR
		 * */
		
		   /**
		    * Static type-test binding method.
		    * 
		    * @param ctx unmarshalling context
		    * @return <code>true</code> if positioned at an SSRCode element, <code>false</code> otherwise
		    */
		    public static boolean JiBX_binding_PNRViewRS_test_1_0
		        (UnmarshallingContext ctx) throws JiBXException {
		        // True only when the reader is positioned at an SSRCode element without a
		        // namespace.
		        return ((IUnmarshallingContext)ctx).isAt(null, "SSRCode");
		    }

		    /**
		     * Reuses the given instance when there is one; otherwise creates a new one.
		     */
		    public static SSRCode JiBX_binding_PNRViewRS_newinstance_1_0
		        (SSRCode obj, UnmarshallingContext ctx) throws JiBXException {
		    		SSRCode val = obj;
		            if (val == null) {
		            	val = new SSRCode();
		            }
		            return val;
		    }
		    
		    public static SSRCode JiBX_binding_PNRViewRS_unmarshal_1_0
		        (SSRCode instance, UnmarshallingContext ctx) throws JiBXException {
		        // begin unmarshalling for class
		        ctx.pushTrackedObject(instance);
		        // unmarshal simple element without prefix
		        instance.setSSRCode1(ctx.parseElementText(null, "SSRCode"));
		        // all element unmarshalling completed for class, return object
		        ctx.popObject();

		        return instance;
		    }
		    

		    public static void JiBX_binding_PNRViewRS_marshal_1_0(SSRCode instance, MarshallingContext ctx)
		        throws JiBXException {
		        // be sure class is registered
		       ctx.pushObject(instance);

		                // Writes the code back as a complete SSRCode element.
		                ctx.element(0, "SSRCode", instance.getSSRCode1());
		        // done marshalling for class instance
		        ctx.popObject();
		    }
	}

	public static class UpgradeMethod  implements Serializable{
		private String string;
		private String newClass;

		public String getString() {
			return string;
		}
		public void setString(String string) {
			this.string = string;
		}
		public String getNewClass() {
			return newClass;
		}
		public void setNewClass(String newClass) {
			this.newClass = newClass;
		}
		
		public UpgradeMethod(){
		}
		
		/**
		 * Binding methods for inner class UpgradeMethod
		 * */

		    public static UpgradeMethod JiBX_binding_PNRViewRS_newinstance_1_0
		        (UpgradeMethod obj, UnmarshallingContext ctx) throws JiBXException {
		    		UpgradeMethod val = obj;
		            if (val == null) {
		            	val = new UpgradeMethod();
		            }
		            return val;
		    }
		    
		    public static UpgradeMethod JiBX_binding_PNRViewRS_unmarshal_1_0
		        (UpgradeMethod instance, UnmarshallingContext ctx) throws JiBXException {
		        // begin unmarshalling for class
		        ctx.pushObject(instance);
		        // unmarshal element content text
		        instance.setString(ctx.parseContentText());
		        // all element unmarshalling completed for class, return object
		        ctx.popObject();

		        return instance;
		    }
		    
		    /**
		     * Has to run while the reader is still on the UpgradeMethod start tag. NewClass is
		     * optional and comes back null when absent.
		     */
		    public static UpgradeMethod JiBX_binding_PNRViewRS_unmarshalAttr_1_0
		        (UpgradeMethod instance, UnmarshallingContext ctx) throws JiBXException {
		        // begin unmarshalling for class
		        ctx.pushTrackedObject(instance);
		        // unmarshal optional attribute
		        instance.setNewClass(ctx.attributeText(null, "NewClass", null));
		        // all attribute unmarshalling completed for class, return object
		        ctx.popObject();

		        return instance;
		    }
		    

		    public static void JiBX_binding_PNRViewRS_marshal_1_0(UpgradeMethod instance, MarshallingContext ctx)
		        throws JiBXException {
		        // be sure class is registered
		       ctx.pushObject(instance);
		                ctx.content(instance.getString());
		        // done marshalling for class instance
		        ctx.popObject();
		    }
		   

		    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(UpgradeMethod instance, MarshallingContext ctx)
		        throws JiBXException {
		        // be sure class is registered
		       ctx.pushObject(instance);
		        	// NewClass is left out when null, which matches the optional read.
		        	if (instance.getNewClass()!= null) {
	                    ctx.attribute(0,"NewClass",instance.getNewClass());
	                }
		        // done marshalling for class instance
		        ctx.popObject();
		    }
	}
	
	public static class UserInput implements Serializable{
		private List<UserText> userTextList;
		private List<UserDropdown> userDropdownList;
		private UserChoices userChoices;
		public List<UserText> getUserTextList() {
			return userTextList;
		}
		public void setUserTextList(List<UserText> userText) {
			this.userTextList = userText;
		}
		public List<UserDropdown> getUserDropdownList() {
			return userDropdownList;
		}
		public void setUserDropdownList(List<UserDropdown> userDropdown) {
			this.userDropdownList = userDropdown;
		}
		public UserChoices getUserChoices() {
			return userChoices;
		}
		public void setUserChoices(UserChoices userChoices) {
			this.userChoices = userChoices;
		}
		/**
		 * Starts with empty lists, but unmarshalling sets either list to null when its elements
		 * are absent.
		 */
		public UserInput(){
			userTextList=new ArrayList<UserText>();
			userDropdownList=new ArrayList<UserDropdown>();
		}
		
		/**
		 * All binding methods for inner class UserInput
		 * */

		    public static UserInput JiBX_binding_PNRViewRS_newinstance_1_0
		        (UserInput obj, UnmarshallingContext ctx) throws JiBXException {
		    		UserInput val = obj;
		            if (val == null) {
		            	val = new UserInput();
		            }
		            return val;
		    }
		    
		    public static UserInput JiBX_binding_PNRViewRS_unmarshal_1_0
		        (UserInput instance, UnmarshallingContext ctx) throws JiBXException {
		        // begin unmarshalling for class
		        ctx.pushTrackedObject(instance);
		        // repeating value element UserText type unmarshaller
				if (JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_403(ctx)) {
					instance.setUserTextList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_403(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getUserTextList(), ctx), ctx));
				} else {
					instance.setUserTextList((List)null);
				}
				// repeating value element UserDropdown type unmarshaller
				if (JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_404(ctx)) {
					instance.setUserDropdownList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_404(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getUserDropdownList(), ctx), ctx));
				} else {
					instance.setUserDropdownList((List)null);
				}
				// optional object element UserChoices type unmarshaller
				if (((IUnmarshallingContext)ctx).isAt(null, "UserChoices")) {
					UserChoices new0;
					// element start tag with no attributes
					ctx.parsePastStartTag(null, "UserChoices");
					// unmarshal nested contents of element
					new0 = UserChoices.JiBX_binding_PNRViewRS_unmarshal_1_0(UserChoices.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getUserChoices(), ctx), ctx);
					// finish nested contents and unmarshal end tag
					instance.setUserChoices(new0);
					ctx.parsePastCurrentEndTag(null, "UserChoices");
				} else {
					instance.setUserChoices((UserChoices)null);
				}
		        // all element unmarshalling completed for class, return object
		        ctx.popObject();

		        return instance;
		    }
		    

		    public static void JiBX_binding_PNRViewRS_marshal_1_0(UserInput instance, MarshallingContext ctx)
		        throws JiBXException {
		        // be sure class is registered
		       ctx.pushObject(instance);

	                // Null lists are left out of the output completely. An empty list is passed on
	                // to the list marshaller.
	                List lst0 = instance.getUserTextList();
	                if (lst0 != null) {
	                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_406(lst0, ctx);
	                }
	                List lst1 = instance.getUserDropdownList();
	                if (lst1 != null) {
	                    JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_407(lst1, ctx);
	                }
	                // test presence and marshal regular element for skip
	                if (instance.getUserChoices() != null) {
					UserChoices subval0 = instance.getUserChoices();
					// begin marshalling for objectinstance
					ctx.startTag(0, "UserChoices");
					UserChoices.JiBX_binding_PNRViewRS_marshal_1_0(subval0, ctx);
					// close element
					ctx.endTag(0, "UserChoices");
				}
		        // done marshalling for class instance
		        ctx.popObject();
		    }

		
		public static class UserText implements Serializable{
			private String string;
			private String inputID;
			private String userInstruction;
			private Required required;
			public String getString() {
				return string;
			}
			public void setString(String string) {
				this.string = string;
			}
			public String getInputID() {
				return inputID;
			}
			public void setInputID(String inputID) {
				this.inputID = inputID;
			}
			public String getUserInstruction() {
				return userInstruction;
			}
			public void setUserInstruction(String userInstruction) {
				this.userInstruction = userInstruction;
			}
			public Required getRequired() {
				return required;
			}
			public void setRequired(Required required) {
				this.required = required;
			}
			
			public static UserText JiBX_binding_PNRViewRS_newinstance_1_0
			    (UserText obj, UnmarshallingContext ctx) throws JiBXException {
				UserText val = obj;
				if (val == null) {
					val = new UserText();
				}
				return val;
			}
			
			public static UserText JiBX_binding_PNRViewRS_unmarshalAttr_1_0
			    (UserText instance, UnmarshallingContext ctx) throws JiBXException {
				// begin unmarshalling for class
				ctx.pushTrackedObject(instance);
				// required attribute, then optional attributes
				instance.setInputID(ctx.attributeText(null, "InputID"));
				instance.setUserInstruction(ctx.attributeText(null, "UserInstruction", null));
				// The Required text is trimmed before the enum lookup, so " Y " maps to Y. Any
				// value other than Y or N makes valueOf throw IllegalArgumentException.
				String required = WhitespaceConversions.trim(ctx.attributeText(null, "Required", null));
				instance.setRequired(required == null ? null : Required.valueOf(required));
				// all attribute unmarshalling completed for class, return object
				ctx.popObject();
				return instance;
			}
			
			public static UserText JiBX_binding_PNRViewRS_unmarshal_1_0
			    (UserText instance, UnmarshallingContext ctx) throws JiBXException {
				// begin unmarshalling for class
				ctx.pushObject(instance);
				// unmarshal element content text
				instance.setString(ctx.parseContentText());
				// all element unmarshalling completed for class, return object
				ctx.popObject();
				return instance;
			}
			
			public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(UserText instance, MarshallingContext ctx)
			    throws JiBXException {
				// be sure class is registered
				ctx.pushObject(instance);
				// InputID is always written. The other two attributes are written only when not
				// null, so a round trip keeps them absent.
				MarshallingContext context = ctx.attribute(0, "InputID", instance.getInputID());
				if (instance.getUserInstruction() != null) {
					context = context.attribute(0, "UserInstruction", instance.getUserInstruction());
				}
				if (instance.getRequired() != null) {
					// name() writes the enum constant as it stands, Y or N, which matches what
					// valueOf accepts when reading.
					context.attribute(0, "Required", instance.getRequired().name());
				}
				// done marshalling for class instance
				ctx.popObject();
			}
			
			public static void JiBX_binding_PNRViewRS_marshal_1_0(UserText instance, MarshallingContext ctx)
			    throws JiBXException {
				// be sure class is registered
				ctx.pushObject(instance);
				ctx.content(instance.getString());
				// done marshalling for class instance
				ctx.popObject();
			}
			
			
			/**
			 * Only these two constants are accepted for the Required attribute.
			 */
			public static enum Required implements Serializable{
				Y,N;
			}
		}
		
		public static class UserDropdown implements Serializable{
			private String menuItem;
			private String inputID;
			public String getMenuItem() {
				return menuItem;
			}
			public void setMenuItem(String menuItem) {
				this.menuItem = menuItem;
			}
			public String getInputID() {
				return inputID;
			}
			public void setInputID(String inputID) {
				this.inputID = inputID;
			}
			
			public static UserDropdown JiBX_binding_PNRViewRS_newinstance_1_0
			    (UserDropdown obj, UnmarshallingContext ctx) throws JiBXException {
				UserDropdown val = obj;
				if (val == null) {
					val = new UserDropdown();
				}
				return val;
			}
			
			public static UserDropdown JiBX_binding_PNRViewRS_unmarshalAttr_1_0
			    (UserDropdown instance, UnmarshallingContext ctx) throws JiBXException {
				// begin unmarshalling for class
				ctx.pushTrackedObject(instance);
				// InputID is required for a dropdown, using the two-argument attributeText.
				instance.setInputID(ctx.attributeText(null, "InputID"));
				// all attribute unmarshalling completed for class, return object
				ctx.popObject();
				return instance;
			}
			
			public static UserDropdown JiBX_binding_PNRViewRS_unmarshal_1_0
			    (UserDropdown instance, UnmarshallingContext ctx) throws JiBXException {
				// begin unmarshalling for class
				ctx.pushObject(instance);
				// Exactly one MenuItem child element is expected inside each dropdown.
				instance.setMenuItem(ctx.parseElementText(null, "MenuItem"));
				// all element unmarshalling completed for class, return object
				ctx.popObject();
				return instance;
			}
			
			public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(UserDropdown instance, MarshallingContext ctx)
			    throws JiBXException {
				// be sure class is registered
				ctx.pushObject(instance);
				ctx.attribute(0, "InputID", instance.getInputID());
				// done marshalling for class instance
				ctx.popObject();
			}
			
			public static void JiBX_binding_PNRViewRS_marshal_1_0(UserDropdown instance, MarshallingContext ctx)
			    throws JiBXException {
				// be sure class is registered
				ctx.pushObject(instance);
				ctx.element(0, "MenuItem", instance.getMenuItem());
				// done marshalling for class instance
				ctx.popObject();
			}
		}
		
		public static class UserChoices implements Serializable{
			private List<Segment> segmentList=new ArrayList<Segment>();
			private String selectedFlightDepartureCode;
			private String selectedFlightArrivalCode;
			public List<Segment> getSegmentList() {
				return segmentList;
			}
			public void setSegmentList(List<Segment> segmentList) {
				this.segmentList = segmentList;
			}
			public String getSelectedFlightDepartureCode() {
				return selectedFlightDepartureCode;
			}
			public void setSelectedFlightDepartureCode(String selectedFlightDepartureCode) {
				this.selectedFlightDepartureCode = selectedFlightDepartureCode;
			}
			public String getSelectedFlightArrivalCode() {
				return selectedFlightArrivalCode;
			}
			public void setSelectedFlightArrivalCode(String selectedFlightArrivalCode) {
				this.selectedFlightArrivalCode = selectedFlightArrivalCode;
			}
			
		    /**
		     * All Binding methods for inner class UserChoices
		     * */

			    public static UserChoices JiBX_binding_PNRViewRS_newinstance_1_0
			        (UserChoices obj, UnmarshallingContext ctx) throws JiBXException {
			    		UserChoices val = obj;
			            if (val == null) {
			            	val = new UserChoices();
			            }
			            return val;
			    }
			    
			    public static UserChoices JiBX_binding_PNRViewRS_unmarshal_1_0
			        (UserChoices instance, UnmarshallingContext ctx) throws JiBXException {
			        // begin unmarshalling for class
			        ctx.pushTrackedObject(instance);
			        // unmarshal attributes of element SelectedFlight
				      ctx.parseToStartTag(null, "SelectedFlight");
				      instance.setSelectedFlightDepartureCode(ctx.attributeText(null, "DepartureCode"));
				      instance.setSelectedFlightArrivalCode(ctx.attributeText(null, "ArrivalCode"));
				      // complete unmarshalling of start tag
				      ctx.parsePastStartTag(null, "SelectedFlight");
				      // repeating value element Segment type unmarshaller
				      instance.setSegmentList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_405(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getSegmentList(), ctx), ctx));
			      	// close element
			        ctx.parsePastCurrentEndTag(null, "SelectedFlight");
			        // all element unmarshalling completed for class, return object
			        ctx.popObject();

			        return instance;
			    }
			    

			    public static void JiBX_binding_PNRViewRS_marshal_1_0(UserChoices instance, MarshallingContext ctx)
			        throws JiBXException {
			        // be sure class is registered
			       ctx.pushObject(instance);
			     // begin marshalling for element SelectedFlight
			      	MarshallingContext context = ctx.startTagAttributes(0, "SelectedFlight").attribute(0,"DepartureCode",instance.getSelectedFlightDepartureCode()).attribute(0,"ArrivalCode",instance.getSelectedFlightArrivalCode()).closeStartContent();
			      // begin marshalling for list value element
			                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_408(instance.getSegmentList(), ctx);
			        // close element
			        context.endTag(0, "SelectedFlight");
			        // done marshalling for class instance
			        ctx.popObject();
			    }
			
			
			public static class Segment implements Serializable{
				private Departure departure;
				private Arrival arrival;
				private Carrier carrier;
				private OperatingCarrier operatingCarrier;
				private ClassOfService classOfService;
				public Departure getDeparture() {
					return departure;
				}
				public void setDeparture(Departure departure) {
					this.departure = departure;
				}
				public Arrival getArrival() {
					return arrival;
				}
				public void setArrival(Arrival arrival) {
					this.arrival = arrival;
				}
				public Carrier getCarrier() {
					return carrier;
				}
				public void setCarrier(Carrier carrier) {
					this.carrier = carrier;
				}
				public OperatingCarrier getOperatingCarrier() {
					return operatingCarrier;
				}
				public void setOperatingCarrier(OperatingCarrier operatingCarrier) {
					this.operatingCarrier = operatingCarrier;
				}
				public ClassOfService getClassOfService() {
					return classOfService;
				}
				public void setClassOfService(ClassOfService classOfService) {
					this.classOfService = classOfService;
				}
				
			    /***
			     * All Binding methods for inner class Segment
			     * 
			     * */

			    public static Segment JiBX_binding_PNRViewRS_newinstance_1_0
			        (Segment obj, UnmarshallingContext ctx) throws JiBXException {
			    		Segment val = obj;
			            if (val == null) {
			            	val = new Segment();
			            }
			            return val;
			    }
			    
			    /**
			     * Departure, Arrival, Carrier and OperatingCarrier are read in this order as
			     * required elements. Only ClassOfService is optional and tested for presence.
			     */
			    public static Segment JiBX_binding_PNRViewRS_unmarshal_1_0
			        (Segment instance, UnmarshallingContext ctx) throws JiBXException {
			        // begin unmarshalling for class
			        ctx.pushTrackedObject(instance);
			        // invoke type unmarshaller to process regular element
			        Object obj0 = instance.getDeparture();
			        instance.setDeparture((Departure)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Departure").unmarshal(obj0, ctx));
			        // invoke type unmarshaller to process regular element
			        Object obj1 = instance.getArrival();
			        instance.setArrival((Arrival)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Arrival").unmarshal(obj1, ctx));
			        // invoke type unmarshaller to process regular element
			        Object obj2 = instance.getCarrier();
			        instance.setCarrier((Carrier)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Carrier").unmarshal(obj2, ctx));
			        // invoke type unmarshaller to process regular element
			        Object obj3 = instance.getOperatingCarrier();
			        instance.setOperatingCarrier((OperatingCarrier)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.OperatingCarrier").unmarshal(obj3, ctx));
			        Object obj4;
			        // invoke type unmarshaller to process optional element
			        if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService")
			            .isPresent(ctx)) {
			            obj4 = (ClassOfService)null;
			        } else {
			            Object obj5 = instance.getClassOfService();
			            obj4 = (ClassOfService)((IUnmarshallingContext)ctx)
			                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService")
			                    .unmarshal(obj5, ctx);
			        }
			            instance.setClassOfService((ClassOfService)obj4);
			        // all element unmarshalling completed for class, return object
			        ctx.popObject();

			        return instance;
			    }
			    

			    public static void JiBX_binding_PNRViewRS_marshal_1_0(Segment instance, MarshallingContext ctx)
			        throws JiBXException {
			        // be sure class is registered
			       ctx.pushObject(instance);
			     // invoke type marshaller to process regular element
			        Object subval0 = instance.getDeparture();
			        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Departure").marshal(subval0, ctx);
			        // invoke type marshaller to process regular element
			        Object subval1 = instance.getArrival();
			        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Arrival").marshal(subval1, ctx);
			        // invoke type marshaller to process regular element
			        Object subval2 = instance.getCarrier();
			        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Carrier").marshal(subval2, ctx);
			        // invoke type marshaller to process regular element
			        Object subval3 = instance.getOperatingCarrier();
			        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.OperatingCarrier").marshal(subval3, ctx);
			        // test presence and marshal regular element for skip
			        if (instance.getClassOfService() != null) {
			            // invoke type marshaller to process regular element
			            Object subval4 = instance.getClassOfService();
			            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(subval4, ctx);
			        }
			        // done marshalling for class instance
			        ctx.popObject();
			    }
			}
		}
	}
	
	
	
	/** 
	 *Generated Binding code from here on
	 * */

	public static BookingInstructions JiBX_binding_PNRViewRS_newinstance_1_0
	    (BookingInstructions obj, UnmarshallingContext ctx) throws JiBXException {
		// Reuses the caller's instance when there is one, so unmarshal fills an existing object
		// instead of replacing it.
		BookingInstructions val = obj;
        if (val == null) {
            val = new BookingInstructions();
        }
		return val;
	}
	
	/**
	 * Reads the child elements in a fixed order: SSR codes, OSIText, Method, UpgradeMethod, Text,
	 * UserInput, Equipment. An element that appears out of that order is not picked up by its
	 * step.
	 */
	public static BookingInstructions JiBX_binding_PNRViewRS_unmarshal_1_0
	    (BookingInstructions instance, UnmarshallingContext ctx) throws JiBXException {
		// begin unmarshalling for class
		ctx.pushTrackedObject(instance);
		// repeating value element SSR type unmarshaller
		if (JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_402(ctx)) {
			instance.setSSRCodeList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_402(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getSSRCodeList(), ctx), ctx));
		} else {
			// After unmarshalling, readers of getSSRCodeList must allow for null.
			instance.setSSRCodeList((List)null);
		}
		// unmarshal repeated OSIText element text into a new list
		List<String> osiTexts = new ArrayList<String>();
		while (((IUnmarshallingContext)ctx).isAt(null, "OSIText")) {
			osiTexts.add(ctx.parseElementText(null, "OSIText"));
		}
		instance.setOSITexts(osiTexts);
		// unmarshal optional value element MethodType
		// unmarshal to track presence of optional elements as flag fields
		{
			boolean gotOptional0 = false;
			boolean first0 = true;
			// Loops so that repeated Method elements are all consumed. Only the first check sets
			// the flag, so the flag is true when at least one Method is present. Later passes
			// change nothing but the reader position.
			for (;;) {
				gotOptional0 = ((IUnmarshallingContext)ctx).isAt(null, "Method");
				if (first0) {
					// Runs only on the first pass. With no Method element this records false, so
					// an instance that is reused loses any earlier true flag.
					instance.flagMethodPresent(gotOptional0);
				}
				if (!gotOptional0) {
					break;
				} else {
					// skip unvalued element, with possible duplicates
					ctx.parsePastElement(null, "Method");
					first0 = false;
				}
			}
		}
		// unmarshal optional object element UpgradeMethod type unmarshaller
		if (((IUnmarshallingContext)ctx).isAt(null, "UpgradeMethod")) {
			UpgradeMethod new0;
			// start unmarshalling attributes for element UpgradeMethod
			ctx.parseToStartTag(null, "UpgradeMethod");
			new0 = UpgradeMethod.JiBX_binding_PNRViewRS_unmarshalAttr_1_0(UpgradeMethod.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getUpgradeMethod(), ctx), ctx);
			// finish start tag parse and unmarshal nested contents
			ctx.parsePastStartTag(null, "UpgradeMethod");
			new0 = UpgradeMethod.JiBX_binding_PNRViewRS_unmarshal_1_0(new0, ctx);
			// finished, set into parent object
			instance.setUpgradeMethod(new0);
			// and parse end tag
			ctx.parsePastCurrentEndTag(null, "UpgradeMethod");
		} else {
			instance.setUpgradeMethod((UpgradeMethod)null);
		}
		// repeating value element Text type unmarshaller
		if (JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_34(ctx)) {
			instance.setTextList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_35(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getTextList(), ctx), ctx));
		} else {
			instance.setTextList((List)null);
		}
		// optional object element UserInput type unmarshaller
		if (((IUnmarshallingContext)ctx).isAt(null, "UserInput")) {
			UserInput new0;
			// element start tag with no attributes
			ctx.parsePastStartTag(null, "UserInput");
			// unmarshal nested contents of element
			new0 = UserInput.JiBX_binding_PNRViewRS_unmarshal_1_0(UserInput.JiBX_binding_PNRViewRS_newinstance_1_0(instance.getUserInput(), ctx), ctx);
			// finish nested contents and unmarshal end tag
			instance.setUserInput(new0);
			ctx.parsePastCurrentEndTag(null, "UserInput");
		} else {
			instance.setUserInput((UserInput)null);
		}
		// optional object element Equipment type unmarshaller
		Equipment new1;
		// invoke type unmarshaller to process unvalued element
		if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Equipment").isPresent(ctx)) {
			new1 = (Equipment)null;
		} else {
			// The existing Equipment, if any, goes to the unmarshaller so it can be filled in
			// place.
			Object obj0 = instance.getEquipment();
			new1 = (Equipment)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Equipment").unmarshal(obj0, ctx);
		}
		instance.setEquipment(new1);
		// all element unmarshalling completed for class, return object
		ctx.popObject();
		return instance;
	}
	


	/**
	 * Looks up the unmarshaller registered under this class name, so the binding factory named in
	 * JiBX_bindingList has to be loaded.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.BookingInstructions").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.PNRViewRS.BookingInstructions";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRViewRS.BookingInstructions";
	}


	/**
	 * Writes the children in the same order they are read, leaving out any that are null or
	 * flagged absent.
	 */
	public static void JiBX_binding_PNRViewRS_marshal_1_0(BookingInstructions instance,
	    MarshallingContext ctx) throws JiBXException {
		// be sure class is registered
		ctx.pushObject(instance);
		// marshal SSR as value list
		List lst0 = instance.getSSRCodeList();
		if (lst0 != null) {
			JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_405(lst0, ctx);
		}
		// marshal OSIText elements
		List<String> osiTexts = instance.getOSITexts();
		if (osiTexts != null) {
			for (String osiText : osiTexts) {
				ctx.element(0, "OSIText", osiText);
			}
		}
		// test presence and marshal unvalued element for skip
		if (instance.ifMethodPresent()) {
			// write empty element
			ctx.startTagAttributes(0, "Method").closeStartEmpty();
		}
		// test presence and marshal regular element for skip
		if (instance.getUpgradeMethod() != null) {
			UpgradeMethod subval0 = instance.getUpgradeMethod();
			// begin marshalling for objectinstance
			ctx.startTagAttributes(0, "UpgradeMethod");
			// begin marshalling for attribute
			UpgradeMethod.JiBX_binding_PNRViewRS_marshalAttr_1_0(subval0, ctx);
			// done with attributes, begin nested contents
			ctx.closeStartContent();
			// marshal element content
			UpgradeMethod.JiBX_binding_PNRViewRS_marshal_1_0(subval0, ctx);
			// close element
			ctx.endTag(0, "UpgradeMethod");
		}
		// marshal Text as value list
		List lst1 = instance.getTextList();
		if (lst1 != null) {
			JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_238(lst1, ctx);
		}
		// test presence and marshal regular element for skip
		if (instance.getUserInput() != null) {
			UserInput subval0 = instance.getUserInput();
			// begin marshalling for objectinstance
			ctx.startTag(0, "UserInput");
			UserInput.JiBX_binding_PNRViewRS_marshal_1_0(subval0, ctx);
			// close element
			ctx.endTag(0, "UserInput");
		}
		// test presence and marshal regular element for skip
		if (instance.getEquipment() != null) {
			// invoke type marshaller to process regular element
			Equipment subval1 = instance.getEquipment();
			((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Equipment").marshal(subval1, ctx);
		}
		// done marshalling for class instance
		ctx.popObject();
	}

	
	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.BookingInstructions").marshal(this, ctx);
	}
}
