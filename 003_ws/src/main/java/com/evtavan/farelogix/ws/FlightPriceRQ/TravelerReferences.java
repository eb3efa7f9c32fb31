package com.evtavan.farelogix.ws.FlightPriceRQ;

import com.evtavan.farelogix.ws.CommonTypes.DateOfBirth;
import com.evtavan.farelogix.ws.CommonTypes.GivenName;
import com.evtavan.farelogix.ws.CommonTypes.Initial;
import com.evtavan.farelogix.ws.CommonTypes.Surname;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Traveler reference.
 * 
 */
public class TravelerReferences implements Serializable, IUnmarshallable,
		IMarshallable {

	/**
	 * Surname child.
	 */
	private Surname surname;

	/**
	 * GivenName child.
	 */
	private GivenName givenName;

	/**
	 * Initial child.
	 */
	private Initial initial;

	/**
	 * Title child.
	 */
	private Title title;

	/**
	 * Age or date of birth choice.
	 */
	private Choice choice;

	/**
	 * Gender child.
	 */
	private Gender gender;

	/**
	 * InfantData child.
	 */
	private InfantData infantData;

	/**
	 * Type attribute.
	 */
	private String type;

	/**
	 * Accessor for Surname property.
	 * 
	 * @return surname
	 */
	public Surname getSurname() {
		return surname;
	}

	/**
	 * Setter for Surname property.
	 * 
	 * @param surname
	 *            surname
	 */
	public void setSurname(Surname surname) {
		this.surname = surname;
	}

	/**
	 * Accessor for GivenName property.
	 * 
	 * @return given name
	 */
	public GivenName getGivenName() {
		return givenName;
	}

	/**
	 * Setter for GivenName property.
	 * 
	 * @param givenName
	 *            given name
	 */
	public void setGivenName(GivenName givenName) {
		this.givenName = givenName;
	}

	/**
	 * Accessor for Initial property.
	 * 
	 * @return initial
	 */
	public Initial getInitial() {
		return initial;
	}

	/**
	 * Setter for Initial property.
	 * 
	 * @param initial
	 *            initial
	 */
	public void setInitial(Initial initial) {
		this.initial = initial;
	}

	/**
	 * Accessor for Title child.
	 * 
	 * @return Title type
	 */
	public Title getTitle() {
		return title;
	}

	/**
	 * Setter for Title child.
	 * 
	 * @param title
	 *            Title type
	 */
	public void setTitle(Title title) {
		this.title = title;
	}

	/**
	 * Accessor for Choice child.
	 * 
	 * @return Choice type
	 */
	public Choice getChoice() {
		return choice;
	}

	/**
	 * Setter for Choice child.
	 * 
	 * @param choice
	 *            Choice type
	 */
	public void setChoice(Choice choice) {
		this.choice = choice;
	}

	/**
	 * Accessor for Gender enum.
	 * 
	 * @return Gender type
	 */
	public Gender getGender() {
		return gender;
	}

	/**
	 * Setter for Gender enum.
	 * 
	 * @param gender
	 *            Gender type
	 */
	public void setGender(Gender gender) {
		this.gender = gender;
	}

	/**
	 * Accessor for InfantData child.
	 * 
	 * @return InfantData type
	 */
	public InfantData getInfantData() {
		return infantData;
	}

	/**
	 * Setter for InfantData child.
	 * 
	 * @param infantData
	 *            InfantData type
	 */
	public void setInfantData(
			InfantData infantData) {
		this.infantData = infantData;
	}

	/**
	 * Accessor for Type attribute.
	 * 
	 * @return string
	 */
	public String getType() {
		return type;
	}

	/**
	 * Setter for Type attribute.
	 * 
	 * @param type
	 *            string
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Reuses the instance passed in so unmarshalling can fill an existing object; a new one is
	 * created only when obj is null.
	 */
	public static TravelerReferences JiBX_binding_FlightPriceRQ_newinstance_1_0(
			TravelerReferences obj, UnmarshallingContext ictx)
			throws JiBXException {
		if (obj == null) {
			obj = new TravelerReferences();
		}
		return obj;
	}

	/**
	 * Reads the Type attribute of the current element; the two-argument attributeText form is the
	 * required variant, so a missing Type attribute makes unmarshalling fail.
	 */
	public static TravelerReferences JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(
			TravelerReferences obj, UnmarshallingContext ictx)
			throws JiBXException {
		ictx.pushTrackedObject(obj);
		obj.setType(ictx.attributeText(null, "Type"));
		ictx.popObject();

		return obj;
	}

	/**
	 * Reads the children in fixed schema order: Surname, GivenName, optional Initial, Title, the
	 * Age/DateOfBirth choice, Gender and InfantData. Changing this order breaks reading of
	 * conforming documents.
	 */
	public static TravelerReferences JiBX_binding_FlightPriceRQ_unmarshal_1_0(
			TravelerReferences obj, UnmarshallingContext ictx)
			throws JiBXException {
		ictx.pushObject(obj);

		Object old = obj.getSurname();
		obj.setSurname((Surname) ictx.getUnmarshaller(
				"com.evtavan.farelogix.ws.CommonTypes.Surname").unmarshal(
				old, ictx));

		old = obj.getGivenName();
		obj.setGivenName((GivenName) ictx
				.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.GivenName")
				.unmarshal(old, ictx));

		// Initial is optional; when absent the property is set to null, overwriting any value from
		// a reused object.
		if (!ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Initial").isPresent(ictx)) {
			old = null;
		} else {
			old = obj.getInitial();
			old = (Initial) ictx.getUnmarshaller(
					"com.evtavan.farelogix.ws.CommonTypes.Initial").unmarshal(old, ictx);
		}
		obj.setInitial((Initial) old);

		// The test peeks at the next element name; when Title is absent the property becomes null
		// rather than keeping an old value.
		obj.setTitle(Title.JiBX_binding_FlightPriceRQ_test_1_0(ictx) ?
                Title
                        .JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                                Title
                                        .JiBX_binding_FlightPriceRQ_newinstance_1_0(
                                                obj
                                                        .getTitle(), ictx),
                                ictx) : null);

		obj.setChoice(Choice.JiBX_binding_FlightPriceRQ_test_1_0(ictx) ?
                Choice
                        .JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                                Choice
                                        .JiBX_binding_FlightPriceRQ_newinstance_1_0(
                                                obj
                                                        .getChoice(), ictx),
                                ictx) : null);

		// Gender text is trimmed before lookup, so " M " maps to M; any text other than F or M
		// makes valueOf throw IllegalArgumentException. A missing element yields null.
		old = WhitespaceConversions.trim(ictx.parseElementText(null, "Gender", null));
		obj.setGender(old == null ? null : Gender.valueOf((String) old));

		obj.setInfantData(InfantData.JiBX_binding_FlightPriceRQ_test_1_0(ictx) ?
                InfantData
                        .JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                                InfantData
                                        .JiBX_binding_FlightPriceRQ_newinstance_1_0(
                                                obj
                                                        .getInfantData(), ictx),
                                ictx) : null);

		ictx.popObject();

		return obj;
	}

	/**
	 * Unmarshal this object. This method is provided only as a convenience for
	 * the user, actually thunking through to the framework-provided
	 * {@link IUnmarshaller} implementation for this class.
	 * 
	 * @param ictx
	 *            unmarshalling context
	 * @throws JiBXException
	 *             on error
	 */
	public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
		ictx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").unmarshal(this, ictx);
	}

	/**
	 * Get type name for binding. Provides access to qualified name of binding
	 * when available to application code.
	 * 
	 * @return binding type name
	 */
	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences";
	}

	/**
	 * Writes Type unconditionally; a null type goes to the marshalling context as it is, unlike
	 * the optional InfantData Type attribute.
	 */
	public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(
			TravelerReferences obj, MarshallingContext mctx)
			throws JiBXException {
		mctx.pushObject(obj);
		mctx.attribute(0, "Type", obj.getType());
		mctx.popObject();
	}

	/**
	 * Writes children in the same order the unmarshal method expects; Surname and GivenName are
	 * passed even when null, while the other children are skipped when null.
	 */
	public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
			TravelerReferences obj, MarshallingContext mctx)
			throws JiBXException {
		mctx.pushObject(obj);
		Object value = obj.getSurname();
		((IMarshallingContext) mctx).getMarshaller(
				"com.evtavan.farelogix.ws.CommonTypes.Surname").marshal(value,
				mctx);
		value = obj.getGivenName();
		((IMarshallingContext) mctx).getMarshaller(
				"com.evtavan.farelogix.ws.CommonTypes.GivenName").marshal(value,
				mctx);
		if (obj.getInitial() != null) {
			value = obj.getInitial();
			((IMarshallingContext) mctx).getMarshaller(
					"com.evtavan.farelogix.ws.CommonTypes.Initial")
					.marshal(value, mctx);
		}
		value = obj.getTitle();
		if (value != null) {
			Title
					.JiBX_binding_FlightPriceRQ_marshal_1_0(
							(Title) value, mctx);
		}

		value = obj.getChoice();
		if (value != null) {
			Choice
					.JiBX_binding_FlightPriceRQ_marshal_1_0(
							(Choice) value, mctx);
		}

		if (obj.getGender() != null) {
			// Uses the enum constant name, so the written text is exactly F or M, matching what
			// the reader's valueOf accepts.
			mctx.element(0, "Gender", obj.getGender().name());
		}
		value = obj.getInfantData();
		if (value != null) {
			InfantData
					.JiBX_binding_FlightPriceRQ_marshal_1_0(
							(InfantData) value, mctx);
		}

		mctx.popObject();
	}

	/**
	 * Marshal this object. This method is provided only as a convenience for
	 * the user, actually thunking through to the framework-provided
	 * {@link IMarshaller} implementation for this class.
	 * 
	 * @param mctx
	 *            marshalling context
	 * @throws JiBXException
	 *             on error
	 */
	public void marshal(IMarshallingContext mctx) throws JiBXException {
		mctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.TravelerReferences").marshal(this, mctx);
	}

	/**
	 * Title element.
	 */
	public static class Title implements Serializable {

		/**
		 * Title text.
		 */
		private String title;

		/**
		 * Accessor for Title text.
		 * 
		 * @return Title text
		 */
		public String getTitle() {
			return title;
		}

		/**
		 * Setter for Title text.
		 * 
		 * @param title
		 *            Title text
		 */
		public void setTitle(String title) {
			this.title = title;
		}

		/**
		 * Only checks the current element name; it consumes nothing.
		 */
		public static boolean JiBX_binding_FlightPriceRQ_test_1_0(
				UnmarshallingContext ictx) throws JiBXException {
            return ictx.isAt(null, "Title");
		}

		public static Title JiBX_binding_FlightPriceRQ_newinstance_1_0(
				Title obj, UnmarshallingContext ictx) throws JiBXException {
			if (obj == null) {
				obj = new Title();
			}
			return obj;
		}

		public static Title JiBX_binding_FlightPriceRQ_unmarshal_1_0(
				Title obj, UnmarshallingContext ictx) throws JiBXException {
			ictx.pushTrackedObject(obj);
			// The Title element is required at this point; the test in the caller guarantees it is
			// present.
			obj.setTitle(ictx.parseElementText(null, "Title"));
			ictx.popObject();

			return obj;
		}

		public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
				Title obj, MarshallingContext mctx) throws JiBXException {
			mctx.pushObject(obj);
			mctx.element(0, "Title", obj.getTitle());
			mctx.popObject();
		}
	}

	/**
	 * Choice type.
	 */
	public static class Choice implements Serializable {
		/**
		 * -1 means no branch chosen yet; 0 and 1 are the only other values, set through the
		 * setters of the two branches.
		 */
		private int choiceSelect = -1;
		private static final int AGE_CHOICE = 0;
		private static final int DATE_OF_BIRTH_CHOICE = 1;

		/**
		 * Locks the choice to the first branch set: setting the same branch again is allowed,
		 * while switching from age to date of birth (or back) throws IllegalStateException until
		 * clearChoiceSelect() resets the selector to -1.
		 */
		private void setChoiceSelect(int select) {
			if (this.choiceSelect == -1) {
				this.choiceSelect = select;
			} else {
				if (this.choiceSelect != select) {
					throw new IllegalStateException(
							"Need to call clearChoiceSelect() before changing existing choice");
				}
			}
		}

		/**
		 * Resets only the selector; the previously stored age or dateOfBirth value is kept, so
		 * marshalling will still write it unless it is nulled too.
		 */
		public void clearChoiceSelect() {
			this.choiceSelect = -1;
		}

		/**
		 * Age type.
		 */
		private Age age;

		public boolean ifAge() {
			return choiceSelect == AGE_CHOICE;
		}

		/**
		 * Accessor for Age child.
		 * 
		 * @return Age type
		 */
		public Age getAge() {
			return age;
		}

		/**
		 * Setter for Age child.
		 * 
		 * @param age
		 *            Age type
		 */
		public void setAge(Age age) {
			setChoiceSelect(AGE_CHOICE);
			this.age = age;
		}

		/**
		 * DateOfBirth child.
		 */
		private DateOfBirth dateOfBirth;

		public boolean ifDateOfBirth() {
			return choiceSelect == DATE_OF_BIRTH_CHOICE;
		}

		/**
		 * Accessor for DateOfBirth child.
		 * 
		 * @return DateOfBirth child
		 */
		public DateOfBirth getDateOfBirth() {
			return dateOfBirth;
		}

		/**
		 * Setter for DateOfBirth child.
		 * 
		 * @param dateOfBirth
		 *            DateOfBirth child
		 */
		public void setDateOfBirth(DateOfBirth dateOfBirth) {
			setChoiceSelect(DATE_OF_BIRTH_CHOICE);
			this.dateOfBirth = dateOfBirth;
		}

		/**
		 * True when the cursor is at an Age element or the DateOfBirth unmarshaller reports its
		 * element present; the caller uses this to decide between a Choice instance and null.
		 */
		public static boolean JiBX_binding_FlightPriceRQ_test_1_0(
				UnmarshallingContext ictx) throws JiBXException {

			return (Age.JiBX_binding_FlightPriceRQ_test_1_0(ictx))
					|| (ictx
							.getUnmarshaller(
									"com.evtavan.farelogix.ws.CommonTypes.DateOfBirth")
							.isPresent(ictx));
		}

		public static Choice JiBX_binding_FlightPriceRQ_newinstance_1_0(
				Choice obj, UnmarshallingContext ictx) throws JiBXException {
			if (obj == null) {
				obj = new Choice();
			}
			return obj;
		}

		public static Choice JiBX_binding_FlightPriceRQ_unmarshal_1_0(
				Choice obj, UnmarshallingContext ictx) throws JiBXException {
			ictx.pushTrackedObject(obj);

			// Age is tried first, so when both could match only the age branch is read and the
			// date of birth is left to the enclosing element.
			if (Age.JiBX_binding_FlightPriceRQ_test_1_0(ictx)) {
				// The repeated test is always true inside this branch, so the null alternative is
				// never taken here.
				obj.setAge(Age.JiBX_binding_FlightPriceRQ_test_1_0(ictx) ?
                        Age
                                .JiBX_binding_FlightPriceRQ_unmarshal_1_0(
                                        Age
                                                .JiBX_binding_FlightPriceRQ_newinstance_1_0(
                                                        obj
                                                                .getAge(), ictx),
                                        ictx) : null);
            } else {
                if (ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.DateOfBirth").isPresent(ictx)) {
                    Object old;
                    // Repeats the presence check of the enclosing if, so old is never null on this
                    // path.
                    if (!ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.DateOfBirth").isPresent(ictx)) {
                        old = null;
                    } else {
                        old = obj.getDateOfBirth();
                        old = (DateOfBirth) ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.DateOfBirth")
                                .unmarshal(old, ictx);
                    }
                    // A Choice reused from an earlier read that already holds the age branch would
                    // throw here, since setDateOfBirth cannot switch branches without
                    // clearChoiceSelect().
                    obj.setDateOfBirth((DateOfBirth) old);
                }
            }

			ictx.popObject();

			return obj;
		}

		public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
				Choice obj, MarshallingContext mctx) throws JiBXException {
			mctx.pushObject(obj);
			// Both branches are written when both fields are non-null, because marshalling checks
			// the values, not choiceSelect.
			Object value = obj.getAge();
			if (value != null) {
				Age
						.JiBX_binding_FlightPriceRQ_marshal_1_0(
								(Age) value, mctx);
			}

			if (obj.getDateOfBirth() != null) {
				value = obj.getDateOfBirth();
				((IMarshallingContext) mctx)
						.getMarshaller(
								"com.evtavan.farelogix.ws.CommonTypes.DateOfBirth")
						.marshal(value, mctx);
			}

			mctx.popObject();
		}

		/**
		 * Age type.
		 */
		public static class Age implements Serializable {

			/**
			 * Age type.
			 */
			private String age;

			/**
			 * Accessor for Age type.
			 * 
			 * @return Age type
			 */
			public String getAge() {
				return age;
			}

			/**
			 * Setter for Age type.
			 * 
			 * @param age
			 *            Age type
			 */
			public void setAge(String age) {
				this.age = age;
			}

			/**
			 * Peeks at the element name only; the cursor does not move.
			 */
			public static boolean JiBX_binding_FlightPriceRQ_test_1_0(
					UnmarshallingContext ictx) throws JiBXException {
				return ictx.isAt(null, "Age");
			}

			public static Age JiBX_binding_FlightPriceRQ_newinstance_1_0(
					Age obj, UnmarshallingContext ictx) throws JiBXException {
				if (obj == null) {
					obj = new Age();
				}
				return obj;
			}

			public static Age JiBX_binding_FlightPriceRQ_unmarshal_1_0(
					Age obj, UnmarshallingContext ictx) throws JiBXException {
				ictx.pushTrackedObject(obj);
				obj.setAge(ictx.parseElementText(null, "Age"));
				ictx.popObject();

				return obj;
			}

			public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
					Age obj, MarshallingContext mctx) throws JiBXException {
				mctx.pushObject(obj);
				mctx.element(0, "Age", obj.getAge());
				mctx.popObject();
			}
		}

	}

	/**
	 * Gender enum.
	 */
	public enum Gender implements Serializable {
		F, M;
	}

	/**
	 * InfantData.
	 * 
	 */
	public static class InfantData implements Serializable {

		/**
		 * Surname child.
		 */
		private Surname infantDataSurname;

		/**
		 * GivenName child.
		 */
		private String infantDataGivenName;

		/**
		 * DateOfBirth child.
		 */
		private DateOfBirth infantDataDateOfBirth;

		/**
		 * Gender child.
		 */
		private com.evtavan.farelogix.ws.CommonTypes.Gender infantDataGender;

		/**
		 * Type attribute.
		 */
		private String infantDataType;

		/**
		 * Accessor for Surname property.
		 * 
		 * @return surname
		 */
		public Surname getInfantDataSurname() {
			return infantDataSurname;
		}

		/**
		 * Setter for Surname property.
		 * 
		 * @param surname
		 *            surname
		 */
		public void setInfantDataSurname(Surname surname) {
			this.infantDataSurname = surname;
		}

		/**
		 * Accessor for GivenName child.
		 * 
		 * @return GivenName child
		 */
		public String getInfantDataGivenName() {
			return infantDataGivenName;
		}

		/**
		 * Setter for GivenName child.
		 * 
		 * @param givenName
		 *            GivenName child
		 */
		public void setInfantDataGivenName(String givenName) {
			this.infantDataGivenName = givenName;
		}

		/**
		 * Accessor for DateOfBirth child.
		 * 
		 * @return date of birth
		 */
		public DateOfBirth getInfantDataDateOfBirth() {
			return infantDataDateOfBirth;
		}

		/**
		 * Setter for DateOfBirth child.
		 * 
		 * @param dateOfBirth
		 *            date of birth
		 */
		public void setInfantDataDateOfBirth(DateOfBirth dateOfBirth) {
			this.infantDataDateOfBirth = dateOfBirth;
		}

		/**
		 * Accessor for Gender child.
		 * 
		 * @return gender
		 */
		public com.evtavan.farelogix.ws.CommonTypes.Gender getInfantDataGender() {
			return infantDataGender;
		}

		/**
		 * Setter for Gender child.
		 * 
		 * @param gender
		 *            gender
		 */
		public void setInfantDataGender(
				com.evtavan.farelogix.ws.CommonTypes.Gender gender) {
			this.infantDataGender = gender;
		}

		/**
		 * Accessor for Type attribute.
		 * 
		 * @return string
		 */
		public String getInfantDataType() {
			return infantDataType;
		}

		/**
		 * Setter for Type attribute.
		 * 
		 * @param type
		 *            string
		 */
		public void setInfantDataType(String type) {
			this.infantDataType = type;
		}

		public static boolean JiBX_binding_FlightPriceRQ_test_1_0(
				UnmarshallingContext ictx) throws JiBXException {
            return ictx.isAt(null, "InfantData");
		}

		public static InfantData JiBX_binding_FlightPriceRQ_newinstance_1_0(
				InfantData obj, UnmarshallingContext ictx) throws JiBXException {
			if (obj == null) {
				obj = new InfantData();
			}
			return obj;
		}

		/**
		 * Type is read between parseToStartTag and parsePastStartTag because attributes are
		 * available only while positioned on the start tag; it is optional, with null when
		 * missing.
		 */
		public static InfantData JiBX_binding_FlightPriceRQ_unmarshal_1_0(
				InfantData obj, UnmarshallingContext ictx) throws JiBXException {
			ictx.pushTrackedObject(obj);
			ictx.parseToStartTag(null, "InfantData");
			obj.setInfantDataType(ictx.attributeText(null, "Type", null));
			ictx.parsePastStartTag(null, "InfantData");

			Object old = obj.getInfantDataSurname();
			obj
					.setInfantDataSurname((Surname) ictx
							.getUnmarshaller(
									"com.evtavan.farelogix.ws.CommonTypes.Surname")
							.unmarshal(old, ictx));

			// GivenName here is read as plain text, unlike the outer GivenName which uses a
			// CommonTypes unmarshaller.
			obj.setInfantDataGivenName(ictx.parseElementText(null, "GivenName"));

			old = obj.getInfantDataDateOfBirth();
			obj
					.setInfantDataDateOfBirth((DateOfBirth) ictx
							.getUnmarshaller(
									"com.evtavan.farelogix.ws.CommonTypes.DateOfBirth")
							.unmarshal(old, ictx));

			// Gender is the only optional child of InfantData; when absent the property is set to
			// null.
			if (!ictx
					.getUnmarshaller(
							"com.evtavan.farelogix.ws.CommonTypes.Gender")
					.isPresent(ictx)) {
				old = null;
			} else {
				old = obj.getInfantDataGender();
				old = (com.evtavan.farelogix.ws.CommonTypes.Gender) ictx
						.getUnmarshaller(
								"com.evtavan.farelogix.ws.CommonTypes.Gender")
						.unmarshal(old, ictx);
			}
			obj
					.setInfantDataGender((com.evtavan.farelogix.ws.CommonTypes.Gender) old);
			// Consumes the closing InfantData tag; any further unexpected child before it makes
			// parsing fail.
			ictx.parsePastCurrentEndTag(null, "InfantData");

			ictx.popObject();

			return obj;
		}

		public static void JiBX_binding_FlightPriceRQ_marshal_1_0(
				InfantData obj, MarshallingContext mctx) throws JiBXException {
			mctx.pushObject(obj);
			// Attributes must be written before closeStartContent; after that point only child
			// content may follow.
			MarshallingContext mctx_ = mctx.startTagAttributes(0, "InfantData");
			// Type is written only when non-null, matching the optional read with a null default.
			if (obj.getInfantDataType() != null) {
				mctx_ = mctx_.attribute(0, "Type", obj.getInfantDataType());
			}
			mctx_ = mctx_.closeStartContent();
			// The CommonTypes marshallers write through mctx, while GivenName goes through mctx_;
			// both refer to the same context chain, so output order follows the call order.
			Object value = obj.getInfantDataSurname();
			((IMarshallingContext) mctx)
					.getMarshaller(
							"com.evtavan.farelogix.ws.CommonTypes.Surname")
					.marshal(value, mctx);
			mctx_ = mctx_.element(0, "GivenName", obj.getInfantDataGivenName());
			value = obj.getInfantDataDateOfBirth();
			((IMarshallingContext) mctx)
					.getMarshaller(
							"com.evtavan.farelogix.ws.CommonTypes.DateOfBirth")
					.marshal(value, mctx);
			if (obj.getInfantDataGender() != null) {
				value = obj.getInfantDataGender();
				((IMarshallingContext) mctx)
						.getMarshaller(
								"com.evtavan.farelogix.ws.CommonTypes.Gender")
						.marshal(value, mctx);
			}
			// Closes the element opened at the start of this method; every child must be written
			// before this call.
			mctx_.endTag(0, "InfantData");
			mctx.popObject();
		}
	}

	/**
	 * Names the binding factory JiBX uses to find the marshallers and unmarshallers for this
	 * class.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.FlightPriceRQ.JiBX_binding_FlightPriceRQFactory|";
}
