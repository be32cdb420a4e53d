/*
 * Routes stanzas to in-process components through a Router and converts stanzas to and from XML.
 * setRouter must come before send. It stores the router and walks it, pointing each reachable
 * AbstractXMPPComponent at this server and flattening nested routers into the component list that
 * startService logs. send wraps a stanza with its from and to addresses, hands it to the router,
 * and rethrows an XMPPException as a MessageException. Marshalling goes through the shared
 * XMPPMarshaller and XMPPUnmarshaller instances.
 */
package uk.org.synotra.xmpp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import jabber.client.BuilderFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import uk.org.synotra.util.builder.Builder;
import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.core.AbstractXMPPComponent;
import uk.org.synotra.xmpp.jaxb.XMPPMarshaller;
import uk.org.synotra.xmpp.jaxb.XMPPUnmarshaller;
import uk.org.synotra.xmpp.message.IqBuilder;
import uk.org.synotra.xmpp.message.Stanza;
import uk.org.synotra.xmpp.server.Component;
import uk.org.synotra.xmpp.server.DefaultableRouter;
import uk.org.synotra.xmpp.server.RoutableMessage;
import uk.org.synotra.xmpp.server.Router;

/**
 * An in-process XMPP server: it routes each stanza it is sent through its {@link Router} to the
 * component the stanza is addressed to. Delivery is synchronous: send returns once the target has
 * consumed the stanza.
 *
 * @param <C> the type of connection the server is used with
 */
public class XMPPServer<C>
        implements XMPPService<C>
{

    private static final Logger LOG = LogManager.getFormatterLogger( XMPPServer.class );

    private final BuilderFactory builderFactory;

    /**
     * Holds leaf components only; routers are walked through but not listed.
     */
    private final List<Component> components = new ArrayList<Component>();

    private Router router;

    public XMPPServer( BuilderFactory builderFactory )
    {
        this.builderFactory = builderFactory;
    }

    /**
     * Routes through the router from now on; every component in it is joined to this server.
     */
    public void setRouter( Router router )
    {
        this.router = router;
        // Cleared first, so a second router replaces the components of the first instead of adding
        // to them.
        components.clear();
        join( router );
    }

    private void join( Component component )
    {
        // A DefaultableRouter without a default component leads here with null, and so does
        // setRouter(null), which leaves the list empty.
        if( component == null )
        {
            return;
        }
        // Routers and leaves alike get the server before the Router check, so a router that is an
        // AbstractXMPPComponent is linked too.
        if( component instanceof AbstractXMPPComponent )
        {
            ( ( AbstractXMPPComponent ) component ).setServer( this );
        }
        if( component instanceof Router )
        {
            for( Component c: ( ( Router ) component ).getComponents() )
            {
                // Recursive, so a router nested in a router is walked again and only non-router
                // components reach the list. A component reachable twice is added twice.
                join( c );
            }
            if( component instanceof DefaultableRouter )
            {
                join( ( ( DefaultableRouter ) component ).getDefaultComponent() );
            }
        }
        else
        {
            components.add( component );
        }
    }

    /**
     * The components are wired when the server is built, so this only reports them.
     */
    public void startService()
    {
        List<JID> jids = new ArrayList<JID>();
        for( Component c: components )
        {
            jids.add( c.getJID() );
        }
        LOG.info( "XMPP server started, routing to %s", jids );
    }

    @Override
    public void send( Stanza stanza )
            throws MessageException
    {
        try
        {
            // The from and to addresses travel beside the stanza, so a router can pick either one;
            // a reversed router routes on from.
            router.consume( new RoutableMessage<Stanza>( stanza.getFrom(), stanza.getTo(), stanza ) );
        }
        catch( XMPPException ex )
        {
            throw new MessageException( ex.getMessage(), ex );
        }
    }

    public void send( Builder<? extends Stanza> builder )
            throws MessageException
    {
        // The stanza is built first, so a builder that fails throws before anything is routed.
        send( builder.build() );
    }

    public IqBuilder<?, ?> createIqBuilder()
    {
        return builderFactory.createIqBuilder();
    }

    public BuilderFactory getBuilderFactory()
    {
        return builderFactory;
    }

    @Override
    public Node marshall( Stanza stanza )
            throws JAXBException
    {
        try
        {
            // Each call makes a fresh empty document. The marshaller writes the stanza as its root
            // element, which is returned still owned by that document.
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            XMPPMarshaller.getInstance().marshall( stanza, doc );
            return doc.getDocumentElement();
        }
        catch( ParserConfigurationException ex )
        {
            // A parser configuration failure is reported as a JAXBException, the one checked
            // exception the interface declares.
            throw new JAXBException( ex );
        }
    }

    @Override
    public Stanza unmarshall( Node node )
            throws JAXBException
    {
        return XMPPUnmarshaller.getInstance().unmarshall( node );
    }

    @Override
    public String marshallXml( Stanza stanza )
            throws JAXBException
    {
        return XMPPMarshaller.getInstance().marshall( stanza );
    }
}
