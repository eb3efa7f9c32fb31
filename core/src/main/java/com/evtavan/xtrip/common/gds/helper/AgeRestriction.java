package com.evtavan.xtrip.common.gds.helper;

import com.evtavan.xtrip.common.model.system.StandardValidationMessages;
import com.evtavan.xtrip.common.model.validation.ValidationMessage;

import java.util.Collection;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Years;

/**
 * Band of ages (in whole years on a date) a passenger type allows; a missing bound is open.
 */
public class AgeRestriction {

    private final Integer minAge;
    private final Boolean minExclusive;
    private final Integer maxAge;
    private final Boolean maxExclusive;

    public AgeRestriction(Integer minAge, Boolean minExclusive, Integer maxAge, Boolean maxExclusive) {
        this.minAge = minAge;
        this.minExclusive = minExclusive;
        this.maxAge = maxAge;
        this.maxExclusive = maxExclusive;
    }

    /**
     * Adds a message when the age on the date (the current date when none) is outside the band.
     */
    public void validate(Date birthday, Date date, Collection<ValidationMessage> messages) {
        // Without a birthday nothing is checked and no message is added.
        if (birthday == null) {
            return;
        }
        // Only completed years count. A passenger whose tenth birthday falls on the day after the
        // date is 9.
        int age = Years.yearsBetween(new DateTime(birthday), new DateTime(date == null ? new Date() : date)).getYears();
        // A null flag counts as inclusive. With minAge 2, age 2 passes when inclusive but is too
        // young when exclusive. maxAge works the same way on the other side.
        boolean tooYoung = minAge != null && (Boolean.TRUE.equals(minExclusive) ? age <= minAge : age < minAge);
        boolean tooOld = maxAge != null && (Boolean.TRUE.equals(maxExclusive) ? age >= maxAge : age > maxAge);
        if (tooYoung || tooOld) {
            messages.add(StandardValidationMessages.getWrongValue());
        }
    }
}
