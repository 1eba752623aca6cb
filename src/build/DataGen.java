/*
 * Converts readable data files into the binary files the client loads, at build time. main walks
 * the ui, group and map folders in sorted order, sends map files to the static map packer, and
 * builds a DataGen instance for every other file. The constructor parses clip, anim and indented
 * component lines into shared index tables, and bytes serializes those tables plus, for a layout,
 * one component tree. An anim resolves its clip names while it is parsed, so those clips must come
 * earlier in the file; component lines are resolved only when bytes runs, after the whole file has
 * been read. All output goes through DataOutputStream, so numbers are big-endian and strings are
 * length-prefixed modified UTF-8.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

/**
 * Turns the readable game data in DATA (ui/*.txt, group/*.txt, map/*.txt) into the binary files the
 * client reads (OUT/ui/*.bin, OUT/group/*.bin, OUT/map/*.bin). Syntax: src/main/data/README.txt.
 * Usage: java src/build/DataGen.java src/main/data target/generated-resources/data
 */
public class DataGen {
    /**
     * Set by main before any file is parsed; read resolves "use" includes against dataDir and
     * pngSize reads image headers from pngDir.
     */
    static File dataDir, pngDir;

    /**
     * args[0] is the data folder and args[1] the output folder; the png folder is resolved as
     * resources/png beside the data folder.
     */
    public static void main(String[] args) throws Exception {
        dataDir = new File(args[0]);
        pngDir = new File(dataDir, "../resources/png");
        File out = new File(args[1]);
        int n = 0;
        for (String dir : new String[]{"ui", "group", "map"}) {
            // listFiles returns null when the folder is missing, and that folder is then skipped
            // rather than failing the build.
            File[] files = new File(dataDir, dir).listFiles((d, name) -> name.endsWith(".txt"));
            if (files == null) continue;
            // Sorting by path gives a fixed processing order, so the file count and any first
            // failure are the same on every run.
            Arrays.sort(files);
            new File(out, dir).mkdirs();
            for (File f : files) {
                // replace changes every ".txt" in the name, not only the suffix.
                String name = f.getName().replace(".txt", ".bin");
                byte[] bin;
                try {
                    // Layouts (ui) and groups share one parser; only the ui flag differs, and it
                    // enables the one-root check and the component tree.
                    bin = dir.equals("map") ? map(f) : new DataGen(f, dir.equals("ui")).bytes();
                } catch (RuntimeException e) {
                    // Only RuntimeExceptions such as parse errors and unknown names are rewrapped,
                    // so the message names the failing file; IOExceptions leave main unchanged.
                    throw new RuntimeException(f + ": " + e.getMessage(), e);
                }
                Files.write(new File(new File(out, dir), name).toPath(), bin);
                n++;
            }
        }
        System.out.println("DataGen: " + n + " files written to " + out);
    }

