/*
 * Passes its arguments straight to Files.walkFileTree, which visits the tree under path no deeper
 * than maxDepth levels and reports each entry to visitor.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public final class FileTreeWalker {
    public static void walkFileTree(Path path, Set options, int maxDepth, FileVisitor visitor) throws IOException {
        Files.walkFileTree(path, options, maxDepth, visitor);
    }
}
