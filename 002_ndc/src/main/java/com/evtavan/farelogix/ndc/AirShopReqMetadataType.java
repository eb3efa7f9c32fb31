package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Holds the three optional children of the shopping request metadata, 'Shopping', 'Passenger' and
 * 'Other'. Any of them may be null, and a null child is neither read nor written. The JiBX methods
 * below read and write the children in that fixed order.
 */
public class AirShopReqMetadataType implements Serializable {

  // Member variables

  private ShopMetadataGroup shopping;
  private PassengerMetadataType passenger;
  private Other other;

  // Accessor methods

  /**
   * Get the 'shopping' element value.
   * 
   * @return value
   */
  public ShopMetadataGroup getShopping() {
    return shopping;
  }

  /**
   * Set the 'shopping' element value.
   * 
   * @param shopping
   */
  public void setShopping(ShopMetadataGroup shopping) {
    this.shopping = shopping;
  }

  /**
   * Get the 'passenger' element value.
   * 
   * @return value
   */
  public PassengerMetadataType getPassenger() {
    return passenger;
  }

  /**
   * Set the 'passenger' element value.
   * 
   * @param passenger
   */
  public void setPassenger(PassengerMetadataType passenger) {
    this.passenger = passenger;
  }

  /**
   * Get the 'other' element value.
   * 
   * @return value
   */
  public Other getOther() {
    return other;
  }

  /**
   * Set the 'other' element value.
   * 
   * @param other
   */
  public void setOther(Other other) {
    this.other = other;
  }

  // Container class for child element 'other'

  public static class Other implements Serializable {

    // Member variables

    private List<OtherMetadata> otherMetadataList;

    // Constructor

    public Other() {
      // The list starts empty rather than null, so callers can add entries without a null check.
      // The setter below can still replace it with null.
      otherMetadataList = new ArrayList<OtherMetadata>();
    }

    // Accessor methods

    /**
     * Get the 'otherMetadata' element value.
     * 
     * @return value
     */
    public List<OtherMetadata> getOtherMetadataList() {
      return otherMetadataList;
    }

    /**
     * Set the 'otherMetadata' element value.
     * 
     * @param otherMetadataList
     */
    public void setOtherMetadataList(List<OtherMetadata> otherMetadataList) {
      this.otherMetadataList = otherMetadataList;
    }

    // Container class for choice on otherMetadata

    public static class OtherMetadata implements Serializable {

      // Choice selector indicating assigned value type

      private int otherMetadataListSelect = -1;
      /**
       * These choice indexes run 0 to 15 in declaration order, and -1 on the selector means
       * nothing is chosen yet. Each constant is only compared for equality, so the numbers need to
       * be distinct, not ordered.
       */
      private static final int ADDRESS_METADATAS_CHOICE = 0;
      private static final int AIRCRAFT_METADATAS_CHOICE = 1;
      private static final int AIRPORT_METADATAS_CHOICE = 2;
      private static final int CITY_METADATAS_CHOICE = 3;
      private static final int CODESET_METADATAS_CHOICE = 4;
      private static final int CONTACT_METADATAS_CHOICE = 5;
      private static final int CURRENCY_METADATAS_CHOICE = 6;
      private static final int DESCRIPTION_METADATAS_CHOICE = 7;
      private static final int EQUIVALENT_ID_METADATAS_CHOICE = 8;
      private static final int LANGUAGE_METADATAS_CHOICE = 9;
      private static final int PAYMENT_CARD_METADATAS_CHOICE = 10;
      private static final int PAYMENT_FORM_METADATAS_CHOICE = 11;
      private static final int PRICE_METADATAS_CHOICE = 12;
      private static final int RULE_METADATAS_CHOICE = 13;
      private static final int STATE_PROV_METADATAS_CHOICE = 14;
      private static final int ZONE_METADATAS_CHOICE = 15;

      // Member variables

      private AddressMetadatas addressMetadatas;
      private AircraftMetadatas aircraftMetadatas;
      private AirportMetadatas airportMetadatas;
      private CityMetadatas cityMetadatas;
      private CodesetMetadatas codesetMetadatas;
      private ContactMetadatas contactMetadatas;
      private CurrencyMetadatas currencyMetadatas;
      private DescriptionMetadatas descriptionMetadatas;
      private EquivalentIDMetadatas equivalentIDMetadatas;
      private LanguageMetadatas languageMetadatas;
      private PaymentCardMetadatas paymentCardMetadatas;
      private PaymentFormMetadatas paymentFormMetadatas;
      private PriceMetadatas priceMetadatas;
      private RuleMetadatas ruleMetadatas;
      private StateProvMetadatas stateProvMetadatas;
      private ZoneMetadatas zoneMetadatas;

      // Internal choice validity management

      private void setOtherMetadataListSelect(int selected) {
        // The first setter call fixes the choice. Calling the same setter again is allowed, but
        // calling a different one throws until clearOtherMetadataListSelect() is called. The
        // choice is fixed even when the value passed is null, so setAddressMetadatas(null) still
        // makes ifAddressMetadatas() return true.
        if (otherMetadataListSelect == -1) {
          otherMetadataListSelect = selected;
        } else if (otherMetadataListSelect != selected) {
          throw new java.lang.IllegalStateException(
            "Need to call clearOtherMetadataListSelect() before changing existing choice");
        }
      }

