import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build, run at generate-sources:
 *  1. explodes the AARs and extracts their classes.jar / libs/*.jar into target/classes (class
 *     files that name support-library classes get their AndroidX names, as Jetifier does);
 *  2. links the app's res with the AARs' res using Debian's aapt (aapt v1, Android 10) against the
 *     framework resource table given as "framework" -> resource apk + R.txt;
 *  3. writes R.java: the app's (every symbol) and one per AAR package (the symbols in its R.txt);
 *  4. writes Robolectric's com/android/tools/test_config.properties.
 *
 * Run as a single-file program (no compile step): java tools/AarRes.java key=value ...
 *
 * Keys (paths absolute or relative to the working directory):
 *   aarFiles    dir of .aar files (maven-dependency-plugin copy-dependencies; plexus-archiver,
 *               and so dependency:unpack, has no unarchiver for the "aar" type)
 *   aars        where each AAR is exploded, one sub-dir per AAR (AndroidManifest.xml, res/, ...)
 *   classes     where the AARs' classes.jar and libs/*.jar are extracted (target/classes: it is on
 *               the kotlinc, javac and surefire class paths)
 *   testAarFiles, testClasses   the same for test-only AARs (optional)
 *   work        scratch dir for the sanitized copies of the AAR res dirs
 *   appRes      the app's res dir
 *   appAssets   the app's assets dir (optional, may not exist)
 *   manifest    the app's AndroidManifest.xml
 *   framework   dir holding the framework's resources.arsc + AndroidManifest.xml (aapt -I)
 *   gen         output dir for R.java files
 *   apk         output resource apk (Robolectric's android_resource_apk)
 *   testConfig  output com/android/tools/test_config.properties
 *   first       comma-separated AAR name prefixes (groupId.artifactId, as copy-dependencies with
 *               prependGroupId names them) whose res win clashes, highest first; the app's res
 *               always win, the remaining AARs follow in name order
 *   aapt        aapt executable (default: aapt)
 *   extraR      comma-separated packages that also get an R class with every app symbol
 *
 * aapt v1 does not understand some aapt2-only syntax found in current AndroidX/Material res; the
 * copies are rewritten: <id name=x/> becomes <item type="id" name=x/>; <macro> definitions are
 * inlined at every @macro/ reference and removed; <dimen>30%</dimen> becomes a fraction-typed
 * <item>; inside a <declare-styleable>, format= is dropped from android: attrs and repeated
 * <attr> entries are dropped; outside values/, "@id/x" becomes "@+id/x" (aapt v1 rejects forward
 * references).
 */
