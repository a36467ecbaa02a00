// Build tool: writes an R class for each AAR's package from its R.txt, with the values that aapt
// gave the app (target/R.txt), so library code and the app share one set of resource ids.
// Usage: java LibR.java <app-R.txt> <aars-dir> <out-dir> <app-package>
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class LibR {
    public static void main(String[] args) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(Paths.get(args[1]))) {
            for (Path aar : aars) {
                Path rtxt = aar.resolve("R.txt"), manifest = aar.resolve("AndroidManifest.xml");
                if (!Files.exists(rtxt) || !Files.exists(manifest)) continue;
                Matcher m = pkg.matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
                if (!m.find() || m.group(1).equals(args[3])) continue;
                Map<String, StringBuilder> byType = new TreeMap<>();
                for (String line : Files.readAllLines(rtxt)) {
                    String[] p = line.split(" ", 4);
                    if (p.length < 3) continue;
                    String v = values.get(p[1] + " " + p[2]);
                    if (v == null) continue;
                    String[] tv = v.split(" ", 2);
                    String decl = tv[0].equals("int[]")
                        ? "public static int[] " + p[2] + " = new int[] " + tv[1] + ";"
                        : "public static int " + p[2] + " = " + tv[1] + ";";
                    byType.computeIfAbsent(p[1], k -> new StringBuilder()).append("    ").append(decl).append('\n');
                }
                StringBuilder src = new StringBuilder("package " + m.group(1) + ";\npublic final class R {\n");
                for (Map.Entry<String, StringBuilder> e : byType.entrySet())
                    src.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
                src.append("}\n");
                Path out = Paths.get(args[2], m.group(1).replace('.', '/'), "R.java");
                Files.createDirectories(out.getParent());
                Files.write(out, src.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
