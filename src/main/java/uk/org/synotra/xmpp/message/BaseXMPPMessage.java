/*
 * Contract for an XMPP message that XMPPMarshaller can serialise: JID addressing, plus id, type,
 * language and a content list.
 */
package uk.org.synotra.xmpp.message;

import java.util.List;

import uk.org.synotra.xmpp.JID;

public interface BaseXMPPMessage
       extends uk.org.synotra.util.messaging.Message<JID>
{
    /**
     * The class of each element goes into the marshaller's cache key, so a null element fails
     * there.
     */
    public List<Object> getContent();

    @Override
    public JID getFrom();

    @Override
    public void setFrom( JID from );

    public String getId();

    public void setId( String id );

    @Override
    public JID getTo();

    @Override
    public void setTo( JID to );

    public String getType();

    public void setType( String type );

    public String getLang();

    public void setLang( String lang );
}
