/*
 * Checks how ClassOfServiceTableSynchronizer merges two stored codes of the same airline and class
 * of service. An anonymous subclass replaces the lookup with a fixed list and records saves and
 * deletes in lists instead of touching storage. The merge is then judged only by what landed in
 * those lists and by the kept code's booking classes.
 */
package com.evtavan.xtrip.server.gds.tasks;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.ClassOfServiceCode;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class ClassOfServiceTableSynchronizerMergeTest {

    @Test
    public void mergedCodeIsSavedWithTheBookingClassesOfTheDeletedOne() {
        // Both codes share Y and each adds its own class (B or M), so a merge must end with Y, B
        // and M on one code.
        ClassOfServiceCode kept = economyCode("Y", "B");
        ClassOfServiceCode duplicate = economyCode("Y", "M");
        List<ClassOfServiceCode> saved = new ArrayList<>();
        List<ClassOfServiceCode> deleted = new ArrayList<>();
        // The lookup returns kept first and duplicate second, whatever airline or class is asked.
        ClassOfServiceTableSynchronizer synchronizer = new ClassOfServiceTableSynchronizer() {
            @Override
            protected List<ClassOfServiceCode> findClassOfServiceCodes(DictionaryReference<Airline> airline, String bookingClass) {
                return Arrays.asList(kept, duplicate);
            }

            @Override
            protected void save(ClassOfServiceCode code) {
                saved.add(code);
            }

            @Override
            protected void delete(ClassOfServiceCode code) {
                deleted.add(code);
            }
        };

        // Processes booking class Y of SU as economy.
        synchronizer.processAirlineClassOfServiceEntry(true, new AirlineReference("SU"), "SU", "Y", ClassOfService.ECONOMY);

        // Only the second code returned by the lookup is deleted, and only the first is saved.
        Assert.assertEquals(Arrays.asList(duplicate), deleted);
        Assert.assertEquals(Arrays.asList(kept), saved);
        // The saved code has taken in M from the deleted one while keeping its own Y and B.
        Assert.assertTrue(kept.getCodes().containsAll(Arrays.asList("Y", "B", "M")));
    }

    /**
     * An SU economy code holding the given booking classes.
     */
    private static ClassOfServiceCode economyCode(String... bookingClasses) {
        ClassOfServiceCode result = new ClassOfServiceCode();
        result.setAirline(new AirlineReference("SU"));
        result.setClassOfService(ClassOfService.ECONOMY);
        result.getCodes().addAll(Arrays.asList(bookingClasses));
        return result;
    }
}
