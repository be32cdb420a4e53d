package org.jabber.protocol.muc_user;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The x element a room adds to an occupant's presence: its items and status codes.
 */
@XmlRootElement(name = "x")
public class X
{

    private List<Item> item = new ArrayList<>();

    private List<Status> status = new ArrayList<>();

    public List<Item> getItem()
    {
        return item;
    }

    public List<Status> getStatus()
    {
        return status;
    }

}
