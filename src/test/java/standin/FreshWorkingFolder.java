/*
 * Runs once per test JVM when JUnit reports the run start. It deletes everything in the working
 * folder, then copies the repository's app/ tree into it, so files written by an earlier JVM or
 * dropped from app/ do not survive.
 */
package standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Test listener (see pom.xml): before the tests of a JVM run, the working folder (user.dir) gets
 * a fresh copy of the repository's app/, so every test class starts from the shipped files.
 */
public class FreshWorkingFolder extends RunListener {
    @Override
    public void testRunStarted(Description description) throws IOException {
        Path work = Paths.get(System.getProperty("user.dir"));
        // repo.dir defaults to "..", which resolves against the working folder, so app/ is then
        // its sibling.
        Path app = Paths.get(System.getProperty("repo.dir", ".."), "app");
        try (Stream<Path> old = Files.list(work)) {
            for (Path p : (Iterable<Path>) old::iterator) {
                try (Stream<Path> tree = Files.walk(p)) {
                    // Reverse path order puts children before their parent, so each directory is
                    // already empty when it is deleted; a failed delete is ignored.
                    tree.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
                }
            }
        }
        try (Stream<Path> tree = Files.walk(app)) {
            for (Path from : (Iterable<Path>) tree::iterator) {
                // Files.walk gives a directory before its contents, so createDirectories has made
                // each target folder before any file is copied into it.
                Path to = work.resolve(app.relativize(from).toString());
                if (Files.isDirectory(from)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
    }
}
