// Build tool: rewrites the build's own copy of the AARs' res/ so that Debian's aapt (API 29
// framework) accepts it. Runs on target/aar-res only, never on the project's files.
// Usage: java AarResFix.java <aar-res-dir> <framework-public-attrs.txt>
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class AarResFix {
    static Set<String> publicAttrs = new HashSet<>();

    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]);
        publicAttrs.addAll(Files.readAllLines(Paths.get(args[1])));
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(root)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macro.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String s = read(f), o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\">[^<]*</id>", "<item type=\"id\" name=\"$1\"/>");
                s = macro.matcher(s).replaceAll("");
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"float\">$2</item>");
                s = fixStyleables(s);
                s = fixNonPublicAttrs(s);
            } else {
                s = s.replace("\"@id/", "\"@+id/");
                s = dropNonPublicXmlAttrs(s);
            }
            for (Map.Entry<String, String> e : macros.entrySet())
                s = s.replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"")
                     .replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            if (!s.equals(o)) Files.write(f, s.getBytes(StandardCharsets.UTF_8));
        }
    }

    static String read(Path f) throws IOException {
        return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
    }

    // format="" dropped on android: attrs, duplicates in one declare-styleable removed.
    static String fixStyleables(String s) {
        Pattern ds = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
        Matcher m = ds.matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String body = m.group(2);
            body = body.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            body = body.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("<attr name=\"(android:[^\"]+)\"\\s*/>").matcher(body);
            StringBuffer b = new StringBuffer();
            while (a.find()) {
                String name = a.group(1);
                String repl = seen.add(name) ? a.group(0) : "";
                if (!publicAttrs.contains(name.substring(8))) repl = repl.isEmpty() ? "" : "<attr name=\"android_" + name.substring(8) + "\" format=\"reference|color|dimension|float|integer|string|boolean\"/>";
                a.appendReplacement(b, Matcher.quoteReplacement(repl));
            }
            a.appendTail(b);
            m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + b + m.group(3)));
        }
        m.appendTail(out);
        return out.toString();
    }

    // <item name="android:X"> for an attribute API 29 lacks: dropped.
    static String fixNonPublicAttrs(String s) {
        Matcher m = Pattern.compile("<item name=\"android:([A-Za-z_]+)\"[^>]*>[^<]*</item>").matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(publicAttrs.contains(m.group(1)) ? m.group(0) : ""));
        m.appendTail(out);
        return out.toString();
    }

    static String dropNonPublicXmlAttrs(String s) {
        Matcher m = Pattern.compile("\\sandroid:([A-Za-z_]+)=\"[^\"]*\"").matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(publicAttrs.contains(m.group(1)) ? m.group(0) : ""));
        m.appendTail(out);
        return out.toString();
    }
}
