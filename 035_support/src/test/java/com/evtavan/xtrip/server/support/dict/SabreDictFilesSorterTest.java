/*
 * Checks that SabreDictFilesSorter.sort rewrites a file in place, ordered by the number in its
 * first column, with the text of each row unchanged.
 */
package com.evtavan.xtrip.server.support.dict;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A dictionary file sorted in place by the hotel number of its first column.
 */
public class SabreDictFilesSorterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Rows 3, 2 and 1 come back as 1, 2 and 3; the empty column in row 2 and the column holding
     * one space in row 3 stay as they were.
     */
    @Test
    public void keepsEmptyAndBlankColumnsInPlace() throws Exception {
        File file = folder.newFile("HOTEL.csv");
        Files.write(file.toPath(), Arrays.asList("\"3\",\"x\", ", "\"2\",\"a\",,\"c\"", "\"1\",\"b\",\"c\""), StandardCharsets.UTF_8);

        SabreDictFilesSorter.sort(file);

        assertEquals(Arrays.asList("\"1\",\"b\",\"c\"", "\"2\",\"a\",,\"c\"", "\"3\",\"x\", "),
                Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
    }
}
