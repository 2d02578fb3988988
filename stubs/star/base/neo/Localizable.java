// Stand-in for the host program's interface, written from what this module calls; not the host's code.
package star.base.neo;

public interface Localizable {

  String getPresentationName();
}
