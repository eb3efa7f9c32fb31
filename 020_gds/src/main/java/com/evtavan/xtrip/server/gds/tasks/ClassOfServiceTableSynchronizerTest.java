/*
 * Tests drive a test subclass of the class-of-service table synchronizer that counts calls to its
 * operations by name, so each test can assert how many removes, adds, saves and deletes happened.
 * The unit tests call removeLetter, addCode and processAirlineClassOfServiceEntry directly with a
 * prepared code. The numbered scenario tests build two booking-class tables for the same airline,
 * one per node, and run synchronizeWithStorage on each against a different stored state. Each test
 * creates fresh synchronizer instances, so every count covers one run only.
 */
package com.evtavan.xtrip.server.gds.tasks;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.ClassOfServiceCode;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.common.util.MiscUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests class of service synchronizer
 */
public class ClassOfServiceTableSynchronizerTest extends TestBase {


    /**
     * Airline reference with code "SU". All scenario tables and stored codes use it, so the map
     * keys and the stored codes name the same airline.
     */
    private static final AirlineReference AEROFLOT = new AirlineReference("SU");

    /**
     * Operation names passed to getMethodCallCount; each string selects one call counter of the
     * testing subclass.
     */
    static final String DELETE = "delete";

    static final String SAVE = "save";

    /**
     * These three names, together with DELETE and SAVE, are the five operations that
     * verifySyncronizerDidNothing checks and composeMethodCallsMessage prints.
     */
    static final String REMOVE_CODE = "removeCode";
    static final String ADD_BOOKING_CLASS = "addBookingClass";
    static final String REMOVE_LETTER = "removeLetter";


    @Test
    public void removeLetterDoesntDoAnythingIfNoUpdateFlagIsSet() throws Exception {

        ClassOfServiceTableSynchronizerForTesting testObject = new ClassOfServiceTableSynchronizerForTesting();

        ClassOfServiceCode existingCode = new ClassOfServiceCode();
        existingCode.setNoUpdate(true);

        // The other arguments are empty strings and null. Only the code's noUpdate flag and its
        // code list vary among the removeLetter tests.
        testObject.removeLetter("", "", null, existingCode);

        // With noUpdate set, none of removeCode, delete or save may be called.
        Assert.assertEquals(0, testObject.getMethodCallCount(REMOVE_CODE));
        Assert.assertEquals(0, testObject.getMethodCallCount(DELETE));
        Assert.assertEquals(0, testObject.getMethodCallCount(SAVE));
    }

    @Test
    public void removeLetterDeletesCode() throws Exception {

        ClassOfServiceTableSynchronizerForTesting testObject = new ClassOfServiceTableSynchronizerForTesting();

        ClassOfServiceCode existingCode = new ClassOfServiceCode();
        // The code's list is empty here. The expected outcome is one removeCode followed by a
        // delete, with no save.
        existingCode.setNoUpdate(false);

        testObject.removeLetter("", "", null, existingCode);

        Assert.assertEquals(1, testObject.getMethodCallCount(REMOVE_CODE));
        Assert.assertEquals(1, testObject.getMethodCallCount(DELETE));
        Assert.assertEquals(0, testObject.getMethodCallCount(SAVE));
    }

    @Test
    public void removeLetterSavesCode() throws Exception {

        ClassOfServiceTableSynchronizerForTesting testObject = new ClassOfServiceTableSynchronizerForTesting();

        ClassOfServiceCode existingCode = new ClassOfServiceCode();
        existingCode.getCodes().add("Remaining string");  //We need at least one code so it doesnt get removed
        existingCode.setNoUpdate(false);

        testObject.removeLetter("", "", null, existingCode);

        // Because a letter is left in the list, the expected outcome is one removeCode followed by
        // a save instead of a delete.
        Assert.assertEquals(1, testObject.getMethodCallCount(REMOVE_CODE));
        Assert.assertEquals(0, testObject.getMethodCallCount(DELETE));
        Assert.assertEquals(1, testObject.getMethodCallCount(SAVE));
    }


