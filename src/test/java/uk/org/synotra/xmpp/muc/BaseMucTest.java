/*
 * Builds, before each test, a server whose JID router holds a MUC component at
 * conference.shakespeare.lit and capture components for user1 and both witches. A single JID
 * builder is given to the component and to the service builder, so the service's rooms are
 * addressed under the router's MUC domain. After the build it keeps the service's room map and the
 * user1 and firstwitch captures for subclasses, then calls setUpPostMuc. The helpers add rooms and
 * members directly on the service, send get iqs, and look up user1's replies by id.
 */
package uk.org.synotra.xmpp.muc;

import java.util.Map;

import org.junit.Before;

import uk.org.synotra.test.BaseTest;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.JIDBuilder;
import uk.org.synotra.xmpp.XMPPServer;
import uk.org.synotra.xmpp.builder.XMPPServerBuilder;
import uk.org.synotra.xmpp.builder.debug.CaptureXMPPComponentBuilder;
import uk.org.synotra.xmpp.builder.router.DefaultableXMPPRouterBuilder;
import uk.org.synotra.xmpp.debug.CaptureXMPPComponent;
import uk.org.synotra.xmpp.message.Iq;
import uk.org.synotra.xmpp.muc.builder.MucComponentBuilder;
import uk.org.synotra.xmpp.muc.builder.MucServiceBuilder;
import uk.org.synotra.xmpp.util.Affiliation;
import uk.org.synotra.xmpp.util.Role;

/**
 * A server with a MUC service at {@link #MUC_DOMAIN} and captures for user1 and the witches.
 */
public abstract class BaseMucTest
        extends BaseTest
{

    protected static final String MUC_DOMAIN = "conference.shakespeare.lit";

    protected final JID user1Jid = new JID("user1", "shakespeare.lit", "desktop");
    protected final JID firstwitchJid = new JID("wiccarocks", "shakespeare.lit", "laptop");
    protected final JID secondwitchJid = new JID("hag66", "shakespeare.lit", "pda");
    protected XMPPServer<Void> server;
    protected JID mucJid;
    protected Map<String, MucRoom> roomSet;
    protected CaptureXMPPComponent user1Component, firstwitchComponent;
    private MucService service;

    @Before
    public void setUp()
            throws Exception
    {
        JIDBuilder mucJidBuilder = new JIDBuilder(MUC_DOMAIN);
        MucServiceBuilder serviceBuilder = new MucServiceBuilder(mucJidBuilder);
        CaptureXMPPComponentBuilder<?, ?> user1 = new CaptureXMPPComponentBuilder<>().setJid(user1Jid);
        CaptureXMPPComponentBuilder<?, ?> firstwitch = new CaptureXMPPComponentBuilder<>().setJid(firstwitchJid);
        // The second witch's capture is routed but not kept, so tests cannot inspect what it
        // receives.
        server = new XMPPServerBuilder<Void>().setRouterBuilder(new DefaultableXMPPRouterBuilder.JID()
                .add(new MucComponentBuilder().setJIDBuilder(mucJidBuilder).setMucServiceBuilder(serviceBuilder))
                .add(user1).add(firstwitch).add(new CaptureXMPPComponentBuilder<>().setJid(secondwitchJid))).build();
        // Fetched from the builders after the server build, so these are the instances the router
        // uses.
        mucJid = mucJidBuilder.buildIfNeeded();
        service = serviceBuilder.buildIfNeeded();
        // The service's own map, so rooms created later are visible through it.
        roomSet = service.getRooms();
        user1Component = user1.getLastBuild();
        firstwitchComponent = firstwitch.getLastBuild();
        // Runs last, so subclass setup can rely on every field above being set.
        setUpPostMuc();
    }

    /**
     * Hook for subclasses; empty by default.
     */
    protected void setUpPostMuc()
            throws Exception
    {
    }

    /**
     * Makes count rooms in all: darkcave, then room1 to room(count-1). For example, 3 gives
     * darkcave, room1 and room2; 0 or 1 gives darkcave alone.
     */
    protected void addRooms(int count)
    {
        addRoom("darkcave", "A Dark Cave");
        for( int i = 1; i < count; i++ ) {
            addRoom("room" + i, "Room " + i);
        }
    }

    protected MucRoom addRoom(String name, String naturalName)
    {
        return service.createRoom(name, naturalName);
    }

    protected MucOccupant addMember(MucRoom room, String nickname, JID jid)
    {
        // Adds the occupant straight into the room with no affiliation and the participant role,
        // without sending any presence.
        return room.addOccupant(nickname, jid, Affiliation.NONE, Role.PARTICIPANT);
    }

    protected void sendIq(JID from, JID to, String id, Object content)
            throws Exception
    {
        // Always type get.
        server.send(server.createIqBuilder().setFrom(from).setTo(to).setId(id).setType("get").setContent(content));
    }

    protected Iq<?, ?> getIqResponse(String id)
    {
        // Searches only user1's captured iqs and throws NoSuchElementException when none has the
        // id.
        return user1Component.getIqs().stream().filter(iq -> id.equals(iq.getId())).findFirst().orElseThrow();
    }

    protected <T> T getContent(Iq<?, ?> iq, Class<T> type)
    {
        // The first content child only; a child of another type throws ClassCastException.
        return type.cast(iq.getContent().get(0));
    }

}
