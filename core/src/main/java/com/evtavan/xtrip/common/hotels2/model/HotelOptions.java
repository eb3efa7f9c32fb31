package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of an offer: earlier check-in, later check-out, meals and extra beds.
 */
@Getter
@Setter
public class HotelOptions {

    /**
     * The lists are final and start empty. Lombok makes no setter for a final field, so callers
     * add options to the list they get from the getter.
     */
    private final List<CheckInOption> checkInOptions = new ArrayList<>();
    private final List<CheckOutOption> checkOutOptions = new ArrayList<>();
    private final List<MealOption> mealOptions = new ArrayList<>();
    /**
     * The single extra bed options have no initializer, so each stays null until set.
     */
    private AdultExtraBedOption adultExtraBedOption;
    private ChildExtraBedOption childExtraBedOption;
    private InfantExtraBedOption infantExtraBedOption;
}