    @Test
    public void addCodeDoesntDoAnythingIfNoUpdateIsSet() throws Exception {

        ClassOfServiceTableSynchronizerForTesting testObject = new ClassOfServiceTableSynchronizerForTesting();

        ClassOfServiceCode addedCode = new ClassOfServiceCode();
        addedCode.setNoUpdate(true);

        testObject.addCode("", "", null, addedCode);

        // With noUpdate set, addCode is expected to call neither addBookingClass nor save.
        Assert.assertEquals(0, testObject.getMethodCallCount(ADD_BOOKING_CLASS));
        Assert.assertEquals(0, testObject.getMethodCallCount(SAVE));
    }

    @Test
    public void addCodeUpdatesAndSavesCodeIfNoUpdateIsFalse() throws Exception {

        ClassOfServiceTableSynchronizerForTesting testObject = new ClassOfServiceTableSynchronizerForTesting();

        ClassOfServiceCode addedCode = new ClassOfServiceCode();
        addedCode.setNoUpdate(false);

        testObject.addCode("", "", null, addedCode);

        // With noUpdate false, addCode is expected to add the booking class once and save once.
        Assert.assertEquals(1, testObject.getMethodCallCount(ADD_BOOKING_CLASS));
        Assert.assertEquals(1, testObject.getMethodCallCount(SAVE));
    }


    @Test
    public void processAirlineClassOfServiceEntryDoesNotUpdateUnchangedCodeOfServiceClassCodes() {
        // "O" is already one of the six business letters held by the stored code. Mapping it to
        // BUSINESS again is expected to cause no save, whether mergeCodes is true or false.
        processAirlineClassOfServiceEntryTestLogic(true, "O", 0, ClassOfService.BUSINESS);
        processAirlineClassOfServiceEntryTestLogic(false, "O", 0, ClassOfService.BUSINESS);
    }

    @Test
    public void processAirlineClassOfServiceEntryDoesUpdatesCodeOfServiceClassCodes() {
        // "U" is not among the stored business letters and maps to ECONOMY, so exactly one save is
        // expected under both merge settings.
        processAirlineClassOfServiceEntryTestLogic(true, "U", 1, ClassOfService.ECONOMY);
        processAirlineClassOfServiceEntryTestLogic(false, "U", 1, ClassOfService.ECONOMY);
    }


    @Test
    public void testVip11112_1() throws Exception {
        // Node 1 sees A and B as economy, while node 2 sees only A.
        final Map<MiscUtil.Pair<DictionaryReference<Airline>, String>, ClassOfService> node1Table = new HashMap<>();
        node1Table.put(createAirlineBookingClassPair(AEROFLOT, "SU", "A"), ClassOfService.ECONOMY);
        node1Table.put(createAirlineBookingClassPair(AEROFLOT, "SU", "B"), ClassOfService.ECONOMY);

        final Map<MiscUtil.Pair<DictionaryReference<Airline>, String>, ClassOfService> node2Table = new HashMap<>();
        node2Table.put(createAirlineBookingClassPair(AEROFLOT, "SU", "A"), ClassOfService.ECONOMY);

        // Node 1's store holds one economy code with the single code "A". The second constructor
        // argument is null; the entry helper below passes its find-code result in that position.
        final ClassOfServiceTableSynchronizerForTesting node1Synchronizer =
                new ClassOfServiceTableSynchronizerForTesting(Arrays.asList(createClassOfServiceCode(AEROFLOT, ClassOfService.ECONOMY, "A")),
                null);

        node1Synchronizer.synchronizeWithStorage(false, node1Table.entrySet());

        System.out.println(composeMethodCallsMessage(1, node1Synchronizer));

        // B is in node 1's table but not among its stored codes, yet the test expects no modifying
        // call at all.
        verifySyncronizerDidNothing(node1Synchronizer);

        // Node 2's store holds separate codes for A and B while its table lists only A. Nothing
        // may change here either, so B must not be removed.
        final ClassOfServiceTableSynchronizerForTesting node2Synchronizer =
                new ClassOfServiceTableSynchronizerForTesting(Arrays.asList(createClassOfServiceCode(AEROFLOT, ClassOfService.ECONOMY, "A"),
                                createClassOfServiceCode(AEROFLOT, ClassOfService.ECONOMY, "B")),
                null);

        node2Synchronizer.synchronizeWithStorage(false, node2Table.entrySet());

        System.out.println(composeMethodCallsMessage(2, node2Synchronizer));

        verifySyncronizerDidNothing(node2Synchronizer);

    }

