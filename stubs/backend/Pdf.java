// Stand-in for the app's REST back end (the real server can't be had): the PDF files it generates.
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A minimal valid PDF: Helvetica text, one line per entry, 50 lines a page. */
final class Pdf {
    private Pdf() {
    }

    static byte[] make(String title, List<String> lines) {
        List<String> all = new ArrayList<>();
        all.add(oneLine(title));
        all.add("");
        // a long line (the terms of an LR) goes on in the lines under it, within the page's width
        for (String l : lines) all.addAll(java.util.Arrays.asList(oneLine(l).replaceAll("(.{1,80})(\\s+|$)", "$1\n").split("\n")));
        List<List<String>> pages = new ArrayList<>();
        for (int i = 0; i < all.size(); i += 50) pages.add(all.subList(i, Math.min(all.size(), i + 50)));
        int n = pages.size();
        // objects: 1 catalog, 2 pages, 3 font, then per page: page, content
        List<String> objs = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) kids.append(4 + 2 * i).append(" 0 R ");
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        objs.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + n + " >>");
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < n; i++) {
            StringBuilder c = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL\n");
            for (String l : pages.get(i)) c.append('(').append(esc(l)).append(") Tj T*\n");
            c.append("ET");
            String content = c.toString();
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objs.add("<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n");
        long[] offs = new long[objs.size()];
        for (int i = 0; i < objs.size(); i++) {
            offs[i] = out.size();
            write(out, (i + 1) + " 0 obj\n" + objs.get(i) + "\nendobj\n");
        }
        long xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
        for (long o : offs) x.append(String.format("%010d 00000 n \n", o));
        x.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    /** A line break or tab within a value (a remark of two lines) reads as a space in its line. */
    private static String oneLine(String s) {
        return s.replaceAll("\\s*\\R\\s*|\t", " ");
    }

    private static String esc(String s) {
        StringBuilder b = new StringBuilder();
        for (char ch : s.replace("\u20b9", "Rs.").toCharArray()) {
            if (ch == '(' || ch == ')' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 32 || ch > 126) b.append('?');
            else b.append(ch);
        }
        return b.toString();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
