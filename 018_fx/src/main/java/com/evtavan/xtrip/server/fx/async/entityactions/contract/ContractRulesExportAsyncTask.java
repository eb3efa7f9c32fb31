/*
 * Packs a rule set into an in-memory ZIP archive that holds one XML entry, and returns the archive
 * bytes. In TCH format the rules are converted to a TCH file, written as XML, and checked against
 * a schema bundled next to this class before they are stored as tcomexp.xml. In the other format
 * they are written as rules.xml, with a "rules" root, a creation date, and a rulesData element.
 * Messages are collected in a list and passed to the callback once, after the export finishes.
 */
package com.evtavan.xtrip.server.fx.async.entityactions.contract;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.RulesExportProperties;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.rules.standard.tchexport.TchCommissionsExportHelper;
import com.evtavan.xtrip.common.model.rules.standard.tchexport.TchFile;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.XmlUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ContractRulesExportAsyncTask
        implements AsyncTask<RulesExportProperties, byte[]> {

    @Override
    public byte[] execute(RulesExportProperties parameters, TaskExecutionCallback callback) throws Exception {
        // Thread.interrupted clears the flag while it checks it, so the InterruptedException is
        // the only sign of the interrupt that remains.
        if (Thread.interrupted()) {
            callback.addMessages(new Message[]{Messages.getNotificationExportInterrupted()});
            throw new InterruptedException();
        }
        callback.setProgress((byte) 0, Messages.getRulePreparation());
        // The archive is built in a byte buffer, so the result is ready as soon as writing ends
        // and no file is involved.
        try (ByteArrayOutputStream out = new ByteArrayOutputStream();
             ZipOutputStream outputStream = new ZipOutputStream(out)) {
            List<Message> messages = new ArrayList<Message>();
            messages.add(Messages.getNotificationDataCollectionBegun());
            if (parameters.isExportInTchFormat()) {
                outputStream.setComment("TCH rules archive");
            } else {
                outputStream.setComment("MOM rules archive");
            }
            export(outputStream, parameters, messages);

            messages.add(Messages.getDataCompletedMessage());
            callback.addMessages(messages);
            callback.setProgress((byte) 95, Messages.getDataCompleted());
            outputStream.flush();
            // finish writes the ZIP central directory. It must run before toByteArray, because the
            // bytes are read inside the try block, before the streams are closed.
            outputStream.finish();
            outputStream.closeEntry();
            return out.toByteArray();
        }
    }

    /**
     * Writes the XML for the chosen format as a single archive entry. The messages list gets
     * either a completion notice with the rule count or, if TCH validation fails, an error
     * message.
     */
    private void export(ZipOutputStream outputStream, RulesExportProperties parameters, List<Message> messages) throws Exception {
        DOMSource domSource = null;
        Document result = DocumentBuilderHelper.newDocument();
        String xmlFileName;
        if (parameters.isExportInTchFormat()) {
            TchFile tchFile = TchCommissionsExportHelper.convertTchRules(parameters.getRuleSet());
            tchFile.toXml(result);
            xmlFileName = "tcomexp.xml";
            // The resource name has no leading slash, so it is looked up relative to this class's
            // package.
            InputStream xsdStream = ContractRulesExportAsyncTask.class.getResourceAsStream("tchformat.xsd");
            try {
                SchemaFactory schemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
                Schema schema = schemaFactory.newSchema(new StreamSource(xsdStream));
                Validator validator = schema.newValidator();
                // Validation runs on the serialized bytes rather than on the DOM, so the schema
                // sees exactly the text that will go into the archive.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                StreamResult streamRes = new StreamResult(bos);
                // This DOMSource is kept and reused further down to write the archive entry.
                domSource = new DOMSource(result);
                XUtil.newTransformer().transform(domSource, streamRes);
                byte[] array = bos.toByteArray();
                validator.validate(new StreamSource(new ByteArrayInputStream(array)));
            } catch (Exception e) {
                messages.add(SystemHelper.createMessage(MessageType.ERROR, "TCH XML validation failed", e, new Object[0]));
                return;
            } finally {
                IOUtils.closeQuietly(xsdStream);
            }
        } else {
            xmlFileName = "rules.xml";
            Element rootElm = result.createElement("rules");
            result.appendChild(rootElm);
            XHelper.writeDate(rootElm, "created", new Date());
            Element rulesElm = XmlUtil.addElement(rootElm, "rulesData");
            parameters.getRuleSet().toXML(rulesElm);
            domSource = new DOMSource(result);
        }
        outputStream.putNextEntry(new ZipEntry(xmlFileName));
        try {
            XUtil.newTransformer().transform(domSource, new StreamResult(outputStream));
            outputStream.closeEntry();
        } finally {
            outputStream.closeEntry();
        }
        // The count comes from the rule set passed in, not from the converted TCH file.
        messages.add(Messages.getNotificationExportCompleted(Integer.valueOf(parameters.getRuleSet().getRules().size())));
    }
}
