/*
 * Reconciles stored ClassOfServiceCode dictionary entries with ClassOfServiceTable.TABLE, which
 * maps an airline and booking class pair to a class of service. The table is first regrouped into
 * a per-airline map outside the lock. Then, inside LockUtil.lock under the name
 * "ClassOfServiceTable.TABLE", each airline is walked. Every cached code for that airline gains
 * the booking classes the table gives its class of service and loses those the table gives
 * elsewhere. Changed codes are saved, or deleted once empty, unless flagged no-update. A class of
 * service with no code gets a new one, saved at once.
 */
package com.evtavan.xtrip.server.gds.tasks;

import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.ClassOfServiceCode;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.gds.ClassOfServiceTable;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ClassOfServiceSynchronizeTask2 extends BaseScheduledTask {

    @Override
    protected void doJob() throws Exception {
        // copy data for thread safety
        Map<DictionaryReference<Airline>, Map<String, ClassOfService>> data = new HashMap<>();
        // Collections.unmodifiableMap only wraps TABLE, so entries are read live while regrouping;
        // e.g. (airline A, "Y")→ECONOMY and (airline A, "B")→ECONOMY become A → {Y: ECONOMY, B:
        // ECONOMY}.
        for (Map.Entry<MiscUtil.Pair<DictionaryReference<Airline>, String>, ClassOfService> entry
                : Collections.unmodifiableMap(ClassOfServiceTable.TABLE).entrySet()) {
            if (!data.containsKey(entry.getKey().getFirst())) {
                data.put(entry.getKey().getFirst(), new HashMap<>());
            }
            Map<String, ClassOfService> airlineData = data.get(entry.getKey().getFirst());
            airlineData.put(entry.getKey().getSecond(), entry.getValue());
        }
        // execute update
        log.debug("data prepared, acquiring lock");
        // The update below is the body handed to LockUtil.lock; the regrouped snapshot above was
        // built before the call and is what it reads.
        LockUtil.lock("ClassOfServiceTable.TABLE", () -> {
            log.debug("lock acquired");
            for (DictionaryReference<Airline> airline : data.keySet()) {
                // Checked once per airline, so an interrupt stops work between airlines while
                // saves already made for earlier airlines remain; Thread.interrupted also clears
                // the flag.
                if (Thread.interrupted()) {
                    log.debug("thread interrupted");
                    throw new InterruptedException();
                }
                // existing codes for current airline
                Set<ClassOfServiceCode> codes = new HashSet<>();
                // Scans the whole cached ClassOfServiceCode set for every airline and keeps those
                // whose airline equals the current one.
                for (ClassOfServiceCode code : DictionaryCache.get().getAll(ClassOfServiceCode.class).values()) {
                    if (MiscUtil.equals(code.getAirline(), airline)) {
                        codes.add(code);
                    }
                }
                // Collects changed codes so each is written once after all booking classes of the
                // airline are processed, however many of them touched it.
                Set<ClassOfServiceCode> modified = new HashSet<>();
                for (Map.Entry<String, ClassOfService> entry : data.get(airline).entrySet()) {
                    // examine the ClassOfService for a booking class
                    String classOfBooking = entry.getKey();
                    ClassOfService classOfService = entry.getValue();
                    boolean found = false;
                    // Each booking class is checked against every code of the airline: any code
                    // whose class of service matches must hold it, all others must not. E.g. with
                    // Y→ECONOMY, code ECONOMY {B} becomes {B, Y} and code BUSINESS {Y, J} becomes
                    // {J}.
                    for (ClassOfServiceCode code : codes) {
                        if (MiscUtil.equals(code.getClassOfService(), classOfService)) {
                            found = true;
                            // ensure codes contains classOfBooking
                            if (code.getCodes().contains(classOfBooking)) {
                                log.debug(String.format("dictionary entry (code=%s, airline=%s, classOfService=%s) SHOULD contain classOfBoooking=%s"
                                        + " and it DOES, no change", code.getCode(), code.getAirline(), code.getClassOfService(), classOfBooking));
                            } else {
                                code.getCodes().add(classOfBooking);
                                modified.add(code);
                                log.debug(String.format("dictionary entry (code=%s, airline=%s, classOfService=%s) SHOULD contain classOfBoooking=%s"
                                        + " but it DOES NOT, updated", code.getCode(), code.getAirline(), code.getClassOfService(), classOfBooking));
                            }
                        } else {
                            // ensure codes does NOT contain classOfBooking
                            if (!code.getCodes().contains(classOfBooking)) {
                                log.debug(String.format("dictionary entry (code=%s, airline=%s, classOfService=%s) SHOULD NOT contain classOfBoooking=%s"
                                        + " and it DOES NOT, no change", code.getCode(), code.getAirline(), code.getClassOfService(), classOfBooking));
                            } else {
                                code.getCodes().remove(classOfBooking);
                                modified.add(code);
                                log.debug(String.format("dictionary entry (code=%s, airline=%s, classOfService=%s) SHOULD NOT contain classOfBoooking=%s"
                                        + " but it DOES, updated", code.getCode(), code.getAirline(), code.getClassOfService(), classOfBooking));
                            }
                        }
                    }
                    // Only when no code of this airline carries the class of service is one
                    // created; it is saved here directly rather than through modified.
                    if (!found) {
                        // add new code
                        ClassOfServiceCode code = new ClassOfServiceCode();
                        code.setAirline(airline);
                        code.setClassOfService(classOfService);
                        code.getCodes().add(classOfBooking);
                        code.setDataSource("ClassOfServiceSynchronizeTask2");
                        DictionaryStorage.get().save(code);
                        // add new code to collection so later booking classes see it
                        codes.add(code);
                        log.debug(String.format("dictionary entry (airline=%s, classOfService=%s) was not found, we've created it (code=%s)"
                                + " and it now contains classOfBooking=%s", airline, classOfService, code.getCode(), classOfBooking));
                    }
                }
                // updating dictionary entries codes if it has changed
                for (ClassOfServiceCode code : modified) {
                    // A code left with no booking classes is deleted instead of saved, e.g. {Y}
                    // after losing Y.
                    if (!code.getCodes().isEmpty()) {
                        // The in-memory add or remove made above is not undone for no-update
                        // codes; only the storage write is skipped.
                        if (code.isNoUpdate()) {
                            log.debug(String.format("skipped updating dictionary entry (code=%s) as it is marked"
                                    + " with 'no update' flag", code.getCode()));
                        } else {
                            code.setDataSource("ClassOfServiceSynchronizeTask2");
                            DictionaryStorage.get().save(code);
                            log.debug(String.format("updated dictionary entry (code=%s)", code.getCode()));
                        }
                    } else {
                        if (code.isNoUpdate()) {
                            log.debug(String.format("skipped deleting dictionary entry (code=%s) as it is marked"
                                    + " with 'no update' flag", code.getCode()));
                        } else {
                            DictionaryStorage.get().delete(code);
                            log.debug(String.format("deleted dictionary entry (code=%s)", code.getCode()));
                        }
                    }
                }
            }
        });
        log.debug("task finished");
    }
    
}
