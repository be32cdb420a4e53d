/*
 * Picks namespace prefixes for the JAXB marshaller: the default namespace when no prefix is
 * required, otherwise the suggested prefix.
 */
package uk.org.synotra.xmpp.jaxb;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

public class XMPPNamespacePrefixMapper
        extends NamespacePrefixMapper
{

    @Override
    public String getPreferredPrefix( String namespaceUri, String suggestion, boolean requirePrefix )
    {
        if( requirePrefix ) {
            return suggestion;
        }
        else {
            return "";
        }
    }
}
