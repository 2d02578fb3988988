package star.resurfacer;

import java.util.Collection;
import java.util.Vector;

import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoErrorManager;
import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;
import star.base.neo.UserException;
import star.common.EnumeratedOptionInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.meshing.OrderableAutoMesher;
import star.meshing.SurfaceAutoMesher;

/**
 * Auto mesher holding the options for automatic surface repair.
 *
 */
@StarBean(display = "Automatic Surface Repair", hint = "Options for automatic surface repair")
public class AutomaticSurfaceRepairAutoMesher extends SurfaceAutoMesher implements OrderableAutoMesher {

	/**
	 * Observer of the options logic
	 */
	private OptionsChangedObserver _optionsChangedObserver = new OptionsChangedObserver();

	/**
	 * Creates and instance
	 * 
	 * @param key client/server key
	 */
	public AutomaticSurfaceRepairAutoMesher(ClientServerObjectKey key) {
		super(key);
		// Only the two delete options are observed here; the proximity child and the minimum face
		// quality stored on this mesher do not trigger this forwarding.
		this.getDeleteExtraIsolatedSurfacesOption().getChangedObservable().addObserver(_optionsChangedObserver);
		this.getDeleteSmallIsolatedSurfacesOption().getChangedObservable().addObserver(_optionsChangedObserver);
	}

	/**
	 * Position of this auto mesher in the meshing order
	 */
	private static final int ORDER = 75;

	/**
	 * Order 75 places this mesher after lower-ordered meshers and controls in the shared ordering,
	 * such as the proximity control at 40.
	 */
	public int getOrder() {
		return ORDER;
	}

	/**
	 * Tests whether options have made it so that poor quality faces will be fixed
	 * 
	 * @return
	 */
	public boolean getDoFixPoorQualityFaces() {
		// The mesher sits in its operation's mesher list, so it reads its own minimum face quality.
		double minfacequality = this.getMinimumFaceQuality();
		// A value of 0.0 means off; any positive value means poor quality faces are fixed.
		if (minfacequality > 0.0)
			return true;
		else
			return false;
	}

	/**
	 * Accessor for the option to delete extra isolated surfaces; that is, input the
	 * number of surfaces to keep, and all others get deleted.
	 * 
	 * @return the option
	 */
	public final DeleteIsolatedSurfacesOption getDeleteExtraIsolatedSurfacesOption() {
		return (DeleteIsolatedSurfacesOption) this.getClientServerObject("DeleteExtraIsolatedSurfacesOption");
	}

	/**
	 * Accessor for the selected option, as well as a mechanism for setting the
	 * option
	 * 
	 * @return
	 */
	@StarBeanProperty(display = "Connected Surface Count Limit", index = 2, hint = "Retains the specified number of connected surfaces and deletes extra surfaces.")
	public EnumeratedOptionInput getDeleteExtraIsolatedSurfaces() {
		return this.getDeleteExtraIsolatedSurfacesOption().getSelectedInput();
	}

	/**
	 * Accessor for the selected option, as well as a mechanism for setting the
	 * option
	 * 
	 * @param value
	 */
	public void setDeleteExtraIsolatedSurfaces(EnumeratedOptionInput value) {
		this.getDeleteExtraIsolatedSurfacesOption().setSelectedInput(value);
		this.firePropertyChange("DeleteExtraIsolatedSurfacesOption");
	}

	/**
	 * Accessor for the option to delete only small isolated surfaces; that is,
	 * input minimum surface area and/or number of faces, and only keep those that
	 * satisfy both (when both are used).
	 * 
	 * @return the option
	 */
	public final DeleteSmallIsolatedSurfacesOption getDeleteSmallIsolatedSurfacesOption() {
		return (DeleteSmallIsolatedSurfacesOption) this.getClientServerObject("DeleteSmallIsolatedSurfacesOption");
	}

	/**
	 * Accessor for the selected option, as well as a mechanism for setting the
	 * option
	 * 
	 * @return
	 */
	@StarBeanProperty(display = "Connected Surface Size Limit(s)", index = 3, hint = "Retains the surfaces that meet the specified criteria and deletes any other surfaces.")
	public EnumeratedOptionInput getDeleteSmallIsolatedSurfaces() {
		return this.getDeleteSmallIsolatedSurfacesOption().getSelectedInput();
	}

	/**
	 * Accessor for the selected option, as well as a mechanism for setting the
	 * option
	 * 
	 * @param value
	 */
	public void setDeleteSmallIsolatedSurfaces(EnumeratedOptionInput value) {
		this.getDeleteSmallIsolatedSurfacesOption().setSelectedInput(value);
		this.firePropertyChange("DeleteSmallIsolatedSurfacesOption");
	}

