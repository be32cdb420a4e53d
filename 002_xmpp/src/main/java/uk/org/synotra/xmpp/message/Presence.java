package uk.org.synotra.xmpp.message;

/**
 * Presence stanza type; it adds nothing to BaseXMPPMessage.
 */
public interface Presence
       extends BaseXMPPMessage
{

}
