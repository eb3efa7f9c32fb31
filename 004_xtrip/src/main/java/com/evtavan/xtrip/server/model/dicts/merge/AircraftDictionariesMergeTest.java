/*
 * Merges aircraft dictionaries: an ignored JUnit test parses two tab-separated cp1251 CSV files
 * and one XML file, then merge copies the XML aircraft into a working set and folds each CSV batch
 * into it in list order. For each candidate, MergeHelper.match looks for an existing aircraft; on
 * a match the candidate is merged into it, otherwise the candidate joins the set. The whole set is
 * exported as XML once all batches are done.
 */
package com.evtavan.xtrip.server.model.dicts.merge;

import com.evtavan.xtrip.common.model.dict.Aircraft;

import java.nio.charset.Charset;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Ignore;
import org.junit.Test;

public class AircraftDictionariesMergeTest {

    @Ignore
    @Test
    public void mergeAircrafts() throws Exception {
        Parsers.AircraftParserResult newAircrafts =
                Parsers.newAircraftCsvParser(
                        Paths.get("/home/devuser/Документы/XTR-6073/ACT.txt"),
                        "\\t",
                        Charset.forName("cp1251"))
                        .parse();

        Parsers.AircraftParserResult newAircraftsMods =
                Parsers.newAircraftCsvParser(
                        Paths.get("/home/devuser/Документы/XTR-6073/ACTmod.txt"),
                        "\\t",
                        Charset.forName("cp1251"))
                        .parse();

        Parsers.AircraftParserResult originalAircrafts =
                Parsers.newAircraftXmlParser(
                        Paths.get("/home/devuser/Документы/XTR-6073/Aircraft.xml"))
                        .parse();

        // The base list is merged before the modification list, so a modification can match an
        // aircraft that the first batch added.
        List<Parsers.AircraftParserResult> candidateAircraftsBatches = new ArrayList<>();
        candidateAircraftsBatches.add(newAircrafts);
        candidateAircraftsBatches.add(newAircraftsMods);
        merge(originalAircrafts, candidateAircraftsBatches);
    }

    private static void merge(
            Parsers.AircraftParserResult initialAircraftsResult,
            List<Parsers.AircraftParserResult> candidateAircraftResults) throws Exception {
        Collection<Aircraft> initialAircrafts = initialAircraftsResult.getAircrafts();
        // Copying into a HashSet leaves the parsed collection untouched and collapses entries that
        // are equal under Aircraft's equals and hashCode.
        Collection<Aircraft> aircrafts = new HashSet<>();
        aircrafts.addAll(initialAircrafts);
        int batch = 0;
        for (Parsers.AircraftParserResult candidateAircraftResult : candidateAircraftResults) {
            Collection<Aircraft> candidateAircrafts = candidateAircraftResult.getAircrafts();
            Map<String, Aircraft> aircraftMapping = new HashMap<>();
            Indicators.ProgressIndicator indicator =
                    Indicators.newDescreteProgressIndicator(
                            String.format("merging aircrafts batch %s", String.valueOf(batch + 1)),
                            candidateAircrafts.size());
            int count = 0;
            for (Aircraft candidateAircraft : candidateAircrafts) {
                // count is passed before it is incremented, so indexes run from 0 to size minus 1,
                // the range that update accepts.
                indicator.update(count);
                Aircraft aircraft = MergeHelper.match(candidateAircraft, aircrafts);
                if (aircraft != null) {
                    MergeHelper.merge(aircraft, candidateAircraft);
                    aircraftMapping.put(candidateAircraft.getCode(), aircraft);
                } else {
                    aircrafts.add(candidateAircraft);
                    aircraftMapping.put(candidateAircraft.getCode(), candidateAircraft);
                }
                ++count;
            }
            ++batch;
        }
        // Export runs once after all batches, so an exception in any batch writes no result.
        Exporters.newAircraftsXmlExporter(Paths.get("/home/devuser/Документы/XTR-6073/result.xml"))
                .export(aircrafts);
    }
}
