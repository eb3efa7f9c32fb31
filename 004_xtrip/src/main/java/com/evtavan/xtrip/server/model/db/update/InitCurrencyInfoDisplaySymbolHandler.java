/*
 * Setup update step that fills in empty currency display symbols from a UTF-8 resource file stored
 * next to this class. The constructor reads the whole file into a code-to-symbol map. execute then
 * looks up each currency by its code and saves a symbol only where none is stored yet, so existing
 * symbols are never overwritten and a rerun leaves filled ones unchanged.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.w3c.dom.Element;

/**
 * Символы для валютных единиц, заполненные необходимо загрузить в базу
 * данных на этапе первой загрузки (при условии что данное поле оказалось пустым в базе данных).
 */
public class InitCurrencyInfoDisplaySymbolHandler implements SetupUpdateHandler {

    /**
     * Maps currency code to symbol; if a code appears on more than one line, the later line wins.
     */
    private final Map<String, String> data = new HashMap<>();

    public InitCurrencyInfoDisplaySymbolHandler() {
        // A missing resource fails requireNonNull, and that or any read error is rethrown
        // unchecked, so the handler cannot be constructed.
        try (InputStream is = getClass().getResourceAsStream("InitCurrencyInfoDisplaySymbolHandler.txt")) {
            try (Reader r = new InputStreamReader(Objects.requireNonNull(is), StandardCharsets.UTF_8)) {
                try (BufferedReader br = new BufferedReader(r)) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        // Each line must hold a three-character code at positions 0 to 2, one
                        // separator character, and the symbol from index 4 on; any line shorter
                        // than four characters throws and aborts construction.
                        String code = line.substring(0, 3);
                        String symbol = line.substring(4);
                        data.put(code, symbol);
                    }
                }
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public void execute(Element command) throws Exception {
        for (Map.Entry<String, String> entry : data.entrySet()) {
            CurrencyInfo info = DictHelper.getCurrencyInfoByAnyCode(entry.getKey());
            // Codes with no matching currency, and currencies that already have a symbol, are
            // skipped.
            if ((info != null) && (info.getDisplaySymbol() == null)) {
                info.setDisplaySymbol(entry.getValue());
                info.setDataSource("InitCurrencyInfoDisplaySymbolHandler");
                DictionaryStorage.get().save(info);
            }
        }
    }
}
