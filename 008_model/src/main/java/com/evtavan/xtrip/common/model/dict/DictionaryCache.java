/*
 * Keeps every dictionary in memory as a map from class name to a map from code to element, and
 * brings it up to date from a DataSource. synchronize reads the version, loads the saved state
 * from the cache folder once, starts over when the version differs, applies the changes since the
 * last timestamp, reloads whole types the source reports as reset, and saves the state again.
 * Every public method that touches the state is synchronized or calls one that is, so the timer
 * thread and callers do not see a synchronization half done. Queries throw IllegalStateException
 * until a synchronization or put has created the state.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * In-memory copy of all dictionaries, kept in step with the data source by asking it for the
 * changes since the last synchronization. The copy is also written to the cache folder, so a
 * restart with an unchanged data source version reads only the newer changes. A change of the
 * version reloads everything.
 */
public class DictionaryCache {

    private static final Logger log = LoggerFactory.getLogger(DictionaryCache.class);
    private static final String CACHE_FILE = "dictionaries.ser";
    private static final long SYNCHRONIZATION_PERIOD = 60_000L;

    /**
     * Where the dictionaries come from.
     */
    public interface DataSource {
        /**
         * Changes since dt (everything when dt is null) of the dictionary class named
         * serverDictionaryType, or of all classes but localDictionaries when it is null.
         */
        DictionaryDataModification getModified(Date dt, String serverDictionaryType, Set<String> localDictionaries) throws Exception;

        String getVersion() throws Exception;
    }

    private static final class State implements Serializable {
        private static final long serialVersionUID = 1L;
        String version;
        Date timestamp;
        /**
         * Class name, as from Class.getName(), to code to element; items creates each inner map as
         * a LinkedHashMap, so iteration follows insertion order.
         */
        final Map<String, Map<String, BaseDictionary>> data = new HashMap<>();
    }

    private final DataSource dataSource;
    private final File folder;
    private State state;
    private Timer timer;

