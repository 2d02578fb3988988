/*
 * Wraps a PartsResurfacerAnisotropicSizing in a client-server object node, passing the same sizing
 * object as both superclass constructor arguments.
 */
package star.resurfacer.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectNode;
import star.resurfacer.PartsResurfacerAnisotropicSizing;

public class PartsResurfacerAnisotropicSizingNode extends ClientServerObjectNode
{

    public PartsResurfacerAnisotropicSizingNode(PartsResurfacerAnisotropicSizing sizing) throws IntrospectionException
    {
        super(sizing, sizing);
    }

}
