import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

/**
 * Copies the sources to compile: every .java/.kt file under the source dir except those that the
 * excluded list names. Run at generate-sources:
 * java tools/SelectSources.java LIST SRC OUT [TESTSRC TESTOUT [STUBSRC]]
 *
 * LIST has one entry a line, a path relative to SRC (a file, or a folder ending in "/"), then
 * white space and a "#" with why it is left out; an entry starting with "test/" names a path
 * relative to TESTSRC, one starting with "stubs/" a path relative to STUBSRC (the stand-ins, copied
 * into OUT too). Blank lines and lines starting with "#" are comments.
 */
public class SelectSources {
  public static void main(String[] args) throws IOException {
    Path list = Paths.get(args[0]);
    copy(list, Paths.get(args[1]), Paths.get(args[2]), "");
    if (args.length > 4) copy(list, Paths.get(args[3]), Paths.get(args[4]), "test/");
    if (args.length > 5) copy(list, Paths.get(args[5]), Paths.get(args[2]), "stubs/");
  }

  static void copy(Path list, Path src, Path out, String prefix) throws IOException {
    Set<String> files = new HashSet<>();
    List<String> folders = new ArrayList<>();
    for (String line : Files.readAllLines(list)) {
      String entry = line.replaceAll("#.*", "").trim();
      if (entry.isEmpty() || !(prefix.isEmpty() ? !entry.startsWith("test/") && !entry.startsWith("stubs/") : entry.startsWith(prefix))) continue;
      entry = entry.substring(prefix.length());
      if (entry.endsWith("/")) folders.add(entry); else files.add(entry);
    }
    if (!Files.isDirectory(src)) return;
    int[] n = {0, 0};
    try (Stream<Path> walk = Files.walk(src)) {
      for (Path f : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
        String rel = src.relativize(f).toString().replace('\\', '/');
        if (!rel.endsWith(".java") && !rel.endsWith(".kt")) continue;
        if (files.contains(rel) || folders.stream().anyMatch(rel::startsWith)) { n[1]++; continue; }
        Path t = out.resolve(rel);
        Files.createDirectories(t.getParent());
        if (prefix.equals("stubs/") && Files.exists(t)) throw new IOException("stand-in " + rel + " has the path of a file under " + out);
        Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
        n[0]++;
      }
    }
    System.out.println("[select-sources] " + src + ": " + n[0] + " files to compile, " + n[1] + " excluded by " + list);
  }
}
