/* Stand-in for the paged text reader's file helper. */
package com.nurmemet.readbook.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class FileUtil {
    private FileUtil() {
    }

    /** The file's text, or empty text if it can't be read. */
    public static String readFile(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }
}
