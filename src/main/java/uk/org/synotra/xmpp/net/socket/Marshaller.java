/*
 * Holds an XMPPService reference, read through getService, and has a receive entry point that
 * takes a DOM Node.
 */
package uk.org.synotra.xmpp.net.socket;

import org.w3c.dom.Node;

import uk.org.synotra.xmpp.XMPPService;

public class Marshaller
{

    private XMPPService service;

    public XMPPService getService()
    {
        return service;
    }

    public void receive( Node node )
    {
    }   
}
