// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common.expression;

/** The property sheet's editor for expression properties; the stand-in has no property sheet. */
public class ExpressionPropertyEditor {
}
