/*
 * Joins a type and an extension with no separator, so fileFor("love", ".txt") gives "love.txt".
 */
package app.util;

public class FileNames {

    public static String fileFor(String type, String ext) {
        return type + ext;
    }
}
