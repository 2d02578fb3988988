/*
 * Defines an internal tag type that adds nothing to InternalTag beyond the key constructor.
 */
package star.resurfacer;

import star.base.neo.ClientServerObjectKey;
import star.common.InternalTag;

public class RemesherMarkedEdgesTag extends InternalTag {

  public RemesherMarkedEdgesTag(ClientServerObjectKey key) {
    super(key);
  }
}
