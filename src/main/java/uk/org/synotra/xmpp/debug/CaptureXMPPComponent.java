/*
 * Keeps every iq and presence routed to it in two lists, after logging each stanza; any other
 * stanza is only logged. Tests and debug code read the lists while stanzas arrive, and empty both
 * with clear between steps.
 */
package uk.org.synotra.xmpp.debug;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import uk.org.synotra.util.messaging.Message;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.core.AbstractXMPPComponent;
import uk.org.synotra.xmpp.message.Iq;
import uk.org.synotra.xmpp.message.Presence;
import uk.org.synotra.xmpp.message.Stanza;

/**
 * Records the iqs and presences it consumes, for tests and debugging.
 */
public class CaptureXMPPComponent
        extends AbstractXMPPComponent
{

    /**
     * Copy-on-write lists, so a reader iterating sees a snapshot, and adds made during a read
     * never throw a concurrent modification error.
     */
    private final List<Iq<?, ?>> iqs = new CopyOnWriteArrayList<>();
    private final List<Presence<?, ?>> presences = new CopyOnWriteArrayList<>();

    public CaptureXMPPComponent(JID jid)
    {
        super(jid);
    }

    @Override
    public void consume(Message<JID> message)
    {
        logStanza((Stanza) message);
        if( message instanceof Iq ) {
            iqs.add((Iq<?, ?>) message);
        }
        else if( message instanceof Presence ) {
            presences.add((Presence<?, ?>) message);
        }
    }

    public List<Iq<?, ?>> getIqs()
    {
        // The live list, not a copy, so later captures show up in it.
        return iqs;
    }

    public List<Presence<?, ?>> getPresences()
    {
        return presences;
    }

    public void clear()
    {
        iqs.clear();
        presences.clear();
    }

}
