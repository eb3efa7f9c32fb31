/*
 * Holds one visa entry of a person as eight scalar members, each with a getter and setter, plus
 * string-keyed access through getValue and setValue. Both methods match the same eight ids in the
 * same order and pass any other id to the superclass, so a member added later needs a branch in
 * each.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model.person;

import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.rest.BaseRestEntity;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2DictionaryWrapper;

import java.time.LocalDate;

public class ExtApiV2Visa extends BaseRestEntity {
	
	private static final long serialVersionUID = -8939812538973852296L;
	private String  number;
	/**
	 * The three dates are stored exactly as given; nothing in this class relates issue, start and
	 * end dates to one another.
	 */
	private LocalDate  issueDate;
	private LocalDate  startDate;
	private LocalDate  endDate;
	private DictionaryReference<Country> issueCountry;
	private DictionaryReference<Country> country;
	private DictionaryReference<Country> birthplace;
	private ExtApiV2DictionaryWrapper issueCity;
	public String getNumber() {
		return number;
	}
	public void setNumber(String value) {
		this.number = value;
	}
	public LocalDate  getIssueDate() {
		return issueDate;
	}
	public void setIssueDate(LocalDate  value) {
		this.issueDate = value;
	}
	public LocalDate  getStartDate() {
		return startDate;
	}
	public void setStartDate(LocalDate  value) {
		this.startDate = value;
	}
	public LocalDate  getEndDate() {
		return endDate;
	}
	public void setEndDate(LocalDate  value) {
		this.endDate = value;
	}
	public DictionaryReference<Country> getIssueCountry() {
		return issueCountry;
	}
	public void setIssueCountry(DictionaryReference<Country> value) {
		this.issueCountry = value;
	}
	public DictionaryReference<Country> getCountry() {
		return country;
	}
	public void setCountry(DictionaryReference<Country> value) {
		this.country = value;
	}
	public DictionaryReference<Country> getBirthplace() {
		return birthplace;
	}
	public void setBirthplace(DictionaryReference<Country> value) {
		this.birthplace = value;
	}
	public ExtApiV2DictionaryWrapper getIssueCity() {
		return issueCity;
	}
	public void setIssueCity(ExtApiV2DictionaryWrapper value) {
		this.issueCity = value;
	}
	/**
	 * The first matching id wins; null matches none of the checks and, like an unknown id, reaches
	 * super.getValue.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("number".equals(memberId))
			return number;
		if ("issueDate".equals(memberId))
			return issueDate;
		if ("startDate".equals(memberId))
			return startDate;
		if ("endDate".equals(memberId))
			return endDate;
		if ("issueCountry".equals(memberId))
			return issueCountry;
		if ("country".equals(memberId))
			return country;
		if ("birthplace".equals(memberId))
			return birthplace;
		if ("issueCity".equals(memberId))
			return issueCity;
		return super.getValue(memberId);
		}
	
	/**
	 * Each branch casts value to the field type, so a wrong type throws ClassCastException at
	 * once, except for the three country references: generics are erased, so the cast checks only
	 * for a DictionaryReference, and one with another type argument is stored without error and
	 * fails only when its content is later used as a Country. A null value clears the field.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void setValue(String  memberId, Object value)  {
		if ("number".equals(memberId))
			number=(String)value;
		else if ("issueDate".equals(memberId))
			issueDate=(LocalDate)value;
		else if ("startDate".equals(memberId))
			startDate=(LocalDate)value;
		else if ("endDate".equals(memberId))
			endDate=(LocalDate)value;
		else if ("issueCountry".equals(memberId))
			issueCountry=(DictionaryReference<Country>)value;
		else if ("country".equals(memberId))
			country=(DictionaryReference<Country>)value;
		else if ("birthplace".equals(memberId))
			birthplace=(DictionaryReference<Country>)value;
		else if ("issueCity".equals(memberId))
			issueCity=(ExtApiV2DictionaryWrapper)value;
		else 
			super.setValue(memberId, value);
	}
	
	
}
