// Stand-in for the host program's class, written from what this module calls; not the host's code.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** One mesher's size option in a volume control. */
public class VolumeControlBase extends ClientServerObject {

  public VolumeControlBase(ClientServerObjectKey key) {
    super(key);
  }

  public boolean getVolumeControlBaseSizeOption() {
    return getBoolean("VolumeControlBaseSizeOption");
  }

  public void setVolumeControlBaseSizeOption(boolean customize) {
    set("VolumeControlBaseSizeOption", customize);
  }
}
