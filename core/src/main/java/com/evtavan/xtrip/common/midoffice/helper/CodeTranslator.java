package com.evtavan.xtrip.common.midoffice.helper;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.util.Arrays;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Translates dictionary elements to and from the codes of a supplier: the code variants of the
 * given code systems, in their order, else the element's own code.
 */
public class CodeTranslator {

    private final String[] codeSystems;

    public CodeTranslator(String... codeSystems) {
        // The array is kept, not copied. Order matters: the first system with a variant wins, and
        // created elements get their variant in the first system.
        this.codeSystems = codeSystems;
    }

    public <D extends BaseDictionary> String getNativeCode(DictionaryReference<D> ref) {
        // Strict by default, so an element with no variant in any of the systems throws.
        return getNativeCode(ref, true);
    }

    /**
     * The code of the element in the first code system that has one; where none has, an error when
     * strict, else the element's own code.
     */
    public <D extends BaseDictionary> String getNativeCode(DictionaryReference<D> ref, boolean strict) {
        D item = DictHelper.resolve(ref);
        // A reference that resolves to no element gives null, even when strict.
        if (item == null) {
            return null;
        }
        for (String codeSystem : codeSystems) {
            String result = item.getCodeVariants().get(codeSystem);
            if (result != null) {
                return result;
            }
        }
        if (strict) {
            throw Xeption.forDeveloper("no code of {0} in {1}", item.getCode(), Arrays.toString(codeSystems));
        }
        // Without strict, falls back to the element's own code.
        return item.getCode();
    }

    public <D extends BaseDictionary> DictionaryReference<D> resolveNativeCode(Class<D> cls, String code) {
        // Never creates an element by default.
        return resolveNativeCode(cls, code, false);
    }

    /**
     * The element of the code in one of the code systems, else of that own code; with
     * createIfMissing an unknown code is added to the dictionary.
     */
    public <D extends BaseDictionary> DictionaryReference<D> resolveNativeCode(Class<D> cls, String code, boolean createIfMissing) {
        return resolve(cls, code, item -> true, item -> { }, createIfMissing);
    }

    /**
     * As resolveNativeCode(cls, code, createIfMissing); with ignoreCase a code that differs only in
     * case is found too.
     */
    public <D extends BaseDictionary> DictionaryReference<D> resolveNativeCode(Class<D> cls, String code, boolean createIfMissing, boolean ignoreCase) {
        // With ignoreCase, creation waits until the case-insensitive search also fails, so a case
        // variant of an existing code adds no duplicate.
        DictionaryReference<D> result = resolve(cls, code, item -> true, item -> { }, createIfMissing && !ignoreCase);
        if (result != null || !ignoreCase || code == null) {
            return result;
        }
        // Scans every cached element of the class. The first match, on the own code or a variant
        // in any system, wins.
        D found = DictionaryCache.get().getAll(cls).values().stream()
                .filter(item -> code.equalsIgnoreCase(item.getCode()) || Arrays.stream(codeSystems).anyMatch(codeSystem -> code.equalsIgnoreCase(item.getCodeVariants().get(codeSystem))))
                .findFirst().orElse(null);
        // If nothing is found, the exact lookup runs again only so that it can create the element
        // when allowed.
        return found != null ? DictHelper.toReference(found) : resolve(cls, code, item -> true, item -> { }, createIfMissing);
    }

    public DictionaryReference<GeoLocation> resolveNativeCode(Class<GeoLocation> cls, String code, LocationType type, boolean createIfMissing) {
        // Only an element of the given location type matches, and a created one gets that type.
        return resolve(cls, code, item -> item.getType() == type, item -> item.setType(type), createIfMissing);
    }

    private <D extends BaseDictionary> DictionaryReference<D> resolve(Class<D> cls, String code, Predicate<D> filter, Consumer<D> initializer, boolean createIfMissing) {
        if (code == null) {
            return null;
        }
        // Variants in the code systems are tried before the own code; both lookups must pass the
        // filter.
        Set<D> found = DictionaryCache.get().lookup(cls, code, codeSystems);
        D result = found.stream().filter(filter).findFirst().orElse(null);
        if (result == null) {
            D item = DictionaryCache.get().findByCode(cls, code);
            result = item != null && filter.test(item) ? item : null;
        }
        if (result == null && createIfMissing) {
            try {
                result = cls.getDeclaredConstructor().newInstance();
                result.setCode(code);
                // The variant in the first system lets later lookups find the new element through
                // its variants.
                result.getCodeVariants().put(codeSystems[0], code);
                initializer.accept(result);
                DictionaryStorage.get().save(result);
            } catch (Exception e) {
                // Any failure, including a class without a no-argument constructor or a failed
                // save, is rethrown as a developer error.
                throw Xeption.forDeveloper("failed adding code {0} to {1}", code, cls.getSimpleName(), e);
            }
        }
        return DictHelper.toReference(result);
    }
}
