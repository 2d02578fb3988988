// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.coremodule.beaninfo;

/** The property sheet's on/off editor for a boolean property; the stand-in has no property sheet. */
public class EnableDisableEditor {
}