public class AarRes {
  static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");
  static final Pattern MACRO_DEF =
      Pattern.compile("<macro\\s+name\\s*=\\s*\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern FRACTION_DIMEN =
      Pattern.compile("<dimen(\\s+name\\s*=\\s*\"[^\"]+\")\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern ID_SELF_CLOSING = Pattern.compile("<id(\\s[^>]*?)/>");
  static final Pattern ID_EMPTY = Pattern.compile("<id(\\s[^>]*?)>\\s*</id>");
  static final Pattern STYLEABLE =
      Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ANDROID_ATTR_FORMAT =
      Pattern.compile("(<attr\\b[^>]*?)\\s+format\\s*=\\s*\"[^\"]*\"([^>]*?\\bname\\s*=\\s*\"android:)");
  static final Pattern ANDROID_ATTR_FORMAT_AFTER =
      Pattern.compile("(<attr\\b[^>]*?\\bname\\s*=\\s*\"android:[^\"]*\"[^>]*?)\\s+format\\s*=\\s*\"[^\"]*\"");
  static final Pattern ATTR_IN_STYLEABLE = Pattern.compile(
      "<attr\\b[^>]*?\\bname\\s*=\\s*\"([^\"]+)\"[^>]*?(?:/>|>.*?</attr>)", Pattern.DOTALL);

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    for (String a : args) {
      int i = a.indexOf('=');
      if (i < 0) throw new IllegalArgumentException("expected key=value, got " + a);
      o.put(a.substring(0, i), a.substring(i + 1));
    }
    Path aars = path(o, "aars");
    int[] n = explode(path(o, "aarFiles"), aars, path(o, "classes"));
    System.out.println("[aar-res] " + n[0] + " AARs exploded into " + aars + ", " + n[1] + " class files into " + path(o, "classes"));
    if (o.containsKey("testAarFiles")) {
      int[] t = explode(path(o, "testAarFiles"), aars.resolveSibling(aars.getFileName() + "-test"), path(o, "testClasses"));
      System.out.println("[aar-res] " + t[0] + " test AARs, " + t[1] + " class files into " + path(o, "testClasses"));
    }
    Path work = path(o, "work"), appRes = path(o, "appRes");
    Path manifest = path(o, "manifest"), framework = path(o, "framework"), gen = path(o, "gen");
    Path apk = path(o, "apk"), testConfig = path(o, "testConfig");
    Path appAssets = o.containsKey("appAssets") ? path(o, "appAssets") : null;
    List<String> first = o.containsKey("first") && !o.get("first").isBlank()
        ? Arrays.asList(o.get("first").split(",")) : List.of();

    String appPackage = packageOf(manifest);

    // 1. The AARs: their package names (for R classes) and res dirs, in priority order.
    List<Path> aarDirs;
    try (Stream<Path> s = Files.list(aars)) {
      aarDirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
    }
    aarDirs.sort(Comparator.comparingInt((Path p) -> rank(first, p.getFileName().toString())));
    List<Path> resDirs = new ArrayList<>();
    for (Path aar : aarDirs) {
      Path res = aar.resolve("res");
      if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res);
    }

    // 2. Sanitized copies.
    deleteTree(work);
    Map<String, String> macros = new HashMap<>();
    List<Path> allRes = new ArrayList<>(resDirs);
    if (Files.isDirectory(appRes)) allRes.add(appRes);
    for (Path res : allRes) {
      for (Path f : files(res)) {
        if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
          Matcher mm = MACRO_DEF.matcher(read(f));
          while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
        }
      }
    }
    List<Path> workDirs = new ArrayList<>();
    int rewritten = 0;
    for (Path res : resDirs) {
      Path dst = work.resolve(res.getParent().getFileName().toString()).resolve("res");
      for (Path f : files(res)) {
        Path t = dst.resolve(res.relativize(f).toString());
        Files.createDirectories(t.getParent());
        if (f.toString().endsWith(".xml")) {
          String in = read(f), out = sanitize(in, macros, isValues(f));
          if (!out.equals(in)) rewritten++;
          Files.writeString(t, out, StandardCharsets.UTF_8);
        } else {
          Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
        }
      }
      workDirs.add(dst);
    }