      /**
       * Clear the current choice state so that a new choice can be made. Use with caution as it
       * allows violation of normal choice state integrity.
       */
      public void clearOtherMetadataListSelect() {
        // This resets only the selector. Every field set earlier keeps its value, but the marshal
        // method below writes only the field the selector names.
        otherMetadataListSelect = -1;
      }

      // Choice accessor methods

      /**
       * Check if choice has currently selected value.
       * 
       * @return {@code true} if the 'addressMetadatas' element value is the current choice
       */
      public boolean ifAddressMetadatas() {
        // Each ifX method reports only the selector, not whether the field is non-null. After
        // clearOtherMetadataListSelect() all of them return false, even though the old value is
        // still readable through its getter.
        return (otherMetadataListSelect == ADDRESS_METADATAS_CHOICE);
      }

      /**
       * Get the 'addressMetadatas' element value.
       * 
       * @return value
       */
      public AddressMetadatas getAddressMetadatas() {
        return addressMetadatas;
      }

      /**
       * Set the 'addressMetadatas' element value.
       * 
       * @param addressMetadatas value
       */
      public void setAddressMetadatas(AddressMetadatas addressMetadatas) {
        // The selector is updated before the field is assigned. If it throws, the field keeps its
        // previous value and the instance stays consistent.
        setOtherMetadataListSelect(ADDRESS_METADATAS_CHOICE);
        this.addressMetadatas = addressMetadatas;
      }

      /**
       * Check if choice has currently selected value.
       * 
       * @return {@code true} if the 'aircraftMetadatas' element value is the current choice
       */
      public boolean ifAircraftMetadatas() {
        return (otherMetadataListSelect == AIRCRAFT_METADATAS_CHOICE);
      }

      /**
       * Get the 'aircraftMetadatas' element value.
       * 
       * @return value
       */
      public AircraftMetadatas getAircraftMetadatas() {
        return aircraftMetadatas;
      }

      /**
       * Set the 'aircraftMetadatas' element value.
       * 
       * @param aircraftMetadatas value
       */
      public void setAircraftMetadatas(AircraftMetadatas aircraftMetadatas) {
        setOtherMetadataListSelect(AIRCRAFT_METADATAS_CHOICE);
        this.aircraftMetadatas = aircraftMetadatas;
      }

      /**
       * Check if choice has currently selected value.
       * 
       * @return {@code true} if the 'airportMetadatas' element value is the current choice
       */
      public boolean ifAirportMetadatas() {
        return (otherMetadataListSelect == AIRPORT_METADATAS_CHOICE);
      }

      /**
       * Get the 'airportMetadatas' element value.
       * 
       * @return value
       */
      public AirportMetadatas getAirportMetadatas() {
        return airportMetadatas;
      }

      /**
       * Set the 'airportMetadatas' element value.
       * 
       * @param airportMetadatas value
       */
      public void setAirportMetadatas(AirportMetadatas airportMetadatas) {
        setOtherMetadataListSelect(AIRPORT_METADATAS_CHOICE);
        this.airportMetadatas = airportMetadatas;
      }

      /**
       * Check if choice has currently selected value.
       * 
       * @return {@code true} if the 'cityMetadatas' element value is the current choice
       */
      public boolean ifCityMetadatas() {
        return (otherMetadataListSelect == CITY_METADATAS_CHOICE);
      }

      /**
       * Get the 'cityMetadatas' element value.
       * 
       * @return value
       */
      public CityMetadatas getCityMetadatas() {
        return cityMetadatas;
      }

      /**
       * Set the 'cityMetadatas' element value.
       * 
       * @param cityMetadatas value
       */
      public void setCityMetadatas(CityMetadatas cityMetadatas) {
        setOtherMetadataListSelect(CITY_METADATAS_CHOICE);
        this.cityMetadatas = cityMetadatas;
      }

      /**
       * Check if choice has currently selected value.
       * 
       * @return {@code true} if the 'codesetMetadatas' element value is the current choice
       */
      public boolean ifCodesetMetadatas() {
        return (otherMetadataListSelect == CODESET_METADATAS_CHOICE);
      }

      /**
       * Get the 'codesetMetadatas' element value.
       * 
       * @return value
       */
      public CodesetMetadatas getCodesetMetadatas() {
        return codesetMetadatas;
      }

      /**
       * Set the 'codesetMetadatas' element value.
       * 
       * @param codesetMetadatas value
       */
      public void setCodesetMetadatas(CodesetMetadatas codesetMetadatas) {
        setOtherMetadataListSelect(CODESET_METADATAS_CHOICE);
        this.codesetMetadatas = codesetMetadatas;
      }

      /**
       * Check if choice has currently selected value.
       * 
       * @return {@code true} if the 'contactMetadatas' element value is the current choice
       */
      public boolean ifContactMetadatas() {
        return (otherMetadataListSelect == CONTACT_METADATAS_CHOICE);
      }

