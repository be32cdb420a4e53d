/*
 * Holds a nickname as the text content of the nick element, with a plain getter and setter.
 */
package org.jabber.protocol.nick;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

/**
 * The nickname a user asserts.
 */
@XmlRootElement(name = "nick")
public class Nick
{

    @XmlValue
    private String value;

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

}
