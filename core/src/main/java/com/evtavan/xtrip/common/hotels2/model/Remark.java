/*
 * Plain Lombok bean; its kind and data kind come from the RemarkType and RemarkDataType enums.
 */
package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A remark of an offer.
 */
@Getter
@Setter
public class Remark {

    private String id;
    private RemarkDataType dataType;
    private RemarkType type;
    private String title;
    private String value;
}
