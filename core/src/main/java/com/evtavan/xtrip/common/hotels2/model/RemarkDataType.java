package com.evtavan.xtrip.common.hotels2.model;

/**
 * The kind of the data of a remark (as the hotel booking web service names it).
 */
public enum RemarkDataType {
}
