package com.evtavan.xtrip.common.gen;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Writes indented Java source, one compilation unit at a time.
 */
public class JavaWriter {

    /**
     * Non-null only between beginCompilationUnit and endCompilationUnit, so one unit is open at a
     * time.
     */
    private PrintWriter out;
    /**
     * Each level indents four spaces. beginBlock and endBlock must pair up, or the lines after
     * them are indented wrongly.
     */
    private int depth;

    /**
     * Starts the file of the class (a fully qualified name) under the source folder with its package
     * declaration.
     */
    public void beginCompilationUnit(File folder, String className) throws IOException {
        // Opening a second unit without ending the first would drop the open writer before it is
        // flushed.
        if (out != null)
            throw new IllegalStateException("compilation unit not ended");
        String packageName = GenUtil.getPackageName(className);
        // For example "a.b.C" under folder is written to folder/a/b/C.java.
        File dir = packageName.isEmpty() ? folder : new File(folder, packageName.replace('.', File.separatorChar));
        Files.createDirectories(dir.toPath());
        File file = new File(dir, GenUtil.getSimpleClassName(className) + ".java");
        // An existing file is overwritten. The text is always UTF-8, whatever the platform
        // default.
        out = new PrintWriter(new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8));
        depth = 0;
        if (!packageName.isEmpty()) {
            code("package %s;", packageName);
            blank();
        }
    }

    public void endCompilationUnit() {
        // Closing flushes the buffered text; without it the file can stay empty or cut short.
        out.close();
        out = null;
    }

    public void code(String format, Object... args) {
        for (int n = 0; n < depth; n++)
            out.print("    ");
        // Without args the format is printed as is, so a literal % needs no escaping.
        out.println(args.length == 0 ? format : String.format(format, args));
    }

    public void blank() {
        out.println();
    }

    public void comment(String format, Object... args) {
        code("// " + (args.length == 0 ? format : String.format(format, args)));
    }

    public void beginBlock(String format, Object... args) {
        code((args.length == 0 ? format : String.format(format, args)) + " {");
        depth++;
    }

    /**
     * Opens a block without a header, e.g. an initializer.
     */
    public void beginBlock() {
        code("{");
        depth++;
    }

    public void endBlock() {
        depth--;
        code("}");
    }

    /**
     * Closes the current block and opens the next one, e.g. an else or a catch.
     */
    public void restartBlock(String format, Object... args) {
        // Drops one level so the brace lines up with the header it closes, e.g. "} else {".
        depth--;
        code("} " + (args.length == 0 ? format : String.format(format, args)) + " {");
        depth++;
    }
}
