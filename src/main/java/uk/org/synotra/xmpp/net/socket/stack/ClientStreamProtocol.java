package uk.org.synotra.xmpp.net.socket.stack;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.XMPPException;
import uk.org.synotra.xmpp.net.socket.builder.impl.AbstractProtocolEntry;

/**
 * The bottom entry of a client's stack: an RFC 6120 client stream over TCP to port 5222 of the
 * JID's domain. {@link #connect()} logs in with SASL PLAIN and binds the JID's resource; then a
 * daemon thread hands each stanza the server sends upstream as a DOM {@link Element}. Nodes from
 * upstream are written onto the stream.
 */
public class ClientStreamProtocol
        extends AbstractProtocolEntry<Void, Node>
        implements Closeable
{

    private static final int PORT = 5222;

    private static final String STREAMS = "http://etherx.jabber.org/streams";

    private final Logger log = LogManager.getFormatterLogger( getClass() );
    private final XMLInputFactory inputFactory = XMLInputFactory.newInstance();
    private final DocumentBuilder documentBuilder;
    private final Transformer transformer;
    private final JID jid;
    private final String password;
    private Socket socket;
    private Writer out;

    public ClientStreamProtocol( JID jid, String password )
    {
        this.jid = jid;
        this.password = password;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware( true );
            documentBuilder = factory.newDocumentBuilder();
            transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty( OutputKeys.OMIT_XML_DECLARATION, "yes" );
        } catch( ParserConfigurationException | TransformerConfigurationException e ) {
            throw new IllegalStateException( e );
        }
    }

    /**
     * Opens the stream, authenticates, binds the resource and starts the reader thread.
     *
     * @throws IOException on a network error, or an {@link XMPPException} when the server refuses
     *                     the login ("SASL failure: not-authorized") or the binding
     */
    public void connect()
            throws IOException
    {
        socket = new Socket( jid.getDomain(), PORT );
        out = new OutputStreamWriter( socket.getOutputStream(), StandardCharsets.UTF_8 );
        try {
            XMLStreamReader reader = openStream();
            nextElement( reader ); // stream features
            byte[] credentials = ( "\0" + jid.getNode() + "\0" + password ).getBytes( StandardCharsets.UTF_8 );
            write( "<auth xmlns='urn:ietf:params:xml:ns:xmpp-sasl' mechanism='PLAIN'>"
                   + Base64.getEncoder().encodeToString( credentials ) + "</auth>" );
            // nextElement stops on the end of <success/> and the server sends nothing more until
            // our new header, so this reader has buffered no byte of the restarted stream.
            Element result = nextElement( reader );
            if( !"success".equals( result.getLocalName() ) ) {
                throw new XMPPException( "SASL failure: " + condition( result ) );
            }

            reader = openStream();
            nextElement( reader ); // stream features
            write( "<iq type='set' id='bind_1'><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><resource>"
                   + jid.getResource() + "</resource></bind></iq>" );
            Element bound = nextElement( reader );
            if( !"result".equals( bound.getAttribute( "type" ) ) ) {
                NodeList errors = bound.getElementsByTagNameNS( "*", "error" );
                throw new XMPPException( "Resource binding failed: "
                                         + condition( errors.getLength() > 0 ? ( Element ) errors.item( 0 ) : bound ) );
            }

            XMLStreamReader stanzas = reader;
            Thread thread = new Thread( () -> readStanzas( stanzas ), "xmpp-client-" + jid );
            thread.setDaemon( true );
            thread.start();
        } catch( IOException | XMLStreamException e ) {
            socket.close();
            throw e instanceof IOException ? ( IOException ) e : new XMPPException( e );
        }
    }

    @Override
    public synchronized void receiveFromUpstream( Node node )
            throws Exception
    {
        transformer.transform( new DOMSource( node ), new StreamResult( out ) );
        out.flush();
    }

    @Override
    public void receiveFromDownstream( Void data )
    {
        throw new UnsupportedOperationException( "Nothing is below a client stream" );
    }

    @Override
    public synchronized void close()
            throws IOException
    {
        try {
            write( "</stream:stream>" );
        } finally {
            socket.close();
        }
    }

    private synchronized void write( String xml )
            throws IOException
    {
        out.write( xml );
        out.flush();
    }

    /**
     * Sends a stream header and reads the server's header with a new reader.
     */
    private XMLStreamReader openStream()
            throws IOException, XMLStreamException
    {
        write( "<?xml version='1.0'?><stream:stream to='" + jid.getDomain()
               + "' xmlns='jabber:client' xmlns:stream='" + STREAMS + "' version='1.0'>" );
        XMLStreamReader reader = inputFactory.createXMLStreamReader( socket.getInputStream(), "UTF-8" );
        reader.nextTag();
        return reader;
    }

    private void readStanzas( XMLStreamReader reader )
    {
        try {
            for( ;; ) {
                Element stanza = nextElement( reader );
                if( STREAMS.equals( stanza.getNamespaceURI() ) ) {
                    // not a stanza: a stream error, after which the server ends the stream
                    log.info( "%s: stream %s %s", jid, stanza.getLocalName(), condition( stanza ) );
                    continue;
                }
                try {
                    sendUpstream( stanza );
                } catch( Exception e ) {
                    log.error( "Upstream failed to take <%s>", stanza.getLocalName(), e );
                }
            }
        } catch( IOException | XMLStreamException e ) {
            // the stream ended or the socket was closed
        }
    }

    /**
     * Reads the next child of stream:stream as a DOM element and leaves the reader on its end tag.
     *
     * @throws EOFException when the stream ends instead
     */
    private Element nextElement( XMLStreamReader reader )
            throws XMLStreamException, EOFException
    {
        int event = reader.next();
        while( event != XMLStreamConstants.START_ELEMENT ) {
            if( event == XMLStreamConstants.END_ELEMENT || event == XMLStreamConstants.END_DOCUMENT ) {
                throw new EOFException( "End of XMPP stream" );
            }
            event = reader.next();
        }

        Document document = documentBuilder.newDocument();
        Node parent = document;
        for( ;; ) {
            if( event == XMLStreamConstants.START_ELEMENT ) {
                Element element = document.createElementNS( emptyToNull( reader.getNamespaceURI() ),
                                                            qualify( reader.getPrefix(), reader.getLocalName() ) );
                for( int i = 0; i < reader.getAttributeCount(); i++ ) {
                    element.setAttributeNS( emptyToNull( reader.getAttributeNamespace( i ) ),
                                            qualify( reader.getAttributePrefix( i ), reader.getAttributeLocalName( i ) ),
                                            reader.getAttributeValue( i ) );
                }
                parent = parent.appendChild( element );
            } else if( event == XMLStreamConstants.END_ELEMENT ) {
                parent = parent.getParentNode();
                if( parent == document ) {
                    return document.getDocumentElement();
                }
            } else if( event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA ) {
                parent.appendChild( document.createTextNode( reader.getText() ) );
            }
            event = reader.next();
        }
    }

    /**
     * The local name of the first child element, e.g. "not-authorized" in a SASL failure.
     */
    private static String condition( Element element )
    {
        for( Node child = element.getFirstChild(); child != null; child = child.getNextSibling() ) {
            if( child instanceof Element ) {
                return child.getLocalName();
            }
        }
        return element.getLocalName();
    }

    private static String qualify( String prefix, String localName )
    {
        return prefix == null || prefix.isEmpty() ? localName : prefix + ":" + localName;
    }

    private static String emptyToNull( String s )
    {
        return s == null || s.isEmpty() ? null : s;
    }
}
