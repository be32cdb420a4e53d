/*
 * Answers a disco#info get with the namespace of every protocol in its XMPPProtocolLogicSet, its
 * own included. Any other iq type falls back to the base class.
 */
package uk.org.synotra.xmpp.discovery;

import javax.xml.bind.annotation.XmlSchema;

import org.jabber.protocol.disco_info.Feature;
import org.jabber.protocol.disco_info.Query;

import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.XMPPServer;
import uk.org.synotra.xmpp.annotation.XEP;
import uk.org.synotra.xmpp.builder.XMPPLogicBuilder;
import uk.org.synotra.xmpp.logic.XMPPLogic;
import uk.org.synotra.xmpp.logic.XMPPProtocolLogicSet;
import uk.org.synotra.xmpp.message.Iq;

/**
 * Answers a XEP-0030 disco#info get with one feature per protocol of the set it belongs to: the
 * namespace of the protocol class's package.
 */
@XEP(30)
public class DiscoInfoXMPPLogic
        extends DiscoverableXMPPProtocolLogic
{

    /**
     * The XMPPProtocolLogicSet constructor sets this when this logic is one of its members; it
     * must be set before a get arrives.
     */
    private XMPPProtocolLogicSet logicSet;

    public static XMPPLogicBuilder<Void, Void> getBuilder()
    {
        return DiscoInfoXMPPLogic::new;
    }

    public void setLogicSet(XMPPProtocolLogicSet logicSet)
    {
        this.logicSet = logicSet;
    }

    @Override
    public Class<?> getProtocol()
    {
        return Query.class;
    }

    @Override
    public <T> XMPPLogic process(XMPPServer<T> server, Void component, Void userData, Iq<?, ?> iq)
            throws MessageException
    {
        if( !"get".equals(iq.getType()) ) {
            return super.process(server, component, userData, iq);
        }
        Query query = new Query();
        // Features follow member order: a set of disco#info, ping and version gives three features
        // in that order.
        for( Class<?> protocol : logicSet.getProtocols() ) {
            Feature feature = new Feature();
            // The package of each protocol class must carry an XmlSchema annotation, else
            // getAnnotation returns null.
            feature.setVar(protocol.getPackage().getAnnotation(XmlSchema.class).namespace());
            query.getFeature().add(feature);
        }
        server.send(iq.respondTo().setContent(query));
        return null;
    }

}
