package com.evtavan.farelogix.ws.FlightPriceRQ;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightPriceRQ implements Serializable, IUnmarshallable, IMarshallable {

  public static class TravelerIDs implements Serializable {

	private Choice choice;

	public static class Choice1 implements Serializable {

		/**
		 * -1 means unselected. The value must never equal CREDIT_CARD_LIST_CHOICE (0) or
		 * CC_ISSUER_LIST_CHOICE (1), or the if* checks would report a branch that was never set.
		 */
		private int choice1Select = -1;

		private final static int CREDIT_CARD_LIST_CHOICE = 0;
		private final static int CC_ISSUER_LIST_CHOICE = 1;

		private void setChoice1Select(int choice1Select) {
		// Choice1 holds one of two lists, and -1 means no branch has been picked yet. The first
		// setter that runs fixes the branch. Setting the same branch again is allowed. Switching
		// to the other branch throws until clearChoice1Select() resets the value to -1.
		if (this.choice1Select == -1)
		this.choice1Select = choice1Select;
		else if (this.choice1Select != choice1Select)
		throw new IllegalStateException(
		"Need to call clearChoice1Select() before changing existing choice");
		}

		/**
		 * This is the only way to move between the credit card branch and the issuer branch after
		 * one has been chosen. It resets the selector only and leaves both lists as they are.
		 */
		public void clearChoice1Select() {
		choice1Select = -1;
		}

		/**
		 * Both lists start out empty instead of null. Because the marshal null checks pass for
		 * these defaults, a fresh Choice1 hands both lists to the writers.
		 */
		private List<CreditCard> creditCardList = new ArrayList <CreditCard> ();
		private List<CCIssuer> CCIssuerList =  new ArrayList <CCIssuer> ();

		public boolean ifCreditCardList() {
		return choice1Select == CREDIT_CARD_LIST_CHOICE;
		}

		public List<CreditCard> getCreditCardList() {
		return creditCardList;
		}
		public void setCreditCardList(List<CreditCard> creditCardList) {
		setChoice1Select(CREDIT_CARD_LIST_CHOICE);
		this.creditCardList = creditCardList;
		}

		public boolean ifCCIssuerList() {
		return choice1Select == CC_ISSUER_LIST_CHOICE;
		}

		public List <CCIssuer> getCCIssuerList() {
		return CCIssuerList;
		}
		public void setCCIssuerList(List <CCIssuer> CCIssuerList) {
		setChoice1Select(CC_ISSUER_LIST_CHOICE);
		this.CCIssuerList = CCIssuerList;
		}

		public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {

		  // check for the element contents present
		  return
		  JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_5(ctx)
		  ||
		  JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_6(ctx)
		  ;

		}

		/**
		 * This returns the object it is given when that object is not null. Unmarshalling into an
		 * existing instance therefore reuses it and keeps any branch already selected.
		 */
		public static Choice1 JiBX_binding_FlightPriceRQ_newinstance_1_0(Choice1 value, UnmarshallingContext ctx)
			      throws JiBXException {

			    // check for any existing object
			    if (value == null) {
			      value = new Choice1();
			    }
			    return value;

			  }

		/**
		 * Only the first matching branch is read, with credit cards tested before issuers. If
		 * neither element is present, nothing is set and the selector stays at -1.
		 */
		public static Choice1 JiBX_binding_FlightPriceRQ_unmarshal_1_0(Choice1 obj, UnmarshallingContext ctx)
			      throws JiBXException {

			    ctx.pushTrackedObject(obj);

			    // choice
			    if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_5(ctx)) {
			      // The test is repeated inside the argument, so its null arm is never reached
			      // here. Either way this setter fixes the selector to the credit card branch.
			      obj.setCreditCardList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_5(ctx) ? null : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_7(
			      JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getCreditCardList(), ctx), ctx));
			    } else if (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_6(ctx)) {
			      obj.setCCIssuerList(!JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_test_1_6(ctx) ? null : JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_8(
			      JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(
			      obj.getCCIssuerList(), ctx), ctx));
			    }
			    ctx.popObject();

			    return obj;
			  }

		/**
		 * Both lists are written whenever they are non-null, whatever the selector says. The field
		 * initialisers make both lists non-null, so an unused branch can still reach the
		 * marshal_1_49 and marshal_1_50 calls unless it was set to null.
		 */
		public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Choice1 obj, MarshallingContext ctx) throws JiBXException {

			    ctx.pushObject(obj);

			    // choice
			    List item = obj.getCreditCardList();
			    if (item != null) {
			      JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_49((List)item, ctx);
			    }
			    item = obj.getCCIssuerList();
			    if (item != null) {
			      JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_50((List)item, ctx);
			    }

			    ctx.popObject();
			  }

		public static class CreditCard implements Serializable{

				private String creditCardCCCode;
				private String creditCardCCNumber;
				private String creditCardMonth;
				private String creditCardYear;

				private Sequence sequence;
				public Sequence getSequence() {
					return sequence;
				}
				public void setSequence(Sequence sequence) {
					this.sequence = sequence;
				}

				private CCAddressGroup CCAddressGroup1;
				public CCAddressGroup getCCAddressGroup1() {
					return CCAddressGroup1;
				}
				public void setCCAddressGroup1(CCAddressGroup cCAddressGroup1) {
					CCAddressGroup1 = cCAddressGroup1;
				}

				public String getCreditCardCCCode() {
					return creditCardCCCode;
				}

				public void setCreditCardCCCode(String creditCardCCCode) {
					this.creditCardCCCode = creditCardCCCode;
				}

				public String getCreditCardCCNumber() {
					return creditCardCCNumber;
				}

				public void setCreditCardCCNumber(String creditCardCCNumber) {
					this.creditCardCCNumber = creditCardCCNumber;
				}

				public String getCreditCardMonth() {
					return creditCardMonth;
				}

				public void setCreditCardMonth(String creditCardMonth) {
					this.creditCardMonth = creditCardMonth;
				}

				public String getCreditCardYear() {
					return creditCardYear;
				}

				public void setCreditCardYear(String creditCardYear) {
					this.creditCardYear = creditCardYear;
				}

			public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {

				// check for the required element CreditCard
				return ctx.isAt(null, "CreditCard");

			}

			public static CreditCard JiBX_binding_FlightPriceRQ_newinstance_1_0(CreditCard value, UnmarshallingContext ctx)
				      throws JiBXException {
				// check for any existing object
				if (value == null) {
					value = new CreditCard();
				}
				return value;
			}

			/**
			 * Element order is fixed and must match the input: CCCode, CCNumber, then CCExpiration
			 * with Month and Year, then an optional cardholder Sequence, then an optional
			 * CCAddressGroup. A required element that is missing makes the parse calls throw
			 * JiBXException.
			 */
			public static CreditCard JiBX_binding_FlightPriceRQ_unmarshal_1_0(CreditCard obj, UnmarshallingContext ctx)
				      throws JiBXException {

				      ctx.pushTrackedObject(obj);

				      // start element required
				      ctx.parsePastStartTag(null, "CreditCard");

				      // value element required
				      obj.setCreditCardCCCode(ctx.parseElementText(null, "CCCode"));

				      // value element required
				      obj.setCreditCardCCNumber(ctx.parseElementText(null, "CCNumber"));

				      // start element required
				      ctx.parsePastStartTag(null, "CCExpiration");

				      // value element required
				      obj.setCreditCardMonth(ctx.parseElementText(null, "Month"));

				      // value element required
				      obj.setCreditCardYear(ctx.parseElementText(null, "Year"));

				      // end element required
				      ctx.parsePastCurrentEndTag(null, "CCExpiration");

				      // structure optional
				      obj.setSequence(!Sequence.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null : Sequence.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
				      Sequence.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getSequence(), ctx), ctx));

				      // structure optional
				      if (ctx.isAt(null, "CCAddressGroup")) {
				        // The wrapper tag is consumed here and not inside CCAddressGroup's own
				        // unmarshal, which only reads the child elements. The marshal side mirrors
				        // this by writing the wrapper tag around the call.
				        ctx.parsePastStartTag(null, "CCAddressGroup");
				        obj.setCCAddressGroup1(CCAddressGroup.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
				        CCAddressGroup.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getCCAddressGroup1(), ctx), ctx));
				        ctx.parsePastCurrentEndTag(null, "CCAddressGroup");
				      } else {
				        // When the group is absent, the field is cleared to null. This keeps a
				        // reused instance from holding an address left over from an earlier parse.
				        obj.setCCAddressGroup1((CCAddressGroup)null);
				      }

				      // end element required
				      ctx.parsePastCurrentEndTag(null, "CreditCard");

				      ctx.popObject();

				      return obj;

				    }

			/**
			 * The open and close calls must nest in order. CCExpiration is opened and closed on
			 * ctx between the CCNumber and sequence elements, and CreditCard is closed last.
			 */
			public static void JiBX_binding_FlightPriceRQ_marshal_1_0(CreditCard obj, MarshallingContext ctx)
				      throws JiBXException {

				      ctx.pushObject(obj);

				      // start tag
				      MarshallingContext mctx = ctx.startTag(0, "CreditCard");

				      // value element
				      mctx = mctx.element(0, "CCCode", obj.getCreditCardCCCode());

				      // value element
				      mctx = mctx.element(0, "CCNumber", obj.getCreditCardCCNumber());

				      // start tag
				      ctx.startTag(0, "CCExpiration");

				      // value element
				      mctx = ctx.element(0, "Month", obj.getCreditCardMonth());

				      // value element
				      mctx = ctx.element(0, "Year", obj.getCreditCardYear());

				      // end tag
				      ctx.endTag(0, "CCExpiration");

				      // structure element
				      Sequence item = obj.getSequence();
				      if (item != null) {
				    	  Sequence.JiBX_binding_FlightPriceRQ_marshal_1_0((Sequence)item, ctx);
				      }

				      // structure element
				      CCAddressGroup item1 = obj.getCCAddressGroup1();
				      if (item1 != null) {

				        // start tag
				        ctx.startTag(0, "CCAddressGroup");

				    	  CCAddressGroup.JiBX_binding_FlightPriceRQ_marshal_1_0((CCAddressGroup)item1, ctx);

				        // end tag
				        ctx.endTag(0, "CCAddressGroup");
				      }

				      // end tag
				      mctx.endTag(0, "CreditCard");

				      ctx.popObject();

				    }

				public static  class Sequence implements Serializable{

					private CardholderFirstName cardholderFirstName;

					public CardholderFirstName getCardholderFirstName() {
						return cardholderFirstName;
					}

					public void setCardholderFirstName(
							CardholderFirstName cardholderFirstName) {
						this.cardholderFirstName = cardholderFirstName;
					}
					private String cardholderLastName;

					public String getCardholderLastName() {
						return cardholderLastName;
					}

					public void setCardholderLastName(String cardholderLastName) {
						this.cardholderLastName = cardholderLastName;
					}

				/**
				 * The sequence counts as present if either of its children starts here. Without
				 * this, a sequence holding only CardholderLastName would be skipped.
				 */
				public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {

					// check for the optional structure CardholderFirstName
					return
					CardholderFirstName.JiBX_binding_FlightPriceRQ_test_1_0(ctx)
					||
					ctx.isAt(null, "CardholderLastName")
					;

				}

				public static Sequence JiBX_binding_FlightPriceRQ_newinstance_1_0(Sequence value, UnmarshallingContext ctx)
			      throws JiBXException {

			    // check for any existing object
			    if (value == null) {
			      value = new Sequence();
			    }
			    return value;

			  }

			  /**
			   * CardholderFirstName is optional, but CardholderLastName is required. Once this
			   * method is entered, a missing last name makes the parse throw.
			   */
			  public static Sequence JiBX_binding_FlightPriceRQ_unmarshal_1_0(Sequence obj, UnmarshallingContext ctx)
			      throws JiBXException {

			    ctx.pushTrackedObject(obj);
			    // structure optional
			    obj.setCardholderFirstName(!CardholderFirstName.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null : CardholderFirstName.JiBX_binding_FlightPriceRQ_unmarshal_1_0(
			    CardholderFirstName.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getCardholderFirstName(), ctx), ctx));

			    // value element required
			    obj.setCardholderLastName(ctx.parseElementText(null, "CardholderLastName"));

			    ctx.popObject();

			    return obj;

			  }

			  /**
			   * A null first name is simply left out. A null last name is still passed to
			   * ctx.element, so whatever that call does with null applies.
			   */
			  public static void JiBX_binding_FlightPriceRQ_marshal_1_0(Sequence obj, MarshallingContext ctx)
				      throws JiBXException {

				      ctx.pushObject(obj);

				      // structure element
				      CardholderFirstName item = obj.getCardholderFirstName();
				      if (item != null) {
				    	  CardholderFirstName.JiBX_binding_FlightPriceRQ_marshal_1_0((CardholderFirstName)item, ctx);
				      }

				      // value element
				      ctx.element(0, "CardholderLastName", obj.getCardholderLastName());

				      ctx.popObject();

				    }

				public static class CardholderFirstName implements Serializable
				{
					private String cardholderFirstName;

					public String getCardholderFirstName() {
						return cardholderFirstName;
					}

					public void setCardholderFirstName(String cardholderFirstName) {
						this.cardholderFirstName = cardholderFirstName;
					}

				public static boolean JiBX_binding_FlightPriceRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {

				    // check for the required element CardholderFirstName
				    return ctx.isAt(null, "CardholderFirstName");

				    }

				public static CardholderFirstName JiBX_binding_FlightPriceRQ_newinstance_1_0(CardholderFirstName value,
					      UnmarshallingContext ctx) throws JiBXException {
					    // check for any existing object
					    if (value == null) {
					      value = new CardholderFirstName();
					    }
					    return value;

					  }

				public static CardholderFirstName JiBX_binding_FlightPriceRQ_unmarshal_1_0(CardholderFirstName obj,
					      UnmarshallingContext ctx) throws JiBXException {

					    ctx.pushTrackedObject(obj);

					    // value element required
					    obj.setCardholderFirstName(ctx.parseElementText(null, "CardholderFirstName"));

					    ctx.popObject();

					    return obj;

					  }

				public static void JiBX_binding_FlightPriceRQ_marshal_1_0(CardholderFirstName obj, MarshallingContext ctx)
					      throws JiBXException {

					      ctx.pushObject(obj);

					      // value element
					      ctx.element(0, "CardholderFirstName", obj.getCardholderFirstName());

					      ctx.popObject();

					    }
				}
				}

			 public static class CCAddressGroup implements Serializable{

				 private List <String> addressList = new ArrayList <String> ();
				public List <String> getAddressList() {
					return addressList;
				}

				public void setAddressList(List <String> addressList) {
					this.addressList = addressList;
				}
				private String city;
				private String postalCode;
				private String stateCode;
				private String countryCode;
				private String streetNumber;
				public String getCity() {
					return city;
				}

				public void setCity(String city) {
					this.city = city;
				}

				public String getPostalCode() {
					return postalCode;
				}

				public void setPostalCode(String postalCode) {
					this.postalCode = postalCode;
				}

				public String getStateCode() {
					return stateCode;
				}

				public void setStateCode(String stateCode) {
					this.stateCode = stateCode;
				}

				public String getCountryCode() {
					return countryCode;
				}

				public void setCountryCode(String countryCode) {
					this.countryCode = countryCode;
				}

				public String getStreetNumber() {
					return streetNumber;
				}

				public void setStreetNumber(String streetNumber) {
					this.streetNumber = streetNumber;
				}

			public static CCAddressGroup JiBX_binding_FlightPriceRQ_newinstance_1_0(CCAddressGroup value, UnmarshallingContext ctx)
				      throws JiBXException {
				// check for any existing object
				if (value == null) {
					value = new CCAddressGroup();
				}
				return value;
			}

			/**
			 * Order matters here: repeated address lines come first, then City, PostalCode, an
			 * optional StateCode, CountryCode, and an optional StreetNumber. Optional elements
			 * read as null when absent.
			 */
			public static CCAddressGroup JiBX_binding_FlightPriceRQ_unmarshal_1_0(CCAddressGroup obj, UnmarshallingContext ctx)
				      throws JiBXException {

				      ctx.pushTrackedObject(obj);

				      // collection repeating
				      obj.setAddressList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_6(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(obj.getAddressList(), ctx), ctx));

				      // value element required
				      obj.setCity(ctx.parseElementText(null, "City"));

				      // value element required
				      obj.setPostalCode(ctx.parseElementText(null, "PostalCode"));

				      // value element optional
				      obj.setStateCode(ctx.parseElementText(null, "StateCode", null));

				      // value element required
				      obj.setCountryCode(ctx.parseElementText(null, "CountryCode"));

				      // value element optional
				      obj.setStreetNumber(ctx.parseElementText(null, "StreetNumber", null));

				      ctx.popObject();

				      return obj;

				    }

			/**
			 * The address list is passed on without a null check, unlike the optional string
			 * fields below. The list starts out empty, so the default instance writes no address
			 * lines.
			 */
			public static void JiBX_binding_FlightPriceRQ_marshal_1_0(CCAddressGroup obj, MarshallingContext ctx)
				      throws JiBXException {

				      ctx.pushObject(obj);

				      // repeating collection
				      List item = obj.getAddressList();
				      JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_48((List)item, ctx);

				      // value element
				      MarshallingContext mctx = ctx.element(0, "City", obj.getCity());

				      // value element
				      mctx = mctx.element(0, "PostalCode", obj.getPostalCode());
				      // Optional elements are written only when non-null, which keeps the output
				      // in line with the optional reads in unmarshal.
				      if (obj.getStateCode() != null) {

				        // value element
				        mctx = mctx.element(0, "StateCode", obj.getStateCode());
				      }

				      // value element
				      mctx = mctx.element(0, "CountryCode", obj.getCountryCode());
				      if (obj.getStreetNumber() != null) {

				        // value element
				        mctx = mctx.element(0, "StreetNumber", obj.getStreetNumber());
				      }

				      ctx.popObject();

				    }

			}
		}

