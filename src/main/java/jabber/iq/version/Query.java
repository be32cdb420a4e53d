package jabber.iq.version;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The software version query: empty in a request, name, version and os in the result.
 */
@XmlRootElement( name = "query" )
public class Query
{

    private String name;

    private String version;

    private String os;

    public String getName()
    {
        return name;
    }

    public void setName( String name )
    {
        this.name = name;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion( String version )
    {
        this.version = version;
    }

    public String getOs()
    {
        return os;
    }

    public void setOs( String os )
    {
        this.os = os;
    }
}
