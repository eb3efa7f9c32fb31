/*
 * Binds an intermediary representation to XML on top of ActorObjectType. ActorObjectType's
 * routines handle the attributes, while this class reads and writes the Name and Category text
 * elements and a list of Contact entries, in that order. Each Contact holds one of four contact
 * kinds, tracked by a selector field. A setter records its kind in the selector and throws if a
 * different kind is already recorded, unless clearContactListSelect runs first. Marshal writes
 * only the selected kind. The attribute routines and the content routines push and pop the object
 * separately, so callers run the attribute pass and then the content pass.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class IntermediaryCoreRepType extends ActorObjectType implements Serializable {
   
   
   /**
    * Optional; unmarshal leaves null when no Name element is present, and marshal then omits the
    * element.
    */
   private String name;
   
   private String category;
   
   /**
    * Starts empty; unmarshal replaces it with null when no contact entry follows Category.
    */
   private List<Contact> contactList;
   public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
   
   public IntermediaryCoreRepType () {
      contactList = new ArrayList<Contact>();
   }
   
   public String getName () { return name; }
   public void setName (String value) { this.name = value; }
   
   public String getCategory () { return category; }
   public void setCategory (String value) { this.category = value; }
   
   public List<Contact> getContactList () { return contactList; }
   public void setContactList (List<Contact> value) { this.contactList = value; }
   
   /**
    * Adds no attributes of its own and lets ActorObjectType read the inherited ones into the same
    * object.
    */
   public static IntermediaryCoreRepType JiBX_farelogix_ndc_unmarshalAttr_3_0
    (IntermediaryCoreRepType obj, UnmarshallingContext ictx) throws JiBXException {
      ictx.pushTrackedObject(obj);
      
      ActorObjectType.JiBX_farelogix_ndc_unmarshalAttr_2_0(obj, ictx);
      
      ictx.popObject();
      return obj;
   }
   
   public static IntermediaryCoreRepType JiBX_farelogix_ndc_unmarshal_3_0
    (IntermediaryCoreRepType obj, UnmarshallingContext ictx) throws JiBXException {
      ictx.pushObject(obj);
      
      // Passing null as the default makes an absent Name yield null instead of an error; the Name,
      // Category, contacts order here must match the document order.
      obj.setName(ictx.parseElementText(null, "Name", null));
      
      obj.setCategory(ictx.parseElementText(null, "Category", null));
      
      // The test runs first. If no contact starts here the list becomes null, dropping any list a
      // reused object held; otherwise the existing list is handed to newinstance and refilled.
      obj.setContactList((!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_225(ictx)) ? null
       : JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_225(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getContactList(), ictx), ictx));
      
      ictx.popObject();
      return obj;
   }
   
   public static void JiBX_farelogix_ndc_marshalAttr_3_0
    (IntermediaryCoreRepType obj, MarshallingContext mctx) throws JiBXException {
      mctx.pushObject(obj);
      
      // Attributes come only from the superclass, matching the attribute-reading routine.
      ActorObjectType.JiBX_farelogix_ndc_marshalAttr_2_0(obj, mctx);
      
      mctx.popObject();
   }
   
   public static void JiBX_farelogix_ndc_marshal_3_0(IntermediaryCoreRepType obj, MarshallingContext mctx)
    throws JiBXException {
      String a_name;
      String a_category;
      mctx.pushObject(obj);
      
      
      // Null fields are skipped, so optional elements round-trip as absent.
      if (obj.getName() != null) {
         a_name = obj.getName();
         mctx.element(0, "Name", a_name);
      }
      
      if (obj.getCategory() != null) {
         a_category = obj.getCategory();
         mctx.element(0, "Category", a_category);
      }
      
      List a_contactList = obj.getContactList();
      // A null list writes no contact entries. An empty list goes to the adapter, which decides
      // what an empty list produces.
      if (a_contactList != null) {
         JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_226(a_contactList, mctx);
      }
      
      mctx.popObject();
   }
   
   public static boolean JiBX_farelogix_ndc_attrTest_3_0
    (UnmarshallingContext ictx) throws JiBXException {
      // No attributes are added here, so attribute presence is decided entirely by
      // ActorObjectType.
      return ActorObjectType.JiBX_farelogix_ndc_attrTest_2_0(ictx);
   }
   
   public static boolean JiBX_farelogix_ndc_test_3_0
    (UnmarshallingContext ictx) throws JiBXException {
      // True when any of the three children starts at the parser position, so content with only
      // contacts still counts as present.
      return ictx.isAt(null, "Name") || ictx.isAt(null, "Category") ||
       JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_225(ictx);
   }
   
   public static IntermediaryCoreRepType JiBX_farelogix_ndc_newinstance_3_0
    (IntermediaryCoreRepType obj, UnmarshallingContext ictx) throws JiBXException {
      if (obj == null) { obj = new IntermediaryCoreRepType(); }
      return obj;
   }
   
   /**
    * One entry of the contact list; the selector decides which of the four fields is meaningful.
    */
   public static class Contact implements Serializable {
      
      
      private AddressContact addressContact;
      private EmailType emailContact;
      private OtherContactMethodType otherContactMethod;
      private PhoneContact phoneContact;
      
      /**
       * Each if-method compares the selector with one constant, so at most one of them returns
       * true.
       */
      public boolean ifAddressContact () { return contactListSelect == ADDRESS_CONTACT_CHOICE; }
      
      public AddressContact getAddressContact () { return addressContact; }
      public void setAddressContact (AddressContact value) {
         // The selector is set before the field. Example: after setEmailContact(e), a call to
         // setPhoneContact(p) throws IllegalStateException, and phoneContact keeps its old value.
         setContactListSelect(ADDRESS_CONTACT_CHOICE);
         this.addressContact = value;
      }
      
      public boolean ifEmailContact () { return contactListSelect == EMAIL_CONTACT_CHOICE; }
      
      public EmailType getEmailContact () { return emailContact; }
      public void setEmailContact (EmailType value) {
         setContactListSelect(EMAIL_CONTACT_CHOICE);
         this.emailContact = value;
      }
      
      public boolean ifOtherContactMethod () { return contactListSelect == OTHER_CONTACT_METHOD_CHOICE; }
      
      public OtherContactMethodType getOtherContactMethod () { return otherContactMethod; }
      public void setOtherContactMethod (OtherContactMethodType value) {
         setContactListSelect(OTHER_CONTACT_METHOD_CHOICE);
         this.otherContactMethod = value;
      }
      
      public boolean ifPhoneContact () { return contactListSelect == PHONE_CONTACT_CHOICE; }
      
      public PhoneContact getPhoneContact () { return phoneContact; }
      public void setPhoneContact (PhoneContact value) {
         setContactListSelect(PHONE_CONTACT_CHOICE);
         this.phoneContact = value;
      }
      
      /**
       * -1 means no kind chosen yet; 0 to 3 name the address, email, other and phone choices.
       */
      private int contactListSelect = -1;
      private static final int ADDRESS_CONTACT_CHOICE = 0;
      private static final int EMAIL_CONTACT_CHOICE = 1;
      private static final int OTHER_CONTACT_METHOD_CHOICE = 2;
      private static final int PHONE_CONTACT_CHOICE = 3;
      private void setContactListSelect (int select) {
         // Repeating the same choice passes silently, so calling setEmailContact twice just
         // replaces the email value.
         if (contactListSelect == -1) {
            contactListSelect = select;
         } else if (contactListSelect != select) {
            throw new IllegalStateException
             ("Need to call clearContactListSelect() before changing existing choice");
         }
      }
      /**
       * The old field value stays in place, but after switching, marshalling emits only the new
       * contact.
       */
      public void clearContactListSelect () { this.contactListSelect = -1; }
      
      public Contact () {}
      
      public static Contact JiBX_farelogix_ndc_newinstance_1_0
       (Contact obj, UnmarshallingContext ictx) throws JiBXException {
         if (obj == null) { obj = new Contact(); }
         return obj;
      }
      
      public static Contact JiBX_farelogix_ndc_unmarshal_1_0
       (Contact obj, UnmarshallingContext ictx) throws JiBXException {
         // Tracked push pairs with the pop before return, as in the other unmarshal routines.
         ictx.pushTrackedObject(obj);
         
         
         // The kinds are checked in address, email, other, phone order, and only the first one
         // present is read. If none matches, nothing is read and the selector stays -1. On a
         // reused Contact whose selector names a different kind, the setter throws
         // IllegalStateException.
         if (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.AddressContact").isPresent(ictx)) {
            // The existing address value is passed to the unmarshaller so it can be refilled in
            // place.
            obj.setAddressContact((!((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.AddressContact").isPresent(ictx)) ? null : (AddressContact)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.AddressContact").unmarshal(obj.getAddressContact(), ictx));
         } else if (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.EmailType").isPresent(ictx)) {
            obj.setEmailContact((!((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.EmailType").isPresent(ictx)) ? null : (EmailType)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.EmailType").unmarshal(obj.getEmailContact(), ictx));
         } else if (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OtherContactMethodType").isPresent(ictx)) {
            obj.setOtherContactMethod((!((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OtherContactMethodType").isPresent(ictx)) ? null : (OtherContactMethodType)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.OtherContactMethodType").unmarshal(obj.getOtherContactMethod(), ictx));
         } else if (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.PhoneContact").isPresent(ictx)) {
            obj.setPhoneContact((!((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.PhoneContact").isPresent(ictx)) ? null : (PhoneContact)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.PhoneContact").unmarshal(obj.getPhoneContact(), ictx));
         }
         
         ictx.popObject();
         return obj;
      }
      
      public static void JiBX_farelogix_ndc_marshal_1_0(Contact obj, MarshallingContext mctx)
       throws JiBXException {
         AddressContact a_addressContact;
         EmailType a_emailContact;
         OtherContactMethodType a_otherContactMethod;
         PhoneContact a_phoneContact;
         mctx.pushObject(obj);
         
         
         // Only the field the selector names is written, in this order, so leftover values from
         // earlier choices are not output.
         if (obj.ifAddressContact() && obj.getAddressContact() != null) {
            // Each kind is written by the marshaller registered for its class name, which writes
            // that kind's own element.
            a_addressContact = obj.getAddressContact();
            ((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ndc.AddressContact").marshal(a_addressContact, mctx);
         }
         
         if (obj.ifEmailContact() && obj.getEmailContact() != null) {
            a_emailContact = obj.getEmailContact();
            ((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ndc.EmailType").marshal(a_emailContact, mctx);
         }
         
         if (obj.ifOtherContactMethod() && obj.getOtherContactMethod() != null) {
            a_otherContactMethod = obj.getOtherContactMethod();
            ((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ndc.OtherContactMethodType").marshal(a_otherContactMethod, mctx);
         }
         
         if (obj.ifPhoneContact() && obj.getPhoneContact() != null) {
            a_phoneContact = obj.getPhoneContact();
            ((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ndc.PhoneContact").marshal(a_phoneContact, mctx);
         }
         
         mctx.popObject();
      }
   }
}
