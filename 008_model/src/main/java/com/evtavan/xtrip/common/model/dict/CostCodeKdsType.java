package com.evtavan.xtrip.common.model.dict;

/**
 * Kinds of the cost codes of the KDS system, whose values in Sabre profiles begin with the kind's
 * name. No kind is named anywhere in the program, so none is listed.
 */
public enum CostCodeKdsType {
}
