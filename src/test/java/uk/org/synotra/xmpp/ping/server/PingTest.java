/*
 * Checks, through an in-process server, that a component carrying discovery and ping logic answers
 * both a disco#info query and a ping with a result iq. Setup builds the two JIDs, puts the logic
 * component and a capturing user component on a JID-keyed router, then builds and starts the
 * server. Each test sends a get iq from the user JID to the ping JID and scans every iq the user
 * captured. No wait follows send, so the checks rely on replies having been captured by the time
 * send returns.
 */
package uk.org.synotra.xmpp.ping.server;

import jabber.client.BuilderFactory;

import org.jabber.protocol.disco_info.QueryBuilder;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import uk.org.synotra.test.BaseTest;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.JIDBuilder;
import uk.org.synotra.xmpp.XMPPServer;
import uk.org.synotra.xmpp.builder.XMPPServerBuilder;
import uk.org.synotra.xmpp.builder.debug.CaptureXMPPComponentBuilder;
import uk.org.synotra.xmpp.builder.logic.XMPPLogicComponentBuilder;
import uk.org.synotra.xmpp.builder.logic.XMPPProtocolLogicSetBuilder;
import uk.org.synotra.xmpp.builder.router.DefaultableXMPPRouterBuilder;
import uk.org.synotra.xmpp.debug.CaptureXMPPComponent;
import uk.org.synotra.xmpp.discovery.DiscoInfoXMPPLogic;
import uk.org.synotra.xmpp.message.Iq;
import uk.org.synotra.xmpp.message.IqBuilder;

import xmpp.ping.PingBuilder;

/**
 * Low level test of ping.
 *
 */
public class PingTest
        extends BaseTest{

    private static final String DISCO_ID = "id1";
    private static final String PING_ID = "ping1";
    private JID pingJid;
    private JID userJid;
    private CaptureXMPPComponent user;
    private XMPPServer<?> server;

    @Before
    public void setup()
            throws Exception{
        // Only a domain is set, so the logic component is addressed by the bare JID capulet.lit.
        JIDBuilder jid = new JIDBuilder()
                .setDomain("capulet.lit");
        XMPPLogicComponentBuilder<?, ?> pingComp = new XMPPLogicComponentBuilder()
                .setXMPPLogicBuilder(
                        new XMPPProtocolLogicSetBuilder()
                        .add(DiscoInfoXMPPLogic.getBuilder())
                        .add(PingXMPPLogic.getBuilder())
                )
                .setJIDBuilder(jid);
        // The JID is read from the builder before the server is built, so the tests can address
        // the component before it exists.
        pingJid = pingComp.getJIDBuilder().buildIfNeeded();

        jid = new JIDBuilder()
                .setNode("juliet")
                .setDomain("capulet.lit")
                .setResource("balcony");
        CaptureXMPPComponentBuilder<?,?> userBuilder = new CaptureXMPPComponentBuilder()
                .setJIDBuilder(jid);
        userJid = userBuilder.getJIDBuilder().buildIfNeeded();

        XMPPServerBuilder<?> serverBuilder = new XMPPServerBuilder()
                .setRouterBuilder(new DefaultableXMPPRouterBuilder.JID()
                                .add(pingComp)
                                .add(userBuilder)
                        );
        // The factory is set before build, which is what creates the components from their
        // builders.
        serverBuilder.setBuilderFactory(BuilderFactory.getInstance());

        server = serverBuilder.build();
        server.startService();

        // Must follow build, since getLastBuild returns the instance the server built; the cast
        // exposes its captured iqs.
        user = (CaptureXMPPComponent)userBuilder.getLastBuild();
    }

    @Test
    public void testDiscovery()
            throws Exception{

        IqBuilder<?, ?> msg = server.createIqBuilder();
        msg
                .setFrom(userJid)
                .setTo(pingJid)
                .setId(DISCO_ID)
                .setType("get")
                .setContent(
                        new org.jabber.protocol.disco_info.QueryBuilder()
                );
        server.send(msg);

        boolean gotIq = false;
        // Any captured iq of type error fails the test, even one whose id differs from DISCO_ID.
        for(Iq<?, ?> iq: user.getIqs()){
            // Error response is a failure
            String type = iq.getType();
            Assert.assertNotEquals("Error response", "error", type);

            // Success when received id=DISCO_ID & a result
            if(iq.getId().equals(DISCO_ID)){
                gotIq = true;
                // The reply reuses the request id, so a matching id marks the disco response.
                Assert.assertEquals("Not result", "result", type);
            }
        }

        // Must have had a DISCO_ID iq
        Assert.assertTrue("No response", gotIq);
    }

    @Test
    public void testPing()
            throws Exception{

        IqBuilder<?, ?> msg = server.createIqBuilder();
        msg
                .setFrom(userJid)
                .setTo(pingJid)
                .setId(PING_ID)
                .setType("get")
                .setContent(
                        new PingBuilder()
                );
        server.send(msg);

        boolean gotIq = false;
        // Same scan as testDiscovery, but keyed on PING_ID.
        for(Iq<?, ?> iq: user.getIqs()){
            // Error response is a failure
            String type = iq.getType();
            Assert.assertNotEquals("Error response", "error", type);

            // Success when received id=PING_ID & a result
            if(iq.getId().equals(PING_ID)){
                // A reply to the ping must be a result iq.
                gotIq = true;
                Assert.assertEquals("Not result", "result", type);
            }
        }

        // Must have had a PING_ID iq
        Assert.assertTrue("No response", gotIq);
    }

}
