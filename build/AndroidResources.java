// Build step run by exec-maven-plugin (generate-sources) with `java build/AndroidResources.java`:
//  1. unpacks the AARs that maven-dependency-plugin copied to target/aar/{compile,test}
//  2. puts their classes.jar (+ libs/*.jar) into target/classes (compile scope) or target/test-classes (test scope)
//  3. copies their res/ with fixes that aapt1 (Debian aapt, framework-res API 29) needs
//  4. runs aapt1 over the app res + all AAR res -> target/resources.ap_, app R.java, full R.txt
//  5. writes R.java for every library package from its own R.txt with the ids of the full table
//  6. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All shared state is main's locals and the Lib list; the static helpers run in main's order, and
 * each step reads what the one before it left under target.
 */
public class AndroidResources {
    /**
     * copyFixed skips resource folders with a -vN qualifier above this. R.txt entries defined only
     * in those folders get placeholder values in main.
     */
    static final int FRAMEWORK_API = 29; // Debian android-framework-res 10.0.0 = API 29

    public static void main(String[] args) throws Exception {
        // The first argument is the project root, made absolute and normalized so every path built
        // from it is absolute; with no argument the working directory is used.
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        Path target = base.resolve("target");
        Path aarDir = target.resolve("aar");
        Path unpacked = target.resolve("aar-unpacked");
        Path fixedRes = target.resolve("aar-res");
        Path genR = target.resolve("generated-sources/aapt");
        Path symbols = target.resolve("aapt");
        // Each of these can be overridden with a -D system property; a relative manifest or res
        // path resolves against base.
        Path manifest = base.resolve(System.getProperty("android.manifest", "src/main/AndroidManifest.xml"));
        Path appRes = base.resolve(System.getProperty("android.res", "src/main/res"));
        String aapt = System.getProperty("aapt", "aapt");
        String frameworkRes = System.getProperty("framework.res", "/usr/share/android-framework-res/framework-res.apk");
        long t0 = System.currentTimeMillis();
        includeSources(base, target.resolve("src-included"));

        List<Lib> libs = new ArrayList<>();
        for (String scope : new String[] {"compile", "test"}) {
            Path d = aarDir.resolve(scope);
            if (!Files.isDirectory(d)) continue;
            try (Stream<Path> s = Files.list(d)) {
                // Sorting keeps the lib order, and with it the -S order given to aapt and which
                // duplicate macro wins, the same from run to run; compile scope comes before test.
                for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                    // Only a trailing .aar is stripped, so lib-1.0.aar becomes lib-1.0, which
                    // names the unpacked folder, the class stamp and the copied res folder.
                    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                    Path dir = unpacked.resolve(scope).resolve(name);
                    unzipIfNewer(aar, dir);
                    libs.add(new Lib(name, scope, dir));
                }
            }
        }
        // 2. classes
        for (Lib l : libs) {
            Path out = l.scope.equals("test") ? target.resolve("test-classes") : target.resolve("classes");
            Path stamp = out.resolve("META-INF/aar-stamps/" + l.name);
            // The stamp sits inside the output folder, so classes are copied again when the AAR
            // was unpacked after the stamp was written, or when the output folder was wiped.
            if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(l.dir.resolve(".unpacked"))) >= 0) continue;
            List<Path> jars = new ArrayList<>();
            if (Files.exists(l.dir.resolve("classes.jar"))) jars.add(l.dir.resolve("classes.jar"));
            if (Files.isDirectory(l.dir.resolve("libs")))
                try (Stream<Path> s = Files.list(l.dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            // extractClasses replaces existing files, so on a clashing entry a later jar
            // overwrites classes.jar or an earlier libs jar.
            for (Path j : jars) extractClasses(j, out);
            Files.createDirectories(stamp.getParent());
            // The stamp is written only after every jar was extracted, so an extraction that
            // throws is retried on the next run.
            Files.write(stamp, new byte[0]);
        }
        // 3. res fixes (macros are collected from every AAR first)
        Map<String, String> macros = new HashMap<>();
        // Macros are gathered from all libs before any copy because a file in one AAR may use a
        // macro defined in another; on a duplicate name the later lib in list order wins.
        for (Lib l : libs) for (Path v : valuesFiles(l.dir.resolve("res"))) {
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(read(v));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // Cleared each run so res from a removed AAR or a skipped folder doesn't linger.
        deleteTree(fixedRes);
        List<String> resDirs = new ArrayList<>();
        List<Lib> withSymbols = new ArrayList<>();
        for (Lib l : libs) {
            l.pkg = manifestPackage(l.dir.resolve("AndroidManifest.xml"));
            // Whether a lib gets an R class depends only on a non-empty R.txt, not on whether it
            // has res.
            if (Files.exists(l.dir.resolve("R.txt")) && Files.size(l.dir.resolve("R.txt")) > 0) withSymbols.add(l);
            Path res = l.dir.resolve("res");
            // An absent res folder, or one holding only folders, adds no -S argument.
            if (!Files.isDirectory(res) || isEmptyTree(res)) continue;
            Path dst = fixedRes.resolve(l.name);
            copyFixed(res, dst, macros);
            resDirs.add(dst.toString());
        }
        // 4. aapt1
        deleteTree(genR);
        Files.createDirectories(genR);
        Files.createDirectories(symbols);
        // -m creates package folders under the -J output, and --output-text-symbols writes the
        // full R.txt into symbols.
        List<String> cmd = new ArrayList<>(Arrays.asList(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", frameworkRes, "-J", genR.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--output-text-symbols", symbols.toString()));
        // aapt gives the first matching -S folder precedence, so app resources, added before any
        // AAR folder, win on a duplicate.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        // The command is saved before the run so it is on disk when aapt fails; arguments are
        // joined by spaces without quoting.
        Files.write(target.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed (command in target/aapt-command.txt)");
        // 5. library R classes
        Map<String, String> full = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // An R.txt line is 'type kind name value'; a limit of 4 keeps an int[] value such as
            // '{ 0x7f010001, 0x7f010002 }' whole in f[3]. The key is 'kind name'.
            String[] f = line.split(" ", 4);
            if (f.length == 4) full.put(f[1] + " " + f[2], f[3]);
        }
        String appPkg = manifestPackage(manifest);
        Map<String, TreeMap<String, TreeMap<String, String[]>>> byPkg = new TreeMap<>();
        int missing = 0;
        for (Lib l : withSymbols) {
            // A lib without a manifest package, or with the app's package, is skipped because aapt
            // already wrote that package's R through -J.
            if (l.pkg == null || l.pkg.equals(appPkg)) continue;
            // Libs sharing a package merge into one R, and a symbol in both keeps the later lib's
            // entry.
            TreeMap<String, TreeMap<String, String[]>> types = byPkg.computeIfAbsent(l.pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(l.dir.resolve("R.txt"))) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                // Values come from the full table rather than the lib's own R.txt, so library code
                // compiled against this R uses the ids that are in resources.ap_.
                String v = full.get(f[1] + " " + f[2]);
                // For example, a missing Foo_android_lStar is retried as Foo_lStar.
                if (v == null && f[1].equals("styleable") && f[2].endsWith("_android_lStar"))   // android:lStar (API 31) is removed
                    v = full.get("styleable " + f[2].replace("_android_lStar", "_lStar"));         // from the styleable; alias app:lStar
                // The placeholders keep the generated R compiling; the count appears in the final
                // summary.
                if (v == null) { missing++; v = f[0].equals("int[]") ? "{ }" : "0"; }           // resource only in a -v30+ folder
                // TreeMaps sort kinds and names, so the generated source is identical between
                // runs.
                types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], new String[] {f[0], v});
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeMap<String, String[]>>> e : byPkg.entrySet()) {
            // The fields are compile-time constants, so classes compiled against this R inline the
            // values.
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n  private R() {}\n");
            for (Map.Entry<String, TreeMap<String, String[]>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
                for (Map.Entry<String, String[]> s : t.getValue().entrySet())
                    sb.append("    public static final ").append(s.getValue()[0]).append(' ').append(s.getKey()).append(" = ").append(s.getValue()[1]).append(";\n");
                sb.append("  }\n");
            }
            sb.append("}\n");
            // Written beside the app R that aapt put under genR, so all R classes come from the
            // same generated-sources folder.
            Path out = genR.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        // 6. Robolectric build-system config
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.write(cfg, ("android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPkg + "\n").getBytes(StandardCharsets.UTF_8));
        System.out.printf("[android-resources] %d AARs, %d res dirs, R for %s + %d library packages (%d symbols absent), %d ms%n",
                libs.size(), resDirs.size(), appPkg, byPkg.size(), missing, System.currentTimeMillis() - t0);
    }

    // 0. the sources that compile: a copy of src/main/java without the given R.java (the list of the app's
    //    resources; the compiled R is the one aapt writes)
    static void includeSources(Path base, Path out) throws IOException {
        Path src = base.resolve("src/main/java");
        // Paths are relative to src with forward slashes, matched after the separator replacement
        // below.
        Set<String> excluded = new HashSet<>(Collections.singleton("vn/syvelix/app/R.java"));
        // Clearing first stops deleted sources from lingering, and lets the option-less Files.copy
        // below succeed, since it fails on an existing file.
        deleteTree(out);
        int n = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path o = out.resolve(rel);
                Files.createDirectories(o.getParent());
                Files.copy(f, o);
                n++;
            }
        }
        // The left-out count is the size of the excluded set, not how many of those files were
        // present.
        System.out.printf("[android-resources] %d source files in the build, %d left out%n", n, excluded.size());
    }

    static final class Lib {
        /**
         * name is the AAR file name without .aar, scope is compile or test, and dir is the
         * unpacked folder; pkg is set in step 3 and stays null without a manifest package.
         */
        final String name, scope; final Path dir; String pkg;
        Lib(String n, String s, Path d) { name = n; scope = s; dir = d; }
    }

    static void copyFixed(Path src, Path dst, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The immediate parent folder, such as values-v31 or drawable.
                String folder = f.getParent().getFileName().toString();
                Matcher v = Pattern.compile("-v(\\d+)$").matcher(folder);
                // For example values-v31 is skipped and values-night-v29 kept; only a -vN at the
                // end of the folder name counts.
                if (v.find() && Integer.parseInt(v.group(1)) > FRAMEWORK_API) continue;   // needs a newer framework-res
                Path out = dst.resolve(src.relativize(f).toString());
                Files.createDirectories(out.getParent());
                // Non-XML files such as images are copied byte for byte.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
                String x = read(f);
                // Macros are expanded in every XML file, values or not.
                x = expandMacros(x, macros);
                if (folder.startsWith("values")) {
                    // Definitions are dropped after expansion because aapt1 has no macro resource.
                    x = x.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                    // For example <id name="x"/> becomes <item type="id" name="x"/>; only the
                    // self-closing form matches.
                    x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");            // aapt2 shorthand
                    // Two patterns cover both attribute orders, since each regex needs a fixed
                    // order.
                    x = x.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>"); // no format on android: attrs
                    x = x.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
                    // A value with a percent sign, such as 50% or 50%p, is rewritten as a fraction
                    // item; plain numbers don't match because the % is required.
                    x = x.replaceAll("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>",
                            "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");                   // fraction dimens
                    x = x.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");                                 // API 31 attr
                } else {
                    // Every @id/ reference outside values becomes @+id/, so an id referenced
                    // before its declaration is created instead of left unresolved.
                    x = x.replace("=\"@id/", "=\"@+id/");                                                        // forward id refs
                }
                Files.write(out, x.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    static String expandMacros(String x, Map<String, String> macros) {
        // At most five passes, so a macro whose body names another expands up to five levels, and
        // a cycle ends with @macro/ left in the text instead of looping.
        for (int i = 0; i < 5 && x.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String body = macros.get(m.group(1));
                // An unknown macro name fails the whole build.
                if (body == null) throw new IllegalStateException("unknown macro " + m.group(1));
                // quoteReplacement keeps $ or a backslash in a macro body literal.
                m.appendReplacement(sb, Matcher.quoteReplacement(body));
            }
            m.appendTail(sb);
            x = sb.toString();
        }
        return x;
    }

    static List<Path> valuesFiles(Path res) throws IOException {
        if (!Files.isDirectory(res)) return Collections.emptyList();
        try (Stream<Path> s = Files.walk(res)) {
            // Values folders at any depth and with any qualifier count, so macros are collected
            // even from folders copyFixed later skips.
            return s.filter(f -> f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList());
        }
    }

    static String manifestPackage(Path m) throws IOException {
        if (!Files.exists(m)) return null;
        // The first package attribute anywhere in the text is taken; null when there is none.
        Matcher x = Pattern.compile("package=\"([^\"]+)\"").matcher(read(m));
        return x.find() ? x.group(1) : null;
    }

    static void unzipIfNewer(Path zip, Path dir) throws IOException {
        Path stamp = dir.resolve(".unpacked");
        // Unpacking again only when the AAR is newer than the stamp.
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(zip)) >= 0) return;
        // Clearing first removes files a newer AAR no longer has.
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves dir, such as ../x, is skipped.
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // Files.copy reads only the current entry from the ZipInputStream.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // The stamp is written last, so an interrupted unzip has none and is redone.
        Files.write(stamp, new byte[0]);
    }

    static void extractClasses(Path jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Skipped entries are the jar manifest, which every jar has, module descriptors
                // and multi-release variants.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
                Path o = out.resolve(n).normalize();
                if (!o.startsWith(out)) continue;
                Files.createDirectories(o.getParent());
                Files.copy(in, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static boolean isEmptyTree(Path d) throws IOException {
        // Files.walk includes d itself; true when the tree holds only folders.
        try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order lists children before their parents, so each folder is empty when it
            // is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
