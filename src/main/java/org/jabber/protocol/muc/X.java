package org.jabber.protocol.muc;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The empty x element of a presence that joins a room.
 */
@XmlRootElement(name = "x")
public class X
{
}
