/*
 * Lists the three text values of a service combination rule and converts between enum constants
 * and their XML strings. convert returns null for unknown text, while the deserialize methods
 * throw JiBXException. Both serialize and deserialize map null to null.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;

public enum SrvcCombineRuleListType implements Serializable{
NOT_PERMITTED("NotPermitted"),
PERMITTED("Permitted"),
OTHER("Other");
private final String value;
SrvcCombineRuleListType(String value){this.value=value;}
public String xmlValue(){return this.value;}
/**
 * Matching is exact and case-sensitive: "Permitted" gives PERMITTED, while "permitted" gives null.
 * A null argument also gives null because equals(null) is false.
 */
public static SrvcCombineRuleListType convert(String value){
for(SrvcCombineRuleListType inst:SrvcCombineRuleListType.values()){
if(inst.xmlValue().equals(value)){
return inst;
}
}
return null;
}



public static  String _com_evtavan_farelogix_ndc_SrvcCombineRuleListType_jibx_serialize(SrvcCombineRuleListType object){
if(object==null){
return null;
}
return object.xmlValue();
}
public static  String _jibx_serialize(SrvcCombineRuleListType object){
return _com_evtavan_farelogix_ndc_SrvcCombineRuleListType_jibx_serialize(object);
}

/**
 * Unlike convert, an unknown string here is an error, not a null result.
 */
public static SrvcCombineRuleListType _com_evtavan_farelogix_ndc_SrvcCombineRuleListType_jibx_deserialize(String object)throws JiBXException{
if(object==null){
return null;
}
for(SrvcCombineRuleListType inst:SrvcCombineRuleListType.values()){
if(object.equals(inst.xmlValue())){
return inst;
}
}
// The message includes the rejected text, so the failing input can be seen in the exception.
throw new JiBXException(new StringBuffer("No match found for value '").append(object).append("' in enum class com.evtavan.farelogix.ndc.SrvcCombineRuleListType").toString());
}
public static SrvcCombineRuleListType _jibx_deserialize(String object)throws JiBXException{
return _com_evtavan_farelogix_ndc_SrvcCombineRuleListType_jibx_deserialize(object);
}

}
