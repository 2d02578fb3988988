/*
 * Shows a PartsResurfacerAnisotropicSizingOption as a node whose Aligned property is writable only
 * while the option's Customized value is true. The constructor registers a listener for Customized
 * changes and then applies this rule once. Each later change to Customized applies the rule again.
 */
package star.resurfacer.ui;

import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.openide.util.WeakListeners;

import star.base.neo.ui.ClientServerObjectNode;
import star.resurfacer.PartsResurfacerAnisotropicSizingOption;

public class PartsResurfacerAnisotropicSizingOptionNode extends ClientServerObjectNode
{

    // Constructor

    public PartsResurfacerAnisotropicSizingOptionNode(PartsResurfacerAnisotropicSizingOption sizing) throws IntrospectionException
    {
        super(sizing, sizing);

        // _listener is already set here because field initializers run right after super(). The
        // node's strong reference keeps the weakly wrapped listener alive for as long as the node
        // exists.
        getSizingOption().addPropertyChangeListener("Customized",
                WeakListeners.create(PropertyChangeListener.class, _listener, this));

        setPropertyWriteAllowedAppropriately();

    }

    // accessors

    private PartsResurfacerAnisotropicSizingOption getSizingOption()
    {
        return (PartsResurfacerAnisotropicSizingOption) getBean();
    }

    // Methods
    private void setPropertyWriteAllowedAppropriately()
    {
        setPropertyWriteAllowed("Aligned", getSizingOption().getCustomized());
    }

    // Listeners
    private class PartsSizingOptionListener implements PropertyChangeListener
    {

        public void propertyChange(PropertyChangeEvent evt)
        {
            setPropertyWriteAllowedAppropriately();
        }
    }

    private final PartsSizingOptionListener _listener = new PartsSizingOptionListener();

}
