/*
 * Holds a list of contacts and maps it to and from XML through the JiBX runtime. Contacts hands
 * its list to JiBX_farelogix_ndcMungeAdapter. Each Contact reads ContactType, an optional Name
 * element, and then optional AddressContact and PhoneContact parts handled by marshallers looked
 * up by class name. Name in turn reads Surname, a Given list, Title and a Middle list, and each
 * Given or Middle carries a refs attribute plus text content. Each static method pushes its
 * instance onto the context's object stack before working and pops it afterwards, and the element
 * order in every unmarshal method matches the order in the matching marshal method.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Contact list; each Contact carries a type, a name and optional address and phone details.
 */
public class Contacts implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Starts empty so a new Contacts has a usable list; storing null through the setter makes
     * marshalling write no contacts.
     */
    private java.util.List<Contacts.Contact> contactList = new java.util.ArrayList<Contacts.Contact>();
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public java.util.List<Contacts.Contact> getContactList() {
        return contactList;
    }

    public void setContactList(java.util.List<Contacts.Contact> contactList) {
        this.contactList = contactList;
    }

    public static Contacts JiBX_farelogix_ndc_newinstance_1_0(Contacts inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new Contacts();
        }
        return inst;
    }

    public static Contacts JiBX_farelogix_ndc_unmarshal_1_0(Contacts inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        // The current list goes through the adapter's newinstance step and then its unmarshal
        // step, and the returned list replaces the field.
        inst.setContactList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_187(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst.getContactList(), ctx), ctx));
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(Contacts inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        // A null list is skipped, so no contact entries are written.
        if (inst.getContactList() != null) {
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_189(inst.getContactList(), ctx);
        }
        ctx.popObject();
    }

    /**
     * Delegates to the unmarshaller registered under the qualified class name and passes this
     * object to be filled.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Contacts").unmarshal(this, ctx);
    }

    /**
     * Finds the marshaller by the same qualified name and hands it this object.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.Contacts").marshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.Contacts";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.Contacts";
    }

    /**
     * One contact: a refs attribute plus ContactType, Name, AddressContact and PhoneContact
     * children, each written only when set.
     */
    public static class Contact implements Serializable {
        private String refs;
        private String contactType;
        /**
         * Name is a nested type parsed directly by this class, while AddressContact and
         * PhoneContact go through handlers found by class name.
         */
        private Contacts.Contact.Name name;
        private AddressContact addressContact;
        private PhoneContact phoneContact;

        public String getRefs() {
            return refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        public String getContactType() {
            return contactType;
        }

        public void setContactType(String contactType) {
            this.contactType = contactType;
        }

        public Contacts.Contact.Name getName() {
            return name;
        }

        public void setName(Contacts.Contact.Name name) {
            this.name = name;
        }

        public AddressContact getAddressContact() {
            return addressContact;
        }

        public void setAddressContact(AddressContact addressContact) {
            this.addressContact = addressContact;
        }

        public PhoneContact getPhoneContact() {
            return phoneContact;
        }

        public void setPhoneContact(PhoneContact phoneContact) {
            this.phoneContact = phoneContact;
        }

        /**
         * Returns the supplied Contact if there is one, so parsing can fill an existing object.
         */
        public static Contacts.Contact JiBX_farelogix_ndc_newinstance_1_0(Contacts.Contact inst, UnmarshallingContext ctx) throws JiBXException {
            if (inst == null) {
                inst = new Contacts.Contact();
            }
            return inst;
        }

        public static Contacts.Contact JiBX_farelogix_ndc_unmarshalAttr_1_0(Contacts.Contact inst, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(inst);
            String text;
            // An absent attribute gives null, and the marshalAttr method then leaves it out.
            text = ctx.attributeText(null, "refs", null);
            inst.setRefs(text);
            ctx.popObject();
            return inst;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Contacts.Contact inst, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(inst);
            if (inst.getRefs() != null) {
                ctx.attribute(0, "refs", inst.getRefs());
            }
            ctx.popObject();
        }

        public static Contacts.Contact JiBX_farelogix_ndc_unmarshal_1_0(Contacts.Contact inst, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(inst);
            String text;
            // ContactType is read first; a missing element yields null and parsing goes on to
            // Name.
            text = ctx.parseElementText(null, "ContactType", null);
            inst.setContactType(text);
            // isAt makes Name optional. When it is present, the parser steps past its start tag,
            // fills the Name from the children, and then must stand at Name's end tag.
            if (ctx.isAt(null, "Name")) {
                ctx.parsePastStartTag(null, "Name");
                // newinstance reuses any Name already on this Contact, so the nested parse fills
                // that object instead of creating one.
                inst.setName(Contacts.Contact.Name.JiBX_farelogix_ndc_unmarshal_1_0(Contacts.Contact.Name.JiBX_farelogix_ndc_newinstance_1_0(inst.getName(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "Name");
            } else {
                // An absent Name element clears any earlier Name, so a reused Contact keeps no
                // stale name.
                inst.setName((Contacts.Contact.Name) null);
            }
            // isPresent asks the registered AddressContact unmarshaller whether its element comes
            // next; if not, the field becomes null. The handler is looked up by name once for the
            // check and again for the parse.
            inst.setAddressContact(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AddressContact").isPresent(ctx) ? (AddressContact) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AddressContact").unmarshal(inst.getAddressContact(), ctx) : null);
            // Handled like AddressContact; in the input it must follow any AddressContact.
            inst.setPhoneContact(ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PhoneContact").isPresent(ctx) ? (PhoneContact) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PhoneContact").unmarshal(inst.getPhoneContact(), ctx) : null);
            ctx.popObject();
            return inst;
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Contacts.Contact inst, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(inst);
            if (inst.getContactType() != null) {
                ctx.element(0, "ContactType", inst.getContactType());
            }
            // The start and end Name tags are written here, while the nested marshal method writes
            // only the child elements.
            if (inst.getName() != null) {
                ctx.startTag(0, "Name");
                Contacts.Contact.Name.JiBX_farelogix_ndc_marshal_1_0(inst.getName(), ctx);
                ctx.endTag(0, "Name");
            }
            // Output order is ContactType, Name, AddressContact, PhoneContact, the same as the
            // read order in the unmarshal method above.
            if (inst.getAddressContact() != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ndc.AddressContact").marshal(inst.getAddressContact(), ctx);
            }
            if (inst.getPhoneContact() != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ndc.PhoneContact").marshal(inst.getPhoneContact(), ctx);
            }
            ctx.popObject();
        }

        /**
         * Person name split into Surname, repeatable Given names, Title and repeatable Middle
         * names, kept in that element order.
         */
        public static class Name implements Serializable {
            private String surname;
            /**
             * Initialised empty, like middleList, so names can be added without a null check.
             */
            private java.util.List<Contacts.Contact.Name.Given> givenList = new java.util.ArrayList<Contacts.Contact.Name.Given>();
            private String title;
            private java.util.List<Contacts.Contact.Name.Middle> middleList = new java.util.ArrayList<Contacts.Contact.Name.Middle>();

            public String getSurname() {
                return surname;
            }

            public void setSurname(String surname) {
                this.surname = surname;
            }

            public java.util.List<Contacts.Contact.Name.Given> getGivenList() {
                return givenList;
            }

            public void setGivenList(java.util.List<Contacts.Contact.Name.Given> givenList) {
                this.givenList = givenList;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public java.util.List<Contacts.Contact.Name.Middle> getMiddleList() {
                return middleList;
            }

            public void setMiddleList(java.util.List<Contacts.Contact.Name.Middle> middleList) {
                this.middleList = middleList;
            }

            public static Contacts.Contact.Name JiBX_farelogix_ndc_newinstance_1_0(Contacts.Contact.Name inst, UnmarshallingContext ctx) throws JiBXException {
                if (inst == null) {
                    inst = new Contacts.Contact.Name();
                }
                return inst;
            }

            public static Contacts.Contact.Name JiBX_farelogix_ndc_unmarshal_1_0(Contacts.Contact.Name inst, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(inst);
                String text;
                // Surname is read first; a missing one gives null.
                text = ctx.parseElementText(null, "Surname", null);
                inst.setSurname(text);
                // The Given list is parsed through the adapter between Surname and Title, so Title
                // comes after the given names in the XML.
                inst.setGivenList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_185(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst.getGivenList(), ctx), ctx));
                // Title sits between the two lists; a missing one gives null.
                text = ctx.parseElementText(null, "Title", null);
                inst.setTitle(text);
                // Middle names are the last children of Name, after Title.
                inst.setMiddleList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_186(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(inst.getMiddleList(), ctx), ctx));
                ctx.popObject();
                return inst;
            }

            public static void JiBX_farelogix_ndc_marshal_1_0(Contacts.Contact.Name inst, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(inst);
                if (inst.getSurname() != null) {
                    ctx.element(0, "Surname", inst.getSurname());
                }
                // Each list is written only when non-null, through the adapter, in the same slot
                // it is read from.
                if (inst.getGivenList() != null) {
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_187(inst.getGivenList(), ctx);
                }
                if (inst.getTitle() != null) {
                    ctx.element(0, "Title", inst.getTitle());
                }
                if (inst.getMiddleList() != null) {
                    JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_188(inst.getMiddleList(), ctx);
                }
                ctx.popObject();
            }

            /**
             * One given name: an optional refs attribute with the name itself as element text.
             */
            public static class Given implements Serializable {
                private String refs;
                private String string;

                public String getRefs() {
                    return refs;
                }

                public void setRefs(String refs) {
                    this.refs = refs;
                }

                public String getString() {
                    return string;
                }

                public void setString(String string) {
                    this.string = string;
                }

                public static Contacts.Contact.Name.Given JiBX_farelogix_ndc_newinstance_1_0(Contacts.Contact.Name.Given inst, UnmarshallingContext ctx) throws JiBXException {
                    if (inst == null) {
                        inst = new Contacts.Contact.Name.Given();
                    }
                    return inst;
                }

                public static Contacts.Contact.Name.Given JiBX_farelogix_ndc_unmarshalAttr_1_0(Contacts.Contact.Name.Given inst, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(inst);
                    String text;
                    // An absent attribute gives null, which marshalAttr then omits.
                    text = ctx.attributeText(null, "refs", null);
                    inst.setRefs(text);
                    ctx.popObject();
                    return inst;
                }

                public static void JiBX_farelogix_ndc_marshalAttr_1_0(Contacts.Contact.Name.Given inst, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(inst);
                    if (inst.getRefs() != null) {
                        ctx.attribute(0, "refs", inst.getRefs());
                    }
                    ctx.popObject();
                }

                public static Contacts.Contact.Name.Given JiBX_farelogix_ndc_unmarshal_1_0(Contacts.Contact.Name.Given inst, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(inst);
                    // Reads the element's text content as it stands; the refs attribute is read
                    // separately by unmarshalAttr.
                    String text = ctx.parseContentText();
                    inst.setString(text);
                    ctx.popObject();
                    return inst;
                }

                public static void JiBX_farelogix_ndc_marshal_1_0(Contacts.Contact.Name.Given inst, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(inst);
                    if (inst.getString() != null) {
                        // Writes only the text; the Given tag and its attribute are not produced
                        // by this method.
                        ctx.content(inst.getString());
                    }
                    ctx.popObject();
                }
            }

            /**
             * One middle name, built the same way as Given: an optional refs attribute and the
             * name as element text.
             */
            public static class Middle implements Serializable {
                private String refs;
                private String string;

                public String getRefs() {
                    return refs;
                }

                public void setRefs(String refs) {
                    this.refs = refs;
                }

                public String getString() {
                    return string;
                }

                public void setString(String string) {
                    this.string = string;
                }

                public static Contacts.Contact.Name.Middle JiBX_farelogix_ndc_newinstance_1_0(Contacts.Contact.Name.Middle inst, UnmarshallingContext ctx) throws JiBXException {
                    if (inst == null) {
                        inst = new Contacts.Contact.Name.Middle();
                    }
                    return inst;
                }

                public static Contacts.Contact.Name.Middle JiBX_farelogix_ndc_unmarshalAttr_1_0(Contacts.Contact.Name.Middle inst, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(inst);
                    String text;
                    // An absent attribute gives null, which marshalAttr then omits.
                    text = ctx.attributeText(null, "refs", null);
                    inst.setRefs(text);
                    ctx.popObject();
                    return inst;
                }

                public static void JiBX_farelogix_ndc_marshalAttr_1_0(Contacts.Contact.Name.Middle inst, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(inst);
                    if (inst.getRefs() != null) {
                        ctx.attribute(0, "refs", inst.getRefs());
                    }
                    ctx.popObject();
                }

                public static Contacts.Contact.Name.Middle JiBX_farelogix_ndc_unmarshal_1_0(Contacts.Contact.Name.Middle inst, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(inst);
                    // Reads the text content as it stands, with no default value.
                    String text = ctx.parseContentText();
                    inst.setString(text);
                    ctx.popObject();
                    return inst;
                }

                public static void JiBX_farelogix_ndc_marshal_1_0(Contacts.Contact.Name.Middle inst, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(inst);
                    if (inst.getString() != null) {
                        // Writes only the text, and only when the string is non-null.
                        ctx.content(inst.getString());
                    }
                    ctx.popObject();
                }
            }
        }
    }
}