public static class CCIssuer implements Serializable {

	private BigInteger CCIINNumber;
	private String  CCCode;

	public BigInteger getCCIINNumber() {
		return CCIINNumber;
	}

	public void setCCIINNumber(BigInteger cCIINNumber) {
		CCIINNumber = cCIINNumber;
	}

	public String getCCCode() {
		return CCCode;
	}

	public void setCCCode( String cCCode) {
		CCCode = cCCode;
	}

	public static CCIssuer JiBX_binding_FlightPriceRQ_newinstance_1_0(CCIssuer value, UnmarshallingContext ctx)
		      throws JiBXException {
		// check for any existing object
		if (value == null) {
			value = new CCIssuer();
		}
		return value;
	}

	public static CCIssuer JiBX_binding_FlightPriceRQ_unmarshal_1_0(CCIssuer obj, UnmarshallingContext ctx)
		      throws JiBXException {

		      ctx.pushTrackedObject(obj);

		      // value element optional
		      String obj1 = WhitespaceConversions.trim(ctx.parseElementText(null, "CCIINNumber", null));
		      // The text is trimmed before parsing, so surrounding whitespace is accepted. Text
		      // that is present but not a valid integer makes the BigInteger constructor throw
		      // NumberFormatException.
		      obj.setCCIINNumber(obj1 == null ? null : new BigInteger(obj1));

		      // value element required
		      obj.setCCCode(ctx.parseElementText(null, "CCCode"));

		      ctx.popObject();

		      return obj;

		    }

