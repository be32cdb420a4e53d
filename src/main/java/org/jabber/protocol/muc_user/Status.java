package org.jabber.protocol.muc_user;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * A status code, such as 110 on the presence that tells an occupant about itself.
 */
public class Status
{

    @XmlAttribute
    private int code;

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

}
