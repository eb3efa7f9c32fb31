/*
 * Holds a traveler's name parts for a PNR delete request and converts them to and from XML through
 * the JiBX runtime. Unmarshalling and marshalling both walk six fields in one fixed order: surname
 * and given name unconditionally, then the optional initial, Title, Age and date of birth. Fields
 * of shared types go through unmarshallers or marshallers looked up by class name on the context,
 * while Title and Age use the static routines of their nested classes. Each static routine pushes
 * its instance onto the context's object stack before handling fields and pops it afterwards, so
 * these calls must stay balanced.
 */
package com.evtavan.farelogix.ws.PNRDeleteRQ;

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
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Mutable bean. The binding builds it with the newinstance routine, fills it with the static
 * unmarshal routine and writes it with the static marshal routine.
 */
public class TravelerName implements Serializable, IUnmarshallable, IMarshallable {

	private Surname surname;
	private GivenName givenName;
	private Initial initial;
	private Title title;
	private Age age;
	private DateOfBirth dateOfBirth;

	public Surname getSurname() {
		return surname;
	}

	public void setSurname(Surname surname) {
		this.surname = surname;
	}

	public GivenName getGivenName() {
		return givenName;
	}

	public void setGivenName(GivenName givenName) {
		this.givenName = givenName;
	}

	public Initial getInitial() {
		return initial;
	}

	public void setInitial(Initial initial) {
		this.initial = initial;
	}

	public Title getTitle() {
		return title;
	}

	public void setTitle(Title title) {
		this.title = title;
	}

	public Age getAge() {
		return age;
	}

	public void setAge(Age age) {
		this.age = age;
	}

	public DateOfBirth getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(DateOfBirth dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	/**
	 * Reuses the instance passed in and creates a new one only when it is null, so unmarshalling
	 * into an existing object fills that object rather than replacing it.
	 */
	public static TravelerName JiBX_binding_PNRDeleteRQ_newinstance_1_0(TravelerName instance, UnmarshallingContext ctx) throws JiBXException {
		if (instance == null) {
			instance = new TravelerName();
		}
		return instance;
	}

	/**
	 * Reads child elements in the order surname, given name, initial, Title, Age, date of birth.
	 * Each optional part is detected only by testing the current element, so this order must match
	 * the XML. For example, if Title is absent but Age is present, the Title test fails, title is
	 * set to null, and Age is read next. An absent optional part overwrites any earlier value with
	 * null.
	 */
	public static TravelerName JiBX_binding_PNRDeleteRQ_unmarshal_1_0(TravelerName instance, UnmarshallingContext ctx) throws JiBXException {
		ctx.pushTrackedObject(instance);

		// direct unmarshal of field=surname, field type=com.evtavan.farelogix.ws.CommonTypes.Surname
		instance.setSurname(
				(Surname) ((IUnmarshallingContext) ctx).getUnmarshaller(
						"com.evtavan.farelogix.ws.CommonTypes.Surname").unmarshal(instance.getSurname(), ctx));

		// direct unmarshal of field=givenName, field type=com.evtavan.farelogix.ws.CommonTypes.GivenName
		instance.setGivenName(
				(GivenName) ((IUnmarshallingContext) ctx).getUnmarshaller(
						"com.evtavan.farelogix.ws.CommonTypes.GivenName").unmarshal(instance.getGivenName(), ctx));

		// direct unmarshal of field=initial, field type=com.evtavan.farelogix.ws.CommonTypes.Initial
		instance.setInitial(!((IUnmarshallingContext) ctx).getUnmarshaller(
						"com.evtavan.farelogix.ws.CommonTypes.Initial").isPresent(ctx) ? null :
							(Initial) ((IUnmarshallingContext) ctx).getUnmarshaller(
									"com.evtavan.farelogix.ws.CommonTypes.Initial").unmarshal(instance.getInitial(), ctx));

		// direct unmarshal of field=title, field type=TravelerName$Title
		instance.setTitle(!Title.JiBX_binding_PNRDeleteRQ_test_1_0(ctx) ? null :
					Title.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(Title.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getTitle(), ctx), ctx));

		// direct unmarshal of field=age, field type=TravelerName$Age
		instance.setAge(!Age.JiBX_binding_PNRDeleteRQ_test_1_0(ctx) ? null :
					Age.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(Age.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getAge(), ctx), ctx));