    /* ---------- /map/*.bin: "size N", "fill T", "rect T i0 j0 i1 j1" (inclusive cells), 4 bits a cell ---------- */
    static byte[] map(File f) throws IOException {
        // Grid side used when the file has no size line; 282 gives 282*282 cells.
        int size = 282;
        byte[] cells = null;
        for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
            // A blank line splits to a single empty token, which the next check skips along with
            // "#" comments.
            String[] t = line.trim().split("\\s+");
            if (t[0].isEmpty() || t[0].startsWith("#")) continue;
            // A size line drops any cells filled so far, so fills written before it are lost and
            // the grid restarts at zero.
            if (t[0].equals("size")) { size = Integer.parseInt(t[1]); cells = null; continue; }
            // Allocated lazily on the first fill so that a preceding size line decides the length;
            // new cells start at 0.
            if (cells == null) cells = new byte[size * size];
            // Every command other than size reads its value from the second token; any keyword
            // other than rect, such as fill, covers the whole grid.
            int v = Integer.parseInt(t[1]);
            int i0 = 0, j0 = 0, i1 = size - 1, j1 = size - 1;
            if (t[0].equals("rect")) { i0 = num(t[2]); j0 = num(t[3]); i1 = num(t[4]); j1 = num(t[5]); }
            // Cells are row-major and both bounds are inclusive: with size 282, "rect 3 0 0 1 1"
            // sets cells 0, 1, 282 and 283 to 3. A later command overwrites an earlier one.
            for (int i = i0; i <= i1; i++) for (int j = j0; j <= j1; j++) cells[i * size + j] = (byte) v;
        }
        // A file with no commands yields an all-zero grid of the default size.
        if (cells == null) cells = new byte[size * size];
        // Two cells share a byte, rounded up: size 3 gives 9 cells and 5 bytes, and the last low
        // nibble stays 0.
        byte[] out = new byte[(cells.length + 1) / 2];
        // Even cells go in the high nibble and odd cells in the low one; cell values 5 then 9 pack
        // to 0x59.
        for (int p = 0; p < cells.length; p++) out[p / 2] |= (p % 2 == 0) ? cells[p] << 4 : cells[p];
        return out;
    }

    /* ---------- group section ---------- */
    List<String> images = new ArrayList<>();
    /**
     * Name-to-index maps: clips indexes clipData, and anims indexes animNames and animFrames.
     * Redefining a name only redirects later lookups; the earlier entry stays in its table.
     */
    Map<String, Integer> clips = new LinkedHashMap<>(), anims = new LinkedHashMap<>();
    /**
     * clipData rows are {image, x, y, w, h}, layerData rows are {clip, x, y, trans}, and frames
     * rows are {ticks, layer indices...}. Every row is written in this order by bytes.
     */
    List<int[]> clipData = new ArrayList<>(), layerData = new ArrayList<>(), frames = new ArrayList<>();
    /**
     * One array of frame indices per anim, kept parallel to animNames.
     */
    List<int[]> animFrames = new ArrayList<>();
    List<String> animNames = new ArrayList<>();
    /**
     * Top-level component lines; a layout must end up with exactly one, and a group with none.
     */
    List<Node> roots = new ArrayList<>();
    final boolean ui;
    final String file;

    DataGen(File f, boolean ui) throws IOException {
        this.ui = ui;
        this.file = f.getName();
        // Holds the chain of open ancestors, with the deepest at the top, so that indentation
        // decides nesting.
        Deque<Node> stack = new ArrayDeque<>();
        for (String line : read(f)) {
            String body = line.trim();
            if (body.isEmpty() || body.startsWith("#")) continue;
            // trim leaves the first visible character, so its first index is the number of leading
            // whitespace characters; a tab and a space both count as one.
            int indent = line.indexOf(body.charAt(0));
            List<String> t = tokens(body);
            // clip and anim are keywords only at column 0; indented lines with these words become
            // component nodes.
            if (indent == 0 && t.get(0).equals("clip")) { clip(t); continue; }
            if (indent == 0 && t.get(0).equals("anim")) { anim(t); continue; }
            Node node = new Node(indent, t);
            while (!stack.isEmpty() && stack.peek().indent >= indent) stack.pop();
            if (stack.isEmpty()) roots.add(node); else stack.peek().children.add(node);
            stack.push(node);
        }
        if (ui && roots.size() != 1) throw new RuntimeException("a layout needs exactly one root component");
        if (!ui && !roots.isEmpty()) throw new RuntimeException("a group holds only clip and anim lines");
    }

    /** Lines of a file, with "use NAME" replaced by the lines of DATA/inc/NAME.txt. */
    static List<String> read(File f) throws IOException {
        List<String> out = new ArrayList<>();
        for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
            if (line.startsWith("use ")) out.addAll(read(new File(dataDir, "inc/" + line.substring(4).trim() + ".txt")));
            else out.add(line);
        }
        return out;
    }

    /**
     * Splits on spaces and tabs outside double quotes and keeps the quote marks, so text "Hi
     * there" 4,4 gives three tokens. An unclosed quote runs to the end of the line.
     */
    static List<String> tokens(String s) {
        List<String> t = new ArrayList<>();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == ' ' || c == '\t') { i++; continue; }
            int j = i;
            boolean q = false;
            while (j < s.length() && (q || (s.charAt(j) != ' ' && s.charAt(j) != '\t'))) {
                if (s.charAt(j) == '"') q = !q;
                j++;
            }
            t.add(s.substring(i, j));
            i = j;
        }
        return t;
    }

    /** clip NAME FILE.png [x y w h]; without a rect the clip is the whole image. */
    void clip(List<String> t) throws IOException {
        String img = t.get(2);
        if (!images.contains(img)) images.add(img);
        int[] r;
        if (t.size() >= 7) r = new int[]{num(t.get(3)), num(t.get(4)), num(t.get(5)), num(t.get(6))};
        else { int[] wh = pngSize(img); r = new int[]{0, 0, wh[0], wh[1]}; }
        clips.put(t.get(1), clipData.size());
        clipData.add(new int[]{images.indexOf(img), r[0], r[1], r[2], r[3]});
    }

    /**
     * Reads the PNG width and height, which follow the 8-byte signature and the IHDR chunk's
     * length and type fields, as two big-endian ints.
     */
    static int[] pngSize(String img) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(new File(pngDir, img)))) {
            in.skipBytes(16);
            return new int[]{in.readInt(), in.readInt()};
        }
    }

    /** anim NAME [t=TICKS] FRAME | FRAME ...; FRAME = LAYER+LAYER...; LAYER = CLIP[@x,y][~trans]. */
    void anim(List<String> t) {
        int time = 1;
        StringBuilder sb = new StringBuilder();
        for (int i = 2; i < t.size(); i++) {
            if (t.get(i).startsWith("t=")) time = num(t.get(i).substring(2));
            else sb.append(t.get(i)).append(' ');
        }
        // Frames are separated by "|": "a | | b" gives three frames, the middle one empty, and a
        // line with no frames still gives one empty frame.
        String[] fs = sb.toString().trim().split("\\s*\\|\\s*");
        int[] fi = new int[fs.length];
        for (int k = 0; k < fs.length; k++) {
            // Layers are separated by "+" or plain whitespace; an empty frame gets no layers and
            // keeps only its time.
            String[] ls = fs[k].isEmpty() ? new String[0] : fs[k].split("\\s*\\+\\s*|\\s+");
            int[] frame = new int[ls.length + 1];
            frame[0] = time;
            for (int l = 0; l < ls.length; l++) {
                String s = ls[l];
                int trans = 0, x = 0, y = 0;
                // The "~" suffix is removed before "@" is looked for, so it must come last:
                // hero@4,-2~1 gives clip hero, x 4, y -2 and trans 1.
                if (s.contains("~")) { trans = num(s.substring(s.indexOf('~') + 1)); s = s.substring(0, s.indexOf('~')); }
                if (s.contains("@")) {
                    String[] xy = s.substring(s.indexOf('@') + 1).split(",");
                    x = num(xy[0]); y = num(xy[1]); s = s.substring(0, s.indexOf('@'));
                }
                // Layers are never shared: each use appends a new row, and the frame stores that
                // row's index.
                layerData.add(new int[]{clipIndex(s), x, y, trans});
                frame[l + 1] = layerData.size() - 1;
            }
            frames.add(frame);
            // Frame and layer indices are global to the file, so one anim's frames need not start
            // at 0.
            fi[k] = frames.size() - 1;
        }
        anims.put(t.get(1), animNames.size());
        animNames.add(t.get(1));
        animFrames.add(fi);
    }

    int clipIndex(String name) {
        Integer i = clips.get(name);
        if (i == null) throw new RuntimeException("no clip " + name);
        return i;
    }

    int animIndex(String name) {
        Integer i = anims.get(name);
        if (i == null) throw new RuntimeException("no anim " + name);
        return i;
    }

    /**
     * Every writer below appends to this one buffer, so the order of the calls is the order of
     * fields in the output file.
     */
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(buf);

    /**
     * Each table is written as a short count followed by its rows, using the field order from the
     * parsing tables. References between tables are indices, so they stay valid only because rows
     * are never reordered.
     */
    byte[] bytes() throws IOException {
        out.writeShort(images.size());
        for (String s : images) out.writeUTF(s);
        out.writeShort(clipData.size());
        for (int[] c : clipData) for (int v : c) out.writeShort(v);
        out.writeShort(layerData.size());
        for (int[] l : layerData) for (int v : l) out.writeShort(v);
        // A zero count for a table this tool never fills.
        out.writeShort(0);
        out.writeShort(frames.size());
        for (int[] f : frames) {
            // f[0] holds the time, so the layer count is one less than the row length; the time is
            // written last, after a zero short.
            out.writeShort(f.length - 1);
            for (int i = 1; i < f.length; i++) out.writeShort(f[i]);
            out.writeShort(0);
            out.writeShort(f[0]);
        }
        out.writeShort(animNames.size());
        for (int i = 0; i < animNames.size(); i++) {
            out.writeUTF(animNames.get(i));
            out.writeShort(animFrames.get(i).length);
            for (int v : animFrames.get(i)) out.writeShort(v);
        }
        // The constructor has already ensured that a layout has exactly one root.
        if (ui) component(roots.get(0));
        return buf.toByteArray();
    }

    /* ---------- components ---------- */
    static class Node {
        int indent;
        String kind, label, text;
        /**
         * type and anchor are written after this node's record by its parent's end; they default
         * to 0x11.
         */
        int x, y, w, h, type = 0x11, anchor = 0x11;
        Map<String, String> opt = new HashMap<>();
        List<Node> children = new ArrayList<>();

        Node(int indent, List<String> t) {
            this.indent = indent;
            kind = t.get(0);
            for (String s : t.subList(1, t.size())) {
                // Token forms: ":ok" is the label, a quoted token is the text (quotes stripped),
                // "10,20" is the position, "80x30" is the size, "k=v" is an option and a bare word
                // is a flag with value "". A later token of the same form wins.
                if (s.startsWith(":")) label = s.substring(1);
                else if (s.startsWith("\"")) text = s.substring(1, s.length() - 1);
                else if (s.matches("-?\\d+,-?\\d+")) { x = num(s.split(",")[0]); y = num(s.split(",")[1]); }
                else if (s.matches("\\d+x\\d+")) { w = num(s.split("x")[0]); h = num(s.split("x")[1]); }
                else if (s.contains("=")) opt.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
                else opt.put(s, "");
            }
            if (opt.containsKey("center")) { type = 0x13; anchor = 0x13; }
            // at is checked after center, so at=T,A (two hex values) overrides center.
            if (opt.containsKey("at")) { String[] a = opt.get("at").split(","); type = hex(a[0]); anchor = hex(a[1]); }
        }

        String get(String k, String def) { return opt.containsKey(k) ? opt.get(k) : def; }
        int n(String k, int def) { return opt.containsKey(k) ? num(opt.get(k)) : def; }
        /**
         * c reads the option as hex, for colours; get and n return the default only when the key
         * is absent.
         */
        int c(String k, int def) { return opt.containsKey(k) ? hex(opt.get(k)) : def; }
    }

    static int num(String s) { return Integer.parseInt(s.trim()); }
    /**
     * Parsing as long lets eight-digit colours fit: "FF000000" gives 4278190080, which casts to
     * -16777216.
     */
    static int hex(String s) { return (int) Long.parseLong(s.trim(), 16); }

    // colours that tell things and a control's states apart
    static final int TEXT = 0xFFFFFF, BUTTON = 0x2E6DA4, FOCUS = 0xF0A030, FOCUS_TEXT = 0x1A1A1A, DISABLED = 0x6E6E6E,
            DISABLED_TEXT = 0xC8C8C8, CELL = 0x34495E, LIST = 0x22313F, SPLIT = 0x4A6278, BAR = 0x3CB371, TRACK = 0x101820;

    /**
     * Every record starts with the class name, an optional label and the layout name, which is
     * always ShiftLayout.
     */
    void head(String kind, String label) throws IOException {
        out.writeUTF(kind);
        out.writeBoolean(label != null);
        if (label != null) out.writeUTF(label);
        out.writeUTF("ShiftLayout");
    }

    /**
     * Writes the child count as an int, then each child's record followed by its type, x, y and
     * anchor. Passing null writes 0 and closes a record that has no children.
     */
    void end(Node n) throws IOException {
        out.writeInt(n == null ? 0 : n.children.size());
        if (n != null) for (Node c : n.children) {
            component(c);
            out.writeShort(c.type); out.writeShort(c.x); out.writeShort(c.y); out.writeShort(c.anchor);
        }
    }

    /** A part: a full record without children. */
    void panel(int w, int h, Integer bg) throws IOException {
        head("PanelComponent", null);
        out.writeShort(w); out.writeShort(h);
        out.writeBoolean(bg != null);
        if (bg != null) out.writeInt(bg);
        end(null);
    }

    /**
     * The false is the touch flag, which the text case writes from the touch option.
     */
    void text(String s, int color, Node n) throws IOException {
        head("TextComponent", null);
        out.writeUTF(s);
        out.writeBoolean(false);
        font(n, color);
        end(null);
    }

    /** FontTemple record: "SystemFont"/"PixelFont" header, colour, effect, then the kind's data. */
    void font(Node n, int color) throws IOException {
        boolean pixel = n.opt.containsKey("pixel");
        out.writeUTF(pixel ? "PixelFont" : "SystemFont");
        out.writeInt(color);
        String fx = n.get("fx", null);
        out.writeByte(fx == null ? 0 : num(fx.split(":")[0]));
        if (fx != null) out.writeInt(hex(fx.split(":")[1]));
        if (pixel) { out.writeInt(n.n("pixel", 0)); return; }
        out.writeByte(n.n("size", 1));
        out.writeByte(n.opt.containsKey("bold") ? 1 : 0);
        out.writeBoolean(n.opt.containsKey("underline"));
    }

    /**
     * Slots are written in a fixed order: normal, focused, normal text, focused text, disabled,
     * disabled text, tooltip. Image buttons use clips, with fsrc and dsrc defaulting to src; other
     * buttons use w by h panels.
     */
    void button(Node n, String word) throws IOException {
        head("ButtonComponent", n.label);
        if (n.opt.containsKey("src")) {
            clipPart(n.get("src", null), 0);
            clipPart(n.get("fsrc", n.get("src", null)), 0);
        } else {
            boolean clear = n.opt.containsKey("clear");
            // clear drops only the normal background; the focused panel is still written with fbg.
            panel(n.w, n.h, clear ? null : n.c("bg", BUTTON));
            panel(n.w, n.h, n.c("fbg", FOCUS));
        }
        boolean hasText = word != null && !word.isEmpty();
        out.writeBoolean(hasText);
        if (hasText) text(word, n.c("fg", TEXT), n);
        out.writeBoolean(hasText);
        if (hasText) text(word, n.c("ffg", FOCUS_TEXT), n);
        // The disabled slot is always present, unlike the optional text slots.
        out.writeBoolean(true);
        if (n.opt.containsKey("src")) clipPart(n.get("dsrc", n.get("src", null)), 0);
        else panel(n.w, n.h, n.opt.containsKey("clear") ? null : n.c("dbg", DISABLED));
        out.writeBoolean(hasText);
        if (hasText) text(word, DISABLED_TEXT, n);
        out.writeBoolean(n.opt.containsKey("tip"));
        if (n.opt.containsKey("tip")) out.writeShort(animIndex(n.get("tip", null)));
    }

    void clipPart(String name, int trans) throws IOException {
        head("ClipComponent", null);
        out.writeByte(trans);
        out.writeShort(clipIndex(name));
        end(null);
    }

    void bar(int len, String headClip, String body, int dir) throws IOException {
        head("BarComponent", null);
        out.writeShort(len); out.writeShort(clipIndex(headClip)); out.writeShort(clipIndex(body)); out.writeByte(dir);
        end(null);
    }

    /**
     * Writes a track panel and a zero-length bar that uses src for both its head and body clips.
     * It does not close its own record, so each caller must follow it with end.
     */
    void progress(Node n, String label) throws IOException {
        head("ProgressBarComponent", label);
        panel(n.w, n.h, n.c("bg", TRACK));
        bar(0, n.get("src", "bar"), n.get("src", "bar"), 0);
        out.writeShort(n.n("blank", 2));
        out.writeByte(n.n("dir", 1));
    }

    void scroll(Node n) throws IOException {
        head("ScrollBarComponent", null);
        bar(n.h, n.get("track", "scroll_bg"), n.get("track", "scroll_bg"), 1);
        // The thumb is a quarter of the height: h=200 gives a 50-long thumb.
        bar(n.h / 4, n.get("thumb", "scroll"), n.get("thumb", "scroll"), 1);
        end(null);
    }

    /**
     * Writes n's record by kind and then its children through end(n); frame returns early because
     * frame() already writes its own end.
     */
    void component(Node n) throws IOException {
        switch (n.kind) {
            case "panel":
                head("PanelComponent", n.label);
                out.writeShort(n.w); out.writeShort(n.h);
                out.writeBoolean(n.opt.containsKey("bg"));
                if (n.opt.containsKey("bg")) out.writeInt(n.c("bg", 0));
                break;
            case "text":
                head("TextComponent", n.label);
                out.writeUTF(n.text == null ? "" : n.text);
                out.writeBoolean(n.opt.containsKey("touch"));
                font(n, n.c("fg", TEXT));
                break;
            case "button":
                // The caption is the quoted text or, for a button without src, its label; ":ok"
                // alone shows "ok", and an image button without quotes has no caption.
                button(n, n.text != null ? n.text : n.opt.containsKey("src") ? null : n.label);
                break;
            case "clip":
                head("ClipComponent", n.label);
                out.writeByte(n.n("trans", 0));
                // Without src, get returns null and clipIndex fails with "no clip null".
                out.writeShort(clipIndex(n.get("src", null)));
                break;
            case "anim":
                head("AnimationComponent", n.label);
                out.writeByte(n.n("trans", 0));
                out.writeShort(animIndex(n.get("src", null)));
                break;
            case "number":
                head("NumberComponent", n.label);
                out.writeShort(clipIndex(n.get("src", "digits")));
                out.writeBoolean(n.opt.containsKey("digits"));
                if (n.opt.containsKey("digits")) out.writeByte(n.n("digits", 1));
                break;
            case "split":
                head("SplitComponent", n.label);
                out.writeByte(n.n("trans", 0));
                out.writeShort(clipIndex(n.get("src", null)));
                out.writeShort(n.n("len", n.w));
                break;
            case "progress":
                progress(n, n.label);
                break;
            case "slider":
                head("SliderComponent", n.label);
                // The knob is built as a separate node holding only a size: knob=WxH, or 24 wide
                // and h+8 tall, so h=16 gives 24x24. It takes no colours from the slider.
                Node knob = new Node(0, tokens("button " + n.get("knob", "24x" + (n.h + 8))));
                button(knob, null);
                // Closes the knob button; the end(null) after progress closes the progress record,
                // and the end(n) after the switch closes the slider.
                end(null);
                progress(n, null);
                end(null);
                break;
            case "check":
                head("CheckBoxComponent", n.label);
                // The two tick panels are half the box in each dimension and share the fg colour.
                int tw = n.w / 2, th = n.h / 2;
                panel(n.w, n.h, n.c("bg", 0xECECEC));
                panel(n.w, n.h, n.c("fbg", FOCUS));
                panel(tw, th, n.c("fg", 0x2E8B57));
                panel(tw, th, n.c("fg", 0x2E8B57));
                break;
            case "grid":
                head("GridComponent", n.label);
                String[] cell = n.get("cell", "80x80").split("x");
                panel(num(cell[0]), num(cell[1]), n.c("bg", CELL));
                out.writeBoolean(false);
                out.writeBoolean(n.opt.containsKey("cursor"));
                if (n.opt.containsKey("cursor")) out.writeShort(animIndex(n.get("cursor", null)));
                String[] gap = n.get("gap", "8,8").split(",");
                out.writeShort(n.n("rows", 1)); out.writeShort(n.n("cols", 1));
                out.writeShort(num(gap[0])); out.writeShort(num(gap[1]));
                break;
            case "list":
                head("ListComponent", n.label);
                // A border option replaces the background panel with an unlabelled frame part.
                if (n.opt.containsKey("border")) frame("FrameComponent", n);
                else panel(n.w, n.h, n.c("bg", LIST));
                out.writeBoolean(n.opt.containsKey("split"));
                // The divider spans the width less both margins: w=300 with the default splitblank
                // 4 gives 292 by 2.
                if (n.opt.containsKey("split")) panel(n.w - 2 * n.n("splitblank", 4), 2, n.c("split", SPLIT));
                out.writeShort(n.n("row", 48));
                out.writeShort(n.n("splitblank", 4));
                out.writeBoolean(n.opt.containsKey("more"));
                if (n.opt.containsKey("more")) {
                    // The more button is w-16 by 40; a bare more flag has an empty value, so the
                    // default caption is used. A loading text follows it.
                    Node more = new Node(0, tokens("button " + (n.w - 16) + "x40"));
                    button(more, n.get("more", "").isEmpty() ? "更多" : n.get("more", ""));
                    end(null);
                    text("加载中…", TEXT, n);
                }
                out.writeBoolean(n.opt.containsKey("scroll"));
                if (n.opt.containsKey("scroll")) scroll(n);
                break;
            case "tab":
                head("TabComponent", n.label);
                panel(n.w, n.h, n.c("bg", 0x3A5068));
                out.writeBoolean(true);
                panel(n.w, n.h, n.c("fbg", FOCUS));
                text("", n.c("fg", TEXT), n);
                out.writeByte(n.n("dir", 0));
                out.writeShort(n.n("blank", 4));
                out.writeShort(n.n("len", n.w));
                break;
            case "page":
                head("PageComponent", n.label);
                out.writeBoolean(false);
                font(n, n.c("fg", TEXT));
                out.writeShort(clipIndex(n.get("src", "dot")));
                out.writeShort(clipIndex(n.get("sel", "dot_on")));
                out.writeInt(n.n("blank", 6));
                out.writeInt(n.n("tblank", 6));
                out.writeByte(n.n("dir", 0));
                break;
            case "field":
                head("TextFieldComponent", n.label);
                out.writeShort(n.w); out.writeShort(n.h);
                out.writeShort(n.n("rowblank", 4));
                out.writeByte(n.n("ax", 0)); out.writeByte(n.n("ay", 0));
                out.writeBoolean(n.opt.containsKey("scroll"));
                if (n.opt.containsKey("scroll")) scroll(n);
                // tags=red:FF0000,dim:808080 writes two names, each with a font that reuses this
                // node's font options but takes the tag's colour.
                String[] tags = n.opt.containsKey("tags") ? n.get("tags", "").split(",") : new String[0];
                out.writeByte(tags.length);
                for (String tag : tags) {
                    out.writeUTF(tag.split(":")[0]);
                    font(n, hex(tag.split(":")[1]));
                }
                out.writeBoolean(n.opt.containsKey("touch"));
                font(n, n.c("fg", TEXT));
                break;
            case "frame":
                frame("FrameComponent", n);
                // frame() has already written the children, so skipping the end(n) below avoids
                // writing them twice.
                return;
            case "dialog":
                head("ColorDialogComponent", n.label);
                // As a part, the frame is unlabelled and childless; the dialog's children come
                // from the end(n) after the switch.
                frame("FrameComponent", n);
                out.writeInt(n.c("bg", 0x2C3E50));
                break;
            case "clipdialog":
                head("ClipDialogComponent", n.label);
                frame("FrameComponent", n);
                out.writeShort(clipIndex(n.get("src", null)));
                break;
            default:
                throw new RuntimeException("unknown component kind " + n.kind);
        }
        end(n);
    }

    /** A FrameComponent: border=COLOR:THICK[,COLOR:THICK...]; as a dialog's or list's part it is unlabelled. */
    void frame(String kind, Node n) throws IOException {
        // Only a node of kind "frame" keeps its label and children; for a list, dialog or
        // clipdialog, the frame is a bare part.
        boolean part = !n.kind.equals("frame");
        head(kind, part ? null : n.label);
        out.writeShort(n.w); out.writeShort(n.h);
        // Each band is HEXCOLOR:THICKNESS: border=000000:1,FFFFFF:2 writes count 2, then a colour
        // int and a thickness short for each band.
        String[] bands = n.get("border", "D0B070:2").split(",");
        out.writeByte(bands.length);
        for (String b : bands) { out.writeInt(hex(b.split(":")[0])); out.writeShort(num(b.split(":")[1])); }
        end(part ? null : n);
    }
}