    /**
     * Asserts that the synchronizer made no modifying calls.
     *
     * @param synchronizer the synchronizer to check
     */
    protected void verifySyncronizerDidNothing(final ClassOfServiceTableSynchronizerForTesting synchronizer) {
            Assert.assertEquals(0, synchronizer.getMethodCallCount(REMOVE_CODE));
            Assert.assertEquals(0, synchronizer.getMethodCallCount(ADD_BOOKING_CLASS));
            Assert.assertEquals(0, synchronizer.getMethodCallCount(SAVE));
            Assert.assertEquals(0, synchronizer.getMethodCallCount(DELETE));
            Assert.assertEquals(0, synchronizer.getMethodCallCount(REMOVE_LETTER));
    }

    @Test
    public void testVip11112_2() throws Exception {
        // In this scenario both nodes see A and B.
        final Map<MiscUtil.Pair<DictionaryReference<Airline>, String>, ClassOfService> node1Table = new HashMap<>();
        node1Table.put(createAirlineBookingClassPair(AEROFLOT, "SU", "A"), ClassOfService.ECONOMY);
        node1Table.put(createAirlineBookingClassPair(AEROFLOT, "SU", "B"), ClassOfService.ECONOMY);

        final Map<MiscUtil.Pair<DictionaryReference<Airline>, String>, ClassOfService> node2Table = new HashMap<>();
        node2Table.put(createAirlineBookingClassPair(AEROFLOT, "SU", "A"), ClassOfService.ECONOMY);
        node2Table.put(createAirlineBookingClassPair(AEROFLOT, "SU", "B"), ClassOfService.ECONOMY);

        final ClassOfServiceTableSynchronizerForTesting node1Synchronizer =
                new ClassOfServiceTableSynchronizerForTesting(Arrays.asList(createClassOfServiceCode(AEROFLOT, ClassOfService.ECONOMY, "A")),
                null);

        node1Synchronizer.synchronizeWithStorage(false, node1Table.entrySet());

        System.out.println(composeMethodCallsMessage(1, node1Synchronizer));

        // Only removeCode and addBookingClass are asserted for node 1. The save and delete counts
        // are printed but not checked.
        Assert.assertEquals(0, node1Synchronizer.getMethodCallCount(REMOVE_CODE));
        Assert.assertEquals(0, node1Synchronizer.getMethodCallCount(ADD_BOOKING_CLASS));

        final ClassOfServiceTableSynchronizerForTesting node2Synchronizer =
                new ClassOfServiceTableSynchronizerForTesting(Arrays.asList(createClassOfServiceCode(AEROFLOT, ClassOfService.ECONOMY, "A"),
                                createClassOfServiceCode(AEROFLOT, ClassOfService.ECONOMY, "B")),
                null);

        node2Synchronizer.synchronizeWithStorage(false, node2Table.entrySet());

        System.out.println(composeMethodCallsMessage(2, node2Synchronizer));

        // Node 2's store and its table both hold A and B, and no removal is expected.
        Assert.assertEquals(0, node2Synchronizer.getMethodCallCount(REMOVE_CODE));
    }