      /**
       * Get the 'contactMetadatas' element value.
       * 
       * @return value
       */
      public ContactMetadatas getContactMetadatas() {
        return contactMetadatas;
      }

      /**
       * Set the 'contactMetadatas' element value.
       * 
       * @param contactMetadatas value
       */
      public void setContactMetadatas(ContactMetadatas contactMetadatas) {
        setOtherMetadataListSelect(CONTACT_METADATAS_CHOICE);
        this.contactMetadatas = contactMetadatas;
      }

      /**
       * Check if choice has currently selected value.
       * 
       * @return {@code true} if the 'currencyMetadatas' element value is the current choice
       */
      public boolean ifCurrencyMetadatas() {
        return (otherMetadataListSelect == CURRENCY_METADATAS_CHOICE);
      }

      /**
       * Get the 'currencyMetadatas' element value.
       * 
       * @return value
       */
      public CurrencyMetadatas getCurrencyMetadatas() {
        return currencyMetadatas;
      }

      /**
       * Set the 'currencyMetadatas' element value.
       * 
       * @param currencyMetadatas value
       */
      public void setCurrencyMetadatas(CurrencyMetadatas currencyMetadatas) {
        setOtherMetadataListSelect(CURRENCY_METADATAS_CHOICE);
        this.currencyMetadatas = currencyMetadatas;
      }

      /**
       * Check if choice has currently selected value.
       * 
       * @return {@code true} if the 'descriptionMetadatas' element value is the current choice
       */
      public boolean ifDescriptionMetadatas() {
        return (otherMetadataListSelect == DESCRIPTION_METADATAS_CHOICE);
      }

      /**
       * Get the 'descriptionMetadatas' element value.
       * 
       * @return value
       */
      public DescriptionMetadatas getDescriptionMetadatas() {
        return descriptionMetadatas;
      }

      /**
       * Set the 'descriptionMetadatas' element value.
       * 
       * @param descriptionMetadatas value
       */
      public void setDescriptionMetadatas(DescriptionMetadatas descriptionMetadatas) {
        setOtherMetadataListSelect(DESCRIPTION_METADATAS_CHOICE);
        this.descriptionMetadatas = descriptionMetadatas;
      }

      /**
       * Check if choice has currently selected value.
       * 
       * @return {@code true} if the 'equivalentIDMetadatas' element value is the current choice
       */
      public boolean ifEquivalentIDMetadatas() {
        return (otherMetadataListSelect == EQUIVALENT_ID_METADATAS_CHOICE);
      }

      /**
       * Get the 'equivalentIDMetadatas' element value.
       * 
       * @return value
       */
      public EquivalentIDMetadatas getEquivalentIDMetadatas() {
        return equivalentIDMetadatas;
      }

      /**
       * Set the 'equivalentIDMetadatas' element value.
       * 
       * @param equivalentIDMetadatas value
       */
      public void setEquivalentIDMetadatas(EquivalentIDMetadatas equivalentIDMetadatas) {
        setOtherMetadataListSelect(EQUIVALENT_ID_METADATAS_CHOICE);
        this.equivalentIDMetadatas = equivalentIDMetadatas;
      }

      /**
       * Check if choice has currently selected value.
       * 
       * @return {@code true} if the 'languageMetadatas' element value is the current choice
       */
      public boolean ifLanguageMetadatas() {
        return (otherMetadataListSelect == LANGUAGE_METADATAS_CHOICE);
      }

      /**
       * Get the 'languageMetadatas' element value.
       * 
       * @return value
       */
      public LanguageMetadatas getLanguageMetadatas() {
        return languageMetadatas;
      }

      /**
       * Set the 'languageMetadatas' element value.
       * 
       * @param languageMetadatas value
       */
      public void setLanguageMetadatas(LanguageMetadatas languageMetadatas) {
        setOtherMetadataListSelect(LANGUAGE_METADATAS_CHOICE);
        this.languageMetadatas = languageMetadatas;
      }

      /**
       * Check if choice has currently selected value.
       * 
       * @return {@code true} if the 'paymentCardMetadatas' element value is the current choice
       */
      public boolean ifPaymentCardMetadatas() {
        return (otherMetadataListSelect == PAYMENT_CARD_METADATAS_CHOICE);
      }

      /**
       * Get the 'paymentCardMetadatas' element value.
       * 
       * @return value
       */
      public PaymentCardMetadatas getPaymentCardMetadatas() {
        return paymentCardMetadatas;
      }

      /**
       * Set the 'paymentCardMetadatas' element value.
       * 
       * @param paymentCardMetadatas value
       */
      public void setPaymentCardMetadatas(PaymentCardMetadatas paymentCardMetadatas) {
        setOtherMetadataListSelect(PAYMENT_CARD_METADATAS_CHOICE);
        this.paymentCardMetadatas = paymentCardMetadatas;
      }

      /**
       * Check if choice has currently selected value.
       * 
       * @return {@code true} if the 'paymentFormMetadatas' element value is the current choice
       */
      public boolean ifPaymentFormMetadatas() {
        return (otherMetadataListSelect == PAYMENT_FORM_METADATAS_CHOICE);
      }