    /**
     * @param backgroundSynchronization true to synchronize every minute in a daemon thread;
     *                                  otherwise only check and forceSynchronization do it.
     */
    public DictionaryCache(DataSource dataSource, File folder, boolean backgroundSynchronization) {
        this.dataSource = dataSource;
        this.folder = folder;
        if (backgroundSynchronization) {
            timer = new Timer("dictionary-cache", true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // check catches every Exception and only logs it, so one failed run does not
                    // end the timer thread and later runs still take place.
                    check();
                }
            }, SYNCHRONIZATION_PERIOD, SYNCHRONIZATION_PERIOD);
        }
    }

    public static DictionaryCache get() {
        return Environment.getPublished(DictionaryCache.class);
    }

    /**
     * Synchronizes with the data source; false when that failed and the cache holds no data yet
     * or stale data.
     */
    public synchronized boolean check() {
        try {
            synchronize();
            return true;
        } catch (Exception e) {
            log.error("unable to synchronize dictionary cache", e);
            return false;
        }
    }

    /**
     * Synchronizes with the data source and throws when that fails.
     */
    public synchronized void forceSynchronization() throws Exception {
        synchronize();
    }

    private void synchronize() throws Exception {
        String version = dataSource.getVersion();
        if (state == null) {
            state = readFile();
        }
        // A missing or unreadable file, or a saved state of another version, gives a fresh state
        // with a null timestamp, and getModified with a null date returns everything: a state
        // saved under version A, read while the source reports B, is thrown away and every
        // dictionary loads again. A state made by put before any synchronization has a null
        // version, so it is replaced too unless the source version is also null.
        if (state == null || !java.util.Objects.equals(state.version, version)) {
            State fresh = new State();
            fresh.version = version;
            state = fresh;
        }
        DictionaryDataModification modification = dataSource.getModified(state.timestamp, null, Collections.emptySet());
        apply(modification);
        // Reset types are class name keys of data: each one's whole map is dropped and refilled by
        // a second query for that type alone with no date, so an element of the old set survives
        // only if the reload returns it again.
        for (String type : modification.getResetTypes()) {
            state.data.remove(type);
            DictionaryDataModification reloaded = dataSource.getModified(null, type, Collections.emptySet());
            for (BaseDictionary item : reloaded.getModified()) {
                put(item);
            }
        }
        // The timestamp moves on only after all changes and reloads are in; if any step throws,
        // the old timestamp stays and the next call asks for the same changes again.
        state.timestamp = modification.getTimestamp();
        writeFile();
    }

    private void apply(DictionaryDataModification modification) {
        // Saved elements are put before deletions are applied, so an element that is both modified
        // and deleted in one modification ends up removed.
        for (BaseDictionary item : modification.getModified()) {
            put(item);
        }
        for (DictionaryReference<?> ref : modification.getDeleted()) {
            Map<String, BaseDictionary> items = state.data.get(ref.getType().getName());
            if (items != null) {
                items.remove(ref.getCode());
            }
        }
    }

    private State readFile() {
        File file = new File(folder, CACHE_FILE);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (State) in.readObject();
        } catch (Exception e) {
            log.warn("unable to read dictionary cache file " + file + ", it is rebuilt", e);
            return null;
        }
    }

    private void writeFile() {
        File file = new File(folder, CACHE_FILE);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(state);
        } catch (IOException e) {
            log.warn("unable to write dictionary cache file " + file, e);
        }
    }

    private Map<String, BaseDictionary> items(Class<?> cls) {
        if (state == null) {
            throw new IllegalStateException("dictionary cache is not synchronized yet");
        }
        // Asking for a dictionary not yet cached adds an empty map for its class, which is later
        // saved with the rest.
        return state.data.computeIfAbsent(cls.getName(), k -> new LinkedHashMap<>());
    }

    public synchronized void put(BaseDictionary item) {
        if (state == null) {
            state = new State();
        }
        items(item.getClass()).put(item.getCode(), item);
    }

    public synchronized void evict(BaseDictionary item) {
        if (state != null) {
            Map<String, BaseDictionary> items = state.data.get(item.getClass().getName());
            if (items != null) {
                // Removing by uid first also drops an entry cached under an older code: an element
                // cached as A1 and evicted after its code became B2 is found by its uid, and the
                // removal by B2 then finds nothing.
                items.values().removeIf(value -> value.getUid() != null && value.getUid().equals(item.getUid()));
                items.remove(item.getCode());
            }
        }
    }

    public synchronized void evictAll(Class<? extends BaseDictionary> cls) {
        if (state != null) {
            state.data.remove(cls.getName());
        }
    }

    /**
     * All elements of the dictionary by code.
     */
    @SuppressWarnings("unchecked")
    public synchronized <D extends BaseDictionary> Map<String, D> getAll(Class<D> cls) {
        // A copy, so later synchronizations do not change a map already handed out, and callers
        // cannot change the cache through it.
        return Collections.unmodifiableMap(new LinkedHashMap<>((Map<String, D>) items(cls)));
    }

    @SuppressWarnings("unchecked")
    public synchronized <D extends BaseDictionary> D findByCode(Class<D> cls, String code) {
        return code == null ? null : (D) items(cls).get(code);
    }

    public <D extends BaseDictionary> D resolveReference(DictionaryReference<D> ref) {
        return ref == null ? null : findByCode(ref.getType(), ref.getCode());
    }

    @SuppressWarnings("unchecked")
    public synchronized <D extends BaseDictionary> D findByRemoteUid(Class<D> cls, String remoteUid) {
        if (remoteUid == null) {
            return null;
        }
        for (BaseDictionary item : items(cls).values()) {
            if (remoteUid.equals(item.getRemoteUid())) {
                return (D) item;
            }
        }
        return null;
    }

    /**
     * Elements whose code or any code variant equals code.
     */
    public <D extends BaseDictionary> Set<D> lookup(Class<D> cls, String code) {
        // The cast makes the varargs parameter null rather than an empty array; the three-argument
        // lookup treats both alike.
        return lookup(cls, code, (String[]) null);
    }

    /**
     * Elements whose variant in one of the given code systems equals code; with no code system as
     * in lookup(cls, code).
     */
    @SuppressWarnings("unchecked")
    public synchronized <D extends BaseDictionary> Set<D> lookup(Class<D> cls, String code, String... codeSystems) {
        Set<D> result = new LinkedHashSet<>();
        if (code == null) {
            return result;
        }
        for (BaseDictionary item : items(cls).values()) {
            // Without code systems the primary code or any variant may match; with them only the
            // variants under the listed systems count, not the primary code. For an element with
            // variants {X=A1}, lookup(cls, A1, Y) finds nothing, while lookup(cls, A1, X) and
            // lookup(cls, A1) find it.
            boolean matches = codeSystems == null || codeSystems.length == 0
                ? code.equals(item.getCode()) || item.getCodeVariants().containsValue(code)
                : Arrays.stream(codeSystems).anyMatch(codeSystem -> code.equals(item.getCodeVariants().get(codeSystem)));
            if (matches) {
                result.add((D) item);
            }
        }
        return result;
    }

    /**
     * Elements whose code, a code variant or text contains pattern, ignoring case.
     */
    @SuppressWarnings("unchecked")
    public synchronized <D extends BaseDictionary> List<D> search(Class<D> cls, String pattern) {
        // A null pattern becomes the empty string, which every non-null string contains, so a null
        // or empty pattern returns each element whose code or toString is not null.
        String lower = pattern == null ? "" : pattern.toLowerCase(Locale.ROOT);
        return items(cls).values().stream().filter(item -> contains(item.getCode(), lower) || contains(String.valueOf(item), lower)
            || item.getCodeVariants().values().stream().anyMatch(value -> contains(value, lower))).map(item -> (D) item).collect(Collectors.toList());
    }

    /**
     * Elements matching all the criteria.
     */
    @SuppressWarnings("unchecked")
    public synchronized <D extends BaseDictionary> Set<D> search(Class<D> cls, DictSearchCriterion... criteria) {
        // With no criteria allMatch is true, so every element of the dictionary is returned.
        return items(cls).values().stream().filter(item -> Arrays.stream(criteria).allMatch(criterion -> criterion.matches(item)))
            .map(item -> (D) item).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private static boolean contains(String value, String lowerPattern) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(lowerPattern);
    }

}
