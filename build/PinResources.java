/*
 * Pins resource ids so that each resource defined under the res folder keeps the number it has in
 * a given R.java. It first reads every int constant of R.java into a map keyed "type/name",
 * skipping styleable. It then walks the res tree and collects the keys that the folder defines:
 * file-based resources, @+id declarations and named entries of values files. Finally it writes
 * each defined key that has a number to values/public.xml. Ids are also declared in
 * values/zz_pinned_ids.xml.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step: pins every resource that res/ defines to the number the first commit's R.java gives it,
 * by writing values/public.xml (and values/ids.xml for the pinned ids) into the copied res folder.
 * Usage: java PinResources.java path/to/R.java path/to/res
 */
public class PinResources {

    /**
     * Needs two arguments: args[0] is the R.java path and args[1] is the res folder.
     */
    public static void main(String[] args) throws IOException {
        // If a key appears twice, the later value overwrites the earlier one.
        Map<String, Integer> ids = new LinkedHashMap<>();
        // Holds the most recent nested class name, which becomes the type prefix of the fields
        // that follow it; fields before any class line are ignored while it is null.
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        // Integer.decode parses both forms, so 0x7f040001 and 2130968577 give the same value; a
        // hex value above 0x7fffffff throws NumberFormatException.
        Pattern field = Pattern.compile("public static final int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
        for (String line : Files.readAllLines(Path.of(args[0]), StandardCharsets.UTF_8)) {
            Matcher c = cls.matcher(line);
            if (c.find()) {
                type = c.group(1);
                continue;
            }
            Matcher f = field.matcher(line);
            // Styleable int fields are attribute indexes rather than resource ids, so they are
            // left out.
            if (f.find() && type != null && !type.equals("styleable")) {
                ids.put(type + "/" + f.group(1), Integer.decode(f.group(2)));
            }
        }
        Path res = Path.of(args[1]);
        TreeSet<String> defined = new TreeSet<>();
        Pattern values = Pattern.compile(
                "<(string-array|integer-array|string|color|dimen|style|attr|integer|drawable|bool|array|item|plurals)\\b([^>]*)>");
        Pattern nameAttr = Pattern.compile("\\bname=\"([^\"]+)\"");
        Pattern typeAttr = Pattern.compile("\\btype=\"([^\"]+)\"");
        Pattern newId = Pattern.compile("@\\+id/(\\w+)");
        try (Stream<Path> files = Files.walk(res)) {
            for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String dir = p.getParent().getFileName().toString();
                // The qualifier is cut at the first dash, so drawable-hdpi and values-zh give
                // drawable and values.
                String base = dir.contains("-") ? dir.substring(0, dir.indexOf('-')) : dir;
                String file = p.getFileName().toString();
                // The name is cut at the first dot, so ic_launcher.9.png gives ic_launcher.
                String name = file.contains(".") ? file.substring(0, file.indexOf('.')) : file;
                // Values files do not define a resource under their own file name; their entries
                // are read below.
                if (!base.equals("values")) {
                    defined.add(base + "/" + name);
                }
                // Non-XML files such as PNGs add only their file-based entry.
                if (!file.endsWith(".xml")) {
                    continue;
                }
                String text = Files.readString(p, StandardCharsets.UTF_8);
                // Any XML file, whether layout, menu or values, can declare ids with @+id, and the
                // TreeSet drops repeats.
                Matcher m = newId.matcher(text);
                while (m.find()) {
                    defined.add("id/" + m.group(1));
                }
                if (base.equals("values")) {
                    Matcher v = values.matcher(text);
                    while (v.find()) {
                        Matcher n = nameAttr.matcher(v.group(2));
                        // Skips tags without a name, such as plural items, and framework
                        // attributes set inside styles, such as android:textColor.
                        if (!n.find() || n.group(1).startsWith("android:")) {
                            continue;
                        }
                        String t = v.group(1);
                        // An item tag counts only when it has a type attribute; style items
                        // without one are skipped.
                        if (t.equals("item")) {
                            Matcher ty = typeAttr.matcher(v.group(2));
                            if (!ty.find()) {
                                continue;
                            }
                            t = ty.group(1);
                        } else if (t.endsWith("array")) {
                            t = "array";
                        }
                        defined.add(t + "/" + n.group(1));
                    }
                }
            }
        }
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder idx = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // The TreeSet gives sorted output. A key is pinned only if it is defined here and also
        // present in R.java.
        for (String key : defined) {
            // R.java turns dots in names into underscores, so style/Theme.App is looked up as
            // style/Theme_App, while the written name keeps the dot.
            Integer id = ids.get(key.replace('.', '_'));
            if (id == null) {
                continue;
            }
            String[] parts = key.split("/");
            // The id is written as 8 hex digits, e.g. 2130968577 becomes 0x7f040001.
            pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", parts[0], parts[1], id));
            if (parts[0].equals("id")) {
                idx.append(String.format("    <item type=\"id\" name=\"%s\"/>%n", parts[1]));
            }
        }
        pub.append("</resources>\n");
        idx.append("</resources>\n");
        // The values folder may not exist yet; both files are overwritten if they are already
        // present.
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/public.xml"), pub.toString(), StandardCharsets.UTF_8);
        Files.writeString(res.resolve("values/zz_pinned_ids.xml"), idx.toString(), StandardCharsets.UTF_8);
    }
}
