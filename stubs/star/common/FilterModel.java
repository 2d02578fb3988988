// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common;

/** Which objects an object selector offers; the stand-in has no selector dialog to offer them in. */
public class FilterModel {

  /** Mesh size tables and field functions. */
  public static final FilterModel MeshSizeTablesFieldFunctionsFilterModel = new FilterModel();
}
