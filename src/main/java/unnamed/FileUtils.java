/*
 * Thin static wrappers over java.nio.file.Files that delete a path if it is present and write a
 * byte array with the given open options.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;

public final class FileUtils {
    public FileUtils() {
        super();
    }

    /**
     * Returns normally when nothing exists at the path, but other IOExceptions from Files still
     * propagate.
     */
    public static void deleteFile(final Path path) throws IOException {
        Files.deleteIfExists(path);
    }

    public static void writeFile(final Path path, final byte[] arr, final OpenOption[] options) throws IOException {
        Files.write(path, arr, options);
    }
}
