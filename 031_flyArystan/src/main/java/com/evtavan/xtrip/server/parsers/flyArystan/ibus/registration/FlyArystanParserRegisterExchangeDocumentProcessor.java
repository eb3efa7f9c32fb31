/*
 * Splits a parsed registry into one FlyArystanExchangeDocument per PNR and saves each one through
 * EntityStorage. Rows are grouped by the value in column 1. Each row becomes a product: column 3
 * gives its number, column 20 the traveller, and the sign of column 4 together with the text in
 * column 13 gives the transaction type. Every document gets the whole exchange file's content and
 * type, plus a location with a numbered suffix.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.ibus.registration;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.parsers.model.RegistryParsingResult;
import com.evtavan.xtrip.common.parsers.model.RegistryRow;
import com.evtavan.xtrip.common.parsers.model.TransactionType;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanProductData;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class FlyArystanParserRegisterExchangeDocumentProcessor extends BaseProcessor{

    @Override
    public void process(MessageContext ctx) throws Exception {
        RegistryParsingResult registry = ctx.getObject(IBusParsersContextKeys.PARSED_REGISTRY);
        ExchangeFile exchangeFile = ctx.getObject(IBusParsersContextKeys.EXCHANGE_FILE);
        ContentType contentType = ctx.getObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_CONTENT_TYPE);
        // A BigDecimal PNR is truncated to its integer digits, so 123456.00 and 123456 share the
        // key "123456". Any other value goes through String.valueOf, so the key is never null.
        Map<String, List<RegistryRow>> rowGroups = registry.getRows().stream().collect(Collectors.groupingBy(registryRow -> {
            Object pnr = registryRow.getValues().get(1);
            if (pnr instanceof BigDecimal)
                return ((BigDecimal) pnr).toBigInteger().toString();
            return String.valueOf(pnr);
        }));
        // Only used for the location suffix. groupingBy does not specify its map's iteration
        // order, so which PNR gets which number is not tied to registry order.
        int idx = 1;
        // Pads to at least four digits: 1 formats as "0001", and 10000 stays "10000".
        NumberFormat nf = new DecimalFormat("0000");
        for (Map.Entry<String, List<RegistryRow>> entry : rowGroups.entrySet()) {
            FlyArystanExchangeDocument document = new FlyArystanExchangeDocument();
            document.setPNR(entry.getKey());
            document.setStatus(ProcessingStatus.UNPROCESSED);
            // Distinct non-blank agents across all rows of this PNR; exactly one is required
            // below.
            Set<String> agentSet = new HashSet<>();
            for(RegistryRow row : entry.getValue()) {
                String agent = row.getValue(16);
                if(TextUtil.nonBlank(agent))
                    agentSet.add(agent);
                FlyArystanProductData data = new FlyArystanProductData();
                // The product number may arrive as a String or a BigDecimal; toPlainString keeps a
                // BigDecimal out of exponent notation. Any other type fails the cast.
                data.setProductNumber(row.getValue(3) instanceof String ? row.getValue(3) : ((BigDecimal)row.getValue(3)).toPlainString());
                data.setTravellerName(row.getValue(20));

                // A string amount uses a comma decimal separator, so "-150,00" becomes -150.00.
                // When it is negative, "INV" in column 13 means REFUND and is checked before "EX"
                // (EXCHANGE). A zero or positive amount with "INV" means SELL; otherwise no
                // transaction type is set.
                if(MiscUtil.compare(row.getValue(4) instanceof String ? new BigDecimal(((String) row.getValue(4)).replace(",", ".")) : (BigDecimal) row.getValue(4), BigDecimal.ZERO) < 0) {
                    if(TextUtil.contains(row.getValue(13), "INV")) // REFUND
                        data.setTransactionType(TransactionType.REFUND);
                    else if(TextUtil.contains(row.getValue(13), "EX")) // EXCHANGE
                        data.setTransactionType(TransactionType.EXCHANGE);
                }

                else if(TextUtil.contains(row.getValue(13), "INV")) // SELL
                    data.setTransactionType(TransactionType.SELL);
                document.getProducts().add(data);
            }

            // No agent, or two different agents, marks the document ERROR with a message and
            // leaves its agent unset, but the document is still saved below.
            if(agentSet.size() != 1) {
                document.getMessages().add(SystemHelper.createMessage(MessageType.ERROR,
                        "для PNR {0} не удалось определить агента",
                        new Object[]{entry.getKey()}));
                document.setStatus(ProcessingStatus.ERROR);
           }
            else
                document.setAgent(agentSet.stream().findFirst().orElse(null));
            document.setCreated(new Date());
            document.setLocation(exchangeFile.getLocation() + '|' + nf.format(idx++));
            document.setType(exchangeFile.getType());
            document.setContent(exchangeFile.getContent());
            document.setContentType(contentType);
            EntityContainer<FlyArystanExchangeDocument> container = EntityContainer.create(document);
            container.setCreated(new Date());
            container.setModified(new Date());
            container.getVersionInfo().setDataSource("exchange-file-registration");
            EntityStorage.get().save(container, true);
        }
    }
}
