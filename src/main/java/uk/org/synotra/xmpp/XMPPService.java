package uk.org.synotra.xmpp;

import javax.xml.bind.JAXBException;

import org.w3c.dom.Node;

import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.message.Stanza;

/**
 * Delivers stanzas and converts them to and from XML.
 *
 * @param <C> the type of connection the service is used with
 */
public interface XMPPService<C>
{

    /**
     * Delivers the stanza to the component its address leads to.
     */
    void send( Stanza stanza )
            throws MessageException;

    /**
     * The stanza as a DOM element.
     */
    Node marshall( Stanza stanza )
            throws JAXBException;

    /**
     * The stanza a DOM node holds.
     */
    Stanza unmarshall( Node node )
            throws JAXBException;

    /**
     * The stanza as XML text.
     */
    String marshallXml( Stanza stanza )
            throws JAXBException;
}
