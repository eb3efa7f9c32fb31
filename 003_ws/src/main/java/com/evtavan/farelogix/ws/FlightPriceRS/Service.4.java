package com.evtavan.farelogix.ws.FlightPriceRS;

import com.evtavan.farelogix.ws.CommonTypes.Text;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Service implements Serializable, IUnmarshallable,IMarshallable{

		public static class BookingInstructions implements Serializable{
			private List<SSRCode> SSRCodeList=new ArrayList<SSRCode>();
			private List<String> bookingInstructionsOSITextList=new ArrayList<String>();
			private String bookingInstructionsMethod;
			private UpgradeMethod upgradeMethod;
			private List<Text> bookingInstructionsTextList=new ArrayList<Text>();
			private UserInput userInput;

			public List<SSRCode> getSSRCodeList() {
				return SSRCodeList;
			}

			public void setSSRCodeList(List<SSRCode> sSRCodeList) {
				this.SSRCodeList = sSRCodeList;
			}

			public List<String> getBookingInstructionsOSITextList() {
				return bookingInstructionsOSITextList;
			}

			public void setBookingInstructionsOSITextList(
					List<String> bookingInstructionsOSITextList) {
				this.bookingInstructionsOSITextList = bookingInstructionsOSITextList;
			}

			public String getBookingInstructionsMethod() {
				return bookingInstructionsMethod;
			}

			public void setBookingInstructionsMethod(String bookingInstructionsMethod) {
				this.bookingInstructionsMethod = bookingInstructionsMethod;
			}

			public UpgradeMethod getUpgradeMethod() {
				return upgradeMethod;
			}

			public void setUpgradeMethod(UpgradeMethod upgradeMethod) {
				this.upgradeMethod = upgradeMethod;
			}

			public List<Text> getBookingInstructionsTextList() {
				return bookingInstructionsTextList;
			}

			public void setBookingInstructionsTextList(
					List<Text> bookingInstructionsTextList) {
				this.bookingInstructionsTextList = bookingInstructionsTextList;
			}

			public UserInput getUserInput() {
				return userInput;
			}

			public void setUserInput(UserInput userInput) {
				this.userInput = userInput;
			}
			
			/**
			 * Unmarshalling for class BookingInstructions.
			 */
			public static BookingInstructions JiBX_binding_FlightPriceRS_unmarshal_1_0(BookingInstructions bookingInstructions, UnmarshallingContext ctx) throws JiBXException {

				ctx.pushTrackedObject(bookingInstructions);
				    
				// Reading is positional: each child is looked for only after the ones before it,
				// in the order SSR codes, OSI texts, Method, UpgradeMethod, texts, UserInput. A
				// child out of that order is either skipped as absent or rejected. The marshal
				// method writes the children in the same order, so any change to the sequence has
				// to be made in both methods.
				ctx.parsePastStartTag(null, "BookingInstructions");
				    
				// When the presence test fails, the list is set to null instead of being left
				// empty. After unmarshalling, callers therefore have to handle a null SSR code
				// list as well as an empty one.
				bookingInstructions.setSSRCodeList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_91(ctx) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_92(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(bookingInstructions.getSSRCodeList(), ctx), ctx));
				
				// The list that is already there is handed to newinstance and the unmarshaller
				// adds to it. An instance reused for a second unmarshal can therefore keep items
				// from the earlier parse.
				bookingInstructions.setBookingInstructionsOSITextList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_92(ctx) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_93(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(bookingInstructions.getBookingInstructionsOSITextList(), ctx), ctx));

				// Method is optional: if the element is missing, the null default is stored.
				bookingInstructions.setBookingInstructionsMethod(ctx.parseElementText(null, "Method", null));
				
			    // UpgradeMethod has an attribute and text content, so it is read in two passes.
			    // First the attributes are read while the parser sits on the start tag. Then the
			    // parser moves past the tag and reads the text.
			    if (ctx.isAt(null, "UpgradeMethod")) {
			        // Attributes can be read only while the parser is positioned on the start tag.
			        // That is why this line comes before parsePastStartTag.
			        ctx.parseToStartTag(null, "UpgradeMethod");
			        bookingInstructions.setUpgradeMethod(UpgradeMethod.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(UpgradeMethod.JiBX_binding_FlightPriceRS_newinstance_1_0(bookingInstructions.getUpgradeMethod(), ctx), ctx));
			        ctx.parsePastStartTag(null, "UpgradeMethod");
			        // The same instance filled in by the attribute pass is passed on here, so
			        // NewClass and the text end up on one object.
			        bookingInstructions.setUpgradeMethod(UpgradeMethod.JiBX_binding_FlightPriceRS_unmarshal_1_0(bookingInstructions.getUpgradeMethod(), ctx));
			        ctx.parsePastCurrentEndTag(null, "UpgradeMethod");
			    } else {
			        // An absent element clears any UpgradeMethod left on a reused instance.
			        bookingInstructions.setUpgradeMethod((UpgradeMethod)null);
			    }
			    
			    bookingInstructions.setBookingInstructionsTextList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_8(ctx) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_9(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(bookingInstructions.getBookingInstructionsTextList(), ctx), ctx));

			    if (ctx.isAt(null, "UserInput")) {
			        // UserInput has no attributes of its own, so one pass past the start tag is
			        // enough.
			        ctx.parsePastStartTag(null, "UserInput");
			        bookingInstructions.setUserInput(UserInput.JiBX_binding_FlightPriceRS_unmarshal_1_0(UserInput.JiBX_binding_FlightPriceRS_newinstance_1_0(bookingInstructions.getUserInput(), ctx), ctx));
			        ctx.parsePastCurrentEndTag(null, "UserInput");
			    } else {
			        // An absent element clears any UserInput left on a reused instance.
			        bookingInstructions.setUserInput((UserInput)null);
			    }
			    
				// The end tag is required. If an unexpected child remains before it, parsing fails
				// here.
				ctx.parsePastCurrentEndTag(null, "BookingInstructions");				
				ctx.popObject();
				
				return bookingInstructions;
			}
			/**
			 * Create new instance if none is supplied.
			 */
			public static BookingInstructions JiBX_binding_FlightPriceRS_newinstance_1_0(BookingInstructions bookingInstructions, UnmarshallingContext ctx) throws JiBXException {
			    if(bookingInstructions == null) {
			        bookingInstructions = new BookingInstructions();
			    }
			    return bookingInstructions;
			}
			/**
			 * Presence test for class BookingInstructions.
			 */
			public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
			    return ctx.isAt(null, "BookingInstructions");
			}
			/**
			 * Marshaling for class BookingInstructions.
			 */
			public static void JiBX_binding_FlightPriceRS_marshal_1_0(BookingInstructions bookingInstructions, MarshallingContext ctx) throws JiBXException {
			   // begin class BookingInstructions
			    ctx.pushObject(bookingInstructions);
			    // The context returned by startTag is the one that later writes Method and closes
			    // BookingInstructions. The end tag has to be written through the same chain.
			    MarshallingContext marshallingContext = ctx.startTag(0, "BookingInstructions");
			    {
			        // begin field instance SSRCodeList
			        java.util.List seq1 = bookingInstructions.getSSRCodeList();
			        // A null list writes nothing at all. An empty list is passed on to the
			        // adapter, which decides what to write.
			        if(seq1 != null) {
			            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_103(seq1, ctx);
			        }
			        // end field instance SSRCodeList
			        
			        // begin field instance bookingInstructionsOSITextList
			        java.util.List seq2 = bookingInstructions.getBookingInstructionsOSITextList();
			        if(seq2 != null) {
			        	JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_104(seq2, ctx);
			        }
			        // end field instance bookingInstructionsOSITextList
			        
			        // begin field instance bookingInstructionsMethod
			        if(bookingInstructions.getBookingInstructionsMethod() != null) {
			            marshallingContext = marshallingContext.element(0, "Method", bookingInstructions.getBookingInstructionsMethod());
			        }
			        // end field instance bookingInstructionsMethod
			        
			        // begin field instance upgradeMethod
			        if(bookingInstructions.getUpgradeMethod() != null) {
			            UpgradeMethod upgradeMethod = bookingInstructions.getUpgradeMethod();
			            // startTagAttributes leaves the start tag open so NewClass can be added.
			            // closeStartContent then has to be called before the text is written, or
			            // the output will be malformed.
			            ctx.startTagAttributes(0, "UpgradeMethod");
			            UpgradeMethod.JiBX_binding_FlightPriceRS_marshalAttr_1_0(upgradeMethod, ctx);
			            ctx.closeStartContent();
			            UpgradeMethod.JiBX_binding_FlightPriceRS_marshal_1_0(upgradeMethod, ctx);
			            ctx.endTag(0, "UpgradeMethod");
			        }
			        // end field instance upgradeMethod
			        
			        // begin field instance bookingInstructionsTextList
			        java.util.List seq3 = bookingInstructions.getBookingInstructionsTextList();
			        if(seq3 != null) {
			            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_51(seq3, ctx);
			        }
			        // end field instance bookingInstructionsTextList
			        
			        // begin field instance userInput
			        if(bookingInstructions.getUserInput() != null) {
			            UserInput userInput = bookingInstructions.getUserInput();
			            ctx.startTag(0, "UserInput");
			            UserInput.JiBX_binding_FlightPriceRS_marshal_1_0(userInput, ctx);
			            ctx.endTag(0, "UserInput");
			        }
			        // end field instance userInput
			        
			    }

			    // end class BookingInstructions
			    marshallingContext.endTag(0, "BookingInstructions");
			    ctx.popObject();
			}

			/**
			 * SSRCode stands for a single SSRCode element that holds only text.
			 */
			public static class SSRCode implements Serializable{
				private String SSRCode1;

				public String getSSRCode1() {
					return SSRCode1;
				}

				public void setSSRCode1(String sSRCode1) {
					SSRCode1 = sSRCode1;
				}
				
				/**
				 * Unmarshalling for class SSRCode.
				 */
				public static SSRCode JiBX_binding_FlightPriceRS_unmarshal_1_0(SSRCode sSRCode, UnmarshallingContext ctx) throws JiBXException {

				    ctx.pushTrackedObject(sSRCode);
				    
				    // Reading the element text consumes the whole SSRCode element, including its
				    // end tag. A missing SSRCode element is an error here.
				    sSRCode.setSSRCode1(ctx.parseElementText(null, "SSRCode"));
				    
				    ctx.popObject();
				    
				    return sSRCode;
				}
				/**
				 * Create new instance if none is supplied.
				 */
				public static SSRCode JiBX_binding_FlightPriceRS_newinstance_1_0(SSRCode sSRCode, UnmarshallingContext ctx) throws JiBXException {
				    if(sSRCode == null) {
				        sSRCode = new SSRCode();
				    }
				    return sSRCode;
				}
				/**
				 * Presence test for class SSRCode.
				 */
				public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
				    return ctx.isAt(null, "SSRCode");
				}
				/**
				 * Marshaling for class SSRCode.
				 */
				public static void JiBX_binding_FlightPriceRS_marshal_1_0(SSRCode sSRCode, MarshallingContext ctx) throws JiBXException {
				    // begin class SSRCode
				    ctx.pushObject(sSRCode);
				    // This writes the element even when the value is null.
				    ctx.element(0, "SSRCode", sSRCode.getSSRCode1());
				    // end class SSRCode
				    
				    ctx.popObject();
				}

			}
			
			
			/**
			 * UpgradeMethod keeps the element text in string and the NewClass attribute in
			 * newClass.
			 */
			public static class UpgradeMethod implements Serializable{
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
				
				/**
				 * Unmarshalling of the text content for class UpgradeMethod.
				 */
				public static UpgradeMethod JiBX_binding_FlightPriceRS_unmarshal_1_0(UpgradeMethod upgradeMethod, UnmarshallingContext ctx) throws JiBXException {
				    
				    // This uses pushObject instead of pushTrackedObject. The attribute pass has
				    // already registered this instance.
				    ctx.pushObject(upgradeMethod);
				    
				    upgradeMethod.setString(ctx.parseContentText());
				    
				    ctx.popObject();
				    
				    return upgradeMethod;
				}
				/**
				 * Unmarshalling attributes for class UpgradeMethod.
				 */
				public static UpgradeMethod JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(UpgradeMethod upgradeMethod, UnmarshallingContext ctx) throws JiBXException {

				    ctx.pushTrackedObject(upgradeMethod);
				    
				    // NewClass is optional, so a missing attribute leaves newClass null.
				    upgradeMethod.setNewClass(ctx.attributeText(null, "NewClass", null));
				    
				    ctx.popObject();
				    
				    return upgradeMethod;
				}
				/**
				 * Create new instance if none is supplied.
				 */
				public static UpgradeMethod JiBX_binding_FlightPriceRS_newinstance_1_0(UpgradeMethod upgradeMethod, UnmarshallingContext ctx) throws JiBXException {
				    if(upgradeMethod == null) {
				        upgradeMethod = new UpgradeMethod();
				    }
				    return upgradeMethod;
				}
				/**
				 * Marshaling attributes for class UpgradeMethod.
				 */
				public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(UpgradeMethod upgradeMethod,
				        MarshallingContext ctx) throws JiBXException {
				    ctx.pushObject(upgradeMethod);
				    {
				        // begin field instance newClass
				        if(upgradeMethod.getNewClass() != null) {
				            ctx.attribute(0, "NewClass", upgradeMethod.getNewClass());
				        }
				        // end field instance newClass
				        
				    }
				    // end class UpgradeMethod
				    ctx.popObject();
				}				
				/**
				 * Marshaling for class UpgradeMethod.
				 */
				public static void JiBX_binding_FlightPriceRS_marshal_1_0(UpgradeMethod upgradeMethod, MarshallingContext ctx) throws JiBXException {
				    ctx.pushObject(upgradeMethod);
				    // The text is written as element content. The start tag must already be closed
				    // by the caller.
				    ctx.writeContent(upgradeMethod.getString());
				    ctx.popObject();
				}

			}
			
			
			public static class UserInput implements Serializable{
				private List<UserText> userTextList=new ArrayList<BookingInstructions.UserInput.UserText>();
				private UserDropdown userDropdown;
				private UserChoices userChoices;

				public List<UserText> getUserTextList() {
					return userTextList;
				}

				public void setUserTextList(List<UserText> userTextList) {
					this.userTextList = userTextList;
				}

				public UserDropdown getUserDropdown() {
					return userDropdown;
				}

				public void setUserDropdown(UserDropdown userDropdown) {
					this.userDropdown = userDropdown;
				}

				public UserChoices getUserChoices() {
					return userChoices;
				}

				public void setUserChoices(UserChoices userChoices) {
					this.userChoices = userChoices;
				}
				
				/**
				 * Unmarshalling for class UserInput.
				 */
				public static UserInput JiBX_binding_FlightPriceRS_unmarshal_1_0(UserInput userInput, UnmarshallingContext ctx) throws JiBXException {

					ctx.pushTrackedObject(userInput);
					    
					// The user text list follows the same rule as the outer lists: it is null when
					// absent and appended to when present.
					userInput.setUserTextList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_94(ctx) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_94(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(userInput.getUserTextList(), ctx), ctx));
					
				    if (ctx.isAt(null, "UserDropdown")) {
				        // UserDropdown and UserChoices use the same two-pass read as
				        // UpgradeMethod: attributes first, then content.
				        ctx.parseToStartTag(null, "UserDropdown");
				        userInput.setUserDropdown(UserDropdown.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(UserDropdown.JiBX_binding_FlightPriceRS_newinstance_1_0(userInput.getUserDropdown(), ctx), ctx));
				        ctx.parsePastStartTag(null, "UserDropdown");
				        userInput.setUserDropdown(UserDropdown.JiBX_binding_FlightPriceRS_unmarshal_1_0(userInput.getUserDropdown(), ctx));
				        ctx.parsePastCurrentEndTag(null, "UserDropdown");
				    } else {
				        userInput.setUserDropdown((UserDropdown)null);
				    }
				    
				    if (ctx.isAt(null, "UserChoices")) {
				        ctx.parseToStartTag(null, "UserChoices");
				        userInput.setUserChoices(UserChoices.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(UserChoices.JiBX_binding_FlightPriceRS_newinstance_1_0(userInput.getUserChoices(), ctx), ctx));
				        ctx.parsePastStartTag(null, "UserChoices");
				        userInput.setUserChoices(UserChoices.JiBX_binding_FlightPriceRS_unmarshal_1_0(userInput.getUserChoices(), ctx));
				        ctx.parsePastCurrentEndTag(null, "UserChoices");
				    } else {
				        userInput.setUserChoices((UserChoices)null);
				    }
				    
					ctx.popObject();
					
					return userInput;
				}
				/**
				 * Create new instance if none is supplied.
				 */
				public static UserInput JiBX_binding_FlightPriceRS_newinstance_1_0(UserInput userInput, UnmarshallingContext ctx) throws JiBXException {
				    if(userInput == null) {
				        userInput = new UserInput();
				    }
				    return userInput;
				}
				/**
				 * Marshaling for class UserInput.
				 */
				public static void JiBX_binding_FlightPriceRS_marshal_1_0(UserInput userInput, MarshallingContext ctx) throws JiBXException {
				    // begin class UserInput
				    ctx.pushObject(userInput);
				    {
				        // begin field instance userTextList
				        java.util.List seq1 = userInput.getUserTextList();
				        if(seq1 != null) {
				        	JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_105(seq1, ctx);
				        }
				        // end field instance userTextList
				        
				        // begin field instance userDropdown
				        if(userInput.getUserDropdown() != null) {
				            UserDropdown userDropdown = userInput.getUserDropdown();
				            ctx.startTagAttributes(0, "UserDropdown");
				            UserDropdown.JiBX_binding_FlightPriceRS_marshalAttr_1_0(userDropdown, ctx);
				            ctx.closeStartContent();
				            UserDropdown.JiBX_binding_FlightPriceRS_marshal_1_0(userDropdown, ctx);
				            ctx.endTag(0, "UserDropdown");
				        }
				        // end field instance userDropdown
				        
				        // begin field instance userChoices
				        if(userInput.getUserChoices() != null) {
				            UserChoices userChoices = userInput.getUserChoices();
				            ctx.startTagAttributes(0, "UserChoices");
				            UserChoices.JiBX_binding_FlightPriceRS_marshalAttr_1_0(userChoices, ctx);
				            ctx.closeStartContent();
				            UserChoices.JiBX_binding_FlightPriceRS_marshal_1_0(userChoices, ctx);
				            ctx.endTag(0, "UserChoices");
				        }
				        // end field instance userChoices
				        
				    }
				    // end class UserInput
				    
				    ctx.popObject();
				}
				
				
				/**
				 * UserText is carried only as attributes on its element.
				 */
				public static class UserText implements Serializable{
					private String inputID;
					private String userInstruction;
					private Required required;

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
					
					/**
					 * Unmarshalling attributes for class UserText.
					 */
					public static UserText JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(UserText userText, UnmarshallingContext ctx) throws JiBXException {

						ctx.pushTrackedObject(userText);
						    
						// InputID is read without a default, so it is required and a missing
						// attribute causes an error. The other two attributes are optional.
						userText.setInputID(ctx.attributeText(null, "InputID"));
						
						userText.setUserInstruction(ctx.attributeText(null, "UserInstruction", null));
						
						// Whitespace is trimmed before the value is matched to an enum name. " Y "
						// is accepted as Y. Any value other than exactly Y or N after trimming
						// makes valueOf throw IllegalArgumentException, not a JiBXException.
						String required = WhitespaceConversions.trim(ctx.attributeText(null, "Required", null));
						userText.setRequired(required == null ? null : Required.valueOf(required));
						
						ctx.popObject();
						
						return userText;
					}
					/**
					 * Create new instance if none is supplied.
					 */
					public static UserText JiBX_binding_FlightPriceRS_newinstance_1_0(UserText userText, UnmarshallingContext ctx) throws JiBXException {
					    if(userText == null) {
					        userText = new UserText();
					    }
					    return userText;
					}
					/**
					 * Marshaling attributes for class UserText.
					 */
					public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(UserText userText, MarshallingContext ctx)
					        throws JiBXException {
					    ctx.pushObject(userText);
					    // InputID is always written, even when it is null. This matches the
					    // unmarshal side, which requires it.
					    MarshallingContext marshallingContext = ctx.attribute(0, "InputID", userText.getInputID());
					    {
					        // begin field instance userInstruction
					        if(userText.getUserInstruction() != null) {
					            marshallingContext = marshallingContext.attribute(0, "UserInstruction", userText.getUserInstruction());
					        }
					        // end field instance userInstruction
					        
					        // begin field instance required
					        if(userText.getRequired() != null) {
					            // The enum is written by its constant name, Y or N. This is the
					            // same form that valueOf reads back.
					            marshallingContext.attribute(0, "Required", userText.getRequired().name());
					        }
					        // end field instance required
					        
					    }
					    // end class UserText

					    ctx.popObject();

					}
					
					
					/**
					 * Required is declared separately in each of UserText, UserDropdown and
					 * UserChoices. The three types cannot be assigned to one another even though
					 * they have the same constants.
					 */
					public enum Required implements Serializable {
						Y,N
					}
				}
				
				
				public static class UserDropdown implements Serializable{
					private List<String> menuItemList=new ArrayList<String>();
					private String inputID;
					private String userInstruction;
					private Required required;

					public List<String> getMenuItemList() {
						return menuItemList;
					}

					public void setMenuItemList(List<String> menuItemList) {
						this.menuItemList = menuItemList;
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
					
					/**
					 * Unmarshalling attributes for class UserDropdown.
					 */
					public static UserDropdown JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(UserDropdown userDropdown, UnmarshallingContext ctx) throws JiBXException {

						ctx.pushTrackedObject(userDropdown);
						    
						// InputID is required in the same way as in UserText.
						userDropdown.setInputID(ctx.attributeText(null, "InputID"));
						
						userDropdown.setUserInstruction(ctx.attributeText(null, "UserInstruction", null));
						
						String required = WhitespaceConversions.trim(ctx.attributeText(null, "Required", null));
						// Parsing follows the same rule as in UserText: whitespace is trimmed,
						// then the value must be exactly Y or N.
						userDropdown.setRequired(required == null ? null : Required.valueOf(required));
						
						ctx.popObject();
						
						return userDropdown;
					}
					/**
					 * Create new instance if none is supplied.
					 */
					public static UserDropdown JiBX_binding_FlightPriceRS_newinstance_1_0(UserDropdown userDropdown, UnmarshallingContext ctx) throws JiBXException {
					    if(userDropdown == null) {
					        userDropdown = new UserDropdown();
					    }
					    return userDropdown;
					}
					/**
					 * Marshaling attributes for class UserDropdown.
					 */
					public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(UserDropdown userDropdown, MarshallingContext ctx)
					        throws JiBXException {
					    ctx.pushObject(userDropdown);
					    MarshallingContext marshallingContext = ctx.attribute(0, "InputID", userDropdown.getInputID());
					    {
					        // begin field instance userInstruction
					        if(userDropdown.getUserInstruction() != null) {
					            marshallingContext = marshallingContext.attribute(0, "UserInstruction", userDropdown.getUserInstruction());
					        }
					        // end field instance userInstruction
					        
					        // begin field instance required
					        if(userDropdown.getRequired() != null) {
					            marshallingContext.attribute(0, "Required", userDropdown.getRequired().name());
					        }
					        // end field instance required
					        
					    }
					    // end class UserDropdown
					    ctx.popObject();

					}
					/**
					 * Unmarshalling of the menu items for class UserDropdown.
					 */
					public static UserDropdown JiBX_binding_FlightPriceRS_unmarshal_1_0(UserDropdown userDropdown, UnmarshallingContext ctx) throws JiBXException {

						ctx.pushObject(userDropdown);
						
						// There is no presence test, so menuItemList is never set to null by this
						// method. The list that is already there is appended to.
						userDropdown.setMenuItemList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_95(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(userDropdown.getMenuItemList(), ctx), ctx));

						ctx.popObject();
						
						return userDropdown;
					}
					/**
					 * Marshaling for class UserDropdown.
					 */
					public static void JiBX_binding_FlightPriceRS_marshal_1_0(UserDropdown userDropdown, MarshallingContext ctx) throws JiBXException {
					    ctx.pushObject(userDropdown);
					    {
					        // begin field instance menuItemList
					        java.util.List seq1 = userDropdown.getMenuItemList();
					        // There is no null check here, unlike the other lists. A null
					        // menuItemList is handed to the adapter as it is.
					        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_106(seq1, ctx);
					        // end field instance menuItemList
					        
					    }
					    ctx.popObject();
					}
					
					/**
					 * Member class UserDropdown.Required
					 */	
					public enum Required implements Serializable {
						Y,N
					}
				}
				
				
				/**
				 * UserChoices holds a list of flights, departure and arrival codes, an instruction
				 * and a Required flag.
				 */
				public static class UserChoices implements Serializable{

					public enum Required implements Serializable {
						Y,N
					}
					private List<Flight> flightList=new ArrayList<Flight>();
					private String flightOptionsDepartureCode;
					private String flightOptionsArrivalCode;
					private String userInstruction;
					private Required required;

					public List<Flight> getFlightList() {
						return flightList;
					}

					public void setFlightList(List<Flight> flightList) {
						this.flightList = flightList;
					}

					public String getFlightOptionsDepartureCode() {
						return flightOptionsDepartureCode;
					}

					public void setFlightOptionsDepartureCode(String flightOptionsDepartureCode) {
						this.flightOptionsDepartureCode = flightOptionsDepartureCode;
					}

					public String getFlightOptionsArrivalCode() {
						return flightOptionsArrivalCode;
					}
				}
			}
		}
}
