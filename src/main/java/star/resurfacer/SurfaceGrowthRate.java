/*
 * Stores a surface growth rate control made of a preset option and a scalar quantity child that
 * holds the user-specified value. Both setters for that value reject anything at or below 1.0 by
 * reporting a user error through the error manager and returning. The stored value is then left
 * unchanged. journalChild gives the scalar child its own accessor path so that journal entries can
 * reach it.
 */
package star.resurfacer;

import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.NeoErrorManager;
import star.base.neo.SerializableEnum;
import star.base.neo.UserException;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;
import star.meshing.OrderableMeshControl;

/**
 * A class to store surface growth rate properties.
 *
 */
@StarBean(display = "Surface Growth Rate", hint = "Specifies the maximum size ratio of connected mesh edges.")
public class SurfaceGrowthRate extends ClientServerObject implements OrderableMeshControl
{
    /**
     * The message is localized through StarField, and both value setters report it.
     */
    @StarField("Growth Rate must be > 1.0")
    private static final String INVALID_RATE = Localizer.getField("INVALID_RATE");
    public static final String GROWTH_RATE = "GrowthRate";
    public static final String GROWTH_RATE_OPTION = "GrowthRateOption";
    /**
     * Fixed position returned by getOrder for the OrderableMeshControl interface.
     */
    public static final int ORDER = 35;

    public SurfaceGrowthRate(ClientServerObjectKey key)
    {
        super(key);
    }

    // Define the options for the dropdownlist
    public enum GrowthRateOption implements Localizable, SerializableEnum
    {
        @StarField("Fast")
        FAST(0),
        @StarField("Default")
        DEFAULT(1),
        @StarField("Slow")
        SLOW(2),
        @StarField("User Specified")
        USER_SPECIFIED(3);

        private final int value;
        private final String presentationName;

        private GrowthRateOption(int value)
        {
            this.value = value;
            this.presentationName = Localizer.getField(this.name());
        }

        @Override
        public int getValue()
        {
            return this.value;
        }

        @Override
        public String getPresentationName()
        {
            return this.presentationName;
        }
    }

    @StarBeanProperty(display = "Surface Growth Rate", hint = "Specifies the maximum size ratio of connected mesh edges.")
    public GrowthRateOption getGrowthRateOption()
    {
        return (GrowthRateOption) getEnum(SurfaceGrowthRate.GROWTH_RATE_OPTION, GrowthRateOption.class);
    }

    public void setGrowthRateOption(GrowthRateOption value)
    {
        set(GROWTH_RATE_OPTION, value);
    }

    public void setGrowthRate(double newValue)
    {
        // A rate of 1.0 is rejected, while 1.05 passes through to the scalar child.
        if (newValue <= 1.0)
        {
            NeoErrorManager.getSingleton().notify(new UserException(SurfaceGrowthRate.INVALID_RATE));
            return;
        }

        getGrowthRateScalar().setValue(newValue);
    }

    // Override Methods
    @Override
    public int getOrder()
    {
        return ORDER;
    }

    @StarBeanProperty(display = "User Specified Value", hint = "Specifies the value when User Specified option is chosen for surface growth rate.", link = SurfaceGrowthRate.GROWTH_RATE)
    @StarBeanBounded(min = 1.0, includeMin = false)
    public ScalarPhysicalQuantityInput getGrowthRateInput()
    {
        return getGrowthRateScalar().getInput();
    }

    public void setGrowthRateInput(ScalarPhysicalQuantityInput v)
    {
        // A null here means no constant value is available to check. In that case the check is
        // skipped and the input is stored as given. A constant such as 0.9 or 1.0 is rejected
        // without storing.
        Double input = v.isConstantValue();

        if (input != null)
        {
            if (input <= 1.0)
            {
                NeoErrorManager.getSingleton().notify(new UserException(SurfaceGrowthRate.INVALID_RATE));
                return;
            }
        }
        getGrowthRateScalar().setInput(v);
    }

    /**
     * Every value accessor goes through this child stored under GROWTH_RATE.
     */
    public ScalarPhysicalQuantity getGrowthRateScalar()
    {
        return (ScalarPhysicalQuantity) getClientServerObject(GROWTH_RATE);
    }

    @Deprecated
    public double getGrowthRate()
    {
        // Returns the scalar's raw value rather than its input object.
        return getGrowthRateScalar().getRawValue();
    }

    @Override
    public String journalChild(ClientServerObject child)
    {
        String j = this.asJournalSymbol() + ".";

        // Only the growth rate scalar gets a named accessor path appended to the prefix.
        if (child == this.getGrowthRateScalar())
        {
            j += "getGrowthRateScalar()";
        }
        return j;
    }
}
