/*
 * Prepares an Android build's inputs without the Android SDK. main parses key=value arguments into
 * the shared map o, unpacks each listed AAR and copies its jar classes into the main or test class
 * directory, rewrites resource directories so aapt 10 accepts them, runs aapt for the resource
 * package and R sources, and writes the test configuration file. Most steps are guarded by stamps
 * (size and mtime fingerprints, or the whole aapt command) stored under work, so a rerun skips
 * unchanged work. The rewrite shares static state: fw and macros must be filled before fixRes
 * runs, localAttrs is per res dir, and fixes holds the counts printed at the end.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The Android build steps Maven has no plugin for (no Android SDK, no Gradle):
 * 1. unpack every AAR that dependency:build-classpath listed and copy the classes of its
 *    classes.jar and libs/*.jar into target/classes (or target/test-classes if test-only);
 * 2. rewrite the AARs' res/ so that Debian's aapt 10 (API 29 framework-res) accepts them;
 * 3. run aapt once: one .ap_ with app + library resources, R.java for the app package and
 *    every library package (--extra-packages), copied into the source root only if changed;
 * 4. write com/android/tools/test_config.properties (Robolectric's build-system API).
 * Run by exec-maven-plugin: java tools/AndroidPrep.java key=value ...
 */
public class AndroidPrep {
  /**
   * fixXmlTree compares attribute namespace URIs with this, which only works because parse builds
   * namespace-aware documents.
   */
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  /**
   * VERSION is the first word of every res-dir stamp, so changing it makes every stored stamp
   * mismatch.
   */
  static final int VERSION = 8; // bump to force the resource rewrite to run again
  /**
   * Filled by main before anything else runs; loadFramework, dirName and trimLibraryR read it too.
   * An argument without '=' makes substring throw.
   */
  static final Map<String, String> o = new LinkedHashMap<>();
  static final Set<String> fw = new HashSet<>(); // public framework resources, "attr/lStar"
  /**
   * Macro name -> trimmed body, gathered from every res dir due for rewriting; a later definition
   * of the same name replaces an earlier one.
   */
  static final Map<String, String> macros = new HashMap<>();
  /**
   * Cleared before each res dir is rewritten, then saved as that dir's res-meta attrs file.
   */
  static final Set<String> localAttrs = new TreeSet<>(); // unknown android:X -> attr android_X
  static final Pattern REF = Pattern.compile("([@?])(\\*?)android:(?:(\\w+)/)?([\\w.]+)");
  static final Pattern MACRO = Pattern.compile("@macro/([\\w.]+)");
  /**
   * A TreeMap so the summary prints in sorted key order.
   */
  static final Map<String, Integer> fixes = new TreeMap<>();

