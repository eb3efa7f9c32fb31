/*
 * Maps a traveler's name block between XML and Java objects through JiBX. Unmarshalling reads
 * child elements in one fixed order: Surname and GivenName, the native given-name and surname
 * lists, then optional Initial, Title, Age, DateOfBirth, NameRemark, Gender, ProfileIndex and a
 * NameRef text element. Marshalling writes the same order and skips null members, so a round trip
 * keeps element order. Shared CommonTypes parts go through marshallers looked up by class name in
 * the context. The nested Title, Age, NameRemark and ProfileIndex classes carry their own static
 * test, create, read and write hooks, which the outer methods call directly.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.DateOfBirth;
import com.evtavan.farelogix.ws.CommonTypes.Gender;
import com.evtavan.farelogix.ws.CommonTypes.GivenName;
import com.evtavan.farelogix.ws.CommonTypes.Initial;
import com.evtavan.farelogix.ws.CommonTypes.Surname;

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

public class TravelerName implements Serializable, IUnmarshallable, IMarshallable {
    private Surname surname;

    private GivenName givenName;

    /**
     * Starts as an empty list, but unmarshalling sets it to null when no matching element is
     * found, so callers must handle both empty and null.
     */
    private List<NativeGivenName> nativeGivenNameList = new ArrayList<>();

    /**
     * Same rule as the given-name list: empty for a new object, null after reading XML that has no
     * native surname.
     */
    private List<NativeSurname> nativeSurnameList = new ArrayList<>();

    private Initial initial;

    private TravelerName.Title title;

    private TravelerName.Age age;

    private DateOfBirth dateOfBirth;

    private TravelerName.NameRemark nameRemark;

    private Gender gender;

    private TravelerName.ProfileIndex profileIndex;

    /**
     * Plain text of an optional NameRef child element, with no wrapper class unlike the other
     * optional parts.
     */
    private String nameRef;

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

    public List<NativeGivenName> getNativeGivenNameList() {
        return nativeGivenNameList;
    }

    public void setNativeGivenNameList(List<NativeGivenName> nativeGivenNameList) {
        this.nativeGivenNameList = nativeGivenNameList;
    }

    public List<NativeSurname> getNativeSurnameList() {
        return nativeSurnameList;
    }

    public void setNativeSurnameList(List<NativeSurname> nativeSurnameList) {
        this.nativeSurnameList = nativeSurnameList;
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

    public NameRemark getNameRemark() {
        return nameRemark;
    }

    public void setNameRemark(NameRemark nameRemark) {
        this.nameRemark = nameRemark;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public ProfileIndex getProfileIndex() {
        return profileIndex;
    }

    public void setProfileIndex(ProfileIndex profileIndex) {
        this.profileIndex = profileIndex;
    }

    public String getNameRef() {
        return nameRef;
    }

    public void setNameRef(String nameRef) {
        this.nameRef = nameRef;
    }

    /**
     * Creation hook for the binding: it reuses an existing target so unmarshalling can fill a
     * caller-supplied object, and only builds a new one when given null.
     */
    public static TravelerName JiBX_binding_PNRViewRS_newinstance_1_0(TravelerName obj, UnmarshallingContext ictx)
            throws JiBXException {
        if (obj == null) {
            obj = new TravelerName();
        }
        return obj;
    }

    /**
     * Reads the children strictly in sequence, because each step consumes elements from the
     * current parser position; reordering these calls would make later tests look at the wrong
     * element.
     */
    public static TravelerName JiBX_binding_PNRViewRS_unmarshal_1_0(final TravelerName obj, UnmarshallingContext ictx)
            throws JiBXException {
        // Pushes this object onto the context stack for the nested reads; the matching popObject
        // at the end must stay balanced with it.
        ictx.pushTrackedObject(obj);
        // Surname and GivenName are read with no presence test, so the input must contain both in
        // this position or the unmarshaller fails.
        obj.setSurname(((Surname) ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Surname").unmarshal(obj.getSurname(), ictx)));
        obj.setGivenName(((GivenName) ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.GivenName").unmarshal(obj.getGivenName(), ictx)));
        // Each list is read only if its test hook sees a matching element; otherwise null replaces
        // the current list.
        obj.setNativeGivenNameList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_198(ictx) ? JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_198(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getNativeGivenNameList(),
                ictx), ictx) : null);
        obj.setNativeSurnameList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_199(ictx) ? JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_199(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getNativeSurnameList(),
                ictx), ictx) : null);
        // Optional shared types use isPresent first; when absent, the field is set to null even if
        // it held a value before.
        obj.setInitial(ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Initial").isPresent(ictx) ? (Initial) ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Initial").unmarshal(obj.getInitial(),
                ictx) : null);
        // Nested parts are tested by element name, then filled into the existing instance if there
        // is one, so re-unmarshalling reuses Title, Age, NameRemark and ProfileIndex objects.
        obj.setTitle(Title.JiBX_binding_PNRViewRS_test_1_0(ictx) ? Title.JiBX_binding_PNRViewRS_unmarshal_1_0(Title.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getTitle(),
                ictx), ictx) : null);
        obj.setAge(Age.JiBX_binding_PNRViewRS_test_1_0(ictx) ? Age.JiBX_binding_PNRViewRS_unmarshal_1_0(Age.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getAge(),
                ictx), ictx) : null);
        obj.setDateOfBirth(ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.DateOfBirth").isPresent(ictx) ? (DateOfBirth) ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.DateOfBirth").unmarshal(obj.getDateOfBirth(),
                ictx) : null);
        obj.setNameRemark(NameRemark.JiBX_binding_PNRViewRS_test_1_0(ictx) ? NameRemark.JiBX_binding_PNRViewRS_unmarshal_1_0(NameRemark.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getNameRemark(),
                ictx), ictx) : null);
        obj.setGender(ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Gender").isPresent(ictx) ? (Gender) ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Gender").unmarshal(obj.getGender(),
                ictx) : null);
        obj.setProfileIndex(ProfileIndex.JiBX_binding_PNRViewRS_test_1_0(ictx) ? ProfileIndex.JiBX_binding_PNRViewRS_unmarshal_1_0(ProfileIndex.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getProfileIndex(),
                ictx), ictx) : null);
        // The trailing null is the default, so a missing NameRef leaves the field null instead of
        // failing.
        obj.setNameRef(ictx.parseElementText(null, "NameRef", null));
        ictx.popObject();
        return obj;
    }

    /**
     * Delegates to whichever unmarshaller the context has registered under this class name, which
     * in turn runs the static read hook.
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.TravelerName").unmarshal(this, ictx);
    }

    /**
     * Both name methods return the same key used for lookups in the marshalling contexts.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.TravelerName";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.TravelerName";
    }

    /**
     * Writes children in the same order the read hook expects; only Surname and GivenName are
     * passed to their marshallers without a null check.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_0(TravelerName obj, MarshallingContext ictx) throws JiBXException {
        ictx.pushObject(obj);
        ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Surname").marshal(obj.getSurname(), ictx);
        ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.GivenName").marshal(obj.getGivenName(), ictx);
        {
            // A null list writes nothing, while an empty list is handed to the adapter.
            final List itemlist = obj.getNativeGivenNameList();
            if (itemlist != null)
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_395(itemlist, ictx);
        }
        {
            final List itemlist = obj.getNativeSurnameList();
            if (itemlist != null)
                JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_396(itemlist, ictx);
        }
        if (obj.getInitial() != null) {
            ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Initial").marshal(obj.getInitial(), ictx);
        }
        {
            final TravelerName.Title item = obj.getTitle();
            if (item != null) {
                Title.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
            }
        }
        {
            final TravelerName.Age item = obj.getAge();
            if (item != null) {
                Age.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
            }
        }
        if (obj.getDateOfBirth() != null) {
            ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.DateOfBirth").marshal(obj.getDateOfBirth(), ictx);
        }
        {
            final TravelerName.NameRemark item = obj.getNameRemark();
            if (item != null) {
                NameRemark.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
            }
        }
        if (obj.getGender() != null) {
            ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Gender").marshal(obj.getGender(), ictx);
        }
        {
            final TravelerName.ProfileIndex item = obj.getProfileIndex();
            if (item != null) {
                ProfileIndex.JiBX_binding_PNRViewRS_marshal_1_0(item, ictx);
            }
        }
        // Element namespace index 0 is used for all child elements here, as in the nested classes.
        if (obj.getNameRef() != null) {
            ictx.element(0, "NameRef", obj.getNameRef());
        }
        ictx.popObject();
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.TravelerName").marshal(this, ictx);
    }

    /**
     * Names the binding factory that links this class to its marshallers and unmarshallers.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

    /**
     * Holds a Title element's text; the outer class calls its hooks only after its test finds a
     * Title element.
     */
    public static class Title implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ictx)
                throws JiBXException {
            // A null namespace matches the element by local name only.
            return ictx.isAt(null, "Title");
        }

        public static TravelerName.Title JiBX_binding_PNRViewRS_newinstance_1_0(TravelerName.Title obj, UnmarshallingContext ictx)
                throws JiBXException {
            if (obj == null) {
                obj = new TravelerName.Title();
            }
            return obj;
        }

        public static TravelerName.Title JiBX_binding_PNRViewRS_unmarshal_1_0(final TravelerName.Title obj, UnmarshallingContext ictx)
                throws JiBXException {
            ictx.pushTrackedObject(obj);
            // No default is passed, so once the test has matched, the element must be present as
            // expected; its text becomes the value.
            obj.setTitle(ictx.parseElementText(null, "Title"));
            ictx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(final TravelerName.Title obj, MarshallingContext ictx)
                throws JiBXException {
            ictx.pushObject(obj);
            ictx.element(0, "Title", obj.getTitle());
            ictx.popObject();
        }
    }

    /**
     * Same pattern as Title, for an Age element whose text is kept as a string with no numeric
     * parsing.
     */
    public static class Age implements Serializable {
        private String age;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ictx)
                throws JiBXException {
            return ictx.isAt(null, "Age");
        }

        public static TravelerName.Age JiBX_binding_PNRViewRS_newinstance_1_0(TravelerName.Age obj, UnmarshallingContext ictx)
                throws JiBXException {
            if (obj == null) {
                obj = new TravelerName.Age();
            }
            return obj;
        }

        public static TravelerName.Age JiBX_binding_PNRViewRS_unmarshal_1_0(final TravelerName.Age obj, UnmarshallingContext ictx)
                throws JiBXException {
            ictx.pushTrackedObject(obj);
            obj.setAge(ictx.parseElementText(null, "Age"));
            ictx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(final TravelerName.Age obj, MarshallingContext ictx)
                throws JiBXException {
            ictx.pushObject(obj);
            ictx.element(0, "Age", obj.getAge());
            ictx.popObject();
        }
    }

    /**
     * Same pattern as Title, for a NameRemark element holding free text.
     */
    public static class NameRemark implements Serializable {
        private String nameRemark;

        public String getNameRemark() {
            return nameRemark;
        }

        public void setNameRemark(String nameRemark) {
            this.nameRemark = nameRemark;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ictx)
                throws JiBXException {
            return ictx.isAt(null, "NameRemark");
        }

        public static TravelerName.NameRemark JiBX_binding_PNRViewRS_newinstance_1_0(TravelerName.NameRemark obj, UnmarshallingContext ictx)
                throws JiBXException {
            if (obj == null) {
                obj = new TravelerName.NameRemark();
            }
            return obj;
        }

        public static TravelerName.NameRemark JiBX_binding_PNRViewRS_unmarshal_1_0(final TravelerName.NameRemark obj, UnmarshallingContext ictx)
                throws JiBXException {
            ictx.pushTrackedObject(obj);
            obj.setNameRemark(ictx.parseElementText(null, "NameRemark"));
            ictx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(final TravelerName.NameRemark obj, MarshallingContext ictx)
                throws JiBXException {
            ictx.pushObject(obj);
            ictx.element(0, "NameRemark", obj.getNameRemark());
            ictx.popObject();
        }
    }

    /**
     * Maps a ProfileIndex element whose text content is the index value and whose three attributes
     * are optional.
     */
    public static class ProfileIndex implements Serializable {
        private String profileIndexString;

        private String profileIndexSource;

        private String profileIndexCorporateIndex;

        private String profileIndexCorporateName;

        public String getProfileIndexString() {
            return profileIndexString;
        }

        public void setProfileIndexString(String profileIndexString) {
            this.profileIndexString = profileIndexString;
        }

        public String getProfileIndexSource() {
            return profileIndexSource;
        }

        public void setProfileIndexSource(String profileIndexSource) {
            this.profileIndexSource = profileIndexSource;
        }

        public String getProfileIndexCorporateIndex() {
            return profileIndexCorporateIndex;
        }

        public void setProfileIndexCorporateIndex(String profileIndexCorporateIndex) {
            this.profileIndexCorporateIndex = profileIndexCorporateIndex;
        }

        public String getProfileIndexCorporateName() {
            return profileIndexCorporateName;
        }

        public void setProfileIndexCorporateName(String profileIndexCorporateName) {
            this.profileIndexCorporateName = profileIndexCorporateName;
        }

        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ictx)
                throws JiBXException {
            return ictx.isAt(null, "ProfileIndex");
        }

        public static TravelerName.ProfileIndex JiBX_binding_PNRViewRS_newinstance_1_0(TravelerName.ProfileIndex obj, UnmarshallingContext ictx)
                throws JiBXException {
            if (obj == null) {
                obj = new TravelerName.ProfileIndex();
            }
            return obj;
        }

        public static TravelerName.ProfileIndex JiBX_binding_PNRViewRS_unmarshal_1_0(final TravelerName.ProfileIndex obj, UnmarshallingContext ictx)
                throws JiBXException {
            ictx.pushTrackedObject(obj);
            // Attributes are read while positioned on the start tag, before parsePastStartTag
            // moves beyond it; reading them afterwards would find no attributes.
            ictx.parseToStartTag(null, "ProfileIndex");
            // Each attribute defaults to null when absent.
            obj.setProfileIndexSource(ictx.attributeText(null, "Source", null));
            obj.setProfileIndexCorporateIndex(ictx.attributeText(null, "CorporateIndex", null));
            obj.setProfileIndexCorporateName(ictx.attributeText(null, "CorporateName", null));
            ictx.parsePastStartTag(null, "ProfileIndex");
            // The content text between the tags becomes the main index string; then the end tag is
            // consumed so the outer reader resumes at the next sibling.
            obj.setProfileIndexString(ictx.parseContentText());
            ictx.parsePastCurrentEndTag(null, "ProfileIndex");
            ictx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(final TravelerName.ProfileIndex obj, MarshallingContext ictx)
                throws JiBXException {
            ictx.pushObject(obj);
            // The start tag stays open so attributes can be appended; each non-null attribute is
            // added in turn, and null ones are left out.
            MarshallingContext ctx = ictx.startTagAttributes(0, "ProfileIndex");
            if (obj.getProfileIndexSource() != null) {
                ctx = ctx.attribute(0, "Source", obj.getProfileIndexSource());
            }
            if (obj.getProfileIndexCorporateIndex() != null) {
                ctx = ctx.attribute(0, "CorporateIndex", obj.getProfileIndexCorporateIndex());
            }
            if (obj.getProfileIndexCorporateName() != null) {
                ctx = ctx.attribute(0, "CorporateName", obj.getProfileIndexCorporateName());
            }
            // Closes the start tag, writes the index text as content, and closes the element, in
            // that required order.
            ctx.closeStartContent().content(obj.getProfileIndexString()).endTag(0, "ProfileIndex");
            ictx.popObject();
        }
    }
}