	/**
	 * Observer to listen for changes in the various options objects, covering the
	 * case where sub-objects change, such as when changing from isolated surfaces
	 * count to area/count, and vice versa.
	 */
	private class OptionsChangedObserver extends NeoObserver {
		public void update(NeoSubject subject, Object arg) {
			// Observers of this mesher get a plain notification and must re-read the options to
			// learn what changed.
			AutomaticSurfaceRepairAutoMesher.this.getChangedObservable().notifyObservers();
		}
	}

	/**
	 * Option for minimum proximity
	 * 
	 * @return the option value
	 */
	public AutomaticSurfaceRepairMinimumProximity getAutomaticSurfaceRepairMinimumProximity() {
		return (AutomaticSurfaceRepairMinimumProximity) this
				.getClientServerObject("AutomaticSurfaceRepairMinimumProximity");
	}

	/**
	 * Option for retained isolated surfaces count
	 * 
	 * @return
	 */
	public AutomaticSurfaceRepairRetainedIsolatedSurfaces getAutomaticSurfaceRepairRetainedIsolatedSurfaces() {
		return (AutomaticSurfaceRepairRetainedIsolatedSurfaces) this
				.getClientServerObject("AutomaticSurfaceRepairRetainedIsolatedSurfaces");
	}

	/**
	 * Option for retained isolated surface area
	 * 
	 * @return
	 */
	public AutomaticSurfaceRepairMinimumIsolatedSurfaceArea getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea() {
		return (AutomaticSurfaceRepairMinimumIsolatedSurfaceArea) this
				.getClientServerObject("AutomaticSurfaceRepairMinimumIsolatedSurfaceArea");
	}

	/**
	 * Option for retained isolated surface count
	 * 
	 * @return
	 */
	public AutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount getAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount() {
		return (AutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount) this
				.getClientServerObject("AutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount");
	}

	// /////////////////////////
	// ClientServerObject implementation
	public Collection<Object> getChildren() {
		// Unlike AutomaticSurfaceRepair, this list never holds the proximity or quality children,
		// even though the proximity child can still be journaled below.
		Vector<Object> objects = new Vector<Object>();
		if (this.getDeleteExtraIsolatedSurfacesOption().isActive()) {
			objects.add(this.getAutomaticSurfaceRepairRetainedIsolatedSurfaces());
		}
		// Area and face count are checked one at a time, so the small-surfaces option may add
		// none, one or both of these children.
		if (this.getDeleteSmallIsolatedSurfacesOption().usesArea()) {
			objects.add(this.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea());
		}
		if (this.getDeleteSmallIsolatedSurfacesOption().usesFaceCount()) {
			objects.add(this.getAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount());
		}
		return objects;
	}

	@Override
	public String journalChild(ClientServerObject child) {
		String j = this.asJournalSymbol() + ".";
		if (child == this.getDeleteExtraIsolatedSurfacesOption()) {
			j += "getDeleteExtraIsolatedSurfacesOption()";
		} else if (child == this.getDeleteSmallIsolatedSurfacesOption()) {
			j += "getDeleteSmallIsolatedSurfacesOption()";
		} else if (child == this.getAutomaticSurfaceRepairMinimumProximity()) {
			j += "getAutomaticSurfaceRepairMinimumProximity()";
		} else if (child == this.getAutomaticSurfaceRepairRetainedIsolatedSurfaces()) {
			j += "getAutomaticSurfaceRepairRetainedIsolatedSurfaces()";
		} else if (child == this.getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea()) {
			j += "getAutomaticSurfaceRepairMinimumIsolatedSurfaceArea()";
		} else if (child == this.getAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount()) {
			j += "getAutomaticSurfaceRepairMinimumIsolatedSurfaceFaceCount()";
		} else {
			j = super.journalChild(child);
		}
		return j;
	}

	/**
	 * Minimum face quality below which feature edges may be ignored or modified.
	 * 
	 * @return minimum face quality
	 */
	@StarBeanProperty(display = "Minimum Face Quality", index = 6, hint = "Allows the mesher to ignore or modify feature edges when face quality is below this minimum.", expert = true)
	@StarBeanBounded(min = 0.0, max = 0.2)
	public double getMinimumFaceQuality() {
		return this.getDouble("MinimumFaceQuality");
	}

	public void setMinimumFaceQuality(double value) {
		// Bounds are inclusive and match the StarBeanBounded range; for example 0.2 is stored,
		// while 0.21 or -0.01 only raises a user error and leaves the old value in place.
		if ((value < 0.0) || (value > 0.2)) {
			NeoErrorManager.getSingleton()
					.notify(new UserException("Minimum face quality must be in the range [0.0, 0.2]"));
		} else {
			this.set("MinimumFaceQuality", value);
		}
	}
	
}
