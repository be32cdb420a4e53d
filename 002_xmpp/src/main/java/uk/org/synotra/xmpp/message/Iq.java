package uk.org.synotra.xmpp.message;

/**
 * Iq stanza type; it adds nothing to BaseXMPPMessage.
 */
public interface Iq
       extends BaseXMPPMessage
{
}
