/*
 * Runs from main, whose only argument is the project folder. main sets the static project and
 * target paths that every other method reads, so no other method may run before it. Archives in
 * target/aar/main are unpacked, their jars merged into target/classes and their res rewritten into
 * target/aar-res, while archives found only in target/aar/test go to target/test-classes.
 * Committed R constants are then pinned in target/app-res, aapt compiles everything, check
 * compares the result, and the test config is written last. The order is fixed because check reads
 * the R.txt that aapt writes.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run at generate-sources with the project folder as argument:
 * unpacks the AARs Maven fetched (classes onto the class paths, res rewritten for Debian's aapt v1),
 * fixes the ids of the committed R.java files through a generated public.xml, runs aapt to make the
 * resource apk and the R classes, checks every committed constant against what aapt assigned, and
 * writes the file Robolectric reads to find the resources.
 */
public class AndroidBuild {
    /**
     * Dropped from the extra packages, since aapt already writes the R class for the manifest
     * package; also written into the test config.
     */
    static final String APP_PACKAGE = "com.evdavo.app";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Matches only int fields set to a hex or decimal literal, e.g. public static final int title
     * = 0x7f080001; int[] arrays and computed values do not match.
     */
    static final Pattern CONSTANT = Pattern.compile("public static final int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
    /**
     * Captures the nested class name, such as id or layout, which becomes the type of every
     * constant below it until the next match.
     */
    static final Pattern CLASS = Pattern.compile("static final class (\\w+)");

    static Path project, target;

    public static void main(String[] args) throws Exception {
        project = Paths.get(args[0]).toAbsolutePath();
        target = project.resolve("target");
        // Sorted by file name, so the unpacking order and the -S order later given to aapt stay
        // the same between runs.
        List<Path> mainAars = aars("aar/main");
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        List<Path> resDirs = new ArrayList<>();
        Set<String> extraPackages = new TreeSet<>();
        for (Path aar : mainAars) {
            Path dir = unpack(aar, target.resolve("classes"));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                Path fixed = target.resolve("aar-res").resolve(aar.getFileName().toString()).resolve("res");
                rewriteRes(res, fixed);
                resDirs.add(fixed);
            }
            Path rTxt = dir.resolve("R.txt");
            // Only archives with a non-empty R.txt get an R class of their own; manifestPackage
            // returns an empty string when the manifest has no package attribute.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) extraPackages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
        }
        for (Path aar : aars("aar/test")) {
            // An archive already unpacked for main is skipped, because the test class path already
            // holds the main classes.
            if (!mainNames.contains(aar.getFileName().toString())) unpack(aar, target.resolve("test-classes"));
        }
        Map<String, Long> committed = committedConstants();
        // Drops the app package and every package with a committed R.java, so --extra-packages
        // asks only for the remaining library R classes; e.g. a key "p id title" removes p.
        extraPackages.remove(APP_PACKAGE);
        for (String key : committed.keySet()) extraPackages.remove(key.split(" ")[0]);
        Path appRes = stageAppRes(committed, resDirs);
        aapt(appRes, resDirs, extraPackages);
        check(committed);
        writeTestConfig();
    }

    static List<Path> aars(String folder) throws IOException {
        Path dir = target.resolve(folder);
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /** Unzips an AAR beside the build and its classes.jar and libs/*.jar into the class folder. */
    static Path unpack(Path aar, Path classes) throws IOException {
        String name = aar.getFileName().toString();
        Path dir = target.resolve("aar-x").resolve(name);
        // The marker name includes the class folder, e.g. lib.aar.classes.done or
        // lib.aar.test-classes.done, so it records unpacking into that one folder.
        Path done = dir.resolveSibling(name + "." + classes.getFileName() + ".done");
        // The marker alone decides; the archive is not reopened while it exists.
        if (Files.exists(done)) return dir;
        deleteTree(dir);
        unzip(Files.newInputStream(aar), dir, e -> true);
        List<Path> jars = new ArrayList<>();
        // classes.jar goes first, so a same-named entry in a libs jar, copied later with
        // REPLACE_EXISTING, overwrites it.
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            unzip(Files.newInputStream(jar), classes, AndroidBuild::keepClassEntry);
        }
        // Created only after every jar is copied, so a failure above leaves no marker, and the
        // next run clears the folder and starts over.
        Files.createFile(done);
        return dir;
    }

    /**
     * Keeps every entry outside META-INF except module-info.class; inside META-INF it keeps only
     * .kotlin_module files and services/ entries, e.g. META-INF/MANIFEST.MF is dropped and
     * com/a/B.class is kept.
     */
    static boolean keepClassEntry(String entry) {
        if (entry.endsWith("module-info.class") || entry.startsWith("META-INF/versions/")) return false;
        if (entry.startsWith("META-INF/")) {
            return entry.endsWith(".kotlin_module") || entry.startsWith("META-INF/services/");
        }
        return true;
    }