      /**
       * Get the 'paymentFormMetadatas' element value.
       * 
       * @return value
       */
      public PaymentFormMetadatas getPaymentFormMetadatas() {
        return paymentFormMetadatas;
      }

      /**
       * Set the 'paymentFormMetadatas' element value.
       * 
       * @param paymentFormMetadatas value
       */
      public void setPaymentFormMetadatas(PaymentFormMetadatas paymentFormMetadatas) {
        setOtherMetadataListSelect(PAYMENT_FORM_METADATAS_CHOICE);
        this.paymentFormMetadatas = paymentFormMetadatas;
      }

      /**
       * Check if choice has currently selected value.
       * 
       * @return {@code true} if the 'priceMetadatas' element value is the current choice
       */
      public boolean ifPriceMetadatas() {
        return (otherMetadataListSelect == PRICE_METADATAS_CHOICE);
      }

      /**
       * Get the 'priceMetadatas' element value.
       * 
       * @return value
       */
      public PriceMetadatas getPriceMetadatas() {
        return priceMetadatas;
      }

      /**
       * Set the 'priceMetadatas' element value.
       * 
       * @param priceMetadatas value
       */
      public void setPriceMetadatas(PriceMetadatas priceMetadatas) {
        setOtherMetadataListSelect(PRICE_METADATAS_CHOICE);
        this.priceMetadatas = priceMetadatas;
      }

      /**
       * Check if choice has currently selected value.
       * 
       * @return {@code true} if the 'ruleMetadatas' element value is the current choice
       */
      public boolean ifRuleMetadatas() {
        return (otherMetadataListSelect == RULE_METADATAS_CHOICE);
      }

      /**
       * Get the 'ruleMetadatas' element value.
       * 
       * @return value
       */
      public RuleMetadatas getRuleMetadatas() {
        return ruleMetadatas;
      }

      /**
       * Set the 'ruleMetadatas' element value.
       * 
       * @param ruleMetadatas value
       */
      public void setRuleMetadatas(RuleMetadatas ruleMetadatas) {
        setOtherMetadataListSelect(RULE_METADATAS_CHOICE);
        this.ruleMetadatas = ruleMetadatas;
      }

      /**
       * Check if choice has currently selected value.
       * 
       * @return {@code true} if the 'stateProvMetadatas' element value is the current choice
       */
      public boolean ifStateProvMetadatas() {
        return (otherMetadataListSelect == STATE_PROV_METADATAS_CHOICE);
      }

      /**
       * Get the 'stateProvMetadatas' element value.
       * 
       * @return value
       */
      public StateProvMetadatas getStateProvMetadatas() {
        return stateProvMetadatas;
      }

      /**
       * Set the 'stateProvMetadatas' element value.
       * 
       * @param stateProvMetadatas value
       */
      public void setStateProvMetadatas(StateProvMetadatas stateProvMetadatas) {
        setOtherMetadataListSelect(STATE_PROV_METADATAS_CHOICE);
        this.stateProvMetadatas = stateProvMetadatas;
      }

      /**
       * Check if choice has currently selected value.
       * 
       * @return {@code true} if the 'zoneMetadatas' element value is the current choice
       */
      public boolean ifZoneMetadatas() {
        return (otherMetadataListSelect == ZONE_METADATAS_CHOICE);
      }

      /**
       * Get the 'zoneMetadatas' element value.
       * 
       * @return value
       */
      public ZoneMetadatas getZoneMetadatas() {
        return zoneMetadatas;
      }

      /**
       * Set the 'zoneMetadatas' element value.
       * 
       * @param zoneMetadatas value
       */
      public void setZoneMetadatas(ZoneMetadatas zoneMetadatas) {
        setOtherMetadataListSelect(ZONE_METADATAS_CHOICE);
        this.zoneMetadatas = zoneMetadatas;
      }

      /**
       * Create instance of class to use in unmarshalling.
       * 
       * @param obj existing object being reused (<code>null</code> if new instance needed)
       * @param ctx unmarshalling context
       * @return instance of class
       * @throws JiBXException on error in unmarshalling process
       */
      public static OtherMetadata JiBX_farelogix_ndc_newinstance_1_0(OtherMetadata obj, UnmarshallingContext ctx)
        throws JiBXException {
        // When unmarshalling into an existing instance, that instance is returned as is, and its
        // selector and earlier values carry over into the unmarshal step.
        return (obj == null) ? new OtherMetadata() : obj;
      }