    @Test
    public void testVip11112_3() throws Exception {
        final Map<MiscUtil.Pair<DictionaryReference<Airline>, String>, ClassOfService> node1Table =
                new HashMap<>();
        node1Table.put(createAirlineBookingClassPair(AEROFLOT, "SU", "A"), ClassOfService.ECONOMY);
        node1Table.put(createAirlineBookingClassPair(AEROFLOT, "SU", "B"), ClassOfService.ECONOMY);

        final Map<MiscUtil.Pair<DictionaryReference<Airline>, String>, ClassOfService> node2Table =
                new HashMap<>();
        node2Table.put(createAirlineBookingClassPair(AEROFLOT, "SU", "A"), ClassOfService.ECONOMY);

        // The stored state is one economy code whose code list holds both A and B. The second
        // argument is a new empty code instead of null.
        final ClassOfServiceTableSynchronizerForTesting node1Synchronizer =
                new ClassOfServiceTableSynchronizerForTesting(
                        Arrays.asList(
                                createClassOfServiceCodeWithList(AEROFLOT, ClassOfService.ECONOMY, Arrays.asList("A", "B"))),
                         new ClassOfServiceCode());

        node1Synchronizer.synchronizeWithStorage(false, node1Table.entrySet());

        System.out.println(composeMethodCallsMessage(1, node1Synchronizer));

        // The table's A and B match the stored list, so no modifying call is expected.
        verifySyncronizerDidNothing(node1Synchronizer);

        // Node 2 stores one code whose list holds only B, while its table has only A. No modifying
        // call is expected, so B stays and A is not added.
        final ClassOfServiceTableSynchronizerForTesting node2Synchronizer =
                new ClassOfServiceTableSynchronizerForTesting(
                        Arrays.asList(
                        createClassOfServiceCodeWithList(AEROFLOT, ClassOfService.ECONOMY, Arrays.asList("B"))),
                new ClassOfServiceCode());

        node2Synchronizer.synchronizeWithStorage(false, node2Table.entrySet());

        System.out.println(composeMethodCallsMessage(2, node2Synchronizer));

        verifySyncronizerDidNothing(node2Synchronizer);
    }

    @Test
    public void testVip11112_4() throws Exception {
        final Map<MiscUtil.Pair<DictionaryReference<Airline>, String>, ClassOfService> node1Table =
                new HashMap<>();
        node1Table.put(createAirlineBookingClassPair(AEROFLOT, "SU", "A"), ClassOfService.ECONOMY);
        node1Table.put(createAirlineBookingClassPair(AEROFLOT, "SU", "B"), ClassOfService.ECONOMY);

        final Map<MiscUtil.Pair<DictionaryReference<Airline>, String>, ClassOfService> node2Table =
                new HashMap<>();
        node2Table.put(createAirlineBookingClassPair(AEROFLOT, "SU", "A"), ClassOfService.ECONOMY);

        // This scenario uses the other testing subclass. It takes a map from a letter string to a
        // list of stored codes instead of a single list.
        final Map<String, List<ClassOfServiceCode>> res1 =
                new HashMap<>();
        res1.put("A",
                Arrays.asList(createClassOfServiceCodeWithList(AEROFLOT, ClassOfService.ECONOMY, Arrays.asList("A"))));

        // B maps to an empty list, so node 1 has no stored code for B even though its table lists
        // B.
        res1.put("B",
                Arrays.asList());

        final ClassOfServiceTableSynchronizerForTestingVip11112 node1Synchronizer =
                new ClassOfServiceTableSynchronizerForTestingVip11112(res1,
                new ClassOfServiceCode());

        node1Synchronizer.synchronizeWithStorage(false, node1Table.entrySet());

        System.out.println(composeMethodCallsMessage(1, node1Synchronizer));

        // The expected result for node 1 is exactly one addBookingClass and one save.
        Assert.assertEquals(1, node1Synchronizer.getMethodCallCount(SAVE));
        Assert.assertEquals(1, node1Synchronizer.getMethodCallCount(ADD_BOOKING_CLASS));

        final Map<String, List<ClassOfServiceCode>> res2 =
                new HashMap<>();
        // Node 2 finds a stored code for both A and B, but its table has only A.
        res2.put("A",
                Arrays.asList(
                        createClassOfServiceCodeWithList(AEROFLOT, ClassOfService.ECONOMY, Arrays.asList("A"))));

        res2.put("B",
                Arrays.asList(
                        createClassOfServiceCodeWithList(AEROFLOT, ClassOfService.ECONOMY, Arrays.asList("B"))));

        final ClassOfServiceTableSynchronizerForTestingVip11112 node2Synchronizer =
                new ClassOfServiceTableSynchronizerForTestingVip11112(res2,
                new ClassOfServiceCode());

        node2Synchronizer.synchronizeWithStorage(false, node2Table.entrySet());

        System.out.println(composeMethodCallsMessage(2, node2Synchronizer));

        // No removeCode or removeLetter call is expected, so B's stored code survives node 2's
        // run.
        Assert.assertEquals(0, node2Synchronizer.getMethodCallCount(REMOVE_CODE));
        Assert.assertEquals(0, node2Synchronizer.getMethodCallCount(REMOVE_LETTER));
    }