    static void unzip(InputStream in, Path to, java.util.function.Predicate<String> keep) throws IOException {
        // Closing the ZipInputStream also closes the stream passed in.
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                // Skips any entry whose normalized path leaves the target folder, such as
                // ../x.class.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                // Copies only the current entry's bytes, and an existing file is replaced, so the
                // last writer of a path wins.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Copies an AAR's res, made for aapt2, into a form aapt v1 takes. */
    static void rewriteRes(Path from, Path to) throws IOException {
        deleteTree(to);
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = Pattern.compile("-v(\\d+)$").matcher(folder);
            // Folders with an API qualifier above 29 are left out, e.g. values-v31 is skipped
            // while values-v29 and drawable-v24 are copied.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path out = to.resolve(from.relativize(f));
            Files.createDirectories(out.getParent());
            // Only .xml files are rewritten; images and other files are copied byte for byte.
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String xml = Files.readString(f, StandardCharsets.UTF_8);
            if (folder.startsWith("values")) {
                // Turns a short id declaration such as <id name="x"/> into <item type="id"
                // name="x"/>.
                xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                Matcher a = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(xml);
                // Strips format attributes from android: attr tags; quoteReplacement stops a $ or
                // backslash in the tag text from being read as a group reference.
                xml = a.replaceAll(r -> Matcher.quoteReplacement(r.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            } else {
                // Outside values folders, @id/ references become @+id/, so each id is created
                // where it is referenced.
                xml = xml.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(out, xml, StandardCharsets.UTF_8);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /** "package type name" to value, for every committed R.java constant but the styleable indexes. */
    static Map<String, Long> committedConstants() throws IOException {
        Map<String, Long> all = new TreeMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(project.resolve("src/main/java"))) {
            files = s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList());
        }
        for (Path f : files) {
            // The package comes from the folder path below src/main/java, not from the file's
            // package line.
            String pkg = project.resolve("src/main/java").relativize(f.getParent()).toString().replace(File.separatorChar, '.');
            String type = null;
            for (String line : Files.readAllLines(f)) {
                Matcher c = CLASS.matcher(line);
                // type stays null until the first nested class line, so constants above it are
                // skipped.
                if (c.find()) type = c.group(1);
                Matcher m = CONSTANT.matcher(line);
                // Lines inside a styleable class match too and are stored under type styleable;
                // Long.decode reads both 0x hex and decimal values.
                if (m.find() && type != null) all.put(pkg + " " + type + " " + m.group(1), Long.decode(m.group(2)));
            }
        }
        return all;
    }

    /** src/main/res plus a public.xml that fixes the committed ids and an ids file that declares them. */
    static Path stageAppRes(Map<String, Long> committed, List<Path> libraryRes) throws IOException {
        Path res = target.resolve("app-res");
        // app-res is rebuilt on each run, and src/main/res is copied first, so the values files
        // written below replace any of the same name.
        deleteTree(res);
        Path src = project.resolve("src/main/res");
        if (Files.isDirectory(src)) copyTree(src, res);
        Map<String, Long> fixed = new TreeMap<>();
        Set<Integer> usedTypes = new TreeSet<>();
        for (Map.Entry<String, Long> e : committed.entrySet()) {
            String[] k = e.getKey().split(" ");
            // Styleable entries are indexes, not resource ids, so they get no public line.
            if (k[1].equals("styleable")) continue;
            // Keyed by type and name only, so if two packages commit the same pair, the later key
            // in sorted order sets the value.
            fixed.put(k[1] + " " + k[2], e.getValue());
            // Records the type byte, bits 16 to 23: 0x7f080001 >> 16 & 0xff is 0x08, so slot 8 is
            // taken.
            usedTypes.add((int) (e.getValue() >> 16 & 0xff));
        }
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Long> e : fixed.entrySet()) {
            String[] k = e.getKey().split(" ");
            pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", k[0], k[1], e.getValue()));
            // Each pinned id is also declared as an id item, so public.xml never names an id that
            // no file defines.
            if (k[0].equals("id")) ids.append(String.format("    <item type=\"id\" name=\"%s\"/>%n", k[1]));
        }
        // aapt v1 wants type 0x01 to be attr or nothing: every other type gets a slot of its own.
        Set<String> fixedTypes = fixed.keySet().stream().map(k -> k.split(" ")[0]).collect(Collectors.toSet());
        List<Path> all = new ArrayList<>(libraryRes);
        // App resources go first, so firstOfEachType prefers an app resource's name for each type.
        all.add(0, res);
        int slot = 2;
        for (Map.Entry<String, String> e : firstOfEachType(all).entrySet()) {
            // A type with no committed constant takes the lowest free type byte from 2 upward and
            // is pinned through one resource at entry 0; with slots 2 and 8 taken, the first such
            // type gets 0x7f030000 and the next 0x7f040000.
            if (fixedTypes.contains(e.getKey())) continue;
            while (usedTypes.contains(slot)) slot++;
            pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>%n", e.getKey(), e.getValue(), slot));
            usedTypes.add(slot);
        }
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/public.xml"), pub.append("</resources>\n"));
        Files.writeString(res.resolve("values/public_ids.xml"), ids.append("</resources>\n"));
        return res;
    }

    /** For each resource type found in the res folders, the name of one resource of it. */
    static Map<String, String> firstOfEachType(List<Path> resDirs) throws IOException {
        Map<String, String> first = new TreeMap<>();
        // Matches value tags by element name, or item tags whose type attribute comes first; an
        // item without a type, such as a style entry, does not match.
        Pattern valueItem = Pattern.compile("<(bool|integer|fraction|plurals|string-array|integer-array|array|dimen|color|string|style|attr|declare-styleable|item type=\"(\\w+)\")[^>]*?\\sname=\"([^\"]+)\"");
        for (Path res : resDirs) {
            if (!Files.isDirectory(res)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(res)) {
                files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
            }
            for (Path f : files) {
                String folder = f.getParent().getFileName().toString();
                // The type is the folder name before the first dash, e.g. drawable-hdpi and
                // drawable-v24 both give drawable.
                String type = folder.split("-")[0];
                if (!type.equals("values")) {
                    // Cuts the file name at its first dot, e.g. ic_back.9.png gives ic_back.
                    String name = f.getFileName().toString().replaceAll("\\..*$", "");
                    // putIfAbsent keeps the first name seen, and folders and files are visited in
                    // sorted order, so the choice repeats between runs.
                    first.putIfAbsent(type, name);
                    continue;
                }
                Matcher m = valueItem.matcher(Files.readString(f));
                while (m.find()) {
                    // An item's type attribute takes precedence over the element name;
                    // string-array counts as array, and declare-styleable is skipped because it
                    // defines no resource type of its own.
                    String t = m.group(2) != null ? m.group(2) : m.group(1);
                    if (t.endsWith("-array")) t = "array";
                    if (t.equals("declare-styleable")) continue;
                    first.putIfAbsent(t, m.group(3));
                }
            }
        }
        return first;
    }

    static void aapt(Path appRes, List<Path> libraryRes, Set<String> extraPackages) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // --auto-add-overlay lets the later -S folders add resources that the app folder lacks;
        // the app folder is passed first.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(), "-S", appRes.toString()));
        for (Path res : libraryRes) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Path assets = project.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        cmd.addAll(List.of("-I", FRAMEWORK, "-F", target.resolve("resources.ap_").toString(), "-m", "-J", gen.toString(),
                "--output-text-symbols", target.toString()));
        if (!extraPackages.isEmpty()) {
            cmd.add("--extra-packages");
            // aapt takes all extra packages as one colon-separated argument, e.g. a:b.
            cmd.add(String.join(":", extraPackages));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /** Fails the build when aapt gave a committed constant another value. */
    static void check(Map<String, Long> committed) throws IOException {
        Map<String, Long> assigned = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            // Splits into at most four words, e.g. "int id title 0x7f080001" gives assigned["id
            // title"]; int[] lines are ignored because their first word is int[].
            String[] w = line.split(" ", 4);
            if (w[0].equals("int")) assigned.put(w[1] + " " + w[2], Long.decode(w[3]));
        }
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Long> e : committed.entrySet()) {
            // Drops the package, since R.txt holds only type and name.
            String key = e.getKey().substring(e.getKey().indexOf(' ') + 1);
            Long got = assigned.get(key);
            // A constant missing from R.txt is compared with null and reported too; values are
            // printed in decimal.
            if (!e.getValue().equals(got)) wrong.add(e.getKey() + " is " + e.getValue() + ", aapt gave " + got);
        }
        if (!wrong.isEmpty()) {
            // Every mismatch is printed before the build fails, so one run lists them all.
            wrong.forEach(System.err::println);
            throw new IllegalStateException(wrong.size() + " committed R constants differ from aapt's");
        }
    }

    static void writeTestConfig() throws IOException {
        // Put under test-classes, so the file is on the test class path at com/android/tools.
        Path dir = target.resolve("test-classes/com/android/tools");
        Files.createDirectories(dir);
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", project.resolve("src/main/AndroidManifest.xml").toString());
        p.setProperty("android_resource_apk", target.resolve("resources.ap_").toString());
        p.setProperty("android_custom_package", APP_PACKAGE);
        p.setProperty("android_merged_assets", project.resolve("src/main/assets").toString());
        try (OutputStream out = Files.newOutputStream(dir.resolve("test_config.properties"))) {
            // store escapes characters such as colons and backslashes in the paths and writes a
            // date comment line.
            p.store(out, null);
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // Files.walk lists a folder before its contents, so each directory exists before its
            // files are copied.
            for (Path f : (Iterable<Path>) s::iterator) {
                Path out = to.resolve(from.relativize(f));
                if (Files.isDirectory(f)) Files.createDirectories(out);
                else Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parent, so each folder is empty when it is
            // deleted.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