    // 3. aapt: links everything into one resource apk and writes the final symbol table (R.txt).
    Path aaptOut = work.resolve("aapt-out");
    Files.createDirectories(aaptOut);
    Files.createDirectories(apk.getParent());
    List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", framework.toString(), "-F", apk.toString(),
        "-J", aaptOut.toString(), "--output-text-symbols", aaptOut.toString()));
    if (appAssets != null && Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path w : workDirs) { cmd.add("-S"); cmd.add(w.toString()); }
    System.out.println("[aar-res] " + aarDirs.size() + " AARs, " + workDirs.size() + " res dirs ("
        + rewritten + " files rewritten, " + macros.size() + " macros inlined)");
    System.out.println("[aar-res] " + String.join(" ", cmd));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println("[aar-res] aapt failed with exit code " + rc);
      System.exit(rc);
    }

    // R classes: the app's with every symbol; each AAR's with the symbols its R.txt names (what its
    // code was compiled against), valued from the app's table, as AGP does. aapt's own
    // --extra-packages would write every symbol into every package (200+ MB of source here).
    Map<String, String[]> table = new LinkedHashMap<>();
    for (String line : Files.readAllLines(aaptOut.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) table.put(f[1] + "/" + f[2], f);
    }
    deleteTree(gen);
    writeR(gen, appPackage, table.values());
    // extraR: more packages that the code names R under, each with every symbol of the app
    for (String extra : o.getOrDefault("extraR", "").split(",")) {
      if (!extra.isBlank()) writeR(gen, extra.trim(), table.values());
    }
    int missing = 0;
    Map<String, Map<String, String[]>> libR = new TreeMap<>();
    for (Path aar : aarDirs) {
      Path rtxt = aar.resolve("R.txt"), m = aar.resolve("AndroidManifest.xml");
      if (!Files.exists(rtxt) || !Files.exists(m)) continue;
      String pkg = packageOf(m);
      if (pkg.equals(appPackage)) continue;
      Map<String, String[]> symbols = libR.computeIfAbsent(pkg, k -> new LinkedHashMap<>());
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ", 4);
        if (f.length < 3) continue;
        String[] v = table.get(f[1] + "/" + f[2]);
        if (v == null) { missing++; continue; }
        symbols.put(f[1] + "/" + f[2], v);
      }
    }
    int libs = 0;
    for (Map.Entry<String, Map<String, String[]>> e : libR.entrySet()) {
      if (e.getValue().isEmpty()) continue;
      writeR(gen, e.getKey(), e.getValue().values());
      libs++;
    }
    System.out.println("[aar-res] R classes: " + appPackage + " (" + table.size() + " symbols) + "
        + libs + " library packages" + (missing > 0 ? ", " + missing + " library symbols not in the table" : ""));

    // 4. Robolectric's build-system properties (read from the test class path).
    Files.createDirectories(testConfig.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toString());
    props.setProperty("android_resource_apk", apk.toString());
    props.setProperty("android_custom_package", appPackage);
    if (appAssets != null && Files.isDirectory(appAssets)) props.setProperty("android_merged_assets", appAssets.toString());
    try (var w = Files.newBufferedWriter(testConfig)) {
      props.store(w, "written by tools/AarRes.java");
    }
    System.out.println("[aar-res] wrote " + apk + " and " + testConfig);
  }

  static boolean isValues(Path f) { return f.getParent().getFileName().toString().startsWith("values"); }

  /** R.txt lines are "int type name 0x7f..." and "int[] styleable name { 0x..., ... }". */
  static void writeR(Path gen, String pkg, Collection<String[]> symbols) throws IOException {
    Map<String, List<String[]>> byType = new TreeMap<>();
    for (String[] f : symbols) byType.computeIfAbsent(f[1], k -> new ArrayList<>()).add(f);
    StringBuilder b = new StringBuilder();
    b.append("/* Generated by tools/AarRes.java from aapt's R.txt. Do not edit. */\n");
    b.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, List<String[]>> e : byType.entrySet()) {
      b.append("  public static final class ").append(e.getKey()).append(" {\n    private ")
          .append(e.getKey()).append("() {}\n");
      for (String[] f : e.getValue()) {
        String value = f[3].trim();
        b.append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ")
            .append(value).append(";\n");
      }
      b.append("  }\n");
    }
    b.append("}\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, b.toString(), StandardCharsets.UTF_8);
  }

  static String sanitize(String s, Map<String, String> macros, boolean values) {
    // aapt v1 resolves @id/x only after x was declared; aapt2 does not care: declare on first use.
    if (!values) s = s.replace("\"@id/", "\"@+id/");
    s = MACRO_DEF.matcher(s).replaceAll("");
    for (int round = 0; round < 10 && s.contains("@macro/"); round++) {
      Matcher m = MACRO_REF.matcher(s);
      StringBuilder b = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        if (v == null) throw new IllegalStateException("undefined macro " + m.group());
        m.appendReplacement(b, Matcher.quoteReplacement(v));
      }
      m.appendTail(b);
      s = b.toString();
    }
    // aapt2 takes a percentage as a dimen; aapt v1 wants it typed as a fraction.
    s = FRACTION_DIMEN.matcher(s).replaceAll("<item$1 type=\"dimen\" format=\"fraction\">$2</item>");
    s = ID_SELF_CLOSING.matcher(s).replaceAll("<item type=\"id\"$1/>");
    s = ID_EMPTY.matcher(s).replaceAll("<item type=\"id\"$1/>");
    if (s.contains("<declare-styleable")) {
      Matcher m = STYLEABLE.matcher(s);
      StringBuilder b = new StringBuilder();
      while (m.find()) {
        Set<String> seen = new HashSet<>();
        // A format on an android: attr reads as a second definition of it to aapt v1.
        String inner = ANDROID_ATTR_FORMAT.matcher(m.group(2)).replaceAll("$1$2");
        inner = ANDROID_ATTR_FORMAT_AFTER.matcher(inner).replaceAll("$1");
        Matcher a = ATTR_IN_STYLEABLE.matcher(inner);
        StringBuilder body = new StringBuilder();
        while (a.find()) a.appendReplacement(body, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
        a.appendTail(body);
        m.appendReplacement(b, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
      }
      m.appendTail(b);
      s = b.toString();
    }
    return s;
  }

  /** Explodes every .aar in {@code from} into {@code to}/name/ and its jars' classes into {@code classes}. */
  static int[] explode(Path from, Path to, Path classes) throws IOException {
    deleteTree(to);
    Files.createDirectories(classes);
    int aarCount = 0, classCount = 0;
    if (!Files.isDirectory(from)) return new int[] {0, 0};
    List<Path> aarFiles;
    try (Stream<Path> s = Files.list(from)) {
      aarFiles = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : aarFiles) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = to.resolve(name);
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(zip.entries())) {
          if (e.isDirectory()) continue;
          Path t = dir.resolve(e.getName()).normalize();
          if (!t.startsWith(dir)) throw new IOException("bad entry " + e.getName() + " in " + aar);
          Files.createDirectories(t.getParent());
          try (InputStream in = zip.getInputStream(e)) {
            Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
          }
          boolean jar = e.getName().equals("classes.jar")
              || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar"));
          if (jar) classCount += extractJar(t, classes);
        }
      }
      aarCount++;
    }
    return new int[] {aarCount, classCount};
  }

  /** The support-library names that some served AARs (SmartRefreshLayout 2.1) were built against,
   *  and their AndroidX names: what the Android build's Jetifier does to such a library. */
  static final String[][] JETIFY = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v4/graphics/ColorUtils", "androidx/core/graphics/ColorUtils"},
    {"android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
  };

  /** Rewrites the class file's UTF8 constants that name a support-library class (JETIFY). */
  static byte[] jetify(byte[] b) {
    byte[] mark = "android/support/".getBytes(StandardCharsets.US_ASCII);
    if (indexOf(b, mark, 0, b.length) < 0) return b;
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(b.length + 256);
    out.write(b, 0, 10);
    int count = ((b[8] & 0xff) << 8) | (b[9] & 0xff), p = 10;
    for (int i = 1; i < count; i++) {
      int tag = b[p] & 0xff, size;
      switch (tag) {
        case 1:
          int len = ((b[p + 1] & 0xff) << 8) | (b[p + 2] & 0xff);
          if (indexOf(b, mark, p + 3, p + 3 + len) < 0) { size = 3 + len; break; }
          String s = new String(b, p + 3, len, StandardCharsets.ISO_8859_1);
          for (String[] m : JETIFY) s = s.replace(m[0], m[1]);
          byte[] nb = s.getBytes(StandardCharsets.ISO_8859_1);
          out.write(1); out.write(nb.length >> 8); out.write(nb.length & 0xff); out.write(nb, 0, nb.length);
          p += 3 + len;
          continue;
        case 7: case 8: case 16: case 19: case 20: size = 3; break;
        case 15: size = 4; break;
        case 5: case 6: size = 9; i++; break;
        default: size = 5;
      }
      out.write(b, p, size);
      p += size;
    }
    out.write(b, p, b.length - p);
    return out.toByteArray();
  }

  static int indexOf(byte[] b, byte[] m, int from, int to) {
    outer:
    for (int i = from; i <= to - m.length; i++) {
      for (int j = 0; j < m.length; j++) if (b[i + j] != m[j]) continue outer;
      return i;
    }
    return -1;
  }

  static int extractJar(Path jar, Path classes) throws IOException {
    int count = 0;
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
        Path t = classes.resolve(e.getName()).normalize();
        if (!t.startsWith(classes)) throw new IOException("bad entry " + e.getName() + " in " + jar);
        Files.createDirectories(t.getParent());
        if (e.getName().endsWith(".class")) {
          Files.write(t, jetify(in.readAllBytes()));
          count++;
        } else {
          Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    return count;
  }

  static int rank(List<String> first, String name) {
    for (int i = 0; i < first.size(); i++) if (name.startsWith(first.get(i).trim())) return i;
    return first.size();
  }

  static String packageOf(Path manifest) throws IOException {
    Matcher m = PACKAGE.matcher(read(manifest));
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static List<Path> files(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
    }
  }

  static String read(Path f) throws IOException { return Files.readString(f, StandardCharsets.UTF_8); }

  static Path path(Map<String, String> o, String key) {
    String v = o.get(key);
    if (v == null) throw new IllegalArgumentException("missing " + key + "=...");
    return Paths.get(v).toAbsolutePath().normalize();
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      s.sorted(Comparator.reverseOrder()).forEach(p -> {
        try { Files.delete(p); } catch (IOException e) { throw new UncheckedIOException(e); }
      });
    }
  }
}
