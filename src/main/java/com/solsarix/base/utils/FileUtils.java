package com.solsarix.base.utils;

/**
 * File name helpers.
 */
public class FileUtils {

    /**
     * The last path segment of a path or URL, for example "b.jpg" for
     * "http://host/a/b.jpg?w=100". Any query or fragment is dropped. Null stays null.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        int start = Math.max(path.lastIndexOf('/', end - 1), path.lastIndexOf('\\', end - 1)) + 1;
        return path.substring(start, end);
    }
}