      /**
       * Unmarshal child content for this element.
       * 
       * @param obj instance of the object for element
       * @param ctx unmarshalling context
       * @return object instance
       * @throws JiBXException on error in unmarshalling process
       */
      public static OtherMetadata JiBX_farelogix_ndc_unmarshal_1_0(OtherMetadata obj, UnmarshallingContext ctx)
        throws JiBXException {

        // Perform unmarshalling of member values
        ctx.pushTrackedObject(obj);
        // Only the first alternative found at the current position is read in each call, and the
        // checks run in the same order as the choice constants. If two unmarshallers could both
        // report presence, reordering these branches changes which one wins. If none is present,
        // nothing is consumed and the instance is returned unchanged.
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AddressMetadatas").isPresent(ctx)) {
          AddressMetadatas mvalue;
          if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AddressMetadatas").isPresent(ctx)) {
            // The current field value goes to the unmarshaller so an existing child object can be
            // filled in place instead of a new one being created.
            mvalue =
              (AddressMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AddressMetadatas")
                .unmarshal(obj.getAddressMetadatas(), ctx);
          } else {
            mvalue = null;
          }
          // This goes through the checked setter, so unmarshalling into a reused instance that
          // already holds a different alternative throws IllegalStateException instead of silently
          // switching.
          obj.setAddressMetadatas(mvalue);
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftMetadatas").isPresent(ctx)) {
          AircraftMetadatas mvalue;
          if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftMetadatas").isPresent(ctx)) {
            mvalue =
              (AircraftMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AircraftMetadatas")
                .unmarshal(obj.getAircraftMetadatas(), ctx);
          } else {
            mvalue = null;
          }
          obj.setAircraftMetadatas(mvalue);
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirportMetadatas").isPresent(ctx)) {
          AirportMetadatas mvalue;
          if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirportMetadatas").isPresent(ctx)) {
            mvalue =
              (AirportMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirportMetadatas")
                .unmarshal(obj.getAirportMetadatas(), ctx);
          } else {
            mvalue = null;
          }
          obj.setAirportMetadatas(mvalue);
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CityMetadatas").isPresent(ctx)) {
          CityMetadatas mvalue;
          if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CityMetadatas").isPresent(ctx)) {
            mvalue =
              (CityMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CityMetadatas")
                .unmarshal(obj.getCityMetadatas(), ctx);
          } else {
            mvalue = null;
          }
          obj.setCityMetadatas(mvalue);
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CodesetMetadatas").isPresent(ctx)) {
          CodesetMetadatas mvalue;
          if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CodesetMetadatas").isPresent(ctx)) {
            mvalue =
              (CodesetMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CodesetMetadatas")
                .unmarshal(obj.getCodesetMetadatas(), ctx);
          } else {
            mvalue = null;
          }
          obj.setCodesetMetadatas(mvalue);
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ContactMetadatas").isPresent(ctx)) {
          ContactMetadatas mvalue;
          if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ContactMetadatas").isPresent(ctx)) {
            mvalue =
              (ContactMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ContactMetadatas")
                .unmarshal(obj.getContactMetadatas(), ctx);
          } else {
            mvalue = null;
          }
          obj.setContactMetadatas(mvalue);
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyMetadatas").isPresent(ctx)) {
          CurrencyMetadatas mvalue;
          if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyMetadatas").isPresent(ctx)) {
            mvalue =
              (CurrencyMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyMetadatas")
                .unmarshal(obj.getCurrencyMetadatas(), ctx);
          } else {
            mvalue = null;
          }
          obj.setCurrencyMetadatas(mvalue);
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DescriptionMetadatas").isPresent(ctx)) {
          DescriptionMetadatas mvalue;
          if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DescriptionMetadatas").isPresent(ctx)) {
            mvalue =
              (DescriptionMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DescriptionMetadatas")
                .unmarshal(obj.getDescriptionMetadatas(), ctx);
          } else {
            mvalue = null;
          }
          obj.setDescriptionMetadatas(mvalue);
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EquivalentIDMetadatas").isPresent(ctx)) {
          EquivalentIDMetadatas mvalue;
          if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EquivalentIDMetadatas").isPresent(ctx)) {
            mvalue =
              (EquivalentIDMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EquivalentIDMetadatas")
                .unmarshal(obj.getEquivalentIDMetadatas(), ctx);
          } else {
            mvalue = null;
          }
          obj.setEquivalentIDMetadatas(mvalue);
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.LanguageMetadatas").isPresent(ctx)) {
          LanguageMetadatas mvalue;
          if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.LanguageMetadatas").isPresent(ctx)) {
            mvalue =
              (LanguageMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.LanguageMetadatas")
                .unmarshal(obj.getLanguageMetadatas(), ctx);
          } else {
            mvalue = null;
          }
          obj.setLanguageMetadatas(mvalue);
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardMetadatas").isPresent(ctx)) {
          PaymentCardMetadatas mvalue;
          if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardMetadatas").isPresent(ctx)) {
            mvalue =
              (PaymentCardMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentCardMetadatas")
                .unmarshal(obj.getPaymentCardMetadatas(), ctx);
          } else {
            mvalue = null;
          }
          obj.setPaymentCardMetadatas(mvalue);
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentFormMetadatas").isPresent(ctx)) {
          PaymentFormMetadatas mvalue;
          if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentFormMetadatas").isPresent(ctx)) {
            mvalue =
              (PaymentFormMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentFormMetadatas")
                .unmarshal(obj.getPaymentFormMetadatas(), ctx);
          } else {
            mvalue = null;
          }
          obj.setPaymentFormMetadatas(mvalue);
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceMetadatas").isPresent(ctx)) {
          PriceMetadatas mvalue;
          if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceMetadatas").isPresent(ctx)) {
            mvalue =
              (PriceMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PriceMetadatas")
                .unmarshal(obj.getPriceMetadatas(), ctx);
          } else {
            mvalue = null;
          }
          obj.setPriceMetadatas(mvalue);
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.RuleMetadatas").isPresent(ctx)) {
          RuleMetadatas mvalue;
          if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.RuleMetadatas").isPresent(ctx)) {
            mvalue =
              (RuleMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.RuleMetadatas")
                .unmarshal(obj.getRuleMetadatas(), ctx);
          } else {
            mvalue = null;
          }
          obj.setRuleMetadatas(mvalue);
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StateProvMetadatas").isPresent(ctx)) {
          StateProvMetadatas mvalue;
          if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StateProvMetadatas").isPresent(ctx)) {
            mvalue =
              (StateProvMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.StateProvMetadatas")
                .unmarshal(obj.getStateProvMetadatas(), ctx);
          } else {
            mvalue = null;
          }
          obj.setStateProvMetadatas(mvalue);
        } else if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ZoneMetadatas").isPresent(ctx)) {
          ZoneMetadatas mvalue;
          if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ZoneMetadatas").isPresent(ctx)) {
            mvalue =
              (ZoneMetadatas) ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ZoneMetadatas")
                .unmarshal(obj.getZoneMetadatas(), ctx);
          } else {
            mvalue = null;
          }
          obj.setZoneMetadatas(mvalue);
        }
        // This pops the object pushed at the start of the method. The push and pop must stay
        // paired, or the context's object stack is left out of step for the caller.
        ctx.popObject();

