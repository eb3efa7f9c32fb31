/*
 * Converts Sirena queries to XML bytes before the gate call and parses the XML reply after it,
 * using one XStream set up for the Sirena model classes. before wraps the request's query in a
 * SirenaEnvelope and writes it compactly as UTF-8 under SIRENA_BINARY_REQUEST. after consumes
 * SIRENA_BINARY_RESPONSE, unwraps it, and either stores the first answer and the pult or hands the
 * first error to SirenaErrorsTranslator. handleException sets a context flag that makes after skip
 * parsing and clear the flag.
 */
package com.evtavan.xtrip.server.gds.sirena2000;

import com.evtavan.xtrip.common.gds.sirena2000.AbstractSirenaQuery;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaRequest;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sirena2000.model.SirenaEnvelope;
import com.evtavan.xtrip.server.gds.sirena2000.model.SirenaModelClasses;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.naming.NoNameCoder;
import com.thoughtworks.xstream.io.xml.CompactWriter;
import com.thoughtworks.xstream.io.xml.Xpp3Driver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public class SirenaMarshaller extends BaseAdvice {

    private final XStream xstream;

    public SirenaMarshaller() {
        xstream = new XStream(new Xpp3Driver(new NoNameCoder()));
        // Reply elements with no matching model field are skipped instead of failing the parse.
        xstream.ignoreUnknownElements();
        xstream.processAnnotations(SirenaModelClasses.CLASSES);
        // A null alias for the class attribute stops XStream writing class attributes, so the XML
        // carries only model element names.
        xstream.aliasSystemAttribute(null, "class");
        // Restricts what fromXML may instantiate to the Sirena model classes.
        xstream.allowTypes(SirenaModelClasses.CLASSES);
    }

    private static SirenaEnvelope wrapEnvelope(AbstractSirenaQuery query) {
        SirenaEnvelope envelope = new SirenaEnvelope();
        SirenaEnvelope.Query q = new SirenaEnvelope.Query();
        // The envelope's query holds a list; exactly one query is placed in it.
        q.getQuery().add(query);
        envelope.setQuery(q);
        return envelope;
    }

    SirenaEnvelope unwrapEnvelope(byte[] data) throws IOException {
        try (ByteArrayInputStream bais = new ByteArrayInputStream(data)) {
            // The cast throws ClassCastException if the root element maps to some other type.
            return (SirenaEnvelope) xstream.fromXML(bais);
        }
    }

    @Override
    public void before(MessageContext ctx) throws Exception {
        SirenaRequest<? extends AbstractSirenaQuery> request = ctx.getMandatoryObject(IBusGdsSirenaContextKeys.SIRENA_REQUEST);
        // The writers must close before toByteArray so buffered characters are flushed.
        // OutputStreamWriter encodes as UTF-8, the XML default when no declaration is written.
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            try (OutputStreamWriter osw = new OutputStreamWriter(baos, StandardCharsets.UTF_8)) {
                CompactWriter cw = new CompactWriter(osw, new NoNameCoder());
                try {
                    xstream.marshal(wrapEnvelope(request.getQuery()), cw);
                } finally {
                    cw.close();
                }
            }
            ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_BINARY_REQUEST, baos.toByteArray());
        }
    }

    /**
     * Prefixed with the class name so the flag does not clash with other context keys.
     */
    private static final String EXCEPTION_KEY = SirenaMarshaller.class.getName() + ".exception";

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        // The flag is set before delegating to the base handling.
        ctx.putObject(EXCEPTION_KEY, Boolean.TRUE);
        return super.handleException(e, ctx);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void after(MessageContext ctx) throws Exception {
        // On the failure path no response bytes may exist, so parsing is skipped and the flag is
        // removed so it does not affect later use of the context.
        if (!Boolean.TRUE.equals(ctx.getObject(EXCEPTION_KEY))) {
            // removeObject consumes the raw bytes so they do not stay in the context.
            byte[] answerData = ctx.removeObject(IBusGdsSirenaContextKeys.SIRENA_BINARY_RESPONSE);
            SirenaEnvelope envelope = unwrapEnvelope(answerData);
            // A null or empty answer list is treated as an error reply; at least one error must
            // then be present, otherwise a developer Xeption is thrown.
            if (envelope.getAnswer().getAnswer() == null
                    || envelope.getAnswer().getAnswer().isEmpty()) {
                if (envelope.getAnswer().getErrors() == null || envelope.getAnswer().getErrors().isEmpty()) {
                    throw Xeption.forDeveloper("no answer, no errors");
                }

                // Only the first error's code and message are used; a blank message becomes "no
                // message".
                String msg = envelope.getAnswer().getErrors().get(0).getValue();
                if (TextUtil.isBlank(msg)) {
                    msg = "no message";
                }
                String code = envelope.getAnswer().getErrors().get(0).getCode();
                SirenaErrorsTranslator.translate(code, msg, ctx);
            } else {
                // Only the first answer is kept, alongside the envelope's pult.
                ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER, envelope.getAnswer().getAnswer().get(0));
                ctx.putObject(IBusGdsSirenaContextKeys.SIRENA_ANSWER_PULT, envelope.getAnswer().getPult());
            }
        } else {
            ctx.removeObject(EXCEPTION_KEY);
        }
    }

}
