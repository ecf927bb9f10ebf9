import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Build tool (run by build/aapt-build.sh as a single-file java program), not app code.
 *
 * Debian's aapt v1 does not know aapt2's inline resources: an {@code <aapt:attr name="android:x">} element
 * with one child element is silently compiled as an unknown child. This rewrites each such element the way
 * aapt2 does: the child goes to a file of its own beside the original ({@code <name>__inlineN.xml}, same
 * folder and so the same resource type), and the parent gets the attribute {@code android:x="@type/<name>__inlineN"}.
 *
 * Usage: java InlineAaptAttr.java RES_DIR...   (rewrites the files in place; prints what it rewrote)
 */
public class InlineAaptAttr {
    private static final String AAPT_NS = "http://schemas.android.com/aapt";
    private static final String XMLNS_NS = "http://www.w3.org/2000/xmlns/";

    public static void main(String[] args) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        DocumentBuilder db = dbf.newDocumentBuilder();
        for (String resDir : args) {
            File[] folders = new File(resDir).listFiles(File::isDirectory);
            if (folders == null) {
                continue;
            }
            for (File folder : folders) {
                if (folder.getName().startsWith("values")) {
                    continue;
                }
                File[] files = folder.listFiles((d, n) -> n.endsWith(".xml"));
                if (files == null) {
                    continue;
                }
                List<File> todo = new ArrayList<>(List.of(files));
                while (!todo.isEmpty()) {
                    File f = todo.remove(0);
                    String text = new String(java.nio.file.Files.readAllBytes(f.toPath()), "UTF-8");
                    if (!text.contains(AAPT_NS)) {
                        continue;
                    }
                    todo.addAll(rewrite(db, f, folder.getName().split("-")[0]));
                }
            }
        }
    }

    /** Rewrites one file; returns the new files (they may hold inline resources in turn). */
    private static List<File> rewrite(DocumentBuilder db, File f, String type) throws Exception {
        Document doc = db.parse(f);
        String base = f.getName().substring(0, f.getName().length() - 4);
        List<Element> inline = new ArrayList<>();
        collect(doc.getDocumentElement(), inline);
        List<File> created = new ArrayList<>();
        int n = 0;
        for (Element attrEl : inline) {
            Element child = null;
            for (Node c = attrEl.getFirstChild(); c != null; c = c.getNextSibling()) {
                if (c.getNodeType() == Node.ELEMENT_NODE) {
                    child = (Element) c;
                    break;
                }
            }
            Element parent = (Element) attrEl.getParentNode();
            parent.removeChild(attrEl);
            if (child == null) {
                continue;
            }
            String name = base + "__inline" + n++;
            Document out = db.newDocument();
            Element root = (Element) out.importNode(child, true);
            out.appendChild(root);
            copyNamespaces(doc.getDocumentElement(), root);
            File target = new File(f.getParentFile(), name + ".xml");
            write(out, target);
            created.add(target);

            String attrName = attrEl.getAttribute("name");
            String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
            String ns = prefix == null ? null : doc.getDocumentElement().lookupNamespaceURI(prefix);
            if (ns == null && prefix != null && prefix.equals("android")) {
                ns = "http://schemas.android.com/apk/res/android";
            }
            parent.setAttributeNS(ns, attrName, "@" + type + "/" + name);
            System.out.println("InlineAaptAttr: " + f + ": " + attrName + " -> @" + type + "/" + name);
        }
        write(doc, f);
        return created;
    }

    private static void collect(Element e, List<Element> out) {
        NodeList children = e.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node c = children.item(i);
            if (c.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element ce = (Element) c;
            if (AAPT_NS.equals(ce.getNamespaceURI()) && "attr".equals(ce.getLocalName())) {
                out.add(ce);   // its content is handled in the new file
            } else {
                collect(ce, out);
            }
        }
    }

    /** The new root declares every namespace that the original root declared. */
    private static void copyNamespaces(Element from, Element to) {
        NamedNodeMap attrs = from.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            if (XMLNS_NS.equals(a.getNamespaceURI()) && !to.hasAttributeNS(XMLNS_NS, a.getLocalName())) {
                to.setAttributeNS(XMLNS_NS, a.getName(), a.getValue());
            }
        }
    }

    private static void write(Document doc, File f) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        t.transform(new DOMSource(doc), new StreamResult(f));
    }
}
