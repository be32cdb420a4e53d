package uk.org.synotra.xmpp.message;

/**
 * One of the three XMPP stanzas: iq, message or presence.
 */
public interface Stanza
       extends BaseXMPPMessage
{
}
