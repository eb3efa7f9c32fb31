package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

import java.time.LocalTime;

/**
 * A later check-out an offer allows, from and to a time.
 */
@Getter
@Setter
public class CheckOutOption extends HotelsServiceOption {

    /**
     * Both ends are null until set, and nothing here checks their order.
     */
    private LocalTime from;
    private LocalTime to;
}
