package uk.org.synotra.xmpp.iq.version;

import jabber.client.BuilderFactory;
import jabber.iq.version.Query;

import org.jabber.protocol.disco_info.QueryBuilder;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import uk.org.synotra.test.BaseTest;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.JIDBuilder;
import uk.org.synotra.xmpp.XMPPServer;
import uk.org.synotra.xmpp.builder.XMPPComponentBuilder;
import uk.org.synotra.xmpp.builder.XMPPServerBuilder;
import uk.org.synotra.xmpp.builder.debug.CaptureXMPPComponentBuilder;
import uk.org.synotra.xmpp.builder.logic.XMPPLogicComponentBuilder;
import uk.org.synotra.xmpp.builder.logic.XMPPProtocolLogicSetBuilder;
import uk.org.synotra.xmpp.builder.router.DefaultableXMPPRouterBuilder;
import uk.org.synotra.xmpp.debug.CaptureXMPPComponent;
import uk.org.synotra.xmpp.discovery.DiscoInfoXMPPLogic;
import uk.org.synotra.xmpp.message.Iq;
import uk.org.synotra.xmpp.message.IqBuilder;

public class VersionTest
        extends BaseTest
{

    private static final String APP_NAME = "Exodus";
    private static final String APP_VERSION = "0.7.0.4";
    /**
     * Replies are matched to requests by id, because the capture component records every IQ it
     * receives.
     */
    private static final String DISCO_ID = "id1";
    private static final String VERSION_ID = "ping1";
    private JID versionJid;
    private JID userJid;
    private CaptureXMPPComponent user;
    private XMPPServer<?> server;

    @Before
    public void setup()
            throws Exception
    {
        JIDBuilder jid = new JIDBuilder()
                .setNode("juliet")
                .setDomain("capulet.lit")
                .setResource("balcony");

        // The builder for our protocol component. These protocol logics will manifest themselves
        // as services for the XMPPLogicComponent
        XMPPProtocolLogicSetBuilder protocols = new XMPPProtocolLogicSetBuilder()
                // Add XEP-0030 Service Discovery
                .add(DiscoInfoXMPPLogic.getBuilder())
                // Add our XEP-0092 Software Version protocol logic
                .add(new VersionXMPPLogicBuilder()
                        .setName(APP_NAME)
                        .setVersion(APP_VERSION)
                );

        // Now our Component to host the above logics
        XMPPComponentBuilder versionComp = new XMPPLogicComponentBuilder()
                .setXMPPLogicBuilder(protocols)
                .setJIDBuilder(jid);
        // The JID is built up front so the tests can address requests to this component after the
        // server is built.
        versionJid = versionComp.getJIDBuilder().buildIfNeeded();

        // And finally a Component to capture all IQ packets
        jid = new JIDBuilder()
                .setNode("romeo")
                .setDomain("montague.net")
                .setResource("orchard");
        CaptureXMPPComponentBuilder userBuilder = new CaptureXMPPComponentBuilder()
                .setJIDBuilder(jid);
        userJid = userBuilder.getJIDBuilder().buildIfNeeded();

        // Create the server with our jid based router and the above two components
        XMPPServerBuilder serverBuilder = new XMPPServerBuilder()
                .setRouterBuilder(
                        new DefaultableXMPPRouterBuilder.JID()
                        .add(versionComp)
                        .add(userBuilder)
                );
        // Set before build() so the server is built with this factory.
        serverBuilder.setBuilderFactory(BuilderFactory.getInstance());
        server = serverBuilder.build();

        // Start up the server
        server.startService();

        // Save the newly built CaptureXMPPComponent so we can interrogate it for responses
        user = (CaptureXMPPComponent) userBuilder.getLastBuild();
    }

    @Test
    public void testDiscovery()
            throws Exception
    {
        IqBuilder msg = server.createIqBuilder();
        // The sender is the capture component's JID, so the router delivers the reply there, where
        // getIqs() can see it.
        msg.setFrom(userJid)
                .setTo(versionJid)
                .setId(DISCO_ID)
                .setType("get")
                .setContent(new QueryBuilder());

        // Send the message
        server.send(msg);

        // Verify the result
        boolean gotIq = false;
        for (Iq<?, ?> iq : user.getIqs()) {
            getLog().info("Got: %s", server.marshallXml(iq));

            // Any error IQ fails the test, even one whose id does not match the request.
            Assert.assertFalse("Error response", "error".equals(iq.getType()));

            if (iq.getId().equals(DISCO_ID)) {
                gotIq = true;

                // The result should have a type of result
                Assert.assertEquals("Not result", "result", iq.getType());
            }
        }

        // Checked after the loop so that an empty capture list fails the test instead of passing
        // with nothing asserted.
        Assert.assertTrue("No response", gotIq);
    }

    /**
     * Test the software version response of VersionXMPPLogic.
     */
    @Test
    public void testVersion()
            throws Exception
    {
        IqBuilder msg = server.createIqBuilder();
        msg.setFrom(userJid)
                .setTo(versionJid)
                .setId(VERSION_ID)
                .setType("get")
                .setContent(new jabber.iq.version.QueryBuilder());

        // Send the message
        server.send(msg);

        // Verify the result
        boolean gotIq = false;
        for (Iq<?, ?> iq : user.getIqs()) {
            Assert.assertFalse("Error response", "error".equals(iq.getType()));

            if (iq.getId().equals(VERSION_ID)) {
                gotIq = true;

                // The result should have a type of result
                Assert.assertEquals("Not result", "result", iq.getType());

                // The cast assumes the reply content is the XEP-0092 query; any other content type
                // throws ClassCastException and fails the test.
                Query res = (Query) iq.getContent().get(0);

                Assert.assertNotNull(res);

                Assert.assertEquals(APP_NAME, res.getName());
                Assert.assertEquals(APP_VERSION, res.getVersion());
                // The OS is never configured on the builder, so only its presence is checked, not
                // its value.
                Assert.assertNotNull(res.getOs());
            }
        }

        Assert.assertTrue("No response", gotIq);
    }
}
