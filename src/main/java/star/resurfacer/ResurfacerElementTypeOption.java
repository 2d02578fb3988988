/*
 * Defines the surface element types offered as the auto mesher's Meshing Method, as an enum held
 * in a flexible enumerated option. Each constant carries an integer code and a localized display
 * name that is looked up once, when the constant is created.
 */
package star.resurfacer;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.FlexibleEnumeratedOption;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarField;

/**
 * Mesh Cell Type Option for surface auto mesher
 */

@StarBean(display = "Meshing Method", hint = "Specifies the method for generating surface mesh elements.")
public class ResurfacerElementTypeOption extends FlexibleEnumeratedOption<ResurfacerElementTypeOption.Type>
{
    /**
     * Cell Type enum for Auto mesher
     */
    public enum Type implements Localizable, SerializableEnum
    {
        @StarField("Triangle")
        TRIANGLE(1),
        /**
         * The integer codes do not follow declaration order: ENHANCED_TRIANGLE is 3 and QUAD is 2,
         * so ordinal and getValue differ for these two.
         */
        @StarField("Enhanced Quality Triangle")
        ENHANCED_TRIANGLE(3),
        @StarField("Quad Dominant")
        QUAD(2);

        private final int value;
        private final String presentationName;

        Type(int value)
        {
            this.value = value;
            // The localized name is looked up by the constant's own name, for example TRIANGLE.
            this.presentationName = Localizer.getField(this.name());
        }

        public int getValue()
        {
            return this.value;
        }

        public String getPresentationName()
        {
            return this.presentationName;
        }
    }

    public ResurfacerElementTypeOption(ClientServerObjectKey key)
    {
        super(key);
    }
}
