/*
 * Wraps Files.createSymbolicLink: link is the new path, existing is the path it points to, and any
 * IOException propagates to the caller.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class FileLinkUtil {
   public static void createSymlink(Path link, Path existing, FileAttribute[] attributes) throws IOException {
      Files.createSymbolicLink(link, existing, attributes);
   }
}
