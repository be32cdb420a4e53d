package uk.org.synotra.xmpp.net.client.builder;

public class ClientStreamProtocolBuilder
{

}