		// direct unmarshal of field=dateOfBirth, field type=com.evtavan.farelogix.ws.CommonTypes.DateOfBirth
		instance.setDateOfBirth(!((IUnmarshallingContext) ctx).getUnmarshaller(
						"com.evtavan.farelogix.ws.CommonTypes.DateOfBirth").isPresent(ctx) ? null :
							(DateOfBirth) ((IUnmarshallingContext) ctx).getUnmarshaller(
									"com.evtavan.farelogix.ws.CommonTypes.DateOfBirth").unmarshal(instance.getDateOfBirth(), ctx));
		// Pops the object tracked at the start, keeping the context stack balanced for the
		// enclosing binding.
		ctx.popObject();
		return instance;
	}

	/**
	 * Delegates to the unmarshaller registered under this class name, which fills this object in
	 * place.
	 */
	public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
		ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.TravelerName").unmarshal(this, ctx);
	}

	public String JiBX_getName() {
		return "com.evtavan.farelogix.ws.PNRDeleteRQ.TravelerName";
	}

	public String JiBX_className() {
	    return "com.evtavan.farelogix.ws.PNRDeleteRQ.TravelerName";
	}

	/**
	 * Writes elements in the same order that unmarshalling reads them. Optional parts holding null
	 * produce no element at all, while surname and given name are always handed to their
	 * marshallers.
	 */
	public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(TravelerName instance, MarshallingContext ctx) throws JiBXException {
		ctx.pushObject(instance);

		// direct marshal of field=surname, field type=com.evtavan.farelogix.ws.CommonTypes.Surname
		((IMarshallingContext) ctx).getMarshaller(
				"com.evtavan.farelogix.ws.CommonTypes.Surname").marshal(instance.getSurname(), ctx);

		// direct marshal of field=givenName, field type=com.evtavan.farelogix.ws.CommonTypes.GivenName
		((IMarshallingContext) ctx).getMarshaller(
				"com.evtavan.farelogix.ws.CommonTypes.GivenName").marshal(instance.getGivenName(), ctx);

		// direct marshal of field=initial, field type=com.evtavan.farelogix.ws.CommonTypes.Initial
		if (instance.getInitial() != null) {
			((IMarshallingContext) ctx).getMarshaller(
					"com.evtavan.farelogix.ws.CommonTypes.Initial").marshal(instance.getInitial(), ctx);
		}
		// Title and Age are written by their nested classes' static routines rather than through a
		// marshaller lookup on the context.
		Title title = instance.getTitle();
		if (title != null) {
			Title.JiBX_binding_PNRDeleteRQ_marshal_1_0(title,  ctx);
		}

		Age age = instance.getAge();
		if (age != null) {
			Age.JiBX_binding_PNRDeleteRQ_marshal_1_0(age,  ctx);
		}

		// direct marshal of field=dateOfBirth, field type=com.evtavan.farelogix.ws.CommonTypes.DateOfBirth
		if (instance.getDateOfBirth() != null) {
			((IMarshallingContext) ctx).getMarshaller(
					"com.evtavan.farelogix.ws.CommonTypes.DateOfBirth").marshal(instance.getDateOfBirth(), ctx);
		}
		// Matches the push at the start of this routine.
		ctx.popObject();
	}

	public void marshal(IMarshallingContext ctx) throws JiBXException {
		ctx.getMarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.TravelerName").marshal(this, ctx);
	}

	/**
	 * Wraps the text of a Title element. The element name is matched and written by the static
	 * routines below, not stored in the object.
	 */
	public static class Title implements Serializable {

		private String title;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}


		/**
		 * True only when the parser sits at a Title element with no namespace. The parent uses
		 * this to choose between null and reading a Title.
		 */
		public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
			return ctx.isAt(null, "Title");
		}

		public static Title JiBX_binding_PNRDeleteRQ_newinstance_1_0(Title instance, UnmarshallingContext ctx) throws JiBXException {
			if (instance == null) {
				instance = new Title();
			}
			return instance;
		}

		/**
		 * parseElementText consumes the whole Title element and keeps only its text content in the
		 * title field.
		 */
		public static Title JiBX_binding_PNRDeleteRQ_unmarshal_1_0(Title instance, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(instance);

			// element unmarshal of title field=title
			instance.setTitle(ctx.parseElementText(null, "Title"));
			ctx.popObject();
			return instance;
		}

		/**
		 * Emits a Title element in namespace index 0 whose text is the stored string.
		 */
		public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(Title instance, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(instance);

			// element marshal of title field=title
			ctx.element(0, "Title", instance.getTitle());
			ctx.popObject();
		}

	}

	/**
	 * Same pattern as Title, applied to the Age element: the text is kept as a string with no
	 * numeric parsing.
	 */
	public static class Age implements Serializable {

		private String age;

		public String getAge() {
			return age;
		}

		public void setAge(String age) {
			this.age = age;
		}


		/**
		 * True only when the parser sits at an Age element with no namespace, which lets the
		 * parent leave age null when the element is missing.
		 */
		public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
			return ctx.isAt(null, "Age");
		}

		public static Age JiBX_binding_PNRDeleteRQ_newinstance_1_0(Age instance, UnmarshallingContext ctx) throws JiBXException {
			if (instance == null) {
				instance = new Age();
			}
			return instance;
		}

		/**
		 * Consumes the whole Age element and stores its text.
		 */
		public static Age JiBX_binding_PNRDeleteRQ_unmarshal_1_0(Age instance, UnmarshallingContext ctx) throws JiBXException {
			ctx.pushTrackedObject(instance);

			// element unmarshal of age field=age
			instance.setAge(ctx.parseElementText(null, "Age"));
			ctx.popObject();
			return instance;
		}

		/**
		 * Writes an Age element in namespace index 0 containing the stored string.
		 */
		public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(Age instance, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(instance);

			// element marshal of age field=age
			ctx.element(0, "Age", instance.getAge());
			ctx.popObject();
		}

	}

	/**
	 * Names the binding factory this class belongs to, wrapped in vertical bars. The JiBX runtime
	 * reads it to locate the binding when marshal or unmarshal is called on an instance.
	 */
	public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRDeleteRQ.JiBX_binding_PNRDeleteRQFactory|";

}
