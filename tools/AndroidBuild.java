/*
 * Builds the Android classes and resources for a Maven build in two phases that must run in this
 * order. unpackAars extracts every AAR and returns a map from each library package that ships
 * resources to its rewritten res folder, and packageResources runs aapt twice over those folders.
 * The first aapt run only yields an R.txt with freely chosen ids. That R.txt and the ids in R.java
 * together produce public.xml, which the second run reads so the final resources.ap_ keeps
 * R.java's numbers. Each AAR is deleted once unpacked, so a later run without freshly copied AARs
 * finds no libraries.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin (what the Android Gradle plugin does, done with aapt v1):
 * unpacks the AARs that maven-dependency-plugin copied to target/aars (classes into target/classes,
 * res/ rewritten for aapt1 into target/aar-res), packages src/main/res with them into
 * target/resources.ap_, pins every resource that src/main/java/com/hb/zhiwenshouji/R.java names to
 * its id there (res/values/public.xml, generated), writes the libraries' and com.hb.common's R
 * classes (and the data-binding component interface) to target/generated-sources/r and fails when a packaged id differs from R.java.
 * Usage: java tools/AndroidBuild.java FRAMEWORK_APK
 */
public class AndroidBuild {
    /**
     * All paths are relative to the working directory, so the tool must be started from the
     * project root that holds target and src/main.
     */
    static final Path TARGET = Paths.get("target");
    static final Path CLASSES = TARGET.resolve("classes");
    static final Path AAR_RES = TARGET.resolve("aar-res");
    static final Path APP_RES = Paths.get("src/main/res");
    static final Path MANIFEST = Paths.get("src/main/AndroidManifest.xml");
    static final Path R_JAVA = Paths.get("src/main/java/com/hb/zhiwenshouji/R.java");
    /**
     * Plain text matching rather than XML parsing; only the first package attribute in the
     * manifest is used.
     */
    static final Pattern MANIFEST_PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    static final Pattern ID_REFERENCE = Pattern.compile("\"@id/([A-Za-z0-9_.]+)\"");
    /**
     * DOTALL with a lazy body, so each match ends at the first closing tag after its opening tag.
     */
    static final Pattern DECLARE_STYLEABLE = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>");
    /**
     * Takes an attr either self-closing or up to its first closing tag, leading whitespace
     * included, so a dropped attr also takes its indentation with it.
     */
    static final Pattern STYLEABLE_ATTR = Pattern.compile("(?s)\\s*<attr name=\"([^\"]+)\"(?:[^>]*/>|[^>]*>.*?</attr>)");
    static final Pattern R_CLASS = Pattern.compile("class (\\w+) \\{");
    /**
     * Only decimal literals match; a field written in hex is not read from R.java, so it is
     * neither pinned nor compared.
     */
    static final Pattern R_FIELD = Pattern.compile("public static int (\\w+)\\s*=\\s*(-?\\d+);");
    static final Pattern STYLE_NAME = Pattern.compile("<style\\s+name=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Files.createDirectories(CLASSES);
        Map<String, Path> libraries = unpackAars();
        // args[0] is the framework APK passed to aapt with -I; it is read only after the AARs have
        // been unpacked.
        packageResources(args[0], libraries);
    }

