/*
 * Marshals stanzas with the XMPP JAXB marshaller, both to a string and to a DOM document,
 * unmarshals them back and compares the results. It also checks how ErrorCondition.valueOf reads a
 * stanza's error, that the standard JAXB utility marshals a presence, and that the jabber.client
 * package is registered as a stanza provider.
 */
package uk.org.synotra.xmpp.jaxb;

import javax.xml.parsers.DocumentBuilderFactory;

import jabber.client.Error;
import jabber.client.Iq;
import jabber.client.Presence;
import jabber.client.Status;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;

import uk.org.synotra.util.services.Service;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.XMPPUtil;
import uk.org.synotra.xmpp.annotation.XMPPStanza;
import uk.org.synotra.xmpp.message.ErrorCondition;
import uk.org.synotra.xmpp.message.Stanza;

public class StanzaXmlTest
{

    private static Presence presence()
    {
        Presence presence = new Presence();
        presence.setFrom( new JID( "romeo", "montague.lit", "orchard" ) );
        presence.setTo( new JID( "juliet", "capulet.lit" ) );
        presence.setId( "p1" );
        presence.setType( "unavailable" );
        Status status = new Status();
        status.setValue( "gone" );
        presence.getContent().add( status );
        return presence;
    }

    /**
     * Compares class, from, to, id, type and the number of content children, but not the children
     * themselves, so each test checks content values on its own.
     */
    private static void assertSame( Stanza expected, Stanza actual )
    {
        Assert.assertEquals( expected.getClass(), actual.getClass() );
        Assert.assertEquals( expected.getFrom(), actual.getFrom() );
        Assert.assertEquals( expected.getTo(), actual.getTo() );
        Assert.assertEquals( expected.getId(), actual.getId() );
        Assert.assertEquals( expected.getType(), actual.getType() );
        Assert.assertEquals( expected.getContent().size(), actual.getContent().size() );
    }

    @Test
    public void presenceRoundTrip()
            throws Exception
    {
        Presence presence = presence();
        String xml = XMPPMarshaller.getInstance().marshall( presence );
        // The assertion message is the XML itself, so a failure shows what was produced; JIDs are
        // written as attributes in their string form.
        Assert.assertTrue( xml, xml.contains( "from=\"romeo@montague.lit/orchard\"" ) );

        Presence read = XMPPUnmarshaller.getInstance().unmarshall( xml );
        assertSame( presence, read );
        Assert.assertEquals( "gone", ( ( Status ) read.getContent().get( 0 ) ).getValue() );
        // A stanza with no error element yields ErrorCondition.OK.
        Assert.assertSame( ErrorCondition.OK, ErrorCondition.valueOf( read ) );
    }

    @Test
    public void errorIqThroughDom()
            throws Exception
    {
        Iq iq = new Iq();
        iq.setFrom( new JID( null, "capulet.lit" ) );
        iq.setTo( new JID( "romeo", "montague.lit", "orchard" ) );
        iq.setId( "i1" );
        iq.setType( "error" );
        // The error child is given both a type and a condition, and unmarshalling must bring both
        // back.
        iq.setAny( new Error( "cancel", ErrorCondition.SERVICE_UNAVAILABLE ) );

        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        // Marshalling into an empty Document makes the iq its root element, in the jabber:client
        // namespace.
        XMPPMarshaller.getInstance().marshall( iq, doc );
        Assert.assertEquals( "jabber:client", doc.getDocumentElement().getNamespaceURI() );

        Iq read = XMPPUnmarshaller.getInstance().unmarshall( doc );
        assertSame( iq, read );
        Assert.assertEquals( "cancel", ( ( Error ) read.getAny() ).getType() );
        Assert.assertSame( ErrorCondition.SERVICE_UNAVAILABLE, ErrorCondition.valueOf( read ) );

        // An error naming no known condition
        read.setAny( new Error() );
        // An Error with no condition set maps to UNDEFINED_CONDITION rather than OK, because an
        // error element is still present.
        Assert.assertSame( ErrorCondition.UNDEFINED_CONDITION, ErrorCondition.valueOf( read ) );
    }

    @Test
    public void standardPackagesMarshalPresence()
            throws Exception
    {
        // createJAXBUtil builds its own JAXB utility, and the status text must appear as element
        // content.
        String xml = XMPPUtil.createJAXBUtil().marshall( presence() );
        Assert.assertTrue( xml, xml.contains( ">gone</" ) );
    }

    @Test
    public void stanzaPackagesAreRegistered()
    {
        // Looks up the providers registered under the XMPPStanza annotation's class name through
        // the test's class loader; jabber.client must be among them.
        Assert.assertTrue( Service.providerClassNames( XMPPStanza.class.getName(), getClass().getClassLoader() ).contains( "jabber.client" ) );
    }
}
