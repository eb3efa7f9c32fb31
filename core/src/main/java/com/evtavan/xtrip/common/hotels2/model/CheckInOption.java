package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

import java.time.LocalTime;

/**
 * An earlier check-in an offer allows, from and to a time.
 */
@Getter
@Setter
public class CheckInOption extends HotelsServiceOption {

    /**
     * Both ends are null until set, and from is not checked to come before to.
     */
    private LocalTime from;
    private LocalTime to;
}
