/*
 * Holds one traveller's naming and profile data: a single name field alongside separate last,
 * first and middle names, plus title, gender and passenger type. The keyed getValue and setValue
 * check seven ids in turn and pass any other id to RestEntity. The ids checked here therefore take
 * precedence over same-named ones in the parent.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class RestTraveller extends RestEntity {

  @Override
  public Object getValue(String memberId) {
      // Matching is exact and case-sensitive because it uses String.equals, so "Name" or
      // "lastname" fall through to RestEntity. Calling equals on the literal also means a null id
      // reaches the superclass instead of throwing here.
      if("name".equals(memberId)) {
        return getName();
      }
      if("lastName".equals(memberId)) {
        return getLastName();
      }
      if("firstName".equals(memberId)) {
        return getFirstName();
      }
      if("middleName".equals(memberId)) {
        return getMiddleName();
      }
      if("title".equals(memberId)) {
        return getTitle();
      }
      if("gender".equals(memberId)) {
        return getGender();
      }
      if("passengerType".equals(memberId)) {
        return getPassengerType();
      }
      return super.getValue(memberId);
  }
  
  @Override
  public void setValue(String memberId, Object value) {
      if("name".equals(memberId)) {
        setName((String) value);
        return;
      }
      if("lastName".equals(memberId)) {
        setLastName((String) value);
        return;
      }
      if("firstName".equals(memberId)) {
        setFirstName((String) value);
        return;
      }
      if("middleName".equals(memberId)) {
        setMiddleName((String) value);
        return;
      }
      if("title".equals(memberId)) {
        setTitle((String) value);
        return;
      }
      if("gender".equals(memberId)) {
        // Gender is the only member set here that is not a String. A textual gender must be turned
        // into a Gender before calling, since the cast does no conversion.
        setGender((Gender) value);
        return;
      }
      if("passengerType".equals(memberId)) {
        // passengerType is kept as free text rather than an enum, so its value is not checked
        // here.
        setPassengerType((String) value);
        return;
      }
      super.setValue(memberId, value);
  }
  
  private static final long serialVersionUID = 8112583232860905681L;
  
  /**
   * Название
   */
  private String name;
  
  /**
   * Фамилия
   */
  private String lastName;
  
  /**
   * Имя
   */
  private String firstName;
  
  /**
   * Отчество
   */
  private String middleName;
  
  /**
   * Обращение
   */
  private String title;
  
  /**
   * Пол
   */
  private Gender gender;
  
  /**
   * Тип пассажитра
   */
  private String passengerType;
  
  
  
  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
  }

  
  
  public String getLastName() {
    return lastName;
  }

  public void setLastName(String value) {
    this.lastName = value;
  }

  
  
  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String value) {
    this.firstName = value;
  }

  
  
  public String getMiddleName() {
    return middleName;
  }

  public void setMiddleName(String value) {
    this.middleName = value;
  }

  
  
  public String getTitle() {
    return title;
  }

  public void setTitle(String value) {
    this.title = value;
  }

  
  
  public Gender getGender() {
    return gender;
  }

  public void setGender(Gender value) {
    this.gender = value;
  }

  
  
  public String getPassengerType() {
    return passengerType;
  }

  public void setPassengerType(String value) {
    this.passengerType = value;
  }

  
  
  
}