        // All unmarshalling handled by component elements above
        return obj;
      }

      /**
       * Marshal object to output XML.
       * 
       * @param obj object instance
       * @param ctx marshalling context
       * @throws JiBXException on error in marshalling process
       */
      public static void JiBX_farelogix_ndc_marshal_1_0(OtherMetadata obj, MarshallingContext ctx)
        throws JiBXException {

        // Perform marshalling of member values
        ctx.pushObject(obj);
        // Only the selected field is written, when non-null, in the fixed order of the choice
        // constants.
        if (obj.ifAddressMetadatas() && obj.getAddressMetadatas() != null) {
          ctx.getMarshaller("com.evtavan.farelogix.ndc.AddressMetadatas").marshal(obj.getAddressMetadatas(), ctx);
        }
        if (obj.ifAircraftMetadatas() && obj.getAircraftMetadatas() != null) {
          ctx.getMarshaller("com.evtavan.farelogix.ndc.AircraftMetadatas").marshal(obj.getAircraftMetadatas(), ctx);
        }
        if (obj.ifAirportMetadatas() && obj.getAirportMetadatas() != null) {
          ctx.getMarshaller("com.evtavan.farelogix.ndc.AirportMetadatas").marshal(obj.getAirportMetadatas(), ctx);
        }
        if (obj.ifCityMetadatas() && obj.getCityMetadatas() != null) {
          ctx.getMarshaller("com.evtavan.farelogix.ndc.CityMetadatas").marshal(obj.getCityMetadatas(), ctx);
        }
        if (obj.ifCodesetMetadatas() && obj.getCodesetMetadatas() != null) {
          ctx.getMarshaller("com.evtavan.farelogix.ndc.CodesetMetadatas").marshal(obj.getCodesetMetadatas(), ctx);
        }
        if (obj.ifContactMetadatas() && obj.getContactMetadatas() != null) {
          ctx.getMarshaller("com.evtavan.farelogix.ndc.ContactMetadatas").marshal(obj.getContactMetadatas(), ctx);
        }
        if (obj.ifCurrencyMetadatas() && obj.getCurrencyMetadatas() != null) {
          ctx.getMarshaller("com.evtavan.farelogix.ndc.CurrencyMetadatas").marshal(obj.getCurrencyMetadatas(), ctx);
        }
        if (obj.ifDescriptionMetadatas() && obj.getDescriptionMetadatas() != null) {
          ctx.getMarshaller("com.evtavan.farelogix.ndc.DescriptionMetadatas").marshal(obj.getDescriptionMetadatas(), ctx);
        }
        if (obj.ifEquivalentIDMetadatas() && obj.getEquivalentIDMetadatas() != null) {
          ctx.getMarshaller("com.evtavan.farelogix.ndc.EquivalentIDMetadatas").marshal(obj.getEquivalentIDMetadatas(), ctx);
        }
        if (obj.ifLanguageMetadatas() && obj.getLanguageMetadatas() != null) {
          ctx.getMarshaller("com.evtavan.farelogix.ndc.LanguageMetadatas").marshal(obj.getLanguageMetadatas(), ctx);
        }
        if (obj.ifPaymentCardMetadatas() && obj.getPaymentCardMetadatas() != null) {
          ctx.getMarshaller("com.evtavan.farelogix.ndc.PaymentCardMetadatas").marshal(obj.getPaymentCardMetadatas(), ctx);
        }
        if (obj.ifPaymentFormMetadatas() && obj.getPaymentFormMetadatas() != null) {
          ctx.getMarshaller("com.evtavan.farelogix.ndc.PaymentFormMetadatas").marshal(obj.getPaymentFormMetadatas(), ctx);
        }
        if (obj.ifPriceMetadatas() && obj.getPriceMetadatas() != null) {
          ctx.getMarshaller("com.evtavan.farelogix.ndc.PriceMetadatas").marshal(obj.getPriceMetadatas(), ctx);
        }
        if (obj.ifRuleMetadatas() && obj.getRuleMetadatas() != null) {
          ctx.getMarshaller("com.evtavan.farelogix.ndc.RuleMetadatas").marshal(obj.getRuleMetadatas(), ctx);
        }
        if (obj.ifStateProvMetadatas() && obj.getStateProvMetadatas() != null) {
          ctx.getMarshaller("com.evtavan.farelogix.ndc.StateProvMetadatas").marshal(obj.getStateProvMetadatas(), ctx);
        }
        if (obj.ifZoneMetadatas() && obj.getZoneMetadatas() != null) {
          ctx.getMarshaller("com.evtavan.farelogix.ndc.ZoneMetadatas").marshal(obj.getZoneMetadatas(), ctx);
        }
        ctx.popObject();
      }
    }

    /**
     * Create instance of class to use in unmarshalling.
     * 
     * @param obj existing object being reused (<code>null</code> if new instance needed)
     * @param ctx unmarshalling context
     * @return instance of class
     * @throws JiBXException on error in unmarshalling process
     */
    public static Other JiBX_farelogix_ndc_newinstance_1_0(Other obj, UnmarshallingContext ctx)
      throws JiBXException {
      // This returns the existing instance when one is supplied, so its current list is reused by
      // the unmarshal method below.
      return (obj == null) ? new Other() : obj;
    }

    /**
     * Unmarshal child content for this element.
     * 
     * @param obj instance of the object for element
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error in unmarshalling process
     */
    public static Other JiBX_farelogix_ndc_unmarshal_1_0(Other obj, UnmarshallingContext ctx)
      throws JiBXException {

      // Perform unmarshalling of member values
      ctx.pushTrackedObject(obj);
      // The current list, which may be null, goes through the adapter's new-instance method before
      // entries are read. The result replaces the field, so the list object held here can be a
      // different one after unmarshalling.
      obj.setOtherMetadataList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_33(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getOtherMetadataList(), ctx), ctx));
      ctx.popObject();

      // All unmarshalling handled by component elements above
      return obj;
    }

    /**
     * Marshal object to output XML.
     * 
     * @param obj object instance
     * @param ctx marshalling context
     * @throws JiBXException on error in marshalling process
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(Other obj, MarshallingContext ctx)
      throws JiBXException {

      // Perform marshalling of member values
      ctx.pushObject(obj);
      // The whole list is handed to the adapter. How null or empty lists are written is decided
      // there.
      JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_66(obj.getOtherMetadataList(), ctx);
      ctx.popObject();
    }
  }

  // Constants
  
  public static final String JiBX_bindingList =
    "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

  /**
   * Create instance of class to use in unmarshalling.
   * 
   * @param obj existing object being reused (<code>null</code> if new instance needed)
   * @param ctx unmarshalling context
   * @return instance of class
   * @throws JiBXException on error in unmarshalling process
   */
  public static AirShopReqMetadataType JiBX_farelogix_ndc_newinstance_1_0(
    AirShopReqMetadataType obj,
    UnmarshallingContext ctx) throws JiBXException {
    // Reuses the supplied instance when there is one, so a previously filled object can be
    // unmarshalled into again.
    return (obj == null) ? new AirShopReqMetadataType() : obj;
  }

  /**
   * Unmarshal child content for this element.
   * 
   * @param obj instance of the object for element
   * @param ctx unmarshalling context
   * @return object instance
   * @throws JiBXException on error in unmarshalling process
   */
  public static AirShopReqMetadataType JiBX_farelogix_ndc_unmarshal_1_0(
    AirShopReqMetadataType obj,
    UnmarshallingContext ctx) throws JiBXException {

    // Perform unmarshalling of member values
    ctx.pushTrackedObject(obj);
    // 'Shopping', 'Passenger' and 'Other' are each optional but are matched only in this order. An
    // element appearing out of order is not read by this method.
    if (ctx.isAt(null, "Shopping")) {
      // Shopping wraps a single 'ShopMetadataGroup' element. Both the start tags and both the end
      // tags are consumed here, inner one inside outer one, so the ShopMetadataGroup methods see
      // only its content.
      ctx.parsePastStartTag(null, "Shopping");
      ShopMetadataGroup mvalue =
        ShopMetadataGroup.JiBX_farelogix_ndc_newinstance_1_0(obj.getShopping(), ctx);
      ctx.parsePastStartTag(null, "ShopMetadataGroup");
      mvalue = ShopMetadataGroup.JiBX_farelogix_ndc_unmarshal_1_0(mvalue, ctx);
      ctx.parsePastCurrentEndTag(null, "ShopMetadataGroup");
      obj.setShopping(mvalue);
      ctx.parsePastCurrentEndTag(null, "Shopping");
    } else {
      // An absent element clears the field rather than leaving it alone. This way a reused
      // instance does not keep a child from an earlier document.
      obj.setShopping((ShopMetadataGroup) null);
    }
    if (ctx.isAt(null, "Passenger")) {
      ctx.parsePastStartTag(null, "Passenger");
      PassengerMetadataType mvalue =
        PassengerMetadataType.JiBX_farelogix_ndc_newinstance_2_0(obj.getPassenger(), ctx);
      // Attributes are read while the parser sits on the 'PassengerMetadata' start tag. That is
      // why parseToStartTag comes before the attribute read and parsePastStartTag comes after it.
      // Swapping these steps would move past the tag before its attributes were read.
      ctx.parseToStartTag(null, "PassengerMetadata");
      mvalue = PassengerMetadataType.JiBX_farelogix_ndc_unmarshalAttr_2_0(mvalue, ctx);
      ctx.parsePastStartTag(null, "PassengerMetadata");
      mvalue = PassengerMetadataType.JiBX_farelogix_ndc_unmarshal_2_0(mvalue, ctx);
      ctx.parsePastCurrentEndTag(null, "PassengerMetadata");
      obj.setPassenger(mvalue);
      ctx.parsePastCurrentEndTag(null, "Passenger");
    } else {
      obj.setPassenger((PassengerMetadataType) null);
    }
    if (ctx.isAt(null, "Other")) {
      ctx.parsePastStartTag(null, "Other");
      Other mvalue =
        Other.JiBX_farelogix_ndc_newinstance_1_0(obj.getOther(), ctx);
      // Other has no inner wrapper element. Its list entries sit directly inside 'Other', so only
      // the outer tags are handled here.
      obj.setOther(Other.JiBX_farelogix_ndc_unmarshal_1_0(mvalue, ctx));
      ctx.parsePastCurrentEndTag(null, "Other");
    } else {
      // As with the other children, a missing 'Other' leaves the field null, and marshalling then
      // omits the element.
      obj.setOther((Other) null);
    }
    // This matches the pushTrackedObject at the top of the method, so the context's object stack
    // stays balanced for the enclosing element.
    ctx.popObject();

    // All unmarshalling handled by component elements above
    return obj;
  }

  /**
   * Marshal object to output XML.
   * 
   * @param obj object instance
   * @param ctx marshalling context
   * @throws JiBXException on error in marshalling process
   */
  public static void JiBX_farelogix_ndc_marshal_1_0(AirShopReqMetadataType obj,
    MarshallingContext ctx) throws JiBXException {

    // Perform marshalling of member values
    ctx.pushObject(obj);
    // Each child is written only when non-null, in the same order the unmarshal method expects.
    // Keeping these two orders aligned is what lets a written document be read back.
    if (obj.getShopping() != null) {
      ShopMetadataGroup mvalue = obj.getShopping();
      ctx.startTag(0, "Shopping");
      // ShopMetadataGroup has no attributes written here, so its start tag is closed immediately
      // after the namespace declaration.
      ctx.startTagNamespaces(0, "ShopMetadataGroup", new int[]{3}, new String[]{"ns1"}).closeStartContent();
      ShopMetadataGroup.JiBX_farelogix_ndc_marshal_1_0(mvalue, ctx);
      ctx.endTag(0, "ShopMetadataGroup");
      ctx.endTag(0, "Shopping");
    }
    if (obj.getPassenger() != null) {
      PassengerMetadataType mvalue = obj.getPassenger();
      ctx.startTag(0, "Passenger");
      // The start tag stays open so the PassengerMetadata attributes can be added to it.
      // closeStartContent must come after the attribute write and before the content, or the
      // attributes cannot go on this tag.
      ctx.startTagNamespaces(0, "PassengerMetadata", new int[]{3}, new String[]{"ns1"});
      PassengerMetadataType.JiBX_farelogix_ndc_marshalAttr_2_0(mvalue, ctx);
      ctx.closeStartContent();
      PassengerMetadataType.JiBX_farelogix_ndc_marshal_2_0(mvalue, ctx);
      ctx.endTag(0, "PassengerMetadata");
      ctx.endTag(0, "Passenger");
    }
    if (obj.getOther() != null) {
      Other mvalue = obj.getOther();
      // No inner wrapper is written for Other, which mirrors the unmarshal method, where the list
      // is read directly inside 'Other'.
      ctx.startTag(0, "Other");
      Other.JiBX_farelogix_ndc_marshal_1_0(mvalue, ctx);
      ctx.endTag(0, "Other");
    }
    // This pops the object pushed at the start of marshalling, keeping the marshalling context's
    // stack balanced.
    ctx.popObject();
  }

  /**
   * Check whether the context is positioned at one of this type's child elements.
   * 
   * @param ctx unmarshalling context
   * @return {@code true} if at 'Shopping', 'Passenger' or 'Other'
   * @throws JiBXException on error in unmarshalling process
   */
  public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
    // Returns true when the parser is at any of the three optional child elements. It checks only
    // the current position, so it does not look past the first child.
    return ctx.isAt(null, "Shopping") || ctx.isAt(null, "Passenger") || ctx.isAt(null, "Other");
  }
}