  public static void main(String[] args) throws Exception {
    // Splits at the first '=', so a value may itself contain '='.
    for (String a : args) o.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
    Path work = Paths.get(o.get("work"));
    Path classes = Paths.get(o.get("classes")), testClasses = Paths.get(o.get("testClasses"));
    // Step 1 walks the test list; AARs that are also in the main list go to classes. Step 2 uses
    // only the main list.
    List<Path> main = readList(o.get("mainAars")), all = readList(o.get("testAars"));
    long t0 = System.currentTimeMillis();

    // 1. unpack AARs, copy their classes
    Map<Path, Path> unpacked = new LinkedHashMap<>();
    for (Path aar : all) {
      // dirName prefixes the group, so AARs with the same file name from different groups unpack
      // to different dirs.
      Path dir = work.resolve("aar").resolve(dirName(aar));
      unpack(aar, dir);
      unpacked.put(aar, dir);
      Path into = main.contains(aar) ? classes : testClasses;
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs")))
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
          // Sorted so the copy order is stable; a later jar overwrites an earlier jar's entry of
          // the same name.
          s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      for (Path jar : jars) copyClasses(jar, into);
    }

    // 2. rewrite res/ dirs for aapt 10: each AAR's (and the app's if rewriteAppRes=true, e.g. for
    //    res/ recovered from an aapt2-built APK), each redone only when its input changed
    Path manifest = Paths.get(o.get("manifest")), appRes = Paths.get(o.get("res"));
    Path assets = Paths.get(o.get("assets")), apk = Paths.get(o.get("apk"));
    boolean rewriteApp = Boolean.parseBoolean(o.getOrDefault("rewriteAppRes", "false"));
    // Insertion order is the -S order: the app's res first when it is rewritten, then each main
    // AAR in list order.
    Map<Path, String> toRewrite = new LinkedHashMap<>(); // res dir -> stamp, in aapt's -S order
    List<String> packages = new ArrayList<>();
    Map<String, List<Path>> rTxt = new HashMap<>(); // library package -> its AARs' R.txt
    // The app res dir is stamped by its whole tree; AAR res dirs by the .aar file, since unpack
    // rebuilds them from it.
    if (rewriteApp && Files.isDirectory(appRes)) toRewrite.put(appRes, treeFingerprint(appRes));
    for (Path aar : main) {
      Path dir = unpacked.get(aar);
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      // Each package is listed once, in first-seen order, for --extra-packages.
      if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
      if (pkg != null && Files.exists(dir.resolve("R.txt")))
        rTxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(dir.resolve("R.txt"));
      if (Files.isDirectory(dir.resolve("res"))) toRewrite.put(dir.resolve("res"), fingerprint(aar));
    }
    List<Path> resDirs = new ArrayList<>();
    // Unrewritten app res goes first, used as it is.
    if (!rewriteApp && Files.isDirectory(appRes)) resDirs.add(appRes);
    Set<String> allAttrs = new TreeSet<>();
    StringBuilder stamps = new StringBuilder();
    for (Map.Entry<Path, String> r : toRewrite.entrySet()) {
      // Output is named after the AAR's unpack dir (the parent of res), or "_app" for the app.
      String name = r.getKey().equals(appRes) ? "_app" : r.getKey().getParent().getFileName().toString();
      Path out = work.resolve("res").resolve(name), meta = work.resolve("res-meta").resolve(name);
      String stamp = VERSION + " " + r.getValue();
      // read returns null when no stamp exists, so a first run always rewrites.
      if (!stamp.equals(read(meta.resolve("stamp")))) {
        // An empty fw means nothing has been loaded in this run. Framework names and macros load
        // only when some dir needs rewriting, and macros come from all dirs so one library's macro
        // expands in another's files.
        if (fw.isEmpty()) {
          loadFramework(work);
          for (Path d : toRewrite.keySet()) collectMacros(d);
        }
        localAttrs.clear();
        deleteTree(out);
        fixRes(r.getKey(), out);
        write(meta.resolve("attrs"), String.join("\n", localAttrs));
        // The stamp is written last, so a run that fails midway rewrites this dir again next time.
        write(meta.resolve("stamp"), stamp);
      }
      // Read even when the rewrite was skipped, so allAttrs covers every dir, not only the ones
      // redone now.
      for (String a : read(meta.resolve("attrs")).split("\n")) if (!a.isEmpty()) allAttrs.add(a);
      resDirs.add(out);
      stamps.append(stamp).append(' ');
    }
    if (!fixes.isEmpty()) System.out.println("[android] rewrote resources for aapt 10: " + fixes);
    // styleables that named framework attrs newer than API 29 now name local attrs android_X,
    // which keeps the field names (R.styleable.Foo_android_X) that the libraries' code reads
    StringBuilder sb = new StringBuilder("<resources>\n");
    for (String a : allAttrs) sb.append("  <attr name=\"android_").append(a)
        .append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
    Path extra = work.resolve("res-extra");
    // Written only when the text differs, which keeps the file's mtime on unchanged runs.
    if (!sb.append("</resources>\n").toString().equals(read(extra.resolve("values/attrs.xml"))))
      write(extra.resolve("values/attrs.xml"), sb.toString());
    // The generated attrs dir is the last -S entry.
    resDirs.add(extra);

    // 3. aapt
    Path gen = Paths.get(o.get("gen")), genTmp = work.resolve("r");
    String appPkg = manifestPackage(manifest);
    // the app's own R packages besides the manifest's (full R, like the manifest package's)
    List<String> appPackages = new ArrayList<>();
    // Accepts commas or whitespace between names; empty pieces are skipped.
    for (String p : o.getOrDefault("appPackages", "").split("[,\\s]+")) if (!p.isEmpty()) appPackages.add(p);
    packages.addAll(appPackages);
    // aapt already writes the manifest package's R through -M, so it is not also passed as an
    // extra package.
    packages.remove(appPkg);
    // -m puts R.java under package directories inside -J; -F names the resource package; -I
    // supplies the framework resources to link against.
    List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "-M", manifest.toString(), "-I", o.get("framework"),
        "-F", apk.toString(), "-J", genTmp.toString()));
    for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
    // Any change in the command, app res, assets, manifest, rewritten dirs, generated attrs or
    // fullR option reruns aapt; so does a missing .ap_.
    String aaptStamp = String.join(" ", cmd) + " " + treeFingerprint(appRes) + treeFingerprint(assets)
        + fingerprint(manifest) + stamps + sb + o.get("fullR");
    if (!aaptStamp.equals(read(work.resolve("aapt.stamp"))) || !Files.exists(apk)) {
      // Emptied first so R files of packages no longer passed do not survive into syncTree.
      deleteTree(genTmp);
      Files.createDirectories(genTmp);
      Files.createDirectories(apk.getParent());
      Process p;
      try {
        p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
      } catch (IOException e) {
        throw new IOException("cannot run aapt (apt-get install aapt android-framework-res): " + e.getMessage(), e);
      }
      // All output is read before waitFor, so aapt cannot stall on a full pipe.
      String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      if (p.waitFor() != 0) {
        System.err.println(log);
        System.err.println("[android] aapt failed: " + String.join(" ", cmd));
        // A nonzero exit fails the calling build step after printing aapt's output.
        System.exit(1);
      }
      // Trimming runs before the stamp is written, so a failure here reruns aapt next time.
      trimLibraryR(genTmp, appPkg, packages, rTxt);
      write(work.resolve("aapt.stamp"), aaptStamp);
      System.out.println("[android] aapt: " + apk + ", R for " + appPkg + " + " + packages.size() + " libraries");
    }
    // Runs even when aapt was skipped, which restores gen if it was cleaned.
    syncTree(genTmp, gen); // only changed R.java files get a new mtime: no needless recompiles

    // 4. Robolectric's build-system API
    Properties tc = new Properties();
    tc.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    tc.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    // (Robolectric 4.18 reads only these three keys; assets travel inside the .ap_, aapt -A)
    tc.setProperty("android_custom_package", appPackages.isEmpty() ? appPkg : appPackages.get(0));
    StringWriter sw = new StringWriter();
    tc.store(sw, null);
    // Properties.store starts with a timestamp comment; dropping it keeps identical runs
    // byte-identical.
    String props = sw.toString().replaceFirst("#.*\\R", ""); // no date line: stable content
    Path tcFile = testClasses.resolve("com/android/tools/test_config.properties");
    if (!props.equals(read(tcFile))) write(tcFile, props);
    System.out.println("[android] done in " + (System.currentTimeMillis() - t0) + " ms");
  }

  // ---------- resources ----------

  static void loadFramework(Path work) throws Exception {
    // The list is rebuilt when the cache is missing or older than the framework package.
    Path cache = work.resolve("framework-public.txt");
    Path fwApk = Paths.get(o.get("framework"));
    if (!Files.exists(cache) || Files.getLastModifiedTime(cache).compareTo(Files.getLastModifiedTime(fwApk)) < 0) {
      Process p = new ProcessBuilder(o.getOrDefault("aapt", "aapt"), "dump", "resources", fwApk.toString())
          .redirectErrorStream(true).start();
      // Only lines whose flags have bit 0x40000000 set are kept, as "type/name" such as
      // "attr/lStar".
      Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+/[\\w.]+): flags=0x(\\w+)");
      StringBuilder sb = new StringBuilder();
      try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
        for (String l; (l = r.readLine()) != null; ) {
          Matcher m = spec.matcher(l);
          if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) sb.append(m.group(1)).append('\n');
        }
      }
      // Waits only after the output is drained.
      p.waitFor();
      write(cache, sb.toString());
    }
    fw.addAll(Files.readAllLines(cache));
  }

  static void collectMacros(Path res) throws Exception {
    if (!Files.isDirectory(res)) return;
    for (Path f : valuesFiles(res)) {
      // A plain text search skips parsing files that hold no macro.
      if (!read(f).contains("<macro")) continue;
      NodeList l = parse(f).getElementsByTagName("macro");
      for (int i = 0; i < l.getLength(); i++) {
        Element e = (Element) l.item(i);
        macros.put(e.getAttribute("name"), e.getTextContent().trim());
      }
    }
  }

  /**
   * Keeps XML files whose parent directory name starts with "values", e.g. values-v21/styles.xml;
   * sorted for a stable order.
   */
  static List<Path> valuesFiles(Path res) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      return s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
          && p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
    }
  }

  /**
   * Mirrors every regular file of res into out: non-XML files and anything under raw* are copied
   * unchanged, values* XML goes through fixValues, other XML (layouts, drawables and so on)
   * through fixXmlTree.
   */
  static void fixRes(Path res, Path out) throws Exception {
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
    }
    for (Path f : files) {
      Path dst = out.resolve(res.relativize(f).toString());
      Files.createDirectories(dst.getParent());
      String dir = f.getParent().getFileName().toString();
      if (!f.toString().endsWith(".xml") || dir.startsWith("raw")) {
        Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
        continue;
      }
      Document d = parse(f);
      if (dir.startsWith("values")) fixValues(d.getDocumentElement());
      else fixXmlTree(d.getDocumentElement());
      serialize(d, dst);
    }
  }

  /**
   * children returns a snapshot list, so replacing or removing elements does not disturb the loop.
   */
  static void fixValues(Element resources) {
    for (Element e : children(resources)) {
      String tag = e.getTagName();
      if (tag.equals("macro")) { // aapt2-only: inlined where used (see expand)
        remove(e, "macro");
        continue;
      }
      if (tag.equals("id")) { // <id name="x"/> is aapt2 syntax; aapt 10 wants <item type="id">
        Element item = e.getOwnerDocument().createElement("item");
        item.setAttribute("type", "id");
        item.setAttribute("name", e.getAttribute("name"));
        resources.replaceChild(item, e);
        count("<id> -> <item type=id>");
        continue;
      }
      // Matches values such as "50%" or "-12.5%p".
      if (tag.equals("dimen") && e.getTextContent().trim().matches("-?[\\d.]+%p?")) {
        Element item = e.getOwnerDocument().createElement("item"); // aapt 10: no fraction in <dimen>
        item.setAttribute("type", "dimen");
        item.setAttribute("format", "fraction");
        item.setAttribute("name", e.getAttribute("name"));
        item.setTextContent(e.getTextContent().trim());
        resources.replaceChild(item, e);
        count("fraction <dimen> -> <item type=dimen format=fraction>");
        continue;
      }
      if (tag.equals("declare-styleable")) {
        for (Element a : children(e)) {
          String name = a.getAttribute("name");
          if (!name.startsWith("android:")) continue;
          // Strips "android:", leaving the framework attr name.
          String attr = name.substring(8);
          // Only the reference to the framework attr is kept; its format and enum or flag children
          // are dropped.
          if (a.hasAttribute("format") || a.hasChildNodes()) { // redefining a framework attr
            a.removeAttribute("format");
            while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
            count("format on android: attr in styleable");
          }
          if (!fw.contains("attr/" + attr)) { // newer than API 29, e.g. android:lStar
            a.setAttribute("name", "android_" + attr);
            localAttrs.add(attr);
            count("styleable android:" + attr + " -> android_" + attr);
          }
        }
        continue;
      }
      if (tag.equals("style")) {
        String parent = e.getAttribute("parent");
        // The parent becomes a reference before checking: "android:Theme.Material" ->
        // "@android:style/Theme.Material"; a non-android parent such as "Theme.Foo" becomes
        // "@Theme.Foo", which REF does not match, so it is kept.
        if (!parent.isEmpty() && !refOk(parent.startsWith("@") || parent.startsWith("?") ? parent
            : "@" + (parent.startsWith("android:") ? "android:style/" + parent.substring(8) : parent))) {
          e.removeAttribute("parent");
          count("style parent unknown to API 29");
        }
        for (Element item : children(e)) {
          String name = item.getAttribute("name");
          if (name.startsWith("android:") && !fw.contains("attr/" + name.substring(8))) {
            remove(item, "style item android:" + name.substring(8));
            continue;
          }
          // Items survive only if every referenced framework resource exists in API 29.
          if (!fixText(item)) remove(item, "style item with a value unknown to API 29");
        }
        continue;
      }
      // Any other value with an unknown framework reference gets a typed placeholder, or is
      // removed if its type has none.
      if (!fixText(e)) {
        String replacement = placeholder(e);
        if (replacement == null) remove(e, "value unknown to API 29 (dropped)");
        else {
          e.setTextContent(replacement);
          count("value unknown to API 29 -> placeholder");
        }
      }
    }
  }

  /** Placeholder for a plain value resource that pointed at a framework resource newer than API 29. */
  static String placeholder(Element e) {
    // For <item type="..."> the type attribute decides; otherwise the tag name does.
    String type = e.getTagName().equals("item") ? e.getAttribute("type") : e.getTagName();
    switch (type) {
      case "color": return "#ff808080";
      case "dimen": return "0dp";
      case "integer": return "0";
      case "bool": return "false";
      default: return null;
    }
  }

  /** Expands macros in the element's text; false if it points at an unknown framework resource. */
  static boolean fixText(Element e) {
    // Recurses into child elements, so markup inside a value is checked too; any bad reference
    // anywhere makes the result false.
    boolean ok = true;
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
        String v = expand(n.getNodeValue());
        if (!v.equals(n.getNodeValue())) n.setNodeValue(v);
        // Text that is not a framework reference, such as "hello", does not match REF and counts
        // as fine.
        if (!refOk(v.trim())) ok = false;
      } else if (n instanceof Element) {
        if (!fixText((Element) n)) ok = false;
      }
    }
    return ok;
  }

  /**
   * Walks attributes from the end because removing one from the live NamedNodeMap shifts the
   * indices after it.
   */
  static void fixXmlTree(Element e) {
    NamedNodeMap attrs = e.getAttributes();
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Attr a = (Attr) attrs.item(i);
      String v = expand(a.getValue());
      if (v.startsWith("@id/")) { // aapt2 resolves ids declared further down; aapt 10 needs @+id
        v = "@+id/" + v.substring(4);
        count("@id -> @+id");
      }
      if (!v.equals(a.getValue())) a.setValue(v);
      // An unknown android: attribute is removed whatever its value is.
      if (ANDROID_NS.equals(a.getNamespaceURI()) && !fw.contains("attr/" + a.getLocalName())) {
        e.removeAttributeNode(a);
        count("xml attribute android:" + a.getLocalName());
      } else if (!refOk(v)) {
        // Colors get a fixed placeholder instead of losing the attribute; other unknown references
        // drop the attribute.
        if (v.startsWith("@android:color/")) {
          a.setValue("#ff808080");
          count("xml value @android:color newer than API 29 -> #ff808080");
        } else {
          e.removeAttributeNode(a);
          count("xml attribute with a value unknown to API 29");
        }
      }
    }
    for (Element c : children(e)) fixXmlTree(c);
    // Text content of layout or drawable elements may hold macros too.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n.getNodeType() == Node.TEXT_NODE) n.setNodeValue(expand(n.getNodeValue()));
  }

  static String expand(String v) {
    for (int depth = 0; depth < 10 && v.contains("@macro/"); depth++) {
      Matcher m = MACRO.matcher(v);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String r = macros.get(m.group(1));
        if (r == null) throw new IllegalStateException("undefined macro " + m.group());
        m.appendReplacement(sb, Matcher.quoteReplacement(r));
        count("@macro expanded");
      }
      v = m.appendTail(sb).toString();
    }
    return v;
  }

  /** False for a reference to a public framework resource that API 29 lacks. */
  static boolean refOk(String v) {
    // lookingAt anchors only at the start: leading whitespace or other text means no match and
    // true, as does a private '*' reference.
    Matcher m = REF.matcher(v);
    if (!m.lookingAt() || !m.group(2).isEmpty()) return true;
    // A '?' reference without a type is an attr; an '@' one without a type is passed as fine.
    String type = m.group(3) == null ? (m.group(1).equals("?") ? "attr" : null) : m.group(3);
    if (type == null) return true;
    // Id references pass without a lookup.
    if (type.equals("id")) return true; // ids may be created (@+id, and aapt tolerates @android:id)
    return fw.contains(type + "/" + m.group(4));
  }

  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element) l.add((Element) n);
    return l;
  }

  static void remove(Element e, String why) {
    e.getParentNode().removeChild(e);
    count(why);
  }

  static void count(String what) {
    // Collapses names so each kind of rewrite has one key: "styleable android:lStar ->
    // android_lStar" counts as "styleable android:* -> android_*".
    fixes.merge(what.replaceAll("android:\\w+", "android:*").replaceAll("android_\\w+", "android_*"), 1, Integer::sum);
  }

  /**
   * Built once and reused for every parse.
   */
  static DocumentBuilder db;

  static Document parse(Path f) throws Exception {
    if (db == null) {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      db = dbf.newDocumentBuilder();
    }
    return db.parse(f.toFile());
  }

  static Transformer tf;

  static void serialize(Document d, Path dst) throws Exception {
    // Created once; the encoding is set on each call.
    if (tf == null) tf = TransformerFactory.newInstance().newTransformer();
    tf.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    try (OutputStream os = Files.newOutputStream(dst)) {
      tf.transform(new DOMSource(d), new StreamResult(os));
    }
  }

  /**
   * null when the manifest is missing or has no package attribute.
   */
  static String manifestPackage(Path manifest) throws Exception {
    if (!Files.exists(manifest)) return null;
    String p = parse(manifest).getDocumentElement().getAttribute("package");
    return p.isEmpty() ? null : p;
  }

  /**
   * aapt writes the app's full R (tens of thousands of fields) once per --extra-packages
   * package. A library's code reads only the symbols of its R.txt (AGP builds the library R
   * classes from it too): keep just those, same values. Shrinks javac's work about 20-fold.
   * An AAR without R.txt (the stubs of Kotlin-multiplatform libraries) gets an empty R.
   * fullR=pkg,pkg keeps aapt's full R for code that reads library R classes transitively.
   */
  static void trimLibraryR(Path gen, String appPkg, List<String> pkgs, Map<String, List<Path>> rTxt)
      throws IOException {
    // Comments are stripped so their text cannot match the declaration pattern.
    String app = read(gen.resolve(appPkg.replace('.', '/') + "/R.java"));
    app = app.replaceAll("(?s)/\\*.*?\\*/", "");
    Map<String, String> decl = new HashMap<>(); // "attr/actionBarSize" -> declaration
    // Class headers and int fields appear in file order; the last header seen names the R class,
    // so each field is stored as "type/name". Array initializers span lines, so their whitespace
    // is collapsed.
    Matcher m = Pattern.compile("(?s)class (\\w+) \\{|public static final int(\\[\\])? (\\w+)\\s*=\\s*([^;]*);").matcher(app);
    String type = null;
    while (m.find()) {
      if (m.group(1) != null) type = m.group(1);
      else decl.put(type + "/" + m.group(3), "public static final int" + (m.group(2) == null ? "" : "[]")
          + " " + m.group(3) + " = " + m.group(4).replaceAll("\\s+", " ").trim() + ";");
    }
    int missing = 0;
    // Packages listed in fullR or appPackages keep aapt's full R unchanged.
    List<String> full = Arrays.asList(o.getOrDefault("fullR", "").split("[,\\s]+"));
    List<String> appPackages = Arrays.asList(o.getOrDefault("appPackages", "").split("[,\\s]+"));
    for (String pkg : pkgs) {
      if (full.contains(pkg) || appPackages.contains(pkg)) continue;
      // Sorted classes and names keep the output stable between runs, so syncTree sees unchanged
      // files.
      Map<String, Set<String>> keep = new TreeMap<>();
      for (Path t : rTxt.getOrDefault(pkg, List.of()))
        for (String l : Files.readAllLines(t)) {
          String[] f = l.trim().split("\\s+");
          // The second field is the R class and the third the symbol name; lines with fewer than
          // three fields are ignored.
          if (f.length >= 3) keep.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[2]);
        }
      StringBuilder sb = new StringBuilder("/* aapt's R, trimmed to the symbols of the AAR's R.txt */\n")
          .append("package ").append(pkg).append(";\n\npublic final class R {\n");
      for (Map.Entry<String, Set<String>> e : keep.entrySet()) {
        sb.append("  public static final class ").append(e.getKey()).append(" {\n");
        for (String n : e.getValue()) {
          String d = decl.get(e.getKey() + "/" + n);
          // The symbol is left out, counted only for the message below.
          if (d == null) missing++; // e.g. a resource dropped by the rewrite
          else sb.append("    ").append(d).append('\n');
        }
        sb.append("  }\n");
      }
      // Replaces aapt's full R for this package in the temporary tree.
      write(gen.resolve(pkg.replace('.', '/') + "/R.java"), sb.append("}\n").toString());
    }
    if (missing > 0) System.out.println("[android] " + missing + " R.txt symbols have no resource (left out)");
  }

  // ---------- files ----------

  static List<Path> readList(String file) throws IOException {
    // The file holds a classpath joined with the platform path separator; entries not ending in
    // .aar are skipped, and a missing or empty file gives an empty list.
    String s = Files.exists(Paths.get(file)) ? read(Paths.get(file)).trim() : "";
    List<Path> l = new ArrayList<>();
    for (String p : s.split(File.pathSeparator)) if (p.endsWith(".aar")) l.add(Paths.get(p));
    return l;
  }

  /**
   * The group is the path from the repository root to the artifact directory's parent, with
   * separators turned into dots; outside the repository only the file name is used.
   */
  static String dirName(Path aar) { // .../androidx/core/core/1.12.0/core-1.12.0.aar -> androidx.core_core-1.12.0
    Path a = aar.getParent().getParent();
    Path repo = Paths.get(o.getOrDefault("repo", System.getProperty("user.home") + "/.m2/repository"));
    Path gp = a.getParent();
    String group = gp.startsWith(repo) ? repo.relativize(gp).toString().replace(File.separatorChar, '.') : "";
    return (group.isEmpty() ? "" : group + "_") + aar.getFileName().toString().replaceFirst("\\.aar$", "");
  }

  /**
   * Path, size and mtime; a missing or unreadable file yields "path:missing" instead of throwing.
   */
  static String fingerprint(Path p) {
    try {
      return p + ":" + Files.size(p) + ":" + Files.getLastModifiedTime(p).toMillis();
    } catch (IOException e) {
      return p + ":missing";
    }
  }

  /**
   * Includes directories as well as files, sorted for a stable order; a missing dir gives an empty
   * string.
   */
  static String treeFingerprint(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return "";
    try (Stream<Path> s = Files.walk(dir)) {
      return s.sorted().map(AndroidPrep::fingerprint).collect(Collectors.joining(" "));
    }
  }

  /**
   * Skipped when the stamp matches the .aar; otherwise the old tree is deleted and entries are
   * extracted, skipping any that normalize outside dir. The stamp is written last.
   */
  static void unpack(Path aar, Path dir) throws IOException {
    Path stamp = dir.resolve(".unpacked");
    if (fingerprint(aar).equals(read(stamp))) return;
    deleteTree(dir);
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        Path f = dir.resolve(e.getName()).normalize();
        if (!f.startsWith(dir) || e.isDirectory()) continue;
        Files.createDirectories(f.getParent());
        Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    write(stamp, fingerprint(aar));
  }

  static void copyClasses(Path jar, Path into) throws IOException {
    // The stamp sits inside the class output dir, named after the jar's parent directory and file
    // name.
    Path stamp = into.resolve("META-INF/aar-classes/" + jar.getParent().getFileName() + "-" + jar.getFileName() + ".stamp");
    if (fingerprint(jar).equals(read(stamp))) return;
    try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String n = e.getName();
        // Skips the jar manifest, module-info and multi-release versions.
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
            || n.startsWith("META-INF/versions/")) continue;
        Path f = into.resolve(n).normalize();
        if (!f.startsWith(into)) continue;
        Files.createDirectories(f.getParent());
        Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    write(stamp, fingerprint(jar));
  }

  /**
   * Deletes files in to that from lacks, then copies only files whose bytes differ.
   */
  static void syncTree(Path from, Path to) throws IOException {
    if (!Files.isDirectory(from)) return;
    List<Path> files;
    try (Stream<Path> s = Files.walk(from)) {
      files = s.filter(Files::isRegularFile).collect(Collectors.toList());
    }
    if (Files.isDirectory(to))
      try (Stream<Path> s = Files.walk(to)) { // R classes of packages no longer there
        for (Path t : s.filter(Files::isRegularFile).collect(Collectors.toList()))
          if (!Files.exists(from.resolve(to.relativize(t).toString()))) Files.delete(t);
      }
    for (Path f : files) {
      Path t = to.resolve(from.relativize(f).toString());
      if (Files.exists(t) && Arrays.equals(Files.readAllBytes(f), Files.readAllBytes(t))) continue;
      Files.createDirectories(t.getParent());
      Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static String read(Path p) throws IOException {
    // Returns null for a missing file, so comparisons such as stamp.equals(read(...)) are false on
    // a first run.
    return Files.exists(p) ? new String(Files.readAllBytes(p), StandardCharsets.UTF_8) : null;
  }

  static void write(Path p, String s) throws IOException {
    Files.createDirectories(p.getParent());
    Files.write(p, s.getBytes(StandardCharsets.UTF_8));
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      // Reverse order deletes children before their parent directories.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
