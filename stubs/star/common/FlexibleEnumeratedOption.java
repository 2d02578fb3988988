// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.common;

import star.base.neo.ClientServerObjectKey;

/** An enumerated option whose element values need not follow declaration order. */
public class FlexibleEnumeratedOption<T> extends EnumeratedOption<T> {

  public FlexibleEnumeratedOption(ClientServerObjectKey key) {
    super(key);
  }
}