	public static void JiBX_binding_FlightPriceRQ_marshal_1_0(CCIssuer obj, MarshallingContext ctx)
		      throws JiBXException {

		      ctx.pushObject(obj);

		      // value element
		      MarshallingContext mctx = ctx;
		      // An absent number is omitted so that a read-then-write round trip gives the same
		      // optional element back. Any present value is written as its decimal toString.
		      if (obj.getCCIINNumber() != null) {
		        mctx = mctx.element(0, "CCIINNumber", obj.getCCIINNumber().toString());
		      }

		      // value element
		      mctx.element(0, "CCCode", obj.getCCCode());

		      ctx.popObject();

		    }
	}

	}

	public static class FareBasisCode implements Serializable {
	private String string;

	private String priceClass;

	public String getString() {
		return string;
	}

	public void setString(String string) {
		this.string = string;
	}

	public String getPriceClass() {
		return priceClass;
	}

	public void setPriceClass(String priceClass) {
		this.priceClass = priceClass;
	}

	public static FareBasisCode JiBX_binding_FlightPriceRQ_newinstance_1_0(FareBasisCode value, UnmarshallingContext ctx)
		      throws JiBXException {
		// check for any existing object
			if (value == null) {
				value = new FareBasisCode();
			}
				return value;
	}

	/**
	 * Attributes are read in a separate pass from the content. PriceClass must be taken from the
	 * start tag before the content text is parsed by unmarshal_1_0.
	 */
	public static FareBasisCode JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(FareBasisCode obj, UnmarshallingContext ctx)
		      throws JiBXException {

		      ctx.pushTrackedObject(obj);

		      // value attribute optional
		      obj.setPriceClass(ctx.attributeText(null, "PriceClass", null));

		      ctx.popObject();

		      return obj;

		    }

	/**
	 * This uses pushObject and not pushTrackedObject, unlike the other unmarshal methods. The
	 * element's text content becomes string, and that content is required.
	 */
	public static FareBasisCode JiBX_binding_FlightPriceRQ_unmarshal_1_0(FareBasisCode obj, UnmarshallingContext ctx)
		      throws JiBXException {

		      ctx.pushObject(obj);

		      // content value required
		      obj.setString(ctx.parseContentText());

		      ctx.popObject();

		      return obj;

		    }

	/**
	 * The attribute has to be written before writeContent in marshal_1_0, because attributes can
	 * only be added while the start tag is still open. A null PriceClass is left out.
	 */
	public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(FareBasisCode obj, MarshallingContext ctx)
		      throws JiBXException {

		      ctx.pushObject(obj);

		      // value attribute
		      if (obj.getPriceClass() != null) {
		        ctx.attribute(0, "PriceClass", obj.getPriceClass());
		      }

		      ctx.popObject();

		    }

	public static void JiBX_binding_FlightPriceRQ_marshal_1_0(FareBasisCode obj, MarshallingContext ctx)
		      throws JiBXException {

		      ctx.pushObject(obj);

		      // content value
		      ctx.writeContent(obj.getString());

		      ctx.popObject();

		    }
	}
  }
}