    /** Unzips each AAR's classes.jar and libs/*.jar into target/classes and its res/ into target/aar-res. */
    static Map<String, Path> unpackAars() throws IOException {
        // A TreeMap keyed by package keeps the library order alphabetical, which fixes the -S and
        // --extra-packages order on every run.
        Map<String, Path> libraries = new TreeMap<>();
        Path aars = TARGET.resolve("aars");
        if (!Files.isDirectory(aars)) return libraries;
        // Cleared so that resources of an AAR that is no longer copied do not linger.
        deleteTree(AAR_RES);
        List<Path> files;
        // Sorted so that when two jars hold the same class, the one in the later-named AAR wins,
        // because copies replace existing files.
        try (Stream<Path> s = Files.list(aars)) { files = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.getName().equals("classes.jar") || (e.getName().startsWith("libs/") && e.getName().endsWith(".jar"))) {
                        unzipClasses(zip.getInputStream(e));
                    } else if (e.getName().startsWith("res/") && !e.isDirectory()) {
                        // Resolves to target/aar-res/<aar name>/res/..., the same folder that is
                        // recorded for the library below.
                        Path out = AAR_RES.resolve(name).resolve(e.getName());
                        Files.createDirectories(out.getParent());
                        Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                    } else if (e.getName().equals("AndroidManifest.xml")) {
                        String manifest = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher m = MANIFEST_PACKAGE.matcher(manifest);
                        // Only AARs that have both a manifest package and resource files become
                        // libraries, so an AAR without res gets no R class.
                        if (m.find() && hasRes(zip)) libraries.put(m.group(1), AAR_RES.resolve(name).resolve("res"));
                    }
                }
            }
            Files.delete(aar);
        }
        for (Path res : libraries.values()) fixForAapt1(res);
        return libraries;
    }

    static boolean hasRes(ZipFile zip) {
        return zip.stream().anyMatch(e -> e.getName().startsWith("res/") && !e.isDirectory());
    }

    /**
     * Extracts only .class entries outside META-INF. Files.copy reads the ZipInputStream only up
     * to the end of the current entry.
     */
    static void unzipClasses(InputStream jar) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            if (e.isDirectory() || !e.getName().endsWith(".class") || e.getName().startsWith("META-INF/")) continue;
            Path out = CLASSES.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites resources written for aapt2 into forms aapt1 reads; declares every @id/ used, as aapt1 wants it declared before use. */
    static void fixForAapt1(Path res) throws IOException {
        // Collects the ids referenced across every XML file of this one library.
        Set<String> used = new HashSet<>();
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
        for (Path xml : xmls) {
            String text = Files.readString(xml), fixed = text;
            // Turns <id name="x"/> into <item type="id" name="x"/>.
            fixed = fixed.replaceAll("<id name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>");
            // The format is removed from android: attrs in either attribute order, so <attr
            // name="android:textSize" format="dimension"/> becomes <attr
            // name="android:textSize"/>.
            fixed = fixed.replaceAll("<attr format=\"[^\"]*\" name=(\"android:[^\"]*\")", "<attr name=$1");
            fixed = fixed.replaceAll("<attr name=(\"android:[^\"]*\") format=\"[^\"]*\"", "<attr name=$1");
            // A percent value such as <dimen name="w">50%</dimen> is rewritten as an item of type
            // dimen.
            fixed = fixed.replaceAll("<dimen name=(\"[^\"]*\")>([^<]*%)</dimen>", "<item type=\"dimen\" name=$1>$2</item>");
            fixed = dropDuplicateStyleableAttrs(fixed);
            // The file is written back only when a rewrite changed it.
            if (!fixed.equals(text)) Files.writeString(xml, fixed);
            collect(ID_REFERENCE, fixed, used);
        }
        if (!used.isEmpty()) {
            StringBuilder ids = new StringBuilder("<resources>\n");
            // The ids are sorted so the generated values/aapt1_ids.xml is the same on every run.
            for (String id : new TreeSet<>(used)) ids.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            Files.createDirectories(res.resolve("values"));
            Files.writeString(res.resolve("values/aapt1_ids.xml"), ids.append("</resources>\n"));
        }
    }

    /**
     * Keeps the first attr of each name inside one declare-styleable block and removes later
     * repeats. The seen set is reset per block, so the same attr in two blocks is kept in both.
     * quoteReplacement stops a "$" or "\" in the XML from being read as a group reference.
     */
    static String dropDuplicateStyleableAttrs(String text) {
        Matcher m = DECLARE_STYLEABLE.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = STYLEABLE_ATTR.matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find()) a.appendReplacement(block, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(block);
            m.appendReplacement(out, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(out);
        return out.toString();
    }

    static void collect(Pattern p, String text, Set<String> into) {
        Matcher m = p.matcher(text);
        while (m.find()) into.add(m.group(1));
    }

    static void packageResources(String frameworkApk, Map<String, Path> libraries) throws Exception {
        Map<String, Map<String, Integer>> rJava = readRJava();
        Path publicRes = TARGET.resolve("public-res");
        deleteTree(publicRes);
        Path first = TARGET.resolve("aapt-first");
        deleteTree(first);
        // The first pass uses no public.xml and writes no APK; only its R.txt is needed.
        aapt(frameworkApk, libraries, null, first.resolve("gen"), first.resolve("txt"), null);
        Map<String, Map<String, Integer>> firstPass = readRTxt(first.resolve("txt/R.txt"));

        // Pin every packaged resource that R.java names; give each type R.java lacks a fresh type id.
        Map<String, String> styleNames = styleNames(libraries);
        StringBuilder pub = new StringBuilder("<resources>\n");
        // Each type that R.java lacks pins only its first entry at entry 0 of a new type id; aapt
        // numbers the remaining entries of that type.
        int freshType = 0x14;
        for (Map.Entry<String, Map<String, Integer>> type : firstPass.entrySet()) {
            String t = type.getKey();
            if (t.equals("styleable")) continue;
            Map<String, Integer> pinned = rJava.get(t);
            if (pinned == null) {
                String name = type.getValue().keySet().iterator().next();
                // Shift binds tighter than "|", so the first fresh type gives 0x7f000000 | 0x14 <<
                // 16 = 0x7f140000, the next 0x7f150000, in alphabetical type order. Style names go
                // from R form (underscores) back to the resource name (dots), or stay as they are
                // when no style declares them.
                pub.append(entry(t, t.equals("style") ? styleNames.getOrDefault(name, name) : name, 0x7f000000 | freshType++ << 16));
                continue;
            }
            // Names packaged but absent from R.java stay unpinned, and R.java names that were not
            // packaged produce no entry.
            for (String name : type.getValue().keySet()) {
                // aapt1 reads values before layouts, so a pinned id is declared here too.
                if (pinned.containsKey(name) && t.equals("id")) pub.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                if (pinned.containsKey(name)) pub.append(entry(t, t.equals("style") ? styleNames.getOrDefault(name, name) : name, pinned.get(name)));
            }
        }
        Files.createDirectories(publicRes.resolve("values"));
        Files.writeString(publicRes.resolve("values/public.xml"), pub.append("</resources>\n"));

        Path gen = TARGET.resolve("aapt-gen"), txt = TARGET.resolve("aapt-txt");
        deleteTree(gen);
        // The second pass reads public-res first and writes the final resources.ap_.
        aapt(frameworkApk, libraries, publicRes, gen, txt, TARGET.resolve("resources.ap_"));
        // Fails the build if any pinned id did not survive into the second R.txt.
        compareIds(rJava, readRTxt(txt.resolve("R.txt")));

        Path out = TARGET.resolve("generated-sources/r");
        deleteTree(out);
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path p : s.filter(p -> p.toString().endsWith("R.java")).toList()) {
                Path rel = gen.relativize(p);
                // The app's own R.java is skipped because the hand-written one in src/main/java
                // stays in use; only the R classes of the libraries and com.hb.common are copied.
                if (rel.equals(Paths.get("com/hb/zhiwenshouji/R.java"))) continue;
                Files.createDirectories(out.resolve(rel).getParent());
                Files.copy(p, out.resolve(rel));
            }
        }
        // What the data-binding compiler generates for an app without instance binding adapters.
        Path component = out.resolve("androidx/databinding/DataBindingComponent.java");
        Files.createDirectories(component.getParent());
        Files.writeString(component, "package androidx.databinding;\n\npublic interface DataBindingComponent {\n}\n");
    }

    static String entry(String type, String name, int id) {
        // Formats the id as eight hex digits, for example 0x7f140000.
        return String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id);
    }

    /** Runs aapt package; writes the packaged resources to apk unless it is null (the first pass needs only R.txt). */
    static void aapt(String frameworkApk, Map<String, Path> libraries, Path publicRes, Path gen, Path txt, Path apk) throws Exception {
        Files.createDirectories(gen);
        Files.createDirectories(txt);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--no-crunch", "--auto-add-overlay",
                "--non-constant-id", "-M", MANIFEST.toString(), "-I", frameworkApk));
        if (publicRes != null) cmd.addAll(List.of("-S", publicRes.toString()));
        if (Files.isDirectory(APP_RES)) cmd.addAll(List.of("-S", APP_RES.toString()));
        for (Path res : libraries.values()) cmd.addAll(List.of("-S", res.toString()));
        List<String> extra = new ArrayList<>(libraries.keySet());
        extra.add("com.hb.common");
        cmd.addAll(List.of("--extra-packages", String.join(":", extra), "-J", gen.toString(),
                "--output-text-symbols", txt.toString()));
        if (apk != null) cmd.addAll(List.of("-F", apk.toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is merged and read to the end before waitFor, so a full pipe cannot block
        // aapt. The log is printed only when aapt exits nonzero.
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(log);
            throw new IllegalStateException("aapt failed");
        }
    }

    /** type -> name -> id, from the hand-written R.java (styleable arrays left out). */
    static Map<String, Map<String, Integer>> readRJava() throws IOException {
        // Reads line by line. Each "class X {" line sets the type for the fields that follow it,
        // until the next class line, and the LinkedHashMap keeps their declaration order.
        Map<String, Map<String, Integer>> r = new TreeMap<>();
        String type = null;
        for (String line : Files.readAllLines(R_JAVA)) {
            Matcher c = R_CLASS.matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            Matcher f = R_FIELD.matcher(line);
            if (type != null && !type.equals("styleable") && f.find()) {
                r.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(f.group(1), Integer.parseInt(f.group(2)));
            }
        }
        return r;
    }

    static Map<String, Map<String, Integer>> readRTxt(Path file) throws IOException {
        Map<String, Map<String, Integer>> r = new TreeMap<>();
        for (String line : Files.readAllLines(file)) {
            String[] f = line.split(" ", 4);
            // Matching "int" exactly excludes the "int[]" styleable arrays; Integer.decode reads
            // the 0x ids.
            if (f[0].equals("int") && !f[1].equals("styleable")) {
                r.computeIfAbsent(f[1], k -> new LinkedHashMap<>()).put(f[2], Integer.decode(f[3]));
            }
        }
        return r;
    }

    /** Maps the R name of each style (dots as underscores) to its resource name. */
    static Map<String, String> styleNames(Map<String, Path> libraries) throws IOException {
        // The app's res is scanned before the libraries, and putIfAbsent keeps the first
        // declaration of a name. Only files in folders whose names start with values, such as
        // values-v21, are read.
        Map<String, String> names = new HashMap<>();
        List<Path> dirs = new ArrayList<>(libraries.values());
        dirs.add(0, APP_RES);
        for (Path res : dirs) {
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.walk(res)) {
                for (Path p : s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).toList()) {
                    Matcher m = STYLE_NAME.matcher(Files.readString(p));
                    while (m.find()) names.putIfAbsent(m.group(1).replace('.', '_'), m.group(1));
                }
            }
        }
        return names;
    }

    static void compareIds(Map<String, Map<String, Integer>> rJava, Map<String, Map<String, Integer>> packaged) {
        List<String> wrong = new ArrayList<>();
        rJava.forEach((type, names) -> names.forEach((name, id) -> {
            // An id is compared only when both maps hold the name; a missing packaged entry is not
            // reported.
            Integer got = packaged.getOrDefault(type, Map.of()).get(name);
            if (got != null && !got.equals(id)) wrong.add(String.format("%s.%s: R.java 0x%08x, packaged 0x%08x", type, name, id, got));
        }));
        if (!wrong.isEmpty()) {
            wrong.forEach(System.err::println);
            throw new IllegalStateException(wrong.size() + " packaged resource ids differ from R.java");
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their parent folders.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
