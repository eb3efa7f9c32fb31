package com.evtavan.farelogix.ndc;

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

/**
 *  OfferAssociations structure
 */
public class OfferAssociationsType implements
Serializable,
IUnmarshallable, IMarshallable  {

 /** Field shopper type */
  private ShopperInfoAssocType shopper;

 /** Field flight type */
  private FlightInfoAssocType flight;

 /** Field priceClass type */
  private PriceClassReference priceClass;

 /** Field bagDetails type */
  private BagDetailAssocType bagDetails;

 /** Field offerDetails type */
  private OfferDetailInfoAssocType offerDetails;

 /** Field services type */
  private Services services;

 /** Field media type */
  private MediaAssocType media;

 /** Field other type */
  private OtherOfferAssocType other;

  /**
   * Lists the binding factory this class is registered with; the JiBX runtime reads this constant
   * to find the binding, so it must stay public, static and unchanged.
   */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

  
  //
  // Public methods
  //
  
  /**
   * Get the Shopper field.
   *  Shopper Refs
   *
   * @return Shopper.
   */
  public ShopperInfoAssocType getShopper() {
    
    // Null when the Shopper element was absent on input; a null value also leaves the element out
    // on output.
    return this.shopper;
  }
  
  /**
   * Set the Shopper field.
   *  Shopper Refs
   *
   * @param shopper
   */
  public void setShopper(
      ShopperInfoAssocType shopper) {
    
    this.shopper = shopper;
  }
  
  /**
   * Get the Flight field.
   *  Flight Refs
   *
   * @return Flight.
   */
  public FlightInfoAssocType getFlight() {
    
    return this.flight;
  }
  
  /**
   * Set the Flight field.
   *  Flight Refs
   *
   * @param flight
   */
  public void setFlight(
      FlightInfoAssocType flight) {
    
    this.flight = flight;
  }
  
  /**
   * Get the PriceClass field.
   *  Price Class References.
   *
   * @return PriceClass.
   */
  public PriceClassReference getPriceClass() {
    
    return this.priceClass;
  }
  
  /**
   * Set the PriceClass field.
   *  Price Class References.
   *
   * @param priceClass
   */
  public void setPriceClass(
      PriceClassReference priceClass) {
    
    this.priceClass = priceClass;
  }
  
  /**
   * Get the BagDetails field.
   *  Bag detail References
   *
   * @return BagDetails.
   */
  public BagDetailAssocType getBagDetails() {
    
    return this.bagDetails;
  }
  
  /**
   * Set the BagDetails field.
   *  Bag detail References
   *
   * @param bagDetails
   */
  public void setBagDetails(
      BagDetailAssocType bagDetails) {
    
    this.bagDetails = bagDetails;
  }
  
  /**
   * Get the OfferDetails field.
   *  Offer Detail References
   *
   * @return OfferDetails.
   */
  public OfferDetailInfoAssocType getOfferDetails() {
    
    return this.offerDetails;
  }
  
  /**
   * Set the OfferDetails field.
   *  Offer Detail References
   *
   * @param offerDetails
   */
  public void setOfferDetails(
      OfferDetailInfoAssocType offerDetails) {
    
    this.offerDetails = offerDetails;
  }
  
  /**
   * Get the Services field.
   *  Service References
   *
   * @return Services.
   */
  public Services getServices() {
    
    return this.services;
  }
  
  /**
   * Set the Services field.
   *  Service References
   *
   * @param services
   */
  public void setServices(
      Services services) {
    
    this.services = services;
  }
  
  /**
   * Get the Media field.
   *  Media References
   *
   * @return Media.
   */
  public MediaAssocType getMedia() {
    
    return this.media;
  }
  
  /**
   * Set the Media field.
   *  Media References
   *
   * @param media
   */
  public void setMedia(
      MediaAssocType media) {
    
    this.media = media;
  }
  
  /**
   * Get the Other field.
   *  OtherOffer Refs
   *
   * @return Other.
   */
  public OtherOfferAssocType getOther() {
    
    return this.other;
  }
  
  /**
   * Set the Other field.
   *  OtherOffer Refs
   *
   * @param other
   */
  public void setOther(
      OtherOfferAssocType other) {
    
    this.other = other;
  }
  
  //
  // Static methods
  //
  
  /**
   * Static access test for unmarshaller test contexts.
   * @return true if data present, false otherwise
   */
  public static boolean JiBX_farelogix_ndc_test_1_0(
      UnmarshallingContext ctx) throws JiBXException {
    
    // True if the reader sits at any one of the eight child elements. Each name is checked only
    // against the current start tag, so an empty OfferAssociations, or one whose first child is
    // none of these, tests false.
    return (((IUnmarshallingContext)ctx).isAt(null, "Shopper")) || (((IUnmarshallingContext)ctx).isAt(null, "Flight")) || (((IUnmarshallingContext)ctx).isAt(null, "PriceClass")) ||
      (((IUnmarshallingContext)ctx).isAt(null, "BagDetails")) || (((IUnmarshallingContext)ctx).isAt(null, "OfferDetails")) || (((IUnmarshallingContext)ctx).isAt(null, "Services")) ||
      (((IUnmarshallingContext)ctx).isAt(null, "Media")) || (((IUnmarshallingContext)ctx).isAt(null, "Other"));
  }
  
  /**
   * Returns the given instance, or a new one if none is given.
   */
  public static OfferAssociationsType JiBX_farelogix_ndc_newinstance_1_0(
      OfferAssociationsType instance, UnmarshallingContext ctx) throws JiBXException {
    
    // An instance passed in is reused and left as it is, so unmarshalling into an existing object
    // overwrites its fields in place.
    if (instance == null) instance = new OfferAssociationsType();
    return instance;
  }
  
  // Static unmarshal method for this class.
  public static OfferAssociationsType JiBX_farelogix_ndc_unmarshal_1_0(
      OfferAssociationsType instance, UnmarshallingContext ictx) throws JiBXException {
    
    OfferAssociationsType object = instance;
    // Registers this object as the current parent while its children are read; it must be balanced
    // by the popObject call before returning, or later lookups see the wrong parent.
    ictx.pushTrackedObject( object );
    
    // 'Shopper' element 'Shopper' subinstance (info)
    if (ictx.isAt(null, "Shopper")) {
      
      // elements present, create and populate instance
      ictx.parseToStartTag(null, "Shopper");
      // Shopper carries attributes, so its start tag is reached but not consumed first, and the
      // attributes are read before parsePastStartTag. Swapping these two steps would skip the
      // attributes.
      object.setShopper(ShopperInfoAssocType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
        ShopperInfoAssocType.JiBX_farelogix_ndc_newinstance_1_0(object.getShopper(), ictx), ictx));
      ictx.parsePastStartTag(null, "Shopper");
      // The same Shopper instance filled from the attributes is passed on here for the child
      // content, so both passes populate one object.
      object.setShopper(ShopperInfoAssocType.JiBX_farelogix_ndc_unmarshal_1_0(
        object.getShopper(), ictx));
      ictx.parsePastCurrentEndTag(null, "Shopper");
    } else {
      // element absent
      object.setShopper((ShopperInfoAssocType)null);
    }
    
    // 'Flight' element 'Flight' subinstance (info)
    if (ictx.isAt(null, "Flight")) {
      
      // elements present, create and populate instance
      ictx.parsePastStartTag(null, "Flight");
      object.setFlight(FlightInfoAssocType.JiBX_farelogix_ndc_unmarshal_1_0(
        FlightInfoAssocType.JiBX_farelogix_ndc_newinstance_1_0(object.getFlight(), ictx), ictx));
      ictx.parsePastCurrentEndTag(null, "Flight");
    } else {
      // element absent
      object.setFlight((FlightInfoAssocType)null);
    }
    
    // 'PriceClass' element 'PriceClass' subinstance (info)
    if (ictx.isAt(null, "PriceClass")) {
      
      // elements present, create and populate instance
      ictx.parsePastStartTag(null, "PriceClass");
      // PriceClass is only a wrapper. The actual value is the nested PriceClassReference element,
      // and both tags must be present: a PriceClass without a PriceClassReference inside fails the
      // parse.
      PriceClassReference a_inst = PriceClassReference.JiBX_farelogix_ndc_newinstance_1_0(
        object.getPriceClass(), ictx);
      ictx.parsePastStartTag(null, "PriceClassReference");
      PriceClassReference b_inst = PriceClassReference.JiBX_farelogix_ndc_unmarshal_1_0(
        a_inst, ictx);
      // The inner PriceClassReference end tag is consumed before the outer PriceClass one; nesting
      // order must match the document.
      ictx.parsePastCurrentEndTag(null, "PriceClassReference");
      object.setPriceClass(b_inst);
      ictx.parsePastCurrentEndTag(null, "PriceClass");
    } else {
      // element absent
      object.setPriceClass((PriceClassReference)null);
    }
    
    // 'BagDetails' element 'BagDetails' subinstance (info)
    if (ictx.isAt(null, "BagDetails")) {
      
      // elements present, create and populate instance
      ictx.parsePastStartTag(null, "BagDetails");
      // The children are matched strictly in the order Shopper, Flight, PriceClass, BagDetails,
      // OfferDetails, Services, Media, Other. An element appearing out of this order is not picked
      // up by its own branch.
      object.setBagDetails(BagDetailAssocType.JiBX_farelogix_ndc_unmarshal_1_0(
        BagDetailAssocType.JiBX_farelogix_ndc_newinstance_1_0(object.getBagDetails(), ictx), ictx));
      ictx.parsePastCurrentEndTag(null, "BagDetails");
    } else {
      // element absent
      object.setBagDetails((BagDetailAssocType)null);
    }
    
    // 'OfferDetails' element 'OfferDetails' subinstance (info)
    if (ictx.isAt(null, "OfferDetails")) {
      
      // elements present, create and populate instance
      ictx.parsePastStartTag(null, "OfferDetails");
      object.setOfferDetails(OfferDetailInfoAssocType.JiBX_farelogix_ndc_unmarshal_1_0(
        OfferDetailInfoAssocType.JiBX_farelogix_ndc_newinstance_1_0(object.getOfferDetails(), ictx), ictx));
      ictx.parsePastCurrentEndTag(null, "OfferDetails");
    } else {
      // element absent
      object.setOfferDetails((OfferDetailInfoAssocType)null);
    }
    
    // 'Services' element 'Services' subinstance (info)
    if (ictx.isAt(null, "Services")) {
      
      // elements present, create and populate instance
      ictx.parsePastStartTag(null, "Services");
      // Services has no child test, so an empty Services element still yields a Services object,
      // with an empty list.
      object.setServices(Services.JiBX_farelogix_ndc_unmarshal_1_0(
        Services.JiBX_farelogix_ndc_newinstance_1_0(object.getServices(), ictx), ictx));
      ictx.parsePastCurrentEndTag(null, "Services");
    } else {
      // element absent
      object.setServices((Services)null);
    }
    
    // 'Media' element 'Media' subinstance (info)
    if (ictx.isAt(null, "Media")) {
      
      // elements present, create and populate instance
      ictx.parsePastStartTag(null, "Media");
      object.setMedia(MediaAssocType.JiBX_farelogix_ndc_unmarshal_1_0(
        MediaAssocType.JiBX_farelogix_ndc_newinstance_1_0(object.getMedia(), ictx), ictx));
      ictx.parsePastCurrentEndTag(null, "Media");
    } else {
      // element absent
      object.setMedia((MediaAssocType)null);
    }
    
    // 'Other' element 'Other' subinstance (info)
    if (ictx.isAt(null, "Other")) {
      
      // elements present, create and populate instance
      ictx.parsePastStartTag(null, "Other");
      object.setOther(OtherOfferAssocType.JiBX_farelogix_ndc_unmarshal_1_0(
        OtherOfferAssocType.JiBX_farelogix_ndc_newinstance_1_0(object.getOther(), ictx), ictx));
      ictx.parsePastCurrentEndTag(null, "Other");
    } else {
      // element absent
      object.setOther((OtherOfferAssocType)null);
    }
    // end of element parse section
    ictx.popObject();
    
    // all parsing complete for this instance
    return object;
  }
  
  // Implementation of the IUnmarshallable interface unmarshal method
  //  for mapped objects.
  public void unmarshal(
      IUnmarshallingContext ictx) throws JiBXException {
    
    // Delegates to the unmarshaller registered under this class name, so the static method above
    // does the actual work.
    ictx.getUnmarshaller("com.evtavan.farelogix.ndc.OfferAssociationsType").unmarshal(this, ictx);
  }
  
  /**
   * Get name of the bound object class.
   * @return name of the bound object class
   */
  public String JiBX_getName() {
    
    return "com.evtavan.farelogix.ndc.OfferAssociationsType";
  }
  
  // Static marshal method for this class.
  public static void JiBX_farelogix_ndc_marshal_1_0(
      OfferAssociationsType instance, MarshallingContext ictx) throws JiBXException {
    
    // Null fields are skipped below, so an object with every field null writes no children at all.
    OfferAssociationsType object = instance;
    ShopperInfoAssocType t_inst = null;
    FlightInfoAssocType f_inst = null;
    PriceClassReference a_inst = null;
    BagDetailAssocType b_inst = null;
    OfferDetailInfoAssocType d_inst = null;
    Services s_inst = null;
    MediaAssocType m_inst = null;
    OtherOfferAssocType o_inst = null;
    // Must be balanced by the popObject at the end, even though nothing here reads the stack back.
    ictx.pushObject(object);
    
    // 'Shopper' element 'Shopper' subinstance (info)
    t_inst = object.getShopper();
    
    if (t_inst != null) {
      
      // elements present, serialize content
      ictx.startTagAttributes(0, "Shopper");
      // Attributes have to be written between startTagAttributes and closeStartContent. Child
      // content written before closeStartContent would end up inside the open start tag.
      ShopperInfoAssocType.JiBX_farelogix_ndc_marshalAttr_1_0(
        t_inst, ictx);
      ictx.closeStartContent();
      ShopperInfoAssocType.JiBX_farelogix_ndc_marshal_1_0(
        t_inst, ictx);
      ictx.endTag(0, "Shopper");
    }
    
    // 'Flight' element 'Flight' subinstance (info)
    f_inst = object.getFlight();
    
    if (f_inst != null) {
      
      // elements present, serialize content
      ictx.startTag(0, "Flight");
      FlightInfoAssocType.JiBX_farelogix_ndc_marshal_1_0(
        f_inst, ictx);
      ictx.endTag(0, "Flight");
    }
    
    // 'PriceClass' element 'PriceClass' subinstance (info)
    a_inst = object.getPriceClass();
    
    if (a_inst != null) {
      
      // elements present, serialize content
      ictx.startTag(0, "PriceClass");
      // Opens the inner PriceClassReference element with a namespace declaration for prefix ns1 at
      // namespace index 3; PriceClassReference content is then written within that scope.
      ictx.startTagNamespaces(0, "PriceClassReference", new int[]{3},
        new String[]{"ns1"});
      ictx.closeStartContent();
      PriceClassReference.JiBX_farelogix_ndc_marshal_1_0(
        a_inst, ictx);
      ictx.endTag(0, "PriceClassReference");
      // The inner element is closed before the outer one, mirroring the two-level structure that
      // the unmarshal method expects.
      ictx.endTag(0, "PriceClass");
    }
    
    // 'BagDetails' element 'BagDetails' subinstance (info)
    b_inst = object.getBagDetails();
    
    if (b_inst != null) {
      
      // elements present, serialize content
      ictx.startTag(0, "BagDetails");
      BagDetailAssocType.JiBX_farelogix_ndc_marshal_1_0(
        b_inst, ictx);
      ictx.endTag(0, "BagDetails");
    }
    
    // 'OfferDetails' element 'OfferDetails' subinstance (info)
    d_inst = object.getOfferDetails();
    
    if (d_inst != null) {
      
      // elements present, serialize content
      ictx.startTag(0, "OfferDetails");
      OfferDetailInfoAssocType.JiBX_farelogix_ndc_marshal_1_0(
        d_inst, ictx);
      ictx.endTag(0, "OfferDetails");
    }
    
    // 'Services' element 'Services' subinstance (info)
    s_inst = object.getServices();
    
    if (s_inst != null) {
      
      // elements present, serialize content
      ictx.startTag(0, "Services");
      Services.JiBX_farelogix_ndc_marshal_1_0(
        s_inst, ictx);
      ictx.endTag(0, "Services");
    }
    
    // 'Media' element 'Media' subinstance (info)
    m_inst = object.getMedia();
    
    if (m_inst != null) {
      
      // elements present, serialize content
      ictx.startTag(0, "Media");
      MediaAssocType.JiBX_farelogix_ndc_marshal_1_0(
        m_inst, ictx);
      ictx.endTag(0, "Media");
    }
    
    // 'Other' element 'Other' subinstance (info)
    o_inst = object.getOther();
    
    if (o_inst != null) {
      
      // elements present, serialize content
      ictx.startTag(0, "Other");
      OtherOfferAssocType.JiBX_farelogix_ndc_marshal_1_0(
        o_inst, ictx);
      ictx.endTag(0, "Other");
    }
    // Pairs with the pushObject above.
    ictx.popObject();
  }
  
  // Implementation of the IMarshallable interface marshal method
  //  for mapped objects.
  public void marshal(
      IMarshallingContext ictx) throws JiBXException {
    
    // Delegates to the marshaller registered under this class name.
    ictx.getMarshaller("com.evtavan.farelogix.ndc.OfferAssociationsType").marshal(this, ictx);
  }
  
  
  
  /**
   * Wrapper holding the Service entries of an offer association; it is not itself marshallable and
   * is only written through the enclosing type.
   */
  public static class Services implements
      Serializable  {
    
    //
    // Public constructors
    //
    
    /**
     * Binding constructor.
     */
    public Services() {
      
      super();
    }

   /** Field serviceList type */
    private List<Service> serviceList = new ArrayList<Service>();

    
    //
    // Public methods
    //
    
    /**
     * Get the ServiceList field.
     *  OfferAssociationsType Service Refs
     *
     * @return ServiceList.
     */
    public List<Service> getServiceList() {
      
      // Returns the live list, not a copy; changes made by the caller show up in the next marshal.
      return this.serviceList;
    }
    
    /**
     * Set the ServiceList field.
     *  OfferAssociationsType Service Refs
     *
     * @param serviceList
     */
    public void setServiceList(
        List<Service> serviceList) {
      
      // Accepts null. A null list is handed unchecked to the list marshaller, so behaviour for
      // null there depends on that adapter.
      this.serviceList = serviceList;
    }
    
    //
    // Static methods
    //
    public static Services JiBX_farelogix_ndc_newinstance_1_0(
        Services instance, UnmarshallingContext ctx) throws JiBXException {
      
      if (instance == null) instance = new Services();
      return instance;
    }
    
    // Static unmarshal method for this class.
    public static Services JiBX_farelogix_ndc_unmarshal_1_0(
        Services instance, UnmarshallingContext ictx) throws JiBXException {
      
      Services s_inst = instance;
      List a_inst = null;
      Services object = instance;
      
      // 'ServiceList' member array item 'Service' subinstance (info)
      a_inst = s_inst.getServiceList();
      ictx.pushTrackedObject( object );
      // The existing list, empty or not, is passed to the list reader and may be reused. The
      // result always replaces the field, even when it is the same list.
      a_inst = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
        a_inst, ictx);
      a_inst = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_363(
        a_inst, ictx);
      s_inst.setServiceList(a_inst);
      // end of element parse section
      ictx.popObject();
      
      // all parsing complete for this instance
      return object;
    }
    
    // Static marshal method for this class.
    public static void JiBX_farelogix_ndc_marshal_1_0(
        Services instance, MarshallingContext ictx) throws JiBXException {
      
      Services object = instance;
      ictx.pushObject(object);
      
      // 'ServiceList' member array item 'Service' subinstance (info)
      JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_365(
        object.getServiceList(), ictx);
      ictx.popObject();
    }
    
    
    
    /**
     * One service association, made of an optional bundle reference (0-1) and a required service
     * reference (exactly 1).
     */
    public static class Service implements
        Serializable  {
      
      //
      // Public constructors
      //
      
      /**
       * Binding constructor.
       */
      public Service() {
        
        super();
      }

     /** Field bundleReference type */
      private BundleReference bundleReference;

     /** Field serviceReferences type */
      private ServiceReferences serviceReferences;

      
      //
      // Public methods
      //
      
      /**
       * Get the BundleReference field.
       *  OfferAssociationsType Service Bundle Ref 0-1
       *
       * @return BundleReference.
       */
      public BundleReference getBundleReference() {
        
        return this.bundleReference;
      }
      
      /**
       * Set the BundleReference field.
       *  OfferAssociationsType Service Bundle Ref 0-1
       *
       * @param bundleReference
       */
      public void setBundleReference(
          BundleReference bundleReference) {
        
        this.bundleReference = bundleReference;
      }
      
      /**
       * Get the ServiceReferences field.
       *  OfferAssociationsType Service Ref 1
       *
       * @return ServiceReferences.
       */
      public ServiceReferences getServiceReferences() {
        
        return this.serviceReferences;
      }
      
      /**
       * Set the ServiceReferences field.
       *  OfferAssociationsType Service Ref 1
       *
       * @param serviceReferences
       */
      public void setServiceReferences(
          ServiceReferences serviceReferences) {
        
        this.serviceReferences = serviceReferences;
      }
      
      //
      // Static methods
      //
      public static Service JiBX_farelogix_ndc_newinstance_1_0(
          Service instance, UnmarshallingContext ctx) throws JiBXException {
        
        if (instance == null) instance = new Service();
        return instance;
      }
      
      // Static unmarshal method for this class.
      public static Service JiBX_farelogix_ndc_unmarshal_1_0(
          Service instance, UnmarshallingContext ictx) throws JiBXException {
        
        Service s_inst = instance;
        BundleReference t_inst = null;
        ServiceReferences r_inst = null;
        Service object = instance;
        
        // 'BundleReference' element 'BundleReference' subinstance (info)
        t_inst = s_inst.getBundleReference();
        ictx.pushTrackedObject( object );
        
        // BundleReference is optional. It is read only if its unmarshaller recognises the current
        // element, otherwise the field is cleared to null.
        if (((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ndc.BundleReference").isPresent( ictx) ) {
          
          // value present, unmarshal instance and use
          t_inst = (BundleReference)((IUnmarshallingContext)ictx).getUnmarshaller(
            "com.evtavan.farelogix.ndc.BundleReference").unmarshal( t_inst, ictx );
          s_inst.setBundleReference(t_inst);
        } else {
          s_inst.setBundleReference((BundleReference)null);
        }
        
        // 'ServiceReferences' element 'ServiceReferences' subinstance (info)
        r_inst = s_inst.getServiceReferences();
        // ServiceReferences is read unconditionally, so input lacking it fails here instead of
        // leaving the field null.
        r_inst = (ServiceReferences)((IUnmarshallingContext)ictx).getUnmarshaller(
          "com.evtavan.farelogix.ndc.ServiceReferences").unmarshal( r_inst, ictx );
        s_inst.setServiceReferences(r_inst);
        // end of element parse section
        ictx.popObject();
        
        // all parsing complete for this instance
        return object;
      }
      
      // Static marshal method for this class.
      public static void JiBX_farelogix_ndc_marshal_1_0(
          Service instance, MarshallingContext ictx) throws JiBXException {
        
        Service object = instance;
        BundleReference t_inst = null;
        ServiceReferences r_inst = null;
        ictx.pushObject(object);
        
        // 'BundleReference' element 'BundleReference' subinstance (info)
        t_inst = object.getBundleReference();
        
        // A null BundleReference is simply omitted from the output.
        if (t_inst != null) {
          // element present, serialize content
          ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.BundleReference").marshal( t_inst, ictx);
        }
        
        // 'ServiceReferences' element 'ServiceReferences' subinstance (info)
        r_inst = object.getServiceReferences();
        ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ndc.ServiceReferences").marshal( r_inst, ictx);
        // Pairs with pushObject above. ServiceReferences is marshalled just before this even if
        // null, matching its required status in the input.
        ictx.popObject();
      }
    }
  }
  public String JiBX_className() {
      return "com.evtavan.farelogix.ndc.OfferAssociationsType";
  }
}
