/*
 * Turns a DOM node into XML text with the DOM Level 3 Load and Save serializer taken from the
 * node's own document implementation.
 */
package uk.org.synotra.util.xml;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;

/**
 * DOM helpers.
 */
public final class DOMUtils
{

    private DOMUtils()
    {
    }

    /**
     * The node as XML text, written by an LSSerializer, pretty-printed when asked.
     */
    public static String parseNodeLS( Node node,
                                      boolean prettyPrint )
    {
        // A Document has no owner document, so it is used directly; any other node uses the
        // document that owns it.
        Document doc = node instanceof Document ? ( Document ) node : node.getOwnerDocument();
        DOMImplementationLS ls = ( DOMImplementationLS ) doc.getImplementation().getFeature( "LS", "3.0" );
        LSSerializer serializer = ls.createLSSerializer();
        serializer.getDomConfig().setParameter( "format-pretty-print", prettyPrint );
        return serializer.writeToString( node );
    }
}