    /**
     * Formats all five counters in a fixed order for console output. For example, a run with one
     * add and one save prints "Node 1, remove: 0, add: 1, delete: 0, save: 1, remove letter: 0".
     */
    protected String composeMethodCallsMessage(final int nodeNr, final ClassOfServiceTableSynchronizerForTesting node1Synchronizer) {
        return String.format("Node %d, remove: %d, add: %d, delete: %d, save: %d, remove letter: %d",
                nodeNr,
                node1Synchronizer.getMethodCallCount(REMOVE_CODE),
                node1Synchronizer.getMethodCallCount(ADD_BOOKING_CLASS),
                node1Synchronizer.getMethodCallCount(DELETE),
                node1Synchronizer.getMethodCallCount(SAVE),
                node1Synchronizer.getMethodCallCount(REMOVE_LETTER));
    }


    /**
     * Sets a single code through setCode, whereas createClassOfServiceCodeWithList fills the codes
     * list. Scenarios 1 and 2 use this form; scenarios 3 and 4 use the list form.
     */
    private ClassOfServiceCode createClassOfServiceCode(final AirlineReference airlineRef, final ClassOfService classOfService, final String code) {
        final ClassOfServiceCode result = new ClassOfServiceCode();

        result.setAirline(airlineRef);
        result.setClassOfService(classOfService);

        result.setCode(code);
        return result;
    }


    /**
     * Creates a new instance of the ClassOfServiceCode object.
     * 
     *  @param airlineRef  the airline reference.
     * 
     *  @param classOfService  the class of service.
     * 
     *  @param codes  the list of of codes.
     * 
     *  @return  the created instance.
     */
    private ClassOfServiceCode createClassOfServiceCodeWithList(final AirlineReference airlineRef, final ClassOfService classOfService, final List<String> codes) {
        final ClassOfServiceCode result = new ClassOfServiceCode();

        result.setAirline(airlineRef);
        result.setClassOfService(classOfService);

        result.getCodes().addAll(codes);
        return result;
    }

    /**
     * Builds the table key: the airline reference paired with the booking class letter.
     */
    private MiscUtil.Pair<DictionaryReference<Airline>, String> createAirlineBookingClassPair(
            final AirlineReference airlineRef,
            final String airlineCode, final String bookingClass) {
        return new MiscUtil.Pair<>(airlineRef,
                bookingClass);
    }

    /**
     * Builds one stored business code as the existing list and another with the same content as
     * the find-code result. It then runs a single booking-class entry through
     * processAirlineClassOfServiceEntry and checks only the save count.
     */
    protected void processAirlineClassOfServiceEntryTestLogic(final boolean mergeCodes, final String bookingClass,
                                                              final int expectedSaveMethodCalls,
                                                              final ClassOfService classOfService) {

        // Arrays.asList returns a fixed-size list.
        final List<ClassOfServiceCode> existingServiceCodes = Arrays.asList(
                createBusinessClassOfServiceCode()
        );

        final ClassOfServiceCode findClassOfServiceCodeResult = createBusinessClassOfServiceCode();

        final ClassOfServiceTableSynchronizerForTesting testObject = new ClassOfServiceTableSynchronizerForTesting(existingServiceCodes, findClassOfServiceCodeResult);

        // The airline reference is null and the airline code is passed as the literal "DL". The
        // business codes have no airline set either.
        final DictionaryReference<Airline> airlineRef = null;
        final String airlineCode = "DL";

        testObject.processAirlineClassOfServiceEntry(mergeCodes, airlineRef, "DL", bookingClass,
                classOfService);

        Assert.assertEquals(expectedSaveMethodCalls, testObject.getMethodCallCount(SAVE));
    }

    /**
     * Creates a business code with no airline and the letters D, C, O, I, J and Z, in that order.
     */
    private ClassOfServiceCode createBusinessClassOfServiceCode() {
        final ClassOfServiceCode result = new ClassOfServiceCode();

        result.setClassOfService(ClassOfService.BUSINESS);

        result.getCodes().add("D");
        result.getCodes().add("C");
        result.getCodes().add("O");
        result.getCodes().add("I");
        result.getCodes().add("J");
        result.getCodes().add("Z");
        return result;
    }

}
