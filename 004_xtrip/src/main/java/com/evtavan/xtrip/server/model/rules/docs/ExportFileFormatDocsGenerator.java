/*
 * Runs the Groovy script generator.groovy, read as UTF-8, with a StringWriter bound as "sb", and
 * returns everything the script wrote to it.
 */
package com.evtavan.xtrip.server.model.rules.docs;

import com.evtavan.xtrip.common.util.IoUtil;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

import java.io.StringWriter;

public final class ExportFileFormatDocsGenerator {

    public static String generate() throws Exception {
        Binding binding = new Binding();
        GroovyShell shell = new GroovyShell(binding);
        StringWriter writer=new StringWriter();
        binding.setProperty("sb", writer);
        // getResource resolves the name relative to this class's package, so the script sits
        // beside the class.
        shell.evaluate(IoUtil.readFileToString(IoUtil.url2file(ExportFileFormatDocsGenerator.class.getResource("generator.groovy")), "utf-8"));
        return writer.toString();
    }

    private ExportFileFormatDocsGenerator() {
    }

}
