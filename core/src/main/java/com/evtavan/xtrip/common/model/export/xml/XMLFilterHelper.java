package com.evtavan.xtrip.common.model.export.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Filters of the exported XML by element paths: names of the elements below the root joined by
 * '/', '*' standing for any name. An exclusive filter removes the elements of its paths, an
 * inclusive one keeps only them, with their ancestors and their content.
 */
public final class XMLFilterHelper {

    public static class XMLFilter {

        private final List<String[]> paths = new ArrayList<>();
        private final boolean inclusive;

        public XMLFilter(List<String> paths, boolean inclusive) {
            for (String item : paths) {
                this.paths.add(item.split("/"));
            }
            this.inclusive = inclusive;
        }

        public boolean isInclusive() {
            return inclusive;
        }

        /**
         * Applies the filter to the elements below the root.
         */
        public void apply(Element root) {
            apply(root, new ArrayList<>());
        }

        private void apply(Element parent, List<String> path) {
            // Children are collected before any is removed, as removing a node would cut the
            // sibling walk.
            List<Element> children = new ArrayList<>();
            for (Node item = parent.getFirstChild(); item != null; item = item.getNextSibling()) {
                if (item instanceof Element) {
                    children.add((Element) item);
                }
            }
            for (Element child : children) {
                // Path holds the names from the root's child down to this one; it is restored
                // after each child so the siblings share it.
                path.add(child.getTagName());
                // Inclusive: drop an element that lies on no path. Exclusive: drop an element a
                // path matches. An inclusive element a path fully matches keeps all its content,
                // so its subtree is not walked.
                if (inclusive ? !isPrefixOfPath(path) : matches(path)) {
                    parent.removeChild(child);
                } else if (!inclusive || !matches(path)) {
                    apply(child, path);
                }
                path.remove(path.size() - 1);
            }
        }

        private boolean matches(List<String> path) {
            // Same length, each name equal or '*'.
            return paths.stream().anyMatch(item -> item.length == path.size() && startsWith(path, item));
        }

        private boolean isPrefixOfPath(List<String> path) {
            // Whether the element lies on a path or is its end, e.g. for the path a/b/c both a and
            // a/b are kept.
            return paths.stream().anyMatch(item -> item.length >= path.size() && startsWith(path, item));
        }

        private static boolean startsWith(List<String> path, String[] filter) {
            for (int i = 0; i < path.size(); i++) {
                // Only the first path.size() names are compared; the callers have made sure the
                // filter is at least that long.
                if (!"*".equals(filter[i]) && !filter[i].equals(path.get(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    private XMLFilterHelper() {
    }

    /**
     * The filters applied to every export, in a list the caller may add to.
     */
    public static List<XMLFilter> getFilters() {
        // A new empty list on every call; nothing added to it is kept.
        return new ArrayList<>();
    }

    /**
     * The paths of the file, one a line; blank lines and lines starting with '#' are skipped.
     */
    public static List<String> readPaths(File file) throws IOException {
        List<String> result = new ArrayList<>();
        // The file is read as UTF-8 whatever the platform charset.
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            String path = line.trim();
            if (!path.isEmpty() && !path.startsWith("#")) {
                result.add(path);
            }
        }
        return result;
    }

    public static XMLFilter createExclusiveFilter(String file) throws IOException {
        return createExclusiveFilter(readPaths(new File(file)));
    }

    public static XMLFilter createInclusiveFilter(String file) throws IOException {
        return createInclusiveFilter(readPaths(new File(file)));
    }

    public static XMLFilter createExclusiveFilter(List<String> paths) {
        return new XMLFilter(paths, false);
    }

    public static XMLFilter createInclusiveFilter(List<String> paths) {
        return new XMLFilter(paths, true);
    }
}
